/*
 * Assigns the header's title TextView into DateViewHolder and clears it on unbind, which may run
 * only once because a second call throws.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DateViewHolder_ViewBinding implements Unbinder {
    private DateViewHolder target;

    public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the layout lacks R.id.title or it is not a TextView,
        // so layout and field must change together.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DateViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind finds null and throws instead of silently
        // passing.
        this.target = null;
        target.titleTextView = null;
    }
}
