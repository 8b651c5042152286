/*
 * Holds two coin counts, voucherCoins and totalCoins, as plain ints that read zero until set.
 */
package com.obdafen.renrabex.models;

public class RedeemResponse {

    private int totalCoins;
    private int voucherCoins;

    public int getTotalCoins() {
        return totalCoins;
    }

    public int getVoucherCoins() {
        return voucherCoins;
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }

    public void setVoucherCoins(int voucherCoins) {
        this.voucherCoins = voucherCoins;
    }
}
