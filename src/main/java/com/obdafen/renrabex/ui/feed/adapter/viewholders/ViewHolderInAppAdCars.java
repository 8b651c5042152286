/*
 * Ad row with no data of its own: each bind only stores the listener, and taps on the root or the
 * sell button call onAdClick when a listener is set.
 */
package com.obdafen.renrabex.ui.feed.adapter.viewholders;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;

public class ViewHolderInAppAdCars extends GenericViewHolder {

    private DefaultFeedListener listener;

    public ViewHolderInAppAdCars(View inflate) {
        super(inflate);
    }

    @OnClick
    void rootClick() {
        if (listener != null)
            listener.onAdClick();
    }

    @OnClick
    void sellClick() {
        if (listener != null)
            listener.onAdClick();
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        // The field stays null until the first bind, so taps before then do nothing.
        listener = (DefaultFeedListener) getListener();
    }
}
