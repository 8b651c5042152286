/*
 * Shows one quick-answer suggestion as a tappable row. setDataOnView stores the MessageTextItem
 * and the QuickAnswerListener from the base holder, and a tap hands the item's text back to that
 * listener.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.conversation.messages.adapter.QuickAnswerListener;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageTextItem;

import ma.renrabex.R;

public class ViewHolderQuickAnswer extends GenericViewHolder {

    //region Views
    @BindView(R.id.title)
    TextView titleTextView;
    //endregion

    //region Fields
    private MessageTextItem item;
    private QuickAnswerListener listener;
    //endregion

    public ViewHolderQuickAnswer(View view) {
        super(view);
    }

    //region Others
    @OnClick
    void itemClick() {
        // Depends on setDataOnView having stored both item and listener, which are null before
        // that.
        listener.onQuickAnswerClicked(item.getText());
    }
    //endregion

    //region Getter & Setter
    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        // The adapter's listener must implement QuickAnswerListener, or this cast throws.
        this.listener = (QuickAnswerListener) getListener();
        item = (MessageTextItem) data;
        titleTextView.setText(item.getText());
    }
    //endregion
}
