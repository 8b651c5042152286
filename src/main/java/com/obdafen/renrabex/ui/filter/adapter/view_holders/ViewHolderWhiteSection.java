/*
 * Shows a section title in a filter list row: setDataOnView keeps the WhiteSectionItem it is given
 * and writes its title into the TextView that the generated binding fills.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.filter.adapter.items.WhiteSectionItem;

import ma.renrabex.R;

public class ViewHolderWhiteSection extends GenericViewHolder {

    private WhiteSectionItem item;

    @BindView(R.id.title)
    TextView titleTextView;

    public ViewHolderWhiteSection(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataOnView(Context mContext, Object data) {
        super.setDataOnView(mContext, data);
        // Throws ClassCastException unless data is a WhiteSectionItem.
        this.item = (WhiteSectionItem) data;
        titleTextView.setText(this.item.getTitle());
    }
}
