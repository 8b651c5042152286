/*
 * Runs whole user journeys of the app under Robolectric. Each test first builds server-side state
 * through TestBackend and the ApiManager services, then starts the app with AppDriver and checks
 * the fragment on top, the texts, the tab badges or the dialogs that follow. The journeys cover
 * start-up routing for guests and signed-in users, tab badges, a chat message arriving over the
 * socket, deep links and push payloads, the mailed verification link, and the update and rating
 * prompts. The session lives in the SessionManager singleton, so whoever TestBackend last signed
 * up or became is the user the next launch sees. Version properties are JVM-wide, so they are
 * cleared after every test.
 */
package com.obdafen.renrabex.jobs;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.model.NotificationType;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SearchAlert;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.become_store.trial.FragmentStoreTrialTabHost;
import com.obdafen.renrabex.ui.complete_account.FragmentCompleteAccount;
import com.obdafen.renrabex.ui.conversation.messages.FragmentConversationMessages;
import com.obdafen.renrabex.ui.login.FragmentTutorialLoginTabHost;
import com.obdafen.renrabex.ui.login.reset.FragmentResetPassword;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.obdafen.renrabex.ui.notification.FragmentNotificationsTabHost;
import com.obdafen.renrabex.ui.photo_chooser.FragmentPhotoChooserTabHost;
import com.obdafen.renrabex.ui.product_create_edit.FragmentEditProduct;
import com.obdafen.renrabex.ui.product_insights.FragmentProductInsights;
import com.obdafen.renrabex.ui.product_profile.FragmentProductProfile;
import com.obdafen.renrabex.ui.selling.FragmentSellingTabHost;
import com.obdafen.renrabex.ui.simillar_products.FragmentFilteredProducts;
import com.obdafen.renrabex.ui.splash.ActivitySplash;
import com.obdafen.renrabex.ui.transactions.FragmentTransactionDetail;
import com.obdafen.renrabex.ui.user.FragmentUserProfile;
import com.obdafen.renrabex.ui.wallet.FragmentMyWallet;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppDriver;
import ma.renrabex.R;
import me.yokeyword.fragmentation.SupportActivity;
import rx.Observable;

