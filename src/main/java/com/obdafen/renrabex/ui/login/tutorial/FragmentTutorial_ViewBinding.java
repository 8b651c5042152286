/*
 * Binds the tutorial fragment's image view from its layout and clears that field again on unbind,
 * which may run only once.
 */
package com.obdafen.renrabex.ui.login.tutorial;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentTutorial_ViewBinding implements Unbinder {
    private FragmentTutorial target;

    public FragmentTutorial_ViewBinding (FragmentTutorial target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, naming the field in the message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentTutorial target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
