/*
 * Binds ViewHolderQuickAnswer's title field and sends debounced taps on the layout's button view
 * to itemClick. unbind clears the field and the listener and throws on a second call.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderQuickAnswer_ViewBinding implements Unbinder {

    private ViewHolderQuickAnswer target;
    private View view;

    public ViewHolderQuickAnswer_ViewBinding(final ViewHolderQuickAnswer target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        // The button is looked up only to attach the listener and is not stored in the holder. Its
        // reference is kept here so unbind can detach that listener.
        View view = Utils.findRequiredView(source, R.id.button, "method 'itemClick'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderQuickAnswer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        view.setOnClickListener(null);
        view = null;
    }
}
