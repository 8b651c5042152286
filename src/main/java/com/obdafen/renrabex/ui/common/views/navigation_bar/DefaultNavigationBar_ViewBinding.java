/*
 * Assigns each bound field of DefaultNavigationBar from its layout, checking each view's type, and
 * nulls the fields in unbind; there are no click handlers to wire.
 */
package com.obdafen.renrabex.ui.common.views.navigation_bar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class DefaultNavigationBar_ViewBinding implements Unbinder {
    private DefaultNavigationBar target;

    public DefaultNavigationBar_ViewBinding(DefaultNavigationBar target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view is not of the given class.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleNavigation, "field 'titleTextView'", TextView.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.leftBtn, "field 'leftBtn'", Button.class);
        target.rightBtnText = Utils.findRequiredViewAsType(source, R.id.rightBtnText, "field 'rightBtnText'", Button.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", Button.class);
        target.leftIconImage = Utils.findRequiredViewAsType(source, R.id.leftIcon, "field 'leftIconImage'", ImageView.class);
    }

    // Clears the bound views.
    @Override
    public void unbind() {
        // Once target has been nulled, any further unbind call returns here.
        if (target == null) {
            return;
        }
        target.titleTextView = null;
        target.leftBtn = null;
        target.rightBtnText = null;
        target.rightBtn = null;
        target.leftIconImage = null;
        target = null;
    }
}
