/*
 * Row view for a store benefit: its three views are bound by id, and setDataOnView copies the
 * item's title, description and image into them.
 */
package com.obdafen.renrabex.ui.become_store.trial.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.become_store.trial.adapter.items.StoreBenefitItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

import ma.renrabex.R;

public class ViewHolderStorebenefit extends GenericViewHolder {
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.description)
    TextView descriptionTextView;
    @BindView(R.id.img)
    ImageView img;

    public ViewHolderStorebenefit(View v) {
        super(v);
    }

    @Override
    public void setDataOnView(Context appContext, Object object) {
        super.setDataOnView(appContext, object);
        // The cast needs a StoreBenefitItem; the adapter only creates this holder for view type 1,
        // which it gives only to those items.
        StoreBenefitItem item = (StoreBenefitItem) object;
        titleTextView.setText(item.getTitle());
        descriptionTextView.setText(item.getDescription());
        img.setImageResource(item.getImageResId());
    }
}
