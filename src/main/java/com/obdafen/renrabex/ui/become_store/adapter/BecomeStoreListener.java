package com.obdafen.renrabex.ui.become_store.adapter;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

/**
 * Receives taps on the unlock button bound by ViewHolderUnlockStore.
 */
public interface BecomeStoreListener extends BaseInterfaceListener {

    void onUnlockClicked();
}
