package com.obdafen.renrabex.ui.notification;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.strip_page.PagerSlidingTabStrip;
import com.renrabex.baseutility.strip_page.StripPage;
import com.renrabex.baseutility.utils.ActionCallback;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.notification.activity.FragmentActivity;
import com.obdafen.renrabex.ui.notification.adapter.NotificationPagerAdapter;
import com.obdafen.renrabex.ui.notification.options.NotificationOptionsDialog;
import com.obdafen.renrabex.ui.notification.promotion.FragmentPromotions;

import java.util.List;
import java.util.Vector;

import ma.renrabex.R;

/**
 * Hosts the activity and promotions notification tabs and shows each tab's unread count as a
 * badge.
 */
public class FragmentNotificationsTabHost extends BaseFragment implements NotificationsPresenter.NotificationsView {


    @BindView(R.id.tabs)
    PagerSlidingTabStrip slidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.filter)
    View menuView;
    private List<StripPage> tabs;
    private NotificationsPresenter notificationsPresenter;

    /**
     * Refreshes the badges whenever a badge count change is broadcast. It is registered in
     * onViewCreated.
     */
    private ActionCallback badgeReceiver = (context, action, OriginActivityName, valuesMap) ->
    {
        if (action.equals(AppConstants.BADGE_COUNT_CHANGED)) {
            refreshBadges();
        }
    };


    public FragmentNotificationsTabHost() {
    }

    public static FragmentNotificationsTabHost refreshPlans() {
        Bundle bundle = new Bundle();
        FragmentNotificationsTabHost FragmentPlansTabHost = new FragmentNotificationsTabHost();
        FragmentPlansTabHost.setArguments(bundle);
        return FragmentPlansTabHost;

    }

    /**
     * Tab order is fixed: index 0 is activity and 1 is promotions. refreshBadges and scrollToTop
     * depend on these indices.
     */
    private void setupTabs() {
        tabs = new Vector<>();

        StripPage activityTab = new StripPage();
        activityTab.setTitle(getString(R.string.activity));
        activityTab.setFragment(FragmentActivity.refreshPlans());
        tabs.add(activityTab);

        StripPage promotionsTab = new StripPage();
        promotionsTab.setTitle(getString(R.string.promotions));
        promotionsTab.setFragment(FragmentPromotions.refreshPlans());
        tabs.add(promotionsTab);

    }

    private void setupPager() {
        NotificationPagerAdapter mSectionsPagerAdapter = new NotificationPagerAdapter(getContext(), getChildFragmentManager(), tabs);

        // Set up the ViewPager with the sections adapter.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // A limit of 2 keeps both tab fragments alive while switching between them.
        mViewPager.setOffscreenPageLimit(2);

        slidingTabStrip.setViewPager(mViewPager);
        // Runs after setViewPager so the tab views exist when the badges are looked up.
        refreshBadges();

    }

    private void refreshBadges() {
        SessionManager sessionManager = SessionManager.getInstance();
        // The main presenter keeps the activity count as pageSize and the promotions count as
        // totalPages.
        setBadgeCount(0, sessionManager.getPageSize());
        setBadgeCount(1, sessionManager.getTotalPages());
    }


    /**
     * Sends the read-all request. Success comes back through onNotificationsChanged.
     */
    private void markAllAsRead() {
        notificationsPresenter.loadNotifications();
    }

    /**
     * A count of 1 to 99 is shown as is, 100 or more shows "99+", and zero or less hides the
     * badge. Any exception during the lookup is swallowed, leaving the badge unchanged.
     */
    private void setBadgeCount(int index, int count) {
        try {

            View badge = slidingTabStrip.getTabsContainer().getChildAt(index).findViewById(R.id.badgeView);
            TextView tvCount = (TextView) badge.findViewById(R.id.count);
            if (count > 0) {
                badge.setVisibility(View.VISIBLE);


                if (count < 100) {
                    tvCount.setText(String.valueOf(count));
                } else {
                    tvCount.setText("99+");
                }
            } else {
                badge.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notificationsPresenter != null) {
            notificationsPresenter.unsubscribeAll();
        }
    }

    public void scrollToTop() {
        if (mViewPager.getCurrentItem() == 0) {
            // Assumes the child fragment list follows the tab order. The instanceof checks skip
            // the call when it does not.
            if (getChildFragmentManager().getFragments().get(0) instanceof FragmentActivity) {
                ((FragmentActivity) getChildFragmentManager().getFragments().get(0)).scrollToTop();
            }
        } else {
            if (getChildFragmentManager().getFragments().get(1) instanceof FragmentPromotions) {
                ((FragmentPromotions) getChildFragmentManager().getFragments().get(1)).scrollToTop();
            }
        }
    }

    @Override
    public void onNotificationsChanged() {
        if (isAdded()) {
            // Tells the tab fragments that everything was read. FragmentActivity marks its items
            // read on this broadcast.
            broadcast(AppConstants.NOTIFICATIONS_READ, null, FragmentNotificationsTabHost.class.getName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notifications_tab_host;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        notificationsPresenter = new NotificationsPresenter(this);
        registerReceiver(badgeReceiver);
        // Tabs must be built before setupPager, which hands the list to the adapter.
        setupTabs();
        setupPager();
    }

    @Override
    public void onDataReload() {
        super.onDataReload();

    }

    @OnClick
    void menuClick() {
        // The dialog's only option, mark all as read, runs markAllAsRead.
        new NotificationOptionsDialog(_mActivity, menuView, () -> markAllAsRead()).show();
    }

}
