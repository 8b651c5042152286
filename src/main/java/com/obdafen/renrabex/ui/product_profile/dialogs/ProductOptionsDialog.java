/*
 * Builds the product options popup anchored to a view, choosing its entries from the session and
 * from who owns the product. A logged-out user sees share only, and a logged-in non-owner sees
 * share and report. The owner of a SOLD product sees reactivate, the owner of a REFUSED one sees
 * delete, and the owner of any other product sees share, mark_sold and modify. Selecting an entry
 * dismisses the popup, and handleOption maps the entry's code string to one OptionListener method.
 */
package com.obdafen.renrabex.ui.product_profile.dialogs;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.items.NameCodeItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.dialogs.base.DialogOption;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ProductOptionsDialog extends DialogOption {

    public ProductOptionsDialog(Context context, Product product, View anchorView, OptionListener listener) {
        super(context, anchorView);

        List<Item> options = new ArrayList<>();

        // The share item is created once up front. It is added in every branch except the owner's
        // SOLD and REFUSED cases, where it is left out.
        NameCodeItem shareItem = new NameCodeItem();
        shareItem.setName(getContext().getString(R.string.share_product));
        shareItem.setCode("share");

        if (SessionManager.getInstance().isLoggedIn()) {

            // the boost option is built but not added to the list
            NameCodeItem boostItem = new NameCodeItem();
            boostItem.setName(getContext().getString(R.string.boost_product));
            boostItem.setCode("boost");

            NameCodeItem nameCodeItem;
            // Ownership is decided by comparing the product owner's id with the logged-in session
            // user's id.
            if (product.getOwner().getId().equals(SessionManager.getInstance().getUser().getId())) {
                if (product.getProductStatus() == AdStatus.SOLD) {
                    nameCodeItem = new NameCodeItem();
                    nameCodeItem.setName(getContext().getString(R.string.reactivate));
                    nameCodeItem.setCode("reactivate");
                } else
                if (product.getProductStatus() == AdStatus.REFUSED) {
                    nameCodeItem = new NameCodeItem();
                    nameCodeItem.setName(getContext().getString(R.string.delete));
                    nameCodeItem.setCode("delete");
                } else {
                    options.add(shareItem);
                    NameCodeItem markSoldItem = new NameCodeItem();
                    markSoldItem.setName(getContext().getString(R.string.mark_as_sold_option));
                    markSoldItem.setCode("mark_sold");
                    options.add(markSoldItem);

                    nameCodeItem = new NameCodeItem();
                    nameCodeItem.setName(getContext().getString(R.string.modify_product));
                    nameCodeItem.setCode("modify");
                }
            } else {
                options.add(shareItem);
                nameCodeItem = new NameCodeItem();
                nameCodeItem.setName(getContext().getString(R.string.report_product));
                nameCodeItem.setCode("report");
            }

            // Every logged-in branch assigns nameCodeItem, so exactly one status- or role-specific
            // entry is appended, always last.
            options.add(nameCodeItem);
        } else {
            options.add(shareItem);
        }

        showItems(options);
        // The lambda forwards the chosen text to handleOption, whose switch matches it against the
        // code strings set above.
        setItemListener((position, text) -> handleOption(listener, position, text));
    }

    private void handleOption(OptionListener listener, int position, String option) {
        // The popup closes before any dispatch. A string that matches no case, or a null listener,
        // leaves only the dismissal.
        dismiss();

        switch (option) {
            case "share":
                if (listener != null) listener.onShare();
                break;
            case "report":
                if (listener != null) listener.onReport();
                break;
            case "boost":
                if (listener != null) listener.onBoost();
                break;
            case "mark_sold":
                if (listener != null) listener.onMarkSold();
                break;
            case "reactivate":
                if (listener != null) listener.onReactivate();
                break;
            case "delete":
                if (listener != null) listener.onDelete();
                break;
            case "modify":
                if (listener != null) listener.onModify();
                break;
        }
    }

    /**
     * Each method corresponds to one code string handled in handleOption.
     */
    public interface OptionListener {
        void onShare();

        void onReport();

        void onBoost();

        void onMarkSold();

        void onReactivate();

        void onDelete();

        void onModify();
    }
}
