/*
 * Builds a two-entry option menu, reactivate and delete, and hands it to the DialogOption base to
 * show. Each entry is a NameCodeItem that pairs a localized label with a fixed code string. A tap
 * closes the dialog, and the tapped item's code is then matched to an AdOptionsListener callback.
 * With a null listener, taps only close the dialog.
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

public class AdOptionsDialog extends DialogOption {

    public AdOptionsDialog(Context context, View view, final AdOptionsListener listener) {
        super(context, view);

        List<Item> items = new ArrayList<>();

        NameCodeItem reactivate = new NameCodeItem();
        reactivate.setName(context.getString(R.string.reactivate));
        // Dispatch uses the code string, not the label, so each code must match a case in the
        // click switch below.
        reactivate.setCode("reactivate");
        items.add(reactivate);

        NameCodeItem delete = new NameCodeItem();
        delete.setName(context.getString(R.string.delete));
        delete.setCode("delete");
        items.add(delete);

        showItems(items);

        setItemListener(new TextItemClickListener() {
            @Override
            public void itemClick(int position, String code) {
                // The dialog closes on every tap, before any callback runs.
                dismiss();
                // A code with no matching case does nothing beyond the dismiss above.
                switch (code) {
                    case "insights":
                        if (listener != null)
                            listener.onInsights();
                        break;
                    case "reactivate":
                        if (listener != null)
                            listener.onReactivate();
                        break;
                    case "delete":
                        if (listener != null)
                            listener.onDelete();
                        break;
                }
            }
        });
    }

    public interface AdOptionsListener {
        void onReactivate();

        void onDelete();

        void onInsights();
    }
}
