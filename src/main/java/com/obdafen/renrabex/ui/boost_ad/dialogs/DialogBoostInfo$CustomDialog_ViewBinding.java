/*
 * Attaches the dialog's title, description, animated icon and day-count fields to their views by
 * id, with type checks. It sends debounced plusTard clicks to the dialog's later method. unbind
 * releases the dialog and removes the listener.
 */
package com.obdafen.renrabex.ui.boost_ad.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

import pl.droidsonroids.gif.GifImageView;

public class DialogBoostInfo$CustomDialog_ViewBinding implements Unbinder {
    private DialogBoostInfo.CustomDialog target;
    /**
     * Kept so that unbind can remove the listener.
     */
    private View laterView;

    public DialogBoostInfo$CustomDialog_ViewBinding(final DialogBoostInfo.CustomDialog target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.finalText = Utils.findRequiredViewAsType(source, R.id.finalText, "field 'finalText'", TextView.class);
        // iconImage must be a GifImageView, so the icon resource can be an animated GIF.
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'iconImage'", GifImageView.class);
        target.countDays = Utils.findRequiredViewAsType(source, R.id.countDays, "field 'countDays'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.plusTard, "method 'later'");
        this.laterView = view;
        this.laterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.later();
            }
        });
    }


    @Override
    public void unbind() {
        this.target = null;

        this.laterView.setOnClickListener(null);
        this.laterView = null;
    }
}
