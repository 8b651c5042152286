/*
 * Holds the values parsed from an incoming deep link as a mutable bean: a screen type plus
 * optional identifiers, tokens and a tab index. Every field starts null and is set through its
 * setter. Callers must null-check any field the link type does not carry. Nothing here validates
 * the fields or ties them to each other.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.AnalyticsScreen;

public class ApplicationDeepLink {
    /**
     * Typed as AnalyticsScreen, so the link's destination uses the same enum as screen tracking;
     * it stays null until setEnumDeepLinkType assigns it.
     */
    private AnalyticsScreen enumDeepLinkType;

    /**
     * Boxed Integer rather than int, so null can mean no tab was given, which is distinct from
     * position 0.
     */
    private Integer homeTabPosition;

    private String userId;
    private String productId;
    private String productImageUrl;
    /**
     * Both token fields hold whatever string their setter received; nothing in this class checks
     * them or clears them.
     */
    private String emailVerifyToken;
    private String resetPasswordToken;
    private String searchAlertId;
    private String transactionId;
    private String conversationId;

    public String getConversationId() {
        return conversationId;
    }

    public String getEmailVerifyToken() {
        return emailVerifyToken;
    }

    public AnalyticsScreen getEnumDeepLinkType() {
        return enumDeepLinkType;
    }

    public Integer getHomeTabPosition() {
        return homeTabPosition;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getResetPasswordToken() {
        return resetPasswordToken;
    }

    public String getSearchAlertId() {
        return searchAlertId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setEmailVerifyToken(String emailVerifyToken) {
        this.emailVerifyToken = emailVerifyToken;
    }

    public void setEnumDeepLinkType(AnalyticsScreen enumDeepLinkType) {
        this.enumDeepLinkType = enumDeepLinkType;
    }

    public void setHomeTabPosition(Integer homeTabPosition) {
        this.homeTabPosition = homeTabPosition;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setResetPasswordToken(String resetPasswordToken) {
        this.resetPasswordToken = resetPasswordToken;
    }

    public void setSearchAlertId(String searchAlertId) {
        this.searchAlertId = searchAlertId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
