/*
 * Offers two cover-photo actions, a new photo or deletion, plus a button that only closes.
 * newInstance stores a hasPhoto flag, and setListener attaches the callback object. The inner
 * CustomDialog inflates and binds its layout, sizes itself to the screen width, loads the
 * arguments and shows the delete button. The new-photo and delete clicks dismiss the dialog and
 * then notify the listener when one is set.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogOptionsShopCover extends BaseDialogFragment {


    /**
     * Filled from the "hasPhoto" argument by loadArguments. It is false when no arguments are
     * attached.
     */
    private boolean hasPhoto;


    public static DialogOptionsShopCover newInstance(boolean hasPhoto) {

        Bundle args = new Bundle();
        args.putBoolean("hasPhoto", hasPhoto);
        DialogOptionsShopCover fragment = new DialogOptionsShopCover();
        fragment.setArguments(args);
        // Disables back-button cancellation for the fragment. The dialog also sets this on itself.
        fragment.setCancelable(false);

        return fragment;
    }


    /**
     * Called from the dialog constructor, after binding and after sizing.
     */
    private void loadArguments() {
        Bundle b = getArguments();
        if (b != null) {
            hasPhoto = b.getBoolean("hasPhoto");

        }
    }


    /**
     * May stay null. deleteClick and newPhotoClick check it before calling.
     */
    private OnCoverOptionsListener listener;

    public void setListener(OnCoverOptionsListener dismissListener) {
        this.listener = dismissListener;
    }


    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isBackgroundDimmed() {
        return true;
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.CENTER;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }


    public interface OnCoverOptionsListener {
        void onNewPhoto();

        void onDelete();
    }


    /**
     * Inner, non-static class, so its click handlers reach the fragment's listener.
     */
    class CustomDialog extends Dialog {


        @BindView(R.id.delete_button)
        View delete_button;


        public CustomDialog(@NonNull Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // Requested before setContentView, since Android refuses feature requests after
                // content is set.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView(R.layout.dialog_shop_cover_options);
            // Must come after setContentView so delete_button is found and assigned.
            ButterKnife.bind(this);


            // Window width becomes the display width in pixels, for example 1080.
            final int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width;


            DialogOptionsShopCover.this.loadArguments();


            // The delete button is made visible every time this dialog is built, whatever the
            // loaded flag holds.
            delete_button.setVisibility(View.VISIBLE);
        }


        @OnClick
        void deleteClick() {
            // The dismissal comes first, and onDelete follows only when a listener is set.
            dismiss();
            if (listener != null)
                listener.onDelete();

        }

        @OnClick
        void newPhotoClick() {
            dismiss();
            // Same order as deleteClick: close first, then onNewPhoto.
            if (listener != null)
                listener.onNewPhoto();

        }


        /**
         * Bound to plusTard. It closes the dialog without calling the listener.
         */
        @OnClick
        void okClick() {
            dismiss();

        }


    }

}
