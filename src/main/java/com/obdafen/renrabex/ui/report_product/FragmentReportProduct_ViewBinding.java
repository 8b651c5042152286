/*
 * Stores the report screen's list and submit button in the fragment and routes clicks on the
 * submit and back buttons to ButtonClick and click. unbind clears those fields and listeners and
 * can run only once.
 */
package com.obdafen.renrabex.ui.report_product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentReportProduct_ViewBinding implements Unbinder {
    private FragmentReportProduct target;

    private View viewButton;

    private View viewBackButton;

    public FragmentReportProduct_ViewBinding(FragmentReportProduct target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One view is both the button field and the ButtonClick target, so it is looked up once
        // and then cast to the library Button type.
        view = Utils.findRequiredView(source, R.id.view, "field 'button' and method 'ButtonClick'");
        target.button = Utils.castView(view, R.id.view, "field 'button'", Button.class);
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_button, "method 'click'");
        viewBackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentReportProduct target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.button = null;

        viewButton.setOnClickListener(null);
        viewButton = null;
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
    }
}
