/*
 * Connects FragmentStoreDescription's fields and click handlers to views in its inflated layout,
 * and undoes that on unbind. The constructor looks up editText, countText and the save view by id,
 * casting each to its field type. It routes clicks on save and back to saveClick and backClick
 * through debouncing listeners. unbind clears those fields and listeners so the fragment no longer
 * references the views.
 */
package com.obdafen.renrabex.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentStoreDescription_ViewBinding implements Unbinder {
  private FragmentStoreDescription target;

  private View saveView;

  private View backView;

  public FragmentStoreDescription_ViewBinding(final FragmentStoreDescription target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.countText, "field 'countText'", TextView.class);
    // The save view serves both as the saveButton field and as the saveClick target.
    view = Utils.findRequiredView(source, R.id.save, "field 'saveButton' and method 'saveClick'");
    target.saveButton = Utils.castView(view, R.id.save, "field 'saveButton'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentStoreDescription target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.countText = null;
    target.saveButton = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
