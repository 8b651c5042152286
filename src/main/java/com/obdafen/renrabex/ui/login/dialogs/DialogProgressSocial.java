/*
 * Fragment that shows a progress dialog for social login with a title line and a message line.
 * newInstance stores both strings in the fragment arguments. onCreateDialog builds the inner
 * CustomDialog, whose constructor inflates the layout, binds the two text views, copies the
 * arguments into the fragment's title and message fields and then writes them into those views.
 * The fragment and the dialog both turn cancelling off, so neither a back press nor an outside
 * touch closes it.
 */
package com.obdafen.renrabex.ui.login.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogProgressSocial extends BaseDialogFragment {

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
        return 15;
    }

    /**
     * Filled by loadArguments from the "title" and "message" argument keys; they stay null when
     * the fragment has no arguments.
     */
    private String title;
    private String message;


    /**
     * Non-static so its constructor can call the fragment's loadArguments and read the fragment's
     * title and message fields.
     */
    class CustomDialog extends Dialog {

        @BindView(R.id.title) TextView titleTextView;
        @BindView(R.id.finalText) TextView finalTextView;

        public CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);

            if (getWindow() != null) {
                // requestFeature has to run before setContentView below, because Android rejects
                // window feature requests once content is set.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }

            setCanceledOnTouchOutside(false);
            setCancelable(false);

            setContentView(R.layout.dialog_progress_social_login);
            // Binding needs the views inflated by setContentView, and loadArguments must run
            // before the setText calls so the fields hold the argument values.
            ButterKnife.bind(this);
            loadArguments();

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // The dialog spans the full display width in pixels, for example 1080 on a
            // 1080-pixel-wide screen.
            layoutParams.width = displayMetrics.widthPixels;

            titleTextView.setText(title);
            finalTextView.setText(message);
        }

    }


    /**
     * Both strings travel in the argument bundle, so CustomDialog can read them again through
     * loadArguments.
     */
    public static DialogProgressSocial newInstance(String title, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        DialogProgressSocial fragment = new DialogProgressSocial();
        fragment.setArguments(bundle);
        // Blocks cancelling at the fragment level as well as inside CustomDialog.
        fragment.setCancelable(false);
        return fragment;
    }

    private void loadArguments() {
        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built on the host activity's context, so the fragment must be attached
        // when this runs.
        return new CustomDialog(getActivity());
    }

}
