/*
 * Shows a share sheet anchored at the bottom of the screen. setShareContent has to run before any
 * button is tapped, because it fills the message, body, text, link and header that the buttons
 * send. Facebook and WhatsApp go through SharingHelper, which calls back; e-mail and other apps
 * open a system chooser. Every route ends in shared(), which dismisses the sheet and, when a
 * ShareListener is set, names the route.
 */
package com.obdafen.renrabex.ui.common.dialogs.share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.utils.SharingHelper;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

/**
 * Bottom sheet that shares a product or a profile on Facebook (its link), WhatsApp (its message),
 * by e-mail or through another app, and tells the listener which way it went.
 */
public class DialogCustomShare extends Dialog {

    public interface ShareListener {
        void onFacebookShared();

        void onWhatsappShared();

        void onOtherShared();
    }

    /**
     * One helper per sheet serves the Facebook and WhatsApp shares.
     */
    private final SharingHelper sharingHelper = new SharingHelper();
    private ShareListener listener;
    private String message;
    private String emailBody;
    private String text;
    private String link;
    private String header;

    public DialogCustomShare(Context context) {
        super(context, R.style.ActivityDialogFromBottom);
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setContentView(R.layout.dialog_custom_share);
        // The attributes are changed in place to pin the sheet to the bottom at the full screen
        // width in pixels.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = context.getResources().getDisplayMetrics().widthPixels;

        // Dismissing and telling the listener wait for SharingHelper's callback; link is read at
        // tap time, so it holds whatever setShareContent last stored.
        findViewById(R.id.facebookButton).setOnClickListener(v -> sharingHelper.shareOnFacebook(context, link,
                () -> shared(() -> listener.onFacebookShared())));
        findViewById(R.id.whatsappButton).setOnClickListener(v -> sharingHelper.shareOnWhatsapp(context, message,
                () -> shared(() -> listener.onWhatsappShared())));
        // ACTION_SENDTO with a bare mailto: URI lets only e-mail apps answer; because it goes
        // through share(), the listener hears onOtherShared for e-mail too.
        findViewById(R.id.emailButton).setOnClickListener(v -> share(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, header).putExtra(Intent.EXTRA_TEXT, emailBody)));
        findViewById(R.id.otherButton).setOnClickListener(v -> share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)));
        findViewById(R.id.cancelButton).setOnClickListener(v -> dismiss());
    }

    /**
     * Starts the chooser and closes the sheet at once, reporting onOtherShared without waiting for
     * the user's choice.
     */
    private void share(Intent intent) {
        getContext().startActivity(Intent.createChooser(intent, getContext().getString(R.string.share_with)));
        shared(() -> listener.onOtherShared());
    }

    /**
     * Closes the sheet, then tells the listener, if there is one, how the content went out.
     */
    private void shared(Runnable tellListener) {
        // The sheet closes whether or not a listener is set.
        dismiss();
        if (listener != null)
            tellListener.run();
    }

    /**
     * message goes to WhatsApp, emailBody into an e-mail, text to another app and link to
     * Facebook; name, subtitle (or null) and the image show what is shared, under header.
     */
    public void setShareContent(Context context, String message, String emailBody, String text, String link,
                                String name, String subtitle, String image, boolean showEmail, String header) {
        this.message = message;
        this.emailBody = emailBody;
        this.text = text;
        this.link = link;
        this.header = header;
        ((TextView) findViewById(R.id.header)).setText(header);
        ((TextView) findViewById(R.id.name)).setText(name);
        TextView subtitleView = findViewById(R.id.subtitle);
        subtitleView.setText(subtitle);
        // A null subtitle hides its row; an empty one stays visible and blank.
        subtitleView.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
        // When showEmail is false the e-mail button is gone, so emailBody is never sent.
        findViewById(R.id.emailButton).setVisibility(showEmail ? View.VISIBLE : View.GONE);
        // The image name becomes a medium-size URL, and R.drawable.place_holder is passed as the
        // placeholder for the load.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(image, ImageSize.medium),
                (ImageView) findViewById(R.id.image), R.drawable.place_holder);
    }

    public void setShareListener(ShareListener listener) {
        this.listener = listener;
    }
}
