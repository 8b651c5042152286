/*
 * Binds the single-option feature row: setDataOnView caches the item, context and listener, then
 * fills the price button, the day count and the price-in-coins line from the item's one Vas.
 * Tapping the feature area requests that Vas, and the info button asks for the "feature" topic.
 */
package com.obdafen.renrabex.ui.boost_ad.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.boost_ad.adapter.BoostAdListener;
import com.obdafen.renrabex.ui.boost_ad.adapter.item.FeatureAdItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

import ma.renrabex.R;

public class ViewHolderFeatureAd extends GenericViewHolder {
    //region ui
    @BindView(R.id.buttonTitle)
    TextView buttonTitleTextView;
    @BindView(R.id.titleCurrency)
    TextView titleCurrencyTextView;
    @BindView(R.id.days)
    TextView daysTextView;
    //endregion
    //region variables
    private Context context;
    private FeatureAdItem item;
    private BoostAdListener listener;
    //endregion

    public ViewHolderFeatureAd(View itemView) {
        super(itemView);
    }


    @OnClick(R.id.featureAd)
    void boostClick() {
        // Reads the item at tap time, so it requests the Vas of whichever item was bound last.
        listener.onBoostRequested(item.getVas());
    }

    @OnClick(R.id.infoButton)
    void infoButtonClick() {
        listener.onInfoRequested("feature");
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        item = (FeatureAdItem) object;
        this.context = context;
        // The listener must be set on the holder before this call, and the cast requires it to be
        // a BoostAdListener.
        listener = (BoostAdListener) getListener();

        buttonTitleTextView.setText(String.format("%s %s", String.format(context.getString(R.string.boost_for), item.getVas().getPrice()), item.getVas().getCurrency()));
        // Uses the plural days string whatever the period length.
        daysTextView.setText(String.format(context.getString(R.string.days), item.getVas().getPeriod().getDays()));
        titleCurrencyTextView.setText(String.format(context.getString(R.string.price_equal_to), item.getVas().getPrice() + " " + item.getVas().getCurrency(), item.getVas().getCoins()));
    }
}
