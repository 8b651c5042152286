/*
 * Drives a chat screen. It keeps the message list newest-first at index 0, sends and receives chat
 * messages over a shared STOMP client, uploads image and voice files before sending them, and
 * plays voice messages. Own outgoing messages go into local pending storage when added to the list
 * and leave it on send success or when the server echoes them back, so pending ones can be resent
 * on reconnect or refresh. Repository requests report back through the MessagesCallback methods,
 * and their subscriptions are collected in the inherited subscriptions. connectChat must run
 * before any send or markAllRead, since those dereference chatClient, and a conversation must be
 * loaded before most other calls.
 */
package com.obdafen.renrabex.ui.conversation.messages;

import android.content.res.Resources;

import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.Alignment;
import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.model.MediaType;
import com.obdafen.renrabex.model.MessageStatus;
import com.obdafen.renrabex.websocket.MessageListener;
import com.obdafen.renrabex.websocket.OpenListener;
import com.obdafen.renrabex.websocket.SendCallback;
import com.obdafen.renrabex.websocket.StompClient;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.audio.AudioPlayer;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.GeoLocation;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.QuickReply;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageItem;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageTextItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductStateItem;
import com.google.gson.Gson;

import ua.naiksoftware.stomp.client.StompMessage;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ma.renrabex.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagesPresenter extends BasePresenter implements MessagesRepository.MessagesCallback {
    /**
     * Spacing between product grid cells: 11 density-independent pixels turned into physical
     * pixels with the system display density, so a density of 3.0 gives 33 px. The cast truncates
     * any fraction.
     */
    public int cellSpacing = (int) (11 * Resources.getSystem().getDisplayMetrics().density);
    /**
     * Column count for the product grid. It is used with cellSpacing in showProducts to size each
     * cell.
     */
    public int columnCount = 3;
    /**
     * Index in messageItems of the voice message that was last started, or -1 when none is.
     * playVoiceMessage compares it with the tapped index to decide whether to build a new player.
     */
    private int playingPosition = -1;
    /**
     * Time of the last throttled send. It is set at construction, so a throttled send within 500
     * ms of creating the presenter is dropped.
     */
    private Date lastSendTime;
    /**
     * Paging cursor passed to getConversation. While it is null, scheduleOfflineCheck may show the
     * offline notice.
     */
    private String cursor;
    private String searchQuery;
    private Conversation conversation;
    private List<Item> productItems = new ArrayList<>();
    private List<Item> quickReplyItems = new ArrayList<>();

    /**
     * Chat items ordered newest first: appendMessage inserts at index 0 and the greeting is
     * appended at the end. Many methods cast every entry to MessageItem, so nothing else may be
     * stored here.
     */
    private List<Item> messageItems = new ArrayList<>();
    private MessagesRepository requests;
    private StompClient chatClient;

    private AudioPlayer voicePlayer;
    /**
     * Runs on every connection open of the chat client. It resends anything left in pending
     * storage and then marks the conversation read. A failure in the resend is swallowed so that
     * marking read still happens.
     */
    private OpenListener reconnectHandler = () -> {
        resendPendingAndMarkRead();
    };
    private MessageListener newMessageHandler = event -> {
        onTopicMessage(event);
    };
    /**
     * Handles conversation events from the client. When the payload's conversation id matches the
     * open one, every message in it is marked read.
     */
    private MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(StompMessage event) {
            if (MessagesPresenter.this.conversation == null) {
            } else {
                if (new Gson().fromJson(event.getPayload(), Conversation.class).getId().equals(MessagesPresenter.this.conversation.getId())) {
                    markMessagesRead();
                }
                DebugLog.log("topicEventListenerConversationsRead", event.getPayload());
            }
        }
    };

    private MessagesView messagesView;

    /**
     * lastSendTime starts at the construction time, so throttled sends measure their 500 ms gap
     * from here until the first throttled send succeeds.
     */
    MessagesPresenter(MessagesView view, MessagesRepository requests) {
        super(view);
        this.lastSendTime = new Date();
        this.messagesView = view;
        this.requests = requests;
    }

    private void fetchProduct() {
        // Starts a repost request for the current product's bid. Its result arrives through the
        // repository callbacks.
        subscriptions.add(requests.repostConversation(conversation.getProduct().getBid(), this));
    }

    /**
     * Sets every message, the partner's included, to READ and clears each read flag. refreshItems
     * then sets the flag again on the newest own READ message only.
     */
    private void markMessagesRead() {
        int count = 0;
        while (true) {
            if (count >= messageItems.size()) {
                break;
            }
            MessageItem item = (MessageItem) messageItems.get(count);
            item.getMessage().setStatus(MessageStatus.READ);
            item.setRead(false);
            count++;
        }
        refreshItems();
    }

    /**
     * Resets the first playing item found: it clears playback progress and the loading state,
     * tells the view to rebuild that row's loading view, and releases the player. It returns after
     * that item, so at most one item is reset per call. playingPosition is left unchanged.
     */
    private void stopVoicePlayback() {
        MessageItem item;
        for (int i = 0; i < this.messageItems.size(); i++) {
            if (this.messageItems.get(i) instanceof MessageItem) {
                item = (MessageItem) this.messageItems.get(i);
                if (item.isPlaying()) {
                    item.setPlaying(false);
                    item.setPlayedSeconds(0);
                    item.setPlaybackPosition(0);
                    item.setLoading(false);
                    this.messagesView.initLoadingView(indexOf(this.messageItems, item));
                    if (this.voicePlayer != null) {
                        this.voicePlayer.release();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Recomputes per-item display state after the list changes. Date separators must come first
     * because computeBubblePosition reads isShowDate.
     */
    private void refreshItems() {
        updateDateSeparators();
        boolean lastReadOwn = false;
        boolean lastSentOwn = false;
        // The scan runs from newest to oldest, so each flag lands on one message only. The read
        // tick goes on the newest own message whose status is READ, and the sent tick on the
        // newest own message whose status is SENT.
        for (int i = 0; i < messageItems.size(); i++) {
            MessageItem item2 = (MessageItem) messageItems.get(i);
            item2.setPosition(computeBubblePosition(i, messageItems));
            item2.setShowAvatar(isLastFromPartner(i, messageItems));
            item2.setRead(false);
            item2.setSent(false);
            if (item2.getMessage().getUserId() != null && item2.getMessage().getUserId().equals(SessionManager.getInstance().getUser().getId()) && item2.getMessage().getStatus() == MessageStatus.READ && !lastReadOwn) {
                lastReadOwn = true;
                item2.setRead(true);
            }
            if (item2.getMessage().getUserId() != null && item2.getMessage().getUserId().equals(SessionManager.getInstance().getUser().getId()) && item2.getMessage().getStatus() == MessageStatus.SENT && !lastSentOwn) {
                lastSentOwn = true;
                item2.setSent(true);
            }
        }
        messagesView.refreshList();
    }

    // Shows a date header where a message is at least 30 minutes older than the last one with a header.
    private void updateDateSeparators() {
        long minutes;
        int previous;
        String last = null;
        int index = 0;
        // Walking newest to oldest, last is the date of the newest message and then of the last
        // message that crossed a gap. With items at 12:00, 11:40 and 11:20, index 1 gives a 20
        // minute gap and nothing changes. Index 2 gives 40 minutes, so last becomes 11:20 and item
        // 1, the newer neighbour, gets the header. Flags are only ever set here, never cleared.
        while (index < this.messageItems.size()) {
            MessageItem item = (MessageItem) this.messageItems.get(index);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (last == null) {
                last = item.getMessage().getCreationDate();
            }
            // Both dates are parsed as UTC with the ISO pattern. Index 0 always compares with
            // itself and gives 0, and a parse failure also counts as no gap.
            try {
                minutes = (simpleDateFormat.parse(last).getTime() - simpleDateFormat.parse(item.getMessage().getCreationDate()).getTime()) / 1000 / 60;
            } catch (ParseException e) {
                minutes = 0;
                e.printStackTrace();
            }
            if (minutes >= 30) {
                last = item.getMessage().getCreationDate();
                // The header is put on the item just before the gap (index - 1), not on the older
                // item that produced the gap. At index 0 the item itself would be used.
                if (index != 0) {
                    previous = index - 1;
                    if (previous < 0) {
                        index++;
                        continue;
                    }
                    item = (MessageItem) this.messageItems.get(previous);
                }
                item.setShowDate(true);
            }
            index++;
        }
    }

    private void sendPendingMessages() {
        // Reads the pending own messages stored for this conversation by appendMessage and sends
        // each one again.
        ArrayList<Message> messages = LocalDataStore.getInstance().getTempMessagesForConversation(conversation.getConversationId());
        DebugLog.log("send temp mess", messages.size());
        for (int i = 0; i < messages.size(); i++) {
            // Images and voice messages go back through the upload path from their local path, as
            // new messages that take the old ones' place in pending storage. Any other type is sent
            // directly without adding a list item.
            if (messages.get(i).getType() == AutoMessageType.IMAGE) {
                // The stored copy is removed first because sendImage or sendVoiceMessage builds a
                // fresh message with a new tag and adds that one to pending storage and to the
                // list.
                LocalDataStore.getInstance().removeTempMessage(messages.get(i));
                sendImage(messages.get(i).getImage());
            } else if (messages.get(i).getType() == AutoMessageType.VOICE_MESSAGE) {
                LocalDataStore.getInstance().removeTempMessage(messages.get(i));
                sendVoiceMessage(messages.get(i).getVoice_message(), messages.get(i).getAudioDuration());
            } else {
                // Text, location and action messages keep their original tag, so the server echo
                // can still match the item already in the list. insert is false so no second item
                // is added.
                sendMessage(messages.get(i), false);
            }
        }
    }

    private void resendPendingAndMarkRead() {
        try {
            sendPendingMessages();
        } catch (Exception ignore) {
        }
        markAllRead();
    }

    private void onSyncDone() {
        messagesView.refreshPlans();
    }

    private void showOfflineNotice() {
        // The notice is shown only if local storage has no record of visiting this conversation.
        // This needs conversation to be loaded.
        if (!LocalDataStore.getInstance().hasVisitedConversation(getConversation().getId())) {
            messagesView.showOffline();
        }
    }

    /**
     * Builds an outgoing message from the current user to the partner. The tag is the current
     * epoch time in whole seconds, for example "1700000000", and onTopicMessage uses it to match
     * the server echo to this item. Messages built within the same second share a tag. Only the
     * fields for the given type are filled in, and location must be non-null for LOCATION.
     */
    private Message buildMessage(AutoMessageType type, String textContent, String voiceUrl, String imageUrl, long audioDuration, GeoLocation location) {
        Message message = new Message();
        message.setType(type);
        message.setTag("" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        message.setUserId(SessionManager.getInstance().getUser().getId());
        message.setToUserId(conversation.getPartner().getId());
        message.setConversationId(conversation.getConversationId());
        // The creation date is formatted with the formatter's default time zone.
        message.setCreationDate(new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale.ENGLISH).format(new Date()));
        if (type == AutoMessageType.TEXT_MSG) {
            message.setContent(textContent);
        } else if (type == AutoMessageType.IMAGE) {
            message.setImage(imageUrl);
        } else if (type == AutoMessageType.VOICE_MESSAGE) {
            message.setVoice_message(voiceUrl);
            message.setAudioDuration(audioDuration);
        } else if (type == AutoMessageType.LOCATION) {
            message.setLatitude(location.getLat());
            message.setLongitude(location.getLon());
        } else if (type == AutoMessageType.REPOST || type == AutoMessageType.MARK_AS_SOLD || type == AutoMessageType.LATER) {
            message.setContent(textContent);
        }
        return message;
    }

    /**
     * Scans from index 0, so it returns the newest item of the type, or null. Upload callbacks
     * compare this item's local path with the reported id, so a callback for an older upload of
     * the same type finds no match and is ignored.
     */
    private MessageItem findFirstItemOfType(AutoMessageType type) {
        int i = 0;
        while (i < this.messageItems.size()) {
            MessageItem item = (MessageItem) this.messageItems.get(i);
            if (item.getMessage().getType() != type) {
                i++;
            } else {
                return item;
            }
        }
        return null;
    }

    /**
     * Inserts the message as the newest item and recomputes the list state. A missing creation
     * date is filled with the current time. A null user id counts as the current user's.
     */
    private void appendMessage(Message message) {
        MessageItem item = new MessageItem();
        if (message.getCreationDate() == null) {
            message.setCreationDate(new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale.ENGLISH).format(new Date()));
        }
        if (message.getUserId() == null) {
            item.setFromMe(true);
        } else {
            item.setFromMe(message.getUserId().equals(SessionManager.getInstance().getUser().getId()));
        }
        item.setUploaded(false);
        item.setSent(true);
        item.setMessage(message);
        // Every item, own or not, carries the partner as its user. The avatar logic in
        // isLastFromPartner decides where it is actually shown.
        item.setUser(conversation.getPartner());
        this.messageItems.add(0, item);
        refreshItems();
        // An own message stays in local pending storage until the send callback or the server echo
        // removes it. sendPendingMessages resends whatever is left.
        if (item.isFromMe()) {
            LocalDataStore.getInstance().addTempMessage(message);
        }
    }

    /**
     * Sends a copy with only the listed fields. The image and voice fields come from the uploaded
     * URLs, not from the local paths kept in the original for display. On success the original
     * leaves pending storage and analytics records a product message. Errors do nothing, so the
     * message stays pending for the next resend. insert adds the original to the list after the
     * send is queued.
     */
    private void sendMessage(final Message message, boolean insert) {
        Message msgDto = new Message();
        msgDto.setType(message.getType());
        msgDto.setTag(message.getTag());
        msgDto.setUserId(message.getUserId());
        msgDto.setToUserId(message.getToUserId());
        msgDto.setConversationId(message.getConversationId());
        msgDto.setContent(message.getContent());
        msgDto.setImage(message.getImageUrlToSend());
        msgDto.setVoice_message(message.getVoice_messageUrlToSend());
        msgDto.setAudioDuration(message.getAudioDuration());
        msgDto.setLatitude(message.getLatitude());
        msgDto.setLongitude(message.getLongitude());
        // Requires connectChat to have set chatClient.
        chatClient.sendMessage(new Gson().toJson(msgDto), "/app/chat.sendMessage", new SendCallback() {
            @Override
            public void onSuccess() {
                LocalDataStore.getInstance().removeTempMessage(message);
                AnalyticsTracker.getInstance().trackProductMessage(conversation.getProduct());
            }

            @Override
            public void onError() {
            }
        });
        if (insert) {
            appendMessage(message);
        }
    }

    /**
     * Handles a message pushed on the chat topic. It first drops any matching pending copy.
     */
    private void onTopicMessage(StompMessage event) {
        if (this.conversation == null) {
        } else {
            Message message = new Gson().fromJson(event.getPayload(), Message.class);
            LocalDataStore.getInstance().removeTempMessage(message);
            String userId = message.getUserId();
            // Assumes every payload carries a user id, since equals is called on it directly.
            boolean messageSentFromMe = userId.equals(SessionManager.getInstance().getUser().getId());
            if (message.getConversation().getId().equals(this.conversation.getId())) {
                int i = 0;
                while (true) {
                    if (i >= this.messageItems.size()) {
                        break;
                    }
                    MessageItem item = (MessageItem) this.messageItems.get(i);
                    // An item is updated only for the current user's own message, and only when
                    // both tags are present and equal. It then takes the server id and status, and
                    // the scan stops at the first match.
                    if (message.getTag() == null || item.getMessage().getTag() == null || !item.getMessage().getTag().equals(message.getTag()) || !messageSentFromMe) {
                        i++;
                    } else {
                        item.getMessage().setId(message.getId());
                        item.getMessage().setStatus(message.getStatus());
                        refreshItems();
                        break;
                    }
                }
                // Partner messages in this conversation are added as new items, and the
                // conversation is marked read at once because it is open.
                if (!messageSentFromMe) {
                    appendMessage(message);
                    markAllRead();
                }
            }
            // This runs for messages from any conversation. The current user's own repost makes
            // the view reload the conversation, and everything else goes to showMessage.
            if (message.getType() == AutoMessageType.REPOST && message.getUserId().equals(SessionManager.getInstance().getUser().getId())) {
                this.messagesView.refreshConversation(this.conversation);
            } else {
                this.messagesView.showMessage(message);
            }
        }
    }

    /**
     * True when the message at position is from the partner and the older neighbour (position + 1)
     * is missing or from someone else. This puts the avatar on the oldest message of each partner
     * run, as indexes grow toward older messages.
     */
    private boolean isLastFromPartner(int position, List<Item> items) {
        Message prevMessage = getMessageAt(position, items);
        Message nextMessage = getMessageAt(position + 1, items);
        return prevMessage.getUserId() != null && prevMessage.getUserId().equals(this.conversation.getPartner().getId()) && (nextMessage == null || !nextMessage.getUserId().equals(this.conversation.getPartner().getId()));
    }

    /**
     * Returns null instead of throwing for an index out of range, for example -1 or size. The
     * bubble and avatar logic relies on this to detect list edges.
     */
    private Message getMessageAt(int position, List<Item> items) {
        Message message = null;
        try {
            message = ((MessageItem) items.get(position)).getMessage();
        } catch (Exception ignore) {
        }
        return message;
    }

    /**
     * Turns a page of loaded messages into items for the view without changing messageItems. On
     * the first page (offset 0), pending own messages are placed ahead of the server messages. The
     * count passed on covers only the server messages, so two pending plus 20 loaded gives 22
     * items and a count of 20.
     */
    private void onMessagesLoaded2(List<Message> messages, int offset) {
        boolean fromMe;
        ArrayList<Message> pending = LocalDataStore.getInstance().getTempMessagesForConversation(conversation.getConversationId());
        List<Message> newMessages = messages;
        String userId = SessionManager.getInstance().getUser().getId();
        List<Item> newItems = new ArrayList<>();
        if (offset == 0) {
            for (int i = 0; i < pending.size(); i++) {
                MessageItem temp = new MessageItem();
                temp.setUser(conversation.getPartner());
                temp.setFromMe(true);
                temp.setMessage(pending.get(i));
                newItems.add(temp);
            }
        }
        for (int i = 0; i < newMessages.size(); i++) {
            DebugLog.log("messages.get(i).getUserId()", newMessages.get(i).getUserId());
            MessageItem item = new MessageItem();
            item.setUser(conversation.getPartner());
            // A missing user id counts as not from the current user here, while appendMessage
            // treats it as the current user's.
            if (newMessages.get(i).getUserId() == null) {
                fromMe = false;
            } else {
                fromMe = newMessages.get(i).getUserId().equals(userId);
            }
            item.setFromMe(fromMe);
            item.setMessage(newMessages.get(i));
            newItems.add(item);
        }
        this.messagesView.showItems(newItems, newMessages.size());
    }

    // Picks the bubble shape from whether the neighbouring messages come from the same sender.
    private Alignment computeBubblePosition(int position, List<Item> items) {
        Message prevMessage = getMessageAt(position, items);
        Message upperMessage = getMessageAt(position - 1, items);
        Message nextMessage = getMessageAt(position + 1, items);
        Alignment alignment = Alignment.single;
        // An item with a header that has a newer neighbour is top only when that neighbour has no
        // header and comes from the same sender. Otherwise it is single.
        if (((MessageItem) items.get(position)).isShowDate() && upperMessage != null) {
            if (((MessageItem) items.get(position - 1)).isShowDate()) {
                alignment = Alignment.single;
            } else if (!upperMessage.getUserId().equals(prevMessage.getUserId())) {
                alignment = Alignment.single;
            } else {
                alignment = Alignment.top;
            }
        } else if (nextMessage == null && upperMessage == null) {
            alignment = Alignment.top;
        } else if (upperMessage == null && nextMessage.getUserId().equals(prevMessage.getUserId())) {
            if (((MessageItem) items.get(position + 1)).getMessage().getType() == AutoMessageType.TEXT_HELLO) {
                alignment = Alignment.single;
            } else if (((MessageItem) items.get(position)).isShowDate()) {
                alignment = Alignment.single;
            } else {
                alignment = Alignment.bottom;
            }
        } else if (upperMessage != null || nextMessage.getUserId().equals(prevMessage.getUserId())) {
            if (upperMessage == null || !((MessageItem) items.get(position - 1)).isShowDate()) {
                // Both neighbours from the same sender gives center. A same-sender newer neighbour
                // with a different older one gives top. A different newer neighbour with a
                // same-sender older one gives bottom. Any greeting as the older neighbour, a
                // missing older neighbour, or both neighbours different gives single.
                if (upperMessage == null || !upperMessage.getUserId().equals(prevMessage.getUserId()) || nextMessage == null || !nextMessage.getUserId().equals(prevMessage.getUserId())) {
                    if (upperMessage == null || !upperMessage.getUserId().equals(prevMessage.getUserId()) || nextMessage == null || nextMessage.getUserId().equals(prevMessage.getUserId())) {
                        if (upperMessage == null || upperMessage.getUserId().equals(prevMessage.getUserId()) || nextMessage == null || !nextMessage.getUserId().equals(prevMessage.getUserId())) {
                            if (upperMessage == null || upperMessage.getUserId().equals(prevMessage.getUserId()) || nextMessage == null || nextMessage.getUserId().equals(prevMessage.getUserId())) {
                                alignment = Alignment.single;
                            } else {
                                alignment = Alignment.single;
                            }
                        } else if (((MessageItem) items.get(position +
                                1)).getMessage().getType() == AutoMessageType.TEXT_HELLO) {
                            alignment = Alignment.single;
                        } else {
                            alignment = Alignment.bottom;
                        }
                    } else if (((MessageItem) items.get(position + 1)).getMessage().getType() == AutoMessageType.TEXT_HELLO) {
                        alignment = Alignment.single;
                    } else {
                        alignment = Alignment.top;
                    }
                } else if (nextMessage.getType() == AutoMessageType.TEXT_HELLO) {
                    alignment = Alignment.center;
                } else {
                    alignment = Alignment.center;
                }
            } else if (nextMessage == null || nextMessage.getUserId().equals(prevMessage.getUserId())) {
                alignment = Alignment.bottom;
            } else {
                alignment = Alignment.single;
            }
        } else {
            alignment = Alignment.single;
        }
        return alignment;
    }

    /**
     * The product owner gets the owner actions instead of the product grid. For others, each
     * product becomes a hidden grid cell. With a screen 1080 px wide, 33 px spacing and 3 columns,
     * each cell is (1080 - 4 * 33) / 3 = 316 px wide. Items are appended to productItems, so
     * repeated loads add duplicates.
     */
    private void showProducts(List<Product> products) {
        if (this.conversation.getProduct().getOwnerId().equals(SessionManager.getInstance().getUser().getId())) {
            this.messagesView.showOwnProductActions();
        } else if (products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                ProductStateItem productStateItem = new ProductStateItem();
                productStateItem.setVisible(false);
                productStateItem.setProduct(products.get(i));
                productStateItem.setWidthCell((Resources.getSystem().getDisplayMetrics().widthPixels - (this.columnCount + 1) * this.cellSpacing) / this.columnCount);
                this.productItems.add(productStateItem);
            }
            this.messagesView.showProductsSection();
        }
    }

    /**
     * Each quick reply's title becomes a text item. The section is shown even when the list is
     * empty.
     */
    private void showQuickReplies(List<QuickReply> quickReplies) {
        for (int i = 0; i < quickReplies.size(); i++) {
            MessageTextItem quickReplyItem = new MessageTextItem();
            quickReplyItem.setText(quickReplies.get(i).getTitle());
            this.quickReplyItems.add(quickReplyItem);
        }
        this.messagesView.showQuickRepliesSection();
    }

    /**
     * Tapping a different item stops the current playback and builds a new player whose listener
     * is tied to that item. Tapping the same index again reuses the existing player and calls
     * startPlayback on it once more.
     */
    private void playVoiceMessage(int position) {
        boolean shouldReload = this.playingPosition != position;
        if (shouldReload) {
            stopVoicePlayback();
        }
        this.playingPosition = position;
        MessageItem item = (MessageItem) messageItems.get(position);
        DebugLog.log("itemMessageAudio", new Gson().toJson(item));
        if (shouldReload) {
            voicePlayer = new AudioPlayer();
            voicePlayer.setListener(new AudioPlayer.PlaybackListener() {
                @Override
                public void onPlaybackCompleted() {
                    stopVoicePlayback();
                }

                @Override
                public void onProgress(int playedSeconds, int progressPercent) {
                    // Progress updates change only the captured item and ask the view to redraw
                    // progress.
                    item.setPlayedSeconds(playedSeconds);
                    item.setPlaybackPosition(progressPercent);
                    messagesView.refreshAudioProgress();
                }

                @Override
                public void onPlaybackPrepared() {
                    item.setLoading(true);
                }
            });
        }
        voicePlayer.startPlayback(item.getMessage().getVoice_message());
    }

    /**
     * The greeting is appended at the end, which is the oldest position. It carries the
     * conversation's creation date and the partner as sender, and always shows a date header. It
     * is skipped for assistant partners or when noPartner is set, and the caller must refresh
     * afterwards.
     */
    private void addGreetingMessage(boolean noPartner) {
        if (!conversation.getPartner().isAssistant() && !noPartner) {
            MessageItem messageItem = new MessageItem();
            messageItem.setUser(conversation.getPartner());
            messageItem.setShowDate(true);
            Message message = buildMessage(AutoMessageType.TEXT_HELLO, null, null, null, 0, null);
            message.setCreationDate(conversation.getCreatedDate());
            message.setUserId(conversation.getPartner().getId());
            messageItem.setMessage(message);
            messageItems.add(messageItem);
        }
    }

    /**
     * Waits 500 ms, then asks the view on the main thread to refresh plans.
     */
    void scheduleSync() {
        subscriptions.add(
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnCompleted(() -> onSyncDone()).subscribe());
    }

    @Override
    public void onUserBlocked() {
        conversation.setBlockedByMe(true);
        messagesView.showBlocked();
    }

    /**
     * Requests a page of messages for the conversation, skipping skip and taking take. The page
     * arrives in onMessagesLoaded with skip as the offset.
     */
    void sendLocationUpdate(int skip, int take) {
        subscriptions.add(requests.loadMessages(conversation.getId(), skip, take, this));
    }

    /**
     * REPOST and LATER are sent as messages at most once per 500 ms, and a repost also starts the
     * repost request. MARK_AS_SOLD only hands the product bid to the view, and POST_ANOTHER_AD
     * opens ad posting. Other types are ignored.
     */
    void sendTypedMessage(AutoMessageType type, String button) {
        if (type == AutoMessageType.REPOST) {
            if (new Date().getTime() - lastSendTime.getTime() > 500) {
                Message msg = buildMessage(type, button, null, null, 0, null);
                sendMessage(msg, true);
                lastSendTime = new Date();
                fetchProduct();
            }
        } else if (type == AutoMessageType.MARK_AS_SOLD) {
            messagesView.showError(conversation.getProduct().getBid());
        } else if (type == AutoMessageType.LATER) {
            if (new Date().getTime() - lastSendTime.getTime() > 500) {
                Message msg = buildMessage(type, button, null, null, 0, null);
                sendMessage(msg, true);
                lastSendTime = new Date();
            }
        } else if (type == AutoMessageType.POST_ANOTHER_AD) {
            messagesView.openPostAd();
        }
    }

    @Override
    public void onUploadStarted(MediaType type, String id) {
        MessageItem item;
        if (type == MediaType.image) {
            item = findFirstItemOfType(AutoMessageType.IMAGE);
            if (item == null || !item.getMessage().getImage().equals(id)) {
                return;
            }
            item.setUploaded(true);
            item.setError(false);
        } else {
            item = findFirstItemOfType(AutoMessageType.VOICE_MESSAGE);
            if (item == null || !item.getMessage().getVoice_message().equals(id)) {
                return;
            }
            item.setUploaded(true);
        }
        if (type == MediaType.image) {
            this.messagesView.updateProgress(100, indexOf(this.messageItems, item));
        } else {
            this.messagesView.updateProgress(100, indexOf(this.messageItems, item));
        }
    }

    @Override
    public void onUploadProgress(MediaType type, String id, int progress) {
        MessageItem item;
        if (type == MediaType.image) {
            item = findFirstItemOfType(AutoMessageType.IMAGE);
            if (item == null || !item.getMessage().getImage().equals(id)) {
                return;
            }
            item.setError(false);
        } else {
            item = findFirstItemOfType(AutoMessageType.VOICE_MESSAGE);
            if (item == null || !item.getMessage().getVoice_message().equals(id)) {
                return;
            }
        }
        item.setUploaded(false);
        item.setUploadPercent(progress);
        if (type == MediaType.image) {
            this.messagesView.updateProgress(progress, indexOf(this.messageItems, item));
        } else {
            this.messagesView.updateProgress(progress, indexOf(this.messageItems, item));
        }
    }

    @Override
    public void onUploadCompleted(MediaType type, String imageUrl, String voiceUrl, Message message) {
        if (type == MediaType.image) {
            message.setImageUrlToSend(imageUrl);
        } else {
            message.setVoice_messageUrlToSend(voiceUrl);
        }
        sendMessage(message, false);
    }

    @Override
    public void onConversationLoaded(Conversation conversation) {
        this.conversation = conversation;
        this.messagesView.showConversation(conversation);
    }

    void sendLocation(GeoLocation location) {
        sendMessage(buildMessage(AutoMessageType.LOCATION, null, null, null, 0, location), true);
    }

    /**
     * Only reacts when the sold product is the one in this conversation, comparing by bid.
     */
    void onProductSold(Product product) {
        if (conversation.getProduct().getBid().equals(product.getBid())) {
            conversation.getProduct().setProductStatus(AdStatus.SOLD);
            this.messagesView.onProductSoldUi();
        }
    }

    @Override
    public void onUserUpdated(User user) {
        // Stores the returned user, for example after setQuickRepliesEnabled, as the session user.
        SessionManager.getInstance().setUser(user);
        this.messagesView.showUserUpdated();
    }

    void setSearchQuery(String search) {
        this.searchQuery = search;
    }

    /**
     * Does nothing when the local file is missing.
     */
    void sendVoiceMessage(String voiceMessage, long duration) {
        File voiceFile = new File(voiceMessage);
        if (voiceFile.exists()) {
            // The insertion at index 0 shifts every index by one, so the saved playing position is
            // cleared and the next tap builds a new player.
            this.playingPosition = -1;
            Message message = buildMessage(AutoMessageType.VOICE_MESSAGE, null, voiceMessage, null, duration, null);
            appendMessage(message);
            subscriptions.add(requests.uploadFileMessage(message.getVoice_message(), message, MediaType.audio, this));
        }
    }

    @Override
    public void onQuickRepliesLoaded(List<QuickReply> data) {
        showQuickReplies(data);
    }

    @Override
    public void onMessagesLoaded(List<Message> messages, int skip) {
        onMessagesLoaded2(messages, skip);
    }

    void setQuickRepliesEnabled(boolean enabled) {
        // Sends a user object with only the quick-reply flag set. The result comes back through
        // onUserUpdated.
        User user = new User();
        user.setQuickRepliesIsOn(enabled);
        subscriptions.add(requests.updateUser(user, this));
    }

    boolean isValidIndex(int index) {
        return index >= 0 && index < this.messageItems.size();
    }

    @Override
    public void onUserUnblocked() {
        conversation.setBlockedByMe(false);
        messagesView.showUnblocked();
    }

    /**
     * Menu options are offered only while the product is PUBLISHED. Copy is allowed for text
     * messages or any partner message, delete only for own messages.
     */
    void showMessageOptions(int position) {
        if (conversation.getProduct().getProductStatus() == AdStatus.PUBLISHED) {
            MessageItem item = (MessageItem) messageItems.get(position);
            messagesView.showMessageMenu(item.getMessage(),
                    item.getMessage().getType() == AutoMessageType.TEXT_MSG || !item.isFromMe(),
                    item.isFromMe(), item.getMessage().getType() == AutoMessageType.TEXT_MSG);
        }
    }

    @Override
    public void onUploadFailed(MediaType type, String id) {
        MessageItem item;
        if (type == MediaType.image) {
            item = findFirstItemOfType(AutoMessageType.IMAGE);
            if (item == null || !item.getMessage().getImage().equals(id)) {
                return;
            }
        } else {
            item = findFirstItemOfType(AutoMessageType.VOICE_MESSAGE);
            if (item == null || !item.getMessage().getVoice_message().equals(id)) {
                return;
            }
        }
        item.setError(true);
        if (type == MediaType.image) {
            this.messagesView.updateProgress(100, indexOf(this.messageItems, item));
        } else {
            this.messagesView.updateProgress(100, indexOf(this.messageItems, item));
        }
    }

    void setCursor(String cursor) {
        this.cursor = cursor;
    }

    @Override
    public void onProductsLoaded(List<Product> products) {
        showProducts(products);
    }

    @Override
    public void onConversationHidden() {
        this.messagesView.refreshConversation(this.conversation);
    }

    /**
     * Out-of-range positions are ignored. Any in-range item goes to playback, whatever its type.
     */
    void onItemSelected(int position) {
        if (position >= 0 && position < this.messageItems.size()) {
            playVoiceMessage(position);
        }
    }

    void sendText(String message) {
        sendMessage(buildMessage(AutoMessageType.TEXT_MSG, message, null, null, 0, null), true);
    }

    @Override
    public void onConversationClosed() {
        this.messagesView.showMenu();
    }

    /**
     * The position is only bounds-checked. togglePlayback acts on whichever player exists.
     */
    void stopPlayback(int position) {
        if (position >= 0 && position < this.messageItems.size() && this.voicePlayer != null) {
            this.voicePlayer.togglePlayback();
        }
    }

    void sendImage(String uri) {
        Message message = buildMessage(AutoMessageType.IMAGE, null, null, uri, 0, null);
        appendMessage(message);
        subscriptions.add(requests.uploadFileMessage(message.getImage(), message, MediaType.image, this));
    }

    @Override
    public void onMarkedAsSold() {
        this.conversation.getProduct().setProductStatus(AdStatus.IN_PROGRESS);
        this.messagesView.showInProgress();
    }

    /**
     * Sends the status update request with the given label and also posts a MARK_AS_SOLD message
     * with the localized text. onMarkedAsSold later moves the product to IN_PROGRESS.
     */
    void markAsSold(String label) {
        subscriptions.add(requests.updateConversationStatus(conversation.getProduct().getBid(), label, this));
        Message message = buildMessage(AutoMessageType.MARK_AS_SOLD, this.messagesView.getViewContext().getString(R.string.mark_as_sold), null, null, 0, null);
        sendMessage(message, true);
    }

    @Override
    public void onReposted() {
    }

    /**
     * Drops sends that come 500 ms or less after the last accepted one. With sends at 0, 300 and
     * 600 ms, the 300 ms send is dropped and the 600 ms one goes out, because only accepted sends
     * move lastSendTime.
     */
    void sendTextThrottled(String message) {
        if (new Date().getTime() - lastSendTime.getTime() > 500) {
            sendMessage(buildMessage(AutoMessageType.TEXT_MSG, message, null, null, 0, null), true);
            lastSendTime = new Date();
        }
    }

    /**
     * The greeting is added before refreshItems so headers and bubble shapes take it into account,
     * and pending messages are resent last.
     */
    void refreshAll(boolean noPartner) {
        addGreetingMessage(noPartner);
        refreshItems();
        sendPendingMessages();
    }

    /**
     * Releases the player and detaches this presenter's three listeners from the shared client.
     * The connection itself is left open for other users of the singleton.
     */
    @Override
    public void unsubscribeAll() {
        if (this.voicePlayer != null) {
            this.voicePlayer.release();
        }
        if (chatClient != null) {
            chatClient.removeOpenListener(reconnectHandler);
            chatClient.removeMessageListener(newMessageHandler);
            chatClient.removeConversationListener(messageListener);
        }
    }

    void loadUserData(String reason) {
        subscriptions.add(requests.closeConversation(reason, this));
    }

    String getCursor() {
        return cursor;
    }

    List<Item> getProductItems() {
        return productItems;
    }

    List<Item> getQuickReplyItems() {
        return quickReplyItems;
    }

    List<Item> getMessageItems() {
        return messageItems;
    }

    String getConversationId() {
        if (conversation != null) {
            return conversation.getId();
        }
        return null;
    }

    Conversation getConversation() {
        return conversation;
    }

    /**
     * Listeners are registered before connect so the first open event already runs
     * reconnectHandler.
     */
    void connectChat() {
        chatClient = StompClient.getInstance();
        chatClient.addOpenListener(reconnectHandler);
        chatClient.addMessageListener(newMessageHandler);
        chatClient.addConversationListener(messageListener);
        chatClient.connect();
    }

    void reconnectChat() {
        if (chatClient != null) {
            chatClient.connect();
        }
    }

    void blockPartner() {
        AnalyticsTracker.getInstance().trackBlock();
        subscriptions.add(requests.blockUser(this.conversation.getPartner().getId(), this));
    }

    void unblockPartner() {
        AnalyticsTracker.getInstance().trackUnblock();
        subscriptions.add(requests.unblockUser(conversation.getPartner().getId(), this));
    }

    void reportConversation() {
        subscriptions.add(requests.hideConversation(conversation.getId(), this));
    }

    void fetchMessages() {
        subscriptions.add(requests.getConversation(searchQuery, cursor, this));
    }

    boolean isOwnProduct() {
        return conversation.getProduct().getOwnerId() != null && conversation.getProduct().getOwnerId().equals(SessionManager.getInstance().getUser().getId());
    }

    /**
     * The current user is SELLER when they own the product, BUYER otherwise, including when the
     * owner id is null. Sellers who are stores load conversations, and everyone else loads quick
     * replies for their mode.
     */
    void loadRoleActions() {
        String mode;
        if (conversation.getProduct().getOwnerId() != null && conversation.getProduct().getOwnerId().equals(SessionManager.getInstance().getUser().getId())) {
            mode = "SELLER";
        } else {
            mode = "BUYER";
        }
        if (SessionManager.getInstance().getUser().isStore() && mode.equals("SELLER")) {
            subscriptions.add(requests.loadConversations(this));
        } else {
            subscriptions.add(requests.loadQuickReplies(mode, this));
        }
    }

    void loadProductMeta() {
        subscriptions.add(requests.loadProducts(conversation.getProduct().getBid(), this));
    }

    void loadProductDetails() {
        subscriptions.add(requests.markAsSold(conversation.getProduct().getBid(), this));
    }

    void stopAudio() {
        if (voicePlayer != null) {
            voicePlayer.togglePlayback();
        }
    }

    /**
     * Sends the conversation's two ids as JSON to the read destination. On success the view
     * updates the conversation's read state, and errors are ignored. Requires connectChat to have
     * run.
     */
    void markAllRead() {
        if (conversation == null) {
            return;
        }
        DebugLog.log("marked all messages read", "true");
        Map<String, String> params = new HashMap<>();
        params.put("conversationId", conversation.getConversationId());
        params.put("id", conversation.getId());

        chatClient.sendMessage(new Gson().toJson(params), "/app/chat.readConversation", new SendCallback() {
            @Override
            public void onSuccess() {
                messagesView.updateConversationRead(conversation);
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Only for the first open (no cursor): 300 ms later, checks on the main thread whether to show
     * the offline notice.
     */
    void scheduleOfflineCheck() {
        if (this.cursor == null) {
            subscriptions.add(Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(() -> showOfflineNotice()).subscribe());
        }
    }

    /**
     * Screen side of the presenter. Index arguments such as pos and index are positions in
     * messageItems.
     */
    public interface MessagesView extends ViewContract {
        void initLoadingView(int index);

        void showConversation(Conversation conversation);

        void showItems(List<Item> items, int count);

        void showProductsSection();

        void showQuickRepliesSection();

        void showOwnProductActions();

        void refreshAudioProgress();

        void showMessageMenu(Message message, boolean canCopy, boolean canDelete, boolean isText);

        void showInProgress();

        void showBlocked();

        void showUnblocked();

        void refreshConversation(Conversation conversation);

        void refreshList();

        void showUserUpdated();

        void refreshPlans();

        void updateProgress(int percent, int pos);

        void showMenu();

        void showError(String id);

        void openPostAd();

        void showOffline();

        void updateConversationRead(Conversation conversation);

        void showMessage(Message message);

        void onProductSoldUi();
    }
}
