/*
 * Binds FragmentCamera's annotated fields to views in its inflated layout and routes four button
 * clicks to the fragment's handlers. The constructor does all the lookups and wiring in one pass.
 * unbind() clears the fragment's fields and detaches every listener. unbind() may run only once
 * per binding, and a second call throws.
 */
package com.obdafen.renrabex.ui.photo_chooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.MaskImageView;
import com.otaliastudios.cameraview.CameraView;

import ma.renrabex.R;

public class FragmentCamera_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. Null after unbind, which is how a repeat unbind is detected.
     */
    private FragmentCamera target;

    /**
     * The clickable views are kept here so unbind can remove their listeners.
     */
    private View cancelButtonView;
    private View openSettingsButtonView;
    private View switchCameraButtonView;
    private View flashButtonView;

    public FragmentCamera_ViewBinding(final FragmentCamera target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type. The quoted text names the
        // field in that error.
        target.maskImageView = Utils.findRequiredViewAsType(source, R.id.mask, "field 'maskImageView'", MaskImageView.class);
        target.rect = Utils.findRequiredViewAsType(source, R.id.rect, "field 'rect'", RelativeLayout.class);
        target.textureView = Utils.findRequiredViewAsType(source, R.id.preview_surface, "field 'textureView'", CameraView.class);
        target.waitTextView = Utils.findRequiredViewAsType(source, R.id.waitText, "field 'waitTextView'", TextView.class);
        target.waitLayout = Utils.findRequiredView(source, R.id.waitLayout, "field 'waitLayout'");
        // One view serves both as the openSettingsButton field and as the click source for
        // settingsClick.
        view = Utils.findRequiredView(source, R.id.openSettingsButton, "field 'openSettingsButton' and method 'settingsClick'");
        target.openSettingsButton = view;
        openSettingsButtonView = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous click is
        // handled, so one tap calls settingsClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.settingsClick();
            }
        });
        target.flash_icon = Utils.findRequiredViewAsType(source, R.id.flash_icon, "field 'flash_icon'", ImageView.class);
        // The cancel button is not stored in a fragment field. It is only wired to cancelClick.
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelClick();
            }
        });
        // The switch button calls switchClick, which only acts once the camera has started.
        view = Utils.findRequiredView(source, R.id.switchCameraButton, "method 'switchClick'");
        switchCameraButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.switchClick();
            }
        });
        // The flash button calls flashClick. The icon the fragment updates is the separate
        // flash_icon view.
        view = Utils.findRequiredView(source, R.id.flashButton, "method 'flashClick'");
        flashButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.flashClick();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentCamera target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind fails at the check above.
        this.target = null;

        // After this, the fragment's view fields are null, which its isCameraReady check accounts
        // for.
        target.maskImageView = null;
        target.rect = null;
        target.textureView = null;
        target.waitTextView = null;
        target.waitLayout = null;
        target.openSettingsButton = null;
        target.flash_icon = null;

        // Removing the listeners drops the views' references to the fragment held through the
        // anonymous listeners.
        openSettingsButtonView.setOnClickListener(null);
        openSettingsButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        switchCameraButtonView.setOnClickListener(null);
        switchCameraButtonView = null;
        flashButtonView.setOnClickListener(null);
        flashButtonView = null;
    }
}
