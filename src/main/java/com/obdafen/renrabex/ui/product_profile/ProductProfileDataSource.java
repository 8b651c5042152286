/*
 * Wraps the REST calls the product profile screen needs. Each method builds an Observable from a
 * product or search service on the shared ApiManager, runs it through api.execute with a callback,
 * and returns the Subscription so the caller can hold and cancel it. Results go back only through
 * the ProductProfileView callbacks, so read each callback to see which view method a request
 * reaches. Calls made with a null view pass RequestFlags.hiddenState() as well.
 */
package com.obdafen.renrabex.ui.product_profile;

import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.HomeFeedSearchResult;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.Error;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.ViewCallbacks;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class ProductProfileDataSource {
  /**
   * Shared client from ApiManager.getInstance(); every request in this class goes through it.
   */
  private ApiManager api;

  public ProductProfileDataSource() {
    api = ApiManager.getInstance();
  }

  /**
   * Chooses the request from the product's current flag: a favorite gets removeFavorite, any other
   * gets addFavorite, both keyed by the product's bid.
   */
  Subscription toggleFavorite(final Product product, final ProductProfileView view) {
    Observable<Product> tempRequest;
    if (product.isFavorite()) {
      tempRequest = api.getProductService().removeFavorite(product.getBid());
    } else {
      tempRequest = api.getProductService().addFavorite(product.getBid());
    }
    return api.execute(tempRequest, view, new ApiCallback<Object>() {
      @Override
      public void onSuccess(Object data) {
        super.onSuccess(data);
        // The flag flips only on success and on the same Product instance the caller passed, so a
        // failed call leaves it unchanged; for example, true becomes false after a successful
        // removeFavorite.
        product.setFavorite(!product.isFavorite());
        view.onProductUpdated(product);
      }
    });
  }

  /**
   * query goes in as the first argument of getSimilarProducts, together with the session user's
   * id, and cur and count select the page.
   */
  Subscription searchProducts(String query, int cur, int count, ProductProfileView view) {
    Observable<List<Product>> result = api.getSearchService()
        .getSimilarProducts(query, SessionManager.getInstance().getUser().getId(), cur, count);
    return api.execute(result, null, new ApiCallback<List<Product>>() {

      @Override
      public void onSuccess(List<Product> data) {
        super.onSuccess(data);
        view.onSimilarLoaded(data);
      }

      @Override
      public void onError(List<Error> errors) {
        super.onError(errors);
        view.showSoldMessage();
      }
    },RequestFlags.hiddenState());
  }

  /**
   * Sends reactivateProduct for bid and hands the returned product to onFavoriteChanged.
   */
  Subscription loadProduct(String bid, ProductProfileView view) {
    Observable<Product> response = api.getProductService().reactivateProduct(bid);
    return api.execute(response, view, new ApiCallback<Product>() {
      @Override
      public void onSuccess(Product data) {
        super.onSuccess(data);
        view.onFavoriteChanged(data);
      }
    });
  }

  Subscription loadSearchFeed(String owner, String searchBid, ProductProfileView view) {
    // Requests the first page of ten of the owner's listings with an empty Filter, passing
    // searchBid along; only the content list reaches the view.
    Observable<HomeFeedSearchResult> response =
        api.getSearchService().searchProductsByUser(new Filter(), owner, searchBid, 0, 10);
    return api.execute(response, null, new ApiCallback<HomeFeedSearchResult>() {
      @Override
      public void onSuccess(HomeFeedSearchResult data) {
        super.onSuccess(data);
        view.onSellerProductsLoaded(data.getContent());
      }
    },RequestFlags.hiddenState());
  }

  /**
   * favorite selects the endpoint: true loads getProductProfile and false loads getProductForEdit;
   * either result goes to onProductLoaded.
   */
  Subscription updateFavorite(String bid, boolean favorite, ProductProfileView view) {
    if (favorite) {
      Observable<Product> response = api.getProductService().getProductProfile(bid);
      return api.execute(response, view, new ApiCallback<Product>() {
        @Override
        public void onSuccess(Product data) {
          super.onSuccess(data);
          view.onProductLoaded(data);
        }
      });
    } else {
      Observable<Product> response = api.getProductService().getProductForEdit(bid);
      return api.execute(response, view, new ApiCallback<Product>() {
        @Override
        public void onSuccess(Product data) {
          super.onSuccess(data);
          view.onProductLoaded(data);
        }
      });
    }
  }

  Subscription deleteProduct(String bid, ProductProfileView view) {
    Observable<Object> response = api.getProductService().deleteProduct(bid);
    return api.execute(response, view, new ApiCallback<Object>() {

      @Override
      public void onSuccess(Object data) {
        super.onSuccess(data);
        // A successful delete is reported through showLoadError.
        view.showLoadError();
      }
    });
  }

  Subscription markSold(String bid, String email, ProductProfileView view) {
    // The third markAsSold argument is always false here; on success the same email is handed back
    // to onMarkedSold.
    Observable<Object> response = api.getProductService().markAsSold(bid, email, false);
    return api.execute(response, view, new ApiCallback<Object>() {

      @Override
      public void onSuccess(Object data) {
        super.onSuccess(data);
        view.onMarkedSold(email);
      }
    });
  }

  /**
   * Callbacks the data source reports through; ProductProfilePresenter implements them.
   */
  public interface ProductProfileView extends ViewCallbacks {

    void showSoldMessage();

    void onProductLoaded(Product data);

    void onMarkedSold(String email);

    void onSimilarLoaded(List<Product> data);

    void showLoadError();

    void onFavoriteChanged(Product data);

    void onSellerProductsLoaded(List<Product> data);

    void onProductUpdated(Product data);
  }
}
