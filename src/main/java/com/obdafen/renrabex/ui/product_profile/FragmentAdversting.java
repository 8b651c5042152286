/*
 * Shows a single publisher ad in a fragment: once the activity is created it loads a request built
 * by AdLoader into the bound ad view and sets the view's top margin. The ad view is resumed,
 * paused and destroyed in step with the fragment's start, stop and view teardown.
 */
package com.obdafen.renrabex.ui.product_profile;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renrabex.baseutility.BaseFragment;
import com.renrabex.baseutility.utils.DimensionUtils;
import com.obdafen.renrabex.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import ma.renrabex.R;

public class FragmentAdversting extends BaseFragment {

    @BindView(R.id.publisherAdView)
    PublisherAdView adView;

    public static FragmentAdversting newInstance() {
        Bundle bundle = new Bundle();
        FragmentAdversting fragment = new FragmentAdversting();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null checks let these lifecycle callbacks run even when adView has not been bound.
        if (adView != null) adView.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adView != null) adView.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adView != null) adView.destroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_image_adversting;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AdLoader adLoader = new AdLoader();
        adView.loadAd(adLoader.buildRequest());

        // The cast requires the ad view's parent to be a RelativeLayout, otherwise a
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        layoutParams.topMargin = DimensionUtils.getTopMargin(context);
    }
}
