package com.obdafen.renrabex.ui.product_create_edit;

import android.content.Context;
import android.graphics.Bitmap;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.DescriptionItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.PriceItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.TitleItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ProductCreateEditTest {

    /** The edit screen as its presenter drives it: what it was told, in order. */
    static class EditScreen implements ProductCreateEditPresenter.ProductCreateEditView {
        final List<String> told = new ArrayList<>();
        boolean saved;

        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        public void showItems(List<Item> items) {
        }

        public void showLocationError() {
            told.add("location");
        }

        public void showTitleEmptyError() {
            told.add("title length");
        }

        public void showTitleFormatError() {
            told.add("title format");
        }

        public void showDescriptionError() {
            told.add("description");
        }

        public void showCategoryError() {
            told.add("category");
        }

        public void showPriceRangeError(int min, int max) {
            told.add("price " + min + "-" + max);
        }

        public void showUploadProgress(String filename, int percentage) {
        }

        public void showError(String message) {
            told.add(message);
        }

        public void setActionsVisible(boolean visible) {
        }

        public void onProductSaved() {
            saved = true;
        }

        public void refreshPlans() {
        }

        public void clearItems() {
        }

        public void initLoadingView(int index) {
        }
    }

    /** The add screen as its model drives it. */
    static class AddScreen implements ProductEditModel.ProductEditModelView {
        Product posted;
        boolean uploadFailed;

        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }

        public void showUploadError() {
            uploadFailed = true;
        }

        public void initLoadingView(int percentage) {
        }

        public void refreshPlans() {
        }

        public void showProductSaved(Product product) {
            posted = product;
        }
    }

    private final ApiManager api = ApiManager.getInstance();

    /** A seller in Casablanca, as the app keeps it once the profile has a location. */
    @Before
    public void signIn() {
        TestBackend.signUp("karim");
        User located = new User();
        located.setLocation(TestBackend.location());
        SessionManager.getInstance().setUser(ok(api.getUserService().updateProfile(located)));
    }

    private static String photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Item> T item(ProductCreateEditPresenter presenter, Class<T> type) {
        for (Item item : presenter.getItems()) {
            if (type.isInstance(item)) {
                return (T) item;
            }
        }
        return null;
    }

    /** Opens a posted product in the edit form, once its country's price range has come. */
    private static ProductCreateEditPresenter edit(EditScreen screen, Product product) {
        ProductCreateEditPresenter presenter = new ProductCreateEditPresenter(screen);
        presenter.setUser(SessionManager.getInstance().getUser());
        presenter.setProductId(product.getBid());
        presenter.loadProduct();
        await(() -> item(presenter, PriceItem.class) != null && item(presenter, PriceItem.class).getDiscountValue() > 0 ? true : null);
        // The description row writes what it shows back to its item.
        item(presenter, DescriptionItem.class).setText("");
        return presenter;
    }

    /** Posts a product as the add screen does: its photo is uploaded, then the product posted. */
    private static Product post(String title, int price) throws Exception {
        AddScreen screen = new AddScreen();
        ProductEditModel model = new ProductEditModel(screen);
        model.setImages(Collections.singletonList(photo()));
        model.pickImages();
        await(() -> model.isUploaded() ? true : null);
        assertNotNull(model.getCategoryId());
        model.createProduct(title, price);
        Product posted = await(() -> screen.posted);
        assertEquals(model.getCategoryId(), posted.getCategory().getId());
        return posted;
    }

    @Test
    public void aFailedUploadIsReported() {
        AddScreen screen = new AddScreen();
        ProductEditModel model = new ProductEditModel(screen);
        model.setImages(new ArrayList<>());
        model.pickImages();
        await(() -> screen.uploadFailed ? true : null);
        assertFalse(model.isUploaded());
    }

    @Test
    public void eachRuleStopsTheSaveWithItsOwnError() throws Exception {
        EditScreen screen = new EditScreen();
        ProductCreateEditPresenter presenter = edit(screen, post("Armoire ancienne", 1200));
        TitleItem title = item(presenter, TitleItem.class);
        Product product = presenter.getProduct();

        product.setLocation(null);
        presenter.save();
        product.setLocation(TestBackend.location());
        title.setTitle("Ar");
        presenter.save();
        title.setTitle("Armoire \uD83D\uDE00");
        presenter.save();
        title.setTitle("Armoire en chêne");
        item(presenter, DescriptionItem.class).setText("Très bon état\u0007");
        presenter.save();
        item(presenter, DescriptionItem.class).setText("Très bon état");
        product.setPrice(20000000);
        presenter.save();
        product.setPrice(1200);
        product.setDiscounts(95);
        presenter.save();
        product.setDiscounts(null);
        product.setCategory(null);
        presenter.save();

        assertEquals(7, screen.told.size());
        assertEquals(Arrays.asList("location", "title length", "title format", "description", "price 0-10000000"),
                screen.told.subList(0, 5));
        assertEquals(RuntimeEnvironment.getApplication().getString(ma.renrabex.R.string.promotion_cant_be_hight90),
                screen.told.get(5));
        assertEquals("category", screen.told.get(6));
        assertFalse(screen.saved);
    }
}
