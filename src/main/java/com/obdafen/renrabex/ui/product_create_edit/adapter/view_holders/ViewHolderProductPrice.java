/*
 * Edits a product's price and optional discount inside one list row. setDataOnView stores the
 * PriceItem and listener, then drives the views. The two text watchers registered in the
 * constructor push typed price and discount amounts back into the item and its product, and they
 * notify the listener. The discount switch sets the item's taxIncluded flag, which decides whether
 * the price field is editable or only shows the current price. The percent and price buttons
 * choose how the typed amount becomes a discount percentage, and updateDiscountError keeps the
 * product's discount and the error line in step after each change.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.DiscountType;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.CustomColorSwitchCompat;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.PriceItem;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ViewHolderProductPrice extends GenericViewHolder {

    /**
     * Both fields are null until setDataOnView runs, and the watchers dereference them, so no text
     * change may reach this holder before its first bind.
     */
    private DefaultFeedListener feedListener;
    private PriceItem priceItem;

    @BindView(R.id.expandable_layout)
    ExpandableLayout expandableLayout;
    @BindView(R.id.switchDiscount)
    CustomColorSwitchCompat switchDiscount;
    @BindView(R.id.discountLayout)
    View discountLayout;
    @BindView(R.id.percentButton)
    RelativeLayout percentButton;
    @BindView(R.id.priceButton)
    RelativeLayout priceButton;
    @BindView(R.id.textPercent)
    TextView textPercent;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.textDiscuntType)
    TextView textDiscuntType;
    @BindView(R.id.quantityDiscountEdit)
    EditText quantityDiscountEdit;
    @BindView(R.id.priceTextview)
    EditText priceEditText;
    @BindView(R.id.priceCurrency)
    TextView priceCurrency;
    @BindView(R.id.oldPrice)
    TextView oldPriceTextView;
    @BindView(R.id.discountError)
    TextView discountErrorTextView;

    /**
     * Context from the latest bind, used by updateDiscountError to load string resources.
     */
    private Context context;

    public ViewHolderProductPrice(View itemView) {
        super(itemView);
       // Runs on every edit of the price field, including the setText calls made by this class.
       priceEditText.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               // With the switch on, the field only shows the computed current price, so its text
               // is not stored as the base price.
               if(!priceItem.isTaxIncluded()) {
                   // Digits are parsed as a long; an emptied field stores 0 rather than keeping
                   // the old price.
                   if (s.length() > 0)
                       priceItem.getProduct().setPrice(Long.parseLong(s.toString()));
                   else
                       priceItem.getProduct().setPrice(0L);
                   // Keeps the struck-through old price in step with the base price just stored.
                   oldPriceTextView.setText(String.valueOf(priceItem.getProduct().getPrice()));
                   feedListener.onCategoryClick(priceItem.getCurrency());
               }
           }

           @Override
           public void afterTextChanged(Editable s) {

           }
       });
        quantityDiscountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears the quantity to null, which updateDiscountError treats as
                // no discount.
                if(s.length() > 0)
                    priceItem.setQuantity(Integer.parseInt(s.toString()));
                else
                    priceItem.setQuantity(null);
                updateDiscountError();
                // The discount is recomputed before the current price is echoed here. The echo only
                // happens while the switch is on, when the price watcher ignores it.
                if (priceItem.isTaxIncluded())
                    priceEditText.setText(String.valueOf(priceItem.getProduct().getCurrentPrice()));
                // Notifies the listener on every quantity edit, whatever the switch state.
                feedListener.onCategoryClick(priceItem.getCurrency());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Draws the old price struck through for the life of this holder.
        oldPriceTextView.setPaintFlags(oldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Turns the item's quantity into the product's discount percentage and shows or hides the
     * error line. In percent mode the quantity is the percentage. In price mode it is quantity /
     * price * 100 in floats, truncated, so quantity 25 on price 200 gives 0.125 * 100 = 12.5,
     * stored as 12. The first failing check wins: below 1, above 90, or a current price still
     * equal to the base price. If none fails, the error is hidden.
     */
    private void updateDiscountError() {
        if (priceItem.getQuantity() != null) {
            if (priceItem.getDiscountType() == DiscountType.percent)
                priceItem.getProduct().setDiscounts(priceItem.getQuantity());
            else {
                // With price 0 the float quotient is infinite, or NaN for quantity 0, and the int
                // cast turns these into Integer.MAX_VALUE or 0, so the checks below report too
                // high or too low.
                priceItem.getProduct().setDiscounts((int) ((float) priceItem.getQuantity() / (float) priceItem.getProduct().getPrice() *
                        100));
            }
            DebugLog.log("itemPrice.getProduct().getPrice() ", priceItem.getProduct().getPrice() + " itemPrice.getProduct().getCurrentPrice() " + priceItem.getProduct().getCurrentPrice() + " itemPrice.getProduct().getDiscounts() " + priceItem.getProduct().getDiscounts());
            if (priceItem.getProduct().getDiscounts() < 1) {
                discountErrorTextView.setVisibility(View.VISIBLE);
                // The low-limit message is formatted with 1, and a percent sign is appended after
                // it.
                discountErrorTextView.setText(String.format("%s%%", String.format(context.getString(R.string.promotion_cant_be_low),1)));
            } else if (priceItem.getProduct().getDiscounts() > 90) {
                discountErrorTextView.setVisibility(View.VISIBLE);
                discountErrorTextView.setText(R.string.promotion_cant_be_hight90);
            } else if (priceItem.getProduct().getPrice() == priceItem.getProduct().getCurrentPrice()) {
                discountErrorTextView.setVisibility(View.VISIBLE);
                discountErrorTextView.setText(String.format("%s%%", String.format(context.getString(R.string.promotion_cant_be_low), priceItem.getProduct().getDiscounts())));
            }else
                discountErrorTextView.setVisibility(View.GONE);
        } else {
            // No quantity means no discount, so the error is hidden and the product's discount is
            // cleared to null.
            discountErrorTextView.setVisibility(View.GONE);
            priceItem.getProduct().setDiscounts(null);
        }
    }

    @Override
    public void setDataOnView(Context context, Object _item) {
        super.setDataOnView(context, _item);
        priceItem = (PriceItem) _item;
        feedListener = (DefaultFeedListener) getListener();
        this.context = context;
        if (priceItem.isDiscountEnabled()) {
            // The listener is attached before setChecked below, so a state change from checking
            // the switch runs onDiscountToggled and lays out the price views.
            switchDiscount.setOnCheckedChangeListener(this::onDiscountToggled);
            // Also runs updatePriceViews for the current switch state.
            updateDiscountTypeViews();
            if(priceItem.getQuantity() != null) {
                // Filling the field fires the quantity watcher, which recomputes the discount and
                // the error for the stored quantity.
                quantityDiscountEdit.setText(String.valueOf(priceItem.getQuantity()));
                switchDiscount.setChecked(true);
            }else
                quantityDiscountEdit.setText(null);
        } else {
            // Without discounts only the plain price field remains, filled with the base price.
            oldPriceTextView.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
            discountErrorTextView.setVisibility(View.GONE);
            priceEditText.setText(String.valueOf(priceItem.getProduct().getPrice()));
        }
        // Set on both paths, so the struck price is ready whenever the switch is turned on.
        oldPriceTextView.setText(String.valueOf(priceItem.getProduct().getPrice()));
        priceCurrency.setText(priceItem.getProduct().getCurrency());
        // The price-mode button label shows the product currency.
        textPrice.setText(priceItem.getProduct().getCurrency());
        // A positive discountValue caps how many characters both fields accept; zero or less
        // leaves their filters as they were.
        if(priceItem.getDiscountValue() >0) {
            priceEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(priceItem.getDiscountValue())});
            quantityDiscountEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(priceItem.getDiscountValue())});
        }
    }

    /**
     * The switch state is stored as the item's taxIncluded flag, which the price watcher and
     * updatePriceViews read.
     */
    private void onDiscountToggled(CompoundButton compoundButton, boolean b) {
        priceItem.setTaxIncluded(b);
        updatePriceViews();
    }

    /**
     * Lays out the price area for the switch state. When on, the field shows the current price and
     * is disabled and greyed, the old price shows, and the discount panel expands. When off, the
     * field shows the base price and is editable, and the panel collapses. Setting the text while
     * off fires the price watcher, which writes the same base price back and notifies the
     * listener.
     */
    private void updatePriceViews() {
        discountLayout.setVisibility(View.VISIBLE);
        if (priceItem.isTaxIncluded()) {
            priceEditText.setText(String.valueOf(priceItem.getProduct().getCurrentPrice()));
            priceEditText.setEnabled(false);
            oldPriceTextView.setVisibility(View.VISIBLE);
            expandableLayout.setExpanded(true);
            priceEditText.setTextColor(Color.parseColor("#CCCCCC"));
        } else{
            priceEditText.setText(String.valueOf(priceItem.getProduct().getPrice()));
            priceEditText.setTextColor(Color.parseColor("#18B8EF"));
            expandableLayout.setExpanded(false);
            oldPriceTextView.setVisibility(View.GONE);
            priceEditText.setEnabled(true);
        }
    }

    /**
     * Highlights the selected discount-type button and sets the unit label to % or the product
     * currency, then refreshes the price views.
     */
    private void updateDiscountTypeViews() {
        if (priceItem.getDiscountType() == DiscountType.percent) {
            percentButton.setBackgroundResource(R.drawable.round_corner_green);
            priceButton.setBackgroundResource(0);
            textPercent.setTextColor(Color.parseColor("#ffffff"));
            textPrice.setTextColor(Color.parseColor("#CCCCCC"));
            textDiscuntType.setText("%");
        } else {
            priceButton.setBackgroundResource(R.drawable.round_corner_green);
            percentButton.setBackgroundResource(0);
            textPercent.setTextColor(Color.parseColor("#CCCCCC"));
            textPrice.setTextColor(Color.parseColor("#ffffff"));
            textDiscuntType.setText(priceItem.getProduct().getCurrency());
        }
        updatePriceViews();
    }

    @OnClick(R.id.percentButton)
    void percentClick() {
        // updateDiscountError runs before the view refresh, so the product's discount already
        // matches the new type when updatePriceViews reads getCurrentPrice.
        priceItem.setDiscountType(DiscountType.percent);
        updateDiscountError();
        updateDiscountTypeViews();
    }

    @OnClick(R.id.priceButton)
    void priceClick() {
        // Same order as percentClick, for amounts given in currency.
        priceItem.setDiscountType(DiscountType.price);
        updateDiscountError();
        updateDiscountTypeViews();
    }
}
