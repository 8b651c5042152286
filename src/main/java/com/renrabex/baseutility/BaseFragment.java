package com.renrabex.baseutility;

import android.content.BroadcastReceiver;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renrabex.baseutility.utils.ActionCallback;
import com.renrabex.baseutility.utils.DimensionUtils;
import com.renrabex.baseutility.utils.LoadingOverlay;
import com.renrabex.baseutility.utils.NavigationBar;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Inflates getLayoutId() with ButterKnife binding, adjusts NavigationBar views, attaches a loading
 * overlay, and sends and receives JSON messages as local broadcasts under the action "filter".
 */
public abstract class BaseFragment extends SupportFragment {

    protected LayoutInflater inflater;

    protected  View loadingView;

    protected View rootView;

    private BroadcastReceiver receiver;

    protected Map<String, Object> data = new HashMap<>();

    protected Context context;

    protected FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Failures in hideSoftInput() are caught here so the receiver below is still unregistered.
        try {
            hideSoftInput();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (receiver != null)
            LocalBroadcastManager.getInstance(_mActivity).unregisterReceiver(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater=inflater;
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSoftInput();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyStatusBar((ViewGroup) view);

        try {
            initLoadingView(getPlaceholderId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        onViewCreated(savedInstanceState);
    }

    /**
     * Called once the layout is inflated, bound and adjusted: the place to set up the views.
     */
    public void onViewCreated(Bundle savedInstanceState) {
    }

    // Walks the view tree and adjusts the first NavigationBar found.
    private void applyStatusBar(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                applyStatusBar((ViewGroup) child);
                // The subtree is visited before this check, so bars nested at any depth are
                // reached. break only ends this level's loop, so bars in other branches are still
                // adjusted. The cast requires NavigationBar to be a LinearLayout.
                if (child instanceof NavigationBar) {
                    DimensionUtils.adjustNavigationBar(getActivity(), (LinearLayout) child);
                    break;
                }
            }
        }
    }

    // Falls back to the root view when no placeholder with the given id exists.
    private void initLoadingView(int id) {
        // If the id names a view that is not a RelativeLayout, the cast fails and the catch leaves
        // loadingView unchanged.
        try {
            RelativeLayout placeholder = (RelativeLayout) rootView.findViewById(id);
            if (placeholder == null)
            {
                loadingView = new LoadingOverlay().attach(getActivity(), rootView, getLoadingLayoutId());
            }
            else
           loadingView = new LoadingOverlay().attach(getActivity(), placeholder, getLoadingLayoutId());
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void registerReceiver(final ActionCallback callback) {
        // Each call unregisters and replaces the stored receiver. The one stored last is
        // unregistered in onDestroyView().
        if (receiver != null)
            LocalBroadcastManager.getInstance(_mActivity).unregisterReceiver(receiver);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Nothing is delivered while getActivity() returns null. Entries in data are keyed by
                // the action extra, so a later message with the same action overwrites the earlier
                // JSON string.
                if (getActivity() != null && intent.getExtras() != null) {
                        data.put(intent.getExtras().getString("action"), intent.getExtras().getString("data"));
                        try {
                            if (callback != null)
                                callback.Receive(context, intent.getExtras().getString("action"), intent.getExtras().getString("sender"), intent.getExtras().getString("data"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

        };
        // This action must match the one used by broadcast in both base classes.
        LocalBroadcastManager.getInstance(_mActivity).registerReceiver(receiver, new IntentFilter("filter"));
    }


    public void broadcast(String action, Object obj, String sender) {
        Intent intent = new Intent("filter");
        intent.putExtra("action", action);
        // Receivers get the JSON text, not obj itself. A null obj is sent as the string "null".
        intent.putExtra("data", new Gson().toJson(obj));
        intent.putExtra("sender", sender);
        LocalBroadcastManager.getInstance(_mActivity).sendBroadcast(intent);
    }


    public int getLoadingLayoutId() {
        return AppResources.Layout.loading_view;
    }

    public int getLayoutId() {
        return AppResources.Layout.activity;
    }

    /**
     * 0 means no placeholder. The overlay then attaches to rootView unless a view with this id is
     * found.
     */
    public int getPlaceholderId() {
        return 0;
    }

    /**
     * True while the fragment is attached to its activity, so views may be touched.
     */
    public boolean isActive() {
        return isAdded() && getActivity() != null;
    }

    /**
     * Closes this screen, back to the one that opened it.
     */
    public void goBack() {
        hideSoftInput();
        pop();
    }

    /**
     * The result that the opener's onFragmentResult receives when this screen closes.
     */
    public void setResult(int resultCode, Bundle data) {
        setFragmentResult(resultCode, data);
    }

    public void hideKeyboard() {
        hideSoftInput();
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
