/*
 * Shows a list of images full screen in a swipeable ViewPager with a CircleIndicator. newInstance
 * stores the URL list as JSON and an optional start page in the arguments; loadArguments reads
 * them back into imageUrls and position, and setupViewPager builds an ImagePagerAdapter over
 * imageUrls and jumps to position. Each page inflates its own layout and asks ImageLoader for the
 * large-size image.
 */
package com.obdafen.renrabex.ui.gallery_images;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseLayoutFragment;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import ma.renrabex.R;
import me.relex.circleindicator.CircleIndicator;

public class FragmentGalleryFullScreenImages extends BaseLayoutFragment {

    private List<String> imageUrls;

    private int position = 0;


    /**
     * The list travels through the Bundle as one Gson JSON string under "imagesList"; a null
     * position leaves its key out, so the pager opens on page 0.
     */
    public static FragmentGalleryFullScreenImages newInstance(Integer position, List<String> imageUrls) {
        Bundle args = new Bundle();
        args.putString("imagesList", new Gson().toJson(imageUrls));
        if (position != null) {
            args.putInt("position", position);
        }
        FragmentGalleryFullScreenImages fragment = new FragmentGalleryFullScreenImages();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fullscreen_images;
    }

    /**
     * Bound to the R.id.back view by the generated binding.
     */
    @OnClick
    void backClick() {
        pop();
    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setupViewPager();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadArguments();
    }

    private void loadArguments() {

        if (getArguments() != null) {
            imageUrls = new Gson().fromJson(getArguments().getString("imagesList"), new TypeToken<List<String>>() {
            }.getType());

            // When position was never put, get returns null and position keeps its default 0.
            if (getArguments().get("position") != null) {
                position = getArguments().getInt("position");
            }
        }

    }

    /**
     * Needs imageUrls and position already filled by loadArguments, since getCount reads
     * imageUrls. setCurrentItem(position, false) jumps without animation, and the indicator is
     * attached after setAdapter so it can read the page count.
     */
    private void setupViewPager() {
        viewPager.setAdapter(new ImagePagerAdapter(_mActivity));
        viewPager.setCurrentItem(position, false);
        indicator.setViewPager(viewPager);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private Context context;

        ImagePagerAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(FragmentGalleryFullScreenImages.this.getContext());
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page layout itself as the key object, so an identity
            // check finds the matching view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same layout that instantiateItem() added and returned for this page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated unattached and then added by hand, so the same layout can be returned as
            // the page key and removed later in destroyItem.
            ViewGroup imageLayout = (ViewGroup) inflater.inflate(R.layout.layout_fullscreen_image, view, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);

            ImageLoader.getInstance().load(FragmentGalleryFullScreenImages.this.getContext(), ImageUrls.buildImageUrl(imageUrls.get(position), ImageSize.large), imageView);

            view.addView(imageLayout);
            return imageLayout;
        }
    }

}
