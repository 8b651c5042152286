/*
 * Wires FragmentShopAdress to its layout: finds recyclerView, button and title, stores them in the
 * fragment's fields, and routes clicks on button and back_button to buttonClick and backClick.
 * unbind reverses this by detaching both click listeners and dropping every reference.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentShopAdress_ViewBinding implements Unbinder {
  private FragmentShopAdress target;

  private View buttonView;

  private View backButtonView;

  public FragmentShopAdress_ViewBinding(final FragmentShopAdress target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws if the layout lacks the id, with the given text naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a double tap
    // runs buttonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick();
      }
    });
    target.buttonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'buttonTitle'", TextView.class);
    // back_button is looked up only to attach the click handler; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentShopAdress target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.button = null;
    target.buttonTitle = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
