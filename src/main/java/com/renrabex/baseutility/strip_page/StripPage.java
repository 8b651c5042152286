package com.renrabex.baseutility.strip_page;

import android.support.v4.app.Fragment;

/**
 * One page of a pager: its fragment and the title its tab shows.
 */
public class StripPage {

    private Fragment fragment;
    private String title;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
