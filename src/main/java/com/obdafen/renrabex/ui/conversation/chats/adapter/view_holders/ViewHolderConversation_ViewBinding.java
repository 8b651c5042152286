/*
 * Finds each view of a conversation row by id and stores it in a field of the holder. It also
 * wires four clickable views, the check mark, the content area, the delete button and the boost
 * button, to the holder's click methods. The constructor must run before the holder reads any of
 * these fields. unbind reverses this exactly once, clearing every field and every listener. If a
 * required view is missing or has the wrong type, the lookup throws, and the message names the
 * field.
 */
package com.obdafen.renrabex.ui.conversation.chats.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class ViewHolderConversation_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the bindings as cleared.
     */
    private ViewHolderConversation target;
    /**
     * Kept apart from the holder's fields so unbind can still detach the click listeners after
     * those fields are nulled.
     */
    private View viewChecked;
    private View viewContent;
    private View viewDeleteButton;
    private View viewBoostButton;

    /**
     * source is the inflated row. Each description string is used only in the error message when a
     * lookup fails.
     */
    public ViewHolderConversation_ViewBinding(final ViewHolderConversation target, View source) {
        this.target = target;

        // Reused for every view that needs both a field and a click listener.
        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'image'", ImageView.class);
        target.productTextView = Utils.findRequiredViewAsType(source, R.id.name_prod, "field 'productTextView'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.name, "field 'username'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message_last, "field 'message'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.countmessage = Utils.findRequiredViewAsType(source, R.id.countmessage, "field 'countmessage'", TextView.class);
        target.cout_view = Utils.findRequiredView(source, R.id.cout_view, "field 'cout_view'");
        // Looked up as a plain View first, so the same reference can take a listener, and then
        // cast to ImageView for the field.
        view = Utils.findRequiredView(source, R.id.checked, "field 'checked' and method 'itemCheckClick'");
        target.checked = Utils.castView(view, R.id.checked, "field 'checked'", ImageView.class);
        viewChecked = view;
        // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not toggle
        // selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemCheckClick();
            }
        });
        // The chained assignment stores the view in the field and the local in one step; no cast
        // is needed because the lookup result is assigned as is.
        view = target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView' and method 'itemClick'");
        viewContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick();
            }
        });
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.isSellView = Utils.findRequiredView(source, R.id.isSellView, "field 'isSellView'");
        target.checkLayout = Utils.findRequiredView(source, R.id.checkLayout, "field 'checkLayout'");
        // Same pattern as contentView: field, kept reference and debounced click listener.
        view = target.delete_button = Utils.findRequiredView(source, R.id.delete_button, "field 'delete_button' and method 'delete_buttonClick'");
        viewDeleteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete_buttonClick();
            }
        });
        target.boostView = Utils.findRequiredView(source, R.id.boostView, "field 'boostView'");
        target.iconRocket = Utils.findRequiredViewAsType(source, R.id.iconRocket, "field 'iconRocket'", ImageView.class);
        target.titleBoostTextView = Utils.findRequiredViewAsType(source, R.id.titleBoost, "field 'titleBoostTextView'", TextView.class);
        // The field type is the Button from the utility library, not the Android widget, so the
        // cast target matters.
        view = Utils.findRequiredView(source, R.id.boostButton, "field 'boostButton' and method 'boostClick'");
        target.boostButton = Utils.castView(view, R.id.boostButton, "field 'boostButton'", Button.class);
        viewBoostButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.boostClick();
            }
        });
        target.assistantView = Utils.findRequiredView(source, R.id.assistantView, "field 'assistantView'");
    }

    @Override
    public void unbind() {
        ViewHolderConversation target = this.target;
        // A second unbind fails fast instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding is marked as done before the fields are released.
        this.target = null;

        target.image = null;
        target.productTextView = null;
        target.username = null;
        target.message = null;
        target.time = null;
        target.countmessage = null;
        target.cout_view = null;
        target.checked = null;
        target.contentView = null;
        target.content = null;
        target.isSellView = null;
        target.checkLayout = null;
        target.delete_button = null;
        target.boostView = null;
        target.iconRocket = null;
        target.titleBoostTextView = null;
        target.boostButton = null;
        target.assistantView = null;

        // Removing the listeners stops the anonymous click classes from keeping the holder
        // reachable through the row's views.
        viewChecked.setOnClickListener(null);
        viewChecked = null;
        viewContent.setOnClickListener(null);
        viewContent = null;
        viewDeleteButton.setOnClickListener(null);
        viewDeleteButton = null;
        viewBoostButton.setOnClickListener(null);
        viewBoostButton = null;
    }
}
