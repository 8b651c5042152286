/*
 * Drives the create/edit screen for a product: it fetches the product by id, turns its fields into
 * an ordered list of form items for the view, and writes the edited values back before publishing.
 * setUser and setProductId must be called before loadProduct, because buildItems reads the user
 * and product, and most other methods use the product or the items that buildItems creates.
 * Picking a category, brand or model rebuilds the whole list, while a year or location change
 * updates only its own item and passes that item's index to the view. Newly added local photos are
 * uploaded and replaced by server names, and save validates the form before sending the product.
 */
package com.obdafen.renrabex.ui.product_create_edit;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.BubbleAttribute;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.Condition;
import com.obdafen.renrabex.models.CountryInfo;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.ProgressFileRequestBody;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.FileUpload;
import com.obdafen.renrabex.rest.api.util.model.FileUploadResponse;
import com.obdafen.renrabex.ui.common.adapter.items.BubbleListItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.DescriptionItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.FreeShippingItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.PhotosItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.PriceItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.ProductAttributeItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.TitleItem;
import com.textfilter.util.TextSanitizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ma.renrabex.R;

/**
 * The item fields point at objects made by the latest buildItems call; each rebuild replaces them,
 * so references kept from an earlier build no longer match what the view shows.
 */
public class ProductCreateEditPresenter extends BasePresenter {

    /**
     * The order of this list is the order the view shows, and indexOfItem positions are taken from
     * it.
     */
    private List<Item> items = new ArrayList<>();
    private Product product;
    /**
     * Read only by loadProduct to fetch the product to edit.
     */
    private String productId;

    private User user;

    private PhotosItem photosItem;
    private TitleItem titleItem;
    private DescriptionItem descriptionItem;
    private PriceItem priceItem;
    /**
     * Assigned only when the category has a year range; otherwise it keeps the item from an
     * earlier build, or stays null.
     */
    private ProductAttributeItem yearItem;

    private ProductAttributeItem locationItem;
    /**
     * Created only for store users, so save checks it for null before reading it.
     */
    private FreeShippingItem freeShippingItem;
    /**
     * Null until loadCountryInfo succeeds; while null, validate skips the price range check. A new
     * location without a country code leaves the earlier value in place.
     */
    private CountryInfo countryInfo;

    private ProductCreateEditView view;

    ProductCreateEditPresenter(ProductCreateEditView view) {
        super(view);
        this.view = view;
    }


