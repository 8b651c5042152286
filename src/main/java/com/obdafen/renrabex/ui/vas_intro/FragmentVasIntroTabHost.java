/*
 * Runs an intro screen: a three-page ViewPager plus four icon images that, on a click (the binding
 * attaches it to img4), each shrink while sliding onto their matching button, while a white
 * background slides up and then reveals the WalletIntro view. onActivityCreated prepares the state
 * the click relies on: it builds tabPages before the adapter reads it, hides the buttons with zero
 * alpha, and parks whiteBg below the screen. Both click animations use a 500 ms start offset and a
 * 2000 ms duration, so they run side by side.
 */
package com.obdafen.renrabex.ui.vas_intro;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseFragment;
import com.renrabex.baseutility.strip_page.StripPage;
import com.obdafen.renrabex.ui.common.views.vas_intro.WalletIntro;
import com.obdafen.renrabex.utils.DebugLog;

import java.util.List;
import java.util.Vector;

import ma.renrabex.R;

public class FragmentVasIntroTabHost extends BaseFragment{
	@BindView(R.id.viewpager)
	ViewPager mViewPager;
	@BindView(R.id.img1)
	ImageView img1;
	@BindView(R.id.img2)
	ImageView img2;
	@BindView(R.id.img3)
	ImageView img3;
	@BindView(R.id.img4)
	ImageView img4;
	@BindView(R.id.walletIntro)
	WalletIntro walletIntro;
	@BindView(R.id.btn1)
	View btn1;
	@BindView(R.id.btn2)
    View btn2;
	@BindView(R.id.btn3)
	View btn3;
	@BindView(R.id.btn4)
	View btn4;
	private List<StripPage> tabPages;
	@BindView(R.id.whiteBg)
	View whiteBg;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_vas_intro_tabhost;
	}
	/**
	 * Each of the three pages gets a fresh VasIntroPageFragment and a title string; setupViewPager
	 * reads tabPages, so this must run first.
	 */
	private void createTabPages() {
		tabPages = new Vector<>();
		StripPage page1 = new StripPage();
		page1.setTitle(getString(R.string.active));
		page1.setFragment(VasIntroPageFragment.newInstance());
		tabPages.add(page1);
		StripPage page2 = new StripPage();
		page2.setTitle(getString(R.string.sold));
		page2.setFragment(VasIntroPageFragment.newInstance());
		tabPages.add(page2);
		StripPage page3 = new StripPage();
		page3.setTitle(getString(R.string.refused));
		page3.setFragment(VasIntroPageFragment.newInstance());
		tabPages.add(page3);
	}


	private void setupViewPager() {
		VasIntroPagerAdapter adapter = new VasIntroPagerAdapter(getContext(), getChildFragmentManager(), tabPages);
		mViewPager.setAdapter(adapter);
		// With three pages, a limit of 3 keeps every page created instead of letting the pager
		// destroy and rebuild pages as they leave the screen.
		mViewPager.setOffscreenPageLimit(3);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		createTabPages();
		setupViewPager();
		// Alpha 0 hides the buttons but keeps them laid out, so getLocationOnScreen in
		// animateIconToButton still reports their real positions.
		initLoadingView(0);
		// Shifting by the full screen height puts whiteBg just below the visible area;
		// animateWhiteBgUp later moves it up by half that, e.g. 1920 px starts at 1920 and ends at
		// 960, mid-screen.
		whiteBg.setTranslationY(getResources().getDisplayMetrics().heightPixels);
		walletIntro.setActivity(_mActivity);
	}
	private void initLoadingView(int alpha) {
		btn1.setAlpha(alpha);
		btn2.setAlpha(alpha);
		btn3.setAlpha(alpha);
		btn4.setAlpha(alpha);
	}
	@OnClick
	void onclick() {
		// Both calls start their animations at once; with matching offset and duration, the icons
		// and the background finish together.
		animateIcons();
		animateWhiteBgUp();
	}

	private void animateIcons() {
		// animate icon1
		animateIconToButton(img1, btn1, true);
		// animate icon2
		animateIconToButton(img2, btn2, false);
		// animate icon3
		animateIconToButton(img3, btn3, false);
		// animate icon4
		animateIconToButton(img4, btn4, false);
	}

	/**
	 * Moves the icon by the difference between the two screen positions, e.g. a button at (300,
	 * 800) and an icon at (100, 200) give a slide of (200, 600), while shrinking it to 30% around
	 * its top-left corner, the default pivot.
	 */
	private void animateIconToButton(final ImageView icon, View btn, boolean makeVisible) {
		final int[] xy = new int[2];
		btn.getLocationOnScreen(xy);
		final int x = xy[0];
		final int y = xy[1];

		final int[] xy2 = new int[2];
		icon.getLocationOnScreen(xy2);
		final int x1 = xy2[0];
		final int y1 = xy2[1];
		DebugLog.log("x is ", x + " y is " + y);
		int xDelta = x - x1;
		DebugLog.log("x-x1 ",  xDelta);
		int yDelta = y - y1;
		DebugLog.log("y-y1 ",  yDelta);
		ScaleAnimation scaleAnimation =
				new ScaleAnimation(1.0f, 0.3f, 1.0f, 0.3f);
		scaleAnimation.setFillAfter(true);
		TranslateAnimation slide = new TranslateAnimation(0, xDelta, 0, yDelta);
		slide.setInterpolator(new LinearInterpolator());
		slide.setFillAfter(true);
		final Resources res = getResources();
		Drawable[] layers = new Drawable[2];
		layers[0] = res.getDrawable(R.drawable.intro_wallet_btn);
		layers[1] = res.getDrawable(R.drawable.intro_wallet_btn_gray);
		// The icon's image is replaced by a two-layer drawable that fades from the normal wallet
		// button to the gray one.
		final TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
		transitionDrawable.startTransition(500);
		icon.setImageDrawable(transitionDrawable);
		transitionDrawable.startTransition(2000);
		// The set's duration and start offset are passed to both children, so scale and slide run
		// over the same 2000 ms after 500 ms.
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(scaleAnimation);
		set.addAnimation(slide);
		// fillAfter keeps the shrunken, moved icon where it ended instead of snapping back to its
		// layout position.
		set.setFillAfter(true);
		set.setStartOffset(500);
		set.setDuration(2000);
		slide.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animationSet) {

			}

			@Override
			public void onAnimationEnd(Animation animationSet) {
				DebugLog.log("animation", "end");
				// GONE then removes the icon once the slide finishes.
				icon.setVisibility(View.GONE);
				if(makeVisible) {

				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		icon.startAnimation(set);
	}

	/**
	 * Slides whiteBg up by half the screen height over 2000 ms after a 500 ms delay and keeps it
	 * there; only when this ends are WalletIntro's animation and visibility switched on.
	 */
	private void animateWhiteBgUp() {
		TranslateAnimation slide = new TranslateAnimation(0, 0,
				0, -getResources().getDisplayMetrics().heightPixels/2);
		slide.setInterpolator(new LinearInterpolator());
		slide.setStartOffset(500);
		slide.setDuration(2000);
		slide.setFillAfter(true);
		slide.setFillAfter(true);
		slide.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animationSet) {
			
			}

			@Override
			public void onAnimationEnd(Animation animationSet) {
				walletIntro.animateWalletUp();
				walletIntro.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		whiteBg.startAnimation(slide);
	}
}
