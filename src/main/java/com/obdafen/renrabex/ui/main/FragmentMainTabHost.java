/*
 * Hosts the five bottom tabs of the main screen and turns app-wide actions, event-bus events and
 * presenter callbacks into tab switches, badge counts and dialogs. onViewCreated sets up the
 * presenter, sliding layers, action receiver, bottom bar, session and tab fragments, in that
 * order. Tab taps then go through switchTab, which only lets a signed-in user leave tab 0. Badge
 * numbers live in SessionManager fields that MainPresenter fills from the server or from socket
 * messages, and updateBadgeCounts copies them onto tabs 1, 3 and 4. After login, a
 * UserRegisteredEvent carries back the tab a guest had tapped so handleTabRequest can open it.
 */
package com.obdafen.renrabex.ui.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.ActionCallback;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.events.BadgesEvent;
import com.obdafen.renrabex.events.EventFeedFilter;
import com.obdafen.renrabex.events.UserRegisteredEvent;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.model.ValueHolder;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.dialogs.DialogEmailConfirmed;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.conversation.FragmentConversationsTabHost;
import com.obdafen.renrabex.ui.conversation.messages.FragmentConversationMessages;
import com.obdafen.renrabex.ui.feed.FragmentFeed;
import com.obdafen.renrabex.ui.main.dialogs.DialogPostAdAfterRegister;
import com.obdafen.renrabex.ui.main.tab.BottomBar;
import com.obdafen.renrabex.ui.main.tab.TabItemView;
import com.obdafen.renrabex.ui.map.FragmentMapLocation;
import com.obdafen.renrabex.ui.notification.FragmentNotificationsTabHost;
import com.obdafen.renrabex.ui.profile.FragmentProfile;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.wunderlist.slidinglayer.SlidingLayer;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

import ma.renrabex.R;

public class FragmentMainTabHost extends BaseFragment implements MainPresenter.MainView {

    /**
     * onFragmentResult matches this request code to pick out the result of the map picker started
     * in openLocationPicker.
     */
    private int locationRequestCode = 1002;

    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    @BindView(R.id.slidingLayer)
    SlidingLayer slidingLayer;

    @BindView(R.id.tabsLayout)
    View tabsLayout;

    @BindView(R.id.slidingLayerButton)
    SlidingLayer slidingLayerButton;

    /**
     * Indexed by bottom-bar position 0 to 4. switchTab indexes it with both the new and the
     * previous position, so the order must match the items added in initBottomBar.
     */
    private SupportFragment[] tabFragments = new SupportFragment[5];

    @BindView(R.id.button)
    Button bottomButton;

    private MainPresenter presenter;

    /**
     * True while a just-registered user has not yet been offered the post-ad dialog. initSession
     * sets it and onUserRegisteredEvent clears it.
     */
    private boolean awaitingPostAd;

    /**
     * Receives the actions registered in onViewCreated. Any action not matched below is ignored.
     */
    private ActionCallback actionReceiver = new ActionCallback() {
        @Override
        public void Receive(Context context, String action, String filter, String extra) {
            if (action.equals(AppConstants.CLOSE_BOTTOM_BAR)) {
                // Closing hides the tab layer and shows the button layer, and OPEN_BOTTOM_BAR does
                // the reverse of both.
                slidingLayer.closeLayer(true);
                slidingLayerButton.openLayer(true);
            } else if (action.equals(AppConstants.OPEN_BOTTOM_BAR)) {
                slidingLayer.openLayer(true);
                slidingLayerButton.closeLayer(true);
                bottomButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
            } else if (action.equals(AppConstants.HOME_BOTTOM_BUTTON_ACTIVE)) {
                bottomButton.setBackgroundColor(Color.parseColor("#2eb3d4"));
            } else if (action.equals(AppConstants.HOME_BOTTOM_BUTTON_INACTIVE)) {
                bottomButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
            } else if (action.equals(AppConstants.NOTIFICATION_PUSH)) {
                // Server badge counts are requested first. Then the push extra is parsed as
                // Notification JSON and handed to the presenter, which decides whether to show it.
                setActionsVisible(true);
                Notification n = new Gson().fromJson(extra, Notification.class);
                n.setFromPush(true);
                presenter.handleNotification(n);
            } else if (action.equals(AppConstants.USER_SIGNED_IN)) {
                initSession();
            } else if (action.equals(AppConstants.DISCOVER_OFFERS)) {
                initLoadingView(0);
            } else if (action.equals(AppConstants.PRODUCT_BOOSTED)) {
                presenter.refreshProfile();
            }
        }
    };

