/*
 * Drives the product create/edit screen's RecyclerView from one mixed list of row items.
 * getItemViewType turns each item's class into a number, and onCreateViewHolder turns that number
 * into an inflated layout and its holder, so the two methods must agree on every number.
 * onBindViewHolder then gives each holder this adapter, the listener and its item. updatePhotos
 * reaches into holders that are already on screen to push a photo choice into the photos row
 * without rebinding it.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.items.BubbleListItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.common.adapter.view_holders.product_create.ViewHolderBubbleSelector;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.ButtonItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.DescriptionItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.FreeShippingItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.PhotosItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.PriceItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.ProductAttributeItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.ShareItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.StockItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.TitleItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.TitlePriceItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.GenericProductViewHolder;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ProductFooterViewHolder;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ProductHeaderViewHolder;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ViewHolderButton;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ViewHolderCreateProductPhotos;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ViewHolderDescription;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ViewHolderFreeShipping;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ViewHolderProductAttribute;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ViewHolderProductPrice;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ViewHolderProductTitle;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ViewHolderStock;

import java.util.List;

import ma.renrabex.R;

/**
 * The row list is read through the items field, which is the same list handed to the base class.
 */
public class ProductCreateEditAdapter extends BaseRecyclerAdapter {

    /**
     * Passed to every holder on bind, so holders get this context rather than the one from the
     * parent view.
     */
    private Context context;
    /**
     * The caller's own list, not a copy made here, so later changes to that list are what position
     * lookups read. The base adapter must be notified of such changes.
     */
    private List<Item> items;
    /**
     * Null until setListener is called; holders bound before then receive null.
     */
    private DefaultFeedListener listener;

    public ProductCreateEditAdapter(Context context, List<Item> items) {

        super(items);
        this.context = context;
        this.items = items;
    }

    /**
     * Checks run top to bottom and the first match wins, so if one item class extended another,
     * the earlier check would decide its row type.
     */
    @Override
    public int getItemViewType(int position) {

        if (items.get(position) instanceof PhotosItem)
            return 1;
        if (items.get(position) instanceof TitleItem)
            return 2;
        if (items.get(position) instanceof PriceItem)
            return 3;
        if (items.get(position) instanceof ProductAttributeItem)
            return 4;
        // BubbleListItem comes from the common adapter package and gets 11, which
        // onCreateViewHolder pairs with the bubble selector layout.
        if (items.get(position) instanceof BubbleListItem)
            return 11;
        if (items.get(position) instanceof ShareItem)
            return 6;
        if (items.get(position) instanceof ButtonItem)
            return 7;
        if (items.get(position) instanceof SectionItem)
            return 8;
        if (items.get(position) instanceof FreeShippingItem)
            return 9;
        if (items.get(position) instanceof StockItem)
            return 10;
        if (items.get(position) instanceof TitlePriceItem)
            return 12;
        if (items.get(position) instanceof DescriptionItem)
            return 13;

        // Any other item class falls to 0. For example, a ProductOptionItem matches no check and
        // is shown with the default layout.
        return 0;
    }

    /**
     * Each number from getItemViewType selects a layout and holder, e.g. 12 (TitlePriceItem)
     * inflates item_title_price into a ProductFooterViewHolder. attachToRoot is false because the
     * RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;

        switch (viewType) {

            case 2:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_product_title, parent, false);

                return new ViewHolderProductTitle(itemView);


            case 3:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_price, parent, false);

                return new ViewHolderProductPrice(itemView);

            case 4:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_attribute, parent, false);

                return new ViewHolderProductAttribute(itemView);

            case 6:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_share, parent, false);

                return new GenericProductViewHolder(itemView);

            case 1:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_post_photos, parent, false);
                return new ViewHolderCreateProductPhotos(itemView);

            case 7:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false);
                return new ViewHolderButton(itemView);

            case 8:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_product, parent, false);

                return new ProductHeaderViewHolder(itemView);

            case 9:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_shiping, parent, false);

                return new ViewHolderFreeShipping(itemView);

            case 10:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock, parent, false);

                return new ViewHolderStock(itemView);

            case 11:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bubble_selector, parent, false);
                return new ViewHolderBubbleSelector(itemView);

            case 12:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_price, parent, false);
                return new ProductFooterViewHolder(itemView);

            case 13:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_create_description, parent, false);
                return new ViewHolderDescription(itemView);

            // Type 0 and any number without a case land here.
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(itemView);
        }
    }

    /**
     * Every holder created above must be a GenericViewHolder, or the cast throws
     * ClassCastException. Because holders are reused across positions, all three setters run on
     * every bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;

        // Lets the holder reach back into this adapter, e.g. to look up or refresh other rows.
        genericViewHolder.setAdapterRecycler(this);

        genericViewHolder.setListener(listener);

        // The holder receives the item at this position and reads its own subclass out of it.
        genericViewHolder.setDataOnView(context, items.get(position));
    }

    // Passes the photo to every photos row currently bound in the list.
    public void updatePhotos(RecyclerView recyclerView, String photos, int pos) {

        // Scans the whole list, so every PhotosItem row is reached, not just the first.
        for (int i = 0; i < items.size(); i++) {

            if (items.get(i) instanceof PhotosItem) {

                // The cast holds because a PhotosItem always gets type 1, which creates a
                // ViewHolderCreateProductPhotos. The lookup returns null for a row that is not
                // currently laid out.
                ViewHolderCreateProductPhotos viewHolderProfileUserPhotos = (ViewHolderCreateProductPhotos) recyclerView.findViewHolderForAdapterPosition(i);
                // Off-screen rows are skipped, and nothing is written to the PhotosItem itself, so
                // such a row shows no change when it is bound again.
                if (viewHolderProfileUserPhotos != null) {
                    viewHolderProfileUserPhotos.selectPhoto(photos, pos);
                }

            }

        }

    }

    /**
     * Affects only rows bound after this call, so set it before the list is first laid out.
     */
    public void setListener(DefaultFeedListener listener) {
        this.listener = listener;
    }

}
