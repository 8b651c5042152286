/*
 * Shows a menu with a single delete entry. Tapping it closes the dialog and calls
 * DeleteDialogListener.onDelete, if a listener was given.
 */
package com.obdafen.renrabex.ui.selling.dialogs;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.items.NameCodeItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextItemClickListener;
import com.obdafen.renrabex.ui.common.dialogs.base.DialogOption;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class DeleteDialog extends DialogOption {

    public DeleteDialog(Context context, View view, final DeleteDialogListener listener) {
        super(context, view);

        List<Item> items = new ArrayList<>();

        NameCodeItem delete = new NameCodeItem();
        delete.setName(context.getString(R.string.delete));
        // This code is what the click switch matches, so the two strings must stay equal.
        delete.setCode("delete");
        items.add(delete);

        showItems(items);

        setItemListener(new TextItemClickListener() {
            @Override
            public void itemClick(int position, String code) {
                // The dialog is already closed when the listener runs. A follow-up dialog, such as
                // the delete confirmation in the refused list, therefore appears on its own.
                dismiss();
                switch (code) {
                    case "delete":
                        if (listener != null)
                            listener.onDelete();
                        break;
                }
            }
        });
    }

    public interface DeleteDialogListener {
        void onDelete();
    }
}
