/*
 * Shows a dialog after posting that offers to share a product link through Facebook or WhatsApp,
 * or to close. The link comes from the fragment's "url" argument, which the inner CustomDialog
 * reads while it is being built. Each share button dismisses the dialog and then hands the stored
 * url to the matching share method. The third button only dismisses.
 */
package com.obdafen.renrabex.ui.product_create_edit.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogShareProductAfterPost extends BaseDialogFragment {

    /**
     * This field is set once by readUrlArgument while the dialog is being constructed. It is null
     * when the fragment has no arguments or no "url" key.
     */
    private String url;

    private void shareOnFacebook(String url) {

        // The url is wrapped in a ShareLinkContent, and the Facebook SDK's ShareDialog is shown
        // over the fragment's activity.
        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();
        ShareDialog.show(getActivity(), linkContent);
    }

    private void shareOnWhatsApp(String url) {
        // This is an ACTION_SEND plain-text intent whose only extra text is the url. setPackage
        // limits it to WhatsApp, so no chooser appears, and startActivity throws
        // ActivityNotFoundException when WhatsApp is absent.
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            // WhatsApp is not installed: open its store page instead
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
        }
    }

    /**
     * Arguments have to be set before the dialog is created, because this runs inside the
     * CustomDialog constructor during onCreateDialog.
     */
    private void readUrlArgument() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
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
        return 15;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }

    class CustomDialog extends Dialog {

        public CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }
            // Outside taps and the back key are both disabled at dialog level, so only the three
            // buttons close it.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView(R.layout.dialog_share_product_after_post);
            ButterKnife.bind(this);
            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            // The dialog spans the full screen width and is centred, while its height follows the
            // layout.
            WindowManager.LayoutParams wmlp = getWindow().getAttributes();
            wmlp.gravity = Gravity.CENTER;
            wmlp.width = displaymetrics.widthPixels;
            readUrlArgument();
        }

        @OnClick void whatsAppClick() {
            // The dialog is dismissed before sharing, so the share screen opens without this
            // dialog behind it.
            dismiss();
            shareOnWhatsApp(url);
        }

        @OnClick void faceebookClick() {
            dismiss();
            shareOnFacebook(url);
        }

        /**
         * Only closes the dialog. Nothing is shared and no one is notified.
         */
        @OnClick void okClick() {
            dismiss();
        }
    }
}
