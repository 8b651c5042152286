package com.obdafen.renrabex.ui.become_store.plans;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.StoreAction;
import com.obdafen.renrabex.model.UserRole;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StorePlanPresenterTest {
    private int refreshed;
    private int finished;
    private User bought;

    private class View implements StorePlanPresenter.StorePlanView, ApiManager.Host {
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        public void refreshPlans() {
            refreshed++;
        }

        public void onPlanPurchased(Transaction transaction, User user) {
            bought = user;
        }

        public void onRequestStarted(RequestFlags flags) {
        }

        public void onRequestFinished(RequestFlags flags) {
            finished++;
        }
    }

    @Test
    public void tooFewCoinsGoToPaymentAndCreditedCoinsMakeAStore() {
        AuthResponse auth = TestBackend.signUp("youssef");
        StorePlanPresenter presenter = new StorePlanPresenter(new View());
        presenter.showLoading();
        presenter.loadPlans();
        await(() -> refreshed == 2 ? true : null);
        presenter.selectPlan(1);
        int coins = presenter.getSelectedPlan().getCoins();
        assertEquals(12, presenter.getSelectedPlan().getPeriod().getMonths());
        assertEquals(StoreAction.become_shop, presenter.buildPayment().getEnumPaymentReason());

        presenter.startPlanTransaction();
        await(() -> finished == 2 ? true : null);
        assertNull(bought);

        TestBackend.backend().creditCoins(auth.getUserProfile().getId(), coins);
        presenter.startPlanTransaction();
        await(() -> bought);
        assertEquals(UserRole.ROLE_SHOP, bought.getRole());
        assertEquals(0, bought.getAmount());
    }
}
