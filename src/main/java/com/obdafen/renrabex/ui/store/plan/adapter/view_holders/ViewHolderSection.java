/*
 * Shows a section heading with the item's title, colored by resolving the item's color resource id
 * through ContextCompat.
 */
package com.obdafen.renrabex.ui.store.plan.adapter.view_holders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.plan.adapter.items.SectionItem;

import ma.renrabex.R;

public class ViewHolderSection extends GenericViewHolder {

    @BindView(R.id.title) TextView titleTextView;

    public ViewHolderSection(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context mContext, Object item) {
        super.setDataOnView(mContext, item);
        SectionItem sectionItem = (SectionItem) item;
        titleTextView.setText(sectionItem.getTitle());
        // getColor returns a resource id, not a color value, so it must be resolved through
        // ContextCompat before being passed to setTextColor.
        titleTextView.setTextColor(ContextCompat.getColor(mContext, sectionItem.getColor()));
    }

}
