/*
 * Hosts the app's fragments and routes incoming pushes and links to them. onCreate chooses the
 * first screen from session and tutorial state, prepares the network receiver and starts the
 * version check. onPostCreate and onNewIntent pass the current intent to the notification and link
 * handlers. The connectivity receiver is registered in onResume and removed in onPause, and in
 * between it posts connection events on the activity's event bus. A back press either pops a
 * fragment or starts the two-press exit.
 */
package com.obdafen.renrabex.ui.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import android.support.v4.app.ActivityCompat;

import butterknife.BindView;

import com.renrabex.baseutility.BaseActivity;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.model.ValueHolder;
import com.obdafen.renrabex.events.ConnectionEvent;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.DeepLinkHandler;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.NotificationPopupView;
import com.obdafen.renrabex.ui.login.FragmentTutorialLoginTabHost;
import com.obdafen.renrabex.ui.main.dialogs.DialogUpdateAppAvailable;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.network.ConnectionCallback;
import com.obdafen.renrabex.utils.network.ConnectivityReceiver;
import com.obdafen.renrabex.utils.version.VersionChecker;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

import ma.renrabex.R;

/**
 * Activity containing the main application fragments
 */
public class ActivityMain extends BaseActivity {

    @BindView(R.id.notificationView) View notificationView;

    /**
     * True during the two seconds after a first back press on a root screen.
     */
    private boolean backPressedOnce = false;
    private IntentFilter connectivityFilter;
    private ConnectivityReceiver connectivityReceiver;
    private DeepLinkHandler notificationHandler;
    private NotificationPopupView notificationPopupView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsTracker.getInstance().onAppStart();
        setFragmentAnimator(new DefaultHorizontalAnimator());

        // Created in onCreate so that showNotificationPopup can use it later.
        notificationPopupView = new NotificationPopupView(activity);
        notificationPopupView.setFragmentActivity(activity);

        notificationHandler = new DeepLinkHandler();

        try

        {
            // A failure here is printed, and the rest of onCreate still runs.
            setupInitialFragment();
        } catch(
                Exception e
                )

        {
            e.printStackTrace();
        }

        setupConnectivityReceiver();

        // The listener receives whether the update is forced and the version string, in the order
        // showUpdateDialog takes them.
        VersionChecker.with(this)
                .setOnUpdateListener((needsUpdate, version) -> showUpdateDialog(needsUpdate, version))
                .check();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both are set in onCreate, so this pairs with the registration in onResume.
        if (connectivityReceiver != null && connectivityFilter != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the handlers below read the new one instead of the one the
        // activity was first started with.
        setIntent(intent);
        handleNotificationIntent();
        handleDynamicLink();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears all of the app's notifications in the status bar whenever the activity comes to
        // the front.
        NotificationManager manager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }

