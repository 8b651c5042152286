package com.obdafen.renrabex.ui.common.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.renrabex.baseutility.CoreFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The screens' base: a layout with a loading overlay that shows while its presenter's requests
 * run, the first data load once the screen is first seen (onDataReload), and the events received
 * while away consumed when it shows again (clearCache).
 */
public abstract class BaseFragment extends CoreFragment implements ViewContract, ApiManager.Host {
    public static final int STATE_LOADING = 0;
    public static final int STATE_CONTENT = 1;

    /** Set once the screen was first seen and its first data load started (onLazyInitView). */
    protected boolean initialized;

    /** Where requests show that they run: null for nowhere, a SwipeRefreshLayout, or the overlay. */
    private View requestLoadingView;
    private int runningRequests;

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        onDataReload();
        initialized = true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        clearCache();
    }

    /**
     * Loads the screen's data; first called once the screen is first seen.
     */
    public void onDataReload() {
    }

    /**
     * Forgets the events received while the screen was away.
     */
    public void clearCache() {
        data.clear();
    }

    /**
     * The coming requests show that they run on view: the swipe indicator when it is the swipe
     * container, else the loading overlay; null shows nothing.
     */
    public void setLoadingView(View view) {
        requestLoadingView = view;
    }

    public void setState(int state) {
        boolean loading = state == STATE_LOADING;
        if (requestLoadingView instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) requestLoadingView).setRefreshing(loading);
        } else if (loadingView != null && (requestLoadingView != null || !loading)) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRequestStarted(RequestFlags flags) {
        if (flags.showsLoading() && runningRequests++ == 0 && isActive()) {
            setState(STATE_LOADING);
        }
    }

    @Override
    public void onRequestFinished(RequestFlags flags) {
        if (flags.showsLoading() && --runningRequests == 0 && isActive()) {
            setState(STATE_CONTENT);
        }
    }

    /**
     * The fragment that hosts this one (a tab's tab host), or this one at the top level.
     */
    public SupportFragment getHostFragment() {
        Fragment parent = getParentFragment();
        return parent instanceof SupportFragment ? (SupportFragment) parent : this;
    }

    /**
     * Closes the screens above targetClass (and it too when includeTarget).
     */
    public void popBackStackTo(Class<?> targetClass, boolean includeTarget) {
        popTo(targetClass, includeTarget);
    }

    /**
     * As popBackStackTo, then runs afterPop.
     */
    public void popBackStackTo(Class<?> targetClass, boolean includeTarget, Runnable afterPop) {
        popTo(targetClass, includeTarget, afterPop);
    }
}
