/*
 * Binds the blocked users fragment's list, empty view and swipe container from the layout, wires
 * the back view to click(), and undoes all of it on unbind.
 */
package com.obdafen.renrabex.ui.blocked_users;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentBlockedUsers_ViewBinding implements Unbinder {
    private FragmentBlockedUsers target;
    private View view;

    public FragmentBlockedUsers_ViewBinding(final FragmentBlockedUsers target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent, or for the typed ones not of that
        // class; the quoted text names the target in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'click'");
        // DebouncingOnClickListener ignores clicks that come right after another one, so a double
        // tap calls click() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.emptyView = null;
        target.swipeContainer = null;
        target = null;

        // The click listener is removed so the back view no longer calls into the fragment; a
        // second unbind throws because target is already null.
        view.setOnClickListener(null);
        view = null;
    }
}
