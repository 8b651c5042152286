/*
 * Shows a popup option list, anchored to a view, with a single entry labelled mark all as seen and
 * coded read. Picking the entry closes the popup and, when a listener was given, calls readAll on
 * it.
 */
package com.obdafen.renrabex.ui.notification.options;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.items.NameCodeItem;
import com.obdafen.renrabex.ui.common.dialogs.base.DialogOption;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class NotificationOptionsDialog extends DialogOption {

    public NotificationOptionsDialog(Context context, View anchor, ReadAllListener readAllListener) {
        super(context, anchor);

        List<Item> items = new ArrayList<>();

        NameCodeItem nameCodeItem = new NameCodeItem();
        nameCodeItem.setName(getContext().getString(R.string.mark_all_as_seen));
        nameCodeItem.setCode("read");
        items.add(nameCodeItem);
        showItems(items);

        // The lambda captures readAllListener, so the selection handler can reach it without a
        // field.
        setItemListener((position, code) -> onOptionSelected(readAllListener, position, code));

    }

    private void onOptionSelected(ReadAllListener readAllListener, int position, String code) {
        // The popup closes before any action runs, whatever the code.
        dismiss();

        // Only the read code triggers an action; any other code just closes the popup.
        switch (code) {
            case "read":
                if (readAllListener != null)
                    readAllListener.readAll();
                break;
        }
    }

    public interface ReadAllListener {
        void readAll();
    }
}
