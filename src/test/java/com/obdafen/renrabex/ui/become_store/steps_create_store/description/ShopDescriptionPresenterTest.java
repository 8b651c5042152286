/*
 * Checks the limit of the shop description step. The presenter builds its items and the test types
 * into the text field. validate must refuse text longer than MAX_LONG_TEXT_LENGTH and show the
 * limit error, and must accept text of exactly that length.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.description;

import android.content.Context;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopDescriptionPresenterTest {

    @Test
    public void descriptionOverTheLimitIsRefused() {
        List<String> told = new ArrayList<>();
        ShopDescriptionPresenter presenter = new ShopDescriptionPresenter(new ShopDescriptionPresenter.ShopDescriptionView() {
            public Context getViewContext() {
                return RuntimeEnvironment.getApplication();
            }

            public void onItemsLoaded() {
            }

            public void showLimitError() {
                told.add("limit");
            }
        });
        presenter.loadItems();
        // The text field is the second item of the presenter's list.
        EditTextItem field = (EditTextItem) presenter.getItems().get(1);
        // For a limit of N, N+1 characters fail and N characters pass, so the limit is inclusive.
        String longest = String.join("", Collections.nCopies(AppConstants.MAX_LONG_TEXT_LENGTH, "a"));

        field.setText(longest + "a");
        assertFalse(presenter.validate());
        field.setText(longest);
        assertTrue(presenter.validate());

        // The error shows once, for the refused text only, and the description read back is the
        // accepted text.
        assertEquals("[limit]", told.toString());
        assertEquals(longest, presenter.getDescription());
    }
}
