/*
 * Runs the feed screen's server calls through the shared ApiManager and turns their untyped
 * results into FeedCallback events. Each method passes api.execute a service request, the caller's
 * callback and an anonymous ApiCallback. On success, that ApiCallback casts the result to the
 * expected model and forwards it to one FeedCallback method. Every method returns the Subscription
 * from execute, so the caller can cancel a pending request.
 */
package com.obdafen.renrabex.ui.feed;

import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.CountryInfo;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.HomeFeedResponse;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SearchAlert;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.Error;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.ViewCallbacks;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class FeedLoader {

    /**
     * One ApiManager instance supplies the services and runs every request made here.
     */
    private ApiManager api = ApiManager.getInstance();

    /**
     * Receives every result this loader produces; it is also what execute takes as the view
     * alongside each request.
     */
    public interface FeedCallback extends ViewCallbacks {
        void onCategories(List<Category> categories);

        void onProducts(List<Product> products, boolean isRefresh);

        void onSearchAlert(SearchAlert searchAlert);

        void onUser(User user);

        void onCountryInfo(Location location, CountryInfo countryInfo);

        void onFeedError();
    }

    /**
     * Requests one page of the home feed and emits a single merged list through onProducts. For
     * example, 2 featured items and 20 search results give a list of 22 whose first 2 are flagged
     * featured. isRefresh is passed through untouched so the view can tell a reload from a further
     * page.
     */
    Subscription loadFeed(Filter filter, final int page, final int size, final boolean isRefresh, final FeedCallback callback) {
        return api.execute(api.getSearchService().getFeedProducts(filter, page, size), callback, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);

                HomeFeedResponse homeFeedResponse = (HomeFeedResponse) object;

                // Featured products come first, followed by the regular search results
                List<Product> products = new ArrayList<>();
                // The featured block may be null or empty and is then skipped; the search result
                // has no null check and must be present.
                if (homeFeedResponse.getFeaturedResult() != null && homeFeedResponse.getFeaturedResult().getContent().size() > 0) {
                    for (int i = 0; i < homeFeedResponse.getFeaturedResult().getContent().size(); i++) {
                        homeFeedResponse.getFeaturedResult().getContent().get(i).setFeatured(true);
                    }
                    products.addAll(homeFeedResponse.getFeaturedResult().getContent());
                }
                // Regular results are set to not featured explicitly, so the flag never depends on
                // what the response carried.
                for (int i = 0; i < homeFeedResponse.getSearchResult().getContent().size(); i++) {
                    homeFeedResponse.getSearchResult().getContent().get(i).setFeatured(false);
                }
                products.addAll(homeFeedResponse.getSearchResult().getContent());

                callback.onProducts(products, isRefresh);


            }

            @Override
            public void onError(List<Error> errors) {
                super.onError(errors);
                // Only the feed call reports failure through onFeedError(). The other calls rely on
                // ApiCallback's own error handling.
                callback.onFeedError();
            }
        });
    }

    Subscription createSearchAlert(Filter filter, final FeedCallback callback) {
        // The alert is created for the user held by the session when this is called, so a user
        // must be in the session first.
        return api.execute(api.getSearchAlertService().createAlert(SessionManager.getInstance().getUser().getId(), filter), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);

                SearchAlert searchAlert = (SearchAlert) object;

                callback.onSearchAlert(searchAlert);
            }
        });
    }

    /**
     * location is captured so onCountryInfo receives it together with the answer, pairing the
     * country data with the place that was asked about.
     */
    Subscription loadCountryInfo(final Location location, final FeedCallback callback) {
        return api.execute(api.getUserService().getCurrencyByCountryCode(location.getCountryCode()), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);

                CountryInfo countryInfo = (CountryInfo) object;

                callback.onCountryInfo(location, countryInfo);
            }
        });
    }

    Subscription saveUser(User user, final FeedCallback callback) {
        return api.execute(api.getUserService().updateProfile(user), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);

                // This is the profile the server returned; it shadows the parameter, so the view
                // gets the saved version rather than what was sent.
                User user = (User) object;

                callback.onUser(user);
            }
        });
    }

    Subscription loadCategories(final FeedCallback callback) {
        // The only request here sent with RequestFlags.cached(); its result is an unchecked cast
        // to a list of categories.
        return api.execute(api.getCategoryService().getCategories(), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);

                List<Category> categories = (List<Category>) object;

                callback.onCategories(categories);


            }

        }, RequestFlags.cached());
    }

}
