/*
 * Shows a popup of up to four similar products in a two-column grid, optionally headed by the
 * product the user came from. The user can send an interest message to the sellers of the selected
 * products. Inputs arrive as Gson JSON strings in the fragment arguments and are read back in
 * onViewCreated. onViewCreated connects a SimilarProductsPopupPresenter to the grid through the
 * presenter's item list. Cells are built only after the container is laid out; the presenter then
 * calls back refreshPlans and updateButtonState, and onInterestSent after a successful send.
 */
package com.obdafen.renrabex.ui.simillar_products.popup;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.decoration.GridEdgeDecoration;
import com.obdafen.renrabex.ui.common.adapter.listeners.ProductActionListener;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.product_profile.FragmentProductProfile;
import com.obdafen.renrabex.ui.simillar_products.adapter.SimilarProductsAdapter;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import ma.renrabex.R;

public class FragmentPopupSimillars extends BaseFragment implements SimilarProductsPopupPresenter.SimilarProductsView {

    private String productId;
    private Product product;
    private List<Product> similarProducts;
    private SimilarProductsAdapter similarAdapter;
    private SimilarProductsPopupPresenter presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageArticle)
    ImageView imageView;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.price)
    TextView priceTextView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.titleTop)
    TextView titleTopTextView;
    @BindView(R.id.description)
    TextView descriptionTextView;
    @BindView(R.id.productLayout)
    View productLayout;
    @BindView(R.id.recyclerContainer)
    View recyclerContainer;

    /**
     * Each value is stored only when non-null, under the keys that readArguments reads back, so a
     * missing value leaves the matching field null.
     */
    public static FragmentPopupSimillars newInstance(Product product, String productId, List<Product> similarProducts) {
        Bundle args = new Bundle();
        if (product != null) {
            Gson gson = new Gson();
            String json = gson.toJson(product);
            args.putString("product", json);
        }
        if (productId != null) {
            args.putString("productId", productId);
        }
        if (similarProducts != null) {
            Gson gson = new Gson();
            String json = gson.toJson(similarProducts);
            args.putString("simillars", json);
        }

        FragmentPopupSimillars fragment = new FragmentPopupSimillars();
        fragment.setArguments(args);

        return fragment;
    }

    private void readArguments() {
        if (getArguments() != null) {
            if (getArguments().get("product") != null) {
                String json = getArguments().getString("product");
                Gson gson = new Gson();
                product = gson.fromJson(json, Product.class);

            }
            if (getArguments().get("productId") != null) {
                productId = getArguments().getString("productId");

            }
            if (getArguments().get("simillars") != null) {
                String json = getArguments().getString("simillars");
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the List<Product> element type, so Gson
                // builds Product objects rather than generic maps.
                Type listType = new TypeToken<List<Product>>() {
                }.getType();
                similarProducts = gson.fromJson(json, listType);

            }

        }
    }

    /**
     * Runs before any cells exist: the adapter gets the presenter's still-empty item list, which
     * buildCells fills later. onShow is the only callback acted on; it recomputes the selected
     * ids, which recolours the send button.
     */
    private void setupRecycler() {
        GridLayoutManager layoutManager = RecyclerViewUtils.createGridLayoutManager(getContext(), presenter.columnCount);
        similarAdapter = new SimilarProductsAdapter(context, presenter.getItems());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridEdgeDecoration(presenter.columnCount, presenter.cellPadding));
        recyclerView.setAdapter(similarAdapter);
        similarAdapter.setItemListener(new ProductActionListener() {
            @Override
            public void onShow() {
                presenter.collectSelectedIds();
            }


            @Override
            public void onProductSelected(Product product) {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onDismiss() {

            }
        });
        similarAdapter.refreshItems();
    }

    /**
     * With a source product, the header shows its first image URL, title and formatted price, so
     * that product needs at least one image URL. Without a product, the header block is hidden and
     * other texts are used. The empty view is shown only when the similar list has no entries.
     */
    private void bindProduct() {
        if (product != null) {
            productLayout.setVisibility(View.VISIBLE);
            titleTopTextView.setText(R.string.this_product_is_sell);
            descriptionTextView.setText(R.string.these_products_like_you);
            ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.medium), imageView, R.drawable.place_holder);
            titleTextView.setText(product.getTitle());
            priceTextView.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice(), product.isPlaceCurrencyBefore()));
        } else {
            titleTopTextView.setText(R.string.new_ratez_deals);
            descriptionTextView.setText(R.string.contact_sellers_recommended);
            productLayout.setVisibility(View.GONE);
        }
        if (similarProducts.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * With a source product, the back stack is popped to FragmentProductProfile; without one, the
     * popup goes back a single step.
     */
    private void openProductProfile() {
        if (product != null) {
            popBackStackTo(FragmentProductProfile.class, true);
        } else {
            goBack();
        }
    }

    private void updateCellWidth() {
        presenter.buildCells(recyclerContainer.getWidth());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_similar_offers;
    }

    /**
     * Order matters: the presenter must exist before the arguments are copied into it, and
     * buildCells, run later from onLazyInitView, reads the product and list set here.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        presenter = new SimilarProductsPopupPresenter(this);
        readArguments();
        // This presenter method only stores the similar list for buildCells; the button is
        // coloured later through collectSelectedIds.
        presenter.updateButtonState(similarProducts);
        presenter.setProduct(product);
        setupRecycler();
        bindProduct();

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // cells are sized from the container width, known only after layout
        recyclerContainer.post(() -> updateCellWidth());
    }

    @OnClick
    void clickX() {
        openProductProfile();
    }

    @OnClick
    void contactClick() {
        presenter.sendInterest();
    }

    /**
     * Returns true so the back press is consumed after leaving through openProductProfile.
     */
    @Override
    public boolean onBackPressedSupport() {
        openProductProfile();
        return true;
    }

    /**
     * One colour when at least one product id is selected, another when the selection is empty.
     */
    @Override
    public void updateButtonState(List<String> ids) {
        button.setBackgroundColor(Color.parseColor(ids.size() > 0 ? "#18B8EF" : "#CCCCCC"));
    }

    /**
     * isAdded skips the refresh when a presenter callback arrives after the fragment has been
     * removed.
     */
    @Override
    public void refreshPlans() {
        if (isAdded()) {
            similarAdapter.refreshItems();
        }
    }

    /**
     * Comes from the API success callback, by which time the fragment may be detached; in that
     * case nothing happens.
     */
    @Override
    public void onInterestSent() {
        if (isAdded()) {
            openProductProfile();
        }
    }


    public interface DismissListener {

        void onDismiss();
    }

}
