/*
 * Turns either an Android deep-link Uri or a push Notification into an ApplicationDeepLink, which
 * records a target screen type plus the id or token that screen needs, and then dispatches on that
 * type to AppNavigator. deepLinkFromUri and deepLinkFromNotification only build the object.
 * navigate consumes it, so callers build first and navigate second. Unknown paths, unknown
 * notification types and some parsing failures return a link without a type being set, and
 * navigate returns at once when the type is null. The class holds no fields; navigation goes
 * through the AppNavigator singleton and, for email verification, SessionManager.
 */
package com.obdafen.renrabex.ui.common;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.AnalyticsScreen;
import com.obdafen.renrabex.model.ValueHolder;
import com.obdafen.renrabex.models.ApplicationDeepLink;
import com.obdafen.renrabex.models.Notification;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.obdafen.renrabex.utils.DebugLog;

import java.util.List;

import ma.renrabex.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Creates ApplicationDeepLink from Push Notification object or Deep Link uri
 * and performs navigation.
 */

public class DeepLinkHandler {

    /**
     * Passed to requireLocationPermission as the callback for post_ad links; it opens the photo
     * chooser capped at AppConstants.PHOTO_LIMIT, with false and null as its other arguments.
     */
    private static void openStartScreen(FragmentActivity activity) {
        AppNavigator.getInstance().openPhotoChooser(activity, AppConstants.PHOTO_LIMIT, false, null);
    }

    /**
     * Creates ApplicationDeepLink object from deep link Uri
     *
     * @param data deep link Uri
     * @return deep Link
     */
    public ApplicationDeepLink deepLinkFromUri(Uri data) {
        // Every early return below hands back this object with only the fields its branch set, and
        // no type at all when nothing matched.
        ApplicationDeepLink deepLink = new ApplicationDeepLink();
        // These two are filled only by the branches that fall through to the shared tail, which
        // stores the last segment as a product id.
        AnalyticsScreen screen = null;
        String lastPathSegment = null;

        // The app's own "ma.renrabex" scheme always means a product profile, whatever the path. A
        // null scheme falls through to the path-based rules below.
        if ((data.getScheme() != null) && (data.getScheme().equals("ma.renrabex"))) {
            lastPathSegment = data.getLastPathSegment();
            screen = AnalyticsScreen.product_profile;
        } else {
            List<String> pathSegments = data.getPathSegments();

            // A Uri with no path segments, such as a bare host, returns the untyped link.
            if (pathSegments.size() <= 0) {
                return deepLink;
            }

            // List.contains compares whole segments, and the first matching branch wins. For
            // example, /p/conversation/123 becomes product_profile with product id "123", because
            // "p" is tested before "conversation". Also "conversation-product" never equals
            // "conversation", so /conversation-product/42 skips that branch and reaches
            // conversation_product.
            if (pathSegments.contains("p") || pathSegments.contains("product")) {
                lastPathSegment = data.getLastPathSegment();
                screen = AnalyticsScreen.product_profile;
            } else if (pathSegments.contains("conversation")) {
                String conversationId = data.getLastPathSegment();
                deepLink.setEnumDeepLinkType(AnalyticsScreen.conversation);
                deepLink.setConversationId(conversationId);
                return deepLink;
            } else if (pathSegments.contains("verify")) {
                // Unlike the other branches, verify reads its token from the query string.
                // /verify?token=abc gives "abc"; with no token parameter the stored token is null.
                String token = data.getQueryParameter("token");
                deepLink.setEnumDeepLinkType(AnalyticsScreen.verify_email);
                deepLink.setEmailVerifyToken(token);
                return deepLink;
            } else if (pathSegments.contains("modify")) {
                lastPathSegment = data.getLastPathSegment();
                screen = AnalyticsScreen.product_edit;
            } else if (pathSegments.contains("post-ad")) {
                deepLink.setEnumDeepLinkType(AnalyticsScreen.post_ad);
                return deepLink;
            } else if (pathSegments.contains("search-alert")) {
                String searchAlertId = data.getLastPathSegment();
                deepLink.setEnumDeepLinkType(AnalyticsScreen.search_alert);
                deepLink.setSearchAlertId(searchAlertId);
                return deepLink;
            } else if (pathSegments.contains("seller")) {
                String userId = data.getLastPathSegment();
                deepLink.setEnumDeepLinkType(AnalyticsScreen.user_profile);
                deepLink.setUserId(userId);
                return deepLink;
            } else if (pathSegments.contains("conversation-product")) {
                // The conversation id stays unset here; navigate passes this last segment as the
                // product argument to openConversation instead.
                lastPathSegment = data.getLastPathSegment();
                screen = AnalyticsScreen.conversation_product;
            } else if (pathSegments.contains("reset")) {
                String token = data.getLastPathSegment();
                deepLink.setEnumDeepLinkType(AnalyticsScreen.reset_password);
                deepLink.setResetPasswordToken(token);
                return deepLink;
            } else if (pathSegments.contains("open") || pathSegments.contains("seller-centre")) {
                deepLink.setEnumDeepLinkType(AnalyticsScreen.open_store);
                return deepLink;
            } else {
                return deepLink;
            }
        }

        // This is the shared tail for the app scheme, "p"/"product", "modify" and
        // "conversation-product": the last path segment is stored in the product id slot. A
        // scheme-only link with no path gives a null id.
        deepLink.setEnumDeepLinkType(screen);
        deepLink.setProductId(lastPathSegment);

        return deepLink;
    }

