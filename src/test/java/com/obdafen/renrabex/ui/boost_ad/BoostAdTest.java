/*
 * Checks two boost dialogs. The info dialog must show its day count and its animation. The payment
 * confirmation's button btn1 must lead either to buying coins or to paying from the wallet,
 * depending on the balance it is given. The second test signs up, posts a product and lets a
 * presenter load that product's boost plans before it builds the dialogs.
 */
package com.obdafen.renrabex.ui.boost_ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.boost_ad.adapter.item.BoostAdItem;
import com.obdafen.renrabex.ui.boost_ad.dialogs.DialogBoostInfo;
import com.obdafen.renrabex.ui.boost_ad.dialogs.DialogConfirmPaymentBoostAd;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The boost's info dialog, and the confirmation that sends an owner with too few coins to buy some.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostAdTest {

    /**
     * The presenter only needs a context from its view here, so the view returns the application
     * and ignores every callback; the test reads the items from the presenter itself.
     */
    private final BoostAdPresenter presenter = new BoostAdPresenter(new BoostAdPresenter.BoostAdView() {
        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void onPaymentReady(Payment payment, Product product) {
        }

        @Override
        public void showItems(List<Item> items) {
        }

        @Override
        public void refreshPlans() {
        }
    });

    /** The boost options of the product: its one-day boost, once the plans have come. */
    private Vas openBoostOptions(String bid) {
        // The bid must be set before loadProduct, because it names the product whose plans are
        // loaded.
        presenter.setBid(bid);
        presenter.loadProduct();
        // Waits until getDefaultPlan gives a value, so the items are filled before the first one
        // is read.
        await(() -> presenter.getDefaultPlan());
        // The first item is cast to a BoostAdItem, and its short offer is the boost whose coin
        // price the test uses.
        return ((BoostAdItem) presenter.getItems().get(0)).getShortVas();
    }

    @Test
    public void infoDialogShowsWhatABoostGivesWithItsAnimation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogBoostInfo.newInstance("Boost", "En tête de liste", 7, R.raw.boost_ad_anim).show(activity.getFragmentManager(), "info");
        // Runs the pending fragment transaction, so the dialog exists when getLatestDialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("7", ((TextView) dialog.findViewById(R.id.countDays)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.iconImage)).getDrawable());
    }

    @Test
    public void boostWithTooFewCoinsGoesToBuyingThem() {
        TestBackend.signUp("ghita");
        // The nanoTime suffix gives the product a different title on each run.
        Vas boost = openBoostOptions(TestBackend.postProduct("Frigo " + System.nanoTime()).getBid());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        // One balance one coin short of the price and one equal to it. With a price of 50, the
        // dialog gets 49 and then 50, and the same tap must go first to buying coins and then to
        // the wallet, so a balance equal to the price counts as enough.
        for (int balance : new int[] {boost.getCoins() - 1, boost.getCoins()}) {
            DialogConfirmPaymentBoostAd dialog = DialogConfirmPaymentBoostAd.newInstance(balance, boost);
            dialog.setPaymentListener(new DialogConfirmPaymentBoostAd.PaymentListener() {
                @Override
                public void onBuyPlan() {
                    chosen.add("plan");
                }

                @Override
                public void onBuyCoins() {
                    chosen.add("coins");
                }

                @Override
                public void onPayWithWallet() {
                    chosen.add("wallet");
                }
            });
            dialog.show(activity.getFragmentManager(), "confirm");
            // The window attaches, so the button's debounce lets the next tap through again.
            shadowOf(Looper.getMainLooper()).idle();
            // Both rounds tap the same button; only the balance changes where it leads.
            dialog.getDialog().findViewById(R.id.btn1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[coins, wallet]", chosen.toString());
    }
}
