/*
 * An in-app notification banner that show adds to a given container. It fills in the avatar and
 * text, expands, and after 5 seconds collapses and removes itself. A swipe up or the reply button
 * also collapses it, and the expansion listener detaches the view once the collapse reaches
 * fraction 0. The image loader receives the activity set through setFragmentActivity.
 */
package com.obdafen.renrabex.ui.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.DimensionUtils;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.google.gson.Gson;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class NotificationPopupView extends RelativeLayout {


    public interface NotificationClickListener {

        void onNotificationClick();
    }

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.notifExpandable)
    ExpandableLayout notifExpandable;
    @BindView(R.id.notifLayout)
    View notifLayout;
    @BindView(R.id.avatar)
    ImageView avatar;
    private NotificationClickListener listener;

    /**
     * The parent given to show; both removal callbacks use it, so they only work after show has
     * run.
     */
    private ViewGroup container;
    private Handler handler;
    private Runnable hideTask;
    private FragmentActivity fragmentActivity;

    public NotificationPopupView(Context context) {
        super(context);
        init();
    }

    private void init() {


        try {
            View view = inflate(getContext(), R.layout.dialog_notification, null);

            addView(view);
            ButterKnife.bind(this, view);


            // A swipe up collapses with animation, and removal then follows through the expansion
            // listener.
            notifLayout.setOnTouchListener(new SwipeTouchListener(getContext()) {
                @Override
                public void onSwipeUp() {

                    notifExpandable.collapse(true);
                }
            });

            // Pushes the banner below the status bar by changing the existing layout params in
            // place.
            RelativeLayout.LayoutParams params = (LayoutParams) notifExpandable.getLayoutParams();
            params.topMargin = DimensionUtils.getStatusBarHeight(getContext());

            notifExpandable.setOnExpansionUpdateListener((fraction, state) -> removeWhenCollapsed(fraction, state));
        } catch (Exception exception) {
            // Any setup failure is printed and swallowed, which can leave the bound fields null.
            exception.printStackTrace();
        }
    }

    /**
     * Fraction 0 means fully collapsed, and the popup is detached from the container at that
     * point.
     */
    private void removeWhenCollapsed(float fraction, int state) {
        if (fraction == 0)
            container.removeView(this);

    }


    /**
     * Runs from the delayed task. If the container still has children, it starts the collapse and
     * replaces the expansion listener with one that removes this view at fraction 0.
     */
    private void scheduleAutoHide() {
        if (container.getChildCount() > 0) {
            notifExpandable.collapse();
            notifExpandable.setOnExpansionUpdateListener((fraction, state) -> removeAfterAutoHide(fraction, state));

        }
    }

    private void removeAfterAutoHide(float fraction, int state) {
        if (fraction == 0)
            container.removeView(this);

    }

    public void show(ViewGroup container, Notification notification, NotificationClickListener notificationListener) {

        // When the conversation has no partner, nothing is shown and no timer is started.
        if (notification.getConversation().getPartner() != null) {
            DebugLog.log("notification is", new Gson().toJson(notification));
            this.listener = notificationListener;
            this.container = container;

            switch (notification.getType()) {
                case NEW_MESSAGE:

                    // Push notifications take the avatar and sender name from the conversation;
                    // others take the partner's avatar and username.
                    if (notification.isFromPush()) {

                        ImageLoader.getInstance().loadWithPlaceholder(fragmentActivity, ImageUrls.buildImageUrl(notification.getConversation().getAvatar(), ImageSize.medium), avatar, R.drawable.no_user_place_holder);
                        text.setText(String.format(getContext().getString(R.string.sent_new_message), notification.getConversation().getSenderName()));

                    } else {

                        ImageLoader.getInstance().loadWithPlaceholder(fragmentActivity, ImageUrls.buildImageUrl(notification.getConversation().getPartner().getAvatar(), ImageSize.medium), avatar, R.drawable.no_user_place_holder);
                        text.setText(String.format(getContext().getString(R.string.sent_new_message), notification.getConversation().getPartner().getUsername()));

                    }
                    break;
            }
            // Cancels any pending auto-hide, so showing the popup again restarts the full 5-second
            // countdown.
            if (hideTask != null && handler != null) handler.removeCallbacks(hideTask);
            // reset the popup and re-add it so it is shown on top, then expand it
            notifExpandable.collapse(false);
            this.container.removeView(this);
            this.container.addView(this);
            notifExpandable.expand();
            handler = new Handler();
            hideTask = () -> scheduleAutoHide();
            // Starts the auto-hide 5000 ms after each show.
            handler.postDelayed(hideTask, 5000);
        }

    }

    @OnClick(R.id.replyButton)
    void replyClick() {
        // Starts the animated collapse, then notifies the listener passed to show.
        notifExpandable.collapse(true);
        listener.onNotificationClick();
    }

    public class SwipeTouchListener implements OnTouchListener {

        private final GestureDetector gestureDetector;

        SwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new SwipeGestureListener());
        }


        void onSwipeUp() {

        }

        void onTap() {

        }


        private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }


            /**
             * A fling counts when its main axis moves more than 50 px at more than 50 px/s.
             * Horizontal flings are consumed without any action, and only an upward vertical fling
             * (dy <= 0) calls onSwipeUp. For example, y going from 200 to 120 with velocityY of
             * -900 gives dy = -80, which is a swipe up.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                try {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            result = true;
                        }
                    } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY <= 0) {

                            SwipeTouchListener.this.onSwipeUp();

                        }

                        result = true;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return result;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                SwipeTouchListener.this.onTap();

                return super.onSingleTapUp(e);

            }
        }

        private static final int SWIPE_THRESHOLD = 50;
        private static final int SWIPE_VELOCITY_THRESHOLD = 50;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every touch event goes to the detector, and its result decides whether the touch is
            // consumed.
            return gestureDetector.onTouchEvent(event);
        }
    }


    public void setFragmentActivity(FragmentActivity activity) {
        fragmentActivity = activity;
    }
}
