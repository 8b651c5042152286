/*
 * Shows a success message: binding casts the item to SuccessItem and copies its text into the
 * successDescription view.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.become_store.adapter.items.SuccessItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

import ma.renrabex.R;

public class ViewHolderSuccessCreated extends GenericViewHolder {

    @BindView(R.id.successDescription)
    TextView successText;

    public ViewHolderSuccessCreated(View itemView) {
        super(itemView);
    }


    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        // Only a SuccessItem may be bound here; any other item type fails the cast.
        SuccessItem successItem = (SuccessItem) object;

        successText.setText(successItem.getText());
    }
}
