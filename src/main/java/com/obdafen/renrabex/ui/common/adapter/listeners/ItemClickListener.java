/*
 * Single callback that reports a row click by its position.
 */
package com.obdafen.renrabex.ui.common.adapter.listeners;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface ItemClickListener extends BaseInterfaceListener {
    void itemClick(int position);
}