    /**
     * Replays what a guest tried before logging in, but only once the user has a location. Count 0
     * opens the post-ad flow, 1 selects tab 1, 2 selects tab 3 and 3 selects tab 4, matching the
     * holders built in switchTab. A null holder or any other count does nothing.
     */
    private void handleTabRequest(ValueHolder guestLoginLastAction) {
        if (SessionManager.getInstance().getUser().hasLocation()) {
            if (guestLoginLastAction != null) {
                switch (guestLoginLastAction.getCount()) {
                    case 0:
                        openPostAd();
                        break;
                    case 1:
                        initLoadingView(1);
                        break;
                    case 2:
                        initLoadingView(3);
                        break;
                    case 3:
                        initLoadingView(4);
                        break;
                }
            }
        }
    }

    private void sendPushToken(InstanceIdResult instanceIdResult) {
        String newToken = instanceIdResult.getToken();
        presenter.updateFirebaseToken(newToken);
    }

    /**
     * True asks the presenter for server counts, which reach the tabs later through
     * onBadgesLoaded. False repaints the tabs at once from the counts already cached in
     * SessionManager.
     */
    private void setActionsVisible(boolean checkFromServer) {
        if (checkFromServer) {
            presenter.loadBadges();
        } else {
            updateBadgeCounts();
        }
    }

    private void showPostAdPrompt() {
        AppNavigator.getInstance().openPhotoChooser(activity, AppConstants.PHOTO_LIMIT, false, null);
    }

