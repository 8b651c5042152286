/*
 * Wires FragmentAddProduct's layout into its fields. Ten views are looked up by id, the sell
 * button is cast to the library Button type, and the sell and cancel buttons forward clicks to
 * sellClick() and cancelClick() through debouncing listeners. unbind() clears the fields and both
 * listeners, and it can run only once.
 */
package com.obdafen.renrabex.ui.product_create_edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentAddProduct_ViewBinding implements Unbinder {
  private FragmentAddProduct target;

  private View sellClickView;
  private View cancelClickView;

  public FragmentAddProduct_ViewBinding(final FragmentAddProduct target, View view) {
    this.target = target;

    View view1;
    // Every lookup here is a required variant, so a layout missing any of these ids fails at bind
    // time instead of leaving a null field.
    target.root = Utils.findRequiredView(view, R.id.root, "field 'root'");
    target.imageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'imageView'", ImageView.class);
    target.productNameEditText = Utils.findRequiredViewAsType(view, R.id.productName, "field 'productNameEditText'", EditText.class);
    target.priceEditText = Utils.findRequiredViewAsType(view, R.id.price, "field 'priceEditText'", EditText.class);
    view1 = Utils.findRequiredView(view, R.id.sellButton, "field 'sellButton' and method 'sellClick'");
    // castView checks that the found view is the library Button class declared on the fragment
    // field.
    target.sellButton = Utils.castView(view1, R.id.sellButton, "field 'sellButton'", Button.class);
    sellClickView = view1;
    sellClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellClick();
      }
    });
    target.uploadingView = Utils.findRequiredView(view, R.id.uploadingView, "field 'uploadingView'");
    target.titleButton = Utils.findRequiredView(view, R.id.titleButton, "field 'titleButton'");
    target.titleErrorTextView = Utils.findRequiredViewAsType(view, R.id.titleError, "field 'titleErrorTextView'", TextView.class);
    target.currencyTextView = Utils.findRequiredViewAsType(view, R.id.currency, "field 'currencyTextView'", TextView.class);
    target.uploadingTextView = Utils.findRequiredViewAsType(view, R.id.uploadingText, "field 'uploadingTextView'", TextView.class);
    // The cancel button has no field on the fragment; only its click is bound. cancelClickView is
    // kept only so unbind can detach its listener.
    view1 = Utils.findRequiredView(view, R.id.cancelButton, "method 'cancelClick'");
    cancelClickView = view1;
    cancelClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentAddProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.imageView = null;
    target.productNameEditText = null;
    target.priceEditText = null;
    target.sellButton = null;
    target.uploadingView = null;
    target.titleButton = null;
    target.titleErrorTextView = null;
    target.currencyTextView = null;
    target.uploadingTextView = null;

    // The listeners are removed as well as the fields cleared, so the views no longer reach the
    // fragment through the anonymous listeners.
    sellClickView.setOnClickListener(null);
    sellClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
