/*
 * Shows a search-alert notification: a horizontal strip of the alert's products, a read or unread
 * dot, and a description with the alert keyword in bold black. setDataOnView drives everything. It
 * stores the item, context and listener, computes a cell width, configures the RecyclerView once
 * and then refills its item list. Tapping a product sends that product's bid to the listener's
 * onSearchSubmitted, and tapping the row sends the search alert to onFilterChanged.
 */
package com.obdafen.renrabex.ui.notification.adapter.view_holders.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.LinearSpacingWithEdges;
import com.obdafen.renrabex.ui.common.adapter.listeners.ProductActionListener;
import com.obdafen.renrabex.ui.notification.adapter.DefaultNotificationListener;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.SearchAlertItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductStateItem;
import com.obdafen.renrabex.ui.simillar_products.adapter.SimilarProductsAdapter;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ViewHolderSearchResultsFound extends GenericViewHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.description)
    TextView descriptionTextView;
    @BindView(R.id.isReadIcon)
    ImageView isReadIcon;
    /**
     * Created on the first bind and reused afterward; while it is non-null, the RecyclerView
     * counts as already configured.
     */
    private SimilarProductsAdapter similarProductsAdapter;
    private Context context;
    /**
     * Spacing in pixels, taken from the system display density; at density 2.0 this is 22.
     */
    private int itemSpacing = (int) (Resources.getSystem().getDisplayMetrics().density * 11);
    private List<Item> productItems = new ArrayList<>();
    private int cellWidth;
    private DefaultNotificationListener notificationListener;
    private SearchAlertItem searchNotification;

    public ViewHolderSearchResultsFound(View itemView) {
        super(itemView);
    }

    /**
     * The body runs only once per holder. Without the null guard, each rebind would add another
     * LinearSpacingWithEdges decoration and the gaps would keep growing.
     */
    private void setupRecyclerView() {
        if (similarProductsAdapter != null) {
            return;
        }
        similarProductsAdapter = new SimilarProductsAdapter(context, productItems);

        RecyclerView.LayoutManager layoutManager = RecyclerViewUtils.createLayoutManager(context, true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearSpacingWithEdges(itemSpacing));
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setAdapter(similarProductsAdapter);
        similarProductsAdapter.setItemListener(new ProductActionListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onProductSelected(Product product) {
                // Does nothing when getListener() returned null at bind time.
                if (notificationListener != null) {
                    notificationListener.onSearchSubmitted(product.getBid());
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
     * Rebuilds productItems from the alert's products. It first empties the list and notifies the
     * adapter, then adds one disabled, hidden ProductStateItem per product sized to cellWidth, and
     * reports them as inserted from position 0. It needs similarProductsAdapter and cellWidth set,
     * which setDataOnView does before calling it.
     */
    private void populateProducts() {
        productItems.clear();
        similarProductsAdapter.notifyDataSetChanged();
        for (int i = 0; i < searchNotification.getProducts().size(); i++) {
            ProductStateItem productState = new ProductStateItem();
            productState.setEnabled(false);
            productState.setVisible(false);
            Product product = searchNotification.getProducts().get(i);
            productState.setProduct(product);
            productState.setWidthCell(cellWidth);
            productItems.add(productState);
        }
        similarProductsAdapter.notifyItemRangeInserted(0, productItems.size());
    }

    @OnClick
    void click() {
        if (notificationListener != null) {
            notificationListener.onFilterChanged(searchNotification.getSearchAlert());
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        searchNotification = (SearchAlertItem) data;
        this.context = context;

        notificationListener = (DefaultNotificationListener) getListener();

        // three cells per row, with spacing on both sides
        int widthSpacing = itemSpacing * 2 + itemSpacing * 2;
        // With itemSpacing at 22 the reserved width is 88, so on a 1080-pixel screen each cell is
        // (1080 - 88) / 3 = 330 pixels after integer division.
        cellWidth = (context.getResources().getDisplayMetrics().widthPixels - widthSpacing) / 3;


        // Setup must come before populateProducts, which calls methods on the adapter.
        setupRecyclerView();
        populateProducts();

        if (searchNotification.getNotification().isRead()) {
            isReadIcon.setImageResource(R.drawable.notification_readed);
        } else {
            isReadIcon.setImageResource(R.drawable.icon_red_circle_active);
        }

        String alert = searchNotification.getSearchAlert().getKeyword();
        String text = String.format(context.getString(R.string.new_results_of_alert), alert);
        // Finds the first occurrence of the keyword in the formatted text. Both spans then cover
        // exactly keyword.length() characters from that point; for example, a keyword "bike" found
        // at index 4 gives a span from 4 to 8.
        int startIndex = text.indexOf(alert);
        Spannable spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + alert.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), startIndex, startIndex + alert.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionTextView.setText(spannable);

    }
}
