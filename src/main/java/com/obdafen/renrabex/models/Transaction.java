/*
 * Describes one payment: identifiers, price and currency, dates, payment method, status, the order
 * codes and the bought plan. Status starts as PENDING and order as an empty TransactionOrder, and
 * getOrder restores an empty one if null was set, so getOrder().getCode() needs no null check. The
 * plan is held as an untyped Object and getVasPlan turns it into a typed Plan subclass on each
 * call.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.PaymentMethod;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.TransactionStatus;
import com.google.gson.Gson;

public class Transaction {
    private String createdDate;
    private String currency;
    private String expirationDate;
    private String externalTransactionId;
    private String id;
    private PaymentConfirmation paymentConfirmation;
    private int price;
    private TransactionStatus status = TransactionStatus.PENDING;
    private String transactionId;
    private PaymentMethod type;
    private Object vasPlan;
    private TransactionOrder order = new TransactionOrder();

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getExpirationDate() {
        return this.expirationDate;
    }

    public String getExternalTransactionId() {
        return this.externalTransactionId;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Replaces a null order with an empty one and keeps it in the field, so later calls return
     * that same instance and changes made to it stay with this transaction.
     */
    public TransactionOrder getOrder() {
        if (order == null) {
            order = new TransactionOrder();
        }
        return this.order;
    }

    public PaymentConfirmation getPaymentConfirmation() {
        return this.paymentConfirmation;
    }

    public int getPrice() {
        return this.price;
    }

    public TransactionStatus getStatus() {
        return this.status;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public PaymentMethod getType() {
        return this.type;
    }

    /**
     * Round-trips vasPlan through JSON twice: it first parses it as a base Plan only to read its
     * vas type, then parses the same JSON again as Coin for COIN, StorePlan for STORE_PLAN, and
     * Vas for any other type, null included. Every call builds fresh objects, so edits to the
     * returned plan never reach vasPlan. For example, a vasPlan whose type reads as COIN comes
     * back as a Coin.
     */
    public Plan getVasPlan() {
        Plan vaObj = new Gson().fromJson(new Gson().toJson(this.vasPlan), Plan.class);
        if (vaObj.getVasType() == PurchaseType.COIN) {
            return new Gson().fromJson(new Gson().toJson(this.vasPlan), Coin.class);
        }
        if (vaObj.getVasType() == PurchaseType.STORE_PLAN) {
            return new Gson().fromJson(new Gson().toJson(this.vasPlan), StorePlan.class);
        }
        return new Gson().fromJson(new Gson().toJson(this.vasPlan), Vas.class);
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExternalTransactionId(String externalTransactionId) {
        this.externalTransactionId = externalTransactionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder(TransactionOrder order) {
        this.order = order;
    }

    public void setPaymentConfirmation(PaymentConfirmation paymentConfirmation) {
        this.paymentConfirmation = paymentConfirmation;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(PaymentMethod type) {
        this.type = type;
    }
}
