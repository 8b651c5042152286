/*
 * Turns navigation requests from screens into fragment transactions, dialogs and outside intents
 * on the hosting activity, reached through one eagerly created shared instance. Many entry points
 * first check the session in SessionManager and either do nothing or send the user to login when
 * no one is signed in. Payment results pick a success dialog by payment reason, and the dialog's
 * button then moves the back stack. Photo posting runs through a chain: login check, location
 * check on the user, camera and storage permission, and only then the photo chooser.
 */
package com.obdafen.renrabex.ui.common;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import com.renrabex.baseutility.BaseActivity;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.StoreAction;
import com.obdafen.renrabex.model.UserRole;
import com.obdafen.renrabex.model.ValueHolder;
import com.obdafen.renrabex.events.BadgesEvent;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.become_store.FragmentCreateStoreTabHost;
import com.obdafen.renrabex.ui.become_store.dialogs.DialogBecomeShopPaymentSuccess;
import com.obdafen.renrabex.ui.become_store.plans.FragmentSelectStorePlan;
import com.obdafen.renrabex.ui.become_store.trial.FragmentStoreTrialTabHost;
import com.obdafen.renrabex.ui.boost_ad.FragmentBoostAdOptions;
import com.obdafen.renrabex.ui.boost_ad.dialogs.DialogBoostAdSuccess;
import com.obdafen.renrabex.ui.boost_ad.dialogs.DialogBoostCountInfo;
import com.obdafen.renrabex.ui.boost_ad.dialogs.DialogBoostInfo;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.rate.DialogRateApp;
import com.obdafen.renrabex.ui.complete_account.FragmentCompleteAccount;
import com.obdafen.renrabex.ui.conversation.messages.FragmentConversationMessages;
import com.obdafen.renrabex.ui.gallery_images.FragmentGalleryFullScreenImages;
import com.obdafen.renrabex.ui.login.FragmentTutorialLoginTabHost;
import com.obdafen.renrabex.ui.login.reset.FragmentResetPassword;
import com.obdafen.renrabex.ui.main.ActivityMain;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.obdafen.renrabex.ui.main.dialogs.DialogPostAdAfterRegister;
import com.obdafen.renrabex.ui.payment.free_coins.FragmentGetFreeCoins;
import com.obdafen.renrabex.ui.photo_chooser.FragmentPhotoChooserTabHost;
import com.obdafen.renrabex.ui.product_create_edit.FragmentEditProduct;
import com.obdafen.renrabex.ui.product_insights.FragmentProductInsights;
import com.obdafen.renrabex.ui.product_profile.FragmentProductProfile;
import com.obdafen.renrabex.ui.product_profile.dialogs.DialogMarkSoldSuccess;
import com.obdafen.renrabex.ui.selling.FragmentSellingTabHost;
import com.obdafen.renrabex.ui.simillar_products.FragmentFilteredProducts;
import com.obdafen.renrabex.ui.simillar_products.popup.FragmentPopupSimillars;
import com.obdafen.renrabex.ui.transactions.FragmentTransactionDetail;
import com.obdafen.renrabex.ui.user.FragmentUserProfile;
import com.obdafen.renrabex.ui.wallet.FragmentMyWallet;
import com.obdafen.renrabex.ui.wallet.dialogs.DialogByCoinsSuccess;
import com.obdafen.renrabex.ui.wallet.dialogs.DialogHowGetCoins;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.PermissionSettingsDialog;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import ma.renrabex.R;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * This is a single shared navigator with no fields. Every method casts the given fragment to SupportActivity
 * or BaseActivity, so passing an object of another type ends in a ClassCastException.
 */
public class AppNavigator {

    /**
     * Created when the class loads, so every getInstance call returns this same object; the
     * navigator keeps no per-call state, which lets every screen share it.
     */
    private static final AppNavigator INSTANCE = new AppNavigator();

    /**
     * Private so the shared INSTANCE stays the only navigator.
     */
    private AppNavigator() {

    }

