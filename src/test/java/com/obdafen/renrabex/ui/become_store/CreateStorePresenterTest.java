package com.obdafen.renrabex.ui.become_store;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.UserRole;
import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.call;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The store the create-store steps fill in: the name step starts the trial, the last step saves
 * the rest of the store.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateStorePresenterTest {
    private final List<String> told = new ArrayList<>();
    private final CreateStorePresenter.CreateStoreView view = new CreateStorePresenter.CreateStoreView() {
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        public void onStoreUpdated() {
            told.add("trial");
        }

        public void onStoreCreated() {
            told.add("saved");
        }
    };

    @Test
    public void aNewUserGetsTheTrialOnceAndASecondIsRefused() {
        TestBackend.signUp("karim");
        assertTrue(SessionManager.getInstance().getUser().isStoreTrialAvailable());
        CreateStorePresenter presenter = new CreateStorePresenter(view);
        presenter.getStore().setName("Atelier Karim");

        presenter.updateStore();
        await(() -> told.isEmpty() ? null : told);
        User user = SessionManager.getInstance().getUser();
        assertEquals(UserRole.ROLE_SHOP_TRIAL, user.getRole());
        assertFalse(user.isStoreTrialAvailable());

        TestBackend.Answer second = call(ApiManager.getInstance().getStoreService().startTrial(presenter.getStore()));
        assertNotNull(second.errors);
    }

    @Test
    public void setupSavesNameLogoDescriptionAndLocation() {
        TestBackend.signUp("salwa");
        SessionManager.getInstance().getUser().setLocation(TestBackend.location());
        CreateStorePresenter presenter = new CreateStorePresenter(view);
        Store store = presenter.getStore();
        store.setName("Boutique Salwa");
        presenter.updateStore();
        await(() -> told.contains("trial") ? told : null);

        store.setLogoImage("logo.jpg");
        store.setAboutStore("Vêtements faits main");
        presenter.createStore();
        await(() -> told.contains("saved") ? told : null);

        for (User user : new User[]{SessionManager.getInstance().getUser(), ok(ApiManager.getInstance().getUserService().getMyProfile())}) {
            Store saved = user.getStore();
            assertEquals("Boutique Salwa", saved.getName());
            assertEquals("logo.jpg", saved.getLogoImage());
            assertEquals("Vêtements faits main", saved.getAboutStore());
            assertEquals("Casablanca", saved.getLocation().getCity());
        }
    }
}
