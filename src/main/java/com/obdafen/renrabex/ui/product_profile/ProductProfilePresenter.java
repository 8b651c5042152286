/*
 * Builds and holds the product profile screen's list of adapter items and decides which menu an
 * action tap opens. Loading starts at loadSimilarProducts, which asks the data source for the
 * product. onProductLoaded stores it and, unless it is another user's sold product, appends the
 * header, details, seller, category, map and ad items, then requests the seller's listings and
 * similar products, whose responses append more sections. The screen reads the same live list
 * through getItems and is told which index ranges changed. setEmail and setLiked must run before
 * loading, and applyVas and loadFavorite need a product from onProductLoaded.
 */
package com.obdafen.renrabex.ui.product_profile;

import com.obdafen.renrabex.ads.AdLoader;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.model.FilterType;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.ProductAttribute;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.items.AdItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.product_profile.adapter.items.AttributeInfoItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ButtonItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.DescriptionItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.MapItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductDetailsItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.ProductTitleItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.product_profile.adapter.items.UserItem;
import com.obdafen.renrabex.ui.simillar_products.adapter.items.SimilarProductItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ma.renrabex.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the data source's view, so every data source call below passes this to receive its
 * results.
 */
public class ProductProfilePresenter extends BasePresenter implements ProductProfileDataSource.ProductProfileView {

  private ProductProfileScreen screen;
  private AdLoader adLoader;
  private Product product;
  /**
   * Set by setEmail and used as the product bid in every data source call, and also as the query
   * for similar products.
   */
  private String productId;
  /**
   * Only appended to here, never cleared; positions in it are the indexes passed to
   * notifyItemsRange.
   */
  private List<Item> items = new ArrayList<>();
  private ProductProfileDataSource dataSource;
  /**
   * Set by setLiked; picks which endpoint updateFavorite uses.
   */
  private boolean allowMore;
  private ProductTitleItem headerItem;
  private String query;
  /**
   * Ad placeholder item; it is null until buildItems runs, which the media methods below check.
   */
  private AdItem itemAdapter;

  ProductProfilePresenter(ProductProfileScreen screen, ProductProfileDataSource dataSource) {
    super(screen);
    this.screen = screen;
    this.dataSource = dataSource;
    this.adLoader = new AdLoader();
  }

