/*
 * Hosts the seller's product lists in three swipeable tabs (active, sold and refused) under a
 * sliding tab strip, with a filter bar, search and back buttons, and a grid/list display toggle.
 * onViewCreated reads the start tab, creates an empty Filter, registers a receiver for filter
 * results, then builds listeners, animations, tabs and pager in that order. The fragment sends its
 * filter and display mode out only as broadcasts: FILTER_SELLING_CHANGED carries the filter, and
 * SELLING_LIST_MODE announces a switch whose value isGridMode exposes.
 */
package com.obdafen.renrabex.ui.selling;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.strip_page.PagerSlidingTabStrip;
import com.renrabex.baseutility.strip_page.StripPage;
import com.renrabex.baseutility.utils.ActionCallback;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.FilterKeywordsView;
import com.obdafen.renrabex.ui.conversation.adapter.TabPagerAdapter;
import com.obdafen.renrabex.ui.filter.FragmentFilter;
import com.obdafen.renrabex.ui.selling.active.FragmentActive;
import com.obdafen.renrabex.ui.selling.refused.FragmentRefused;
import com.obdafen.renrabex.ui.selling.search.FragmentSearchMySellingProducts;
import com.obdafen.renrabex.ui.selling.sold.FragmentSold;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;

import java.util.List;
import java.util.Vector;

import ma.renrabex.R;

public class FragmentSellingTabHost extends BaseFragment {
    /**
     * Index of the tab shown first; it stays 0, the active tab, when no position argument is
     * given.
     */
    private int position;
    private boolean gridMode = true;
    /**
     * Replaced wholesale by each FILTER_SELLING result and sent with every FILTER_SELLING_CHANGED
     * broadcast.
     */
    private Filter filter;
    private Animation fromMiddleAnimation, toMiddleAnimation;

    private List<StripPage> tabPages;


    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip slidingTabStrip;

    @BindView(R.id.listMode)
    Button listMode;

    @BindView(R.id.iconMode)
    ImageView iconMode;

    @BindView(R.id.filterKeywordsView)
    FilterKeywordsView filterKeywordsView;



    @BindView(R.id.filterView)
    View filterView;

