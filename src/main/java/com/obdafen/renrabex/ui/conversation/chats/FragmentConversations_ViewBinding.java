/*
 * Looks up the conversation list's views in its inflated layout and stores them in its fields.
 * unbind clears them again. There are no click bindings here, because clicks on rows go through
 * the adapter's listener.
 */
package com.obdafen.renrabex.ui.conversation.chats;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.navigation_bar.RenrabexNavigationBar;

import ma.renrabex.R;

public class FragmentConversations_ViewBinding implements Unbinder {
    private FragmentConversations target;

    public FragmentConversations_ViewBinding(FragmentConversations target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the view is missing or has
        // the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.nav, "field 'navigation'", RenrabexNavigationBar.class);
    }

    @Override
    public void unbind() {
        FragmentConversations target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeContainer = null;
        target.emptyView = null;
        target.subtitleTextView = null;
        target.descriptionTextView = null;
        target.navigation = null;

    }
}
