/*
 * Shows a SectionItem's title in the textMoreItems text view of a header row.
 */
package com.obdafen.renrabex.ui.user.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.user.adapter.items.SectionItem;

import ma.renrabex.R;

public class ViewHolderSection extends GenericViewHolder {
    @BindView(R.id.textMoreItems)
     TextView textView;

    public ViewHolderSection(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        // The cast relies on UserAdapter creating this holder only for view type 1, which it gives
        // only to SectionItem.
        SectionItem sectionItem=(SectionItem) item;
        textView.setText(sectionItem.getTitle());
    }
}
