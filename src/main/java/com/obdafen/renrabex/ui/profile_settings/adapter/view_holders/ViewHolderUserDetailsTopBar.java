/*
 * Fills the user details top bar with the background, avatar, verification state and member-since
 * text, and shows upload progress overlays. setDataOnView stores the item and listener, then reads
 * the session user to choose store or regular images and verified or unverified views. It ends by
 * refreshing both progress overlays. The click handlers forward edit and verify taps to the
 * listener when one is set.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.TopBarItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.UserDetailsListener;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

public class ViewHolderUserDetailsTopBar extends GenericViewHolder {
    @BindView(R.id.bgImage)
    ImageView avatarImage, bgImage;
    @BindView(R.id.loadingProgressAvatar)
    ProgressUploader loadingProgressAvatar;
    @BindView(R.id.loadingViewAvatar)
    View loadingViewAvatar;
    @BindView(R.id.unverifiedView)
    View unverifiedView;
    @BindView(R.id.verifiedView)
    View verifiedView;
    @BindView(R.id.infoModifyBg)
    View infoModifyBg;
    @BindView(R.id.loadingViewBg)
    View loadingViewBg;
    @BindView(R.id.loadingProgressBg)
    ProgressUploader loadingProgressBg;
    @BindView(R.id.member_since_unverified)
    TextView member_since, member_since_unverified;

    private TopBarItem item;
    private UserDetailsListener listener;

    public ViewHolderUserDetailsTopBar(View itemView) {
        super(itemView);
    }

    // The overlay is shown only while the upload percentage is strictly between 0 and 100.
    public void updateAvatarLoading() {
        // The avatar upload percentage is read from getBackgroundRes; for example 42 shows the
        // overlay at 42, while 0 or 100 hides it.
        if (item.getBackgroundRes() < 100 && item.getBackgroundRes() > 0) {
            loadingViewAvatar.setVisibility(View.VISIBLE);
            loadingProgressAvatar.setPercent(item.getBackgroundRes());
        } else
            loadingViewAvatar.setVisibility(View.GONE);
    }

    /**
     * Same rule as the avatar overlay, but driven by getBadgeCount: 37 shows the background
     * overlay at 37, while 0 or 100 hides it.
     */
    public void updateBackgroundLoading() {
        if (item.getBadgeCount() < 100 && item.getBadgeCount() > 0) {
            loadingViewBg.setVisibility(View.VISIBLE);
            loadingProgressBg.setPercent(item.getBadgeCount());
        } else
            loadingViewBg.setVisibility(View.GONE);
    }

    @OnClick
    void editAvatarClick() {
        if (listener != null) {
            // Both edit handlers pass the same "user" case string to the listener.
            listener.onEditAvatarClick("user");
        }
    }

    @OnClick
    void editBgClick() {
        if (listener != null) {
            listener.onEditBackgroundClick("user");
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (TopBarItem) data;

        // Store status, verification and creation date come from the session user, not the item,
        // so the session must hold a user before binding.
        User user = SessionManager.getInstance().getUser();
        listener = (UserDetailsListener) getListener();
        if (user.isStore()) {
            // The binding looks this view up without requiring it, so it can be null when the
            // layout lacks it.
            if (infoModifyBg != null)
                infoModifyBg.setVisibility(View.VISIBLE);
            // With a photo URL, the large image loads over a fixed theme placeholder; without one,
            // the store's theme resource serves as both source and placeholder.
            if (item.getPhotoUrl() != null)
                ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(item.getPhotoUrl(), ImageSize.large), bgImage, R.drawable.theme_bg_4);
            else
                ImageLoader.getInstance().loadWithPlaceholder(context, user.getStore().getResTheme(), bgImage, user.getStore().getResTheme());

            // The avatar URL is built from item.getName(); stores get the shop placeholder and
            // other users get the no-user placeholder.
            ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(item.getName(), ImageSize.medium), avatarImage, R.drawable.placeholder_shop);
        } else
            ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(item.getName(), ImageSize.medium), avatarImage, R.drawable.no_user_place_holder);

        // Exactly one of the verified and unverified views ends up visible.
        if (user.isVerified()) {
            verifiedView.setVisibility(View.VISIBLE);
            unverifiedView.setVisibility(View.GONE);
        } else {
            verifiedView.setVisibility(View.GONE);
            unverifiedView.setVisibility(View.VISIBLE);
        }


        // Both labels get identical text: the member_since format with the creation date,
        // formatted relatively or with the yyyy pattern.
        member_since.setText(String.format(context.getString(R.string.member_since), FormatUtils.formatRelativeDateOrPattern(context, user.getCreatedDate(), "yyyy")));
        member_since_unverified.setText(String.format(context.getString(R.string.member_since), FormatUtils.formatRelativeDateOrPattern(context, user.getCreatedDate(), "yyyy")));

        // This runs last because both update methods read item, which must be assigned first;
        // being public, they can be called again to refresh only the overlays.
        updateAvatarLoading();
        updateBackgroundLoading();
    }


    @OnClick
    void verifyClick() {
        if (listener != null){
            listener.onVerifyClick();
        }
    }
}
