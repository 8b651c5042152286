/*
 * Intro row of the become-store list. Binding casts the item to StoreInfoItem and fills the title
 * and subtitle from it. It sets the image from the item's getCount value, which is passed as a
 * drawable resource id.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.about.adapter.items.StoreInfoItem;

import ma.renrabex.R;

public class ViewHolderDescription extends GenericViewHolder {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.imageView)
    ImageView imageView;


    public ViewHolderDescription(View itemView) {
        super(itemView);
    }


    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        // Reached only for view type 1, which the adapter assigns to StoreInfoItem.
        StoreInfoItem item = (StoreInfoItem) object;
        title.setText(item.getTitle());
        subtitle.setText(item.getSubtitle());
        imageView.setImageResource(item.getCount());
    }
}
