/*
 * Binds the activity's notification container view from its layout and clears that field again on
 * unbind, which may run only once.
 */
package com.obdafen.renrabex.ui.main;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ActivityMain_ViewBinding implements Unbinder {
    private ActivityMain target;

    public ActivityMain_ViewBinding (ActivityMain target, View source) {
        this.target = target;

        // Kept as a plain View; ActivityMain casts it to ViewGroup when showing a popup.
        target.notificationView = Utils.findRequiredView(source, R.id.notificationView, "field 'notificationView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityMain target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationView = null;
    }
}