        if (connectivityReceiver != null && connectivityFilter != null) {
            registerReceiver(connectivityReceiver, connectivityFilter);
        }
    }

    public void handleNotificationIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            DebugLog.log("AAAcheckPushNotificationsData", "checkPushNotificationsData");

            // Only the "notificationEvent" extra is used; its value is JSON parsed into a
            // Notification and turned into a deep link. Any other extras are ignored.
            for (String key : getIntent().getExtras().keySet()) {
                if (key.equals("notificationEvent")) {
                    String value = getIntent().getExtras().getString(key);
                    DebugLog.log("AAAKey", "" + key + "value " + value);
                    Notification notification = new Gson().fromJson(value, Notification.class);

                    notificationHandler.navigate(this,
                            notificationHandler.deepLinkFromNotification(notification));
                }
            }
        }
    }

    public void handleDynamicLink() {
        // Data on the intent is turned into a deep link and opened directly. The Firebase lookup
        // below still runs for the same intent and handles only the referrer.
        if (getIntent() != null && getIntent().getData() != null) {

            Uri data = getIntent().getData();
            if (data != null) {
                notificationHandler.navigate(this,
                        notificationHandler.deepLinkFromUri(data));
            }
        }


        // Firebase resolves a pending dynamic link asynchronously; the success listener is tied to
        // this activity, so it is dropped once the activity stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    handleDeepLink(pendingDynamicLinkData);
                });

    }

    /**
     * Sends the Firebase instance token to the backend
     */
    private static void sendPushToken(ApiManager apiManager, InstanceIdResult instanceIdResult) {

        String newToken = instanceIdResult.getToken();
        // No owner is passed, and the plain ApiCallback adds no handling of the result.
        apiManager.execute(apiManager.getUserService().registerPushToken(newToken),
                null, new ApiCallback());
    }

    /**
     * Only records who sent the invite: for a user who is not logged in, the link's "invitedby"
     * query value is saved as the referrer id. For a logged-in user the link is only logged.
     */
    private static void handleDeepLink(PendingDynamicLinkData pendingData) {
        if (pendingData != null) {
            Uri deepLink = pendingData.getLink();

            DebugLog.log("deepLink ", deepLink);

            if (!SessionManager.getInstance().isLoggedIn()) {
                String userId = deepLink.getQueryParameter("invitedby");
                DebugLog.log("userId", userId);

                LocalDataStore.getInstance().saveReferrerId(userId);
            }
        }
    }

    private void clearBackPressed() {
        backPressedOnce = false;
    }

    /**
     * With a forced update, pressing update does not record the version, while "later" always
     * records it. Either way the update button opens the rate dialog.
     */
    private void showUpdateDialog(boolean forceUpdate, String version) {
        DialogUpdateAppAvailable dialogUpdateAppAvailable = DialogUpdateAppAvailable.newInstance(forceUpdate);
        dialogUpdateAppAvailable.setListener(new DialogUpdateAppAvailable.UpdateListener() {
            @Override
            public void onUpdateClicked() {
                if (!forceUpdate) {
                    LocalDataStore.getInstance().saveVersionUpdate(version);
                }
                AppNavigator.getInstance().showRateDialog(activity);
            }

            @Override
            public void onLaterClicked() {
                LocalDataStore.getInstance().saveVersionUpdate(version);
            }
        });
        dialogUpdateAppAvailable.show(getFragmentManager(), "update_popup");
    }

    private void openNotification(Notification notification) {
        notificationHandler.navigate(activity,
                notificationHandler.deepLinkFromNotification(notification));
    }

    /**
     * Listens only for the connectivity-change action; the receiver turns it into ConnectionEvent
     * true or false on the activity-scoped bus.
     */
    private void setupConnectivityReceiver() {
        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        connectivityReceiver = new ConnectivityReceiver(new ConnectionCallback() {
            @Override
            public void onConnected() {
                EventBusActivityScope.getDefault(activity)
                        .post(new ConnectionEvent(true));
            }

            @Override
            public void onDisconnected() {
                EventBusActivityScope.getDefault(activity)
                        .post(new ConnectionEvent(false));
            }
        });
    }

    /**
     * Initializes the first fragment
     */
    private void setupInitialFragment() {
        BaseFragment fragment;

        // A logged-out user who has not viewed the feed gets the tutorial/login host. A logged-out
        // user who has viewed it, or any logged-in user, gets the main tab host. Only logged-out
        // users trigger the push token fetch here.
        if (!SessionManager.getInstance().isLoggedIn()) {
            fetchPushToken();
            if (!LocalDataStore.getInstance().hasViewedFeed()) {
                fragment = FragmentTutorialLoginTabHost.newInstance(false, (ValueHolder) null);
            } else {
                fragment = FragmentMainTabHost.newInstance();
            }
        } else {
            fragment = FragmentMainTabHost.newInstance();
        }

        loadRootFragment(R.id.contentPanel, fragment);
    }

    /**
     * The push or link is handled once the first fragment has its views (after onStart), as the
     * screens it opens or the tab it selects need them.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        handleNotificationIntent();
        handleDynamicLink();
    }

    private void fetchPushToken() {
        ApiManager apiManager = ApiManager.getInstance();

        // The listener is tied to this activity, so a token arriving after it stops is not sent.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, instanceIdResult -> {
            sendPushToken(apiManager, instanceIdResult);
        });
    }


    /**
     * Requires a second back press within two seconds to close the app
     */
    private void handleBackPress() {
        // A second press inside the window reaches here; finishAffinity closes this activity and
        // those below it in the same task.
        if (backPressedOnce) {
            AnalyticsTracker.getInstance().onAppExit();
            ActivityCompat.finishAffinity(this);
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, R.string.back_more_time, Toast.LENGTH_SHORT).show();
        // After 2000 ms the flag is cleared, so a later press starts over with the toast.
        new Handler().postDelayed(() -> clearBackPressed(), 2000);
    }

    /**
     * Handles the back press
     */
    @Override
    public void onBackPressedSupport() {

        // The && binds before the ||, so this reads: main tab host on top, or at most one back
        // stack entry. In those cases the press goes to the exit flow; otherwise the top fragment
        // is popped.
        if (getTopFragment() != null &&
                getTopFragment() instanceof FragmentMainTabHost ||
                getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            handleBackPress();
        } else {
            pop();
        }
    }

    public void showNotificationPopup(Notification notification) {
        // The popup is placed inside the bound notificationView, which must be a ViewGroup;
        // tapping it opens the notification's deep link.
        notificationPopupView.show((ViewGroup) notificationView, notification, () -> openNotification(notification));
    }

    public interface PermissionListener {

        void onHasPermission();
    }
}
