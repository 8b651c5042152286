package com.obdafen.renrabex.ui.notification.adapter;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

/**
 * Declares nothing of its own; every method comes from BaseInterfaceListener.
 */
public interface NotificationListener extends BaseInterfaceListener {

}
