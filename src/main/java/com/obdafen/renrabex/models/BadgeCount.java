/*
 * Holds four counters: activity notifications, promotion notifications, messages and pending
 * transactions. They are primitive ints, so each reads 0 until set. No setter rejects negative
 * values or keeps the counters in step with each other.
 */
package com.obdafen.renrabex.models;

public class BadgeCount {
    private int notificationsActivity;
    private int notificationsPromotion;
    private int messages;

    private int pendingTransactions;

    public int getMessages() {
        return messages;
    }

    public int getNotificationsActivity() {
        return notificationsActivity;
    }

    public int getNotificationsPromotion() {
        return notificationsPromotion;
    }

    public int getPendingTransactions() {
        return pendingTransactions;
    }

    public void setMessages(int messages) {
        this.messages = messages;
    }

    public void setNotificationsActivity(int notificationsActivity) {
        this.notificationsActivity = notificationsActivity;
    }

    public void setNotificationsPromotion(int notificationsPromotion) {
        this.notificationsPromotion = notificationsPromotion;
    }

    public void setPendingTransactions(int pendingTransactions) {
        this.pendingTransactions = pendingTransactions;
    }
}
