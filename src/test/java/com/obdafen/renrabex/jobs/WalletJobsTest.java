/*
 * Drives the app's wallet screens end to end under Robolectric against the test backend, checking
 * both what the screens show and what the backend recorded. Helpers sign up a user, launch the app
 * through AppDriver, walk to the wallet and tap rows of RecyclerView lists. Tests then query the
 * same backend through the PaymentService and compare its transactions with the screens. Backend
 * state is changed directly only through TestBackend and TestPayments calls, such as crediting
 * coins or settling a transaction, so payments started from the UI stay pending. Tests that reach
 * the SMS flow first register an activity for "smsto:" intents so the app can resolve one.
 */
package com.obdafen.renrabex.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.PaymentMethod;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.TransactionStatus;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.TransactionResponse;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.payment_service.PaymentService;
import com.obdafen.renrabex.ui.payment.FragmentPaymentOptions;
import com.obdafen.renrabex.ui.payment.cash.FragmentCashPayment;
import com.obdafen.renrabex.ui.payment.free_coins.FragmentGetFreeCoins;
import com.obdafen.renrabex.ui.payment.sms.FragmentSmsPayment;
import com.obdafen.renrabex.ui.payment.voucher.FragmentRedeemVoucherCode;
import com.obdafen.renrabex.ui.transactions.FragmentTransactionDetail;
import com.obdafen.renrabex.ui.transactions.FragmentTransactions;
import com.obdafen.renrabex.ui.wallet.FragmentMyWallet;
import com.obdafen.renrabex.ui.boost_ad.dialogs.DialogBoostAdSuccess;
import com.obdafen.renrabex.ui.wallet.dialogs.DialogByCoinsSuccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import backend.TestPayments;
import host.AppDriver;
import host.DynamicLinkShortener;
import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet's jobs from the app's start, against the backend stand-in: payments stay pending, as
 * the stand-in takes no money; only the tests settle them or credit coins.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Created with each test instance; the queries made through it after a signUp are compared
     * with what that user's screens show.
     */
    private final PaymentService payments = ApiManager.getInstance().getPaymentService();

    /** The signed-in user starts the app and opens the wallet from the profile tab. */
    private static AppDriver openWallet() {
        AppDriver app = AppDriver.launch();
        // Tab index 4 counts from zero, so this is the fifth tab.
        app.tap(app.tab(4));
        return app.tap("Mon solde BabaCash");
    }

    private static AppDriver wallet() {
        // A fresh account for each test built on this helper; the voucher test relies on that when
        // it expects an amount of 0 afterwards.
        TestBackend.signUp("wallet");
        return openWallet();
    }

    /** The payment options of the wallet's 100 DH coin plan. */
    private AppDriver coinOptions() {
        // Tapping the plan's price label leads to the payment options screen.
        return wallet().tap("100 DH");
    }

    /** Taps the row of a screen's list at that place (the last when -1) or the one that shows text. */
    private static AppDriver row(AppDriver app, Class<? extends Fragment> screen, int place, String text) {
        // Every list screen here uses the same recyclerView id; the fragment must already be
        // showing, or getView() has nothing to search.
        RecyclerView list = app.fragment(screen).getView().findViewById(R.id.recyclerView);
        // RecyclerView only creates child views near visible positions, so the target is scrolled
        // into view first; -1 maps to itemCount - 1, for example 5 items give position 4.
        list.scrollToPosition(place < 0 ? list.getAdapter().getItemCount() - 1 : place);
        // Lets layout run so the scrolled-to row exists as a child before the search.
        app.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // With no text, the row is matched by its adapter position, so place -1 with null text
            // never matches; with text, the first visible child containing it wins and place only
            // decides where to scroll.
            if (text == null ? list.getChildAdapterPosition(row) == place : AppDriver.withText(row, text) != null) {
                // Taps the clickable view inside the row rather than the row itself.
                return app.tap(clickable(row));
            }
        }
        // Reached when no visible child matched, so a wrong position or text fails the test here.
        throw new AssertionError("no row " + place + " " + text);
    }

    /** A row's tap target: the clickable view laid over its texts. */
    private static View clickable(View view) {
        // Depth first, children before their parent, so the first clickable descendant in child
        // order is returned and the view itself only when none of its descendants is clickable.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Returns null when nothing in the subtree is clickable.
        return view.isClickable() ? view : null;
    }

    /** The device's messaging app, which takes "smsto:" intents. */
    private static void smsApp() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName messages = new ComponentName("com.android.messaging", "com.android.messaging.Compose");
        // IfNotPresent means a second call does not register the component again.
        packages.addActivityIfNotPresent(messages);
        // Matches the intent the app starts: ACTION_SENDTO with the default category and an
        // "smsto" data scheme, so resolution finds this component.
        IntentFilter smsto = new IntentFilter(Intent.ACTION_SENDTO);
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        smsto.addDataScheme("smsto");
        packages.addIntentFilterForActivity(messages, smsto);
    }

    private static Vas oneDayBoost(List<Vas> plans) {
        for (Vas vas : plans) {
            // Matched by key, not by position in the plan list.
            if (vas.getKey().equals(AppConstants.BOOST_AD_1)) {
                return vas;
            }
        }
        // A missing plan fails the test here instead of handing null to the caller.
        throw new AssertionError("no one-day boost");
    }

    @Test
    public void walletShowsTheBalanceAndTheStandInsCoinPlans() {
        String id = TestBackend.signUp("rich").getUserProfile().getId();
        // The coins are credited in the backend before launch, so the wallet loads with a balance
        // of 30.
        TestPayments.creditCoins(TestBackend.backend(), id, 30);
        AppDriver app = openWallet();
        assertNotNull(app.fragment(FragmentMyWallet.class));
        List<String> texts = app.texts();
        // The balance is the text just before the label; if the label were absent, indexOf gives
        // -1 and get(-2) throws.
        assertEquals("30", texts.get(texts.indexOf("Mon solde BabaCash") - 1));
        // Each plan from the backend must show its price with " DH" and its total coins; a plan
        // priced 100 shows "100 DH".
        List<Coin> plans = ok(payments.getPlans(PurchaseType.COIN));
        for (Coin plan : plans) {
            assertTrue(app.shows(plan.getPrice() + " DH"));
            assertTrue(texts.contains(String.valueOf(plan.getTotalCoins())));
        }
        // The second plan, with its bonus, is marked popular.
        assertTrue(app.shows("Populaire"));
    }

    @Test
    public void aCoinPlanOffersCardWafacashAndCashPlus() {
        AppDriver app = coinOptions();
        FragmentPaymentOptions options = app.fragment(FragmentPaymentOptions.class);
        assertTrue(app.shows("Recharger mon compte"));
        assertTrue(app.shows("Paiement par carte"));
        // Wafacash and Cash Plus are shown by their logos.
        assertEquals(3, ((RecyclerView) options.getView().findViewById(R.id.recyclerView)).getChildCount());
        // Coin plans offer no SMS option; the boost test below reaches it.
        assertTrue(!app.shows("Paiement par SMS"));
    }

    @Test
    public void cardPaymentOpensTheStandInsCheckoutAndClosesOnTheRedirectWhileThePaymentStaysPending() {
        // Position 0 together with the text selects the card row.
        AppDriver app = row(coinOptions(), FragmentPaymentOptions.class, 0, "Paiement par carte");
        WebView web = app.activity().findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        String url = page.getLastLoadedUrl();
        assertTrue(url, url.contains("/payzone/checkout/"));
        // The checkout URL ends in the transaction id, taken after the last slash:
        // ".../checkout/abc" gives "abc".
        Transaction payment = ok(payments.getTransactionDetail(url.substring(url.lastIndexOf('/') + 1)));
        assertEquals(PaymentMethod.PAYZONE, payment.getType());
        assertEquals(TransactionStatus.PENDING, payment.getStatus());

        // The card gateway ends its pages on the redirect address (the stand-in's page charges no card).
        page.getWebViewClient().onPageStarted(web, url.replaceAll("/api/.*", "/payzone-redirect"), null);
        // Runs the work posted by the redirect callback before the screen is checked.
        app.settle();
        assertNotNull(app.fragment(FragmentPaymentOptions.class));
        // The shown dialog's class is nested in DialogByCoinsSuccess, so its enclosing class is
        // compared.
        assertEquals(DialogByCoinsSuccess.class, ShadowDialog.getLatestDialog().getClass().getEnclosingClass());
        // Closing on the redirect changes nothing in the backend; only a settle call would.
        assertEquals(TransactionStatus.PENDING, ((Transaction) ok(payments.getTransactionDetail(payment.getId()))).getStatus());
    }

    @Test
    public void cashCodesShowTheirPendingCodeAndItsCountdown() {
        // Null text matches the row by adapter position 1, the first cash-code method.
        AppDriver app = row(coinOptions(), FragmentPaymentOptions.class, 1, null);
        assertNotNull(app.fragment(FragmentCashPayment.class));
        assertTrue(app.shows("Votre code Wafacash est prêt"));
        TransactionResponse mine = ok(payments.getTransactions(0, 20));
        // The first entry of page 0 (size 20) is taken as the code just generated.
        Transaction wafacash = mine.getContent().get(0);
        assertEquals(PaymentMethod.WAFACASH, wafacash.getType());
        assertTrue(app.shows(wafacash.getOrder().getCode()));

        // Leads from the code screen to that transaction's detail.
        app.tap(R.id.findNearestButton);
        assertNotNull(app.fragment(FragmentTransactionDetail.class));
        assertTrue(app.shows("En attente"));
        assertTrue(app.shows(wafacash.getOrder().getCode()));
        // the code lasts two days; the clock shows the hours within the day
        assertTrue(app.texts().toString(), app.shows("23:59:5"));

        // Two back presses return to the payment options, with a settle in between so the first
        // pop finishes.
        app.activity().onBackPressed();
        app.settle().activity().onBackPressed();
        // Position 2 is the second cash-code method.
        row(app.settle(), FragmentPaymentOptions.class, 2, null);
        assertTrue(app.shows("Votre code Cash Plus est prêt"));
        Transaction cashPlus = ((TransactionResponse) ok(payments.getTransactions(0, 20))).getContent().get(0);
        assertEquals(PaymentMethod.CASHPLUS, cashPlus.getType());
        assertEquals(TransactionStatus.PENDING, cashPlus.getStatus());
        assertTrue(app.shows(cashPlus.getOrder().getCode()));
    }

    @Test
    public void smsPaymentOfABoostHandsTheCodeToTheMessagingApp() {
        TestBackend.signUp("sms");
        // nanoTime keeps the title unique, so the card found is the one this test posted.
        String title = "Lampe de chevet " + System.nanoTime();
        TestBackend.postProduct(title);
        smsApp();
        AppDriver app = AppDriver.launch();
        View card = AppDriver.withText(app.activity().getWindow().getDecorView(), title);
        // Climbs from the title text to the ancestor that holds the hover view; without one,
        // getParent eventually yields null and the loop throws.
        while (card.findViewById(R.id.hover) == null) {
            card = (View) card.getParent();
        }
        app.tap(card.findViewById(R.id.hover)).tap("Booster votre annonce").tap("Booster pour 10 DH");
        // -1 with text scrolls to the last row and taps the one showing the SMS option.
        row(app, FragmentPaymentOptions.class, -1, "Paiement par SMS");

        assertNotNull(app.fragment(FragmentSmsPayment.class));
        Transaction sms = ((TransactionResponse) ok(payments.getTransactions(0, 20))).getContent().get(0);
        assertEquals(PaymentMethod.SMS, sms.getType());
        // The recipient number comes from the boost plan attached to the transaction, not from the
        // order.
        String number = ((Vas) sms.getVasPlan()).getSmsCode();
        assertTrue(app.shows(number));
        assertTrue(app.shows(sms.getOrder().getShortCode()));

        app.tap(R.id.sendNow);
        // The messaging app is started for a result, which is delivered back at the next step.
        Intent text = shadowOf(app.activity()).getNextStartedActivityForResult().intent;
        assertEquals("smsto:" + number, text.getDataString());
        assertEquals(sms.getOrder().getShortCode(), text.getStringExtra("sms_body"));
        // Back from the messaging app, the boost waits for the SMS.
        shadowOf(app.activity()).receiveResult(text, Activity.RESULT_OK, null);
        app.settle();
        // Compared through the enclosing class, as with the coin dialog.
        assertEquals(DialogBoostAdSuccess.class, ShadowDialog.getLatestDialog().getClass().getEnclosingClass());
        assertEquals(TransactionStatus.PENDING, ((Transaction) ok(payments.getTransactionDetail(sms.getId()))).getStatus());
    }

    @Test
    public void aVoucherTheStandInRefusesGivesNoCoins() {
        AppDriver app = row(wallet(), FragmentMyWallet.class, -1, "Utiliser un bon");
        FragmentRedeemVoucherCode voucher = app.fragment(FragmentRedeemVoucherCode.class);
        ((EditText) voucher.getView().findViewById(R.id.voucherEdit)).setText("FREE-COINS");
        // Row 0 of the voucher screen's list, matched by position, is its submit target.
        row(app, FragmentRedeemVoucherCode.class, 0, null);

        // The refused code leaves the user on the voucher screen.
        assertNotNull(app.fragment(FragmentRedeemVoucherCode.class));
        assertEquals(0, ((User) ok(ApiManager.getInstance().getUserService().getMyProfile())).getAmount());
    }

    @Test
    public void historyListsPendingAndSettledPayments() {
        TestBackend.signUp("history");
        // The first coin plan is used for both codes.
        String plan = ((List<Coin>) ok(payments.getPlans(PurchaseType.COIN))).get(0).getId();
        Transaction settled = ok(payments.generateCashPlusCode(plan, null, null));
        // One code is settled in the backend and the next left pending, so the history holds one
        // of each status.
        TestPayments.settleTransaction(TestBackend.backend(), settled.getId());
        ok(payments.generateWafaCashCode(plan, null, null));
        AppDriver app = row(openWallet(), FragmentMyWallet.class, -1, "Historique des transactions");

        assertNotNull(app.fragment(FragmentTransactions.class));
        assertTrue(app.shows("En attente"));
        assertTrue(app.shows("Terminée"));
    }

    @Test
    public void aPendingSmsPaymentsDetailSendsItsCode() {
        TestBackend.signUp("detail");
        Product product = TestBackend.postProduct("Tapis " + System.nanoTime());
        Vas boost = oneDayBoost(ok(payments.getPlans(PurchaseType.VAS)));
        // The SMS payment is created through the API for a posted product before the app opens, so
        // it is the newest transaction.
        ok(payments.generateSmsCode(boost.getId(), product.getBid(), product.getCreatedDate()));
        smsApp();
        AppDriver app = row(openWallet(), FragmentMyWallet.class, -1, "Historique des transactions");
        // Opens the first row showing the pending status, the SMS payment.
        row(app, FragmentTransactions.class, 0, "En attente");

        assertNotNull(app.fragment(FragmentTransactionDetail.class));
        Transaction sms = ((TransactionResponse) ok(payments.getTransactions(0, 20))).getContent().get(0);
        assertTrue(app.shows(sms.getOrder().getShortCode()));
        // Tapping the row that shows the short code starts the send.
        row(app, FragmentTransactionDetail.class, -1, sms.getOrder().getShortCode());
        Intent text = app.nextStartedActivity();
        assertEquals("smsto:" + boost.getSmsCode(), text.getDataString());
        assertEquals(sms.getOrder().getShortCode(), text.getStringExtra("sms_body"));
    }

    @Test
    public void inviteFriendsShowsTheRewardTiersAndSharesAnInvitationLink() {
        String id = TestBackend.signUp("inviter").getUserProfile().getId();
        // The row containing "gratuits" opens a dialog whose blue button leads to the free-coins
        // screen.
        AppDriver app = row(openWallet(), FragmentMyWallet.class, -1, "gratuits");
        Dialog howToGetCoins = ShadowDialog.getLatestDialog();
        app.tap(howToGetCoins.findViewById(R.id.btnBlue));

        assertNotNull(app.fragment(FragmentGetFreeCoins.class));
        assertTrue(app.shows("10 amis"));
        assertTrue(app.shows("40 amis"));
        app.tap("Inviter des amis");
        // The invitation goes through a chooser; the shared text sits in the chooser's
        // EXTRA_INTENT.
        Intent chooser = app.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = Uri.parse(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // A short link on the app's link domain, standing for a long link to the invitation.
        assertEquals(ApplicationController.dynamicLinkDomain, shared.getHost());
        // DynamicLinkShortener.longLink resolves the short link to its long form, whose "link"
        // parameter is the invitation address carrying the inviter's id as "invitedby".
        Uri target = Uri.parse(DynamicLinkShortener.longLink(shared).getQueryParameter("link"));
        assertEquals(id, target.getQueryParameter("invitedby"));
    }
}
