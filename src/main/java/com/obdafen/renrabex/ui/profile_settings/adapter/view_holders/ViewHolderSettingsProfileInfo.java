/*
 * Binds one profile info row. It shows the item's title, value and optional icon, then sets a
 * badge, a percent label, a waiting indicator, a verified mark and an end arrow from the item's
 * hint and flags. The row is reused across items, so each branch sets the visibility of the views
 * it depends on. A tap reports the item's hint to the listener, but only when isShowArrow is true.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.ProfileInfoItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsItemListener;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderSettingsProfileInfo extends GenericViewHolder {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.percentText)
    TextView percentTextView;
    @BindView(R.id.roundImageCheck)
    RoundedImageView roundImageCheck;
    @BindView(R.id.verifiedCheck)
    View verifiedCheck;
    @BindView(R.id.waitVerify)
    View waitVerify;
    @BindView(R.id.checkLayout)
    View checkLayout;
    private SettingsItemListener listener;
    private ProfileInfoItem item;

    public ViewHolderSettingsProfileInfo(View itemView) {
        super(itemView);
    }

    @OnClick
    void itemClick() {
        // item is read before listener, so a tap before the first bind fails on the null item
        // rather than being ignored.
        if (item.isShowArrow() && listener != null) listener.onItemClick(item.getHint());
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        this.item = (ProfileInfoItem) item;
        listener = (SettingsItemListener) getListener();
        name.setText(this.item.getTitle());
        description.setText(this.item.getValue());
        // getIconRes can be null; null hides the image instead of setting a resource.
        if (this.item.getIconRes() != null) {
            image.setImageResource(this.item.getIconRes());
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        // Calls equals on the hint, so the hint must be non-null. An email row that is not bold
        // shows waitVerify when isDivider is true, otherwise the white badge and the percent
        // label; a bold email row shows the green badge and verifiedCheck and hides the arrow.
        if (this.item.getHint().equals("email")) {
            if (!this.item.isBold()) {
                verifiedCheck.setVisibility(View.GONE);
                if (this.item.isDivider()) {
                    roundImageCheck.setVisibility(View.GONE);
                    percentTextView.setVisibility(View.GONE);
                    waitVerify.setVisibility(View.VISIBLE);
                } else {
                    roundImageCheck.setVisibility(View.VISIBLE);
                    roundImageCheck.setImageResource(R.drawable.white_drawable);
                    percentTextView.setVisibility(View.VISIBLE);
                    waitVerify.setVisibility(View.GONE);
                }
            } else {
                roundImageCheck.setVisibility(View.VISIBLE);
                waitVerify.setVisibility(View.GONE);
                roundImageCheck.setImageResource(R.drawable.green_drawable);
                percentTextView.setVisibility(View.GONE);
                verifiedCheck.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.GONE);
            }
        } else {
            // For any other hint, isBold alone picks between the white badge with percent and
            // arrow, and the green badge with verifiedCheck and no arrow.
            roundImageCheck.setVisibility(View.VISIBLE);
            waitVerify.setVisibility(View.GONE);
            if (!this.item.isBold()) {
                roundImageCheck.setImageResource(R.drawable.white_drawable);
                percentTextView.setVisibility(View.VISIBLE);
                verifiedCheck.setVisibility(View.GONE);
                arrow.setVisibility(View.VISIBLE);
            } else {
                roundImageCheck.setImageResource(R.drawable.green_drawable);
                percentTextView.setVisibility(View.GONE);
                verifiedCheck.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.GONE);
            }
        }


        // getCount 60 becomes "60%"; the text is set even when the label is hidden.
        percentTextView.setText(String.format("%d%%", this.item.getCount()));
        arrow.setImageResource(this.item.getEndIconRes());
        // isShowArrow also gates itemClick; the description is blue #18b8ef when it is true and
        // grey #CCCCCC otherwise.
        if (this.item.isShowArrow()) {
            description.setTextColor(Color.parseColor("#18b8ef"));
        } else {
            description.setTextColor(Color.parseColor("#CCCCCC"));
        }
        // isClickable only decides whether checkLayout is shown; whether taps are reported is
        // decided by isShowArrow in itemClick.
        if (this.item.isClickable()) checkLayout.setVisibility(View.VISIBLE);
        else checkLayout.setVisibility(View.GONE);
    }
}
