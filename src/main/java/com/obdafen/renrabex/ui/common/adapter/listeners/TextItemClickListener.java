/*
 * Click callback that passes both the row position and its text.
 */
package com.obdafen.renrabex.ui.common.adapter.listeners;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface TextItemClickListener extends BaseInterfaceListener {
    void itemClick(int position, String text);
}
