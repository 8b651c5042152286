/*
 * Shows a loading placeholder for a product profile. It inflates its own layout and sets up a
 * two-column grid that is backed by the same list it fills. When asked, it adds title, button,
 * description and attribute items, each flagged as a placeholder, and then tells the adapter to
 * refresh. The adapter holds the list from construction, so rows appear only through appending to
 * the list and calling refreshItems. hide changes visibility only and leaves the items in place.
 */
package com.obdafen.renrabex.ui.common.views.shimmer_placeholders;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.product_profile.adapter.ProductProfileAdapter;
import com.obdafen.renrabex.ui.product_profile.adapter.items.AttributeInfoItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ButtonItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.DescriptionItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductTitleItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ProductProfileShimmer extends RelativeLayout {

    /**
     * The adapter is given this exact list, so additions here become rows after refreshItems.
     * Nothing in this view ever clears it.
     */
    private List<Item> list = new ArrayList<>();

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ProductProfileAdapter mAdapter;

    public ProductProfileShimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        // With attachToRoot true, the inflater returns this layout, so binding looks up imageView
        // and recyclerView among its new children. This must run before setupRecyclerView, which
        // dereferences recyclerView.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.shimmer_product_profile, this, true));
        setupRecyclerView();
    }


    private void setupRecyclerView() {

        GridLayoutManager layoutManager = RecyclerViewUtils.createGridLayoutManager(getContext(), 2);
        // The adapter is built on the list while the list is still empty. Later additions reach it
        // by shared reference, not by copying.
        mAdapter = new ProductProfileAdapter(list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        mAdapter.setSpanSizeLookup(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Each call appends four more placeholder items without clearing. Calling it twice leaves
     * eight rows in the list.
     */
    public void showPlaceholders() {
        setVisibility(VISIBLE);

        ProductTitleItem nameContent = new ProductTitleItem();
        nameContent.setPlaceHolder(true);
        list.add(nameContent);

        ButtonItem actionButton = new ButtonItem();
        actionButton.setPlaceHolder(true);
        list.add(actionButton);

        DescriptionItem description = new DescriptionItem();
        description.setPlaceHolder(true);
        list.add(description);

        AttributeInfoItem attributes = new AttributeInfoItem();
        attributes.setPlaceHolder(true);
        list.add(attributes);

        mAdapter.refreshItems();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The raw url is turned into a medium-size image URL. The place_holder drawable shows until
     * the image loads.
     */
    public void setImageUrl(String url) {
        ImageLoader.getInstance().loadWithPlaceholder(getContext(), ImageUrls.buildImageUrl(url, ImageSize.medium), imageView, R.drawable.place_holder);
    }
}
