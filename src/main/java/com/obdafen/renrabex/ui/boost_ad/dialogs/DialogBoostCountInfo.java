/*
 * Shows a non-cancelable dialog with a live countdown for a product. newInstance stores the
 * Product as Gson JSON in the arguments. The inner CustomDialog constructor reads it back, styles
 * the BoostCountDown view and gives it the product's creation date. It then starts an RxJava
 * interval that refreshes the view once a second on the main thread. The subscription is kept on
 * the fragment, and onDestroy cancels it. Tapping plusTard dismisses the dialog.
 */
package com.obdafen.renrabex.ui.boost_ad.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.views.BoostCountDown;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;

import dialog.base.fragment.common.BaseDialogFragment;

import java.util.concurrent.TimeUnit;

import ma.renrabex.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogBoostCountInfo extends BaseDialogFragment {
    private Product product;

    /**
     * Written by CustomDialog.startCountdown and cancelled in onDestroy, so the fragment and its
     * inner dialog share it.
     */
    private Subscription timerSubscription;


    public static DialogBoostCountInfo newInstance(Product product) {
        Bundle args = new Bundle();
        args.putString("product", new Gson().toJson(product));
        DialogBoostCountInfo fragment = new DialogBoostCountInfo();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * The constructor calls product.getCreatedDate() right after this with no null check. It
     * therefore relies on the arguments set by newInstance.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            this.product = new Gson().fromJson(getArguments().getString("product"), Product.class);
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

        @BindView(R.id.boostInfo) BoostCountDown boostCountDown;

        public CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // The window feature is requested before setContentView, which is required for
                // window features.
                getWindow().requestFeature(1);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView((int) R.layout.dialog_boost_count_info);
            ButterKnife.bind(this);
            loadArguments();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = 17;
            lp.width = width;
            // Every argument is a resource id (background drawable, icon, dimensions and text
            // color), not a pixel or color value.
            boostCountDown.setStyle(R.drawable.round_corner_blue_boost_count_down, R.drawable.white_rocket, R.dimen._15sdp, R.dimen._15sdp, R.color.white, R.dimen._13sdp, R.dimen._59sdp);
            // The date must be set before startCountdown, whose first refresh renders from it.
            boostCountDown.setDates(product.getCreatedDate());
            boostCountDown.setVisibility(View.VISIBLE);
            startCountdown();

        }

        // refreshes the countdown once per second until the dialog is destroyed
        private void startCountdown() {
            // Refreshes once right away, because the interval's first tick only comes after one
            // second.
            boostCountDown.refresh();
            // Ticks are produced on the io scheduler but delivered on the main thread, since
            // refresh updates the view.
            timerSubscription = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    DebugLog.log("call", e.getLocalizedMessage());
                }

                @Override
                public void onNext(Long tick) {
                    DebugLog.log("call", "timer");
                    boostCountDown.refresh();
                }
            });
        }

        @OnClick(R.id.plusTard) void click() {
            dismiss();
        }
    }

    /**
     * Stops the ticks when the fragment is destroyed so they no longer refresh the view. The check
     * skips a subscription that never started or is already cancelled.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) timerSubscription.unsubscribe();
    }
}