  /**
   * Linear search by equals; it returns 0 when the item is absent, which is also the header's own
   * position because buildItems adds the header first.
   */
  private int indexOfItem(Item headerItem) {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).equals(headerItem)) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Callback passed to AdLoader: stores the ad view on the placeholder item, marks it loaded, then
   * lets the screen refresh it.
   */
  private void showAdView(PublisherAdView adView) {
    itemAdapter.setAdView(adView);
    itemAdapter.setLoaded(true);
    screen.showAdView();
  }

  private void addSimilarProducts(List<Product> data) {
    // The size before appending is the start of the changed range: with 12 items and a non-empty
    // list, two items are added and the screen gets (12, 2); with an empty list it gets (12, 0).
    final int start = items.size();
    if (data.size() > 0) {
      SectionItem header = new SectionItem();
      header.setTitle(screen.getViewContext().getString(R.string.similar_offers));
      header.setExpanded(true);
      // The fixed subtitle key tells this section apart from the seller section, which uses
      // "all_seller".
      header.setSubtitle("similar_offers");
      items.add(header);
      SimilarProductItem similarProductItem = new SimilarProductItem();
      similarProductItem.setProducts(data);
      items.add(similarProductItem);
    }
    screen.notifyItemsRange(start, items.size() - start);
  }

  private void addSellerProducts(List<Product> data) {
    final int start = items.size();
    if (data.size() > 0) {
      SectionItem header = new SectionItem();
      // The title depends on whether the owner is a store.
      String title = product.getOwner().isStore() ? screen.getViewContext().getString(R.string.store_articles)
          : screen.getViewContext().getString(R.string.user_articles);
      header.setTitle(title);
      header.setExpanded(true);
      header.setSubtitle("all_seller");
      items.add(header);
      SimilarProductItem similarProductItem = new SimilarProductItem();
      similarProductItem.setProducts(data);
      items.add(similarProductItem);
    }
    screen.notifyItemsRange(start, items.size() - start);
  }

  private boolean isSoldByOther() {
    // True only when the product is SOLD and its owner id differs from the session user's id; the
    // current user's own sold product gives false.
    return product.getProductStatus() == AdStatus.SOLD
        && !product.getOwner().getId().equals(SessionManager.getInstance().getUser().getId());
  }

  /**
   * Appends a full item set without clearing items, so a second call would add a second set after
   * the first; the final notify from 0 assumes the list was empty before.
   */
  private void buildItems() {

    screen.showProgress();

    headerItem = new ProductTitleItem();
    headerItem.setProduct(product);
    items.add(headerItem);

    // Details appear when any of brand, model or year is set; the setters map brand to name, model
    // to description, year to price and condition to brand.
    if (product.getBrand() != null || product.getModel() != null || product.getYear() != null) {
      ProductDetailsItem productDetailsItem = new ProductDetailsItem();
      productDetailsItem.setName(product.getBrand());
      productDetailsItem.setDescription(product.getModel());
      productDetailsItem.setPrice(product.getYear());
      productDetailsItem.setBrand(product.getCondition());
      items.add(productDetailsItem);
    }


    if (product.getDescription() != null) {
      DescriptionItem descriptionItem = new DescriptionItem();
      descriptionItem.setDescription(product.getDescription());
      items.add(descriptionItem);
    }

    ButtonItem buttonsItem = new ButtonItem();
    items.add(buttonsItem);

    UserItem userItem = new UserItem();
    userItem.setUser(product.getOwner());
    items.add(userItem);

    if (product.getCategory() != null) {
      AttributeInfoItem categoryItem = new AttributeInfoItem();
      categoryItem.setTitle(screen.getViewContext().getString(R.string.categories));

      // The parent category is added first and only when present, so the attribute list holds one
      // or two entries.
      ProductAttribute parent = new ProductAttribute();
      parent.setType(FilterType.category);

      if (product.getCategory().getParentCategory() != null) {
        parent.setCategory(product.getCategory().getParentCategory());
        categoryItem.getAttributes().add(parent);
      }

      ProductAttribute child = new ProductAttribute();
      child.setType(FilterType.category);
      child.setCategory(product.getCategory());
      categoryItem.getAttributes().add(child);
      items.add(categoryItem);
    }

    // The location header and the map item are always added, even with no location; the map is
    // then left without location, address or URL.
    SectionItem sectionItem = new SectionItem();
    sectionItem.setTitle(screen.getViewContext().getString(R.string.location));
    items.add(sectionItem);

    MapItem mapItem = new MapItem();
    if (product.getLocation() != null && product.getLocation().getGeoLocation() != null) {
      mapItem.setLocation(product.getLocation().getGeoLocation());
      mapItem.setAddress(product.getLocation().getCity());
      String url;
      // A server-provided map image comes first; otherwise a Google Static Maps URL is built from
      // latitude and longitude at zoom 15, 600x600 at scale 2, with the key from resources.
      if (product.getMapImageURL() != null) {
        url = ImageUrls.buildImageUrl(product.getMapImageURL(), ImageSize.large);
      } else {
        url =
            "https://maps.googleapis.com/maps/api/staticmap?size=600x600&scale=2&center=" + product.getLocation().getGeoLocation().getLat() + ","
                + product.getLocation().getGeoLocation().getLon() + "&zoom=15" + "&key=" + screen.getViewContext().getString(
                R.string.google_map_key);
      }
      // The map URL is stored through setTitle.
      mapItem.setTitle(url);
    }

    items.add(mapItem);

    itemAdapter = new AdItem();
    items.add(itemAdapter);

    screen.notifyItemsRange(0, items.size());

    // load the ad on the main thread shortly after the items are shown
    subscriptions.add(Observable.timer(500, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnCompleted(this::loadAd)
        .subscribe());
  }

  private void loadAd() {
    // showAdView is passed as the callback that receives the ad view.
    adLoader.load(screen.getViewContext(), product, this::showAdView);
  }

  @Override
  public void showSoldMessage() {
    // Reached when the similar-products search fails; plans are refreshed only for another user's
    // sold product.
    if (isSoldByOther()) {
      screen.refreshPlans();
    }
  }

  @Override
  public void onProductLoaded(Product product) {
    // The loaded product replaces the held one before the sold check, which reads it.
    this.product = product;
    screen.setActionsVisible(isSoldByOther());
    if (!isSoldByOther()) {
      buildItems();
      // productId serves as the search bid here and as the query for similar products, first page
      // of ten; each response appends its own section after the built items.
      subscriptions.add(dataSource.loadSearchFeed(product.getOwner().getId(), productId, this));
      subscriptions.add(dataSource.searchProducts(productId, 0, 10, this));
    } else {
      screen.hideActions();
    }
  }

  void applyVas(Vas vas) {
    // Changes the held product, then points the loading view at the header's index, which is 0
    // after buildItems.
    product.productApplyVas(vas);
    screen.showProgress();
    screen.initLoadingView(indexOfItem(headerItem));
  }

  @Override
  public void onMarkedSold(String email) {
    // The status is set to SOLD locally; no new product is fetched.
    product.setProductStatus(AdStatus.SOLD);
    screen.showSimilarTitle(email);
  }

  @Override
  public void onSimilarLoaded(List<Product> data) {
    addSimilarProducts(data);
  }

  void setLiked(boolean favorite) {
    // Stored as allowMore for the next loadSimilarProducts call: true loads the public profile and
    // false the edit version.
    allowMore = favorite;
  }

  @Override
  public void showLoadError() {
    screen.showDeleteError();
  }

  @Override
  public void onFavoriteChanged(Product product) {
    // Only the status is copied from the returned product; its other fields are discarded.
    this.product.setProductStatus(product.getProductStatus());
    screen.showFavoriteSuccess();
  }

  void setEmail(String email) {
    // The value becomes productId, the bid that every request here uses.
    productId = email;
  }

  @Override
  public void onSellerProductsLoaded(List<Product> data) {
    addSellerProducts(data);
  }

  String getQuery() {
    return query;
  }

  @Override
  public void onProductUpdated(Product data) {
    // Reached after a successful favorite toggle; the updated product itself is not used here.
    screen.showFavoriteError();
  }

  void setQuery(String query) {
    this.query = query;
  }

  List<Item> getItems() {
    // Returns the live list, so the screen sees later appends.
    return items;
  }

  void loadSellerProducts(String mail) {
    // Marks productId sold for the given mail; the result arrives in onMarkedSold.
    subscriptions.add(dataSource.markSold(productId, mail, this));
  }

  Product getProduct() {
    return product;
  }

  void loadSimilarProducts() {
    // Starts the load: productId and the flag from setLiked go to updateFavorite, whose result
    // arrives in onProductLoaded.
    subscriptions.add(dataSource.updateFavorite(productId, allowMore, this));
  }

  void onActionClicked() {
    // Does nothing before a product is loaded. For example, a logged-in owner whose product is
    // neither SOLD, REFUSED nor IN_PROGRESS gets the boost menu when the boost type is not none
    // and the edit menu when it is none.
    if (product != null) {
      if (SessionManager.getInstance().isLoggedIn()) {
        if (product.getOwner().getId().equals(SessionManager.getInstance().getUser().getId())) {
          if (product.getProductStatus() == AdStatus.SOLD) {
            // The owner's sold product triggers loadProductDetails, which sends reactivateProduct.
            loadProductDetails();
          } else if (product.getProductStatus() == AdStatus.REFUSED || product.getProductStatus() == AdStatus.IN_PROGRESS) {
            screen.showRefusedMenu();
          } else {
            if (product.getBoostType() != BoostLevel.none) {
              screen.showBoostMenu();
            } else {
              screen.showEditMenu();
            }
          }
        } else {
          screen.showNotOwnerMenu();
        }
      } else {
        screen.showLoginRequired();
      }
    }
  }

  void loadProductDetails() {
    subscriptions.add(dataSource.loadProduct(productId, this));
  }

  void loadFavorite() {
    // Needs a loaded product; the data source flips its favorite flag on success.
    subscriptions.add(dataSource.toggleFavorite(product, this));
  }

  void loadSellerInfo() {
    // Sends deleteProduct for productId; success ends in showLoadError.
    subscriptions.add(dataSource.deleteProduct(productId, this));
  }

  void playAdMedia(){
    // Calls pause on the ad view, and only once an ad view is set.
    if (itemAdapter != null && itemAdapter.getAdView() != null){
      itemAdapter.getAdView().pause();
    }
  }

  void pauseAdMedia(){
    // Calls resume on the ad view, and only once an ad view is set.
    if (itemAdapter != null && itemAdapter.getAdView() != null){
      itemAdapter.getAdView().resume();
    }

  }
  void stopAdMedia(){
    // Destroys the ad view; the placeholder item still holds it afterwards.
    if (itemAdapter != null && itemAdapter.getAdView() != null){
      itemAdapter.getAdView().destroy();
    }

  }

  /**
   * Methods the presenter drives on its view; notifyItemsRange takes a start index and a count
   * within the items list.
   */
  public interface ProductProfileScreen extends ViewContract {
    void showNotOwnerMenu();

    void showLoginRequired();

    void refreshPlans();

    void hideActions();

    void showAdView();

    void showProgress();

    void showFavoriteError();

    void showFavoriteSuccess();

    void showDeleteError();

    void showRefusedMenu();

    void showBoostMenu();

    void showEditMenu();

    void notifyItemsRange(int start, int count);

    void showSimilarTitle(String email);

    void initLoadingView(int index);

    void setActionsVisible(boolean soldByOther);
  }
}
