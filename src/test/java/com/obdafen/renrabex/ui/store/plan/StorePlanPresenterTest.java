package com.obdafen.renrabex.ui.store.plan;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.store.plan.adapter.items.AutoRenewPlanItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.PlanButtonItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The store plan screen: with auto-renew off it offers to turn it on; turning it on reaches the
 * store and the rows then end with how to turn it off, which turns it off again.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePlanPresenterTest {

    private final List<Boolean> shown = new ArrayList<>();

    private final StorePlanPresenter presenter = new StorePlanPresenter(new StorePlanPresenter.StorePlanView() {
        @Override
        public void showItems(List<Item> items, boolean storeAutoRenew) {
            shown.add(storeAutoRenew);
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    });

    private String action(int position) {
        return ((PlanButtonItem) presenter.getItems().get(position)).getAction();
    }

    private boolean serverAutoRenew() {
        User me = TestBackend.ok(ApiManager.getInstance().getUserService().getMyProfile());
        return me.getStoreInfo().isStoreAutoRenew();
    }

    @Test
    public void autoRenewIsTurnedOnThenOffOnTheStore() {
        TestBackend.signUp("hind");
        Store store = new Store();
        store.setName("Hind Shop");
        SessionManager.getInstance().setUser(TestBackend.ok(ApiManager.getInstance().getStoreService().startTrial(store)));

        presenter.buildItems();
        assertFalse(shown.get(0));
        assertEquals("auto_renew", action(3));

        presenter.toggleAutoRenew();
        assertTrue(await(() -> shown.size() > 1 ? shown.get(1) : null));
        assertTrue(serverAutoRenew());
        assertTrue(presenter.getItems().get(presenter.getItems().size() - 1) instanceof AutoRenewPlanItem);

        presenter.toggleAutoRenew();
        assertFalse(await(() -> shown.size() > 2 ? shown.get(2) : null));
        assertFalse(serverAutoRenew());
    }
}
