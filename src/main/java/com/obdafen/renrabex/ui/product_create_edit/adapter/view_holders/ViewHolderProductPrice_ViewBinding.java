/*
 * Wires ViewHolderProductPrice to its layout. The constructor looks up each view by id, checks its
 * type and stores it in the holder's package-private fields. It also attaches debounced click
 * listeners that call percentClick and priceClick. The two clickable views are kept here so unbind
 * can detach their listeners. unbind nulls the holder's view fields, drops those listeners, and
 * may run only once.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.CustomColorSwitchCompat;

import ma.renrabex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ViewHolderProductPrice_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null target means the bindings were already
   * cleared.
   */
  private ViewHolderProductPrice target;

  private View percentButtonView;
  private View priceButtonView;

  public ViewHolderProductPrice_ViewBinding(final ViewHolderProductPrice target, View source) {
    this.target = target;

    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.switchDiscount = Utils.findRequiredViewAsType(source, R.id.switchDiscount, "field 'switchDiscount'", CustomColorSwitchCompat.class);
    target.discountLayout = Utils.findRequiredView(source, R.id.discountLayout, "field 'discountLayout'");
    // The button is looked up once as a plain View, so the same reference serves both the typed
    // field and the click listener.
    View view = Utils.findRequiredView(source, R.id.percentButton, "field 'percentButton' and method 'percentClick'");
    target.percentButton = Utils.castView(view, R.id.percentButton, "field 'percentButton'", RelativeLayout.class);
    percentButtonView = view;
    // Clicks go through DebouncingOnClickListener, which filters rapid repeats before calling the
    // holder's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.percentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.priceButton, "field 'priceButton' and method 'priceClick'");
    target.priceButton = Utils.castView(view, R.id.priceButton, "field 'priceButton'", RelativeLayout.class);
    priceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.priceClick();
      }
    });
    target.textPercent = Utils.findRequiredViewAsType(source, R.id.textPercent, "field 'textPercent'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textDiscuntType = Utils.findRequiredViewAsType(source, R.id.textDiscuntType, "field 'textDiscuntType'", TextView.class);
    target.quantityDiscountEdit = Utils.findRequiredViewAsType(source, R.id.quantityDiscountEdit, "field 'quantityDiscountEdit'", EditText.class);
    // The holder's priceEditText field is bound to the view with id priceTextview.
    target.priceEditText = Utils.findRequiredViewAsType(source, R.id.priceTextview, "field 'priceEditText'", EditText.class);
    target.priceCurrency = Utils.findRequiredViewAsType(source, R.id.priceCurrency, "field 'priceCurrency'", TextView.class);
    target.oldPriceTextView = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPriceTextView'", TextView.class);
    target.discountErrorTextView = Utils.findRequiredViewAsType(source, R.id.discountError, "field 'discountErrorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderProductPrice target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableLayout = null;
    target.switchDiscount = null;
    target.discountLayout = null;
    target.percentButton = null;
    target.priceButton = null;
    target.textPercent = null;
    target.textPrice = null;
    target.textDiscuntType = null;
    target.quantityDiscountEdit = null;
    target.priceEditText = null;
    target.priceCurrency = null;
    target.oldPriceTextView = null;
    target.discountErrorTextView = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the holder.
    percentButtonView.setOnClickListener(null);
    percentButtonView = null;
    priceButtonView.setOnClickListener(null);
    priceButtonView = null;
  }
}
