/*
 * Binds FragmentGallery's four annotated views from its layout and routes the cancel button to
 * cancelClick. unbind() clears those fields and the listener, and it throws if it is called a
 * second time.
 */
package com.obdafen.renrabex.ui.photo_chooser;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentGallery_ViewBinding implements Unbinder {
    /**
     * Null after unbind. That is the signal for the already-cleared check.
     */
    private FragmentGallery target;

    private View cancelButtonView;

    public FragmentGallery_ViewBinding(final FragmentGallery target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.countPhotosToSelect = Utils.findRequiredViewAsType(source, R.id.countPhotosToSelect, "field 'countPhotosToSelect'", TextView.class);
        // Only wired to the click; no field holds this view.
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentGallery target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any repeat unbind fails at the check above.
        this.target = null;

        target.recyclerView = null;
        target.appbar = null;
        target.image = null;
        target.countPhotosToSelect = null;

        // Detaching the listener drops the view's reference to the fragment.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
