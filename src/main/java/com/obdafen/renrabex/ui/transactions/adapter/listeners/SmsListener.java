/*
 * Marker interface that declares no methods beyond BaseInterfaceListener.
 */
package com.obdafen.renrabex.ui.transactions.adapter.listeners;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface SmsListener extends BaseInterfaceListener {
}
