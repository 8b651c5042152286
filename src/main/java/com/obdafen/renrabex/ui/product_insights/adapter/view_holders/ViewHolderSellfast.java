/*
 * Shows three checkmarks for one product and routes taps on three row items to the insights
 * listener. The first check is set when the product has any boost level other than none. The
 * second and third are set when LocalDataStore records a Facebook or a WhatsApp share for the
 * product's bid. setDataOnView stores the product and the listener that the click handlers read,
 * so it must run before any tap.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_insights.adapter.InsightsListener;
import com.obdafen.renrabex.ui.product_insights.adapter.items.SellFastItem;
import com.obdafen.renrabex.storage.LocalDataStore;

import ma.renrabex.R;

public class ViewHolderSellfast extends GenericViewHolder {

    @BindView(R.id.check1)
    ImageView check1;
    @BindView(R.id.check2)
    ImageView check2;
    @BindView(R.id.check3)
    ImageView check3;

    private InsightsListener listener;
    private Product product;

    public ViewHolderSellfast(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        SellFastItem sellFastItem = (SellFastItem) data;
        product = sellFastItem.getProduct();
        listener = (InsightsListener) getListener();
        // Every branch sets an image, so a recycled row never keeps the check of a previous
        // product.
        if (product.getBoostType() != BoostLevel.none) {
            check1.setImageResource(R.drawable.check_fast);
        } else {
            check1.setImageResource(R.drawable.uncheck_fast);
        }

        if (LocalDataStore.getInstance().hasSharedToFacebook(product.getBid())) {
            check2.setImageResource(R.drawable.check_fast);
        } else {
            check2.setImageResource(R.drawable.uncheck_fast);
        }

        if (LocalDataStore.getInstance().hasSharedToWhatsapp(product.getBid())) {
            check3.setImageResource(R.drawable.check_fast);
        } else {
            check3.setImageResource(R.drawable.uncheck_fast);
        }
    }

    /**
     * Calls onShowMore only while the product has no boost; a tap on a boosted product does
     * nothing.
     */
    @OnClick(R.id.boostItem)
    void clickBtn1() {
        if (product.getBoostType() == BoostLevel.none && listener != null) {
            listener.onShowMore();
        }
    }

    @OnClick(R.id.faceebookItem)
    void clickBtn2() {
        // Each handler skips the call when no listener was set on the base class.
        if (listener != null) {
            listener.onBoostClick();
        }
    }

    @OnClick(R.id.whatsAppItem)
    void clickBtn3() {
        if (listener != null) {
            listener.onTipsClick();
        }
    }

}
