/*
 * A top banner for connectivity state. showCheckConnection and showServerError expand it with a
 * message. showConnecting shows a spinner, fades out the disconnected color, and then switches to
 * the connected text and collapses. After a server error the banner collapses on its own about 1.5
 * s later.
 */
package com.obdafen.renrabex.ui.common.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class NoConnectionTopView extends RelativeLayout {


    @BindView(R.id.connectionView)
    ExpandableLayout connectionView;
    @BindView(R.id.conectedColor)
    View conectedColor;
    @BindView(R.id.disconectedColor)
    View disconectedColor;
    @BindView(R.id.titleInfo)
    TextView titleTextView;
    @BindView(R.id.loadingSpin)
    View loading;

    public NoConnectionTopView(Context context) {
        super(context);
        init();
    }

    public NoConnectionTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }



    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.no_connection_error, this, true);
        ButterKnife.bind(this,view);
    }

    public void showConnecting() {
        titleTextView.setText(getContext().getString(R.string.connecting));
        loading.setVisibility(VISIBLE);
        // The fade takes 500 ms, and hiding the spinner, showing the connected text and collapsing
        // all wait until it ends.
        disconectedColor.animate().alpha(0f).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                loading.setVisibility(GONE);
                titleTextView.setText(R.string.connected);

                // collapse the bar once connected
                connectionView.collapse();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    public void showCheckConnection() {

        loading.setVisibility(GONE);
        // Restores full opacity, because showConnecting may have faded this view to 0.
        disconectedColor.setAlpha(1);
        titleTextView.setText(getContext().getString(R.string.check_internet_connection));

        // expand the bar
        connectionView.expand();

    }



    public void showServerError() {

        loading.setVisibility(GONE);
        disconectedColor.setAlpha(1);
        titleTextView.setText(getContext().getString(R.string.server_error));

        connectionView.expand();

        // Alpha is already 1, so this animation changes nothing visible and acts as a timer: a
        // 1000 ms delay plus a 500 ms duration, after which onAnimationEnd collapses the banner.
        disconectedColor.animate().alpha(1).setStartDelay(1000).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {


                connectionView.collapse();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();

    }


}
