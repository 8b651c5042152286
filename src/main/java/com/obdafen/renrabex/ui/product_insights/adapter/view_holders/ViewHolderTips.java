/*
 * Fills a tip row with an image and a text taken from a TipsItem.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_insights.adapter.items.TipsItem;

import ma.renrabex.R;

public class ViewHolderTips extends GenericViewHolder {

    @BindView(R.id.imageTips)
    ImageView imageTips;
    @BindView(R.id.textTips)
    TextView textTips;

    public ViewHolderTips(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        // Any data other than a TipsItem makes this cast throw ClassCastException.
        TipsItem tipsItem = (TipsItem) data;
        // The value from getCount() is used as a drawable resource id.
        imageTips.setImageResource(tipsItem.getCount());
        textTips.setText(tipsItem.getText());
    }
}
