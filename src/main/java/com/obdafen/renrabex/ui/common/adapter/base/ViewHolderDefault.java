/*
 * View holder that adds nothing and keeps the empty setDataOnView.
 */
package com.obdafen.renrabex.ui.common.adapter.base;

import android.view.View;

public class ViewHolderDefault extends GenericViewHolder {

    public ViewHolderDefault(View view) {
        super(view);
    }
}
