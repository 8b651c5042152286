/*
 * Builds the option menu for one of the user's products, anchored to a view, and routes the chosen
 * entry to a ProductOptionsListener. Each entry carries a string code, and the click handler
 * switches on the same codes, so a new entry needs both a code and a matching case. The entries
 * shown depend only on whether the product is PUBLISHED, on the user being a store and on the
 * product's boost level.
 */
package com.obdafen.renrabex.ui.selling.dialogs;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.items.NameCodeItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextItemClickListener;
import com.obdafen.renrabex.ui.common.dialogs.base.DialogOption;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ProductOptionsDialog extends DialogOption {
    public ProductOptionsDialog(Context mContext,
                                Product product,
                                View anchor,
                                ProductOptionsListener listener) {
        super(mContext, anchor);
        List<Item> items = new ArrayList<>();
        // This first item becomes the insights entry, added only for store users; the variable is
        // then pointed at fresh items. For example, a published, unboosted product of a non-store
        // user lists edit, mark_sold and boost.
        NameCodeItem item = new NameCodeItem();
        if (product.getProductStatus() == AdStatus.PUBLISHED) {
            item.setName(mContext.getString(R.string.view_statistics));
            item.setCode("insights");
            if (SessionManager.getInstance().getUser().isStore())
                items.add(item);
            item = new NameCodeItem();
            item.setName(mContext.getString(R.string.modify_product));
            item.setCode("edit");
            items.add(item);
            item = new NameCodeItem();
            item.setName(mContext.getString(R.string.mark_as_sold));
            item.setCode("mark_sold");
            items.add(item);
            // Boost is offered only while the product has no boost.
            if (product.getBoostType() == BoostLevel.none) {
                item = new NameCodeItem();
                item.setName(mContext.getString(R.string.booster_your_annonce));
                item.setCode("boost");
                items.add(item);
            }
        } else {
            item = new NameCodeItem();
            item.setName(mContext.getString(R.string.delete));
            item.setCode("delete");
            items.add(item);
        }
        // Entries appear in the order they were added.
        showItems(items);
        setItemListener(new TextItemClickListener() {
            @Override
            public void itemClick(int position, String code) {
                // The menu closes before the listener is called; a null listener or an unmatched
                // code leaves only the dismissal.
                dismiss();
                switch (code) {
                    case "edit":
                        if (listener != null)
                            listener.onEdit();
                        break;
                    case "delete":
                        if (listener != null)
                            listener.onDelete();
                        break;
                    case "mark_sold":
                        if (listener != null)
                            listener.onMarkSold();
                        break;
                    case "insights":
                        if (listener != null)
                            listener.onViewStatistics();
                        break;
                    case "boost":
                        if (listener != null)
                            listener.onBoost();
                        break;
                }
            }
        });

    }

    /**
     * Each method corresponds to one entry code: edit, delete, mark_sold, insights and boost.
     */
    public interface ProductOptionsListener {
        void onEdit();

        void onDelete();

        void onMarkSold();

        void onViewStatistics();

        void onBoost();
    }
}
