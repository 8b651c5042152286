/*
 * Blank page used for each of the intro host's three pager pages; its one effect is making its
 * root background transparent.
 */
package com.obdafen.renrabex.ui.vas_intro;

import android.os.Bundle;

import com.renrabex.baseutility.BaseFragment;

public class VasIntroPageFragment extends BaseFragment{

	public static VasIntroPageFragment newInstance() {

		Bundle args = new Bundle();

		VasIntroPageFragment fragment = new VasIntroPageFragment();
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Color 0 is fully transparent ARGB, so the host's views behind the pager show through.
		rootView.setBackgroundColor(0);
	}
}
