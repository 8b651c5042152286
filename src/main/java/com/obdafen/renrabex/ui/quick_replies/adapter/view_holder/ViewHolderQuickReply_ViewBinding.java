/*
 * Looks up a quick reply row's views, stores them in the holder's fields and connects three click
 * targets to its edit, save and delete methods; unbind undoes all of it. Each required lookup
 * fails when the view is missing, with the given description naming the field or method. The click
 * targets are kept in their own fields so unbind can remove their listeners.
 */
package com.obdafen.renrabex.ui.quick_replies.adapter.view_holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderQuickReply_ViewBinding implements Unbinder {
    private ViewHolderQuickReply target;

    private View viewButtonEdit;

    private View viewButtonSave;

    private View viewDeleteButton;

    public ViewHolderQuickReply_ViewBinding(ViewHolderQuickReply target, View source) {
        this.target = target;

        View view;
        target.buttonMoveView = Utils.findRequiredView(source, R.id.buttonMoveView, "field 'buttonMoveView'");
        target.buttonEditView = Utils.findRequiredView(source, R.id.buttonEditView, "field 'buttonEditView'");
        target.buttonSaveView = Utils.findRequiredView(source, R.id.buttonSaveView, "field 'buttonSaveView'");
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.deleteIcon = Utils.findRequiredView(source, R.id.deleteIcon, "field 'deleteIcon'");
        // The edit click comes from the buttonEdit view, not from buttonEditView whose visibility
        // the holder toggles; save and delete are wired the same way to their own ids.
        view = Utils.findRequiredView(source, R.id.buttonEdit, "method 'editClick'");
        viewButtonEdit = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a fast double tap runs editClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSave, "method 'saveClick'");
        viewButtonSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_button, "method 'deleteClick'");
        viewDeleteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderQuickReply target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonMoveView = null;
        target.buttonEditView = null;
        target.buttonSaveView = null;
        target.titleTextView = null;
        target.editText = null;
        target.deleteIcon = null;

        // Clearing the listeners drops the references the anonymous click classes hold to the
        // holder.
        viewButtonEdit.setOnClickListener(null);
        viewButtonEdit = null;
        viewButtonSave.setOnClickListener(null);
        viewButtonSave = null;
        viewDeleteButton.setOnClickListener(null);
        viewDeleteButton = null;
    }
}
