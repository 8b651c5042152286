/*
 * ButterKnife binding that fills the section holder's title field from the row's R.id.text view
 * and clears it again in unbind. unbind works once; a second call throws IllegalStateException
 * because target was already nulled.
 */
package com.obdafen.renrabex.ui.conversation.messages.search.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSearchMessageSection_ViewBinding implements Unbinder {

    private ViewHolderSearchMessageSection target;

    public ViewHolderSearchMessageSection_ViewBinding(ViewHolderSearchMessageSection target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderSearchMessageSection target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
    }
}
