/*
 * Row holder for a clickable button; its click handler, wired by the binding class, performs no
 * action.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.view.View;

import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

public class ViewHolderButton extends GenericViewHolder {
    public ViewHolderButton(View itemView) {
        super(itemView);
    }

    @OnClick
    void buttonClick() {
    }
}
