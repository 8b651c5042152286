/*
 * Binds a MessageItem that holds an image to a chat row. setDataOnView stores the item, the
 * listener and the context, then calls updateViews, which sets the avatar, the upload overlay, the
 * error badge, the main image, the delivery status, the read marker and the date from the item.
 * updateProgress writes a new upload percent into the item and calls updateViews again, so it
 * needs setDataOnView to have run first, or message is null. Views whose binding is optional are
 * null-checked before use; imageView, dateTime and errorImage are used without checks. A tap, a
 * long press and an avatar tap are forwarded to the MessageListener.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Optional;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.model.MessageStatus;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.obdafen.renrabex.ui.conversation.messages.adapter.MessageListener;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageImage extends GenericViewHolder {

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.imageViewBlur)
    ImageView imageViewBlur;

    /**
     * Progress overlay, shown together with imageViewBlur while the item is not uploaded and its
     * percent is below 100.
     */
    @BindView(R.id.uploader)
    ProgressUploader uploader;

    @BindView(R.id.avatar)
    RoundedImageView avatar;

    @BindView(R.id.dateTime)
    TextView dateTime;

    @BindView(R.id.status)
    ImageView status;

    @BindView(R.id.avatarReadStatus)
    ImageView avatarReadStatus;

    @BindView(R.id.errorImage)
    ImageView errorImage;

    /**
     * Set by setDataOnView and read by updateViews, updateProgress and the click handlers; all
     * three stay null until the first bind.
     */
    private MessageItem message;
    private MessageListener listener;
    private Context context;

    /**
     * Instantiates the view holder with the container view
     */
    public ViewHolderMessageImage(View imageView) {
        super(imageView);
    }

    /**
     * Recomputes every view from message on each call, so it can run again for the same item. The
     * error block comes after the upload block and overrides it. For example, with isUploaded
     * false, percent 40 and hasError true, the upload block first shows the blur and the uploader
     * at 40, then the error block hides both and shows errorImage.
     */
    private void updateViews() {
        if (avatar != null) {
            if (message.isShowDate() || message.isShowAvatar()) {
                avatar.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the avatar's layout space, so the row keeps the
                // same width whether or not the avatar is shown.
                avatar.setVisibility(View.INVISIBLE);
                }

                // Store senders get a square store logo with a shop placeholder; other senders get
                // a round avatar with the user placeholder.
                if (message.getUser().isStore()) {
                    avatar.setOval(false);
                    ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(message.getUser().getStore().getLogoImage(), ImageSize.thumbnail),
                        avatar, R.drawable.placeholder_shop, R.drawable.placeholder_shop);
                } else {
                    avatar.setOval(true);
                    ImageLoader.getInstance().loadWithPlaceholderAndSize(context, ImageUrls.buildImageUrl(message.getUser().getAvatar(), ImageSize.thumbnail),
                            avatar, R.drawable.no_user_place_holder, R.drawable.no_user_place_holder);
                }

        }
        if (message.isUploaded()) {
            if (imageViewBlur != null) {
                imageViewBlur.setVisibility(View.GONE);
            }
            if (uploader != null) {
                uploader.setVisibility(View.GONE);
            }
        } else {
            if (uploader != null) {
                // A percent of 100 or more hides the overlay even though isUploaded is false. If
                // uploader is null, this branch leaves imageViewBlur untouched.
                if (message.getUploadPercent() < 100) {
                    if (imageViewBlur != null) {
                        imageViewBlur.setVisibility(View.VISIBLE);
                    }
                    uploader.setVisibility(View.VISIBLE);
                    uploader.setPercent(message.getUploadPercent());
                } else {
                    if (imageViewBlur != null) {
                        imageViewBlur.setVisibility(View.GONE);
                    }
                    uploader.setVisibility(View.GONE);
                }
            }
        }
        if (message.hasError()) {
            errorImage.setVisibility(View.VISIBLE);
            if (imageViewBlur != null) {
                imageViewBlur.setVisibility(View.GONE);
            }
            if (uploader != null) {
                uploader.setVisibility(View.GONE);
            }
        } else {
            errorImage.setVisibility(View.GONE);
        }
        // Highlighted items pass the place_holder resource as the image source, so the message's
        // image URL is not requested.
        if (message.isHighlighted()) {
            ImageLoader.getInstance().loadWithPlaceholder(context, (R.drawable.place_holder), imageView, R.drawable.place_holder);
        } else {
            ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(message.getMessage().getImage(), ImageSize.medium),
                    imageView, R.drawable.place_holder);
        }

        // NEW is checked first, so a NEW message shows the sending icon even when isSent is false.
        // An unsent non-NEW message hides the icon. A sent message shows message_sent only for
        // status SENT and the sending icon for any other status.
        if (message.getMessage().getStatus() == MessageStatus.NEW) {
            if (status != null) {
                status.setVisibility(View.VISIBLE);
            }
            if (status != null) {
                status.setImageResource(R.drawable.message_sending);
            }
        } else if (!message.isSent()) {
            if (status != null) {
                status.setVisibility(View.GONE);
            }
        } else {
            if (status != null) {
                status.setVisibility(View.VISIBLE);
            }
            if (message.getMessage().getStatus() == MessageStatus.SENT) {
                if (status != null) {
                    status.setImageResource(R.drawable.message_sent);
                }
            } else {
                if (status != null) {
                    status.setImageResource(R.drawable.message_sending);
                }
            }
        }

        if (message.isRead()) {
            if (avatarReadStatus != null) {
                avatarReadStatus.setVisibility(View.VISIBLE);
            }
        } else {
            if (avatarReadStatus != null) {
                avatarReadStatus.setVisibility(View.GONE);
            }
        }

        //Load user avatar
        if (avatarReadStatus != null) {
            ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(message.getUser()
                    .getAvatar(), ImageSize.thumbnail), avatarReadStatus, R.drawable.no_user_place_holder);
        }

        // The relative date appears only on items flagged isShowDate; the avatar check above also
        // uses this flag.
        if (message.isShowDate()) {
            dateTime.setVisibility(View.VISIBLE);
            dateTime.setText(FormatUtils.formatRelativeDate(context, message.getMessage().getCreationDate()));
        } else {
            dateTime.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the percent in the item so that a later rebind of the same item shows the same
     * progress. updateViews then redoes the whole row, including the image loads, on every
     * progress call.
     */
    public void updateProgress(int totalProgress) {
        message.setUploadPercent(totalProgress);
        if (uploader != null) {
            uploader.setPercent(totalProgress);
        }
        updateViews();
    }

    @OnClick
    void imageClick() {
        // Passes the message's image value to onTextSent.
        listener.onTextSent(message.getMessage().getImage());
    }

    @OnLongClick
    boolean messageClick() {
        // Reports the image view and the current layout position. Returning true consumes the long
        // press.
        listener.onItemClicked(imageView, getLayoutPosition());
        return true;
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        // The fields must be assigned before updateViews, because it reads all three.
        this.message = (MessageItem) object;
        this.listener = (MessageListener) getListener();
        this.context = context;
        updateViews();
    }

    @Optional
    @OnClick
    void userClick() {
        listener.onLoadMore();
    }
}
