/*
 * A RelativeLayout compound view for a conversation screen that shows a status banner for the
 * conversation's product and a list of similar products. The constructor inflates the layout into
 * this view, binds the child views, and then builds the recycler and adapter. The `items` list is
 * shared by reference with the adapter, so `setItems` changes it in place and then notifies the
 * adapter. Product taps inside the adapter go to the `ProductClickListener` given to
 * `setListener`.
 */
package com.obdafen.renrabex.ui.conversation.messages.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.LinearSpacingWithEdges;
import com.obdafen.renrabex.ui.common.adapter.listeners.ProductActionListener;
import com.obdafen.renrabex.ui.simillar_products.adapter.SimilarProductsAdapter;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class SimillarsView extends RelativeLayout {


    @BindView(R.id.recyclerSimilarOffers)
    RecyclerView recyclerSimilarOffers;
    @BindView(R.id.titleStatus)
    TextView titleStatusTextView;
    @BindView(R.id.reactivate)
    View reactivate;
    @BindView(R.id.similarOffersView)
    View similarOffersView;
    @BindView(R.id.productStatusView)
    View productStatusView;
    /**
     * Converts 11 dp to pixels, for example 22 px at density 2.0. Field initializers run before
     * the constructor body, so this value is already set when `setupRecycler` passes it to the
     * spacing decoration.
     */
    public int spacing = (int) (11 * Resources.getSystem().getDisplayMetrics().density);
    private SimilarProductsAdapter productsAdapter;
    /**
     * The adapter keeps this exact list instance. Assigning a new list here would detach it from
     * the adapter, so add to it instead.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * May be null. Product taps are dropped until `setListener` is called.
     */
    private SimillarsView.ProductClickListener listener;

    public SimillarsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        // With `attachToRoot` true, the layout's children are added under this RelativeLayout and
        // the returned view is this view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.similars_offers_view, this, true);
        ButterKnife.bind(this, view);
        // Must come after `bind`, because `setupRecycler` uses `recyclerSimilarOffers`.
        setupRecycler();
    }

    private void setupRecycler() {
        productsAdapter = new SimilarProductsAdapter(getContext(), items);

        recyclerSimilarOffers.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), true));
        recyclerSimilarOffers.addItemDecoration(new LinearSpacingWithEdges(spacing));
        recyclerSimilarOffers.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerSimilarOffers.setAdapter(productsAdapter);
        // Only product selection is forwarded. The show, hide and dismiss callbacks do nothing.
        productsAdapter.setItemListener(new ProductActionListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onProductSelected(Product product) {
                if (listener != null) {
                    listener.onProductClick(product);
                }
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * `setItems` makes this section visible again.
     */
    public void hideSimilarOffers() {
        similarOffersView.setVisibility(View.GONE);
    }

    /**
     * Selects the banner from the product status. PUBLISHED hides the banner. SOLD with the
     * current user as owner shows the own-item text and the reactivate view. SOLD with another
     * owner shows the sold text. Any other status shows the not-active text. Requires a non-null
     * product.
     */
    public void setConversation(Conversation conversation) {
        if (conversation.getProduct().getProductStatus() == AdStatus.PUBLISHED) {
            productStatusView.setVisibility(View.GONE);
        } else {
            if (conversation.getProduct().getProductStatus() == AdStatus.SOLD) {
                // Checking the owner id for null first means a product without an owner gets the
                // plain sold text instead of failing on `equals`.
                if (conversation.getProduct().getOwnerId() != null &&
                        conversation.getProduct().getOwnerId().equals(SessionManager.getInstance()
                                .getUser().getId())) {
                    titleStatusTextView.setText(R.string.you_solditem_and_cant_reply);
                    reactivate.setVisibility(VISIBLE);
                } else {
                    titleStatusTextView.setText(R.string.the_item_is_sol);
                }
            } else {
                titleStatusTextView.setText(R.string.item_is_not_active);
            }
            productStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends and does not replace, so passing the same list twice shows every entry twice.
     */
    public void setItems(List<Item> items) {
        similarOffersView.setVisibility(VISIBLE);
        this.items.addAll(items);
        productsAdapter.notifyDataSetChanged();
    }

    public void setListener(ProductClickListener listener) {
        this.listener = listener;
    }

    public interface ProductClickListener {
        void onProductClick(Product product);
    }
}
