/*
 * Shows a two-row popup anchored to a view that offers delete and mark-all-as-seen. Each row is a
 * NameCodeItem with a localized label and a code string. The DialogOption base displays the rows
 * and reports taps with the tapped item's code. The listener closes the dialog, then maps "delete"
 * to onDelete and "mark_read" to onMarkRead, skipping the call when no listener was given.
 */
package com.obdafen.renrabex.ui.conversation.dialogs;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.items.NameCodeItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextItemClickListener;
import com.obdafen.renrabex.ui.common.dialogs.base.DialogOption;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class MarkReadDeleteDialog extends DialogOption {

    public MarkReadDeleteDialog(Context context, View targetView, MarkReadDeleteListener listener) {
        super(context, targetView);

        List<Item> lines = new ArrayList<>();

        NameCodeItem delete = new NameCodeItem();
        delete.setName(getContext().getString(R.string.delete));
        delete.setCode("delete");
        lines.add(delete);

        // Despite the variable name groupConversation, this row carries the mark-all-as-seen label
        // and the "mark_read" code.
        NameCodeItem groupConversation = new NameCodeItem();
        groupConversation.setName(getContext().getString(R.string.mark_all_as_seen));
        groupConversation.setCode("mark_read");
        lines.add(groupConversation);

        showItems(lines);

        setItemListener(new TextItemClickListener() {
            @Override
            public void itemClick(int itemPosition, String itemCode) {
                // The dialog closes first, so every tap dismisses it, even one that triggers no
                // callback.
                dismiss();

                // These case labels must match the codes set above character for character; a
                // mismatched code falls through to default and does nothing.
                switch (itemCode) {
                    case "delete":
                        if (listener != null) {
                            listener.onDelete();
                        }
                        break;
                    case "mark_read":
                        if (listener != null) {
                            listener.onMarkRead();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * At most one of these methods runs per tap, after the dialog has been dismissed.
     */
    public interface MarkReadDeleteListener {
        void onDelete();

        void onMarkRead();
    }
}
