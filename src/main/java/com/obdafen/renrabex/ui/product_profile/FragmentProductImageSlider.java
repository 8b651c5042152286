/*
 * Shows one product image in a slider. newInstance stores the position, the image list as JSON and
 * an active flag in the arguments, and onActivityCreated reads them back and loads the image at
 * that position. An active page hides the black overlay and loads the image with a placeholder. An
 * inactive page shows the overlay and calls loadTransformed with the value 20. Clicking the image
 * opens the gallery at this position, but only when the fragment sits inside a parent fragment.
 */
package com.obdafen.renrabex.ui.product_profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseFragment;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import ma.renrabex.R;

public class FragmentProductImageSlider extends BaseFragment {

    private int position;
    private boolean active;
    private List<String> images;

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.blackOverlay)
    View blackOverlay;

    public static FragmentProductImageSlider newInstance(int position, List<String> images, boolean isActive) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // The list goes into the Bundle as a JSON string. readArguments decodes it with a
        // TypeToken for List<String>.
        bundle.putString("images", new Gson().toJson(images));
        bundle.putBoolean("isActive",isActive);
        FragmentProductImageSlider fragment = new FragmentProductImageSlider();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readArguments() {
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            images = new Gson().fromJson(getArguments().getString("images"), new TypeToken<List<String>>() {
            }.getType());
            active = getArguments().getBoolean("isActive");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_product;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must run before the branch below, or position, images and active keep their field
        // defaults.
        readArguments();

        // Both branches build a medium-size URL from images.get(position), so position must be a
        // valid index into the decoded list.
        if(active) {
            blackOverlay.setVisibility(View.GONE);
            ImageLoader.getInstance()
                    .loadWithPlaceholder(
                            getContext(),
                            ImageUrls.buildImageUrl(images.get(position), ImageSize.medium),
                            imageView,
                            R.drawable.place_holder
                    );
        } else {
            blackOverlay.setVisibility(View.VISIBLE);
            ImageLoader.getInstance()
                    .loadTransformed(
                            getContext(),
                            ImageUrls.buildImageUrl(images.get(position), ImageSize.medium),
                            imageView,
                            20,
                            R.drawable.place_holder
                    );

        }
    }

    @OnClick
    void imageClick() {
        // Clicks are ignored while getParentFragment() returns null.
        if(getParentFragment() != null) {
            // Passes the whole list with this page's index, so the gallery receives the same
            // images the slider was built with.
            AppNavigator.getInstance().openGalleryImages(activity, Integer.valueOf(position), images);
        }
    }
}
