/*
 * Shows the signed-in user's profile menu as a list of setting cells under a top navigation bar,
 * and turns each tapped key into a screen change or an outside action. ProfilePresenter fills the
 * item list from a User; this fragment gives that list to its adapter and refreshes it when the
 * presenter calls updateItems. Each resume asks the presenter to fetch the profile. When it
 * arrives, showUser saves it in the session and refreshProfile clears the adapter and rebuilds the
 * menu from it. The presenter must exist, as onActivityCreated makes it, before onResume,
 * clearCache or refreshProfile reach into it.
 */
package com.obdafen.renrabex.ui.profile;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.ActionCallback;
import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.become_store.plans.FragmentSelectStorePlan;
import com.obdafen.renrabex.ui.complete_account.FragmentCompleteAccount;
import com.obdafen.renrabex.ui.favorites.FragmentFavorites;
import com.obdafen.renrabex.ui.profile.details.FragmentProfileDetails;
import com.obdafen.renrabex.ui.profile.views.ProfileNavigationBar;
import com.obdafen.renrabex.ui.profile_settings.FragmentSettings;
import com.obdafen.renrabex.ui.profile_settings.adapter.ProfileSettingsAdapter;
import com.obdafen.renrabex.ui.profile_settings.adapter.ProfileSettingsListener;
import com.obdafen.renrabex.ui.selling.FragmentSellingTabHost;

import ma.renrabex.R;
import me.yokeyword.fragmentation.SupportFragment;

public class FragmentProfile extends BaseFragment implements ProfilePresenter.ProfileView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.navigation)
    ProfileNavigationBar navigationBar;
    /**
     * Null until onActivityCreated runs.
     */
    private ProfilePresenter presenter;
    private ProfileSettingsAdapter settingsAdapter;


    /**
     * Returns a new instance whose argument bundle holds no values.
     */
    public static FragmentProfile refreshPlans() {
        Bundle args = new Bundle();
        FragmentProfile fragment = new FragmentProfile();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {

        // The adapter is built over presenter.getItems(), which is still empty on the first call;
        // buildMenu appends to it later.
        settingsAdapter = new ProfileSettingsAdapter(getContext(), presenter.getItems());
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setAdapter(settingsAdapter);
        // Cell taps, action-button taps and the coins header ("wallet") share one key switch, so a
        // cell and its button always lead to the same place.
        settingsAdapter.setListener(new ProfileSettingsListener() {
            @Override
            public void onItemClick(String key) {
                onItemClicked(key);
            }

            @Override
            public void onItemSelected(String key) {
                onItemClicked(key);
            }

            @Override
            public void onValueChanged(String key) {
                onItemClicked(key);
            }
        });
    }

    private void refreshProfile() {
        // Reads the user back from the session, so when showUser calls this, the menu uses the
        // user it has just stored.
        presenter.setUser(SessionManager.getInstance().getUser());
        // buildMenu only appends and never removes earlier entries, so the adapter is emptied
        // first to avoid showing the menu twice.
        settingsAdapter.clearItems();
        // buildMenu dereferences the user set just above and ends by calling updateItems.
        presenter.buildMenu();
    }

    private void setupNavigationBar() {
        navigationBar.setListener(new ProfileNavigationBar.NavigationListener() {
            @Override
            public void onSettingsClick() {
                // Pushes the same settings screen that the "Settings" menu key opens, on the host
                // fragment's stack.
                getHostFragment().start(FragmentSettings.refreshPlans());
            }

            @Override
            public void onMyProfileClick() {
                openStoreProfile();
            }
        });
    }

    private void openStoreProfile() {
        // Uses the id of the session user, so a user must be in the session when this runs.
        AppNavigator.getInstance().showUserProfileById(_mActivity, SessionManager.getInstance().getUser().getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is null-checked because it is only created in onActivityCreated().
        if (presenter != null)
            presenter.unsubscribeAll();
    }

    @Override
    public void showUser(User user) {
        // The profile request can finish after the fragment is detached; returning then leaves the
        // session and the views untouched.
        if (!isAdded()) {
            return;
        }
        // The user is stored before refreshProfile because refreshProfile reads it back from the
        // session.
        SessionManager.getInstance().setUser(user);
        refreshProfile();
    }

    @Override
    public void updateItems() {
        if (!isAdded()) {
            return;
        }
        // Passes start 0 and the full item count, so with 8 items it refreshes positions 0 through
        // 7; the navigation bar is refreshed alongside.
        settingsAdapter.refreshRange(0, presenter.getItems().size());
        navigationBar.refresh();
    }

    private void handleEventKeys() {
        // Either USER_CHANGED or USER_SIGNED_IN rebuilds the menu; if both keys are present, the
        // menu is rebuilt twice.
        for (String key : data.keySet()) {
            if (key.equals(AppConstants.USER_CHANGED)) {
                refreshProfile();
            }
            if (key.equals(AppConstants.USER_SIGNED_IN)) {
                refreshProfile();
            }
        }

    }

    @Override
    public void clearCache() {
        // Pending event keys are handled before super.clearCache() runs, and a fresh profile
        // request follows.
        handleEventKeys();
        super.clearCache();
        presenter.loadUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come first: setupRecyclerView reads presenter.getItems() and refreshProfile calls
        // into the presenter.
        presenter = new ProfilePresenter(this);
        setupRecyclerView();
        // The first build uses the user already in the session; the fetch started in onResume
        // replaces it later.
        refreshProfile();
    }

    /**
     * Every onResume call re-attaches the navigation listener, sets the event receiver to null and
     * requests the profile again.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupNavigationBar();
        registerReceiver((ActionCallback) null);
        presenter.loadUser();
    }

    /**
     * Pushes a fragment onto the host for keys that open an in-app screen, and returns early for
     * keys handled by AppNavigator or openStoreProfile.
     */
    private void onItemClicked(String key) {

        SupportFragment host = null;
        BaseFragment fragment = null;
        // Cases match exactly, case included, the strings ProfilePresenter.buildMenu sets through
        // setHint and setTag_item; any other key reaches default and does nothing.
        switch (key) {
            case "profile_management":
                host = getHostFragment();
                fragment = FragmentProfileDetails.refreshPlans();
                break;
            case "wallet":
                AppNavigator.getInstance().openMyWallet(_mActivity);
                return;
            case "Settings":
                host = getHostFragment();
                fragment = FragmentSettings.refreshPlans();
                break;
            case "help":
                // Opens the FAQ page built from ApplicationController.baseUrl plus "/faq", rather
                // than a fragment.
                AppNavigator.getInstance().openUrl(_mActivity, ApplicationController.baseUrl + "/faq");
                return;
            case "open_store":
                host = getHostFragment();
                fragment = FragmentSelectStorePlan.newInstance();
                break;
            case "favorites":
                host = getHostFragment();
                fragment = FragmentFavorites.refreshPlans();
                break;
            case "Selling":
                host = getHostFragment();
                fragment = FragmentSellingTabHost.newInstance(null);
                break;
            case "Verify":
                host = getHostFragment();
                fragment = FragmentCompleteAccount.newInstance();
                break;
            case "open_store_trial":
                AppNavigator.getInstance().openStoreTrial(_mActivity);
                return;
            case "show_store":
                openStoreProfile();
                return;
            default:
                return;
        }
        // Reached only from cases that set both host and fragment; every other path has already
        // returned.
        host.start(fragment);

    }

}