    public static FragmentMainTabHost newInstance() {
        Bundle args = new Bundle();
        FragmentMainTabHost fragment = new FragmentMainTabHost();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If a FragmentFeed is already attached, as after the host is recreated, the five existing
     * fragments are looked up and reused rather than loaded again, so tabFragments points at what
     * is on screen. Otherwise all five are created and loaded into the container with index 0
     * shown.
     */
    private void initTabs() {
        FragmentFeed feed = findFragment(FragmentFeed.class);
        if (feed == null) {
            tabFragments[0] = FragmentFeed.newInstance();
            tabFragments[1] = FragmentNotificationsTabHost.refreshPlans();
            tabFragments[2] = FragmentTestAnimationTransition.refreshPlans();
            tabFragments[3] = FragmentConversationsTabHost.newInstance();
            tabFragments[4] = FragmentProfile.refreshPlans();
            loadMultipleRootFragment(R.id.fl_tab_container, 0, tabFragments[0], tabFragments[1], tabFragments[2], tabFragments[3], tabFragments[4]);
        } else {
            // 这里我们需要拿到tabFragments的引用
            tabFragments[0] = feed;
            tabFragments[1] = findFragment(FragmentNotificationsTabHost.class);
            tabFragments[2] = findFragment(FragmentTestAnimationTransition.class);
            tabFragments[3] = findFragment(FragmentConversationsTabHost.class);
            tabFragments[4] = findFragment(FragmentProfile.class);
        }
    }

    /**
     * Items are added in the same order as tabFragments and have empty titles. Selecting a
     * different tab goes to switchTab with the old position, and tapping the current tab again
     * goes to onTabReselected.
     */
    private void initBottomBar() {
        mBottomBar
                .addItem(new TabItemView(activity, R.drawable.tab_home, ""))
                .addItem(new TabItemView(activity, R.drawable.tab_notification, ""))
                .addItem(new TabItemView(activity, R.drawable.icon_clock, ""))
                .addItem(new TabItemView(activity, R.drawable.tab_message, ""))
                .addItem(new TabItemView(activity, R.drawable.tab_profile, ""));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabSelected(int position, int prePosition) {
                switchTab(position, prePosition);
            }

            @Override
            public void onTabReselected(int currentPosition) {
                FragmentMainTabHost.this.onTabReselected(currentPosition);
            }
        });
    }

    /**
     * Tapping and dragging are turned off on both layers, so they open and close only through
     * actionReceiver. The tab layer starts open without animation.
     */
    private void initSlidingLayers() {
        slidingLayer.setStickTo(-4);
        slidingLayer.setChangeStateOnTap(false);
        slidingLayer.setSlidingEnabled(false);
        slidingLayer.openLayer(false);
        slidingLayerButton.setStickTo(-4);
        slidingLayerButton.setChangeStateOnTap(false);
        slidingLayerButton.setSlidingEnabled(false);
    }

    /**
     * Needs the presenter and the bottom-bar items to exist already. For a signed-in user it
     * starts the socket and records whether the user just registered; in that case the profile
     * refresh is left to onUserRegisteredEvent. It then sends the push token once it arrives and
     * shows cached badges before asking for fresh ones. A signed-out user gets a badge of 1 on tab
     * 1.
     */
    private void initSession() {
        if (SessionManager.getInstance().isLoggedIn()) {
            presenter.startRealtime();
            awaitingPostAd = SessionManager.getInstance().getUser().isJustRegistered();
            DebugLog.log("onUserRegisteredEvent", "onUserRegisteredEvent " + awaitingPostAd);
            if (!SessionManager.getInstance().getUser().isJustRegistered()) {
                presenter.refreshProfile();
            }
            // The token arrives asynchronously, and the success listener is scoped to the
            // activity.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, (OnSuccessListener<InstanceIdResult>) this::sendPushToken);

            // The first call repaints at once from cached counts; the second fetches current
            // counts from the server.
            setActionsVisible(false);
            setActionsVisible(true);
        } else {
            setTabBadge(1, 1);
        }
    }

    @OnClick
    void addPostClick(View v) {
        openPostAd();
    }

    /**
     * Location permission is requested first, and the photo chooser is opened through the
     * permission callback.
     */
    private void openPostAd() {
        AppNavigator.getInstance().requireLocationPermission(activity, this::showPostAdPrompt);
    }

    /**
     * Tab 1 shows the sum of the activity and promotion notification counts, which loadBadges
     * stores as page size and total pages. Tab 3 shows unread messages, stored as page index, and
     * tab 4 shows pending transactions, stored as total count. Example: activity 2 and promotion 3
     * give tab 1 a badge of 5.
     */
    private void updateBadgeCounts() {
        SessionManager sessionManager = SessionManager.getInstance();
        setTabBadge(1, sessionManager.getPageSize() + sessionManager.getTotalPages());
        setTabBadge(3, sessionManager.getPageIndex());
        setTabBadge(4, sessionManager.getTotalCount());
    }

    /**
     * 切换tab
     */
    private void switchTab(int position, int prePosition) {
        // A signed-out user can only show tab 0. Tapping any other tab moves the bar back to tab 0
        // and opens login with a holder for the tapped position. Tabs 1, 3 and 4 pass counts 1 to
        // 3, which handleTabRequest reads back as those tabs, and the early return skips
        // showHideFragment.
        SupportFragment showFragment;
        SupportFragment hideFragment;
        if (SessionManager.getInstance().isLoggedIn()) {
            showFragment = tabFragments[position];
            hideFragment = tabFragments[prePosition];
        } else {
            if (position != 0) {
                ValueHolder holder = null;
                initLoadingView(0);
                switch (position) {
                    case 1:
                        holder = new ValueHolder(1);
                        break;
                    case 3:
                        holder = new ValueHolder(2);
                        break;
                    case 4:
                        holder = new ValueHolder(3);
                        break;
                }
                AppNavigator.getInstance().openLogin(activity, holder);
                return;
            } else {
                showFragment = tabFragments[position];
                hideFragment = tabFragments[prePosition];
            }
        }
        showHideFragment(showFragment, hideFragment);
    }

    /**
     * 设置徽章
     */
    private void setTabBadge(int position, int count) {
        // The position must be a bar item index from 0 to 4.
        mBottomBar.getItem(position).setUnreadCount(count);
    }

    /**
     * 再点一次  回触发  使相应tab的fragment 回到 初始页
     */
    private void onTabReselected(int currentTabPosition) {

        // Only tabs 0 and 1 react, and tab 1 needs a signed-in user, which matches switchTab.
        if (currentTabPosition == 0) {
            FragmentFeed currentFragment = findFragment(FragmentFeed.class);
            if (currentFragment != null) {
                currentFragment.scrollListToTop();
            }
        } else if (currentTabPosition == 1 && SessionManager.getInstance().isLoggedIn()) {
            FragmentNotificationsTabHost currentFragment = findFragment(FragmentNotificationsTabHost.class);
            if (currentFragment != null) {
                currentFragment.scrollToTop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also removes the socket listener and disconnects it when realtime was started.
        presenter.unsubscribeAll();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The picker returns the chosen place as JSON under the key location. It is parsed and
        // broadcast for other screens to use.
        if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK) {
            final Location location = new Gson().fromJson(data.getString("location"), Location.class);
            broadcast(AppConstants.USER_LOCATION_GOT, location, FragmentMainTabHost.class.getName());
        }
    }

    public void openLocationPicker() {
        startForResult(FragmentMapLocation.newInstance(null, getString(R.string.location)), locationRequestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The presenter is created first because the receiver and initSession both call into it.
        this.presenter = new MainPresenter(this);

        initSlidingLayers();
        registerReceiver(actionReceiver);


        // Must come before initSession, because initSession sets badges on the bar items.
        initBottomBar();

        initSession();

        LocalDataStore.getInstance().markFeedViewed();

        initTabs();
        // The @Subscribe methods below hear the activity's bus while the view exists.
        EventBusActivityScope.getDefault(activity).register(this);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so the subscribers hear events only while
        // the view exists.
        EventBusActivityScope.getDefault(activity).unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onBadgesLoaded() {
        // Replies can arrive after the fragment stops being active. The counts then stay in
        // SessionManager and are not painted.
        if (isActive()) {
            updateBadgeCounts();
            broadcast(AppConstants.BADGE_COUNT_CHANGED, null, FragmentMainTabHost.class.getName());
        }
    }

    @Override
    public void onProfileLoaded() {
        if (!isActive()) {
            return;
        }
    }

    @Override
    public void onUserFetched(User user) {
        // The changed user is broadcast even when the fragment is inactive; the email-confirmed
        // dialog is shown only while it is active.
        broadcast(AppConstants.USER_CHANGED, user, FragmentMainTabHost.class.getName());
        if (isActive()) {
            DialogEmailConfirmed.newInstance().show(activity.getFragmentManager(), "email_confirmed");
        }
    }

    @Override
    public void showNotification(Notification notification) {
        if (isActive()) {

            // The popup is skipped only when the top fragment is a conversation screen whose id is
            // null or equals the notification's conversation id. Any other top screen gets the
            // popup.
            if (getTopFragment() == null || !(getTopFragment() instanceof FragmentConversationMessages) || (
                    ((FragmentConversationMessages) getTopFragment()).getConversationId() != null && !((FragmentConversationMessages) getTopFragment()).getConversationId().equals(notification.getConversation().getId()))) {
                ((ActivityMain) activity).showNotificationPopup(notification);
            }
            // Repaints badges from the cache. For socket messages MainPresenter has already raised
            // the unread message count by one, so tab 3 goes up by one.
            setActionsVisible(false);
            AnalyticsTracker.getInstance().trackProduct(notification.getConversation().getProduct());
        }
    }

    /**
     * The result comes back through onUserFetched.
     */
    public void loadProfile(String userId) {
        presenter.fetchUser(userId);
    }

    @OnClick
    void buttonClick() {
        broadcast(AppConstants.DELETE_SELECTED_CONVERSATIONS, null, FragmentMainTabHost.class.getName());
    }

    public void initLoadingView(int position) {
        try {
            // Any exception here is printed and swallowed, so callers such as handleTabRequest
            // carry on.
            mBottomBar.setCurrentItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onBadgesEvent(BadgesEvent event) {
        setActionsVisible(event.isCheckFromServer());
    }

    @Subscribe
    public void onEventFeedFilter(EventFeedFilter event) {
        DebugLog.log("event", "filter");
        // Applying a feed filter returns the bar to the feed tab.
        initLoadingView(0);
    }

    @Subscribe
    public void onUserRegisteredEvent(UserRegisteredEvent event) {
        // Either flag counts: awaitingPostAd from initSession, or the user's current
        // justRegistered value. When one is set, the post-ad dialog is shown and the pending tab
        // request waits for its Later button. The profile is refreshed and the flag is cleared.
        if (awaitingPostAd || SessionManager.getInstance().getUser().isJustRegistered()) {
            AppNavigator.getInstance().showPostAdSuccess(activity, new DialogPostAdAfterRegister.PostAdListener() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onLaterClicked() {
                    handleTabRequest(event.getGuestLoginLastAction());
                }
            });
            presenter.refreshProfile();
            awaitingPostAd = false;
        } else {
            handleTabRequest(event.getGuestLoginLastAction());
        }
    }
}
