/*
 * Connects the annotated fields and click handlers of FragmentPopupSimillars to its layout. The
 * constructor looks up each required id in source and assigns the typed views to the target. It
 * attaches debouncing click listeners: the send button calls contactClick and the btnX view calls
 * clickX. It keeps its own references to those two clickable views, because unbind needs them to
 * remove the listeners after clearing the target's fields.
 */
package com.obdafen.renrabex.ui.simillar_products.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentPopupSimillars_ViewBinding implements Unbinder {
  private FragmentPopupSimillars target;

  /**
   * Held separately from target.button so the listener can still be removed after unbind has
   * nulled the fragment's field.
   */
  private View buttonView;

  private View closeView;

  public FragmentPopupSimillars_ViewBinding(FragmentPopupSimillars target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageArticle, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
    View view;
    // Looked up untyped first because the same view serves both the button field and the
    // contactClick handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'contactClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just handled,
    // so a fast double tap calls contactClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contactClick();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.titleTopTextView = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTopTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.productLayout = Utils.findRequiredView(source, R.id.productLayout, "field 'productLayout'");
    target.recyclerContainer = Utils.findRequiredView(source, R.id.recyclerContainer, "field 'recyclerContainer'");
    // btnX has no field in the fragment; it is reached only through closeView, which forwards
    // clicks to clickX.
    closeView = Utils.findRequiredView(source, R.id.btnX, "method 'clickX'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickX();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPopupSimillars target = this.target;
    // A second unbind fails because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageView = null;
    target.titleTextView = null;
    target.priceTextView = null;
    target.button = null;
    target.emptyView = null;
    target.titleTopTextView = null;
    target.descriptionTextView = null;
    target.productLayout = null;
    target.recyclerContainer = null;

    // Removing the listeners stops the views from calling into the fragment once it is unbound.
    buttonView.setOnClickListener(null);
    buttonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
