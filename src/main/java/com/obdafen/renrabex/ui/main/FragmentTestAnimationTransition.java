/*
 * Blank tab fragment used at bar position 2: the factory attaches an empty argument bundle, the
 * fragment supplies its layout id, and BaseFragment does the rest.
 */
package com.obdafen.renrabex.ui.main;

import android.os.Bundle;

import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;

import ma.renrabex.R;

/**
 * Fragment with view animation transition.
 */
public class FragmentTestAnimationTransition extends BaseFragment {

	public static FragmentTestAnimationTransition refreshPlans() {
		Bundle args = new Bundle();

		FragmentTestAnimationTransition fragment = new FragmentTestAnimationTransition();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_test_animation_transition;
	}
}
