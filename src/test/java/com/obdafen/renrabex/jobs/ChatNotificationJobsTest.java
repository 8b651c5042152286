/*
 * Robolectric tests that each create users, products, conversations or notifications through the
 * app's API services against the test backend, then launch the app with AppDriver and drive it by
 * tapping views, texts and dialog rows. Server answers are awaited on the main looper through
 * TestBackend.await. Live chat events come from STOMP sockets opened as a second user. Every test
 * signs up fresh users with unique names, so they can share one backend, and become switches the
 * session to the user who must act next.
 */
package com.obdafen.renrabex.jobs;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.obdafen.renrabex.TestBackend;
import com.renrabex.baseutility.recyclerview_utils.adapter.BasePagingAdapter;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.model.NotificationType;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.models.BadgeCount;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.adapter.items.AdItem;
import com.obdafen.renrabex.ui.complete_account.FragmentCompleteAccount;
import com.obdafen.renrabex.ui.notification.activity.FragmentActivity;
import com.obdafen.renrabex.ui.notification.adapter.NotificationAdapter;
import com.obdafen.renrabex.ui.notification.adapter.items.DateItem;
import com.obdafen.renrabex.ui.notification.adapter.items.NotificationItem;
import com.obdafen.renrabex.ui.notification.promotion.FragmentPromotions;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.conversation.chats.FragmentConversations;
import com.obdafen.renrabex.ui.conversation.messages.FragmentConversationMessages;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageLocation;
import com.obdafen.renrabex.ui.conversation.messages.views.ChatSendOptionsView;
import com.obdafen.renrabex.utils.voice_recorder.VoiceRecorder;
import com.obdafen.renrabex.websocket.StompClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.TestPayments;
import host.AppDriver;
import me.yokeyword.fragmentation.SupportActivity;
import host.AppStart;
import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static com.obdafen.renrabex.TestBackend.become;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.closeSocket;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.connectAs;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.send;
import static com.obdafen.renrabex.model.NotificationType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat and notification jobs, each from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatNotificationJobsTest {
    /**
     * Requests built here are sent through TestBackend.ok and carry the session of whichever user
     * become or signUp stored last.
     */
    private final ApiManager api = ApiManager.getInstance();

    @After
    public void tearDown() {
        // Runs after each test, also one that failed, closing the chat socket.
        closeSocket();
    }

    /** Taps what the latest dialog shows with that text, then waits. */
    private static AppDriver tapInDialog(AppDriver app, String text) {
        // Searches only the latest dialog's window, not the activity, for a view showing that
        // text.
        View view = AppDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("the dialog shows no " + text, view);
        // When the text view is not clickable, the loop moves to its parent and takes the parent's
        // last clickable child, or the parent itself if it has none. It repeats until it reaches a
        // clickable view.
        while (!view.isClickable()) {
            // A row's touch target may lie over its text as a sibling.
            ViewGroup parent = (ViewGroup) view.getParent();
            view = parent;
            for (int i = 0; i < parent.getChildCount(); i++) {
                view = parent.getChildAt(i).isClickable() ? parent.getChildAt(i) : view;
            }
        }
        return app.tap(view);
    }

    private static List<String> texts(Fragment fragment) {
        List<String> texts = new ArrayList<>();
        // Fills the list with the texts in the fragment's view tree, in the order AppStart.texts
        // visits them; the tests compare positions in it.
        AppStart.texts(fragment.getView(), texts);
        return texts;
    }

    /** The conversation tabs (all, selling, buying), as the tab host holds them. */
    private static List<Fragment> conversationTabs(AppDriver app) {
        List<Fragment> tabs = new ArrayList<>();
        // Keeps the order of app.fragments(); the tests rely on index 0, 1 and 2 being all,
        // selling and buying.
        for (Fragment fragment : app.fragments()) {
            if (fragment instanceof FragmentConversations) {
                tabs.add(fragment);
            }
        }
        return tabs;
    }

    /** Lets the app answer and draw until the screen meets the condition. */
    private static void until(AppDriver app, java.util.function.BooleanSupplier shown) {
        // Each poll first settles the app so pending answers and frames run. It yields true only
        // when the condition then holds, and null otherwise so await keeps polling until its time
        // limit.
        await(() -> app.settle() != null && shown.getAsBoolean() ? true : null);
    }

    private String text(AppDriver app, int id) {
        // Resolves labels through the running activity, so taps match the text the app actually
        // shows.
        return app.activity().getString(id);
    }

    /** Job 54: all, selling and buying lists; a live message moves its conversation up. */
    @Test
    public void conversationListsSplitBySideAndReorderLive() {
        // The first user sells the table; the second user then sells the lamp, and each writes to
        // the other, so each is buyer in one conversation and seller in the other.
        AuthResponse karim = TestBackend.signUp("karim");
        Product table = TestBackend.postProduct("Table " + System.nanoTime());
        AuthResponse sara = TestBackend.signUp("sara");
        Product lamp = TestBackend.postProduct("Lampe " + System.nanoTime());
        // Sent as the second user, whose session signUp kept.
        ok(api.getChatService().sendMessageToSellers("La table ?", Collections.singletonList(table.getBid())));
        become(karim);
        // Sent later, so for the first user the lamp's conversation is the newer one.
        ok(api.getChatService().sendMessageToSellers("La lampe ?", Collections.singletonList(lamp.getBid())));
        AppDriver app = AppDriver.launch();
        app.tap(app.tab(3));
        List<Fragment> tabs = conversationTabs(app);
        List<String> all = texts(tabs.get(0));
        // The indexOf >= 0 check makes sure the lamp is listed at all, so a missing title cannot
        // pass through a -1 index.
        assertTrue(all.indexOf(lamp.getTitle()) >= 0 && all.indexOf(lamp.getTitle()) < all.indexOf(table.getTitle()));
        // The selling tab must hold only the conversation about the first user's own product, the
        // buying tab only the other.
        app.tap(text(app, R.string.selling_messages));
        assertTrue(texts(tabs.get(1)).contains(table.getTitle()));
        assertFalse(texts(tabs.get(1)).contains(lamp.getTitle()));
        app.tap(text(app, R.string.buing_messages));
        assertTrue(texts(tabs.get(2)).contains(lamp.getTitle()));
        assertFalse(texts(tabs.get(2)).contains(table.getTitle()));

        app.tap(text(app, R.string.all_messages));
        // Index 1 is the table's conversation, since the assertion above showed the lamp's listed
        // first.
        Conversation aboutTable = ((List<Conversation>) ok(api.getChatService().getConversations(null, 0, 20))).get(1);
        ua.naiksoftware.stomp.client.StompClient saraSocket = connectAs(sara);
        // The second user writes about the table over the socket, not through the REST service, so
        // the change reaches the app live.
        send(saraSocket, "/app/chat.sendMessage", "{\"conversationId\":\"" + aboutTable.getId()
                + "\",\"type\":\"TEXT_MSG\",\"content\":\"Toujours là ?\"}");
        // Waits until the table's conversation has moved above the lamp's in the all tab.
        until(app, () -> texts(tabs.get(0)).indexOf(table.getTitle()) < texts(tabs.get(0)).indexOf(lamp.getTitle()));
        saraSocket.disconnect();
        // The new message's text shows in the list as well.
        assertTrue(texts(tabs.get(0)).contains("Toujours là ?"));
    }

    /** Job 55: mark all read from the menu, then delete a selected conversation. */
    @Test
    public void readAllThenDeleteSelected() {
        AuthResponse karim = TestBackend.signUp("karim");
        Product table = TestBackend.postProduct("Table " + System.nanoTime());
        Product chair = TestBackend.postProduct("Chaise " + System.nanoTime());
        TestBackend.signUp("sara");
        // One message to both products; the later count of one conversation left after a deletion
        // relies on this opening one conversation per product.
        ok(api.getChatService().sendMessageToSellers("Prix ?", java.util.Arrays.asList(table.getBid(), chair.getBid())));
        become(karim);
        AppDriver app = AppDriver.launch();
        app.tap(app.tab(3));
        app.tap(R.id.menu);
        tapInDialog(app, text(app, R.string.mark_all_as_seen));
        // Polls the server, since marking everything read is sent as a request whose answer comes
        // later.
        await(() -> ((List<Conversation>) ok(api.getChatService().getConversations(null, 0, 20))).stream()
                .allMatch(c -> c.getUnreadMessages() == 0) ? true : null);

        app.tap(R.id.menu);
        // After choosing delete, the first checkbox found in the all tab selects a conversation,
        // and R.id.button confirms.
        tapInDialog(app, text(app, R.string.delete));
        Fragment all = conversationTabs(app).get(0);
        app.tap(all.getView().findViewById(R.id.checked));
        app.tap(R.id.button);
        // The server and the list both keep exactly one of the two conversations.
        List<Conversation> left = ok(api.getChatService().getConversations(null, 0, 20));
        assertEquals(1, left.size());
        assertEquals(1, texts(all).stream().filter(t -> t.equals(table.getTitle()) || t.equals(chair.getTitle())).count());
    }

    /** Job 56: search messages from the conversations tab and open the match. */
    @Test
    public void searchMessagesOpensTheConversation() {
        TestBackend.signUp("karim");
        Product bike = TestBackend.postProduct("Vélo " + System.nanoTime());
        TestBackend.signUp("sara");
        ok(api.getChatService().sendMessageToSellers("Le vélo est-il révisé ?", Collections.singletonList(bike.getBid())));
        AppDriver app = AppDriver.launch();
        app.tap(app.tab(3));
        app.tap(R.id.search);
        ((EditText) app.activity().findViewById(R.id.editSearch)).setText("révisé");
        app.settle();
        app.tap("Le vélo est-il révisé ?");
        assertNotNull(app.fragment(FragmentConversationMessages.class));
        // The opened screen shows the product that the message was about.
        assertTrue(app.shows(bike.getTitle()));
    }

    /** Types into the chat's field as a user does, the field's own animations running meanwhile. */
    private static void type(AppDriver app, View chat, String text) {
        ((EditText) chat.findViewById(R.id.editText)).setText(text);
        // The settle lets the app react to the new text before the next tap.
        app.settle();
    }

    /** Opens the seller's chat about its product, where the buyer wrote first. */
    private AppDriver openChatAsSeller(AuthResponse seller, String firstMessage) {
        become(seller);
        AppDriver app = AppDriver.launch();
        app.tap(app.tab(3));
        // Taps the row showing the buyer's first message in the conversation list, which opens
        // that chat.
        return app.tap(firstMessage);
    }

    /**
     * Job 57: a quick reply, a text, a photo from the device's gallery, a voice note, a location;
     * the buyer's read receipt; a text typed while the socket is down goes once it is back.
     */
    @Test
    public void chatWithEachKindOfMessage() throws Exception {
        AuthResponse karim = TestBackend.signUp("karim");
        Product bike = TestBackend.postProduct("Vélo " + System.nanoTime());
        AuthResponse sara = TestBackend.signUp("sara");
        ok(api.getChatService().sendMessageToSellers("Toujours dispo ?", Collections.singletonList(bike.getBid())));
        // The device's gallery holds a photo.
        ContentValues picture = new ContentValues();
        // Inserts an image into the MediaStore and writes a few bytes to it, so the chat's gallery
        // strip has one item.
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "velo.jpg");
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (OutputStream out = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        AppDriver app = openChatAsSeller(karim, "Toujours dispo ?");
        View chat = app.fragment(FragmentConversationMessages.class).getView();
        View send = chat.findViewById(R.id.chatOptionsView).findViewById(R.id.button);
        // Kept for checking the server's message list later.
        String conversation = app.fragment(FragmentConversationMessages.class).getConversationId();
        // Quick replies are dropped within half a second of the chat's opening.
        Thread.sleep(600);
        app.tap("Yes, it is still available.");
        type(app, chat, "Je suis à Maarif");
        app.tap(send);
        app.tap(R.id.photoButton);
        ViewGroup gallery = chat.findViewById(R.id.bottomGallery).findViewById(R.id.recyclerView);
        // Selects the first gallery item, then sends it with that item's own send button.
        app.tap(gallery.getChildAt(0).findViewById(R.id.image));
        app.tap(gallery.getChildAt(0).findViewById(R.id.sendButton));
        // Holding the microphone records; the host's MediaRecorder writes no sound, the device's does.
        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Reflection reaches the view's private recorder, so bytes can be written into the file it
        // records to before the upload.
        Field recorder = ChatSendOptionsView.class.getDeclaredField("audioRecorder");
        recorder.setAccessible(true);
        Files.write(((VoiceRecorder) recorder.get(chat.findViewById(R.id.chatOptionsView))).getOutputFile().toPath(), new byte[]{4, 5, 6});
        // Holds the press for three seconds of looper time; the ACTION_UP event time of 3000
        // matches that hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        send.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 1, 1, 0));
        app.settle();
        // The action button's dialog offers the location share, and the next dialog's button sends
        // it.
        app.tap(R.id.actionButton);
        tapInDialog(app, text(app, R.string.share_location));
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button));

        // Six messages is the buyer's first one plus the five sent here; the service lists them
        // newest first.
        List<Message> sent = await(() -> {
            List<Message> messages = ok(api.getChatService().getConversationMessages(conversation, 0, 20));
            return messages.size() == 6 ? messages : null;
        });
        assertEquals(Arrays.asList(AutoMessageType.LOCATION, AutoMessageType.VOICE_MESSAGE, AutoMessageType.IMAGE,
                AutoMessageType.TEXT_MSG, AutoMessageType.TEXT_MSG, AutoMessageType.TEXT_MSG),
                sent.stream().map(Message::getType).collect(Collectors.toList()));
        // Index 3 is the typed text and index 4 the quick reply, counting from the newest, the
        // location.
        assertEquals("Je suis à Maarif", sent.get(3).getContent());
        assertEquals("Yes, it is still available.", sent.get(4).getContent());
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Adapter position 0 holds the newest message, so the location is there.
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof ViewHolderMessageLocation);

        // The buyer reads the chat: the newest own message shows it.
        ua.naiksoftware.stomp.client.StompClient saraSocket = connectAs(sara);
        // The read event carries the conversation id in both fields.
        send(saraSocket, "/app/chat.readConversation", "{\"conversationId\":\"" + conversation + "\",\"id\":\"" + conversation + "\"}");
        // Polls until the read indicator on the newest own message shows.
        until(app, () -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.avatarReadStatus).getVisibility() == View.VISIBLE);
        saraSocket.disconnect();

        // The connection drops: the text waits, then goes once the socket is back.
        StompClient.getInstance().getClient().disconnect();
        type(app, chat, "Vous êtes là ?");
        app.tap(send);
        // The newest message on the server must become this text, once the socket is back.
        await(() -> ((List<Message>) ok(api.getChatService().getConversationMessages(conversation, 0, 20))).get(0).getContent().equals("Vous êtes là ?") ? true : null);
        assertTrue(app.shows("Vous êtes là ?"));
    }

    /** Job 58: the seller reports the buyer's message; the stand-in takes it out of the chat. */
    @Test
    public void reportAMessage() {
        AuthResponse karim = TestBackend.signUp("karim");
        Product bike = TestBackend.postProduct("Vélo " + System.nanoTime());
        TestBackend.signUp("sara");
        ok(api.getChatService().sendMessageToSellers("Payez d'abord par virement", Collections.singletonList(bike.getBid())));
        AppDriver app = openChatAsSeller(karim, "Payez d'abord par virement");
        String conversation = app.fragment(FragmentConversationMessages.class).getConversationId();
        RecyclerView list = app.fragment(FragmentConversationMessages.class).getView().findViewById(R.id.recyclerView);
        // A long click on the newest message opens the message's dialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.messageLayout).performLongClick();
        app.settle();
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.report));
        // The second tap hits the report button of the dialog the first tap opened.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.report));
        // After the report, the server lists no messages in that chat.
        assertTrue(((List<?>) ok(api.getChatService().getConversationMessages(conversation, 0, 20))).isEmpty());
    }

    /** Job 59: block the buyer from the chat, unblock there; blocked again, the list in the settings unblocks. */
    @Test
    public void blockUnblockAndTheBlockedList() {
        AuthResponse karim = TestBackend.signUp("karim");
        Product bike = TestBackend.postProduct("Vélo " + System.nanoTime());
        AuthResponse sara = TestBackend.signUp("sara");
        ok(api.getChatService().sendMessageToSellers("Bonjour", Collections.singletonList(bike.getBid())));
        AppDriver app = openChatAsSeller(karim, "Bonjour");
        // The banner that shows while the other user is blocked.
        View blocked = app.fragment(FragmentConversationMessages.class).getView().findViewById(R.id.youBlockedView);
        app.tap(R.id.menu);
        tapInDialog(app, text(app, R.string.block_user));
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.block));
        assertEquals(View.VISIBLE, blocked.getVisibility());
        // The server's blocked list must start with the buyer.
        assertEquals(sara.getUserProfile().getId(), ((List<User>) ok(api.getChatService().getBlockedUsers(0, 20))).get(0).getId());
        app.tap(R.id.unblock);
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.unblock));
        // Unblocking from the chat hides the banner and empties the server's list.
        assertEquals(View.GONE, blocked.getVisibility());
        assertTrue(((List<?>) ok(api.getChatService().getBlockedUsers(0, 20))).isEmpty());

        app.tap(R.id.menu);
        tapInDialog(app, text(app, R.string.block_user));
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.block));
        // Leaves the chat, then reaches the blocked-users list through the profile tab's settings.
        app.tap(R.id.back_button);
        app.tap(app.tab(4)).tap(R.id.settings_btn).tap(text(app, R.string.profile_blocked_users));
        assertTrue(app.shows(sara.getUserProfile().getUsername()));
        // Taps the row's unblock label by its literal text.
        app.tap("Débloquer");
        assertFalse(app.shows(sara.getUserProfile().getUsername()));
        assertTrue(((List<?>) ok(api.getChatService().getBlockedUsers(0, 20))).isEmpty());
    }

    /** The screen on top after tapping view. */
    private static String opens(AppDriver app, View view) {
        app.tap(view);
        // Records the simple name of the top fragment's class, then goes back and settles so the
        // next card is tapped from the same list.
        String top = ((SupportActivity) app.activity()).getTopFragment().getClass().getSimpleName();
        app.activity().onBackPressed();
        app.settle();
        return top;
    }

    /**
     * Job 60: each kind of activity the stand-in sends shows its own card, and each card opens
     * what its view holder says.
     */
    @Test
    public void activityNotificationsEachOpenTheirScreen() {
        AuthResponse karim = TestBackend.signUp("karim");
        Filter alert = new Filter();
        alert.setKeyword("velo");
        // A search alert for the first user on the keyword "velo".
        ok(api.getSearchAlertService().createAlert(karim.getUserProfile().getId(), alert));
        Product chair = TestBackend.postProduct("Chaise " + System.nanoTime());
        Product lamp = TestBackend.postProduct("Lampe " + System.nanoTime());
        for (int i = 0; i < 15; i++) {
            // These titles carry no nanoTime, since no check looks them up by title.
            TestBackend.postProduct("Tabouret " + i);
        }
        AuthResponse sami = TestBackend.signUp("sami");
        Product bike = TestBackend.postProduct("Vélo de course " + System.nanoTime());
        Product helmet = TestBackend.postProduct("Casque " + System.nanoTime());
        // The second user likes the first user's chair.
        ok(api.getProductService().addFavorite(chair.getBid()));
        for (int i = 0; i < 3; i++) {
            // Three fresh users report the lamp; each signUp switches the session to the reporter.
            TestBackend.signUp("reporter");
            ok(api.getProductService().reportProduct(lamp.getBid(), "spam", null));
        }
        become(karim);
        ok(api.getProductService().addFavorite(bike.getBid()));
        ok(api.getProductService().addFavorite(helmet.getBid()));
        become(sami);
        // The seller republishes the helmet at a lower price and marks the bike sold; the first
        // user likes both items.
        helmet.setPrice(500);
        ok(api.getProductService().publishProduct(helmet));
        ok(api.getProductService().markAsSold(bike.getBid(), null, false));
        become(karim);
        // Coins are credited straight into the backend's data, so the boost can be paid from the
        // wallet.
        TestPayments.creditCoins(TestBackend.backend(), karim.getUserProfile().getId(), 1000);
        List<Vas> boosts = ok(api.getPaymentService().getPlans(PurchaseType.VAS));
        ok(api.getPaymentService().applyVas(boosts.get(0).getId(), chair.getBid(), null));
        List<Coin> coins = ok(api.getPaymentService().getPlans(PurchaseType.COIN));
        // A payment code is generated for the first coin plan, and TestPayments settles it and
        // delivers the plan.
        Transaction payment = ok(api.getPaymentService().generateWafaCashCode(coins.get(0).getId(), null, null));
        TestPayments.settleTransaction(TestBackend.backend(), payment.getId());
        Store store = new Store();
        store.setName("Chez Karim");
        ok(api.getStoreService().startTrial(store));

        AppDriver app = AppDriver.launch();
        app.tap(app.tab(1));
        RecyclerView list = app.fragment(FragmentActivity.class).getView().findViewById(R.id.recyclerView);
        // The RecyclerView's adapter is a paging wrapper; the notification adapter inside it holds
        // the items.
        NotificationAdapter cards = (NotificationAdapter) ((BasePagingAdapter) list.getAdapter()).getWrappedAdapter();
        Map<NotificationType, String> opened = new EnumMap<>(NotificationType.class);
        for (int i = 0; i < cards.getItemCount(); i++) {
            // Scrolling and settling binds the row, since findViewHolderForAdapterPosition gives
            // null for positions not laid out.
            list.scrollToPosition(i);
            app.settle();
            // Date rows are skipped even though the type check alone would let them through as
            // NotificationItem.
            if (cards.getItems().get(i) instanceof NotificationItem && !(cards.getItems().get(i) instanceof DateItem)) {
                NotificationType type = ((NotificationItem) cards.getItems().get(i)).getNotification().getType();
                // put overwrites, so each type keeps the screen opened by its last card.
                opened.put(type, opens(app, list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.view)));
            }
        }
        Map<NotificationType, String> expected = new EnumMap<>(NotificationType.class);
        expected.put(WELCOME_TO_RENRABEX, "FragmentPhotoChooserTabHost");
        expected.put(YOUR_ITEM_IS_LIVE, "FragmentProductProfile");
        expected.put(NEW_RESULTS_FOR_YOUR_ALERTS, "FragmentFilteredProducts");
        expected.put(USER_HAS_LIKED_YOUR_AD, "FragmentUserProfile");
        expected.put(ITEM_YOU_LIKE_HAS_LOWERED_PRICE, "FragmentProductProfile");
        expected.put(ITEM_YOU_VE_SHOWN_INTEREST_IN_HAS_BEEN_SOLD, "FragmentPopupSimillars");
        expected.put(YOUR_ITEM_HAS_BEEN_DECLINED, "FragmentPhotoChooserTabHost");
        // A store's limited card opens its own profile.
        expected.put(YOUR_ITEM_HAS_BEEN_LIMITED, "FragmentUserProfile");
        expected.put(USER_BOUGHT_VAS, "FragmentProductInsights");
        expected.put(USER_TOPPED_UP_WALLET_WITH_COINS, "FragmentMyWallet");
        expected.put(USER_BECAME_A_STORE, "FragmentUserProfile");
        // EnumMap equality needs every expected type to appear with that screen, and no other
        // type.
        assertEquals(expected, opened);
    }

    /** Job 61: the promotions tab shows the new user's reminder; its card opens account verification. */
    @Test
    public void promotionsOpenAccountVerification() {
        TestBackend.signUp("yasmine");
        AppDriver app = AppDriver.launch();
        app.tap(app.tab(1));
        app.tap(text(app, R.string.promotions));
        RecyclerView list = app.fragment(FragmentPromotions.class).getView().findViewById(R.id.recyclerView);
        // Taps the card at adapter position 1 in the promotions list.
        app.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view));
        assertTrue(((SupportActivity) app.activity()).getTopFragment() instanceof FragmentCompleteAccount);
    }

    /**
     * Job 62: mark all read from the notifications menu; no badge is left, and every card of a
     * list long enough to hold an ad slot shows as read.
     */
    @Test
    public void markAllNotificationsRead() {
        TestBackend.signUp("nadia");
        for (int i = 0; i < 5; i++) {
            TestBackend.postProduct("Tapis " + i);
        }
        AppDriver app = AppDriver.launch();
        app.tap(app.tab(1));
        // The filter button opens the menu dialog that holds mark all as seen.
        app.tap(R.id.filter);
        tapInDialog(app, text(app, R.string.mark_all_as_seen));
        BadgeCount badges = ok(api.getNotificationService().getBadgeCounts());
        // The server's activity and promotion badge counts must add up to zero.
        assertEquals(0, badges.getNotificationsActivity() + badges.getNotificationsPromotion());
        assertEquals(View.GONE, app.tab(1).findViewById(R.id.tabBadge).getVisibility());
        RecyclerView list = app.fragment(FragmentActivity.class).getView().findViewById(R.id.recyclerView);
        NotificationAdapter cards = (NotificationAdapter) ((BasePagingAdapter) list.getAdapter()).getWrappedAdapter();
        // The list must include at least one ad slot, so ads sit among the rows checked below.
        assertTrue(cards.getItems().stream().anyMatch(item -> item instanceof AdItem));
        int read = 0;
        for (int i = 0; i < cards.getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle();
            ImageView dot = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.isReadIcon);
            // Rows without a read icon, such as ads, are skipped, so only notification cards are
            // counted.
            if (dot != null) {
                // Robolectric's shadow tells which drawable resource the icon was created from.
                assertEquals(R.drawable.notification_readed, shadowOf(dot.getDrawable()).getCreatedFromResId());
                read++;
            }
        }
        // Six fits one welcome card plus one card for each of the five posted products.
        assertEquals(6, read);
    }
}
