/*
 * Binds ViewHolderSettingsPhoto to its layout. It finds the image, the loading overlay and
 * progress, the percent label and the check views, stores them in the holder's fields, and routes
 * a debounced click on the hover view to itemClick. Only the hover view is kept in this class, so
 * that unbind can detach its listener after clearing every holder field.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderSettingsPhoto_ViewBinding implements Unbinder {
    private ViewHolderSettingsPhoto target;

    private View hoverView;

    public ViewHolderSettingsPhoto_ViewBinding(final ViewHolderSettingsPhoto target, View source) {
        this.target = target;

        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        // loadingView, verifiedCheck and checkLayout are fetched as plain Views because the holder
        // only changes their visibility.
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", ProgressUploader.class);
        target.percentTextView = Utils.findRequiredViewAsType(source, R.id.percentText, "field 'percentTextView'", TextView.class);
        target.roundImageCheck = Utils.findRequiredViewAsType(source, R.id.roundImageCheck, "field 'roundImageCheck'", RoundedImageView.class);
        target.verifiedCheck = Utils.findRequiredView(source, R.id.verifiedCheck, "field 'verifiedCheck'");
        target.checkLayout = Utils.findRequiredView(source, R.id.checkLayout, "field 'checkLayout'");
        // The hover view is a click target only; it is not stored in the holder.
        view = Utils.findRequiredView(source, R.id.hover, "method 'itemClick'");
        hoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderSettingsPhoto target = this.target;
        // A second unbind throws here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.loadingView = null;
        target.loadingProgress = null;
        target.percentTextView = null;
        target.roundImageCheck = null;
        target.verifiedCheck = null;
        target.checkLayout = null;

        hoverView.setOnClickListener(null);
        hoverView = null;
    }
}
