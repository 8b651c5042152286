/*
 * Gives the screens one shared object with a method per event. Each method names the event,
 * formats its value and passes both to the private track method, which writes them as one line
 * under the tag Analytics. Product events use the product's bid as their value, and purchases join
 * price and currency with a space.
 */
package com.obdafen.renrabex.analytics;

import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.utils.DebugLog;

/**
 * Stand-in for the analytics services, which are not rebuilt here: each event is handed to the
 * app's own log, and nothing is sent.
 */
public class AnalyticsTracker {
    private static final String TAG = "Analytics";
    /**
     * Created when the class loads; the private constructor keeps it the only instance, so every
     * caller logs through the same object.
     */
    private static final AnalyticsTracker instance = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    /**
     * Joins event and value with a space; a null value prints as the text null, so onAppStart logs
     * "app_start null".
     */
    private void track(String event, Object value) {
        DebugLog.log(TAG, event + " " + value);
    }

    public void onAppStart() {
        track("app_start", null);
    }

    public void onAppExit() {
        track("app_exit", null);
    }

    public void clearCache() {
        track("clear_cache", null);
    }

    public void logSignUp(String method) {
        track("sign_up", method);
    }

    public void logLogin(String method) {
        track("login", method);
    }

    public void logCategory(String category) {
        track("category", category);
    }

    /**
     * Takes any event name as given; trackEvent does the same.
     */
    public void logEvent(String event) {
        track(event, null);
    }

    public void logFavoriteAdded() {
        track("favorite_added", null);
    }

    public void logFavoriteRemoved() {
        track("favorite_removed", null);
    }

    /**
     * product must not be null, since its bid is read first; a bid of 42 with reason "sold" logs
     * "marked_sold 42 sold".
     */
    public void logMarkedSold(Product product, String reason) {
        track("marked_sold", product.getBid() + " " + reason);
    }

    public void logProductView(Product product) {
        track("product_view", product.getBid());
    }

    public void logUpdateClick() {
        track("update_click", null);
    }

    public void trackEvent(String event) {
        track(event, null);
    }

    public void trackCategorySelected(String category) {
        track("category_selected", category);
    }

    public void trackSearch(String keyword) {
        track("search", keyword);
    }

    public void trackFilterApplied() {
        track("filter_applied", null);
    }

    public void trackProduct(Product product) {
        track("product", product.getBid());
    }

    public void trackProductMessage(Product product) {
        track("product_message", product.getBid());
    }

    public void trackProductPosted(Product product, String currency) {
        track("product_posted", product.getBid() + " " + currency);
    }

    public void trackProductSold(Product product, String soldVia) {
        track("product_sold", product.getBid() + " " + soldVia);
    }

    public void trackVasPurchase(Vas vas) {
        track("vas_purchase", vas.getKey());
    }

    /**
     * price is logged as a whole number: trackBoostPurchase(30, "USD") writes "boost_purchase 30
     * USD".
     */
    public void trackBoostPurchase(int price, String currency) {
        track("boost_purchase", price + " " + currency);
    }

    public void trackCoinsPurchase(int price, String currency) {
        track("coins_purchase", price + " " + currency);
    }

    public void trackShopPurchase(int price, String currency) {
        track("shop_purchase", price + " " + currency);
    }

    public void trackUserVerified() {
        track("user_verified", null);
    }

    /**
     * Events with no value, such as block and unblock, log null after the name.
     */
    public void trackBlock() {
        track("block", null);
    }

    public void trackUnblock() {
        track("unblock", null);
    }

    public void trackCallLead() {
        track("call_lead", null);
    }
}
