/*
 * Shows one benefit cell in the become-store grid. Binding casts the item to StoreIconItem and
 * puts its label and icon resource into the bound text and image views.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.about.adapter.items.StoreIconItem;

import ma.renrabex.R;

public class ViewHolderBenefits extends GenericViewHolder {

    @BindView(R.id.imageBenefits)
    ImageView imageView;

    @BindView(R.id.description)
    TextView description;

    public ViewHolderBenefits(View itemView) {
        super(itemView);
    }


    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        // Only a StoreIconItem arrives here, since the adapter creates this holder for view type
        // 3.
        StoreIconItem iconItem = (StoreIconItem) object;
        description.setText(iconItem.getLabel());
        imageView.setImageResource(iconItem.getIconRes());

    }
}
