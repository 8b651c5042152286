/*
 * ButterKnife binding for the search result holder. The constructor looks up the holder's five
 * views by id and routes clicks on the row container to the holder's click method. unbind releases
 * everything the constructor set, including detaching the click listener.
 */
package com.obdafen.renrabex.ui.conversation.messages.search.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSearchMessage_ViewBinding implements Unbinder {

    private ViewHolderSearchMessage target;

    private View clickView;

    public ViewHolderSearchMessage_ViewBinding(final ViewHolderSearchMessage target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the inflated layout or the view
        // has another type, so the row layout must contain all five.
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameTextView'", TextView.class);
        target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productNameTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTextView'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        // The whole row container takes the click. DebouncingOnClickListener drops repeat taps until
        // it is re-enabled, so a quick double tap reports once.
        clickView = Utils.findRequiredView(source, R.id.layout, "method 'click'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderSearchMessage target = this.target;
        // Nulling target before clearing fields makes a repeated unbind fail the check above
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.usernameTextView = null;
        target.productNameTextView = null;
        target.dateTextView = null;
        target.avatar = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
