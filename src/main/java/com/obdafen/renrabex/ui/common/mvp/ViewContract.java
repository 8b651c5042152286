package com.obdafen.renrabex.ui.common.mvp;

import android.content.Context;

/**
 * A screen a presenter drives.
 */
public interface ViewContract {
    Context getViewContext();
}
