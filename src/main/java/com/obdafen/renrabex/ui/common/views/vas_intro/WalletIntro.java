/*
 * Plays a two-step intro animation. A wallet image rises from just below mid-screen, and when that
 * motion ends, a separate icon drops from above the top edge. Starting positions are set in posted
 * runnables so that view heights are known after layout. walletHeight, measured there, feeds the
 * travel distance of both animations.
 */
package com.obdafen.renrabex.ui.common.views.vas_intro;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

public class WalletIntro extends RelativeLayout {
    /**
     * Measured wallet height in pixels. It stays 0 until the posted positionIcons runs, so
     * animations started before the first layout compute distances as if the wallet had no height.
     */
    private int walletHeight;
    private Activity activity;

    @BindView(R.id.walletIcon)
    View walletIcon;

    @BindView(R.id.walletIconTop)
    ImageView walletIconTop;

    @BindView(R.id.iconImage)
    ImageView iconImage;

    @BindView(R.id.root)
    ViewGroup root;

    @BindView(R.id.anchorExplosion)
    View anchorExplosion;

    public WalletIntro(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.wallet_intro, this, true));
        // The runnable runs after layout, when getHeight is non-zero. Setting y to minus the
        // height puts the icon just above the top edge.
        iconImage.post(new Runnable() {
            @Override
            public void run() {
                iconImage.setY(-iconImage.getHeight());
            }
        });

        walletIcon.post(() -> positionIcons());
    }

    /**
     * Both wallet layers get the same y, half a screen plus half the wallet height. For example,
     * with a 1920 px screen and a 200 px wallet, y = 960 + 100 = 1060.
     */
    private void positionIcons() {
        walletHeight = walletIcon.getHeight();
        walletIcon.setY(getResources().getDisplayMetrics().heightPixels / 2 + walletHeight / 2);
        walletIconTop.setY(getResources().getDisplayMetrics().heightPixels / 2 + walletHeight / 2);
    }

    /**
     * Moves both wallet layers up by a third of the screen plus half the wallet height, over 1000
     * ms. For example, with 1920 and 200 that is -640 - 100 = -740 px. fillAfter keeps the drawn
     * end position. As a view animation, it does not change the views' layout positions.
     */
    public void animateWalletUp() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0,
                0, -getResources().getDisplayMetrics().heightPixels / 3 - walletHeight / 2);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setStartOffset(0);
        translateAnimation.setDuration(500*2);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                DebugLog.log("end", "end");
                // The icon drop is chained here, so it starts only after the wallet finishes
                // rising.
                animateIconDown();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        walletIcon.startAnimation(translateAnimation);
        walletIconTop.startAnimation(translateAnimation);
    }

    /**
     * Moves the icon down by a third of the screen minus half the wallet height. For example, 640
     * - 100 = 540 px over 1000 ms, and it holds there because of fillAfter.
     */
    public void animateIconDown() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0,
                0, getResources().getDisplayMetrics().heightPixels / 3 - walletHeight / 2);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setStartOffset(0);
        translateAnimation.setDuration(500*2);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iconImage.startAnimation(translateAnimation);
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
