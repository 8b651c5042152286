/*
 * Hosts the multi-step create-store flow: a pager of three step fragments (name, logo,
 * description) that share one Store through getStore(), which delegates to the presenter. Steps
 * call goToNextPage, goToPreviousPage, createStore or updateStore. When the presenter reports
 * success, a dialog offers to continue to the next step or leave for profile details. A map screen
 * can be opened to pick a location, and its result is written into the store and passed to a
 * listener. The presenter is created in onActivityCreated and the pages in onLazyInitView.
 */
package com.obdafen.renrabex.ui.become_store;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;

import com.renrabex.baseutility.strip_page.StripPage;
import com.renrabex.baseutility.utils.CustomViewPager;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.ui.become_store.adapter.StepsPagerAdapter;
import com.obdafen.renrabex.ui.become_store.dialogs.DialogShopTrialSuccess;
import com.obdafen.renrabex.ui.become_store.steps_create_store.description.FragmentShopDescription;
import com.obdafen.renrabex.ui.become_store.steps_create_store.image.FragmentShopLogo;
import com.obdafen.renrabex.ui.become_store.steps_create_store.name.FragmentShopName;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.obdafen.renrabex.ui.map.FragmentMapLocation;
import com.obdafen.renrabex.ui.profile.details.FragmentProfileDetails;
import com.google.gson.Gson;

import java.util.List;
import java.util.Vector;

import ma.renrabex.R;

public class FragmentCreateStoreTabHost extends BaseFragment
        implements CreateStorePresenter.CreateStoreView {

    public static FragmentCreateStoreTabHost newInstance() {
        Bundle args = new Bundle();
        FragmentCreateStoreTabHost fragment = new FragmentCreateStoreTabHost();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    private List<StripPage> pages;
    /**
     * Null until onActivityCreated runs, so getStore, createStore, updateStore and onDestroyView
     * all depend on that having happened first.
     */
    private CreateStorePresenter presenter;
    /**
     * Tags the map screen started in setLocationListener, so that onFragmentResult handles only
     * that result.
     */
    private static int LOCATION_REQUEST_CODE = 1004;
    /**
     * Set by setLocationListener and kept afterwards, so every later location picked on the map is
     * passed to the same listener.
     */
    private OnLocationSelectedListener locationListener;

    public interface OnLocationSelectedListener {
        void onLocationSelected(Location location);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_tab_host;
    }

    private void initPages() {
        pages = new Vector<>();

        StripPage shopName = new StripPage();
        shopName.setFragment(FragmentShopName.newInstance());
        pages.add(shopName);

        StripPage shopLogo = new StripPage();
        shopLogo.setFragment(FragmentShopLogo.newInstance());
        pages.add(shopLogo);

        StripPage shopDescription = new StripPage();
        shopDescription.setFragment(FragmentShopDescription.newInstance());
        pages.add(shopDescription);
    }

    private void setupViewPager() {
        viewPager.setPagingEnabled(false);
        StepsPagerAdapter pagerAdapter = new StepsPagerAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 lets the pager keep every step's fragment, so none is
        // torn down while moving between steps.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * On the first step this calls pop() instead of moving.
     */
    public void goToPreviousPage() {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            pop();
        }
    }

    public void goToNextPage() {
        // Also reached from the success dialog's continue button, so a successful create or update
        // moves the flow one step forward.
        if (viewPager.getCurrentItem() < pages.size()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    public Store getStore() {
        return presenter.getStore();
    }

    public void createStore() {
        presenter.createStore();
    }

    public void updateStore() {
        presenter.updateStore();
    }

    @Override
    public void onStoreUpdated() {
        // Results can arrive after the fragment is detached, and getString needs an attached
        // fragment, so the dialog is skipped then.
        if (isAdded()) {
            showTrialSuccess(true,
                    getString(R.string.f_licitations_votre_boutique_est_actuellement_en_ligne));
        }
    }

    @Override
    public void onStoreCreated() {
        if (isAdded()) {
            showTrialSuccess(false,
                    getString(R.string.felicitations_configured_store));
        }
    }

    /**
     * isStoreUpdated is true when called from onStoreUpdated and false when called from
     * onStoreCreated. The create and update callbacks only show this while isAdded() holds.
     */
    private void showTrialSuccess(boolean isStoreUpdated, String text) {
        DialogShopTrialSuccess dialogShopTrialSuccess =
                DialogShopTrialSuccess.newInstance(isStoreUpdated,
                        text);

        dialogShopTrialSuccess.setListener(new DialogShopTrialSuccess.TrialSuccessListener() {
            @Override
            public void onViewShop() {
                // Leaves the create-store flow for a refreshed profile details screen, popping
                // back toward FragmentMainTabHost.
                startWithPopTo(FragmentProfileDetails.refreshPlans(),
                        FragmentMainTabHost.class, false);
            }

            @Override
            public void onContinue() {
                goToNextPage();
            }
        });

        // Shown through the activity's fragment manager rather than the child one, under this tag.
        dialogShopTrialSuccess.show(_mActivity.getFragmentManager(), "shop_created__trial_succesful");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every method that reads presenter, including getStore used by the steps, relies on this
        // having run.
        presenter = new CreateStorePresenter(this);
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's subscriptions when the view is destroyed, so pending create or
        // update calls are not kept for a view that is gone.
        presenter.unsubscribeAll();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The map screen returns the location as a JSON string under the "location" key,
                // and Gson decodes it into a Location.
                String location = data.getString("location");
                Location userLocation = new Gson().fromJson(location, Location.class);

                // The store is updated before the listener is told, so the listener and getStore()
                // see the same Location.
                getStore().setLocation(userLocation);

                if (locationListener != null) {
                    locationListener.onLocationSelected(userLocation);
                }
            }
        }
    }

    public void setLocationListener(OnLocationSelectedListener locationListener) {
        this.locationListener = locationListener;

        // The map opens at the store's current location, which at first is the session user's
        // location set in the presenter's constructor.
        startForResult(FragmentMapLocation.newInstance(getStore().getLocation(), getString(R.string.location)),
                LOCATION_REQUEST_CODE);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The pages must be built first, because setupViewPager hands this list to the adapter.
        initPages();
        setupViewPager();
    }
}
