package com.obdafen.renrabex.ui.wallet.adapter;

import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface WalletListener extends BaseInterfaceListener {

    /**
     * Called with the plan's coin when a plan card in the coin plans row is tapped.
     */
    void onCoinClick(Coin coin);

    /**
     * Called with an action tag such as "back" or "what_is_wallet", or with a clicked item's tag.
     */
    void onTopHeaderAction(String tag);
}
