/*
 * Keeps one Filter under edit and turns it into the rows of a filter screen. Each select method
 * changes the filter and then calls rebuildItems. That method calls refreshPlans on the view,
 * appends rows to items for the mode, category, brand, model, year, price, size and condition, and
 * reports the insert to the view. setFilter and setMode must be called before rebuildItems, since
 * it dereferences both. Choosing a location also starts a currency lookup, whose reply updates the
 * current price row. validatePrice shows or hides the view's actions based on the price bounds.
 */
package com.obdafen.renrabex.ui.filter;

import android.content.Context;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Brand;
import com.obdafen.renrabex.models.BubbleAttribute;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.CountryInfo;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.items.BubbleListItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.filter.adapter.items.ChooserItem;
import com.obdafen.renrabex.ui.filter.adapter.items.PriceItem;
import com.obdafen.renrabex.ui.filter.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.filter.adapter.items.YearItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class FilterPresenter extends BasePresenter {
    /**
     * Compared against the AppConstants filter modes in rebuildItems to pick the first row; any
     * other value, including the default mode, gives a location chooser.
     */
    private String mode;
    private FilterView view;
    private Filter filter;
    private List<Item> items = new ArrayList<>();
    /**
     * The price row made by the latest rebuildItems call; loadCountryInfo updates this object, so
     * it must come after a rebuild.
     */
    private PriceItem priceRangeItem;

    FilterPresenter(FilterView view) {
        super(view);
        this.view = view;
    }

    /**
     * Runs only when the filter has a location with a country code; otherwise the price row keeps
     * the session user's country info. On success the fetched CountryInfo goes into the current
     * price row, which is then passed to view.addItem. The request uses the hidden request state.
     */
    private void loadCountryInfo() {
        if (filter.getLocation() != null && filter.getLocation().getCountryCode() != null) {
            subscriptions.add(apiClient.execute(apiClient.getUserService().getCurrencyByCountryCode(filter.getLocation().getCountryCode()), this, new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    priceRangeItem.setCountryInfo((CountryInfo) data);
                    view.addItem(priceRangeItem);
                }
            }, RequestFlags.hiddenState()));
        }
    }

    List<Item> getItems() {
        return items;
    }

    /**
     * Only the brand name is stored. The model is cleared because the previous model belonged to
     * the old brand.
     */
    void selectBrand(Brand brand) {
        filter.setBrand(brand.getName());
        filter.setModel(null);
        rebuildItems();
    }

    /**
     * A new category clears both brand and model, since those came from the old category.
     */
    void selectCategory(Category category) {
        filter.setCategory(category);
        filter.setModel(null);
        filter.setBrand(null);
        rebuildItems();
    }

    /**
     * A null argument becomes an empty Filter so the other methods can dereference filter without
     * checks.
     */
    void setFilter(Filter filter) {
        this.filter = filter;
        if (this.filter == null) {
            this.filter = new Filter();
        }
    }

    /**
     * Marks the location as changed, rebuilds, and only then loads country info, so the reply
     * lands on the price row of the new list.
     */
    void selectLocation(Location location) {
        filter.setLocation(location);
        filter.setLocationChanged(true);
        rebuildItems();
        loadCountryInfo();
    }

    /**
     * A bound is stored only when it lies strictly inside the category's year range, else it is
     * cleared. With a range of 1990–2020, the call (1995, 2020) sets yearFrom to 1995 and clears
     * yearTo. The
     * category and its year range must be set, and null bounds throw when unboxed.
     */
    void setYearRange(Integer min, Integer max) {
        if (min > filter.getCategory().getYearRange().getFrom()) {
            filter.setYearFrom(min);
        } else {
            filter.setYearFrom(null);
        }
        if (max < filter.getCategory().getYearRange().getTo()) {
            filter.setYearTo(max);
        } else {
            filter.setYearTo(null);
        }
    }

    /**
     * Both bounds are stored as given, nulls included; the check that the upper bound is not below
     * the lower one is in validatePrice.
     */
    void setPriceRange(Long min, Long max) {
        filter.setPriceFrom(min);
        filter.setPriceTo(max);
    }

    void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * The keys match the descriptions set on the bubble rows in rebuildItems; any key other than
     * "size" is written as the condition.
     */
    void setAttribute(String key, String value) {
        if (key.equals("size")) {
            filter.setSize(value);
        } else {
            filter.setCondition(value);
        }
    }

    Filter getFilter() {
        return filter;
    }

    void setModel(String model) {
        filter.setModel(model);
        rebuildItems();
    }

    String getMode() {
        return mode;
    }

    /**
     * Row order: a mode header, the category chooser, an "additional details" header with brand,
     * model and year when the category supports them, a "filter by" header, the price row, then
     * size and condition bubbles. items is never cleared here; refreshPlans is called on the view
     * first and rows are then appended. If the view has no context, nothing is added after
     * refreshPlans.
     */
    void rebuildItems() {
        view.refreshPlans();
        Context context = view.getViewContext();
        if (context == null) {
            return;
        }
        Item item = null;
        if (mode.equals(AppConstants.FILTER_SELLING)) {
            SectionItem section = new SectionItem();
            section.setTitle(context.getString(R.string.filtrer_within_your_products));
            item = section;
        } else if (mode.equals(AppConstants.FILTER_SHOP_PRODUCTS)) {
            SectionItem section = new SectionItem();
            section.setTitle(context.getString(R.string.filter_articles));
            item = section;
        } else {
            ChooserItem chooserItem = new ChooserItem();
            chooserItem.setKey("location");
            chooserItem.setTitle(context.getString(R.string.location));
            // Uses the filter's location, or the session user's location if the filter has none.
            // That location's city is shown.
            Location location = filter.getLocation() != null ? filter.getLocation() : SessionManager.getInstance().getUser().getLocation();
            chooserItem.setValue(location.getCity());
            item = chooserItem;
        }
        items.add(item);
        ChooserItem category = new ChooserItem();
        category.setKey("category");
        category.setTitle(context.getString(R.string.categories));
        if (filter.getCategory() != null) {
            category.setValue(filter.getCategory().getName());
        }
        items.add(category);
        SectionItem sectionItem = new SectionItem();
        sectionItem.setTitle(context.getString(R.string.additional_details));
        // the "additional details" header is added once, before the first detail row
        boolean isSetDetailSection = false;
        if (filter.getCategory() != null) {
            // The brand row appears only when the category has a non-null, non-empty brand list.
            if (filter.getCategory().getBrands() != null && filter.getCategory().getBrands().size() > 0) {
                ChooserItem brand = new ChooserItem();
                brand.setKey("brand");
                brand.setTitle(context.getString(R.string.brand));
                if (filter.getBrandObject() != null) {
                    brand.setValue(filter.getBrandObject().getName());
                }
                isSetDetailSection = true;
                items.add(sectionItem);
                items.add(brand);
                // The model row needs a selected brand object whose model list is non-empty.
                if (filter.getBrandObject() != null) {
                    if (filter.getBrandObject().getModels().size() > 0) {
                        ChooserItem chooser = new ChooserItem();
                        chooser.setKey("model");
                        chooser.setTitle(context.getString(R.string.model));
                        if (filter.getModel() != null) {
                            chooser.setValue(filter.getModel());
                        }
                        items.add(chooser);
                    }
                }
            }
            if (filter.getCategory().getYearRange() != null) {
                YearItem yearItem = new YearItem();
                yearItem.setMinValue(filter.getCategory().getYearRange().getFrom());
                yearItem.setMaxValue(filter.getCategory().getYearRange().getTo());

                if (filter.getYearFrom() != null) {
                    yearItem.setSelectedMin(filter.getYearFrom());
                }
                if (filter.getYearTo() != null) {
                    yearItem.setSelectedMax(filter.getYearTo());
                }
                // If the brand block already added the shared header, it is not added again before
                // the year row.
                if (!isSetDetailSection) {
                    items.add(sectionItem);
                }
                items.add(yearItem);
            }
        }
        SectionItem filterSectionItem = new SectionItem();
        filterSectionItem.setTitle(context.getString(R.string.filter_by));
        items.add(filterSectionItem);
        // A new price row is made on every rebuild, starting with the session user's country info
        // and the filter's stored bounds.
        priceRangeItem = new PriceItem();
        priceRangeItem.setCountryInfo(SessionManager.getInstance().getUser().getCountryInfo());
        if (filter.getPriceFrom() != null) {
            priceRangeItem.setMinPrice(filter.getPriceFrom());
        }
        if (filter.getPriceTo() != null) {
            priceRangeItem.setMaxPrice(filter.getPriceTo());
        }
        items.add(priceRangeItem);
        if (filter.getCategory() != null) {
            if (filter.getCategory().getSizes() != null && filter.getCategory().getSizes().size() > 0) {
                BubbleListItem bubbles = new BubbleListItem();
                if (filter.getSize() != null) {
                    bubbles.setSubtitle(filter.getSize());
                }
                bubbles.setDescription("size");
                bubbles.setTitle(context.getString(R.string.size));
                List<BubbleAttribute> sizes = new ArrayList<>();
                // Each size becomes a bubble, with its size name as the title and its description
                // as the value.
                for (int i = 0; i < filter.getCategory().getSizes().size(); i++) {
                    BubbleAttribute attribute = new BubbleAttribute();
                    attribute.setTitle(filter.getCategory().getSizes().get(i).getSizeName());
                    attribute.setValue(filter.getCategory().getSizes().get(i).getDescription());
                    sizes.add(attribute);
                }
                bubbles.setBubbles(sizes);
                items.add(bubbles);
            }
            if (filter.getCategory().getConditions() != null && filter.getCategory().getConditions().size() > 0) {
                BubbleListItem bubbles = new BubbleListItem();
                bubbles.setDescription("condition");
                if (filter.getCondition() != null) {
                    bubbles.setSubtitle(filter.getCondition());
                }
                bubbles.setTitle(context.getString(R.string.condition));
                List<BubbleAttribute> conditions = new ArrayList<>();
                for (int i = 0; i < filter.getCategory().getConditions().size(); i++) {
                    BubbleAttribute attribute = new BubbleAttribute();
                    String title = "", description = "";
                    // The value is the condition constant's string form. The switch only picks the
                    // localized title and description, and leaves both as empty strings for a
                    // constant it does not list.
                    String value = filter.getCategory().getConditions().get(i).getCondition().toString();
                    switch (filter.getCategory().getConditions().get(i).getCondition()) {
                        case NEW:
                            title = context.getString(R.string.condition_new);
                            description = context.getString(R.string.condition_new_descr);
                            break;
                        case USED:
                            title = context.getString(R.string.condition_used);
                            description = context.getString(R.string.condition_used_descr);
                            break;
                        case BROKEN:
                            title = context.getString(R.string.condition_broken);
                            description = context.getString(R.string.condition_broken_descr);
                            break;
                        case REFURBISHED:
                            title = context.getString(R.string.condition_refurbished);
                            description = context.getString(R.string.condition_refurbished_descr);
                            break;
                    }
                    attribute.setTitle(title);
                    attribute.setValue(value);
                    attribute.setDescription(description);
                    conditions.add(attribute);
                }
                bubbles.setBubbles(conditions);
                items.add(bubbles);
            }
        }
        // Reports the whole list as inserted from position 0. For example, if 9 rows were
        // appended, that is notifyItemsInserted(0, 9).
        view.notifyItemsInserted(0, items.size());
    }

    /**
     * Resets to an empty filter located at the session user's location. No rows are rebuilt here.
     */
    void resetFilter() {
        filter = new Filter();
        filter.setLocation(SessionManager.getInstance().getUser().getLocation());
    }

    /**
     * Callbacks the presenter needs from its screen: clearing before a rebuild, the insert notice,
     * action visibility and adding a single row.
     */
    public interface FilterView extends ViewContract {
        void refreshPlans();

        void notifyItemsInserted(int start, int count);

        void setActionsVisible(boolean value);

        void addItem(Item item);
    }

    /**
     * Fails only when both bounds are set and the upper one is lower. For example, from 500 and to
     * 100 hides the actions and returns false; equal bounds, or a missing bound, show them and
     * return true.
     */
    boolean validatePrice() {
        if (filter.getPriceTo() != null && filter.getPriceFrom() != null) {
            if (filter.getPriceTo() < filter.getPriceFrom()) {
                view.setActionsVisible(false);
                return false;
            }
        }
        view.setActionsVisible(true);
        return true;
    }
}
