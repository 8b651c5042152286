/*
 * Opens the product-report fragment inside a bare activity and drives its real rows with clicks.
 * One account posts a product and a second account reports it. Pressing send before a reason is
 * picked must open no dialog. After the reason at row 1 is picked and text is typed into row 6,
 * that row's item must hold the text, and sending must bring up a dialog.
 */
package com.obdafen.renrabex.ui.report_product;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.report_product.adapter.ReportProductAdapter;
import com.obdafen.renrabex.ui.report_product.adapter.items.EditInfoItem;
import com.renrabex.baseutility.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting a product: nothing goes before a reason is picked, and the text typed under the
 * reasons goes with it.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentReportProductTest {

    /**
     * A concrete subclass, so Robolectric can build BaseActivity as the fragment's host.
     */
    public static class Host extends BaseActivity {
    }

    /**
     * Runs queued main-thread work, such as the fragment transaction and the effects of clicks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the report screen on the product, as the product page does, and lays out its rows. */
    private static RecyclerView open(String bid) {
        // setup() takes the activity through create, start and resume before the fragment is
        // loaded.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FragmentReportProduct screen = FragmentReportProduct.newInstance(bid);
        host.loadRootFragment(R.id.contentPanel, screen);
        idle();
        RecyclerView rows = screen.getView().findViewById(R.id.recyclerView);
        // A RecyclerView makes no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition below would return null.
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    @Test
    public void nothingIsSentBeforeAReasonIsChosenAndTheTypedInfoGoesWithIt() {
        TestBackend.signUp("salma");
        // The nanoTime suffix keeps the title unique on each run.
        Product product = TestBackend.postProduct("Table basse " + System.nanoTime());
        // A second sign-up makes a different account current, so the reporter is not the seller.
        TestBackend.signUp("témoin");
        RecyclerView rows = open(product.getBid());
        rows.getRootView().findViewById(R.id.view).performClick();
        idle();
        // No reason is picked yet, so sending must not produce a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Clicking the hover view of row 1 picks that reason.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hover).performClick();
        idle();
        // Row 6 holds the free-text field under the reasons.
        EditText info = rows.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.editText);
        info.setText("Il demande un acompte");
        // What submit sends as the report's info.
        assertEquals("Il demande un acompte", ((EditInfoItem) ((ReportProductAdapter) rows.getAdapter()).getItems().get(6)).getText());
        rows.getRootView().findViewById(R.id.view).performClick();
        // With a reason picked, sending now leads to a dialog; the test waits until one exists.
        await(ShadowDialog::getLatestDialog);
    }
}
