/*
 * Shows a StockItem's quantity and lets add and remove buttons change it by one. Each click first
 * updates the item through changeStock, then redraws the count with updateStockText.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.StockItem;

import ma.renrabex.R;

public class ViewHolderStock extends GenericViewHolder {

    private StockItem stockItem;

    @BindView(R.id.stockCount)
    TextView stockTextView;

    public ViewHolderStock(View itemView) {
        super(itemView);
    }

    private void updateStockText() {
        stockTextView.setText(String.valueOf(stockItem.getQuantity()));
    }

    /**
     * Applies a step to the quantity but never lets it reach zero or below. A result of 0 or less
     * keeps the old value, so remove on 1 stays 1, while add on 3 gives 4.
     */
    private void changeStock(int change) {
        int stock = stockItem.getQuantity();
        stock += change;
        if (stock <= 0)
            stock = stockItem.getQuantity();
        stockItem.setQuantity(stock);
    }

    @Override
    public void setDataOnView(Context context, Object _item) {
        super.setDataOnView(context, _item);
        stockItem = (StockItem) _item;
        updateStockText();
    }

    @OnClick(R.id.add)
    void addClick() {
        changeStock(1);
        updateStockText();
    }

    @OnClick(R.id.remove)
    void removeClick() {
        changeStock(-1);
        updateStockText();
    }
}
