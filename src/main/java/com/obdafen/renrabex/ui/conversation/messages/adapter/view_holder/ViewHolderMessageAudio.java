/*
 * Renders an audio chat message row and drives its play, upload and delivery indicators from a
 * MessageItem. setDataOnView stores the item, listener and context and then calls updateViews,
 * which redraws everything and ends by calling updateUpload and updateProgress. The play tap and
 * the upload callback change the item first and then redraw through that same path. Some views are
 * optional in the layout, so every use of avatar, status, avatarReadStatus, errorImage and
 * progressUpload is null-checked. Play state is stored on the item, not the holder, so it survives
 * rebinding.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Optional;

import com.obdafen.renrabex.model.Alignment;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.model.MessageStatus;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.obdafen.renrabex.ui.conversation.messages.adapter.MessageListener;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageItem;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageAudio extends GenericViewHolder {

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.playIcon)
    ImageView playIcon;
    @BindView(R.id.from)
    TextView fromTextView;
    @BindView(R.id.to)
    TextView toTextView;
    @BindView(R.id.layoutInfo)
    View layoutInfo;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.progressUpload)
    ProgressUploader progressUpload;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.avatarUser)
    ImageView avatarUser;
    @BindView(R.id.messageLayout)
    LinearLayout messageLayout;
    @BindView(R.id.dateTime)
    TextView dateTime;
    @BindView(R.id.status)
    ImageView status;
    @BindView(R.id.avatarReadStatus)
    ImageView avatarReadStatus;
    @BindView(R.id.errorImage)
    ImageView errorImage;

    /**
     * Saved at bind time because updateViews also runs from click and upload callbacks that are
     * given no context.
     */
    private Context context;
    private MessageListener listener;
    private MessageItem item;

    public ViewHolderMessageAudio(View itemView) {
        super(itemView);
    }

    /**
     * Requires that setDataOnView has run, so item, context and listener are set and the item has
     * a user.
     */
    private void updateViews() {


        // When present, the avatar is shown if the item asks for a date or an avatar, and is
        // otherwise INVISIBLE so its space is kept.
        if (avatar != null) {
            if (item.isShowDate() || item.isShowAvatar()) {
                avatar.setVisibility(View.VISIBLE);
            } else {
                avatar.setVisibility(View.INVISIBLE);
            }
            if (item.getUser().isStore()) {
                avatar.setOval(false);
                ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(item.getUser().getStore().getLogoImage(), ImageSize.thumbnail), avatar,
                        R.drawable.placeholder_shop, R.drawable.placeholder_shop);
            } else {
                avatar.setOval(true);
                ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(item.getUser().getAvatar(), ImageSize.thumbnail), avatar,
                        R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
            }
        }

        // The bubble background depends on the sender and the position: bottom, center and single
        // each map to their own drawable, and anything else, including top, uses the top shape.
        // For my messages, avatarUser shows the signed-in user's picture from the session;
        // otherwise it shows the item user's picture.
        if (item.isFromMe()) {
            if (item.getPosition() == Alignment.bottom) {
                messageLayout.setBackgroundResource(R.drawable.round_corner_my_message_bottom);
            } else if (item.getPosition() == Alignment.center) {
                messageLayout.setBackgroundResource(R.drawable.round_corner_my_message_center);
            } else if (item.getPosition() == Alignment.single) {
                messageLayout.setBackgroundResource(R.drawable.round_corner_my_message_single);
            } else {
                messageLayout.setBackgroundResource(R.drawable.round_corner_my_message_top);
            }
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(SessionManager.getInstance().getUser().getAvatar(), ImageSize.thumbnail),
                    avatarUser, R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
        } else {
            if (item.getPosition() == Alignment.bottom) {
                messageLayout.setBackgroundResource(R.drawable.round_corner_seller_message_bottom);
            } else if (item.getPosition() == Alignment.center) {
                messageLayout.setBackgroundResource(R.drawable.round_corner_seller_message_center);
            } else if (item.getPosition() == Alignment.single) {
                messageLayout.setBackgroundResource(R.drawable.round_corner_seller_message_single);
            } else {
                messageLayout.setBackgroundResource(R.drawable.round_corner_seller_message_top);
            }
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(item.getUser().getAvatar(), ImageSize.thumbnail),
                    avatarUser, R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
        }

        // The icon follows the item's playing flag: pause while playing, play otherwise.
        if (item.isPlaying()) {
            playIcon.setImageResource(R.drawable.chat_pause);
            if (item.isLoading()) {
                loading.setVisibility(View.GONE);
            } else {
                loading.setVisibility(View.VISIBLE);
            }
        } else {
            playIcon.setImageResource(R.drawable.chat_play);
            loading.setVisibility(View.GONE);
        }

        if (item.isShowDate()) {
            dateTime.setVisibility(View.VISIBLE);
            dateTime.setText(FormatUtils.formatRelativeDate(context, item.getMessage().getCreationDate()));
        } else {
            dateTime.setVisibility(View.GONE);
        }

        // The end label shows the full duration, and the start label is reset to 0:0;
        // updateProgress overwrites it when there is a playback position.
        toTextView.setText(FormatUtils.formatDuration(item.getMessage().getAudioDuration()));
        fromTextView.setText("0:0");

        // A NEW message always shows the sending icon. Otherwise, an item not marked sent hides
        // the icon. A sent item shows the sent icon when the message status is SENT and the
        // sending icon for any other status.
        if (item.getMessage().getStatus() == MessageStatus.NEW) {
            if (status != null) status.setVisibility(View.VISIBLE);
            if (status != null) status.setImageResource(R.drawable.message_sending);
        } else if (!item.isSent()) {
            if (status != null) status.setVisibility(View.GONE);
        } else {
            if (status != null) status.setVisibility(View.VISIBLE);
            if (item.getMessage().getStatus() == MessageStatus.SENT) {
                if (status != null) status.setImageResource(R.drawable.message_sent);
            } else {
                if (status != null) status.setImageResource(R.drawable.message_sending);
            }
        }


        // The read marker is visible only when the item is read, but the other user's avatar is
        // loaded into it even while it is hidden.
        if (item.isRead()) {
            if (avatarReadStatus != null) avatarReadStatus.setVisibility(View.VISIBLE);
        } else {
            if (avatarReadStatus != null) avatarReadStatus.setVisibility(View.GONE);
        }

        if (avatarReadStatus != null) {
            ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(item.getUser().getAvatar(), ImageSize.thumbnail),
                    avatarReadStatus, R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
        }
        // Ui Upload
        updateUpload();
        updateProgress();
    }

    /**
     * While not uploaded, a percent below 100 shows the uploader at that value (for example 42),
     * and 100 or more hides it. The error check runs after this so that an error wins: it hides
     * the uploader and shows the error icon.
     */
    private void updateUpload() {
        if (item.isUploaded()) {
            if (progressUpload != null) progressUpload.setVisibility(View.GONE);
        } else {
            DebugLog.log("itemMessage.getPercentsUpload()", item.getUploadPercent());

            if (progressUpload != null) {
                if (item.getUploadPercent() < 100) {
                    progressUpload.setVisibility(View.VISIBLE);
                    progressUpload.setPercent(item.getUploadPercent());
                } else {
                    progressUpload.setVisibility(View.GONE);
                }
            }
        }

        if (item.hasError()) {
            if (errorImage != null) errorImage.setVisibility(View.VISIBLE);
            if (progressUpload != null) progressUpload.setVisibility(View.GONE);
        } else {
            if (errorImage != null) errorImage.setVisibility(View.GONE);
        }
    }

    /**
     * A playbackPosition of zero resets the bar to 0. Otherwise percent is playedSeconds times 100
     * over the duration; for example 15 and 60 give 25. A result of 100 or more resets the bar to
     * 0 instead of drawing it full. The duration must be non-zero, since it is the divisor.
     */
    public void updateProgress() {
        if (item.getPlaybackPosition() != 0) {
            int percent = (int) (item.getPlayedSeconds() * 100 / item.getMessage().getAudioDuration());
            // time and millis cancel out: with a duration of 60 and 15 played, time is 45 and
            // millis is 60 - 45 = 15, so the start label shows the amount played.
            int time = (int) (item.getMessage().getAudioDuration() - item.getPlayedSeconds());
            long millis = item.getMessage().getAudioDuration() - (long) time;
            if (percent >= 100) {
                progressBar.setProgress(0);
            } else {
                progressBar.setProgress(percent);
            }
            fromTextView.setText(FormatUtils.formatDuration(millis));
            if (item.isLoading()) {
                loading.setVisibility(View.GONE);
            } else {
                loading.setVisibility(View.VISIBLE);
            }
        } else {
            progressBar.setProgress(0);
        }
    }

    /**
     * Stores the percent on the item first, because the full redraw that follows reads it back.
     */
    public void onUploadProgress(int percentsUploaded) {
        item.setUploadPercent(percentsUploaded);
        if (progressUpload != null) progressUpload.setPercent(percentsUploaded);
        updateViews();
    }

    /**
     * A long press on the bubble reports the row position, and returning true consumes the event
     * so no ordinary click follows.
     */
    @OnLongClick
    boolean messageClick() {
        listener.onItemClicked(messageLayout, getLayoutPosition());
        return true;
    }

    /**
     * Notifies the listener using the state before the flip: a playing item sends onItemRemoved
     * and an idle one sends onItemPlayRequested. The flag is then inverted on the shared item and
     * the row redrawn.
     */
    @OnClick
    void playClick() {
        if (item.isPlaying()) {
            listener.onItemRemoved(getLayoutPosition());
        } else {
            listener.onItemPlayRequested(getLayoutPosition());
        }

        item.setPlaying(!item.isPlaying());
        updateViews();
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);

        // The data must be a MessageItem. The listener must be set before any click arrives,
        // because the handlers dereference it.
        item = (MessageItem) data;
        listener = (MessageListener) getListener();
        this.context = context;

        updateViews();
    }

    /**
     * Optional because some layouts have no avatar; the binding attaches this handler only when
     * that view exists.
     */
    @Optional
    @OnClick
    void userClick() {
        listener.onLoadMore();
    }
}
