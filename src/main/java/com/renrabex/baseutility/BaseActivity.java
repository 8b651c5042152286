/*
 * Base screen whose onCreate sets the layout, binds views, attaches a loading overlay, calls
 * ActivityHelper.setup and then adjusts every NavigationBar in the window, in that order.
 * Subclasses choose the layout, the overlay placeholder and the overlay layout by overriding the
 * three getters that onCreate reads. broadcast sends a message under the "filter" action that
 * BaseFragment.registerReceiver listens for.
 */
package com.renrabex.baseutility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.b.resources.ActivityHelper;
import com.renrabex.baseutility.utils.DimensionUtils;
import com.renrabex.baseutility.utils.LoadingOverlay;
import com.renrabex.baseutility.utils.NavigationBar;
import com.google.gson.Gson;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {

    /**
     * Set from what LoadingOverlay.attach returns; it stays null when that step throws.
     */
    protected View loadingView;

    protected SupportActivity activity;

    public int getLayoutId() {
        return AppResources.Layout.activity;
    }

    public int getPlaceholderId() {
        return 0;
    }

    public int getLoadingLayoutId() {
        return AppResources.Layout.loading_view;
    }

    private BroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind and findViewById, because both look up views in the
        // content set here.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        activity=this;
        // A failure while attaching the overlay is only printed, so ActivityHelper.setup and the
        // NavigationBar walk still run.
        try {
            initLoadingView(getPlaceholderId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityHelper.setup(activity, 0,  null);
        // Starting from the decor view's root covers the whole window, so bars outside the content
        // layout are found as well.
        applyStatusBar((ViewGroup) getWindow().getDecorView().getRootView());
    }

    // Walks the view tree and adjusts every NavigationBar found.
    private void applyStatusBar(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Children are visited before the group itself is checked, so a nested bar is
                // adjusted before the bar that encloses it, and unlike BaseFragment the loop never
                // stops at the first bar.
                applyStatusBar((ViewGroup) child);
                if (child instanceof NavigationBar) {
                    DimensionUtils.adjustNavigationBar(activity, (LinearLayout) child);
                }
            }
        }
    }

    private void initLoadingView(int id) {
        RelativeLayout placeholder = (RelativeLayout) findViewById(id);
        loadingView = new LoadingOverlay().attach(this, placeholder, getLoadingLayoutId());
    }

    public void broadcast(String action, Object obj, String sender) {
        Intent intent = new Intent("filter");
        intent.putExtra("action", action);
        // The payload is serialized with Gson, so receivers get a JSON string, and a null obj
        // arrives as the string "null".
        intent.putExtra("data", new Gson().toJson(obj));
        intent.putExtra("sender", sender);
        LocalBroadcastManager.getInstance(getHostContext()).sendBroadcast(intent);
    }

    public Context getHostContext() {
        return (getParent() != null) ? getParent() : this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            LocalBroadcastManager.getInstance(getHostContext()).unregisterReceiver(receiver);
    }

}
