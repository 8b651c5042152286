package com.obdafen.renrabex.ui.photo_chooser;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.DebouncingClickListener;
import butterknife.a.Utils;

import ma.renrabex.R;

/**
 * The name must stay FragmentGallery_ViewBinding for ButterKnife to find this class. The bound
 * fields of FragmentGallery must stay non-private.
 */
public class FragmentGallery_ViewBinding implements Unbinder {
    private FragmentGallery target;

    private View cancelButtonView;

    public FragmentGallery_ViewBinding(final FragmentGallery target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.appbar = Utils.b(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.image = Utils.b(source, R.id.image, "field 'image'", ImageView.class);
        target.countPhotosToSelect = Utils.b(source, R.id.countPhotosToSelect, "field 'countPhotosToSelect'", TextView.class);
        view = Utils.a(source, R.id.cancelButton, "method 'cancelClick'");
        cancelButtonView = view;
        // Debounced, so a quick double tap on cancelButton calls cancelClick once.
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelClick();
            }
        });
    }
}
