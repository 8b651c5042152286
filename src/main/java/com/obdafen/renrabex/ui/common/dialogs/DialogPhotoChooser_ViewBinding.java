/*
 * Connects a DialogPhotoChooser's take-photo, gallery and cancel views to takePhotoClick,
 * openGalleryClick and cancelClick. Each uses a DebouncingOnClickListener, which filters rapid
 * repeat clicks. The three views are kept only so unbind can detach their listeners.
 */
package com.obdafen.renrabex.ui.common.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogPhotoChooser_ViewBinding implements Unbinder {
    private DialogPhotoChooser target;

    private View takePhotoButton;

    private View openGalleryButton;

    private View cancelButton;

    public DialogPhotoChooser_ViewBinding(final DialogPhotoChooser target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a layout missing any of the three ids fails here, naming the
        // method it was for.
        view = Utils.findRequiredView(source, R.id.takePhotoButton, "method 'takePhotoClick'");
        takePhotoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePhotoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.openGalleryButton, "method 'openGalleryClick'");
        openGalleryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openGalleryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
    }

    /**
     * Detaches all three listeners and drops the target once; a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        DialogPhotoChooser target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        takePhotoButton.setOnClickListener(null);
        takePhotoButton = null;

        openGalleryButton.setOnClickListener(null);
        openGalleryButton = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
