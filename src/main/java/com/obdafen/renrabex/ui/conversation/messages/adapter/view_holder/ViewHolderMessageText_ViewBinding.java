/*
 * Binds ViewHolderMessageText's bubble, text, avatar and date fields to views in the row layout
 * and wires two handlers: a long press on the bubble calls messageClick, and a tap on the avatar
 * calls userClick. unbind clears the fields and both listeners, and it can run only once per
 * binding.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderMessageText_ViewBinding implements Unbinder {

    private ViewHolderMessageText target;
    private View view;
    private View view2;

    public ViewHolderMessageText_ViewBinding(final ViewHolderMessageText target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.messageLayout, "field 'messageLayout' and method 'messageClick'");
        target.messageLayout = Utils.castView(view, R.id.messageLayout, "field 'messageLayout'", RelativeLayout.class);
        this.view = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View p0) {
                return target.messageClick();
            }
        });
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        // The avatar is found once, stored in the holder and kept here, because unbind must detach
        // its click listener as well as clear the field.
        View view2 = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'userClick'");
        target.avatar = Utils.castView(view2, R.id.avatar, "field 'avatar'", RoundedImageView.class);
        this.view2 = view2;
        // Avatar taps use DebouncingOnClickListener, unlike the bubble's plain long-press
        // listener, so a second tap arriving before the first is handled is ignored.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.userClick();
            }
        });
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderMessageText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageLayout = null;
        target.textView = null;
        target.avatar = null;
        target.dateTime = null;
        // Both listeners are removed so the detached views no longer call back into the cleared
        // holder.
        view.setOnLongClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
