/*
 * Holds an order's code, short code and voucher for a Transaction.
 */
package com.obdafen.renrabex.models;

import com.google.gson.annotations.SerializedName;

public class TransactionOrder {
    /**
     * Gson fills this field from "code", "token", "orderID" or "externalTransactionId" and always
     * writes it back as "code".
     */
    @SerializedName(alternate = {"token", "orderID", "externalTransactionId"}, value = "code")
    private String code;
    private String shortCode;
    private Voucher voucher;

    public String getCode() {
        return this.code;
    }

    public String getShortCode() {
        return this.shortCode;
    }

    public Voucher getVoucher() {
        return this.voucher;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }
}
