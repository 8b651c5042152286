/*
 * Settings screen. onViewCreated wires the presenter, the adapter and the list, and both hold the
 * same list instance. Each time the screen becomes visible the presenter rebuilds that list in
 * place and calls back showItems, which refreshes the adapter. A tapped row's key string picks the
 * screen to start, and the logout key first shows a confirmation dialog.
 */
package com.obdafen.renrabex.ui.profile_settings;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.blocked_users.FragmentBlockedUsers;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.payment.free_coins.FragmentGetFreeCoins;
import com.obdafen.renrabex.ui.profile_settings.adapter.ProfileSettingsAdapter;
import com.obdafen.renrabex.ui.profile_settings.adapter.ProfileSettingsListener;
import com.obdafen.renrabex.ui.profile_settings.change.email.FragmentChangeEmail;
import com.obdafen.renrabex.ui.profile_settings.change.password.FragmentChangePassword;
import com.obdafen.renrabex.ui.profile_settings.dialogs.DialogLogout;
import com.obdafen.renrabex.ui.profile_settings.search_alerts.FragmentSearchAlerts;

import ma.renrabex.R;

/**
 * Settings screen, opened from the profile: it lists the rows SettingsPresenter builds and opens
 * each row's screen by the row's key; logging out asks DialogLogout first.
 */
public class FragmentSettings extends BaseFragment implements SettingsPresenter.SettingsView {

    private SettingsPresenter presenter;
    private ProfileSettingsAdapter adapter;

    /**
     * Factory that returns the fragment with an empty arguments bundle; the screen needs no
     * parameters.
     */
    public static FragmentSettings refreshPlans() {
        Bundle args = new Bundle();
        FragmentSettings fragment = new FragmentSettings();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        rootView.findViewById(R.id.back_button).setOnClickListener(v -> goBack());
        // The presenter must exist before the adapter, because the adapter receives the
        // presenter's list. buildItems later clears and refills that same instance.
        presenter = new SettingsPresenter(this);
        adapter = new ProfileSettingsAdapter(getContext(), presenter.getItems());
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        // The listener only forwards the row's key, so all routing happens in onItemClicked.
        adapter.setListener(new ProfileSettingsListener() {
            @Override
            public void onItemClick(String key) {
                onItemClicked(key);
            }
        });
    }

    /**
     * Rebuilt each time the screen shows, so that it shows a changed e-mail on return.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // buildItems calls showItems synchronously, so this needs presenter and adapter to be set
        // already in onViewCreated.
        presenter.buildItems();
    }

    @Override
    public void showItems() {
        // isAdded skips the refresh when the fragment is no longer attached to its activity.
        if (isAdded()) adapter.refreshItems();
    }

    private void onItemClicked(String key) {
        // The case strings must equal the hints SettingsPresenter gives its rows. A key with no
        // case does nothing.
        switch (key) {
            case "change_email":
                start(FragmentChangeEmail.refreshPlans());
                break;
            case "change_password":
                start(FragmentChangePassword.refreshPlans());
                break;
            case "blocked_users":
                start(FragmentBlockedUsers.refreshPlans());
                break;
            case "search_alerts":
                start(FragmentSearchAlerts.refreshPlans());
                break;
            case "messenger":
                start(FragmentGetFreeCoins.refreshPlans());
                break;
            case "logout":
                DialogLogout dialog = DialogLogout.newInstance();
                // Runs only when the user confirms. The session is ended first, then the screen is
                // closed.
                dialog.setOnLogoutListener(() -> {
                    presenter.logout();
                    goBack();
                });
                // Shown through the activity's framework fragment manager under the tag "logout".
                dialog.show(_mActivity.getFragmentManager(), "logout");
                break;
        }
    }
}
