/*
 * Shows the store trial pitch as a swipeable pager of four pages, each a FragmentTutorial with its
 * own image, title and description. A circle indicator and left and right arrows go with the
 * pager. updateArrows runs after setup and on each page change, so the arrows hide at the ends.
 * Other buttons open the full benefits list or the store-creation flow, and the navigation bar's
 * left button closes this screen.
 */
package com.obdafen.renrabex.ui.become_store.trial;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.strip_page.StripPage;
import com.renrabex.baseutility.utils.CustomViewPager;
import com.obdafen.renrabex.ui.become_store.FragmentCreateStoreTabHost;
import com.obdafen.renrabex.ui.become_store.adapter.StepsPagerAdapter;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;
import com.obdafen.renrabex.utils.DebugLog;

import java.util.List;
import java.util.Vector;

import ma.renrabex.R;

import me.relex.circleindicator.CircleIndicator;

public class FragmentStoreTrialTabHost extends BaseFragment {

    @BindView(R.id.navigation)
    DefaultNavigationBar navigation;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @BindView(R.id.leftBtn_info)
    View leftBtn_info;

    @BindView(R.id.rightBtn_info)
    View rightBtn_info;

    /**
     * Built by setupPages and read by both the pager adapter and updateArrows, so setupPages must
     * run before setupViewPager.
     */
    private List<StripPage> pages;

    public static FragmentStoreTrialTabHost newInstance() {
        Bundle args = new Bundle();
        FragmentStoreTrialTabHost fragment = new FragmentStoreTrialTabHost();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupNavigation() {
        navigation.setTitleWithSize(getString(R.string.try_trial_shop_), R.dimen._13sdp);
        navigation.setLeftBtnClickListener(this::onBackClick);
    }

    private void setupPages() {
        pages = new Vector<>();

        // Each StripPage wraps one tutorial fragment, and the order of the list is the swipe
        // order.
        StripPage page1 = new StripPage();
        page1.setFragment(FragmentTutorial.
                newInstance(R.drawable.trial_img_1,
                        getString(R.string.nombre_illimit_nd_articles),
                        getString(R.string.postez_un_nombre_illimit_d_articles_ndans_toutes_les_cat_gories)));
        pages.add(page1);

        StripPage page2 = new StripPage();
        page2.setFragment(FragmentTutorial.
                newInstance(R.drawable.trial_img_2,
                        getString(R.string.badge_shop),
                        getString(R.string.gagnez_la_confiance_de_nos_utilisateurs_nen_activant_le_badge_boutique)));
        pages.add(page2);

        StripPage page3 = new StripPage();
        page3.setFragment(FragmentTutorial.
                newInstance(R.drawable.trial_img_3,
                        getString(R.string.statistics),
                        getString(R.string.suivez_les_performances_de_vos_articles_net_augmentez_vos_ventes)));
        pages.add(page3);

        StripPage page4 = new StripPage();
        page4.setFragment(FragmentTutorial.
                newInstance(R.drawable.trial_img_4,
                        getString(R.string.more_views),
                        getString(R.string.votre_boutique_b_n_ficierant_d_une_visibilit_plus_nlarge_gr_ce_nos_campagnes_promotionnelles_nincluant_vos_articles)));
        pages.add(page4);
    }

    private void setupViewPager() {
        StepsPagerAdapter pagerAdapter = new StepsPagerAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page fragment alive, so swiping does not
        // recreate them.
        viewPager.setOffscreenPageLimit(4);

        indicator.setViewPager(viewPager);
        // Only page selection matters here; the arrows are recomputed for the newly selected page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateArrows();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener is added after the first page is already shown, so the arrows are set once
        // here for the starting position.
        updateArrows();
    }

    /**
     * Across the four pages: at 0 only the right arrow shows, at 1 and 2 both show, and at 3 (size
     * minus one) only the left arrow shows.
     */
    private void updateArrows() {
        int position = viewPager.getCurrentItem();
        if (position > 0) {
            leftBtn_info.setVisibility(View.VISIBLE);
        } else {
            leftBtn_info.setVisibility(View.GONE);
        }

        if (position < pages.size() - 1) {
            rightBtn_info.setVisibility(View.VISIBLE);
        } else {
            rightBtn_info.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View view) {
        pop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_trial_tab_host;
    }

    @OnClick
    void becomeStopClick() {
        // Opens the store-creation host, the same screen the full benefits list opens.
        start(FragmentCreateStoreTabHost.newInstance());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Pages and pager are set up here. Navigation is set up in onActivityCreated.
        super.onLazyInitView(savedInstanceState);

        setupPages();
        setupViewPager();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupNavigation();
    }

    @OnClick
    void leftBtnClick() {
        // Reachable only while the left arrow is visible, meaning the position is above 0, so the
        // target index is at least 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @OnClick
    void moreClick() {
        start(FragmentTutorialAllBenefits.newInstance());
    }

    @OnClick
    void rightBtnClick() {
        // Reachable only below the last page, so the target index stays within the four pages. The
        // target index is logged before moving.
        DebugLog.log("click", viewPager.getCurrentItem() + 1);
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
}
