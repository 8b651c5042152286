/*
 * Models one chat thread: the partner, the product it concerns, the last message, the unread
 * count, blocking state and timestamps. The partner and product getters never return null; each
 * creates an empty object on demand. Other fields may stay null. Dates are kept as strings and
 * nothing here parses them.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.TradeType;

public class Conversation {
    private String id;
    private Message lastMessage;
    /**
     * Defaults to TradeType.BUYING, so a conversation whose type is never set reads as buying.
     */
    private TradeType type = TradeType.BUYING;
    private User partner = new User();
    private Product product = new Product();
    /**
     * Two independent flags, both false by default: one records whether this user blocked the
     * partner, the other whether the partner blocked this user.
     */
    private boolean isBlockedByMe;
    private boolean isBlockedByPartner;
    private String senderName;
    private int unreadMessages;
    private String lastModifiedDate;
    /**
     * Kept alongside id; this class treats the two as separate values and never relates them.
     */
    private String conversationId;
    private String userId;
    private String avatar;
    private String createdDate;

    public String getAvatar() {
        return avatar;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public User getPartner() {
        // A null partner, for example after setPartner(null), is replaced with an empty User and
        // stored, so later calls return that same object.
        if (partner == null) {
            partner = new User();
        }
        return partner;
    }

    public Product getProduct() {
        // Same lazy fallback as getPartner: a null product becomes an empty Product that is stored
        // and returned from then on.
        if (product == null) {
            product = new Product();
        }
        return product;
    }

    public String getSenderName() {
        return senderName;
    }

    public TradeType getType() {
        return type;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isBlockedByMe() {
        return isBlockedByMe;
    }

    public boolean isBlockedByPartner() {
        return isBlockedByPartner;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The setter drops the "is" prefix of the field name, matching the isBlockedByMe getter under
     * JavaBean boolean naming.
     */
    public void setBlockedByMe(boolean blockedByMe) {
        isBlockedByMe = blockedByMe;
    }

    public void setBlockedByPartner(boolean blockedByPartner) {
        isBlockedByPartner = blockedByPartner;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setPartner(User partner) {
        this.partner = partner;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setType(TradeType type) {
        this.type = type;
    }

    public void setUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
