package com.obdafen.renrabex.ui.become_store.steps_create_store.image;

import android.content.Context;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.ui.become_store.adapter.items.PhotoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class ShopLogoPresenterTest {

    @Test
    public void chosenLogoIsUploadedAndShownUnderItsServerName() throws Exception {
        TestBackend.signUp("nadia");
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.jpg");
        Files.write(logo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        String[] shown = {null};
        ShopLogoPresenter[] presenter = {null};
        presenter[0] = new ShopLogoPresenter(new ShopLogoPresenter.ShopLogoView() {
            public Context getViewContext() {
                return RuntimeEnvironment.getApplication();
            }

            public void notifyItemsInserted() {
            }

            public void showLogo(String url) {
                presenter[0].updateLogo(url);
            }

            public void initLoadingView(int position) {
                shown[0] = ((PhotoItem) presenter[0].getItems().get(position)).getPhotoUrl();
            }
        });
        presenter[0].loadItems();

        presenter[0].uploadLogo(logo.getPath());
        String name = await(() -> shown[0]);
        assertNotEquals(logo.getPath(), name);
        assertEquals(".jpg", name.substring(name.lastIndexOf('.')));
    }
}