    /**
     * Callers reach the navigator through this shared instance rather than constructing their own.
     */
    public static AppNavigator getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the profile screen with the default transition rather than the animated one from
     * beginTransaction; showUserProfileById passes a null User so that the screen has only the
     * uuid.
     */
    private void showUserProfile(FragmentActivity fragment, String uuid, User user) {
        ((SupportActivity) fragment).start(FragmentUserProfile.newInstance(uuid, user));
    }

    /**
     * Shows the settings dialog only when at least one denied permission is marked as always
     * denied; a plain denial returns with no feedback, and the caller's listener is not called
     * either way.
     */
    private static void requestPermissions(FragmentActivity fragment, List permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(fragment, permissions)) { // Show tips about lack Authority.
            PermissionSettingsDialog settingsDialog = new PermissionSettingsDialog(fragment);
            settingsDialog.showPermissionDeniedDialog(permissions);
        }
    }

    /**
     * Runs from the boost success dialog's OK button. A finished payment is broadcast under
     * PRODUCT_BOOSTED to ActivityMain, and a payment still in progress is not. Popping with true
     * removes FragmentBoostAdOptions together with everything above it.
     */
    private static void openBoostAdOptions(Payment payment, FragmentActivity fragment) {
        if (!payment.isInProgress()) {
            ((BaseActivity) fragment).broadcast(AppConstants.PRODUCT_BOOSTED, payment, ActivityMain.class.getName());
        }
        ((SupportActivity) fragment).popTo(FragmentBoostAdOptions.class, true);
    }

    /**
     * Reached only from the runtime grant callback; the granted list is not read, and the listener
     * is called once per grant result.
     */
    private static void notifyPermissionGranted(ActivityMain.PermissionListener permListener, List grantedPermissions) {
        permListener.onHasPermission();
    }

    /**
     * The four animations set the enter and exit of the new screen and of the screen underneath on
     * push and pop. Methods that call start directly on SupportActivity get the library's default
     * transition instead.
     */
    private ExtraTransaction beginTransaction(FragmentActivity fragment) {
        return ((SupportActivity) fragment).extraTransaction().setCustomAnimations(R.anim.v_fragment_enter, R.anim.v_fragment_pop_exit
                , R.anim.v_fragment_pop_enter, R.anim.v_fragment_exit);
    }

    /**
     * Pops back to FragmentMainTabHost while keeping it (false), then starts the store creation
     * screen on top of it, so Back from store creation returns to the main tabs.
     */
    private static void openCreateStore(FragmentActivity fragment) {
        ((SupportActivity) fragment).startWithPopTo(FragmentCreateStoreTabHost.newInstance(),
                FragmentMainTabHost.class, false);
    }

    /**
     * Pops everything above an existing FragmentMyWallet and keeps the wallet itself; this only
     * has an effect when a wallet screen is already on the stack.
     */
    private static void openWallet(FragmentActivity fragment) {
        ((SupportActivity) fragment).popTo(FragmentMyWallet.class, false);
    }

    /**
     * The annotation covers FLAG_ACTIVITY_NEW_DOCUMENT, which was added in API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void openStoreListing(Context context) {
        // The market scheme targets an installed store app and uses this app's own package name.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the listing as its own document and task and keep it out of this app's
        // history, so returning from the store lands back in the app.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Without a handler for the market scheme, startActivity throws ActivityNotFoundException;
        // it is printed and nothing else happens.
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The decision to prompt rests entirely with LocalDataStore, so calling this repeatedly is
     * harmless when the store says no.
     */
    public void showRateDialog(FragmentActivity fragment) {
        if (LocalDataStore.getInstance().shouldShowRatingPrompt()) {
            DialogRateApp.newInstance()
                    .show(fragment.getFragmentManager(), "rate_dialog");
        }
    }

    /**
     * Does nothing when logged out, or when no FragmentMainTabHost is in the stack, in which case
     * findFragment returns null; the position is passed straight to initLoadingView without range
     * checks.
     */
    public void selectMainTab(FragmentActivity fragment, int position) {
        if (SessionManager.getInstance().isLoggedIn()) {
            FragmentMainTabHost fragmentMainTabHost = ((SupportActivity) fragment).findFragment(FragmentMainTabHost.class);
            DebugLog.log("fragmentMainTabHost", fragmentMainTabHost);
            if (fragmentMainTabHost != null) {
                fragmentMainTabHost.initLoadingView(position);
            }
        }
    }

    /**
     * A null requestCode means the caller wants no result, so a plain start is used; otherwise the
     * unboxed code is passed to startForResult.
     */
    public void openPhotoChooser(FragmentActivity fragment, int photoMaxNum, boolean shouldPop, Integer requestCode) {
        if (requestCode != null) {
            beginTransaction(fragment).startForResult(FragmentPhotoChooserTabHost.newInstance(photoMaxNum, shouldPop), requestCode.intValue());
        } else {
            beginTransaction(fragment).start(FragmentPhotoChooserTabHost.newInstance(photoMaxNum, shouldPop));
        }

    }

    /**
     * Callers in this class pass ValueHolder(0) from the permission chain and ValueHolder(7) from
     * the coins dialog.
     */
    public void openLogin(FragmentActivity fragment, ValueHolder coinSwitch) {
        beginTransaction(fragment).start(FragmentTutorialLoginTabHost.newInstance(true, coinSwitch));
    }

    /**
     * Shortcut for when the product is taken from the payment itself.
     */
    public void showPaymentSuccess(FragmentActivity fragment, Payment payment) {
        handlePaymentResult(fragment, payment, payment.getProduct());
    }

    /**
     * Dispatches on the payment reason; any other reason shows nothing. Analytics are sent only
     * for a finished payment with a plan, and every tracking block catches all exceptions, so a
     * tracking failure, such as the Vas cast, never stops the dialog from appearing.
     */
    public void handlePaymentResult(FragmentActivity fragment, Payment payment, Product product) {
        // Serializes the whole payment with Gson for the debug log on every call.
        DebugLog.log("payment", new Gson().toJson(payment));
        if (payment.getEnumPaymentReason() == StoreAction.boost_ad) {
            try {
                if (!payment.isInProgress() && payment.getPlan() != null) {
                    AnalyticsTracker.getInstance()
                            .trackBoostPurchase(payment.getPlan().getPrice(), payment.getPlan().getCurrency());
                    // Boost payments also report the plan as a Vas purchase, besides the price and
                    // currency.
                    AnalyticsTracker.getInstance().trackVasPurchase((Vas) payment.getPlan());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Confirming here leads to openBoostAdOptions, which broadcasts and pops the options
            // screen.
            DialogBoostAdSuccess success = DialogBoostAdSuccess.newInstance(payment, product);
            success.setOkClickListener(() -> openBoostAdOptions(payment, fragment));
            success.show(fragment.getFragmentManager(), "boost_ad_success");
        } else if (payment.getEnumPaymentReason() == StoreAction.get_coins) {
            try {
                if (!payment.isInProgress() && payment.getPlan() != null) {
                    AnalyticsTracker.getInstance()
                            .trackCoinsPurchase(payment.getPlan().getPrice(), payment.getPlan().getCurrency());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Confirming here leads to openWallet, which pops back to an existing wallet screen.
            DialogByCoinsSuccess success = DialogByCoinsSuccess.newInstance(payment);
            success.setOkClickListener(() -> openWallet(fragment));
            success.show(fragment.getFragmentManager(), "by_coins_success");
        } else if (payment.getEnumPaymentReason() == StoreAction.become_shop) {
            try {
                if (!payment.isInProgress() && payment.getPlan() != null) {
                    AnalyticsTracker.getInstance().trackShopPurchase(payment.getPlan().getPrice(), payment.getPlan().getCurrency());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Confirming here leads to openCreateStore, which returns to the main tabs and starts
            // store creation.
            DialogBecomeShopPaymentSuccess success = DialogBecomeShopPaymentSuccess.newInstance();
            success.setListener(() -> openCreateStore(fragment));
            success.show(fragment.getFragmentManager(), "shop_payment_success");
        }
    }

    public void showBoostCountInfo(FragmentActivity fragment, Product product) {
        DialogBoostCountInfo.newInstance(product)
                .show(fragment.getFragmentManager(), "boost_count_info");
    }

    /**
     * Takes the product id from the product when one is given, else the bid argument. The request
     * sends 0 and 10 along with the current user's id, and getUser is called without a null check.
     */
    public void showSimilarProducts(FragmentActivity fragment, Product product, String bid, FragmentPopupSimillars.DismissListener dismissListener) {

        ApiManager apiManager = ApiManager.getInstance();
        String productId = product != null ? product.getBid() : bid;
        apiManager.execute(apiManager.getSearchService().getSimilarProducts(productId, SessionManager.getInstance().getUser().getId(), 0, 10),
                null, new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        // The callback assumes the response is a List.
                        List products = (List) response;
                        if (fragment != null) {
                            ExtraTransaction transaction;
                            // Without a product, an empty result ends here with no screen and no
                            // dismiss call; with a product, the popup opens even for an empty
                            // list. For example, with product null and 3 results, the caller's
                            // dismiss listener runs first and then the popup starts.
                            if (product == null) {
                                if (products.size() <= 0) {
                                    return;
                                }
                                if (dismissListener != null) {
                                    dismissListener.onDismiss();
                                }
                                transaction = beginTransaction(fragment);
                            } else {
                                transaction = beginTransaction(fragment);
                            }
                            transaction.start(FragmentPopupSimillars.newInstance(product, bid, products));
                        }
                    }
                }, RequestFlags.hiddenState());
    }

    /**
     * Not logged in leads to login with ValueHolder(0). Logged in without a location shows an info
     * dialog and stops. Otherwise, camera and storage permissions are checked: if both are held,
     * the listener runs at once; if not, a runtime request runs it on grant and routes a denial to
     * the settings-dialog check.
     */
    public void requireLocationPermission(FragmentActivity fragment, ActivityMain.PermissionListener permListener) {
        if (SessionManager.getInstance().isLoggedIn()) {
            if (SessionManager.getInstance().getUser().hasLocation()) {
                if (AndPermission.hasPermissions(fragment, Permission.Group.CAMERA,
                        Permission.Group.STORAGE)) {
                    permListener.onHasPermission();
                } else {
                    AndPermission.with(fragment)
                            .runtime().permission(Permission.Group.CAMERA, Permission.Group.STORAGE).onGranted(grantedPermissions -> notifyPermissionGranted(permListener, grantedPermissions)).onDenied(deniedPermissions -> requestPermissions(fragment, deniedPermissions))
                            .start();
                }
            } else {
                // The dialog gets its context from BaseActivity.getHostContext, so the host must
                // be a BaseActivity here.
                new DialogInfo(((BaseActivity) fragment).getHostContext(), fragment.getString(R.string.your_account_doesnt_have_location), null).show();
            }
        } else {
            openLogin(fragment, new ValueHolder(0));
        }
    }

    /**
     * Wraps the caller's listener: "later" is forwarded when the listener is non-null, while the
     * ad button is handled here and never reaches the caller.
     */
    public void showPostAdSuccess(FragmentActivity fragment, DialogPostAdAfterRegister.PostAdListener listener) {
        DialogPostAdAfterRegister register = DialogPostAdAfterRegister.newInstance();
        register.setListener(new DialogPostAdAfterRegister.PostAdListener() {
            @Override
            public void onAdClicked() {
                // Posting an ad goes through the same login, location and permission gate before
                // the chooser opens.
                requireLocationPermission(fragment, () -> pickPhotos(fragment));
            }

            @Override
            public void onLaterClicked() {
                if (listener != null) {
                    listener.onLaterClicked();
                }
            }

            // Opens the chooser with the app-wide photo limit, without popping and without a
            // request code, so no result comes back.
            private void pickPhotos(FragmentActivity target) {
                AppNavigator.this.openPhotoChooser(target, AppConstants.PHOTO_LIMIT, false, null);
            }

        });
        register.show(fragment.getFragmentManager(), "show_post_ad_success");
    }

    /**
     * The tab position may be null and is handed to the selling screen as given.
     */
    public void openSellingTab(FragmentActivity fragment, Integer tabPosition) {
        if (SessionManager.getInstance().isLoggedIn())
            ((SupportActivity) fragment).start(FragmentSellingTabHost.newInstance(tabPosition));
    }

    /**
     * No login check, so gallery viewing works when logged out.
     */
    public void openGalleryImages(FragmentActivity fragment, Integer position, List<String> images) {
        beginTransaction(fragment).start(FragmentGalleryFullScreenImages.newInstance(position, images));
    }

    /**
     * Logged-out calls are ignored with no feedback, as in the other guarded openers below.
     */
    public void openEditProduct(FragmentActivity fragment, String productId) {
        if (SessionManager.getInstance().isLoggedIn()) {
            beginTransaction(fragment).start(FragmentEditProduct.newInstance(productId));
        }
    }

    public void openFilteredProducts(FragmentActivity fragment, String webId, Filter filter, String title) {
        if (SessionManager.getInstance().isLoggedIn()) {
            ((SupportActivity) fragment).start(FragmentFilteredProducts.newInstance(webId, filter, title));
        }
    }

    public void openConversation(FragmentActivity fragment, String toId, String vasType) {
        if (SessionManager.getInstance().isLoggedIn()) {
            ((SupportActivity) fragment).start(FragmentConversationMessages.newInstance(toId, vasType));
        }
    }

    /**
     * Opens with no login check and the default transition.
     */
    public void openProductProfile(FragmentActivity fragment, String bid, String type, boolean byToolbar) {
        ((SupportActivity) fragment).start(FragmentProductProfile.newInstance(bid, type, byToolbar));
    }

    /**
     * The event goes to the activity-scoped bus, so only subscribers registered on this same
     * activity receive it.
     */
    public void postBadgesEvent(FragmentActivity fragment, boolean forceRefresh) {
        EventBusActivityScope.getDefault(fragment).post(new BadgesEvent(forceRefresh));
    }

    /**
     * Acts only for users with role ROLE_SHOP_TRIAL or ROLE_USER; any other role, or a logged-out
     * session, does nothing. An available trial takes priority over plan selection.
     */
    public void openBecomeStore(FragmentActivity fragment) {
        if (SessionManager.getInstance().isLoggedIn()) {
            User user = SessionManager.getInstance().getUser();
            if (user.getRole() == UserRole.ROLE_SHOP_TRIAL || user.getRole() == UserRole.ROLE_USER) {
                if (SessionManager.getInstance().getUser().isStoreTrialAvailable()) {
                    openStoreTrial(fragment);
                } else {
                    ((SupportActivity) fragment).start(FragmentSelectStorePlan.newInstance());
                }
            }
        }
    }

    public void openTransactionDetail(FragmentActivity fragment, String transaction) {
        ((SupportActivity) fragment).start(FragmentTransactionDetail.newInstance(transaction));
    }

    /**
     * "Another" starts a new ad through the permission gate; "later" may show the rating prompt.
     */
    public void showMarkSoldSuccess(FragmentActivity fragment) {
        DialogMarkSoldSuccess success = DialogMarkSoldSuccess.newInstance();
        success.setListener(new DialogMarkSoldSuccess.SuccessListener() {
            @Override
            public void onAnother() {
                requireLocationPermission(fragment, () -> pickPhotos(fragment));
            }

            @Override
            public void onLater() {
                showRateDialog(fragment);
            }

            private void pickPhotos(FragmentActivity target) {
                AppNavigator.this.openPhotoChooser(target, AppConstants.PHOTO_LIMIT, false, null);
            }

        });
        success.show(fragment.getFragmentManager(), "mark_sold_success");
    }

    /**
     * An unknown key falls back to the boost texts. For example, "turbo" gives the turbo title,
     * description and animation with 15 days, while "premium" gives boost with 7. A null key
     * throws NullPointerException from the string switch.
     */
    public void showBoostInfo(FragmentActivity fragment, String boostInfo) {
        String title, description;
        int days;
        int rawRes;
        switch (boostInfo) {
            case "boost":
                title = fragment.getString(R.string.what_is_boost);
                description = fragment.getString(R.string.description_what_is_boost);
                days = 7;
                rawRes = R.raw.boost_ad_anim;
                break;
            case "feature":
                title = fragment.getString(R.string.what_is_feature);
                description = fragment.getString(R.string.descr_what_is_feature);
                days = 10;
                rawRes = R.raw.feature_ad_anim;
                break;
            case "turbo":
                title = fragment.getString(R.string.what_is_turbo);
                description = fragment.getString(R.string.desc_what_is_turbo);
                days = 15;
                rawRes = R.raw.turbo_ad_anim;
                break;
            default:
                title = fragment.getString(R.string.what_is_boost);
                description = fragment.getString(R.string.description_what_is_boost);
                days = 7;
                rawRes = R.raw.boost_ad_anim;
                break;
        }
        DialogBoostInfo.newInstance(title, description, days, rawRes)
                .show(fragment.getFragmentManager(), "what_is_boost");
    }

    /**
     * A null host does nothing; a logged-out user is sent to login with ValueHolder(7) instead of
     * seeing the dialog.
     */
    public void showHowGetCoins(FragmentActivity fragment) {
        if (fragment != null) {
            if (SessionManager.getInstance().isLoggedIn()) {
                DialogHowGetCoins coins = DialogHowGetCoins.newInstance();
                coins.setListener(new DialogHowGetCoins.OnInviteClickListener() {
                    @Override
                    public void onInviteClick() {
                        ((SupportActivity) fragment).start(FragmentGetFreeCoins.refreshPlans());
                    }
                });
                coins.show(fragment.getFragmentManager(), "how_get_coins");
            } else {
                openLogin(fragment, new ValueHolder(7));
            }
        }
    }

    /**
     * A null product id is ignored, so the options screen always has a product.
     */
    public void openBoostAdOptionsFor(FragmentActivity fragment, String productId) {
        if (productId != null) {
            beginTransaction(fragment).start(FragmentBoostAdOptions.newInstance(productId));
        }
    }

    public void openStoreTrial(FragmentActivity fragment) {
        ((SupportActivity) fragment).start(FragmentStoreTrialTabHost.newInstance());
    }

    /**
     * A URL that no installed app can handle is printed and otherwise ignored.
     */
    public void openUrl(FragmentActivity fragment, String url) {
        try {
            fragment.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url))
            );
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void openCompleteAccount(FragmentActivity fragment) {
        if (SessionManager.getInstance().isLoggedIn())
            ((SupportActivity) fragment).start(FragmentCompleteAccount.newInstance());
    }


    public void openProductInsights(FragmentActivity fragment, String webId) {
        if (SessionManager.getInstance().isLoggedIn())
            ((SupportActivity) fragment).start(FragmentProductInsights.newInstance(webId));
    }

    public void openMyWallet(FragmentActivity fragment) {
        if (SessionManager.getInstance().isLoggedIn())
            ((SupportActivity) fragment).start(FragmentMyWallet.refreshPlans());
    }

    /**
     * Passes a null User, so the profile screen has only the uuid.
     */
    public void showUserProfileById(FragmentActivity fragment, String uuid) {
        showUserProfile(fragment, uuid, (User) null);
    }

    /**
     * Reversed guard: reset is allowed only when logged out, and a logged-in user gets a dialog
     * asking to log out first.
     */
    public void openResetPassword(FragmentActivity fragment, String email) {
        if (!SessionManager.getInstance().isLoggedIn()) {
            ((SupportActivity) fragment).start(FragmentResetPassword.newInstance(email));
        } else {
            new DialogInfo(fragment, fragment.getString(R.string.please_logout_first), null).show();
        }
    }
}
