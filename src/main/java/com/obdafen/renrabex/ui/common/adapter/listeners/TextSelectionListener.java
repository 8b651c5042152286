/*
 * Callback that reports a selection's index together with the selected text.
 */
package com.obdafen.renrabex.ui.common.adapter.listeners;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface TextSelectionListener extends BaseInterfaceListener {
    void onTextSelected(int index, String selectedText);
}
