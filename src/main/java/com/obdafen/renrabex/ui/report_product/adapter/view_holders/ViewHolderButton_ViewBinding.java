/*
 * Binds ViewHolderButton's button field and click method to the view with id button in the row
 * layout; the lookup fails with the given description if that view is absent. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat clicks, to click(). unbind detaches that
 * listener and drops both references.
 */
package com.obdafen.renrabex.ui.report_product.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class ViewHolderButton_ViewBinding implements Unbinder {
    private ViewHolderButton target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View buttonView;

    public ViewHolderButton_ViewBinding(final ViewHolderButton target, View source) {
        this.target = target;

        View view;
        // The view is found once and used both as the field value and as the click target.
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'click'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {

        target = null;


        buttonView.setOnClickListener(null);
        buttonView = null;

    }
}
