/*
 * Holder for the header placeholder row; it adds nothing to GenericViewHolder, so binding uses the
 * base setDataOnView.
 */
package com.obdafen.renrabex.ui.feed.adapter.viewholders;

import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;

public class HeaderPlaceholderViewHolder extends GenericViewHolder {

    public HeaderPlaceholderViewHolder(View view) {
        super(view);
    }
}
