/*
 * Assigns the two count views of ViewHolderDetails by id and nulls them on unbind. A second unbind
 * throws because target is already cleared.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrabex.baseutility.text_views.TextViewStyled;

import ma.renrabex.R;

public class ViewHolderDetails_ViewBinding implements Unbinder {
    private ViewHolderDetails target;

    public ViewHolderDetails_ViewBinding(ViewHolderDetails target, View source) {
        this.target = target;

        // Both ids must exist in the layout as TextViewStyled, or the lookup throws an exception
        // naming the field.
        target.countLike = Utils.findRequiredViewAsType(source, R.id.countLikes, "field 'countLike'", TextViewStyled.class);
        target.countChats = Utils.findRequiredViewAsType(source, R.id.countChats, "field 'countChats'", TextViewStyled.class);
    }

    @Override
    public void unbind() {
        ViewHolderDetails target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countLike = null;
        target.countChats = null;
    }
}
