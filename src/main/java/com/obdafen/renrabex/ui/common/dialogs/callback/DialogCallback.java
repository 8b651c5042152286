/*
 * Both hooks do nothing, so a subclass can override only the one it needs.
 */
package com.obdafen.renrabex.ui.common.dialogs.callback;

public class DialogCallback {

	public void onDismiss() {
	}

	public void onCancel() {
	}
}
