/*
 * Binds the crop view, the upload progress view and the loading progress view of
 * `FragmentImageCropper`. It also wires the `button` id to `crop()` and the `back` id to `back()`.
 * A missing or wrongly typed view throws, with the description string naming the field or method.
 * `unbind` clears the fields, detaches both click listeners and can run only once.
 */
package com.obdafen.renrabex.ui.cropper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.theartofdev.edmodo.cropper.CropImageView;

import ma.renrabex.R;

public class FragmentImageCropper_ViewBinding implements Unbinder {
    private FragmentImageCropper target;

    /**
     * The click views are kept so that `unbind` can remove their listeners.
     */
    private View cropView;
    private View backView;

    public FragmentImageCropper_ViewBinding(final FragmentImageCropper target, View source) {
        this.target = target;

        target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropImageView'", CropImageView.class);
        target.progressUploadView = Utils.findRequiredView(source, R.id.progressUploadView, "field 'progressUploadView'");
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", ProgressUploader.class);
        cropView = Utils.findRequiredView(source, R.id.button, "method 'crop'");
        // ButterKnife's debouncing listener drops a second click that arrives before it
        // re-enables, so a quick double tap does not start two crops.
        cropView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.crop();
            }
        });
        backView = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentImageCropper target = this.target;
        // A second `unbind` throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCropImageView = null;
        target.progressUploadView = null;
        target.loadingProgress = null;

        // The listeners capture the fragment through the constructor's final parameter, so
        // removing them stops the views from keeping the fragment reachable.
        cropView.setOnClickListener(null);
        cropView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
