/*
 * Shows a dialog at the bottom of the screen offering camera, gallery or cancel. Gallery and
 * camera choices dismiss the dialog, then start ImagePicker with the activity and photoCallback.
 * photoCallback hands the chosen image string to the caller's OnPhotoSelectedListener. All window
 * setup and binding happen in the constructor.
 */
package com.obdafen.renrabex.ui.common.dialogs;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdafen.renrabex.utils.image.ImagePicker;

import ma.renrabex.R;

public class DialogPhotoChooser extends Dialog {

    private OnPhotoSelectedListener listener;
    /**
     * Kept so ImagePicker can be started from the activity after the dialog has been dismissed.
     */
    private FragmentActivity activity;

    /**
     * Receives the picked image as a String, as passed by ImagePicker's onSelected.
     */
    public interface OnPhotoSelectedListener {
        void onPhotoSelected(String photo);
    }

    public DialogPhotoChooser(FragmentActivity activity, OnPhotoSelectedListener listener) {
        super(activity, R.style.ActivityDialogFromBottom);
        this.listener = listener;
        this.activity = activity;

        // Features are requested before setContentView, which Android requires.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(R.layout.dialog_photo_chooser);
        ButterKnife.bind(this);

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window sits at the bottom and is as wide as the screen in pixels.
        params.gravity = Gravity.BOTTOM;
        params.width = screenWidth;
    }

    @OnClick
    void cancelClick() {
        dismiss();
    }

    /**
     * Dismisses first, so the dialog is already closed when the gallery picker starts.
     */
    @OnClick
    void openGalleryClick() {
        dismiss();
        ImagePicker.pickFromGallery(activity, photoCallback);
    }

    /**
     * Dismisses first, so the dialog is already closed when the camera picker starts.
     */
    @OnClick
    void takePhotoClick() {
        dismiss();
        ImagePicker.pickFromCamera(activity, photoCallback);
    }

    /**
     * A field initializer runs before the constructor body, so this callback exists before any
     * button can be clicked.
     */
    private ImagePicker.ImageSelectionListener photoCallback = new ImagePicker.ImageSelectionListener() {
        @Override
        public void onSelected(String image) {
            listener.onPhotoSelected(image);
        }
    };
}
