package com.obdafen.renrabex.ui.conversation.messages;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.GeoLocation;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageItem;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageTextItem;
import com.obdafen.renrabex.websocket.StompClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.closeSocket;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.awaitSocketOpen;
import static com.obdafen.renrabex.TestBackend.become;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The chat screen's presenter as the buyer of a seller's product, against the backend stand-in:
 * the seller answers from its own STOMP session.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesPresenterTest {
    private final ApiManager api = ApiManager.getInstance();
    private final List<String> calls = new ArrayList<>();
    /**
     * Holds every presenter made by open, including seller chats opened mid-test, so none keeps
     * listening after the test.
     */
    private final List<MessagesPresenter> opened = new ArrayList<>();
    private AuthResponse seller;
    private Product product;
    private MessagesPresenter presenter;

    @Before
    public void setUp() {
        TestBackend.backend();
        seller = TestBackend.signUp("karim");
        product = TestBackend.postProduct("Vélo rouge");
        TestBackend.signUp("sara");
        // Opened by product id, as the buyer has no conversation yet; the wait inside open covers
        // its creation.
        presenter = open(product.getBid(), null);
    }

    @After
    public void tearDown() {
        for (MessagesPresenter each : opened) {
            each.unsubscribeAll();
        }
        closeSocket();
    }

    /** Opens the chat as the screen does: by the product when it has no conversation id. */
    private MessagesPresenter open(String productId, String conversationId) {
        MessagesPresenter chat = new MessagesPresenter(view(MessagesPresenter.MessagesView.class, calls, null), new MessagesRepository());
        opened.add(chat);
        if (conversationId != null) {
            chat.setSearchQuery(conversationId);
        } else {
            chat.setCursor(productId);
        }
        chat.fetchMessages();
        // getConversation returns null until the fetch completes, and await polls until it is
        // non-null.
        await(chat::getConversation);
        return chat;
    }

    private MessageItem item(MessagesPresenter chat, int index) {
        return (MessageItem) chat.getMessageItems().get(index);
    }

    private List<Message> onServer() {
        // Reads the buyer's conversation, page 0 of 20, even while a seller chat is open on the
        // same conversation.
        return ok(api.getChatService().getConversationMessages(presenter.getConversationId(), 0, 20));
    }

    private List<Message> pending() {
        return LocalDataStore.getInstance().getTempMessagesForConversation(presenter.getConversation().getConversationId());
    }

    @Test
    public void anImageSentWhileTheSocketIsDownGoesOnceOnReconnect() throws Exception {
        presenter.connectChat();
        awaitSocketOpen();
        // Disconnects the underlying STOMP client directly, leaving the app's wrapper in place, so
        // the image below is sent while the socket is down; the test passes once it reaches the
        // server and the local store of unsent messages is empty again.
        StompClient.getInstance().getClient().disconnect();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

        presenter.sendImage(photo.getPath());
        await(() -> onServer().size() == 1 ? true : null);
        await(() -> pending().isEmpty() ? true : null);
    }

    @Test
    public void quickRepliesFollowTheRoleInTheConversation() {
        presenter.loadRoleActions();
        // The await helper keeps polling while the callback returns null, so this waits for the
        // first quick replies to load.
        await(() -> presenter.getQuickReplyItems().isEmpty() ? null : true);
        assertEquals("Is it still available?", ((MessageTextItem) presenter.getQuickReplyItems().get(0)).getText());

        become(seller);
        // The seller reaches the same conversation by id, which makes the seller's quick replies
        // apply.
        MessagesPresenter sellerChat = open(null, presenter.getConversationId());
        sellerChat.loadRoleActions();
        await(() -> sellerChat.getQuickReplyItems().isEmpty() ? null : true);
        assertEquals("Yes, it is still available.", ((MessageTextItem) sellerChat.getQuickReplyItems().get(0)).getText());
    }

    @Test
    public void mediaMessagesGoOutWithTheirUploadedFilesAndALocationWithItsPoint() throws Exception {
        presenter.connectChat();
        awaitSocketOpen();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        File note = File.createTempFile("note", ".m4a");
        Files.write(note.toPath(), new byte[]{4, 5, 6});

        presenter.sendImage(photo.getPath());
        // Each send is awaited before the next, so the three reach the server in a known order.
        await(() -> onServer().size() == 1 ? true : null);
        presenter.sendVoiceMessage(note.getPath(), 3000);
        await(() -> onServer().size() == 2 ? true : null);
        GeoLocation point = new GeoLocation();
        point.setLat(33.57);
        point.setLon(-7.59);
        presenter.sendLocation(point);
        await(() -> onServer().size() == 3 ? true : null);

        List<Message> messages = onServer();
        // The server lists newest first: index 0 is the location, 1 the voice note, 2 the image.
        assertEquals(AutoMessageType.LOCATION, messages.get(0).getType());
        assertEquals(33.57, messages.get(0).getLatitude(), 1e-9);
        // Uploaded files come back as URLs rather than the local paths given to the send calls.
        assertTrue(messages.get(1).getVoice_message().startsWith("http"));
        assertEquals(3000, messages.get(1).getAudioDuration());
        assertTrue(messages.get(2).getImage().endsWith(".jpg"));
        // The list keeps showing the local file.
        assertEquals(photo.getPath(), item(presenter, 2).getMessage().getImage());
    }

    @Test
    public void theSellerRepostsASoldItemFromTheChat() throws Exception {
        String conversationId = presenter.getConversationId();
        become(seller);
        // Marked sold as the seller before the seller's chat is opened, so the repost starts from
        // a sold product.
        ok(api.getProductService().markAsSold(product.getBid(), "OTHER", true));
        MessagesPresenter sellerChat = open(null, conversationId);
        sellerChat.connectChat();
        awaitSocketOpen();
        // Typed replies are dropped within half a second of the last send.
        Thread.sleep(600);

        sellerChat.sendTypedMessage(AutoMessageType.REPOST, "Remis en ligne");
        await(() -> calls.contains("refreshConversation") ? true : null);
        // The repost is checked both on the screen, which is told to refresh the conversation, and
        // on the product, which must return to PUBLISHED.
        await(() -> ((Product) ok(api.getProductService().getProductForEdit(product.getBid()))).getProductStatus() == AdStatus.PUBLISHED ? true : null);
    }
}
