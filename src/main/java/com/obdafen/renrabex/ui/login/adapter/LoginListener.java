package com.obdafen.renrabex.ui.login.adapter;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

/**
 * Adds a single text-change callback on top of BaseInterfaceListener.
 */
public interface LoginListener extends BaseInterfaceListener {

    void onTextChanged(String text);
}
