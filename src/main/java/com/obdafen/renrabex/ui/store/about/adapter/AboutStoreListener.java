/*
 * Callback for a tap on a phone row, receiving that row's phone string.
 */
package com.obdafen.renrabex.ui.store.about.adapter;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface AboutStoreListener extends BaseInterfaceListener {

    public void onPhoneClick (String phone);
}
