package com.obdafen.renrabex.ui.profile.details;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.ProfileInfoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The profile and store details screen against the backend stand-in: each store field edited
 * reaches the store, and an avatar is uploaded, then removed with a null avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailsPresenterTest {

    /** The users the screen was shown after each saved change. */
    private final List<User> shown = new ArrayList<>();

    private final ProfileDetailsPresenter.ProfileDetailsView screen = new ProfileDetailsPresenter.ProfileDetailsView() {
        @Override
        public void showUser(User user) {
            shown.add(user);
        }

        @Override
        public void showMenu() {
        }

        @Override
        public void notifyItemChanged() {
        }

        @Override
        public void initLoadingView(int index) {
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    };

    private User saved(Runnable change) {
        int before = shown.size();
        change.run();
        return await(() -> shown.size() > before ? shown.get(before) : null);
    }

    private static User me() {
        return TestBackend.ok(ApiManager.getInstance().getUserService().getMyProfile());
    }

    @Test
    public void everyStoreFieldEditedReachesTheStore() {
        TestBackend.signUp("leila");
        Store store = new Store();
        store.setName("Atelier");
        SessionManager.getInstance().setUser(TestBackend.ok(ApiManager.getInstance().getStoreService().startTrial(store)));
        ProfileDetailsPresenter presenter = new ProfileDetailsPresenter(screen);
        presenter.buildMenu();
        List<String> keys = new ArrayList<>();
        for (Item item : presenter.getItems()) {
            if (item instanceof ProfileInfoItem) keys.add(((ProfileInfoItem) item).getHint());
        }
        assertTrue(keys.containsAll(java.util.Arrays.asList("store_name", "about_us", "terms_conditions", "address")));

        saved(() -> presenter.updateName("Atelier Leila"));
        saved(() -> presenter.updateAbout("Handmade lamps"));
        saved(() -> presenter.updateTerms("No returns after 7 days"));
        User user = saved(() -> presenter.updateLocation(TestBackend.location()));

        assertEquals("Atelier Leila", user.getStore().getName());
        Store server = me().getStore();
        assertEquals("Atelier Leila", server.getName());
        assertEquals("Handmade lamps", server.getAboutStore());
        assertEquals("No returns after 7 days", server.getTerms_conditions());
        assertEquals("Casablanca", server.getLocation().getCity());
        assertEquals("Atelier Leila", SessionManager.getInstance().getUser().getStore().getName());
    }

    @Test
    public void anAvatarIsUploadedThenRemovedWithANullAvatar() throws IOException {
        TestBackend.signUp("yassine");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ProfileDetailsPresenter presenter = new ProfileDetailsPresenter(screen);
        presenter.buildMenu();

        User withAvatar = saved(() -> presenter.updateAvatar(photo.getPath()));
        assertNotNull(withAvatar.getAvatar());
        assertEquals(withAvatar.getAvatar(), me().getAvatar());

        User without = saved(presenter::removeImages);
        assertNull(without.getAvatar());
        assertNull(me().getAvatar());
        assertNull(SessionManager.getInstance().getUser().getAvatar());
    }
}
