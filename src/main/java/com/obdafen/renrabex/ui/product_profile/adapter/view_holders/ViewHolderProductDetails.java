/*
 * Fills a product details block with up to four rows, hiding each row whose value is null.
 * bindDetails counts how many of the first three rows are shown and uses that count to decide the
 * fourth.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductDetailsItem;

import ma.renrabex.R;

public class ViewHolderProductDetails extends GenericViewHolder {


    @BindView(R.id.condition)
    TextView model, year, brand, condition;
    @BindView(R.id.conditionView)
    View brandView, modelView, yearView, conditionView;

    private ProductDetailsItem detailsData;

    public ViewHolderProductDetails(View itemView) {
        super(itemView);

    }

    private void bindDetails() {
        // Number of rows shown among name, description and price. Only a null value hides a row,
        // so an empty string still counts.
        int validDetail = 0;
        if (detailsData.getName() != null) {
            validDetail++;
            brand.setText(detailsData.getName());
            brandView.setVisibility(View.VISIBLE);
        } else {
            brandView.setVisibility(View.GONE);
        }

        if (detailsData.getDescription() != null) {
            validDetail++;
            model.setText(detailsData.getDescription());
            modelView.setVisibility(View.VISIBLE);
        } else {
            modelView.setVisibility(View.GONE);
        }

        if (detailsData.getPrice() != null) {
            validDetail++;
            year.setText(detailsData.getPrice());
            yearView.setVisibility(View.VISIBLE);
        } else {
            yearView.setVisibility(View.GONE);

        }


        // The condition is only shown while fewer than three other details are visible
        if (validDetail < 3 && detailsData.getBrand() != null) {
            // For example, name and price set with description null gives 2, so a non-null brand
            // is shown. With all three set the count is 3 and this row stays hidden.
            conditionView.setVisibility(View.VISIBLE);
            condition.setText(detailsData.getBrand());
        } else {
            conditionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        detailsData = (ProductDetailsItem) data;
        bindDetails();
    }


}
