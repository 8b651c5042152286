/*
 * Checks the validation of the shop name step through a view that records which error it is asked
 * to show. A two-letter name fails the length check, a name with other signs fails the sign check,
 * and letters with spaces and an apostrophe pass.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.name;

import android.content.Context;

import com.obdafen.renrabex.ui.login.adapter.model.EditTextItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopNamePresenterTest {

    @Test
    public void nameNeedsThreeLettersAndNoOtherSigns() {
        List<String> told = new ArrayList<>();
        ShopNamePresenter presenter = new ShopNamePresenter(new ShopNamePresenter.ShopNameView() {
            public Context getViewContext() {
                return RuntimeEnvironment.getApplication();
            }

            public void refreshItems() {
            }

            public void showLengthError() {
                told.add("length");
            }

            public void showInvalidCharsError() {
                told.add("signs");
            }
        });
        presenter.loadItems();
        EditTextItem field = (EditTextItem) presenter.getItems().get(1);

        // "Ab" fails on length alone.
        field.setText("Ab");
        assertFalse(presenter.validateName());
        // The name is long enough, but the "#" or the digit counts as a sign, so only the signs
        // error shows.
        field.setText("Shop #1");
        assertFalse(presenter.validateName());
        // Spaces and an apostrophe are accepted.
        field.setText("Atelier d'Amal");
        assertTrue(presenter.validateName());

        // Each failing name shows exactly one error, and the valid one shows none.
        assertEquals("[length, signs]", told.toString());
        assertEquals("Atelier d'Amal", presenter.getName());
    }
}
