/*
 * Connects FragmentSelectCategory to its inflated layout: the constructor finds the animated bar,
 * search field, search button and recycler view and stores them in the fragment, and attaches
 * debouncing click listeners that call searchClick, backClick, cancelClick and clearClick. Each
 * clicked view is also kept here so unbind can detach its listener. unbind nulls the fragment's
 * fields and those listeners, and throws if called a second time.
 */
package com.obdafen.renrabex.ui.categories.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentSelectCategory_ViewBinding implements Unbinder {
    private FragmentSelectCategory target;

    private View clearButtonView;

    private View searchButtonView;

    private View backButtonView;

    private View cancelButtonView;

    public FragmentSelectCategory_ViewBinding(final FragmentSelectCategory target, View source) {
        this.target = target;

        View view;
        target.animatedView = Utils.findRequiredViewAsType(source, R.id.animatedView, "field 'animatedView'", RelativeLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
        // The search button is both a field and a click target, so it is found once as a plain
        // View, cast to the custom Button type for the field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'searchClick'");
        target.searchButton = Utils.castView(view, R.id.searchButton, "field 'searchButton'", Button.class);
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back, cancel and clear buttons have no fields in the fragment; they are found only
        // to attach listeners, and a missing id makes findRequiredView throw during binding.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearButton, "method 'clearClick'");
        clearButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearClick();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentSelectCategory target = this.target;
        // target is cleared first, so a repeat call throws here instead of acting on fields
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.animatedView = null;
        target.editSearch = null;
        target.searchButton = null;
        target.recyclerView = null;

        // Removing the listeners stops the anonymous classes, which hold the fragment, from
        // calling into it after unbinding.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
