/*
 * Binds a profile photo tile. It loads a thumbnail of the item's photo with a placeholder, shows
 * an upload progress overlay, and toggles a check badge and a percent label. setDataOnView stores
 * the item that updateLoadingState reads. updateLoadingState is public, so it can be called again
 * to refresh only the overlay without reloading the image, but not before the first bind, while
 * item is still null. Taps report the item's caption to the listener.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.PhotoSettingsItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsItemListener;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderSettingsPhoto extends GenericViewHolder {
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.loadingProgress)
    ProgressUploader loadingProgress;
    @BindView(R.id.percentText)
    TextView percentTextView;
    @BindView(R.id.roundImageCheck)
    RoundedImageView roundImageCheck;
    @BindView(R.id.verifiedCheck)
    View verifiedCheck;
    @BindView(R.id.checkLayout)
    View checkLayout;
    private SettingsItemListener listener;
    /**
     * Set on each bind and read later by updateLoadingState and itemClick.
     */
    private PhotoSettingsItem item;

    public ViewHolderSettingsPhoto(View itemView) {
        super(itemView);
    }

    public void updateLoadingState() {
        // The overlay shows only for an editable item whose getWidth is below 100: getWidth 40
        // sets the progress to 40 and shows it, while 100 or more hides the overlay.
        if (item.isEditable() && item.getWidth() < 100) {
            loadingProgress.setPercent(item.getWidth());
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @OnClick
    void itemClick() {
        // Does nothing before the first bind, because listener is still null then.
        if (listener != null) listener.onItemClick(item.getCaption());
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        this.item = (PhotoSettingsItem) item;
        this.listener = (SettingsItemListener) getListener();
        // The URL is built for the thumbnail size, and no_user_place_holder is shown until the
        // image is loaded.
        String url = ImageUrls.buildImageUrl(this.item.getPhotoUrl(), ImageSize.thumbnail);
        ImageLoader.getInstance().loadWithPlaceholder(context, url, image, R.drawable.no_user_place_holder);
        updateLoadingState();

        // isUploading chooses between a green badge with verifiedCheck shown and a white badge
        // with the percent label shown.
        if (this.item.isUploading()) {
            roundImageCheck.setImageResource(R.drawable.green_drawable);
            percentTextView.setVisibility(View.GONE);
            verifiedCheck.setVisibility(View.VISIBLE);
        } else {
            roundImageCheck.setImageResource(R.drawable.white_drawable);
            percentTextView.setVisibility(View.VISIBLE);
            verifiedCheck.setVisibility(View.GONE);
        }
        // isVisible alone decides whether the whole check area is shown, independent of the badge
        // choice above.
        if (this.item.isVisible()) checkLayout.setVisibility(View.VISIBLE);
        else checkLayout.setVisibility(View.GONE);

        // %d%% prints the number followed by a literal percent sign, so getHeight 75 becomes
        // "75%"; the text is set even while the label is hidden.
        percentTextView.setText(String.format("%d%%", this.item.getHeight()));
    }
}
