/*
 * Binds FragmentStoreTermsConditions to its layout. The constructor looks up editText, countText
 * and the save view by id, casting each to its field type, and routes debounced clicks on save and
 * back to saveClick and backClick. unbind clears those fields and both listeners so the fragment
 * stops referencing the views.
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

public class FragmentStoreTermsConditions_ViewBinding implements Unbinder {
  private FragmentStoreTermsConditions target;

  private View saveView;

  private View backView;

  public FragmentStoreTermsConditions_ViewBinding(final FragmentStoreTermsConditions target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.countText, "field 'countText'", TextView.class);
    // The save view is both the saveButton field and the saveClick listener target.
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
    FragmentStoreTermsConditions target = this.target;
    // Calling unbind twice throws, as the first call clears target.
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
