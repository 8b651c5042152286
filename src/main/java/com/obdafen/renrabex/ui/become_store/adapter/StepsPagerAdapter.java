/*
 * Supplies the step pager with fragments: each position returns the fragment held by the StripPage
 * at that index, and the page count is the list size.
 */
package com.obdafen.renrabex.ui.become_store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renrabex.baseutility.strip_page.StripPage;

import java.util.List;

public class StepsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored by reference, not copied.
     */
    private List<StripPage> pages;

    public StepsPagerAdapter(FragmentManager fm, List<StripPage> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
