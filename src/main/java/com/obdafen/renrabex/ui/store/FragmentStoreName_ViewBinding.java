/*
 * Wires FragmentStoreName to its layout. The constructor finds editText and the save view by id,
 * casting them to their field types, and sends debounced clicks on save and back to saveClick and
 * backClick. unbind nulls the fields and removes both listeners so the fragment no longer holds
 * the views.
 */
package com.obdafen.renrabex.ui.store;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentStoreName_ViewBinding implements Unbinder {
  private FragmentStoreName target;

  private View saveView;

  private View backView;

  public FragmentStoreName_ViewBinding(final FragmentStoreName target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // One lookup fills saveButton and also carries the saveClick listener.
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
    FragmentStoreName target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.saveButton = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
