/*
 * Feeds a ViewPager the fragment held by each StripPage in the list it was given, by position. The
 * list reference is stored as is, so the count follows that list's size.
 */
package com.obdafen.renrabex.ui.vas_intro;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renrabex.baseutility.strip_page.StripPage;

import java.util.List;

public class VasIntroPagerAdapter extends FragmentStatePagerAdapter {
	private List<StripPage> pages;
	private Context context;

	public VasIntroPagerAdapter(
			Context context,
			FragmentManager fm,
			List<StripPage> ps) {
		super(fm);
		this.pages = ps;
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the fragment already stored in the page rather than creating one.
		return pages.get(position).getFragment();
	}

	@Override
	public int getCount() {
		return pages.size();
	}
}
