package com.obdafen.renrabex.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

/**
 * Shares a product on Facebook (the share dialog, with the link) or on WhatsApp (the text), and
 * tells the callback once the share screen was opened.
 */
public class SharingHelper {

    public interface SharingCallback {
        void onDone();
    }

    public void shareOnFacebook(Context context, String url, SharingCallback callback) {
        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();
        ShareDialog.show((Activity) context, linkContent);
        callback.onDone();
    }

    /**
     * Without WhatsApp, its store page opens instead and the callback is not told.
     */
    public void shareOnWhatsapp(Context context, String text, SharingCallback callback) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(sendIntent);
            callback.onDone();
        } catch (ActivityNotFoundException ex) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
        }
    }
}
