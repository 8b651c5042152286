/*
 * Builds the fixed list of store-opening benefits shown in the benefits grid: three info items
 * (title, subtitle, icon), a spacer, then nine icon items (label, icon), in that order. Every text
 * is read from string resources through the view's context. When the list is full, refreshBenefits
 * tells the view to redraw. getBenefits returns the same list object that loadBenefits fills in
 * place.
 */
package com.obdafen.renrabex.ui.become_store;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.store.about.adapter.items.SpacerItem;
import com.obdafen.renrabex.ui.store.about.adapter.items.StoreIconItem;
import com.obdafen.renrabex.ui.store.about.adapter.items.StoreInfoItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class StoreBenefitsPresenter extends BasePresenter {
    /**
     * Created once with the presenter and never replaced or cleared, so each loadBenefits call
     * appends all thirteen items again; two calls would leave 26.
     */
    private List<Item> benefits = new ArrayList<>();
    private StoreBenefitsView view;

    StoreBenefitsPresenter(StoreBenefitsView view) {
        super(view);
        this.view = view;
    }

    List<Item> getBenefits() {
        return benefits;
    }

    void loadBenefits() {
        StoreInfoItem coverPowerInfo = new StoreInfoItem();
        // The view must have a context when this runs, since every string below is read through
        // it.
        coverPowerInfo.setTitle(view.getViewContext().getString(R.string.power));
        coverPowerInfo.setSubtitle(view.getViewContext().getString(R.string.have_control));
        // The value passed to setCount here is a drawable resource id.
        coverPowerInfo.setCount(R.drawable.icon_powerful_insights);

        benefits.add(coverPowerInfo);

        StoreInfoItem discountInfo = new StoreInfoItem();
        discountInfo.setTitle(view.getViewContext().getString(R.string.discounted_token));
        // The resource string is a format pattern; the percentage from AppConstants, with "%"
        // appended, fills its placeholder, so a value of 20 would be inserted as "20%".
        discountInfo.setSubtitle(String.format(view.getViewContext().getString(R.string.get_permanent_discount),
                AppConstants.TOKEN_DISCOUNT_PERCENT + "%"));
        discountInfo.setCount(R.drawable.icon_discounted_tokens);

        benefits.add(discountInfo);

        StoreInfoItem coverStoreManagementInfo = new StoreInfoItem();
        coverStoreManagementInfo.setTitle(view.getViewContext().getString(R.string.store_management));
        coverStoreManagementInfo.setSubtitle(view.getViewContext().getString(R.string.easily_manage_store));
        coverStoreManagementInfo.setCount(R.drawable.icon_store_management);

        benefits.add(coverStoreManagementInfo);

        // Sits at index 3, between the three info items above and the nine icon items below.
        SpacerItem spacerItem = new SpacerItem();
        benefits.add(spacerItem);

        // From here on each item carries only a label and an icon resource.
        StoreIconItem storeBadge = new StoreIconItem();
        storeBadge.setLabel(view.getViewContext().getString(R.string.store_badge));
        storeBadge.setIconRes(R.drawable.icon_store_badge);

        benefits.add(storeBadge);

        StoreIconItem storeLogo = new StoreIconItem();
        storeLogo.setLabel(view.getViewContext().getString(R.string.store_logo));
        storeLogo.setIconRes(R.drawable.icon_store_logo);

        benefits.add(storeLogo);

        StoreIconItem storeCover = new StoreIconItem();
        storeCover.setLabel(view.getViewContext().getString(R.string.store_cover));
        storeCover.setIconRes(R.drawable.icon_store_cover);

        benefits.add(storeCover);

        StoreIconItem uniqueUrlStore = new StoreIconItem();
        uniqueUrlStore.setLabel(view.getViewContext().getString(R.string.unique_url_store));
        uniqueUrlStore.setIconRes(R.drawable.icon_unique_url);

        benefits.add(uniqueUrlStore);

        StoreIconItem moreVisibility = new StoreIconItem();
        moreVisibility.setLabel(view.getViewContext().getString(R.string.more_visibility_marketing));
        moreVisibility.setIconRes(R.drawable.icon_more_visibility);

        benefits.add(moreVisibility);

        StoreIconItem intelligenceChat = new StoreIconItem();
        intelligenceChat.setLabel(view.getViewContext().getString(R.string.inteligence_chat));
        intelligenceChat.setIconRes(R.drawable.icon_intelligence_chat);

        benefits.add(intelligenceChat);

        StoreIconItem moreImagesPerProduct = new StoreIconItem();
        moreImagesPerProduct.setLabel(view.getViewContext().getString(R.string.more_images_per_product));
        moreImagesPerProduct.setIconRes(R.drawable.icon_more_images_product);

        benefits.add(moreImagesPerProduct);

        StoreIconItem setDiscount = new StoreIconItem();
        setDiscount.setLabel(view.getViewContext().getString(R.string.set_discounts));
        setDiscount.setIconRes(R.drawable.icon_set_discount);

        benefits.add(setDiscount);

        StoreIconItem higherExposure = new StoreIconItem();
        higherExposure.setLabel(view.getViewContext().getString(R.string.higer_exposure));
        higherExposure.setIconRes(R.drawable.icon_higher_exposure);

        benefits.add(higherExposure);

        // Called after all thirteen items have been added, so the view redraws once with the full
        // list.
        view.refreshBenefits();
    }

    public interface StoreBenefitsView extends ViewContract {
        void refreshBenefits();
    }
}
