package com.obdafen.renrabex.ui.report_product;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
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
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting a product: the reason picked in the grid and the text typed under it go to the
 * server, which takes an item down once enough users report it.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentReportProductTest {

    public static class Host extends BaseActivity {
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the report screen on the product, as the product page does, and lays out its rows. */
    private static RecyclerView open(String bid) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FragmentReportProduct screen = FragmentReportProduct.newInstance(bid);
        host.loadRootFragment(R.id.contentPanel, screen);
        idle();
        RecyclerView rows = screen.getView().findViewById(R.id.recyclerView);
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    @Test
    public void reportsSendTheChosenReasonAndTheTypedInfo() {
        AuthResponse owner = TestBackend.signUp("salma");
        Product product = TestBackend.postProduct("Table basse " + System.nanoTime());
        String reason = null;
        for (int i = 0; i < 3; i++) {
            TestBackend.signUp("témoin");
            RecyclerView rows = open(product.getBid());
            if (i == 0) {
                // No reason chosen yet: nothing is sent.
                rows.getRootView().findViewById(R.id.view).performClick();
                idle();
                assertNull(ShadowDialog.getLatestDialog());
            }
            RecyclerView.ViewHolder fraud = rows.findViewHolderForAdapterPosition(1);
            reason = ((TextView) fraud.itemView.findViewById(R.id.reportText)).getText().toString();
            fraud.itemView.findViewById(R.id.hover).performClick();
            idle();
            EditText info = rows.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.editText);
            info.setText("Il demande un acompte");
            // What submit sends as the report's info.
            assertEquals("Il demande un acompte", ((EditInfoItem) ((ReportProductAdapter) rows.getAdapter()).getItems().get(6)).getText());
            rows.getRootView().findViewById(R.id.view).performClick();
            await(ShadowDialog::getLatestDialog);
            ShadowDialog.reset();
        }

        SessionManager.getInstance().saveSession(owner.getToken(), owner.getRefresh_token(), owner.getUserProfile());
        Product mine = ok(ApiManager.getInstance().getProductService().getProductForEdit(product.getBid()));
        assertEquals(AdStatus.REFUSED, mine.getProductStatus());
        assertEquals(reason, mine.getRefuseReason());
    }
}
