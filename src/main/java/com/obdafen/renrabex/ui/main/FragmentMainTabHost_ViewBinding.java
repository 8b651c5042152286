/*
 * Binds the tab host's views and click handlers by view id and later releases them. The
 * constructor looks up each required view, failing with the quoted field name if one is missing.
 * It routes clicks on the button and add-post views to buttonClick and addPostClick through
 * debouncing listeners. unbind clears the same fields and listeners and drops the target, so a
 * second call throws.
 */
package com.obdafen.renrabex.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.main.tab.BottomBar;
import com.wunderlist.slidinglayer.SlidingLayer;

import ma.renrabex.R;

public class FragmentMainTabHost_ViewBinding implements Unbinder {

    private FragmentMainTabHost target;

    private View viewButton;
    private View viewAddPostButton;

    public FragmentMainTabHost_ViewBinding(final FragmentMainTabHost target, View source) {
        this.target = target;

        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
        target.tabsLayout = Utils.findRequiredView(source, R.id.tabsLayout, "field 'tabsLayout'");
        target.slidingLayer = Utils.findRequiredViewAsType(source, R.id.slidingLayer, "field 'slidingLayer'", SlidingLayer.class);
        target.slidingLayerButton = Utils.findRequiredViewAsType(source, R.id.slidingLayerButton, "field 'slidingLayerButton'", SlidingLayer.class);
        View view;
        // This view fills bottomButton and also carries the buttonClick handler, so it is kept in
        // viewButton for unbind.
        view = Utils.findRequiredView(source, R.id.button, "field 'bottomButton' and method 'buttonClick'");
        target.bottomButton = Utils.castView(view, R.id.button, "field 'bottomButton'", Button.class);
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.buttonClick();
            }
        });
        // addPostButton has no field in the fragment. It is held only so that unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.addPostButton, "method 'addPostClick'");
        viewAddPostButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.addPostClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentMainTabHost target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomBar = null;
        target.tabsLayout = null;
        target.slidingLayer = null;
        target.slidingLayerButton = null;
        target.bottomButton = null;

        viewButton.setOnClickListener(null);
        viewButton = null;
        viewAddPostButton.setOnClickListener(null);
        viewAddPostButton = null;
    }
}
