/*
 * Header view holder with a bound title view; it sets no text itself and only passes data to the
 * base holder.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

import ma.renrabex.R;

public class ViewHolderHeader extends GenericViewHolder {

    @BindView(R.id.title)
    TextView title;

    protected ViewHolderHeader() {
        // Passes no item view to the base holder, so this holder has no layout until one is given
        // elsewhere.
        super(null);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
    }


}
