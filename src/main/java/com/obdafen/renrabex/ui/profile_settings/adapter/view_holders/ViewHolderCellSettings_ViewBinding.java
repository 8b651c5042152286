/*
 * Wires ViewHolderCellSettings to its layout. The constructor looks up each view by id in source,
 * stores it in the holder's package-visible fields, and attaches debounced click listeners that
 * call the holder's two handlers. The two clickable views are kept here so that unbind can detach
 * their listeners. A required lookup throws an exception naming the field when the id is missing
 * or the view has the wrong type, and unbind may run only once.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class ViewHolderCellSettings_ViewBinding implements Unbinder {
    private ViewHolderCellSettings target;

    private View additionalButtonView;
    private View hoverView;

    public ViewHolderCellSettings_ViewBinding(final ViewHolderCellSettings target, View source) {
        this.target = target;

        View view;
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.keyImage = Utils.findRequiredViewAsType(source, R.id.keyImage, "field 'keyImage'", ImageView.class);
        // The additional button is both a field and a click target, so it is found once as a plain
        // View, cast to the project's Button type for the field, and that same instance gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.additionalBtn, "field 'button' and method 'additionalBtnClick'");
        target.button = Utils.castView(view, R.id.additionalBtn, "field 'button'", Button.class);
        additionalButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls additionalBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.additionalBtnClick(clickedView);
            }
        });
        target.textView = Utils.findRequiredViewAsType(source, R.id.textBtn, "field 'textView'", TextView.class);
        target.badgeView = Utils.findRequiredView(source, R.id.badgeView, "field 'badgeView'");
        target.countBadgeTextView = Utils.findRequiredViewAsType(source, R.id.countBadge, "field 'countBadgeTextView'", TextView.class);
        // The hover view has no holder field; it is kept only in hoverView so that its listener
        // can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.hover, "method 'click'");
        hoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderCellSettings target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.name = null;
        target.description = null;
        target.keyImage = null;
        target.button = null;
        target.textView = null;
        target.badgeView = null;
        target.countBadgeTextView = null;

        // Removing the listeners means the views stop holding references to the unbound holder.
        additionalButtonView.setOnClickListener(null);
        additionalButtonView = null;
        hoverView.setOnClickListener(null);
        hoverView = null;
    }
}
