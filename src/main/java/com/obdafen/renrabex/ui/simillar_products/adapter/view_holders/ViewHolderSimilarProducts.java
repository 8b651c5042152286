/*
 * Shows a horizontal row of similar products as a nested RecyclerView inside another list.
 * setDataOnView takes a SimilarProductItem and computes a cell width that fits three cells across
 * the screen. It creates the inner adapter and layout once, then turns each product into a hidden
 * ProductStateItem in the list the inner adapter reads. Taps on an inner cell go to the
 * ProductProfileListener obtained from this holder's own listener.
 */
package com.obdafen.renrabex.ui.simillar_products.adapter.view_holders;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.LinearSpacingWithEdges;
import com.obdafen.renrabex.ui.common.adapter.listeners.ProductActionListener;
import com.obdafen.renrabex.ui.product_profile.adapter.ProductProfileListener;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductStateItem;
import com.obdafen.renrabex.ui.simillar_products.adapter.SimilarProductsAdapter;
import com.obdafen.renrabex.ui.simillar_products.adapter.items.SimilarProductItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ViewHolderSimilarProducts extends GenericViewHolder {
    private Context context;
    /**
     * Shared by reference with similarAdapter; populateItems appends to it.
     */
    private List<Item> items = new ArrayList<>();
    private SimilarProductsAdapter similarAdapter;
    /**
     * 11 dp converted to pixels with the system density (33 px at density 3); used as the
     * decoration gap and in the cell width.
     */
    private int cellSpacing = (int) (11 * Resources.getSystem().getDisplayMetrics().density);
    private int cellWidth;
    private SimilarProductItem similarItem;
    @BindView(R.id.recyclerSimilarOffers)
    RecyclerView recyclerSimilarOffers;
    @BindView(R.id.right_scrool)
    Button right_scrool;
    @BindView(R.id.left_scrrol)
    Button left_scrrol;
    private ProductProfileListener presenterListener;

    public ViewHolderSimilarProducts( View itemView) {
        super(itemView);
    }

    /**
     * The setup runs only on the first bind, so a recycled holder keeps one adapter, one layout
     * manager and a single spacing decoration.
     */
    private void setupRecycler() {
        if (similarAdapter == null) {
            similarAdapter = new SimilarProductsAdapter( context, items);
            recyclerSimilarOffers.setLayoutManager(RecyclerViewUtils.createLayoutManager(context, true));


            recyclerSimilarOffers.addItemDecoration(new LinearSpacingWithEdges(cellSpacing));
            recyclerSimilarOffers.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));

            recyclerSimilarOffers.setAdapter(similarAdapter);

            // Only product selection is forwarded; presenterListener is read at tap time, so the
            // value from the latest bind is used.
            similarAdapter.setItemListener(new ProductActionListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onProductSelected(Product product) {

                    presenterListener.onProductClicked(product);
                }


                @Override
                public void onHide() {

                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     * Each product becomes a hidden cell of the precomputed width, and the whole list is then
     * reported as inserted from position 0.
     */
    private void populateItems() {

        similarAdapter.clearItems();
        for (int i = 0; i < similarItem.getProducts().size(); i++) {
            ProductStateItem item = new ProductStateItem();
            item.setVisible(false);
            item.setProduct(similarItem.getProducts().get(i));
            item.setWidthCell(cellWidth);
            items.add(item);

        }
        similarAdapter.notifyItemRangeInserted(0, items.size());


    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView( context, data);
        this.context = context;
        similarItem = (SimilarProductItem) data;
        // The listener given to this holder by its parent adapter must implement
        // ProductProfileListener, or this cast fails.
        presenterListener = (ProductProfileListener) this.getListener();
        // three cells per screen width, with spacing on both edges and between cells
        cellWidth = (context.getResources().getDisplayMetrics().widthPixels - (4 * cellSpacing)) / 3;

        // Order matters: setupRecycler uses the context stored above, and populateItems needs both
        // cellWidth and the adapter. For example, a 1080 px screen at density 3 gives (1080 - 4 *
        // 33) / 3 = 316 px per cell.
        setupRecycler();
        populateItems();
    }
}
