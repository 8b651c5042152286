/*
 * Shows one assistant quick-answer action as a button. setDataOnView stores the MessageActionItem,
 * sets its label and styles the row by its position. A tap sends the label and action to the
 * QuickAnswerListener taken from the base holder.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.text_views.TextViewStyled;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.conversation.messages.adapter.QuickAnswerListener;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageActionItem;

import ma.renrabex.R;

public class ViewHolderQuickAnswerAssistant extends GenericViewHolder {

    //region Views
    @BindView(R.id.title)
    TextViewStyled titleTextView;
    @BindView(R.id.button)
    View button;
    //endregion

    //region Fields
    private MessageActionItem item;
    private QuickAnswerListener listener;
    //endregion

    public ViewHolderQuickAnswerAssistant(View view) {
        super(view);
    }

    //region Others
    @OnClick
    void itemClick() {
        // Passes the visible label together with the item's action value.
        listener.onQuickAnswerTyped(item.getLabel(), item.getAction());
    }
    //endregion

    //region Getter & Setter
    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        this.listener = (QuickAnswerListener) getListener();
        item = (MessageActionItem) data;
        titleTextView.setText(item.getLabel());

        // Only the row at layout position 0 gets the highlighted background, its own text color
        // and the semibold font, and every other row gets the plain quick-answer style. Both
        // branches set all three properties because a recycled holder would otherwise keep the
        // previous row's styling.
        if (getLayoutPosition() == 0) {
            titleTextView.setTextColor(Color.parseColor("#ffffff"));
            button.setBackgroundResource(R.drawable.round_corner_blue_boost_convers);
            titleTextView.setCustomFont(context.getString(R.string.font_semibold), context);
        } else {
            button.setBackgroundResource(R.drawable.round_corner_quick_answer);
            titleTextView.setTextColor(Color.parseColor("#999999"));
            titleTextView.setCustomFont(context.getString(R.string.font_regular), context);
        }
    }
    //endregion
}
