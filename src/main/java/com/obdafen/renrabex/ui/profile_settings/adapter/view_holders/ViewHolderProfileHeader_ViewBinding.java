/*
 * Binds ViewHolderProfileHeader to its layout. It finds the coins text and the gradient view, then
 * attaches a debounced click listener to the getcoins view that calls click(). That view is kept
 * in getCoinsView so that unbind can detach its listener. unbind nulls the holder fields and
 * throws if it is called a second time.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderProfileHeader_ViewBinding implements Unbinder {
    private ViewHolderProfileHeader target;

    private View getCoinsView;

    public ViewHolderProfileHeader_ViewBinding(final ViewHolderProfileHeader target, View source) {
        this.target = target;

        View view;
        target.coinsTextView = Utils.findRequiredViewAsType(source, R.id.coins, "field 'coinsTextView'", TextView.class);
        target.topGradient = Utils.findRequiredView(source, R.id.topGradient, "field 'topGradient'");
        // The getcoins view is only a click target and is never stored in the holder; the click
        // goes to click() without passing the view on.
        view = Utils.findRequiredView(source, R.id.getcoins, "method 'click'");
        getCoinsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderProfileHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coinsTextView = null;
        target.topGradient = null;

        getCoinsView.setOnClickListener(null);
        getCoinsView = null;
    }
}
