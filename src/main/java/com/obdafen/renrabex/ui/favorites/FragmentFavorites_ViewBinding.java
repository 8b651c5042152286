/*
 * Binds the recycler, the swipe container and the empty view of `FragmentFavorites`. It wires the
 * `back` id to `click()` and the `discover` id to `discoverClick()` through debouncing click
 * listeners. A missing view throws, with the description string naming the field or method.
 * `unbind` clears the fields and the listeners and can run only once.
 */
package com.obdafen.renrabex.ui.favorites;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentFavorites_ViewBinding implements Unbinder {
    private FragmentFavorites target;

    /**
     * The click views are kept so that `unbind` can detach their listeners.
     */
    private View backView;
    private View discoverView;

    public FragmentFavorites_ViewBinding(final FragmentFavorites target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        backView = Utils.findRequiredView(source, R.id.back, "method 'click'");
        // The debouncing listener drops a repeat click that arrives before it re-enables, so a
        // double tap does not navigate back twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        discoverView = Utils.findRequiredView(source, R.id.discover, "method 'discoverClick'");
        discoverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.discoverClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because `target` is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.swipeContainer = null;
        target.emptyView = null;
        target = null;

        // The listeners capture the fragment through the constructor's final parameter, not
        // through the field. Removing them is what stops these views from keeping the fragment
        // reachable.
        backView.setOnClickListener(null);
        backView = null;
        discoverView.setOnClickListener(null);
        discoverView = null;
    }
}
