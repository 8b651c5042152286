/*
 * Connects FragmentSellingTabHost's annotated fields and click methods to the views of its layout.
 * The constructor finds each view by id, failing with the given description when one is missing,
 * stores it in the fragment, and wraps the four click handlers in DebouncingOnClickListener, which
 * drops clicks that arrive in quick succession. unbind reverses this by dropping the fragment
 * reference and detaching each click listener.
 */
package com.obdafen.renrabex.ui.selling;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.strip_page.PagerSlidingTabStrip;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.views.FilterKeywordsView;

import ma.renrabex.R;

public class FragmentSellingTabHost_ViewBinding implements Unbinder {
    private FragmentSellingTabHost target;

    /**
     * Held only so unbind can remove this view's click listener; the other three view fields serve
     * the same purpose.
     */
    private View filterButtonView;

    private View listModeView;

    private View backView;

    private View searchBtnView;

    public FragmentSellingTabHost_ViewBinding(final FragmentSellingTabHost target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingTabStrip'", PagerSlidingTabStrip.class);
        // listMode is both a field and a click target, so the view is found once and then cast to
        // the library Button.
        view = Utils.findRequiredView(source, R.id.listMode, "field 'listMode' and method 'listModeClick'");
        target.listMode = Utils.castView(view, R.id.listMode, "field 'listMode'", Button.class);
        listModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.listModeClick();
            }
        });
        target.iconMode = Utils.findRequiredViewAsType(source, R.id.iconMode, "field 'iconMode'", ImageView.class);
        target.filterKeywordsView = Utils.findRequiredViewAsType(source, R.id.filterKeywordsView, "field 'filterKeywordsView'", FilterKeywordsView.class);
        // No cast is needed here because the field is a plain View.
        target.filterView = Utils.findRequiredView(source, R.id.filterView, "field 'filterView'");
        view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.filterButton, "method 'filterClick'");
        filterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.filterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.searchBtn, "method 'searchClick'");
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.searchClick();
            }
        });
    }

    /**
     * After this, none of the four views calls back into the fragment.
     */
    @Override
    public void unbind() {

        target = null;


        listModeView.setOnClickListener(null);
        listModeView = null;

        backView.setOnClickListener(null);
        backView = null;

        filterButtonView.setOnClickListener(null);
        filterButtonView = null;

        searchBtnView.setOnClickListener(null);
        searchBtnView = null;

    }
}
