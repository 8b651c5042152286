/*
 * Shows a notification that a category's listing limit was reached. The row has a title and
 * description chosen by category, a read/unread dot, and a horizontal strip of the limited
 * products. setDataOnView drives everything: it stores the context, listener, limit data and a
 * cell width. It then calls setupRecyclerView, which builds the inner adapter once, and loadItems,
 * which fills it with one disabled, hidden ProductStateItem per limited product. Tapping a product
 * in the strip sends its bid to the listener. Tapping the row runs click, which picks a listener
 * callback from the session user's store status.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.ProductCategoryLimit;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.LinearSpacingNoEdges;
import com.obdafen.renrabex.ui.common.adapter.listeners.ProductActionListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.LimitActive15AdsItem;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductStateItem;
import com.obdafen.renrabex.ui.simillar_products.adapter.SimilarProductsAdapter;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ViewHolderLimitActive15Ads extends GenericViewHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.titleTop)
    TextView titleTopTextView;

    @BindView(R.id.description)
    TextView descriptionTextView;

    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;

    /**
     * Passed to SimilarProductsAdapter when it is created; loadItems appends to this list and then
     * notifies the adapter of the inserted range.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Read from getListener on every bind; each use checks it for null, so a row bound without a
     * listener ignores taps.
     */
    private DefaultNotificationListener listener;
    // 22dp converted to pixels
    private int spacing = (int) (Resources.getSystem().getDisplayMetrics().density * 22.0F);

    /**
     * Created lazily by setupRecyclerView and kept for the holder's life; a non-null value means
     * the strip is already configured.
     */
    private SimilarProductsAdapter similarAdapter;
    private ProductCategoryLimit productCategoryLimit;

    private Context context;
    /**
     * A fifth of the screen width in pixels, recomputed on every bind and given to each product
     * cell.
     */
    private int cellWidth;

    public ViewHolderLimitActive15Ads(View itemView) {
        super(itemView);
    }


    /**
     * Configures the strip only on the first bind of this holder. RecyclerView stacks item
     * decorations, so running this on every rebind would add another LinearSpacingNoEdges each
     * time and widen the gaps.
     */
    private void setupRecyclerView() {
        if (similarAdapter == null) {
            similarAdapter = new SimilarProductsAdapter(context, items);
            recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(context, true));
            // spacing uses the system display density, not the bound context's; at density 2.75,
            // 22 dp gives 60.5, and the int cast truncates it to 60 px.
            recyclerView.addItemDecoration(new LinearSpacingNoEdges(spacing));
            recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
            recyclerView.setAdapter(similarAdapter);

            // Only product selection does anything; the dismiss, hide and show callbacks are
            // empty.
            similarAdapter.setItemListener(new ProductActionListener() {
                @Override
                public void onDismiss() {
                }

                @Override
                public void onProductSelected(Product product) {
                    if (listener != null)
                        listener.onSearchSubmitted(product.getBid());
                }

                @Override
                public void onHide() {
                }

                @Override
                public void onShow() {
                }

            });
        }
    }

    /**
     * Needs similarAdapter, so it must run after setupRecyclerView. It clears the adapter, then
     * adds one item per entry of getItemsLimited in list order, each disabled, hidden and sized to
     * cellWidth. It then reports an insertion starting at position 0 that spans items.size().
     */
    private void loadItems() {
        similarAdapter.clearItems();
        for (int i = 0; i < this.productCategoryLimit.getItemsLimited().size(); i++) {
            ProductStateItem item = new ProductStateItem();
            item.setEnabled(false);
            item.setVisible(false);
            item.setProduct(productCategoryLimit.getItemsLimited().get(i));
            item.setWidthCell(cellWidth);
            items.add(item);
        }

        similarAdapter.notifyItemRangeInserted(0, items.size());
    }

    /**
     * Bound to clicks on R.id.view by the binding class. Store users get onDismiss; other users
     * with a store trial available get onPageLoaded; everyone else gets onReset. The store check
     * wins when both flags are true. Nothing happens without a listener.
     */
    @OnClick
    void click() {
        if (listener != null) {
            if (SessionManager.getInstance().getUser().isStore()) {
                listener.onDismiss();
                return;
            } else if (SessionManager.getInstance().getUser().isStoreTrialAvailable()) {
                listener.onPageLoaded();
                return;
            } else {
                listener.onReset();
                return;
            }
        }
    }

    /**
     * Must run before any tap is handled, because it sets listener and productCategoryLimit. data
     * must be a LimitActive15AdsItem, or the cast throws ClassCastException.
     */
    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        this.context = context;
        listener = (DefaultNotificationListener) getListener();
        final Notification notification = ((LimitActive15AdsItem) data).getNotification();
        productCategoryLimit = notification.getProductCategoryLimit();
        // Integer division: a 1080 px wide screen gives 216 px cells.
        cellWidth = (context.getResources().getDisplayMetrics().widthPixels) / 5;

        if (notification.isRead()) isReadIcon.setImageResource(R.drawable.notification_readed);
        else isReadIcon.setImageResource(R.drawable.icon_red_circle_active);


        // Runs before the null check, so the strip is configured on every bound row even when
        // there is no limit data.
        setupRecyclerView();
        if (productCategoryLimit != null) {
            // "05" is the cars category
            if (productCategoryLimit.getCategoryId().equals("05")) {
                // The counts 5 and 15 are fixed in code and substituted into the localized format
                // strings.
                titleTopTextView.setText(String.format(context.getString(R.string.vous_avez_atteint_la_limite_des_cars_en_ligne), 5));
                descriptionTextView.setText(R.string.essaye_gratuit_store_post_cars);
            } else {
                titleTopTextView.setText(String.format(context.getString(R.string.vous_avez_atteint_la_limite_des_articles_en_ligne), 15));
                descriptionTextView.setText(R.string.essaye_gratuit_store_post_articles);
            }

            loadItems();
        }

    }
}