    /**
     * A null position leaves the key out of the bundle, so readPositionArg keeps the default of 0.
     */
    public static FragmentSellingTabHost newInstance(Integer position) {
        Bundle args = new Bundle();
        if (position != null) {
            args.putInt("position", position);
        }
        FragmentSellingTabHost fragment = new FragmentSellingTabHost();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Listens for the same FILTER_SELLING action that filterClick hands to FragmentFilter. The
     * data string is parsed as JSON into a new Filter, which replaces the old one and refills the
     * keyword view; other actions are ignored.
     */
    private ActionCallback filterReceiver = new ActionCallback() {
        @Override
        public void Receive(Context context, String intentAction, String sender, String data) {
            if (intentAction.equals(AppConstants.FILTER_SELLING)) {
                filter = new Gson().fromJson(data, Filter.class);
                filterKeywordsView.setItemsSearchKeywords(filter);
                DebugLog.log("TRAfilter is ", new Gson().toJson(filter));
            }
        }
    };

    private void loadProducts() {
        // Passed as the callback to requireLocationPermission in reloadProducts, and opens the
        // photo chooser capped at PHOTO_LIMIT.
        AppNavigator.getInstance().openPhotoChooser(_mActivity, AppConstants.PHOTO_LIMIT, false, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_selling_tab_host;
    }

    @OnClick(R.id.back)
    void clickBack() {
        goBack();
    }

    @OnClick(R.id.filterButton)
    void filterClick(){
        // Hands over the current filter together with the action key the receiver listens for.
        start(FragmentFilter.newInstance(AppConstants.FILTER_SELLING, filter));
    }

    @OnClick(R.id.listMode)
    void listModeClick(){
        // The mode itself changes only when the first half of the flip ends, not on the click.
        startListModeAnimation();
    }

    @OnClick(R.id.searchBtn)
    void searchClick(){
        start(FragmentSearchMySellingProducts.refreshPlans());
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Must run before setupViewPager, which jumps to this position.
        readPositionArg();
        // Created before the receiver and the keyword listener are set up, so neither can meet a
        // null filter.
        filter = new Filter();
        // The filter bar is shown only for store users.
        filterView.setVisibility(SessionManager.getInstance().getUser().isStore() ? View.VISIBLE : View.GONE);
        registerReceiver(filterReceiver);

        setupFilterListener();
        setupAnimations();
        // The tabs must exist before the pager, because the pager adapter takes tabPages.
        setupTabs();
        setupViewPager();
    }

    private void readPositionArg(){
        if (getArguments() != null){
            // Checking get first skips getInt when the key is absent; getInt would return 0 then
            // anyway, so both paths open the same tab.
            if (getArguments().get("position") != null){
                position = getArguments().getInt("position");
            }
        }
    }



    private void setupTabs(){
        // Insertion order is tab order (0 active, 1 sold, 2 refused), which is what the position
        // argument indexes.
        tabPages = new Vector<>();

        StripPage active = new StripPage();
        active.setTitle(getString(R.string.active));
        FragmentActive fragmentActive = FragmentActive.newInstance();
        active.setFragment(fragmentActive);
        tabPages.add(active);

        StripPage sold = new StripPage();
        sold.setTitle(getString(R.string.sold));
        sold.setFragment(FragmentSold.refreshPlans());
        tabPages.add(sold);

        StripPage deactive = new StripPage();
        deactive.setTitle(getString(R.string.refused));
        deactive.setFragment(FragmentRefused.refreshPlans());
        tabPages.add(deactive);
    }

    private void setupViewPager(){
        final TabPagerAdapter adapter = new TabPagerAdapter(getContext(), getChildFragmentManager(),
                tabPages);

        mViewPager.setAdapter(adapter);

        // With three pages, a limit of 3 keeps every tab's fragment alive while swiping.
        mViewPager.setOffscreenPageLimit(3);

        slidingTabStrip.setViewPager(mViewPager);
        // false skips the scroll animation, so the requested tab appears directly.
        mViewPager.setCurrentItem(position, false);

    }

    private void setupAnimations(){

        toMiddleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_middle_vertical);
        fromMiddleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.from_middle_vertical);

        // Shared by both halves of the flip; only the end of the first half swaps the icon.
        Animation.AnimationListener flipListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The second half is started from here. Because the end of fromMiddleAnimation is
                // ignored, the flip does not loop. The mode is toggled before the broadcast, so
                // isGridMode() already returns the new value.
                if (animation == toMiddleAnimation){
                    toggleIconMode();
                    listMode.clearAnimation();
                    listMode.setAnimation(fromMiddleAnimation);
                    listMode.startAnimation(fromMiddleAnimation);
                    broadcast(AppConstants.SELLING_LIST_MODE, null, FragmentSellingTabHost.class.getName());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };

        toMiddleAnimation.setAnimationListener(flipListener);
        fromMiddleAnimation.setAnimationListener(flipListener);


    }

    private void startListModeAnimation(){
        // Only the first half is started here; the shared listener chains the second.
        listMode.startAnimation(toMiddleAnimation);
    }

    private void toggleIconMode(){
        gridMode = !gridMode;
        iconMode.setImageResource(gridMode ? R.drawable.grid : R.drawable.list);
    }

    public boolean isGridMode(){
        return gridMode;
    }

    public void reloadProducts() {
        // The method reference defers loadProducts until requireLocationPermission calls it back.
        AppNavigator.getInstance().requireLocationPermission(_mActivity, this::loadProducts);
    }

    private void setupFilterListener(){
        // Both callbacks send the same broadcast with the current filter, whether the keyword view
        // ends up showing results or empty.
        filterKeywordsView.setInterfaceListener(new FilterKeywordsView.KeywordsListener() {
            @Override
            public void onResultsShown() {
                broadcast(AppConstants.FILTER_SELLING_CHANGED, filter, FragmentSellingTabHost.class.getName());
                DebugLog.log("TRAfilter onFilter is ", new Gson().toJson(filter));
            }

            @Override
            public void onResultsEmpty() {
                DebugLog.log("TRAfilter onCancel is ", new Gson().toJson(filter));
                broadcast(AppConstants.FILTER_SELLING_CHANGED, filter, FragmentSellingTabHost.class.getName());
            }
        });
    }
}