import static com.obdafen.renrabex.TestBackend.ok;
import static com.obdafen.renrabex.TestBackend.become;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.closeSocket;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.connectAs;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * One ApiManager instance is shared by all tests; the tests build their data through its
     * services before each launch.
     */
    private static final ApiManager api = ApiManager.getInstance();

    /**
     * Runs after every test so that a published or minimum version set by the update test does not
     * make later launches show the update popup.
     */
    @After
    public void clearPublishedVersion() {
        System.clearProperty("backend.appVersion");
        System.clearProperty("backend.minAppVersion");
    }

    @Test
    public void startSendsAGuestToTheTutorialOnceThenToTheTabsAndASignedInUserToTheTabs() {
        // A session with no tokens and an empty User is the guest state this test starts from.
        SessionManager.getInstance().saveSession(null, null, new User());
        AppDriver first = AppDriver.launch();
        // The first guest launch must land on the tutorial and login host.
        assertNotNull(first.fragment(FragmentTutorialLoginTabHost.class));
        // The guest's device is known to the server, for pushes.
        assertEquals("", TestBackend.backend().deviceOwner(FirebaseInstanceId.getInstance().getToken()));
        // Cancelling the tutorial is what makes the next launch skip it; this is the "once" in the
        // test's name.
        first.tap(R.id.cancelButton);

        AppDriver again = AppDriver.launch();
        assertNotNull(again.fragment(FragmentMainTabHost.class));
        assertNull(again.fragment(FragmentTutorialLoginTabHost.class));

        // Signing up changes the session, so the next launch runs as this user and the push token
        // is now tied to their profile id instead of the guest's empty owner.
        AuthResponse user = TestBackend.signUp("rania");
        AppDriver signedIn = AppDriver.launch();
        assertNotNull(signedIn.fragment(FragmentMainTabHost.class));
        assertNull(signedIn.fragment(FragmentTutorialLoginTabHost.class));
        assertEquals(user.getUserProfile().getId(), TestBackend.backend().deviceOwner(FirebaseInstanceId.getInstance().getToken()));
    }

    @Test
    public void tabsShowTheServersCountsAndSendAGuestToLogin() {
        AuthResponse seller = TestBackend.signUp("nadia");
        Product product = TestBackend.postProduct("Vélo " + System.nanoTime());
        // The first plan in the boost list is bought with a cash code, which leaves a transaction
        // waiting for payment; the badges below count it.
        List<Vas> boosts = ok(api.getPaymentService().getPlans(PurchaseType.VAS));
        ok(api.getPaymentService().generateWafaCashCode(boosts.get(0).getId(), product.getBid(), null));
        // A second account sends the message, so it reaches the seller's product as a buyer's
        // chat; become then switches back to the seller before launch.
        TestBackend.signUp("omar");
        ok(api.getChatService().sendMessageToSellers("Toujours dispo ?", Collections.singletonList(product.getBid())));
        become(seller);

        AppDriver app = AppDriver.launch();
        // Welcome, the product is live, the cash payment waits (activity); verify your account (promotion).
        assertEquals("4", badge(app, 1));
        assertEquals("1", badge(app, 3));
        assertEquals("1", badge(app, 4));

        // Back to a guest session, so every tab should redirect to login.
        SessionManager.getInstance().saveSession(null, null, new User());
        AppDriver guest = AppDriver.launch();
        // Tabs 1 to 4 are each tapped in turn; back returns from the login host and settle lets
        // that transaction finish before the next tab is tapped.
        for (int tab = 1; tab <= 4; tab++) {
            guest.tap(guest.tab(tab));
            assertTrue("tab " + tab, top(guest) instanceof FragmentTutorialLoginTabHost);
            guest.activity().onBackPressed();
            guest.settle();
        }
    }

    @Test
    public void aMessageArrivingOnAnotherScreenPopsUpAndOpensItsChat() {
        AuthResponse seller = TestBackend.signUp("karim");
        Product product = TestBackend.postProduct("Canapé " + System.nanoTime());
        AuthResponse buyer = TestBackend.signUp("yassine");
        List<com.obdafen.renrabex.models.Message> sent = ok(api.getChatService().sendMessageToSellers("Bonjour", Collections.singletonList(product.getBid())));
        // The seller's session is set before launch, and tab 4 is opened so the message arrives
        // while another screen is showing.
        become(seller);
        closeSocket();
        AppDriver app = AppDriver.launch();
        app.tap(app.tab(4));

        // The buyer sends a text message into the existing conversation over its own socket
        // connection, using the conversation id from the first message sent through the API.
        send(connectAs(buyer), "/app/chat.sendMessage", "{\"conversationId\":\"" + sent.get(0).getConversationId()
                + "\",\"type\":\"TEXT_MSG\",\"content\":\"Je passe ce soir\"}");
        // The popup names the sender, so frames are run until the buyer's username shows.
        until(() -> app.shows(buyer.getUserProfile().getUsername()));
        app.tap(R.id.replyButton);
        // Reply must open exactly the conversation the socket message went to.
        assertEquals(sent.get(0).getConversationId(), ((FragmentConversationMessages) top(app)).getConversationId());
        assertTrue(app.shows("Je passe ce soir"));
    }

    @Test
    public void linksAndPushesOpenTheirScreens() {
        String web = ApplicationController.baseUrl;
        AuthResponse friend = TestBackend.signUp("samir");
        Product friendsProduct = TestBackend.postProduct("Table " + System.nanoTime());
        AuthResponse me = TestBackend.signUp("leila");
        User located = new User();
        located.setLocation(TestBackend.location());
        // The profile gets a location and the session keeps the updated user the server returns;
        // the product below is given the same location.
        SessionManager.getInstance().setUser(ok(api.getUserService().updateProfile(located)));
        Product mine = new Product();
        mine.setTitle("Lampe " + System.nanoTime());
        mine.setPrice(300);
        mine.setCategory(new Category());
        mine.getCategory().setId("0301");
        mine.setLocation(TestBackend.location());
        // The image URL points under the app's base URL, the same base the web links below use.
        mine.setImageURLs(Collections.singletonList(web + "/api/v1/filestorage/image/large/lampe.jpg"));
        mine = ok(api.getProductService().publishProduct(mine));
        // Fetched as leila, so this is her conversation about samir's product, used by the
        // conversation link and the push.
        Conversation conversation = ok(api.getChatService().getConversationByProductId(friendsProduct.getBid()));
        Filter filter = new Filter();
        filter.setKeyword("Table");
        SearchAlert alert = ok(api.getSearchAlertService().createAlert(me.getUserProfile().getId(), filter));
        List<Vas> boosts = ok(api.getPaymentService().getPlans(PurchaseType.VAS));
        Transaction pending = ok(api.getPaymentService().generateWafaCashCode(boosts.get(0).getId(), mine.getBid(), null));

        String table = friendsProduct.getTitle();
        String samir = friend.getUserProfile().getUsername();
        // Each row holds the link to open, the fragment class that must end up on top, and a text
        // it must show, or null to skip the text check. The first row uses the app's own scheme;
        // the rest are web paths under the base URL.
        Object[][] links = {
                {"ma.renrabex://product/" + friendsProduct.getBid(), FragmentProductProfile.class, table},
                {web + "/p/" + friendsProduct.getBid(), FragmentProductProfile.class, table},
                {web + "/product/" + friendsProduct.getBid(), FragmentProductProfile.class, table},
                {web + "/conversation/" + conversation.getId(), FragmentConversationMessages.class, samir},
                {web + "/modify/" + mine.getBid(), FragmentEditProduct.class, mine.getTitle()},
                {web + "/post-ad", FragmentPhotoChooserTabHost.class, null},
                {web + "/search-alert/" + alert.getId(), FragmentFilteredProducts.class,
                        RuntimeEnvironment.getApplication().getString(R.string.filtered_products)},
                {web + "/MA/seller/" + friend.getUserProfile().getId(), FragmentUserProfile.class, samir},
                {web + "/conversation-product/" + friendsProduct.getBid(), FragmentConversationMessages.class, samir},
                {web + "/open", FragmentStoreTrialTabHost.class, null},
                {web + "/seller-centre", FragmentStoreTrialTabHost.class, null},
        };
        // Every link starts a fresh launch with the link as the intent data.
        for (Object[] link : links) {
            opens(new Intent().setData(Uri.parse((String) link[0])), (Class<?>) link[1], (String) link[2]);
        }

        // The conversation id is also copied into conversationId, so the JSON payload of the push
        // below carries it under that name too.
        conversation.setConversationId(conversation.getId());
        // Each row holds the notification type, its payload object (null for types that need
        // none), the expected top fragment and an optional text.
        Object[][] pushes = {
                {NotificationType.NEW_MESSAGE, conversation, FragmentConversationMessages.class, samir},
                {NotificationType.YOUR_ITEM_IS_LIVE, mine, FragmentProductProfile.class, mine.getTitle()},
                {NotificationType.FRIEND_HAS_JOINED, friend.getUserProfile(), FragmentUserProfile.class, samir},
                {NotificationType.USER_HAS_LIKED_YOUR_AD, mine, FragmentMainTabHost.class, null},
                {NotificationType.USER_NOTIFIED_FOR_STORE_TRIAL, null, FragmentStoreTrialTabHost.class, null},
                {NotificationType.USER_DID_NOT_VERIFY_HIS_ACOUNT, null, FragmentCompleteAccount.class, null},
                {NotificationType.YOUR_ITEM_HAS_BEEN_DECLINED, mine, FragmentSellingTabHost.class, null},
                {NotificationType.USER_POSTED_AN_ADD_BUT_NOT_BUY_A_VAS_IN_3D, mine, FragmentSellingTabHost.class, null},
                {NotificationType.USER_BOUGHT_VAS, mine, FragmentProductInsights.class, null},
                {NotificationType.ADD_MORE_DETAILS_TO_LISTING_TO_SELL_FASTER, mine, FragmentEditProduct.class, mine.getTitle()},
                {NotificationType.USER_INSTALLED_BUT_DID_NOT_REGISTER_IN_1H, null, FragmentTutorialLoginTabHost.class, null},
                {NotificationType.USER_TOPPED_UP_WALLET, null, FragmentMyWallet.class, null},
                {NotificationType.PENDING_OFFLINE_TRANSACTION, pending, FragmentTransactionDetail.class, pending.getOrder().getCode()},
                {NotificationType.INVITE_A_FRIENDS_AND_FREE_COINS, null, FragmentMainTabHost.class, null},
        };
        for (Object[] push : pushes) {
            // A push reaches the app as the notification serialized to JSON by Gson in the
            // "notificationEvent" extra, with no intent data.
            Notification notification = new Notification();
            notification.setType((NotificationType) push[0]);
            notification.setPayload(push[1]);
            AppDriver app = opens(new Intent().putExtra("notificationEvent", new Gson().toJson(notification)), (Class<?>) push[2], (String) push[3]);
            // Some types need more than the class of the top fragment: a like also puts the
            // notifications host in place, a declined item opens the selling pager on its page at
            // index 2, and the invite push also shows the coins dialog.
            if (push[0] == NotificationType.USER_HAS_LIKED_YOUR_AD) {
                assertNotNull(app.fragment(FragmentNotificationsTabHost.class));
            } else if (push[0] == NotificationType.YOUR_ITEM_HAS_BEEN_DECLINED) {
                assertEquals(2, ((ViewPager) ((Fragment) top(app)).getView().findViewById(R.id.viewpager)).getCurrentItem());
            } else if (push[0] == NotificationType.INVITE_A_FRIENDS_AND_FREE_COINS) {
                assertNotNull(dialog(app, "how_get_coins"));
            }
        }

        // The password-reset link is checked as a guest, after the signed-in session used above is
        // replaced.
        SessionManager.getInstance().saveSession(null, null, new User());
        opens(new Intent().setData(Uri.parse(web + "/reset/abc")), FragmentResetPassword.class, null);
    }

    @Test
    public void theMailedVerificationLinkOpensTheAppAndConfirmsTheAddress() {
        AuthResponse user = TestBackend.signUp("hind");
        // Asking for verification makes the server mail the user; the last mail to their address
        // holds the link.
        ok(api.getUserService().verifyEmail());
        List<String> mails = TestBackend.backend().mailsTo(user.getUserProfile().getEmail());
        // The first run of non-space characters after "http" is taken as the link; assertTrue
        // fails if the mail has none.
        Matcher link = Pattern.compile("http\\S+").matcher(mails.get(mails.size() - 1));
        assertTrue(link.find());
        // A browsable VIEW intent for the link must resolve to the splash activity, so the
        // manifest claims these links for the app.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group())).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(ActivitySplash.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);

        // Opening the app with the link shows the confirmation dialog, and the profile fetched
        // while the app runs now has the address marked verified.
        AppDriver app = AppDriver.launch(new Intent().setData(view.getData()));
        assertNotNull(app.activity().getFragmentManager().findFragmentByTag("email_confirmed"));
        assertTrue(this.<User>ask(api.getUserService().getMyProfile()).isEmailIsVerified());
    }

    @Test
    public void aNewerVersionAsksForAnUpdateThenForARatingAtMostOnceInThreeDays() {
        TestBackend.signUp("zineb");
        // The server now publishes version 9.0.0, which the popup treats as an update that can be
        // put off, so the later button is visible.
        System.setProperty("backend.appVersion", "9.0.0");
        AppDriver app = AppDriver.launch();
        DialogFragment update = dialog(app, "update_popup");
        assertEquals(View.VISIBLE, update.getDialog().findViewById(R.id.laterButton).getVisibility());
        app.tap(update.getDialog().findViewById(R.id.updateButton));
        // Updating hands off to a URI with the market scheme, and the rating dialog is shown after
        // it.
        assertEquals("market", app.nextStartedActivity().getData().getScheme());
        assertNotNull(dialog(app, "rate_dialog"));

        // Put off, the same optional version is not offered again; a forced one has no later.
        assertNull(dialog(AppDriver.launch(), "update_popup"));
        // With 9.0.0 also as the minimum, the update is forced: later is hidden, the popup stays
        // open after update is tapped, and no rating dialog follows.
        System.setProperty("backend.minAppVersion", "9.0.0");
        app = AppDriver.launch();
        update = dialog(app, "update_popup");
        assertEquals(View.GONE, update.getDialog().findViewById(R.id.laterButton).getVisibility());
        app.tap(update.getDialog().findViewById(R.id.updateButton));
        assertTrue(update.getDialog().isShowing());
        assertNull(dialog(app, "rate_dialog"));
    }

    /**
     * Lets the device's frames run until the condition holds: a pending layout holds back what
     * the app's threads post to the main thread until the next frame.
     */
    private static void until(BooleanSupplier condition) {
        // Each poll advances the main looper by one 16 ms frame, then checks; false is mapped to
        // null, so await sees a result only once the condition holds.
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean() ? true : null;
        });
    }

    /** As TestBackend.ok, while the app runs. */
    @SuppressWarnings("unchecked")
    private <T> T ask(Observable request) {
        // A one-element array lets the anonymous callback hand the response back; until waits for
        // it to be set, so a request that succeeds with a null body would keep waiting.
        Object[] body = new Object[1];
        api.execute(request, null, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                body[0] = data;
            }
        });
        until(() -> body[0] != null);
        return (T) body[0];
    }

    /** Launches the app with a push or link: the screen on top is of that class and shows text. */
    private static AppDriver opens(Intent intent, Class<?> screen, String text) {
        AppDriver app = AppDriver.launch(intent);
        // The assertion messages name the link, or for a push its JSON, so a failing row can be
        // told apart.
        String link = intent.getData() != null ? intent.getDataString() : intent.getStringExtra("notificationEvent");
        assertEquals(link, screen, top(app).getClass());
        // A null text skips the text check; on failure the message lists every text the app shows.
        assertTrue(link + " shows " + app.texts(), text == null || app.shows(text));
        return app;
    }

    private static DialogFragment dialog(AppDriver app, String tag) {
        return (DialogFragment) app.activity().getFragmentManager().findFragmentByTag(tag);
    }

    private static Object top(AppDriver app) {
        // The top fragment comes from the fragmentation library's stack, which needs the launched
        // activity to be a SupportActivity.
        return ((SupportActivity) app.activity()).getTopFragment();
    }

    private static String badge(AppDriver app, int position) {
        // Reads the badge text of the tab at that position; the badge test compares it as a string
        // such as "4".
        return ((TextView) app.tab(position).findViewById(R.id.tabBadge)).getText().toString();
    }
}
