/*
 * Binds the cash payment fragment's views by id and wires two click handlers through ButterKnife
 * debouncing listeners: the find-nearest button calls finishClick and the back button calls
 * backClick. Each required lookup throws if the id is missing from the layout, naming the field or
 * method in its message. unbind nulls every bound field and detaches both listeners. It can run
 * only once, because target is cleared on the first call.
 */
package com.obdafen.renrabex.ui.payment.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentCashPayment_ViewBinding implements Unbinder {
  private FragmentCashPayment target;

  private View findNearestButtonView;

  private View backButtonView;

  public FragmentCashPayment_ViewBinding(final FragmentCashPayment target, View source) {
    this.target = target;

    View view;
    target.backgroundCode = Utils.findRequiredViewAsType(source, R.id.backgroundCode, "field 'backgroundCode'", RelativeLayout.class);
    target.codeText = Utils.findRequiredViewAsType(source, R.id.codeText, "field 'codeText'", TextView.class);
    target.codePreparationTitle = Utils.findRequiredViewAsType(source, R.id.codePreparationTitle, "field 'codePreparationTitle'", TextView.class);
    // loading_view is bound as a plain View, so no cast is needed.
    target.loading_view = Utils.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
    // The find-nearest view is both a field and a click target, so it is looked up once, cast to
    // the custom Button type, and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.findNearestButton, "field 'findNearestButton' and method 'finishClick'");
    target.findNearestButton = Utils.castView(view, R.id.findNearestButton, "field 'findNearestButton'", Button.class);
    findNearestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishClick();
      }
    });
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTop'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logoImage, "field 'logoImage'", ImageView.class);
    // The back button has no field; its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCashPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundCode = null;
    target.codeText = null;
    target.codePreparationTitle = null;
    target.loading_view = null;
    target.findNearestButton = null;
    target.titleTop = null;
    target.descriptionTextView = null;
    target.logoImage = null;

    // Listeners are removed through the stored views, because the back button was never a field
    // and findNearestButton has just been nulled.
    findNearestButtonView.setOnClickListener(null);
    findNearestButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
