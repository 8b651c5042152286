/*
 * Shows a product's likes and chats counts: setDataOnView casts the item to DetailsItem and copies
 * its two strings into the bound text views.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.renrabex.baseutility.text_views.TextViewStyled;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_insights.adapter.items.DetailsItem;

import ma.renrabex.R;

public class ViewHolderDetails extends GenericViewHolder {

    @BindView(R.id.countLikes)
    TextViewStyled countLike;
    @BindView(R.id.countChats)
    TextViewStyled countChats;

    public ViewHolderDetails(View view) {
        super(view);

    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        // The cast throws if another item type arrives here. InsightsAdapter creates this holder
        // only for view type 4, which only DetailsItem returns.
        DetailsItem detailsItem = (DetailsItem) object;
        countLike.setText(detailsItem.getLikes());
        countChats.setText(detailsItem.getChats());

    }
}
