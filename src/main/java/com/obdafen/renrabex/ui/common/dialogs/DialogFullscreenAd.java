/*
 * Shows a given ad view in a transparent, undimmed dialog that spans the screen width. The user
 * can close it with a cancel button, or it closes by itself after a 10-second timer. All setup,
 * including starting the timer, happens in the constructor through setupWindow, so the countdown
 * starts when the dialog is built, not when it is shown.
 */
package com.obdafen.renrabex.ui.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.concurrent.TimeUnit;

import ma.renrabex.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class DialogFullscreenAd extends Dialog {

    @BindView(R.id.adLayout)
    RelativeLayout adLayout;

    /**
     * Provided by the caller and placed into adLayout; it may be null, in which case the layout
     * stays empty.
     */
    private PublisherAdView adView;

    public DialogFullscreenAd(Context context, PublisherAdView adView) {
        super(context, R.style.ActivityDialog);

        this.adView = adView;
        setupWindow(context);
    }

    /**
     * The timer can fire after the user has already closed the dialog; the isShowing check makes
     * that late call do nothing.
     */
    private void dismissAd() {
        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick
    void cancelClick() {
        dismiss();
    }

    /**
     * Order matters: window features before setContentView, and ButterKnife binding before
     * adLayout is used.
     */
    private void setupWindow(Context context) {
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            // A dim amount of 0 leaves the screen behind the ad undarkened.
            getWindow().setDimAmount(0f);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(R.layout.dialog_interstitial_ad);
        ButterKnife.bind(this);

        // Only the width is set to the screen's pixel width; height stays whatever the window
        // attributes already hold.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = screenWidth;

        // Ads are added only when present; the timer below is started either way.
        if (adView != null)
            adLayout.addView(adView);

        // Close the ad automatically after 10 seconds
        Observable.timer(10L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(() -> dismissAd()).subscribe();
    }

}
