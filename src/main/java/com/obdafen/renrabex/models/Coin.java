package com.obdafen.renrabex.models;

/**
 * A coin pack: a plan whose purchase adds coins, plus bonus coins.
 */
public class Coin extends Plan {
    private int bonus;

    public int getBonus() {
        return bonus;
    }
}
