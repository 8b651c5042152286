/*
 * Connects a ViewHolderModel to its row view: the constructor finds the title TextView and stores
 * it in the holder, then routes clicks on the hover view to categorySelected through a debouncing
 * listener that filters rapid repeat clicks. unbind reverses both steps and may run only once.
 */
package com.obdafen.renrabex.ui.categories.brand.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderModel_ViewBinding implements Unbinder {
    private ViewHolderModel target;

    private View hoverView;

    public ViewHolderModel_ViewBinding(ViewHolderModel target, View source) {
        this.target = target;

        View view;
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtCategory'", TextView.class);
        // findRequiredView throws while binding if the row layout lacks this id, so the brand row
        // layout this holder is given must contain a hover view.
        view = Utils.findRequiredView(source, R.id.hover, "method 'categorySelected'");
        hoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.categorySelected();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderModel target = this.target;
        // target is cleared first, so a second unbind throws here instead of touching views
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCategory = null;

        // Removing the listener stops the anonymous class, which holds the holder, from calling it
        // after unbinding.
        hoverView.setOnClickListener(null);
        hoverView = null;
    }
}
