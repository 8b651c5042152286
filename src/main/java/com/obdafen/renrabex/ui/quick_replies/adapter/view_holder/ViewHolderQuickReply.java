/*
 * Binds one quick reply row to its views and switches it between three layouts by the item's mode.
 * View shows the label and an edit button, move shows the label with the delete icon and move
 * button, and edit shows a text field and a save button. setDataOnView must run first, since it
 * stores the item and listener that the other methods read. Typing writes straight into the
 * reply's title, so saving only checks the current title and reports it. Dragging tints the row,
 * and the drop reports the row's new position to the listener.
 */
package com.obdafen.renrabex.ui.quick_replies.adapter.view_holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.ItemTouchViewHolder;
import com.obdafen.renrabex.model.ListingAction;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.quick_replies.adapter.items.QuickReplyItem;
import com.obdafen.renrabex.ui.quick_replies.adapter.QuickReplyItemListener;

import ma.renrabex.R;

public class ViewHolderQuickReply extends GenericViewHolder implements ItemTouchViewHolder {

    @BindView(R.id.buttonMoveView)
    View buttonMoveView;
    @BindView(R.id.buttonEditView)
    View buttonEditView;
    @BindView(R.id.buttonSaveView)
    View buttonSaveView;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.deleteIcon)
    View deleteIcon;

    private QuickReplyItem item;
    private QuickReplyItemListener listener;

    public ViewHolderQuickReply(View itemView) {
        super(itemView);

        // Each change is copied into the label and into the reply's title; item is set by
        // setDataOnView before its setText call fires this watcher.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                titleTextView.setText(s);
                item.getQuickReply().setTitle(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Each of the three branches sets all six views, so a recycled row keeps no visibility from
     * its previous item; INVISIBLE keeps the label or field's space in the layout.
     */
    private void updateViewState() {
        if (item.getMode() == ListingAction.view) {
            titleTextView.setVisibility(View.VISIBLE);
            editText.setVisibility(View.INVISIBLE);
            deleteIcon.setVisibility(View.GONE);
            buttonMoveView.setVisibility(View.GONE);
            buttonEditView.setVisibility(View.VISIBLE);
            buttonSaveView.setVisibility(View.GONE);
        } else if (item.getMode() == ListingAction.move) {
            titleTextView.setVisibility(View.VISIBLE);
            editText.setVisibility(View.INVISIBLE);
            deleteIcon.setVisibility(View.VISIBLE);
            buttonMoveView.setVisibility(View.VISIBLE);
            buttonEditView.setVisibility(View.GONE);
            buttonSaveView.setVisibility(View.GONE);
        } else if (item.getMode() == ListingAction.edit) {
            titleTextView.setVisibility(View.INVISIBLE);
            editText.setVisibility(View.VISIBLE);
            editText.requestFocus();
            deleteIcon.setVisibility(View.GONE);
            buttonMoveView.setVisibility(View.GONE);
            buttonEditView.setVisibility(View.GONE);
            buttonSaveView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(0);
        // Runs when the drag ends, so getAdapterPosition gives the row's position after the move.
        listener.onItemMoved(getAdapterPosition());
    }

    @OnClick
    void deleteClick() {
        if (listener != null) {
            // getLayoutPosition is the position currently drawn on screen, which can differ from
            // the adapter position while updates are pending.
            listener.onDeleteRequested(getLayoutPosition(), item.getQuickReply());
        }
    }

    @OnClick
    void editClick() {
        // The mode is stored on the item rather than in the holder, so a rebind of this row
        // restores edit mode.
        item.setMode(ListingAction.edit);
        updateViewState();
    }

    @OnClick
    void saveClick() {
        String quickTitle = item.getQuickReply().getTitle();
        // Titles made only of spaces are not saved.
        if (quickTitle.length() > 0 && quickTitle.replaceAll(" ", "").length() > 0) {
            if (listener != null) {
                listener.onItemSaved(getLayoutPosition(), item.getQuickReply());
            }
            item.setMode(ListingAction.view);
            updateViewState();
        }
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        item = (QuickReplyItem) object;
        listener = (QuickReplyItemListener) getListener();
        updateViewState();
        // editText.setText fires the watcher, which writes the same title back into the reply and
        // the label.
        titleTextView.setText(item.getQuickReply().getTitle());
        editText.setText(item.getQuickReply().getTitle());
        // Puts the cursor after the last character; for a five-letter title that is position 5.
        editText.setSelection(item.getQuickReply().getTitle().length());
    }
}