    /**
     * Creates ApplicationDeepLink object from notification
     *
     * @param notification notification object included in Push Notification
     * @return deep Link corresponding to the notification's type
     */
    public ApplicationDeepLink deepLinkFromNotification(Notification notification) {
        ApplicationDeepLink deepLink = new ApplicationDeepLink();

        // An exception from a missing nested object is caught and printed, and the partly filled
        // link is still returned. For NEW_MESSAGE with a null conversation, the type is already
        // conversation while the conversation id stays unset.
        try {
            // A notification with no type returns an untyped link.
            if (notification.getType() == null) {
                return deepLink;
            }

            switch (notification.getType()) {
                case NEW_MESSAGE:
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.conversation);
                    String conversationId = notification.getConversation().getConversationId();
                    deepLink.setConversationId(conversationId);
                    break;
                case CONGRATULATIONS_ON_POSTING_FIRST_ITEM:
                case YOUR_ITEM_IS_LIVE:
                case USER_HAS_REACTIVATED_AD:
                case ITEM_YOU_LIKE_HAS_LOWERED_PRICE:
                case FRIEND_IS_SELLING:
                case ITEM_YOU_VE_SHOWN_INTEREST_IN_HAS_BEEN_SOLD: {
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.product_profile);
                    deepLink.setProductId(notification.getProduct().getBid());
                    // The first image URL is kept as a preview for the product screen. An empty
                    // list throws here after type and product id were set, so the link still opens
                    // the product without an image.
                    String imgUrl = (String) notification.getProduct().getImageURLs().get(0);
                    deepLink.setProductImageUrl(imgUrl);
                    break;
                }
                case FRIEND_HAS_JOINED: {
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.user_profile);
                    deepLink.setUserId(notification.getUser().getId());
                    break;
                }
                case USER_HAS_LIKED_YOUR_AD:
                case INCREASE_CHANCES:
                case USER_BECAME_100_VERIFIED_AND_RECIEVED_200_TOKENS:
                case YOUR_ITEMS_HAVE_BEEN_LIMITED:
                case YOUR_STORE_SUBSCRIPTION_HAS_ENDED:
                case YOUR_ITEM_HAS_BEEN_LIMITED:
                case HAVE_YOU_ALREADY_SOLD:
                    // All these types land on main tab index 1. navigate passes its own literal 1
                    // to selectMainTab and does not read the stored position.
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.home_page_tab);
                    deepLink.setHomeTabPosition(1);
                    break;
                case USER_NOTIFIED_FOR_STORE_TRIAL:
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.open_store);
                    break;
                case USER_DID_NOT_VERIFY_HIS_ACOUNT:
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.complete_profile);
                    break;
                case YOUR_ITEM_HAS_BEEN_DECLINED:
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.selling_refused);
                    break;
                case USER_POSTED_AN_ADD_BUT_NOT_BUY_A_VAS_IN_12D:
                case USER_POSTED_AN_ADD_BUT_NOT_BUY_A_VAS_IN_7D:
                case USER_POSTED_AN_ADD_BUT_NOT_BUY_A_VAS_IN_3D: {
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.selling_active);
                    break;
                }
                case USER_BOUGHT_VAS: {
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.product_insights);
                    String productId = notification.getProduct().getBid();
                    deepLink.setProductId(productId);
                    break;
                }
                case ADD_MORE_DETAILS_TO_LISTING_TO_SELL_FASTER: {
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.product_edit);
                    String productId = notification.getProduct().getBid();
                    deepLink.setProductId(productId);
                    break;
                }
                case USER_INSTALLED_BUT_DID_NOT_REGISTER_IN_10MIN:
                case USER_INSTALLED_BUT_DID_NOT_REGISTER_IN_1H:
                case USER_INSTALLED_BUT_DID_NOT_REGISTER_IN_1D:
                case USER_INSTALLED_BUT_DID_NOT_REGISTER_IN_3D:
                case USER_INSTALLED_BUT_DID_NOT_REGISTER_IN_7D:
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.login_screen);
                    break;
                case USER_TOPPED_UP_WALLET:
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.wallet);
                    break;
                case INVITE_A_FRIENDS_AND_FREE_COINS:
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.invite_friends);
                    break;
                case PENDING_OFFLINE_TRANSACTION:
                    deepLink.setEnumDeepLinkType(AnalyticsScreen.transaction_detail);
                    String transactionId = notification.getTransaction().getTransactionId();
                    deepLink.setTransactionId(transactionId);
                    break;
                // Types not listed leave the link untyped, so navigate ignores them.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deepLink;
    }

    /**
     * Navigates to the screen of the deep link's type
     *
     * @param deepLink deep link to open
     */
    public void navigate(FragmentActivity fragmentActivity, ApplicationDeepLink deepLink) {
        // A null link or a link without a type produces no navigation, which covers every untyped
        // result from the two builders.
        if ((deepLink == null) || (deepLink.getEnumDeepLinkType() == null)) {
            return;
        }

        // Each case reads only the fields its builder fills for that type. For example,
        // user_profile uses the user id, and transaction_detail uses the transaction id.
        switch (deepLink.getEnumDeepLinkType()) {
            case product_profile:
                AppNavigator.getInstance().openProductProfile(fragmentActivity,
                        deepLink.getProductId(),
                        deepLink.getProductImageUrl(),
                        true);
                break;
            case conversation:
                AppNavigator.getInstance().openConversation(fragmentActivity, deepLink.getConversationId(), null);
                break;
            case selling_active:
                // A null index lets openSellingTab choose its own tab, while selling_refused below
                // passes index 2 explicitly.
                AppNavigator.getInstance().openSellingTab(fragmentActivity, (Integer) null);
                break;
            case home_page_tab:
                AppNavigator.getInstance().selectMainTab(fragmentActivity, 1);
                break;
            case user_profile:
                AppNavigator.getInstance().showUserProfileById(fragmentActivity, deepLink.getUserId());
                break;
            case complete_profile:
                AppNavigator.getInstance().openCompleteAccount(fragmentActivity);
                break;
            case product_edit:
                AppNavigator.getInstance().openEditProduct(fragmentActivity, deepLink.getProductId());
                break;
            case conversation_product:
                // The conversation id is null here; the conversation is identified by the product
                // id that the "conversation-product" path stored.
                AppNavigator.getInstance().openConversation(fragmentActivity, null, deepLink.getProductId());
                break;
            case search_alert:
                // The screen title comes from the filtered_products string resource, the middle
                // argument is null, and the search alert id from the Uri is passed last.
                AppNavigator.getInstance().openFilteredProducts(fragmentActivity,
                        fragmentActivity.getString(R.string.filtered_products),
                        null, deepLink.getSearchAlertId());
                break;
            case verify_email:
                // The token is used only for a logged-in session, and is otherwise dropped. The
                // activity must be a SupportActivity here, or the cast throws.
                if (SessionManager.getInstance().isLoggedIn()) {
                    FragmentMainTabHost fragmentMainTabHost = ((SupportActivity) fragmentActivity).findFragment(FragmentMainTabHost.class);
                    DebugLog.log("fragmentMainTabHost", fragmentMainTabHost);
                    // When the main tab host is not found among the activity's fragments, the
                    // token is dropped as well.
                    if (fragmentMainTabHost != null) {
                        fragmentMainTabHost.loadProfile(deepLink.getEmailVerifyToken());
                    }
                }
                break;
            case post_ad:
                // The photo chooser is opened only through the callback given to
                // requireLocationPermission, not directly here.
                AppNavigator.getInstance().requireLocationPermission(fragmentActivity, () -> openStartScreen(fragmentActivity));
                break;
            case reset_password:
                AppNavigator.getInstance().openResetPassword(fragmentActivity, deepLink.getResetPasswordToken());
                break;
            case selling_refused:
                // Index 2 selects the selling tab's sub-page for declined items, unlike the null
                // used for selling_active.
                AppNavigator.getInstance().openSellingTab(fragmentActivity, Integer.valueOf(2));
                break;
            case login_screen:
                // The login screen is opened with a null ValueHolder; the cast picks the
                // ValueHolder overload of openLogin.
                AppNavigator.getInstance().openLogin(fragmentActivity, (ValueHolder) null);
                break;
            case wallet:
                AppNavigator.getInstance().openMyWallet(fragmentActivity);
                break;
            case invite_friends:
                AppNavigator.getInstance().showHowGetCoins(fragmentActivity);
                break;
            case transaction_detail:
                AppNavigator.getInstance().openTransactionDetail(fragmentActivity, deepLink.getTransactionId());
                break;
            case product_insights:
                AppNavigator.getInstance().openProductInsights(fragmentActivity, deepLink.getProductId());
                break;
            case open_store:
                AppNavigator.getInstance().openBecomeStore(fragmentActivity);
                break;
            // Any other type, such as product_insights produced elsewhere, falls through to a
            // listed case or here; unlisted types do nothing.
            default:
                break;
        }
    }
}
