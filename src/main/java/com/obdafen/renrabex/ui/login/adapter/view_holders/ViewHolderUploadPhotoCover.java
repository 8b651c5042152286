/*
 * Row holder with a single upload control and no bound data. Each bind fetches the adapter's
 * listener, and a tap on the upload view sends the fixed string "upload" to it through
 * onTextChanged and logs the click.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.login.adapter.LoginListener;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

public class ViewHolderUploadPhotoCover extends GenericViewHolder {

    private LoginListener listener;

    public ViewHolderUploadPhotoCover(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.upload)
    void buttonCLick() {
        // Taps before the first bind, or when no listener is set, do nothing.
        if (listener != null) {
            listener.onTextChanged("upload");
            DebugLog.log("upload", "click");
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        listener = (LoginListener) getListener();
    }

}
