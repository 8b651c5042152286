/*
 * Supplies a FragmentStatePagerAdapter with one page per list entry. The fragment for a position
 * is whatever that entry's getFragment() returns when the pager asks for it.
 */
package com.obdafen.renrabex.ui.photo_chooser.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renrabex.baseutility.strip_page.StripPage;

import java.util.List;

public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

	private List<StripPage> pages;
	private Context context;

	public PhotoPagerAdapter(Context context, FragmentManager fm, List<StripPage> pages) {
		super(fm);
		this.pages = pages;
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		return pages.get(position).getFragment();
	}

	@Override
	public int getCount() {
		// The count follows the list size at the moment of the call.
		return pages.size();
	}
}
