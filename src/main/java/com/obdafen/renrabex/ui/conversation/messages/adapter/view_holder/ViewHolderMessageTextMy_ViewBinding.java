/*
 * Connects ViewHolderMessageTextMy's fields to views found in the row layout and routes long
 * presses on the message bubble to its messageClick. unbind undoes both. The constructor fills
 * every bound field in one pass. unbind may run only once, because a second call finds target null
 * and throws.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderMessageTextMy_ViewBinding implements Unbinder {

    private ViewHolderMessageTextMy target;
    private View view;

    public ViewHolderMessageTextMy_ViewBinding(final ViewHolderMessageTextMy target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field and method in that failure's message.
        View view = Utils.findRequiredView(source, R.id.messageLayout, "field 'messageLayout' and method 'messageClick'");
        target.messageLayout = Utils.castView(view, R.id.messageLayout, "field 'messageLayout'", RelativeLayout.class);
        this.view = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View p0) {
                return target.messageClick();
            }
        });
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
        target.avatarReadStatus = Utils.findRequiredViewAsType(source, R.id.avatarReadStatus, "field 'avatarReadStatus'", ImageView.class);
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderMessageTextMy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.messageLayout = null;
        target.textView = null;
        target.status = null;
        target.avatarReadStatus = null;
        target.dateTime = null;
        view.setOnLongClickListener(null);
        view = null;
    }
}
