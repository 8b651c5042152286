package com.obdafen.renrabex.ui.common.mvp;

/**
 * Marks the callback interfaces through which the data layers answer a screen.
 */
public interface ViewCallbacks {
}
