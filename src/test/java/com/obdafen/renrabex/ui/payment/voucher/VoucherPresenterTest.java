package com.obdafen.renrabex.ui.payment.voucher;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;

/**
 * Redeeming a voucher: the stand-in refuses every code, so no coins come and no success screen
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherPresenterTest {

    /** What the screen was told, in order. */
    private final List<String> told = new ArrayList<>();

    private class Screen implements VoucherPresenter.VoucherView, ApiManager.Host {
        @Override
        public void showItems(List<Item> items) {
            told.add(items.size() + " voucher row");
        }

        @Override
        public void showPayment(Payment payment) {
            told.add("success " + payment.getPlan().getCoins());
        }

        @Override
        public void openNextScreen() {
            told.add("user changed");
        }

        @Override
        public void onRequestStarted(RequestFlags flags) {
        }

        @Override
        public void onRequestFinished(RequestFlags flags) {
            told.add("answered");
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    }

    @Test
    public void aRefusedVoucherGivesNoCoins() {
        TestBackend.signUp("yasmine");
        VoucherPresenter presenter = new VoucherPresenter(new Screen());
        presenter.loadItems();

        presenter.redeemVoucher("FREE-COINS");
        await(() -> told.contains("answered") ? true : null);

        assertEquals(Arrays.asList("1 voucher row", "answered"), told);
        assertEquals(0, SessionManager.getInstance().getUser().getAmount());
        User me = ok(ApiManager.getInstance().getUserService().getMyProfile());
        assertEquals(0, me.getAmount());
    }
}