    /**
     * Linear search using equals. When the item is absent it returns 0, the position of the photos
     * item, so the view then acts on the first row. Shared section items resolve to their first
     * position.
     */
    private int indexOfItem(Item item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(item))
                return i;
        }
        return 0;
    }

    /**
     * Only photos still held as local paths are sent; paths records each one in request order, so
     * the response entry at position j can be matched back to its photo.
     */
    private void uploadImages() {
        // Photos whose path starts with "/" are local files that still need uploading
        List<ProgressFileRequestBody> files = new ArrayList<>();
        final List<String> paths = new ArrayList<>();
        for (int i = 0; i < photosItem.getPhotos().size(); i++) {
            if (photosItem.getPhotos().get(i).startsWith("/")) {
                paths.add(photosItem.getPhotos().get(i));
                File file = new File(photosItem.getPhotos().get(i));
                // The listener passes each file's upload percentage on to the view.
                files.add(new ProgressFileRequestBody(file, new ProgressFileRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(String filename, int percentage) {
                        view.showUploadProgress(filename, percentage);
                    }

                    @Override
                    public void onUploadFinished(String filename) {

                    }
                }));
            }
        }

        subscriptions.add(apiClient.execute(apiClient.getFileService().uploadFiles(files), null, new ApiCallback() {
            @Override
            public void onSuccess(Object body) {
                super.onSuccess(body);
                FileUploadResponse response = (FileUploadResponse) body;
                // Replaces each path sent in this request with the returned name at the same
                // position, then copies the photos into product.getImageURLs so both lists hold
                // the same paths at the same indexes again.
                for (int j = 0; j < paths.size() && j < response.getFiles().size(); j++) {
                    // The photo is looked up by its original path, not by position, because the
                    // list may have changed during the upload; a photo removed in the meantime
                    // gives -1 and is skipped.
                    int i = photosItem.getPhotos().indexOf(paths.get(j));
                    if (i < 0)
                        continue;
                    photosItem.getPhotos().set(i, ((FileUpload) response.getFiles().get(j)).getName());
                    // Each replaced path counts as an uploaded photo, which can turn the publish
                    // actions on.
                    updatePublishState();
                }
                // A copy is stored, so later edits to the photos list do not change the product's
                // list directly.
                product.setImageURLs(new ArrayList<>(photosItem.getPhotos()));
            }
        }));
    }

    /**
     * Clears the list and the view, then recreates every item from the product in a fixed order:
     * photos, title, description, price, category, optional brand, model and year, store-only free
     * shipping, sizes, conditions, and location last. Separators go between groups, and the list
     * is then handed to the view.
     */
    private void buildItems() {
        items.clear();
        view.clearItems();
        photosItem = new PhotosItem();
        // Store users get a different photo limit than other users.
        photosItem.setCount(user.isStore() ? AppConstants.STORE_MAX_PHOTOS : AppConstants.USER_MAX_PHOTOS);
        if (product.getImageURLs().size() > 0)
            photosItem.getPhotos().addAll(product.getImageURLs());
        items.add(photosItem);
        // This one separator instance is added twice, as sectionItem2 is later added up to three
        // times.
        SectionItem sectionItem = new SectionItem();
        titleItem = new TitleItem();
        titleItem.setTitle(product.getTitle());
        titleItem.setSubtitle("title");
        items.add(titleItem);
        items.add(sectionItem);
        descriptionItem = new DescriptionItem();
        descriptionItem.setText(product.getDescription());
        items.add(descriptionItem);
        items.add(sectionItem);
        priceItem = new PriceItem();
        priceItem.setCurrency("price");
        priceItem.setProduct(product);
        priceItem.setDiscountEnabled(user.isStore());
        // The tax flag mirrors whether the product already has a discount; save later reads it to
        // decide whether to keep the discount.
        priceItem.setTaxIncluded(product.getDiscounts() != null);
        priceItem.setQuantity(product.getDiscounts());
        items.add(priceItem);
        SectionItem sectionItem1 = new SectionItem();
        items.add(sectionItem1);
        ProductAttributeItem categoryItem = new ProductAttributeItem();
        categoryItem.setName(view.getViewContext().getString(R.string.category));
        if (product.getCategory() != null)
            categoryItem.setValue(product.getCategory().getName());
        categoryItem.setUnit("category");
        items.add(categoryItem);
        // The brand row appears only when the category offers a non-empty brand list.
        if (product.getCategory() != null && product.getCategory().getBrands() != null && product.getCategory().getBrands().size() > 0) {
            ProductAttributeItem brandItem = new ProductAttributeItem();
            brandItem.setName(view.getViewContext().getString(R.string.brand));
            brandItem.setUnit("brand");
            if (product.getBrand() != null)
                brandItem.setValue(product.getBrand());
            items.add(brandItem);
        }
        // The model row depends on the product's brand object having models, and is skipped when
        // no category is set.
        if (product.getCategory() != null && product.getBrandObject() != null &&
                product.getBrandObject().getModels() != null &&
                product.getBrandObject().getModels().size() > 0) {
            ProductAttributeItem modelItem = new ProductAttributeItem();
            modelItem.setName(view.getViewContext().getString(R.string.model));
            modelItem.setUnit("model");
            if (product.getModel() != null)
                modelItem.setValue(product.getModel());
            items.add(modelItem);
        }
        if (product.getCategory() != null && product.getCategory().getYearRange() != null) {
            yearItem = new ProductAttributeItem();
            yearItem.setName(view.getViewContext().getString(R.string.year));
            yearItem.setUnit("year");
            if (product.getYear() != null)
                yearItem.setValue(product.getYear());
            items.add(yearItem);
        }
        SectionItem sectionItem2 = new SectionItem();
        // Only store users get the free-shipping toggle, with its separator in front.
        if (user.isStore()) {
            items.add(sectionItem2);
            freeShippingItem = new FreeShippingItem();
            freeShippingItem.setEnabled(product.isFreeShipping());
            items.add(freeShippingItem);
        }
        if (product.getCategory() != null &&
                product.getCategory().getSizes() != null &&
                product.getCategory().getSizes().size() > 0) {

            BubbleListItem sizesItem = new BubbleListItem();
            sizesItem.setTitle(view.getViewContext().getString(R.string.size));
            List<BubbleAttribute> bubbleAttributes = new ArrayList<>();
            // Each size becomes a bubble titled with the size name, with the size description as
            // its value.
            for (int i = 0; i < product.getCategory().getSizes().size(); i++) {
                BubbleAttribute attr = new BubbleAttribute();
                attr.setTitle(product.getCategory().getSizes().get(i).getSizeName());
                attr.setValue(product.getCategory().getSizes().get(i).getDescription());
                bubbleAttributes.add(attr);
            }
            sizesItem.setBubbles(bubbleAttributes);
            items.add(sizesItem);
        }

        if (product.getCategory() != null &&
                product.getCategory().getConditions() != null &&
                product.getCategory().getConditions().size() > 0) {
            items.add(sectionItem2);
            BubbleListItem attrs = new BubbleListItem();
            attrs.setTitle(view.getViewContext().getString(R.string.condition));

            List<BubbleAttribute> bubbleAttributes = new ArrayList<>();
            for (int i = 0; i < product.getCategory().getConditions().size(); i++) {
                Condition condition = product.getCategory().getConditions().get(i);
                BubbleAttribute attr = new BubbleAttribute();
                String title = "";
                String value = "";
                String description = "";
                // A condition with a null enum still adds a bubble, with an empty title, value and
                // description.
                if (condition.getCondition() != null) {
                    // The value is the enum constant's text, while the title and description come
                    // from localized strings.
                    value = condition.getCondition().toString();
                    switch (condition.getCondition()) {
                        case NEW:
                            title = view.getViewContext().getString(R.string.condition_new);
                            description = view.getViewContext().getString(R.string.condition_new_descr);
                            break;
                        case USED:
                            title = view.getViewContext().getString(R.string.condition_used);
                            description = view.getViewContext().getString(R.string.condition_used_descr);
                            break;
                        case BROKEN:
                            title = view.getViewContext().getString(R.string.condition_broken);
                            description = view.getViewContext().getString(R.string.condition_broken_descr);
                            break;
                        case REFURBISHED:
                            title = view.getViewContext().getString(R.string.condition_refurbished);
                            description = view.getViewContext().getString(R.string.condition_refurbished_descr);
                            break;
                    }
                }
                attr.setTitle(title);
                attr.setValue(value);
                attr.setDescription(description);
                bubbleAttributes.add(attr);
            }
            if (product.getCondition() != null) {
                // The current condition is shown as the subtitle of the conditions list.
                attrs.setSubtitle(product.getCondition());
            }
            attrs.setBubbles(bubbleAttributes);
            items.add(attrs);
        }
        items.add(sectionItem2);
        locationItem = new ProductAttributeItem();
        locationItem.setName(view.getViewContext().getString(R.string.location));
        locationItem.setUnit("location");
        if (product.getLocation() != null)
            locationItem.setValue(product.getLocation().getCity());
        items.add(locationItem);
        view.showItems(items);
    }

    /**
     * Runs only when the location has a country code. On success it sets the product's currency
     * and symbol position, sets the price item's discount value to the number of characters in the
     * maximum price (for example 5 when it prints as 99999), and passes the price row's index to
     * the view. buildItems must have run first, since priceItem is used here.
     */
    private void loadCountryInfo() {
        if (product.getLocation() != null && product.getLocation().getCountryCode() != null) {
            subscriptions.add(apiClient.execute(apiClient.getUserService().getCurrencyByCountryCode(product.getLocation().getCountryCode()), this, new ApiCallback() {
                @Override
                public void onSuccess(Object body) {
                    super.onSuccess(body);
                    countryInfo = (CountryInfo) body;
                    product.setCurrency(countryInfo.getCurrency());
                    product.setPlaceCurrencyBefore(countryInfo.getPlaceBefore());
                    priceItem.setDiscountValue(String.valueOf(countryInfo.getPriceMax()).length());
                    view.initLoadingView(indexOfItem(priceItem));
                }
            }, RequestFlags.hiddenState()));
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows one error and returns false.
     * Without title or price items it returns false with no message.
     */
    private boolean validate() {
        if (titleItem == null || priceItem == null)
            return false;
        if (product.getLocation() == null) {
            view.showLocationError();
            return false;
        }
        if (titleItem.getTitle().length() < AppConstants.MIN_SHORT_TEXT_LENGTH) {
            view.showTitleEmptyError();
            return false;
        }
        // matches() needs the whole title to fit the allowed pattern, not just a part of it.
        if (!Pattern.compile(AppConstants.ALLOWED_TEXT_PATTERN).matcher(titleItem.getTitle()).matches()) {
            view.showTitleFormatError();
            return false;
        }
        if (descriptionItem.getText().length() > 0) {
            // Any description that the sanitizer would change is rejected; an empty description
            // skips this check.
            String descr = TextSanitizer.sanitize(descriptionItem.getText());
            if (!descr.equals(descriptionItem.getText())) {
                view.showDescriptionError();
                return false;
            }
        }

        if (countryInfo != null) {
            // Both bounds are inclusive and use the integer values of the country limits.
            if (priceItem.getProduct().getPrice() > countryInfo.getPriceMax().intValue() ||
                    priceItem.getProduct().getPrice() < countryInfo.getPriceMin().intValue()) {
                view.showPriceRangeError(countryInfo.getPriceMin().intValue(), countryInfo.getPriceMax().intValue());
                return false;
            }
        }
        if (product.getCategory() == null) {
            view.showCategoryError();
            return false;
        }
        // A discount must be between 1 and 90 inclusive. For example, 0 shows the "too low"
        // message with 1 put in and then followed by "%".
        if (priceItem.getProduct().getDiscounts() != null) {
            if (priceItem.getProduct().getDiscounts() < 1) {
                view.showError(String.format("%s%%", String.format(view.getViewContext().getString(R.string.promotion_cant_be_low), 1)));
                return false;
            }
            if (priceItem.getProduct().getDiscounts() > 90) {
                view.showError(view.getViewContext().getString(R.string.promotion_cant_be_hight90));
                return false;
            }

            // A discount that leaves the current price equal to the base price is rejected with
            // the same "too low" message, using the discount value.
            if (priceItem.getProduct().getPrice() == priceItem.getProduct().getCurrentPrice()) {
                view.showError(String.format("%s%%", String.format(view.getViewContext().getString(R.string.promotion_cant_be_low), priceItem.getProduct().getDiscounts())));
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the live list, not a copy.
     */
    List<Item> getItems() {
        return items;
    }

    /**
     * Model, condition, brand, size and year depend on the category, so they are cleared before
     * the rebuild shows the rows the new category offers.
     */
    void onCategorySelected(Category category) {
        product.setCategory(category);
        product.setModel(null);
        product.setCondition(null);
        product.setBrand(null);
        product.setSize(null);
        product.setYear(null);
        buildItems();
    }

    /**
     * The location row is updated in place instead of rebuilt, and then the country info is
     * reloaded for the new country code.
     */
    void onLocationSelected(Location location) {
        product.setLocation(location);
        locationItem.setValue(location.getCity());
        view.initLoadingView(indexOfItem(locationItem));
        loadCountryInfo();
    }

    void setUser(User user) {
        this.user = user;
    }

    void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Both lists are appended in the same order, so their indexes stay aligned until uploadImages
     * replaces the paths. photosItem must exist, so buildItems must have run.
     */
    void addImages(List<String> images) {
        photosItem.getPhotos().addAll(images);
        product.getImageURLs().addAll(images);
        view.initLoadingView(indexOfItem(photosItem));
        uploadImages();
    }

    Product getProduct() {
        return product;
    }

    /**
     * The models come from the brand, so the model is cleared before the rebuild.
     */
    void onBrandSelected(String brand) {
        product.setBrand(brand);
        product.setModel(null);
        buildItems();
    }

    /**
     * Callback order matters: the product is stored first, then the view refreshes its plans,
     * buildItems creates the items, and loadCountryInfo, which needs priceItem, runs last.
     */
    void loadProduct() {
        subscriptions.add(apiClient.execute(apiClient.getProductService().getProductForEdit(productId), this, new ApiCallback() {
            @Override
            public void onSuccess(Object body) {
                super.onSuccess(body);
                product = (Product) body;
                view.refreshPlans();
                buildItems();
                loadCountryInfo();
            }
        }));
    }

    void onModelSelected(String model) {
        product.setModel(model);
        buildItems();
    }

    /**
     * The publish actions are visible only with a non-empty title, a price above zero and at least
     * one photo that is no longer a local path. Before buildItems it returns without changing
     * anything.
     */
    void updatePublishState() {
        if (photosItem == null || titleItem == null || priceItem == null)
            return;
        List<String> imageURLs = new ArrayList<>();
        for (int i = 0; i < photosItem.getPhotos().size(); i++) {
            if (!photosItem.getPhotos().get(i).startsWith("/"))
                imageURLs.add(photosItem.getPhotos().get(i));
        }
        view.setActionsVisible(titleItem.getTitle().length() > 0 && priceItem.getProduct().getPrice() > 0 && imageURLs.size() > 0);
    }

    /**
     * Stores the key without rebuilding the list.
     */
    void setCondition(String key) {
        product.setCondition(key);
    }

    /**
     * Returns silently when no product is loaded or validation fails. Otherwise it copies the form
     * values into the product and publishes it, and only a successful response calls
     * view.onProductSaved.
     */
    void save() {
        if (product == null)
            return;
        if (!validate())
            return;

        product.setTitle(titleItem.getTitle());
        product.setPrice(priceItem.getProduct().getPrice());

        // Local paths that are still uploading are left out. If no photo has been uploaded yet,
        // the product keeps its existing image list.
        List<String> imageURLs = new ArrayList<>();
        for (int i = 0; i < photosItem.getPhotos().size(); i++) {
            if (!photosItem.getPhotos().get(i).startsWith("/"))
                imageURLs.add(photosItem.getPhotos().get(i));
        }
        if (imageURLs.size() > 0) {
            product.setImageURLs(imageURLs);
        }
        // The discount is sent only when the toggle is on and a value exists; otherwise it is
        // cleared to null.
        product.setDiscounts(priceItem.isTaxIncluded() && priceItem.getProduct().getDiscounts() != null ? priceItem.getProduct().getDiscounts() : null);
        if (freeShippingItem != null)
            product.setFreeShipping(freeShippingItem.isEnabled());

        // A blank description leaves the product's earlier description unchanged instead of
        // clearing it.
        if (descriptionItem != null && descriptionItem.getText().trim().length() > 0) {
            product.setDescription(descriptionItem.getText().trim());
        }

        subscriptions.add(apiClient.execute(apiClient.getProductService().publishProduct(product), this, new ApiCallback() {
            @Override
            public void onSuccess(Object body) {
                super.onSuccess(body);
                view.onProductSaved();
            }
        }));
    }

    /**
     * Updates the year row in place; yearItem must have been created by a build whose category has
     * a year range.
     */
    void onYearSelected(String year) {
        product.setYear(year);
        yearItem.setValue(year);
        view.initLoadingView(indexOfItem(yearItem));
    }


    /**
     * View callbacks used by the presenter. initLoadingView takes a position in the presenter's
     * item list.
     */
    public interface ProductCreateEditView extends ViewContract {

        void showItems(List<Item> items);

        void showLocationError();

        void showTitleEmptyError();

        void showTitleFormatError();

        void showDescriptionError();

        void showCategoryError();

        void showPriceRangeError(int min, int max);

        void showUploadProgress(String filename, int percentage);

        void showError(String message);

        void setActionsVisible(boolean visible);

        void onProductSaved();

        void refreshPlans();

        void clearItems();

        void initLoadingView(int index);
    }


}
