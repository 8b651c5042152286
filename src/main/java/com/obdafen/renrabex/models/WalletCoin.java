/*
 * Pairs an amount with a coin count and a currency string. It is a plain holder: nothing converts
 * between amount and coins or checks either, and both ints default to 0.
 */
package com.obdafen.renrabex.models;

public class WalletCoin {
    private int amount;
    private int coins;
    private String currency;

    public int getAmount() {
        return this.amount;
    }

    public int getCoins() {
        return this.coins;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
