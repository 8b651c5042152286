/*
 * Connects ViewHolderGraph's fields and its button click by id. The constructor assigns the five
 * views and attaches a debounced listener to the button that calls clickBtn. unbind clears the
 * fields and detaches that listener.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderGraph_ViewBinding implements Unbinder {
    private ViewHolderGraph target;
    /**
     * Kept so that unbind can remove the click listener, since the holder has no field for the
     * button.
     */
    private View buttonView;

    public ViewHolderGraph_ViewBinding(ViewHolderGraph target, View source) {
        this.target = target;

        // locked and layout are fetched as plain View, so any view class fits those ids. The other
        // lookups throw if the class differs or the id is missing.
        target.locked = Utils.findRequiredView(source, R.id.locked, "field 'locked'");
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.TextBtn = Utils.findRequiredViewAsType(source, R.id.TextBtn, "field 'TextBtn'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.recyclerViewLayout, "field 'recyclerViewLayout'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.button, "method 'clickBtn'");
        buttonView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after
        // handling one, so a quick double tap calls clickBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderGraph target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locked = null;
        target.layout = null;
        target.TextBtn = null;
        target.recyclerView = null;
        target.recyclerViewLayout = null;

        // Detaching the listener drops the anonymous class's reference to the holder, which
        // clearing the fields alone would leave in place.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
