/*
 * Carries the coin plans drawn together in one row.
 */
package com.obdafen.renrabex.ui.wallet.adapter.item;

import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import java.util.ArrayList;
import java.util.List;

public class CoinPlansItem  extends Item {

    /**
     * Starts empty rather than null; an empty list makes the row show one invisible placeholder
     * plan.
     */
    private List<Coin> coins = new ArrayList<>();

    public List<Coin> getCoins() {
        return coins;
    }

    public void setCoins(List<Coin> coins) {
        this.coins = coins;
    }
}
