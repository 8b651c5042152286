/*
 * Backs the shop-name step. loadItems builds a heading item and a text-field item into a list that
 * the fragment's adapter displays, then asks the view to refresh. On the button press the fragment
 * calls validateName, which reads the field's text and reports at most one error to the view.
 * getName then supplies the text for the store.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.name;

import android.text.InputType;
import android.support.v4.content.ContextCompat;
import android.view.inputmethod.EditorInfo;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextItem;
import com.obdafen.renrabex.ui.login.adapter.model.WelcomeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ma.renrabex.R;

public class ShopNamePresenter extends BasePresenter {

    private ShopNameView view;
    /**
     * Returned as is by getItems, so the fragment's adapter reads this same list.
     */
    private List<Item> items = new ArrayList<>();

    // Items
    private EditTextItem editItem;

    ShopNamePresenter(ShopNameView view) {
        super(view);
        this.view = view;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Checks the minimum length first and the allowed-name pattern second, and reports only the
     * first failure. With a minimum of 3, "ab" gets the length error and false. A long enough name
     * must match the pattern in full, because matches() tests the whole text. Before loadItems the
     * method returns false and shows no message.
     */
    boolean validateName() {
        if (editItem != null) {
            if (editItem.getText().length() < AppConstants.MIN_SHORT_TEXT_LENGTH) {
                view.showLengthError();
                return false;
            } else {
                Pattern pattern = Pattern.compile(AppConstants.ALLOWED_NAME_PATTERN);
                Matcher matcher = pattern.matcher(editItem.getText());

                if (!matcher.matches()) {
                    view.showInvalidCharsError();
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    String getName() {
        // Null before loadItems; otherwise the text exactly as typed, with no trimming.
        return (editItem != null) ? editItem.getText() : null;
    }

    /**
     * Each call appends, so a second call would show the heading and field twice. It needs the
     * view's context for colors and strings.
     */
    void loadItems() {

        WelcomeItem welcomeItem = new WelcomeItem();
        welcomeItem.setTitleColor(ContextCompat.getColor(view.getViewContext(), R.color.black));
        welcomeItem.setTitle(view.getViewContext().getString(R.string.what_your_shop_name));
        items.add(welcomeItem);

        editItem = new EditTextItem();
        editItem.setTextColor(ContextCompat.getColor(view.getViewContext(), R.color.black));
        editItem.setViewLineColor(ContextCompat.getColor(view.getViewContext(), R.color.colorGray));
        editItem.setHintTextColor(ContextCompat.getColor(view.getViewContext(), R.color.colorGray));
        editItem.setInfoText(view.getViewContext().getString(R.string.champ_obligatoire_vous_pouvez_le_changer_n_importe_quel_moment));
        editItem.setHint(view.getViewContext().getString(R.string.shop_name));
        editItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editItem.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        editItem.setAutoFocus(true);
        items.add(editItem);

        // Notifies the adapter after both items are in place.
        view.refreshItems();
    }

    /**
     * The fragment implements this. The presenter also uses getViewContext from ViewContract.
     */
    public interface ShopNameView extends ViewContract {
        void refreshItems();

        void showLengthError();

        void showInvalidCharsError();
    }
}
