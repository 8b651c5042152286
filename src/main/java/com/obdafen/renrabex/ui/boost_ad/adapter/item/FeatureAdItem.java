/*
 * Row data for the feature row; its single Vas supplies the price, coins, period and the boost
 * request.
 */
package com.obdafen.renrabex.ui.boost_ad.adapter.item;

import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class FeatureAdItem extends Item {
    private Vas vas;

    public Vas getVas() {
        return vas;
    }

    public void setVas(Vas vas) {
        this.vas = vas;
    }
}
