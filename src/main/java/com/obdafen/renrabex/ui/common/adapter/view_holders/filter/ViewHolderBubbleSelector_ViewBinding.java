/*
 * Connects a ViewHolderBubbleSelector to its layout by finding the recyclerView and title views in
 * the source view and assigning them to the holder's fields; unbind undoes this once.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderBubbleSelector_ViewBinding implements Unbinder {
    private ViewHolderBubbleSelector target;

    /**
     * Both lookups are required, so a layout missing either id fails here instead of leaving a
     * null field.
     */
    public ViewHolderBubbleSelector_ViewBinding(ViewHolderBubbleSelector target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    }

    /**
     * Works only once: it drops the target and nulls the holder's views, and a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ViewHolderBubbleSelector target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleTextView = null;
    }
}
