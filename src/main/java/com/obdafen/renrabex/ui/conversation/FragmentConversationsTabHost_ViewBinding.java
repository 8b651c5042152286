/*
 * Looks up the host fragment's views in its inflated layout and stores them in its fields. It also
 * routes clicks on the menu, search and cancel views to the fragment's handler methods. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.obdafen.renrabex.ui.conversation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.strip_page.PagerSlidingTabStrip;
import com.renrabex.baseutility.utils.CustomViewPager;

import ma.renrabex.R;

public class FragmentConversationsTabHost_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind can detect that the bindings are already gone.
     */
    private FragmentConversationsTabHost target;

    /**
     * The clickable views are kept here so unbind can remove their listeners. The search view has
     * no field on the fragment, so this is its only reference.
     */
    private View viewMenu;

    private View viewCancel;

    private View viewSearch;

    public FragmentConversationsTabHost_ViewBinding(final FragmentConversationsTabHost target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the quoted field if the view is
        // missing or has another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
        target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingTabStrip'", PagerSlidingTabStrip.class);
        target.cancelButtonView = Utils.findRequiredViewAsType(source, R.id.cancelButtonView, "field 'cancelButtonView'", RelativeLayout.class);
        target.optionsView = Utils.findRequiredViewAsType(source, R.id.optionsView, "field 'optionsView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.menu, "field 'menuView' and method 'buttonMenuClick'");
        target.menuView = view;
        viewMenu = view;
        // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
        // double tap does not open the menu twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buttonMenuClick(clickedView);
            }
        });
        // The search view is bound for its click only, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.search, "method 'buttonClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buttonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancelClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentConversationsTabHost target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.slidingTabStrip = null;
        target.cancelButtonView = null;
        target.optionsView = null;
        target.menuView = null;

        // Removing the listeners drops their references to the fragment, which the anonymous
        // classes hold through target.
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
