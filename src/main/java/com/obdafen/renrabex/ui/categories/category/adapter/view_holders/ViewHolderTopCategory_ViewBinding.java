/*
 * Connects ViewHolderTopCategory's title field and hover click through ButterKnife; unbind clears
 * them and can run only once.
 */
package com.obdafen.renrabex.ui.categories.category.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

/**
 * Binds the tile's title and sends taps on the hover view to click().
 */
public class ViewHolderTopCategory_ViewBinding implements Unbinder {
    private ViewHolderTopCategory target;

    private View hoverView;

    public ViewHolderTopCategory_ViewBinding(final ViewHolderTopCategory target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks R.id.title or that view is not a TextView.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hover, "method 'click'");
        hoverView = view;
        // Only a tap on the hover view, not on the title, runs click(), and a burst of taps
        // reaches it once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderTopCategory target = this.target;
        // This guard makes unbind single-use: a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;

        // Removing the listener drops its reference to target, so the holder is no longer reached
        // through the view.
        hoverView.setOnClickListener(null);
        hoverView = null;
    }
}
