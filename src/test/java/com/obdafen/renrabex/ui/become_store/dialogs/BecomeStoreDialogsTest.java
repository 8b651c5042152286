/*
 * Shows the store dialogs on their real layouts inside a Robolectric activity and taps their
 * buttons. What the dialogs display and which listener methods fire go into one list, which each
 * test compares with a single expected string. The plan confirmation decides by the coin balance,
 * the trial success dialog by a flag and the logo options by whether a logo exists. The colour
 * chooser hands its theme on only when done.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.ItemColor;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.models.StorePlan;
import com.obdafen.renrabex.rest.api.ApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The dialogs of becoming a store and of setting it up, on their real layouts. */
@RunWith(RobolectricTestRunner.class)
public class BecomeStoreDialogsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> told = new ArrayList<>();

    /**
     * Shows the dialog through the framework fragment manager, then idles the main looper so the
     * dialog is created before getDialog returns it.
     */
    private Dialog show(DialogFragment dialog) {
        dialog.show(activity.getFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    /**
     * Idling after the click lets anything the click posted run before the next check.
     */
    private void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String visible(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    /** Shows the plan confirmation for a balance, taps its main button and says what the title read. */
    private String payWith(int balance, StorePlan plan) {
        DialogConfirmPaymentToBeShop dialog = DialogConfirmPaymentToBeShop.newInstance(balance, plan);
        // Each listener method records its own word, so the expected string shows which button led
        // where.
        dialog.setListener(new DialogConfirmPaymentToBeShop.OnPaymentActionListener() {
            public void onPay() {
                told.add("pay");
            }

            public void onCoinsMissing() {
                told.add("payment options");
            }

            public void onBuyPlan() {
                told.add("wallet");
            }
        });
        Dialog shown = show(dialog);
        // The extra button's visibility and the title are both taken before btn1 is tapped, so
        // they describe the dialog as first shown.
        told.add("buy " + visible(shown, R.id.btn2));
        String title = ((TextView) shown.findViewById(R.id.title)).getText().toString();
        tap(shown, R.id.btn1);
        return title;
    }

    @Test
    public void tooFewCoinsLeadToPaymentAndEnoughCoinsPay() {
        TestBackend.signUp("hamza");
        List<StorePlan> plans = ok(ApiManager.getInstance().getPaymentService().getPlans(PurchaseType.STORE_PLAN));
        StorePlan plan = plans.get(0);

        // One coin short: the title says not enough, btn2 is shown and btn1 leads to
        // onCoinsMissing. A balance equal to the plan's price counts as enough: the title
        // confirms, btn2 is hidden and btn1 pays.
        assertEquals(activity.getString(R.string.not_ennough), payWith(plan.getCoins() - 1, plan));
        assertEquals(activity.getString(R.string.confirm_plan), payWith(plan.getCoins(), plan));

        assertEquals("[buy shown, payment options, buy hidden, pay]", told.toString());
    }

    @Test
    public void trialSuccessContinuesOnlyWhenAskedTo() {
        DialogShopTrialSuccess.TrialSuccessListener listener = new DialogShopTrialSuccess.TrialSuccessListener() {
            public void onViewShop() {
                told.add("shop");
            }

            public void onContinue() {
                told.add("next step");
            }
        };
        // With true, the description text is shown and the continue button fires onContinue. With
        // false, the continue button is hidden and the view button fires onViewShop.
        DialogShopTrialSuccess afterName = DialogShopTrialSuccess.newInstance(true, "en ligne");
        afterName.setListener(listener);
        Dialog first = show(afterName);
        assertEquals("en ligne", ((TextView) first.findViewById(R.id.description)).getText().toString());
        tap(first, R.id.btn_continue);

        DialogShopTrialSuccess atEnd = DialogShopTrialSuccess.newInstance(false, "prête");
        atEnd.setListener(listener);
        Dialog last = show(atEnd);
        told.add("continue " + visible(last, R.id.btn_continue));
        tap(last, R.id.btn_view);

        assertEquals("[next step, continue hidden, shop]", told.toString());
    }

    @Test
    public void logoOptionsOfferDeleteOnlyForALogo() {
        // The delete button appears only when the dialog is told a logo exists.
        told.add(visible(show(DialogOptionsShopLogo.newInstance(false)), R.id.delete_button));
        told.add(visible(show(DialogOptionsShopLogo.newInstance(true)), R.id.delete_button));

        assertEquals("[hidden, shown]", told.toString());
    }

    @Test
    public void colourIsHandedOnOnlyWhenDone() {
        DialogShopChooseBgColor.OnThemeChosenListener listener = theme -> told.add(theme.toString());
        DialogShopChooseBgColor cancelled = DialogShopChooseBgColor.newInstance(ItemColor.BLUE);
        cancelled.setListener(listener);
        Dialog first = show(cancelled);
        // Choosing theme3 and then cancelling must not reach the listener, so no colour is
        // recorded for the first dialog.
        tap(first, R.id.theme3);
        tap(first, R.id.cancel_button);

        DialogShopChooseBgColor chosen = DialogShopChooseBgColor.newInstance(ItemColor.BLUE);
        chosen.setListener(listener);
        Dialog second = show(chosen);
        // Opened with BLUE, check2 is shown. Tapping theme3 moves the mark to check3, and done
        // hands RED to the listener.
        told.add("blue " + visible(second, R.id.check2));
        tap(second, R.id.theme3);
        told.add("blue " + visible(second, R.id.check2) + ", red " + visible(second, R.id.check3));
        tap(second, R.id.done);

        assertEquals("[blue shown, blue hidden, red shown, RED]", told.toString());
    }
}
