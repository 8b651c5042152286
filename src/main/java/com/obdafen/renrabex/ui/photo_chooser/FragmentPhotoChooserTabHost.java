/*
 * Hosts a two-page pager, with the gallery at index 0 and the camera at index 1, and hands the
 * chosen image paths onward. Arguments are read in onActivityCreated, and the pages and pager are
 * built in onLazyInitView. The take-photo button first moves to the camera, then fires the take
 * listener that the camera page registers. Publish collects the gallery's picks. Both routes end
 * in onImagesSelected, which either returns the paths as a JSON result and pops, or opens the
 * add-product screen. Swiping between the pages slides the take-photo button and fades the gallery
 * button.
 */
package com.obdafen.renrabex.ui.photo_chooser;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseFragment;
import com.renrabex.baseutility.strip_page.StripPage;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.ui.photo_chooser.adapter.PhotoPagerAdapter;
import com.obdafen.renrabex.ui.product_create_edit.FragmentAddProduct;
import com.google.gson.Gson;

import java.util.List;
import java.util.Vector;

import ma.renrabex.R;

public class FragmentPhotoChooserTabHost extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.galleryButton)
    Button galleryButton;
    @BindView(R.id.takePhotoButton)
    Button takePhotoButton;
    @BindView(R.id.publishButton)
    Button publishButton;
    @BindView(R.id.countImages)
    TextView countImagesTextView;

    private List<StripPage> pages;
    /**
     * Set by the camera page. Null until it registers, in which case take taps on the camera page
     * do nothing.
     */
    private TakeClickListener takeListener;
    /**
     * Stays true unless images were handed on. It decides whether onDestroyView clears the cache.
     */
    private boolean clearCacheOnDestroy = true;
    private boolean popOnPublish;

    private int maxPhotos;

    /**
     * The values are stored under the keys "pop" and "countPhotos", which readArguments reads
     * back.
     */
    public static FragmentPhotoChooserTabHost newInstance(int countPhotosToSelect,
                                                          boolean pop) {
        Bundle args = new Bundle();
        args.putBoolean("pop", pop);
        args.putInt("countPhotos", countPhotosToSelect);
        FragmentPhotoChooserTabHost fragment = new FragmentPhotoChooserTabHost();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, maxPhotos stays 0 and popOnPublish stays false. With a limit of 0, every
     * gallery pick is refused.
     */
    private void readArguments() {
        if (getArguments() != null) {
            popOnPublish = getArguments().getBoolean("pop");
            maxPhotos = getArguments().getInt("countPhotos");
        }
    }

    @OnClick
    void click() {
        // Page 1 is the camera: a tap there captures, and a tap on any other page first switches
        // to the camera.
        if (mViewPager.getCurrentItem() == 1) {
            if (takeListener != null) {
                takeListener.takeClick();
            }
        } else {
            mViewPager.setCurrentItem(1);
        }
    }

    @OnClick
    void galleryClick() {
        mViewPager.setCurrentItem(0);
    }

    @OnClick
    void publishClick() {
        // Page 0 is always the gallery, as setupPages builds it.
        List<String> paths = ((FragmentGallery) pages.get(0).getFragment()).getSelectedPaths();
        onImagesSelected(paths);
    }

    private void setupPages() {
        // The order of pages sets the indices that click, publishClick and onPageScrolled rely on.
        pages = new Vector<>();
        StripPage galleryPage = new StripPage();
        galleryPage.setFragment(FragmentGallery.newInstance());
        pages.add(galleryPage);


        StripPage cameraPage = new StripPage();
        cameraPage.setFragment(FragmentCamera.newInstance());
        pages.add(cameraPage);
    }

    private void setupViewPager() {
        PhotoPagerAdapter mPagerAdapter = new PhotoPagerAdapter(getContext(), getChildFragmentManager(), pages);
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps both pages alive, so gallery picks and the camera page survive swipes.
        mViewPager.setOffscreenPageLimit(2);
        // The chooser opens on the camera page.
        mViewPager.setCurrentItem(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int screenWidth = mViewPager.getWidth();
                // Position 0 covers the swipe between the gallery (offset 0) and the camera
                // (offset 1).
                if (position == 0) {
                    // slide the take-photo button along with the swipe between gallery and camera
                    int travelDistance = (int) (((screenWidth - takePhotoButton.getWidth()) / 2) * positionOffset);
                    int centeredButtonPosition = screenWidth / 2 - takePhotoButton.getWidth() / 2;
                    takePhotoButton.setTranslationX(-travelDistance + centeredButtonPosition);
                    if (((FragmentGallery) pages.get(0).getFragment()).getSelectedPositions().size() > 0) {
                        publishButton.setVisibility(View.VISIBLE);
                    } else {
                        publishButton.setVisibility(View.INVISIBLE);
                    }
                    // Hidden only when resting exactly on the gallery with at least one pick,
                    // where publish takes its place.
                    if (positionOffsetPixels != 0 || ((FragmentGallery) pages.get(0).getFragment()).getSelectedPositions().size() <= 0) {
                        takePhotoButton.setVisibility(View.VISIBLE);
                    } else {
                        takePhotoButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    publishButton.setVisibility(View.INVISIBLE);
                }

                // Below the halfway point the alpha is half the offset, for example 0.4 gives 0.2.
                // Above it, the alpha is the offset itself, for example 0.6 gives 0.6.
                if (positionOffset <= 0.5f) {
                    galleryButton.setAlpha(positionOffset / 2f);
                } else {
                    galleryButton.setAlpha(positionOffset);
                }
                // Resting states pin the alpha: fully transparent on the gallery and opaque on the
                // camera.
                if (position == 0 && positionOffsetPixels == 0) {
                    galleryButton.setAlpha(0);
                }
                if (position == 1 && positionOffsetPixels == 0) {
                    galleryButton.setAlpha(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared in onDestroyView() only if no images were handed on.
        if (clearCacheOnDestroy) {
            AnalyticsTracker.getInstance().clearCache();
        }
    }

    public void setTakeListener(TakeClickListener listener) {
        this.takeListener = listener;
    }

    public void onImagesSelected(List<String> paths) {
        // Set first, so a later onDestroyView() keeps the cache.
        clearCacheOnDestroy = false;
        if (popOnPublish) {
            Bundle bundle = new Bundle();
            // The paths are sent as a JSON string array under the key "imageList".
            bundle.putString("imageList", new Gson().toJson(paths));
            setFragmentResult(Activity.RESULT_OK, bundle);
            pop();
        } else {
            // Otherwise it opens the add-product screen with the paths instead of returning a
            // result.
            start(FragmentAddProduct.newInstance(paths));
        }
    }

    public TextView getCountTextView() {
        return countImagesTextView;
    }

    public Button getPublishButton() {
        return publishButton;
    }

    public Button getTakePhotoButton() {
        return takePhotoButton;
    }

    /**
     * Returns 0 until readArguments has run.
     */
    public int getMaxPhotos() {
        return maxPhotos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_chooser_tab_host;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads popOnPublish and maxPhotos from the bundle set by newInstance.
        readArguments();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The pages must exist before the adapter is built from them.
        setupPages();
        setupViewPager();
    }

    /**
     * Implemented by the camera page through its capturePicture method.
     */
    public interface TakeClickListener {
        void takeClick();
    }
}
