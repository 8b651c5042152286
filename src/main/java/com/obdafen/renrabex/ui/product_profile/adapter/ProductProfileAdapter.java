/*
 * Builds the product page's RecyclerView rows from a list of Item objects. getItemViewType turns
 * each item's class into an int, and onCreateViewHolder inflates the matching layout and holder
 * for that int. onBindViewHolder then gives every holder the adapter, the current listener and its
 * item. The list is shared with BaseRecyclerAdapter, so changes to it show only after the usual
 * notify calls.
 */
package com.obdafen.renrabex.ui.product_profile.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.common.adapter.items.AdItem;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHoderAdversting;
import com.obdafen.renrabex.ui.product_profile.adapter.items.AttributeInfoItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ButtonItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.DescriptionItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.MapItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductDetailsItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductTitleItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.UserItem;
import com.obdafen.renrabex.ui.product_profile.adapter.view_holders.ViewHoderDescriptionProduct;
import com.obdafen.renrabex.ui.product_profile.adapter.view_holders.ViewHolderButton;
import com.obdafen.renrabex.ui.product_profile.adapter.view_holders.ViewHolderItemProdUser;
import com.obdafen.renrabex.ui.product_profile.adapter.view_holders.ViewHolderProductAttribute;
import com.obdafen.renrabex.ui.product_profile.adapter.view_holders.ViewHolderProductDetails;
import com.obdafen.renrabex.ui.product_profile.adapter.view_holders.ViewHolderProductMap;
import com.obdafen.renrabex.ui.product_profile.adapter.view_holders.ViewHolderProductTitle;
import com.obdafen.renrabex.ui.product_profile.adapter.view_holders.ViewHolderSection;
import com.obdafen.renrabex.ui.simillar_products.adapter.items.SimilarProductItem;
import com.obdafen.renrabex.ui.simillar_products.adapter.view_holders.ViewHolderSimilarProducts;

import java.util.List;

import ma.renrabex.R;

/**
 * The product page's rows: one view type, layout and holder for each item class, every row the
 * grid's full width.
 */
public class ProductProfileAdapter extends BaseRecyclerAdapter {

    /**
     * View type ids; each must match one case in onCreateViewHolder. DEFAULT catches any item
     * class that has no mapping.
     */
    private static final int DEFAULT = 0;
    private static final int TITLE = 1;
    private static final int DETAILS = 2;
    private static final int DESCRIPTION = 3;
    private static final int BUTTON = 4;
    private static final int USER = 5;
    private static final int ATTRIBUTES = 6;
    private static final int SECTION = 7;
    private static final int MAP = 8;
    private static final int SIMILAR = 9;
    private static final int AD = 10;

    /**
     * The same list instance is passed to super, so this adapter and the base class read the same
     * rows.
     */
    private List<Item> items;
    private ProductProfileListener listener;

    public ProductProfileAdapter(List<Item> items) {
        super(items);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first instanceof match wins, so a subclass of a listed
        // item gets the type of the earliest superclass listed. An unknown class falls through to
        // DEFAULT.
        Item item = items.get(position);
        if (item instanceof ProductTitleItem) return TITLE;
        if (item instanceof ProductDetailsItem) return DETAILS;
        if (item instanceof DescriptionItem) return DESCRIPTION;
        if (item instanceof ButtonItem) return BUTTON;
        if (item instanceof UserItem) return USER;
        if (item instanceof AttributeInfoItem) return ATTRIBUTES;
        if (item instanceof SectionItem) return SECTION;
        if (item instanceof MapItem) return MAP;
        if (item instanceof SimilarProductItem) return SIMILAR;
        if (item instanceof AdItem) return AD;
        return DEFAULT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context so the rows pick up the screen's theme. The
        // false argument leaves attaching the view to the RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TITLE:
                return new ViewHolderProductTitle(inflater.inflate(R.layout.item_product_title, parent, false));
            case DETAILS:
                return new ViewHolderProductDetails(inflater.inflate(R.layout.item_product_details, parent, false));
            case DESCRIPTION:
                return new ViewHoderDescriptionProduct(inflater.inflate(R.layout.item_product_description, parent, false));
            case BUTTON:
                return new ViewHolderButton(inflater.inflate(R.layout.item_product_button, parent, false));
            case USER:
                return new ViewHolderItemProdUser(inflater.inflate(R.layout.item_product_user, parent, false));
            case ATTRIBUTES:
                return new ViewHolderProductAttribute(inflater.inflate(R.layout.item_product_attributes, parent, false));
            case SECTION:
                return new ViewHolderSection(inflater.inflate(R.layout.item_product_section, parent, false));
            case MAP:
                return new ViewHolderProductMap(inflater.inflate(R.layout.item_product_map, parent, false));
            case SIMILAR:
                return new ViewHolderSimilarProducts(inflater.inflate(R.layout.item_similar_products, parent, false));
            case AD:
                return new ViewHoderAdversting(inflater.inflate(R.layout.item_feed_adversting, parent, false));
            default:
                return new ViewHolderDefault(inflater.inflate(R.layout.item_default, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each holder made in onCreateViewHolder must extend GenericViewHolder, or this cast
        // throws ClassCastException.
        GenericViewHolder holder = (GenericViewHolder) viewHolder;
        holder.setAdapterRecycler(this);
        // Set before the data: the holders read the listener while binding.
        holder.setListener(listener);
        holder.setDataOnView(holder.itemView.getContext(), items.get(position));
    }

    /**
     * Must be called with the same GridLayoutManager the RecyclerView uses, before its first
     * layout, or the rows keep their default span of 1.
     */
    public void setSpanSizeLookup(final GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each position takes the whole span count. With a 2-column grid, for example,
                // every row spans 2 and the grid lays out as a single column.
                return layoutManager.getSpanCount();
            }
        });
    }

    /**
     * Shows the ads that have loaded since their rows were bound; rows off screen show theirs
     * when bound.
     */
    public void pauseAdvertisings(RecyclerView recyclerView) {
        // Walks every adapter position, not just the visible ones.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // instanceof check skips them.
        for (int i = 0; i < items.size(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (items.get(i) instanceof AdItem && holder instanceof ViewHoderAdversting) {
                ((ViewHoderAdversting) holder).bindAd();
            }
        }
    }

    /**
     * The listener is read only in onBindViewHolder. Rows that are already bound keep the old one
     * until they are bound again.
     */
    public void setListener(ProductProfileListener listener) {
        this.listener = listener;
    }
}
