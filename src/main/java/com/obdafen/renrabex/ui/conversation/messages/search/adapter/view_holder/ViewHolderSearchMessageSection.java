/*
 * Header row holder for the message search list: on each bind it casts the item to SectionItem and
 * shows its title in the single bound text view.
 */
package com.obdafen.renrabex.ui.conversation.messages.search.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.item.SectionItem;

import ma.renrabex.R;

public class ViewHolderSearchMessageSection extends GenericViewHolder {

    @BindView(R.id.text)
    TextView titleTextView;

    private SectionItem item;

    public ViewHolderSearchMessageSection(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object genericItem) {
        super.setDataOnView(context, genericItem);

        // The adapter creates this holder only for view type 2, which it assigns to SectionItem.
        item = (SectionItem) genericItem;
        titleTextView.setText(item.getTitle());

    }

}
