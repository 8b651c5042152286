/*
 * Keeps the report screen's state: the product id, the chosen reason and the list of reason items
 * the adapter shows. loadReasons fills that list with six fixed reasons and a final free-text
 * item, then tells the view. submitReport sends the product id, the reason and the free text to
 * the product service and, on success, has the view show its confirmation. The fragment reads and
 * writes reason through the package-private accessors, so both use one value.
 */
package com.obdafen.renrabex.ui.report_product;

import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.report_product.adapter.items.EditInfoItem;
import com.obdafen.renrabex.ui.report_product.adapter.items.SignalerItem;
import com.obdafen.renrabex.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ReportProductPresenter extends BasePresenter {

    private ReportProductView view;

    private String reason;
    private String productId;
    /**
     * This same list object is handed to the adapter, and loadReasons adds to it rather than
     * replacing it.
     */
    private List<Item> reasons = new ArrayList<>();
    /**
     * Set by loadReasons; submitReport reads its text.
     */
    private EditInfoItem customReason;

    ReportProductPresenter(ReportProductView view) {
        super(view);
        this.view = view;
    }

    String getReason() {
        return reason;
    }

    void setReason(String reason) {
        this.reason = reason;
    }

    List<Item> getReasons() {
        return reasons;
    }

    void setProductId(String productId) {
        this.productId = productId;
    }

    void submitReport() {
        // Nothing is sent while no reason is chosen; loadReasons must have run, since customReason
        // is read for its text.
        if (getReason() != null) {
            DebugLog.log("productid", productId);
            // The request is tracked in subscriptions; the fragment calls unsubscribeAll when its
            // view is destroyed.
            subscriptions.add(apiClient.execute(apiClient.getProductService().reportProduct(productId, reason, customReason.getText()), this, new ApiCallback() {
                @Override
                public void onSuccess(Object object) {
                    super.onSuccess(object);
                    view.refreshPlans();
                }
            }));
        }
    }

    void loadReasons() {

        // Each predefined reason gets the same label; only the icon and the localized text differ.
        SignalerItem article = new SignalerItem();
        article.setLabel("ilegal");
        article.setImageResId(R.drawable.icon_article_illegal);
        article.setText(view.getViewContext().getString(R.string.illegal_article));
        reasons.add(article);

        SignalerItem fraude = new SignalerItem();
        fraude.setLabel("ilegal");
        fraude.setImageResId(R.drawable.icon_fraude);
        fraude.setText(view.getViewContext().getString(R.string.fraude));
        reasons.add(fraude);

        SignalerItem rdv = new SignalerItem();
        rdv.setLabel("ilegal");
        rdv.setImageResId(R.drawable.icon_rdv);
        rdv.setText(view.getViewContext().getString(R.string.rvd_mal_passe));
        reasons.add(rdv);

        SignalerItem spam = new SignalerItem();
        spam.setLabel("ilegal");
        spam.setImageResId(R.drawable.icon_spam);
        spam.setText(view.getViewContext().getString(R.string.spam));
        reasons.add(spam);

        SignalerItem conduite = new SignalerItem();
        conduite.setLabel("ilegal");
        conduite.setImageResId(R.drawable.icon_mauvais_conduite);
        conduite.setText(view.getViewContext().getString(R.string.mauvaise_conduite));
        reasons.add(conduite);

        SignalerItem autre = new SignalerItem();
        autre.setLabel("ilegal");
        autre.setImageResId(R.drawable.icon_autres);
        autre.setText(view.getViewContext().getString(R.string.autres));
        reasons.add(autre);

        // Free-text field shown after the predefined reasons.
        customReason = new EditInfoItem();
        reasons.add(customReason);

        // Runs after all seven items are added, so the fragment can report them as one inserted
        // range.
        view.onReasonsLoaded();
    }

    /**
     * Implemented by the fragment: refreshPlans runs after a successful report, onReasonsLoaded
     * after the list is filled.
     */
    public interface ReportProductView extends ViewContract {
        void refreshPlans();

        void onReasonsLoaded();
    }

}
