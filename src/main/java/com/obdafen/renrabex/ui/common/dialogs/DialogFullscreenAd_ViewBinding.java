/*
 * Connects a DialogFullscreenAd to its layout: it assigns the adLayout field and routes the cancel
 * view's clicks to cancelClick through a DebouncingOnClickListener. The cancel view is kept so
 * unbind can remove its listener.
 */
package com.obdafen.renrabex.ui.common.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogFullscreenAd_ViewBinding implements Unbinder {
    private DialogFullscreenAd target;

    private View cancelButton;

    public DialogFullscreenAd_ViewBinding(final DialogFullscreenAd target, View source) {
        this.target = target;

        View view;
        // Required lookup, so a layout without adLayout fails here rather than when the ad is
        // added.
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", RelativeLayout.class);
        // The cancel view is stored only in this binding, not on the dialog, since the dialog
        // needs only its click.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
    }

    /**
     * Works only once: it clears adLayout and the cancel listener, and a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        DialogFullscreenAd target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adLayout = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
