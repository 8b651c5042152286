package com.obdafen.renrabex.ui.notification.adapter;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

/**
 * The one callback every notification listener answers; DefaultNotificationListener adds the rest.
 */
public interface NotificationListener extends BaseInterfaceListener {
    void onScrollTop();
}
