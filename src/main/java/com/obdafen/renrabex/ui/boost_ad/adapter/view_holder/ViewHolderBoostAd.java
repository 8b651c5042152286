/*
 * Binds one boost row where a switch lets the user pick a short or a long boost option.
 * setDataOnView caches the item, context and listener, resets the switch to the short option and
 * fills the texts; each later toggle runs updateSelection and then updateTexts, which share the
 * vas field as the current choice. The short option's description depends on how many hours have
 * passed since the product's created date. The boost button sends the current choice to the
 * listener and the info button asks for the "boost" topic.
 */
package com.obdafen.renrabex.ui.boost_ad.adapter.view_holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.boost_ad.adapter.BoostAdListener;
import com.obdafen.renrabex.ui.boost_ad.adapter.item.BoostAdItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.CustomColorSwitchCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ma.renrabex.R;

public class ViewHolderBoostAd extends GenericViewHolder {
    //region ui
    @BindView(R.id.buttonTitle)
    TextView buttonTitleTextView;
    @BindView(R.id.day1)
    TextView day1TextView;
    @BindView(R.id.day2)
    TextView day2TextView;
    @BindView(R.id.titleCurrency)
    TextView titleCurrencyTextView;
    @BindView(R.id.switcher)
    CustomColorSwitchCompat switcher;
    @BindView(R.id.description)
    TextView descriptionTextView;
    //endregion
    //region variables
    private Context context;
    private BoostAdItem item;
    private BoostAdListener listener;
    /**
     * The option currently selected by the switch; boostClick sends whatever this holds at tap
     * time.
     */
    private Vas vas;
    private Product product;
    /**
     * Locale.ENGLISH keeps parsing of the created date independent of the device language.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale.ENGLISH);
    //endregion

    public ViewHolderBoostAd(View itemView) {
        super(itemView);
    }


    private void updateTexts() {
        buttonTitleTextView.setText(String.format("%s %s", String.format(context.getString(R.string.boost_for), vas.getPrice()), vas.getCurrency()));
        titleCurrencyTextView.setText(String.format(context.getString(R.string.price_equal_to), vas.getPrice() + " " + vas.getCurrency(), vas.getCoins()));

        // Compares by reference, so this branch runs only when vas is the very object getShortVas
        // returns, as updateSelection assigns it.
        if (vas == item.getShortVas()) {
            //add 2 texts for old and new product

            try {
                //here we get item created date and compare to now to add texts
                Date itemDate = dateFormat.parse(product.getCreatedDate());
                Date nowDate = new Date();
                // Milliseconds divided down to whole hours with truncation: 30 h 20 min gives 30,
                // while 24 h 50 min gives 24.
                long duration = (nowDate.getTime() - itemDate.getTime()) / 1000 / 60 / 60;
                // Strictly greater, so exactly 24 whole hours still takes the younger text, as
                // does a created date in the future, whose count is negative.
                if (duration > 24) {
                    //older
                    descriptionTextView.setText(R.string.your_ad_is_automaticaly_boosted);
                } else {
                    //younger
                    descriptionTextView.setText(R.string.your_ad_is_automaticaly_boosted_younger_24);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // An unparseable created date falls back to the older text.
                descriptionTextView.setText(R.string.your_ad_is_automaticaly_boosted);
            }

        } else
            descriptionTextView.setText(R.string.ad_will_renew_1_7_days);
    }

    /**
     * updateSelection must run first so that updateTexts renders the newly chosen option.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        updateSelection(isChecked);
        updateTexts();
    }

    /**
     * Checked selects the long option and bolds the second day label; unchecked selects the short
     * option and bolds the first. Both typefaces are loaded from assets named by the font strings
     * plus ".ttf" on every call.
     */
    private void updateSelection(boolean isChecked) {
        if (isChecked) {
            //long vas showed
            this.vas = item.getLongVas();
            day1TextView.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_regular) + ".ttf"));
            day2TextView.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_bold) + ".ttf"));

        } else {
            //short vas showed
            this.vas = item.getShortVas();
            day1TextView.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_bold) + ".ttf"));
            day2TextView.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_regular) + ".ttf"));

        }
    }

    @OnClick(R.id.boost)
    void boostClick() {
        listener.onBoostRequested(vas);
    }

    @OnClick(R.id.infoButton)
    void infoButtonClick() {
        listener.onInfoRequested("boost");
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        item = (BoostAdItem) object;
        this.context = context;
        listener = (BoostAdListener) getListener();

        // The switch is reset to unchecked so a reused holder always starts on the short option,
        // whatever the previous item showed.
        vas = item.getShortVas();
        product = item.getProduct();
        switcher.setChecked(false);
        updateSelection(false);
        // Attached after the reset, replacing any listener from an earlier bind, so later toggles
        // act on this item.
        switcher.setOnCheckedChangeListener((buttonView, isChecked) -> ViewHolderBoostAd.this.onSwitchChanged(buttonView, isChecked));
        updateTexts();

        // Day labels come from each option's period and stay fixed when the switch toggles; only
        // their typefaces change.
        day1TextView.setText(String.format(context.getString(R.string.day), item.getShortVas().getPeriod().getDays()));
        day2TextView.setText(String.format(context.getString(R.string.days), item.getLongVas().getPeriod().getDays()));

    }
}
