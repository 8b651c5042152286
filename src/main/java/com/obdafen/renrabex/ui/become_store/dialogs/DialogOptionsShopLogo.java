/*
 * Offers two logo actions, a new photo or deletion, plus a button that only closes. newInstance
 * stores whether a photo exists, and setListener attaches the callback object. The inner
 * CustomDialog inflates and binds its layout, widens itself to the screen, then loads the flag and
 * shows delete_button only when the flag is true. The action clicks dismiss the dialog and then
 * notify the listener when one is set.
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

public class DialogOptionsShopLogo extends BaseDialogFragment {


    /**
     * Decides whether the delete option is made visible. It stays false until loadArguments runs
     * or when no arguments exist.
     */
    private boolean hasPhoto;


    public static DialogOptionsShopLogo newInstance(boolean hasPhoto) {

        Bundle args = new Bundle();
        args.putBoolean("hasPhoto", hasPhoto);
        DialogOptionsShopLogo fragment = new DialogOptionsShopLogo();
        fragment.setArguments(args);
        // Turns off back-button cancellation at the fragment level, alongside the dialog's own
        // setting.
        fragment.setCancelable(false);

        return fragment;
    }


    /**
     * Must run before the visibility check in the dialog constructor, which reads hasPhoto.
     */
    private void loadArguments() {
        Bundle b = getArguments();
        if (b != null) {
            hasPhoto = b.getBoolean("hasPhoto");

        }
    }


    /**
     * Optional callback target. Each use is preceded by a null check.
     */
    private OnLogoOptionsListener listener;

    public void setListener(OnLogoOptionsListener dismissListener) {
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


    public interface OnLogoOptionsListener {
        void onNewPhoto();

        void onDelete();
    }


    /**
     * Inner, non-static class, so it reads hasPhoto and listener from the fragment.
     */
    class CustomDialog extends Dialog {


        @BindView(R.id.delete_button)
        View delete_button;


        public CustomDialog(@NonNull Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // Called ahead of setContentView, as Android requires for window features.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView(R.layout.dialog_shop_logo_options);
            // Needs the inflated layout from the line above to assign delete_button.
            ButterKnife.bind(this);


            // Sets the window width to the display width in pixels, for example 720 on a
            // 720-pixel-wide screen.
            final int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width;


            DialogOptionsShopLogo.this.loadArguments();


            // Only makes the button visible. With hasPhoto false its visibility stays as the
            // layout defines it.
            if (hasPhoto) {
                delete_button.setVisibility(View.VISIBLE);
            }
        }


        @OnClick
        void deleteClick() {
            // The dialog is closed before onDelete is called. Without a listener it only closes.
            dismiss();
            if (listener != null)
                listener.onDelete();

        }

        @OnClick
        void newPhotoClick() {
            // Closes first, then calls onNewPhoto if a listener is set.
            dismiss();
            if (listener != null)
                listener.onNewPhoto();

        }


        /**
         * Handles plusTard by closing the dialog with no callback.
         */
        @OnClick
        void okClick() {
            dismiss();

        }


    }

}
