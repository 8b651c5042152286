/*
 * Unlock row. Binding fetches the listener from the base holder as a BecomeStoreListener, and
 * tapping the unlock button calls onUnlockClicked on it.
 */
package com.obdafen.renrabex.ui.become_store.adapter.view_holders;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.obdafen.renrabex.ui.become_store.adapter.BecomeStoreListener;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.store.about.adapter.items.HeaderItem;

import ma.renrabex.R;

public class ViewHolderUnlockStore extends GenericViewHolder {

    private BecomeStoreListener listener;


    public ViewHolderUnlockStore(View itemView) {
        super(itemView);
    }


    /**
     * Needs setDataOnView to have run first, since listener is only assigned there and is used
     * here without a check.
     */
    @OnClick(R.id.btnUnlockStore)
    void btnClick() {
        listener.onUnlockClicked();
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        HeaderItem item = (HeaderItem) object;
        // The cast requires the adapter's listener to implement BecomeStoreListener.
        listener = (BecomeStoreListener) getListener();
    }
}
