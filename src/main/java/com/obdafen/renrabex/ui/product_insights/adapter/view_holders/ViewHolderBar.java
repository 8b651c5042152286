/*
 * Draws one bar of the views graph from a BarItem. It sizes the column and the bar from pixels the
 * item already carries, then picks an icon and background by promotion type. It labels the bar
 * with day and month, or with fixed labels for today, and shows the view count only when it is
 * positive.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.model.PromotionType;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_insights.adapter.items.BarItem;
import com.obdafen.renrabex.utils.FormatUtils;

import ma.renrabex.R;

public class ViewHolderBar extends GenericViewHolder {
    @BindView(R.id.bar)
    RelativeLayout bar;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.iconImage)
    ImageView iconImage;

    @BindView(R.id.round_image)
    ImageView round_image;

    @BindView(R.id.date1)
    TextView date1TextView;

    @BindView(R.id.month1)
    TextView month1TextView;

    @BindView(R.id.countViews)
    TextView countViewsTextView;

    private BarItem barItem;

    public ViewHolderBar(View view) {
        super(view);

    }


    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        barItem = (BarItem) object;


        // These pixel sizes were derived by ViewHolderGraph. For example, a container 700 px wide
        // gives each column 100 px, and a bar's height is its share of the container height.
        root.getLayoutParams().width = barItem.getWidth();
        bar.getLayoutParams().height = barItem.getHeight();
        // The same date string is formatted twice, with the "dd" pattern for the top label and the
        // "MMM" pattern for the bottom one.
        String date = FormatUtils.formatRelativeDateOrPattern(context, barItem.getDate(), "dd");
        String month = FormatUtils.formatRelativeDateOrPattern(context, barItem.getDate(), "MMM");

        // Every branch sets both images and the icon visibility, because holders are recycled: a
        // bar that was BOOSTED must lose its rocket when rebound as NONE. FEATURED and TURBO share
        // the star icon and differ only in background. Any other value, including NONE or null,
        // hides the icon and uses the green background.
        if (barItem.getBoostType() == PromotionType.BOOSTED) {
            iconImage.setVisibility(View.VISIBLE);
            iconImage.setImageResource(R.drawable.white_rocket);
            round_image.setImageResource(R.drawable.round_corner_blue);
        } else if (barItem.getBoostType() == PromotionType.FEATURED) {
            iconImage.setVisibility(View.VISIBLE);
            iconImage.setImageResource(R.drawable.icon_star_graph);
            round_image.setImageResource(R.drawable.round_corner_blue);
        } else if (barItem.getBoostType() == PromotionType.TURBO) {
            iconImage.setVisibility(View.VISIBLE);
            iconImage.setImageResource(R.drawable.icon_star_graph);
            round_image.setImageResource(R.drawable.top_views_image);
        } else {
            iconImage.setVisibility(View.GONE);
            round_image.setImageResource(R.drawable.round_corner_green);
        }
        // The newest bar replaces its day and month with two fixed string resources.
        if (barItem.isToday()) {
            date1TextView.setText(R.string.vues);
            month1TextView.setText(R.string.aujourd_hui);
        } else {
            date1TextView.setText(date);
            month1TextView.setText(month);
        }

        // Zero views hides the count rather than showing 0, and the bar height is then 0 as well,
        // since 0 times any height divided by the maximum is 0.
        if (barItem.getViews() > 0) {
            countViewsTextView.setVisibility(View.VISIBLE);
            countViewsTextView.setText(String.valueOf(barItem.getViews()));
        } else {
            countViewsTextView.setVisibility(View.GONE);
        }

    }
}
