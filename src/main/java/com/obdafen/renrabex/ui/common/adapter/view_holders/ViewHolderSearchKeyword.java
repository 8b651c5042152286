/*
 * Renders one active search filter as a row whose icon and quoting depend on the item's
 * SearchFilterKey type. setDataOnView shows a search icon for text filters and a map pin for
 * location filters, and hides the icon for any other type. The cancel button reports the row
 * position to the CategoryListener.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.SearchFilterKey;
import com.obdafen.renrabex.ui.common.adapter.items.TypedTextItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.listeners.CategoryListener;

import ma.renrabex.R;

public class ViewHolderSearchKeyword extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.icon)
    ImageView icon;

    private TypedTextItem item;
    private CategoryListener listener;

    public ViewHolderSearchKeyword(View v) {
        super(v);
    }

    @OnClick(R.id.cancelButton)
    void cancelClick() {
        // Only the position is passed, not the item itself.
        listener.onPositionSelected(getLayoutPosition());
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        this.item = (TypedTextItem) object;
        this.listener = (CategoryListener) getListener();
        // Every branch sets visibility, so a recycled row that showed an icon hides it again for
        // other types.
        if (item.getType() == SearchFilterKey.text) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.search);
        } else if(item.getType() == SearchFilterKey.location){
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.pin_product_map);
        } else {
            icon.setVisibility(View.GONE);
        }
        // Example: a text filter shoes is shown as "shoes" with quotes, while a location filter
        // Paris is shown as plain Paris.
        if(item.getType() == SearchFilterKey.text){
            titleTextView.setText("\"" + item.getText() + "\"");
        }else{
            titleTextView.setText(item.getText());
        }
    }
}
