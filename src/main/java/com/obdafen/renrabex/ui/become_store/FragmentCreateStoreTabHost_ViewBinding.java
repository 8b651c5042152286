/*
 * Binds the fragment's viewPager field to the view with id viewPager in the inflated layout, and
 * clears it again on unbind.
 */
package com.obdafen.renrabex.ui.become_store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.CustomViewPager;

import ma.renrabex.R;

public class FragmentCreateStoreTabHost_ViewBinding implements Unbinder {
    private FragmentCreateStoreTabHost target;

    public FragmentCreateStoreTabHost_ViewBinding(FragmentCreateStoreTabHost target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.viewPager = null;
        target = null;
    }
}
