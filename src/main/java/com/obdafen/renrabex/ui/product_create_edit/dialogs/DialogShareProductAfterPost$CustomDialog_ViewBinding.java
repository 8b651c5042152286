/*
 * Connects the three buttons of DialogShareProductAfterPost's inner CustomDialog to its okClick,
 * whatsAppClick and faceebookClick methods. ButterKnife.bind(this) in that dialog finds this class
 * by name and passes in the root view. The constructor looks up and wires each button by id, and
 * unbind detaches them and then refuses a second call.
 */
package com.obdafen.renrabex.ui.product_create_edit.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogShareProductAfterPost$CustomDialog_ViewBinding implements Unbinder {
    private DialogShareProductAfterPost.CustomDialog target;

    private View plusTardButton;
    private View whatsAppButton;
    private View faceebookButton;

    public DialogShareProductAfterPost$CustomDialog_ViewBinding(DialogShareProductAfterPost.CustomDialog target, View view) {
        this.target = target;

        View view2;
        // The button with id plusTard is routed to okClick. Each lookup throws
        // IllegalStateException if its id is missing from dialog_share_product_after_post.
        view2 = Utils.findRequiredView(view, R.id.plusTard, "method 'okClick'");
        this.plusTardButton = view2;
        // Debounced listeners drop taps that come before the previous click is dispatched, so a
        // quick double tap cannot start two shares. The callbacks use the constructor parameter
        // target.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.okClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.whatsApp, "method 'whatsAppClick'");
        this.whatsAppButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.whatsAppClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.faceebook, "method 'faceebookClick'");
        this.faceebookButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.faceebookClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The first call removes all three listeners and nulls the fields. Any later call throws
        // because target is already null.
        if (this.target != null) {
            this.target = null;
            this.plusTardButton.setOnClickListener(null);
            this.plusTardButton = null;
            this.whatsAppButton.setOnClickListener(null);
            this.whatsAppButton = null;
            this.faceebookButton.setOnClickListener(null);
            this.faceebookButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
