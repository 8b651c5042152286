/*
 * Supplies the description step's two list items, a title and an editable text item, and checks
 * the entered text against AppConstants.MAX_LONG_TEXT_LENGTH. The fragment passes getItems to its
 * adapter and calls loadItems once. Later it uses validate and getDescription, which both read
 * descriptionItem's current text. Results go back through the ShopDescriptionView callbacks.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.description;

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

import ma.renrabex.R;

public class ShopDescriptionPresenter extends BasePresenter {
  private ShopDescriptionView view;
  private List<Item> items = new ArrayList<>();
  /**
   * Null until loadItems runs; until then validate returns false and getDescription returns null.
   */
  private EditTextItem descriptionItem;

  ShopDescriptionPresenter(ShopDescriptionView view) {
    super(view);
    this.view = view;
  }

  public List<Item> getItems() {
    return items;
  }

  boolean validate() {
    if (descriptionItem != null) {
      // The limit is inclusive: with a limit of N, a text of N characters passes and N+1 triggers
      // showLimitError. Empty text also passes this check.
      if (descriptionItem.getText().length() > AppConstants.MAX_LONG_TEXT_LENGTH) {
        view.showLimitError();
        return false;
      } else
        return true;
    }
    return false;
  }

  String getDescription() {
    return (descriptionItem != null) ? descriptionItem.getText() : null;
  }

  /**
   * Each call appends two more items; nothing clears the list first.
   */
  public void loadItems() {
    WelcomeItem item = new WelcomeItem();
    item.setTitle(view.getViewContext().getString(R.string.write_few_words));
    item.setTitleColor(ContextCompat.getColor(view.getViewContext(), R.color.black));
    items.add(item);
    descriptionItem = new EditTextItem();
    // Left empty; the hint and info text carry the prompt instead.
    descriptionItem.setTitle("");
    descriptionItem.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    descriptionItem.setHint(view.getViewContext().getString(R.string.describe_store));
    descriptionItem.setImeOptions(EditorInfo.IME_ACTION_DONE);
    descriptionItem.setAutoFocus(true);
    descriptionItem.setTextColor(ContextCompat.getColor(view.getViewContext(), R.color.black));
    descriptionItem.setViewLineColor(ContextCompat.getColor(view.getViewContext(), R.color.colorGray));
    descriptionItem.setHintTextColor(ContextCompat.getColor(view.getViewContext(), R.color.colorGray));

    descriptionItem.setInfoText(view.getViewContext().getString(R.string.examle_shop_about));
    items.add(descriptionItem);
    // Called after both items are in the list, so one refresh shows them together.
    view.onItemsLoaded();
  }


  public interface ShopDescriptionView extends ViewContract {
    void onItemsLoaded();

    void showLimitError();
  }
}
