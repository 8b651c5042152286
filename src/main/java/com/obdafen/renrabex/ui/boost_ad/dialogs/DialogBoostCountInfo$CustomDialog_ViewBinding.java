/*
 * Attaches the dialog's boostCountDown field to the boostInfo view, requiring it to be a
 * BoostCountDown. It also sends debounced clicks on plusTard to the dialog's click method. unbind
 * drops the dialog reference and the listener.
 */
package com.obdafen.renrabex.ui.boost_ad.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.BoostCountDown;

import ma.renrabex.R;

public class DialogBoostCountInfo$CustomDialog_ViewBinding implements Unbinder {
    private DialogBoostCountInfo.CustomDialog target;
    /**
     * Kept so that unbind can remove the listener.
     */
    private View clickView;

    public DialogBoostCountInfo$CustomDialog_ViewBinding(final DialogBoostCountInfo.CustomDialog target, View source) {
        this.target = target;

        // Throws if boostInfo is missing or is not a BoostCountDown.
        target.boostCountDown = Utils.findRequiredViewAsType(source, R.id.boostInfo, "field 'boostCountDown'", BoostCountDown.class);

        View view = Utils.findRequiredView(source, R.id.plusTard, "method 'click'");
        this.clickView = view;
        this.clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click();
            }
        });
    }


    @Override
    public void unbind() {
        this.target = null;

        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
