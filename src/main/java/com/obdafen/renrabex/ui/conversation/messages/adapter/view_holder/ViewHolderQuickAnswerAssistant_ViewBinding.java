/*
 * Binds ViewHolderQuickAnswerAssistant's title and button fields to views in the row layout and
 * sends debounced taps on the button to itemClick. unbind drops the fields and the click listener,
 * and a second unbind throws because target is already null.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.text_views.TextViewStyled;

import ma.renrabex.R;

public class ViewHolderQuickAnswerAssistant_ViewBinding implements Unbinder {

    private ViewHolderQuickAnswerAssistant target;
    private View view;

    public ViewHolderQuickAnswerAssistant_ViewBinding(final ViewHolderQuickAnswerAssistant target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextViewStyled.class);
        // The button is both stored as a holder field and used as the click source, so unbind
        // clears its listener as well as the field.
        View view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'itemClick'");
        target.button = view;
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderQuickAnswerAssistant target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.button = null;
        view.setOnClickListener(null);
        view = null;
    }
}
