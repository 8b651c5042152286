/*
 * Opens the card payment fragment for the first coin plan from a host fragment with
 * startForResult. Each test then feeds page-start events to its WebViewClient through
 * Robolectric's ShadowWebView and checks that the opener gets RESULT_CANCELED back. The @Before
 * method builds the host activity, the opener and the payment fragment in that order, draining the
 * main looper after each fragment step. Each test first waits until the web view has loaded a URL,
 * so the events it feeds come after the page's first load.
 */
package com.obdafen.renrabex.ui.payment.card;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.StoreAction;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.renrabex.baseutility.AppResources;
import com.renrabex.baseutility.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The card payment's web view: a page that went to an invalid address before the payzone redirect,
 * or a redirect address that says invalid, closes the screen without success.
 */
@RunWith(RobolectricTestRunner.class)
public class PayzoneWebViewTest {

    /**
     * A BaseActivity subclass declared here so Robolectric can build it and it can load the
     * fragments.
     */
    public static class Host extends BaseActivity {
    }

    /** The screen that opened the payment, as the payment options do. */
    public static class Opener extends BaseFragment {
        /**
         * Stays null until onFragmentResult runs. Being an Integer, it tells a missing result
         * apart from any real code.
         */
        Integer resultCode;

        @Override
        public int getLayoutId() {
            return AppResources.Layout.activity;
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            this.resultCode = resultCode;
        }
    }

    private Host host;
    private Opener opener;
    private FragmentPayzoneWebView payzone;
    private ShadowWebView page;

    /**
     * Runs the tasks queued on the main looper, so fragment transactions started just before are
     * done when the next step runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openThePaymentPage() {
        TestBackend.signUp("karim");
        List<Coin> coins = ok(ApiManager.getInstance().getPaymentService().getPlans(PurchaseType.COIN));
        Payment payment = new Payment();
        payment.setPlan(coins.get(0));
        payment.setEnumPaymentReason(StoreAction.get_coins);
        host = Robolectric.buildActivity(Host.class).setup().get();
        opener = new Opener();
        // The opener must be attached and idle before it can start the payment fragment for a
        // result.
        host.loadRootFragment(R.id.contentPanel, opener);
        idle();
        payzone = FragmentPayzoneWebView.newInstance(payment);
        // Started for a result from the opener, so the payment screen's result comes back through
        // the opener's onFragmentResult.
        opener.startForResult(payzone, 1001);
        idle();
        page = shadowOf(payzone.webView);
    }

    @Test
    public void aPageThatWentToAnInvalidAddressClosesWithoutSuccess() {
        await(() -> page.getLastLoadedUrl());
        // An invalid address comes first and the payzone redirect after it; the fragment is
        // expected to close on the redirect, leave the opener on top and report RESULT_CANCELED.
        page.getWebViewClient().onPageStarted(payzone.webView, "http://localhost/payzone/invalid-card", null);
        page.getWebViewClient().onPageStarted(payzone.webView, "http://localhost/payzone-redirect?id=1", null);
        idle();
        assertSame(opener, host.getTopFragment());
        assertEquals(Integer.valueOf(Activity.RESULT_CANCELED), opener.resultCode);
    }

    @Test
    public void aRedirectThatSaysInvalidClosesWithoutSuccess() {
        await(() -> page.getLastLoadedUrl());
        // This time the redirect alone, with status=invalid in its query, is expected to close the
        // screen with RESULT_CANCELED.
        page.getWebViewClient().onPageStarted(payzone.webView, "http://localhost/payzone-redirect?status=invalid", null);
        idle();
        assertEquals(Integer.valueOf(Activity.RESULT_CANCELED), opener.resultCode);
    }
}
