/*
 * Binds an attribute row. A placeholder item shows two shimmer animations, while a real item sets
 * the title and rebuilds a flow of value chips, one per attribute. Each chip's text comes from the
 * attribute field that matches its type, and tapping a chip passes that attribute to the
 * listener's onAttributeClicked. setDataOnView stores the context and listener before bindValues
 * uses them.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renrabex.baseutility.utils.FlowLayout;
import com.obdafen.renrabex.models.ProductAttribute;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_profile.adapter.ProductProfileListener;
import com.obdafen.renrabex.ui.product_profile.adapter.items.AttributeInfoItem;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ma.renrabex.R;

public class ViewHolderProductAttribute extends GenericViewHolder {

    private AttributeInfoItem attributesData;
    private ProductProfileListener listener;
    /**
     * Stored by setDataOnView for bindValues to inflate chips with; it is null until the first
     * bind.
     */
    private Context context;

    @BindView(R.id.shimmer2)
    ShimmerLayout shimmer1, shimmer2;

    @BindView(R.id.flowValues)
    FlowLayout flowValues;
    @BindView(R.id.name)
    TextView title;


    public ViewHolderProductAttribute(View itemView) {
        super(itemView);

    }

    private void bindValues() {
        // Removing the old chips first stops a rebind or a recycled holder from adding a second
        // set.
        flowValues.removeAllViews();
        for (int i = 0; i < attributesData.getAttributes().size(); i++) {
            ProductAttribute attribute = attributesData.getAttributes().get(i);
            // The item view is passed as parent only to give the chip its layout parameters.
            // attachToRoot is false because the chip is added to flowValues below.
            View child = LayoutInflater.from(context).inflate(R.layout.item_product_attribute_value, (ViewGroup) itemView, false);
            // Types that the switch does not handle leave the chip text empty.
            String val="";
            switch (attribute.getType()) {
                case category:
                    val= attribute.getCategory().getName();
                    break;
                case brand:
                    val=attribute.getBrand();
                    break;
                case model:
                    val=attribute.getModel();
                    break;
                case size:
                    val=attribute.getSize();
                    break;
                case condition:
                    val= attribute.getCondition();
                    break;
            }
            ((TextView) child.findViewById(R.id.title)).setText(val);
            // The captured attribute belongs to this iteration, so each chip reports its own
            // attribute.
            child.findViewById(R.id.rel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAttributeClicked(attribute);
                }
            });
            flowValues.addView(child);
        }
    }


    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        attributesData = (AttributeInfoItem) data;
        this.context = context;
        listener = (ProductProfileListener) getListener();

        // In the placeholder branch the title and chips are left as they were.
        if (attributesData.isPlaceHolder()) {
            shimmer1.setVisibility(View.VISIBLE);
            shimmer1.startShimmerAnimation();

            shimmer2.setVisibility(View.VISIBLE);
            shimmer2.startShimmerAnimation();


        } else {
            shimmer1.setVisibility(View.GONE);
            shimmer1.stopShimmerAnimation();

            shimmer2.setVisibility(View.GONE);
            shimmer2.stopShimmerAnimation();

            title.setText(attributesData.getTitle());
            bindValues();
        }


    }


}
