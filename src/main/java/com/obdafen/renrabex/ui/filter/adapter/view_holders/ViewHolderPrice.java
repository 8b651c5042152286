/*
 * Binds a PriceItem to two numeric fields with currency labels and turns each edit into a new
 * price range. Both text watchers are attached once in the constructor and reused across binds.
 * setDataOnView swaps in the row's item and listener, then writes the stored bounds into the
 * fields. Each text change writes the parsed bound into the item before reporting the pair, so the
 * item and the listener hold the same values.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.filter.adapter.items.PriceItem;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.listeners.FilterSelectionListener;

import ma.renrabex.R;

public class ViewHolderPrice extends GenericViewHolder {

    @BindView(R.id.priceMinEdit)
    EditText priceMinEdit;

    @BindView(R.id.priceMaxEdit)
    EditText priceMaxEdit;

    @BindView(R.id.valuteFrom)
    TextView valuteFromTextView;

    @BindView(R.id.valuteTo)
    TextView valuteToTextView;

    /**
     * Reassigned on each bind; the watchers read this field, so they write to the row currently
     * bound.
     */
    private PriceItem item;
    private FilterSelectionListener listener;

    public ViewHolderPrice(View view) {
        super(view);

        // The fields must already be bound when super returns, since the watchers are attached
        // here and stay for every later bind of this holder.
        priceMinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke: typing 150 with a max of 900 reports (1, 900), (15,
                // 900), then (150, 900). Long.valueOf reads the text as a signed decimal number.
                if (s.length() > 0) {
                    item.setMinPrice(Long.valueOf(s.toString()));
                    if (listener != null)
                        listener.onLongRangeChanged(Long.valueOf(s.toString()), item.getMaxPrice());
                }
                else {
                    // An emptied field sets the bound to null, and the listener gets null for it
                    // as well, e.g. (null, 900).
                    item.setMinPrice(null);
                    if (listener != null)
                        listener.onLongRangeChanged(null, item.getMaxPrice());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        priceMaxEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the min watcher: the max comes from the text and the min from the item,
                // e.g. a stored min of 150 and text 900 give (150, 900).
                if (s.length() > 0) {
                    item.setMaxPrice(Long.valueOf(s.toString()));
                    if (listener != null)
                        listener.onLongRangeChanged(item.getMinPrice(), Long.valueOf(s.toString()));
                }
                else {
                    // Clearing the max field reports (min, null), e.g. (150, null).
                    item.setMaxPrice(null);
                    if (listener != null)
                        listener.onLongRangeChanged(item.getMinPrice(), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        item = (PriceItem) object;
        listener = (FilterSelectionListener) getListener();

        // item and listener are assigned above before these setText calls, because setText fires
        // the watchers. Binding itself therefore writes the same bounds back into the item and
        // reports the range to the listener, once per field. A null bound appears as an empty
        // field.
        priceMinEdit.setText(item.getMinPrice() != null ? String.valueOf(item.getMinPrice()) : "");
        priceMaxEdit.setText(item.getMaxPrice() != null ? String.valueOf(item.getMaxPrice()) : "");

        // The same currency labels both fields.
        valuteFromTextView.setText(item.getCountryInfo().getCurrency());
        valuteToTextView.setText(item.getCountryInfo().getCurrency());
    }
}
