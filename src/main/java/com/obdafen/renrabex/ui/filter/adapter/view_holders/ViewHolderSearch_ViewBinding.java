/*
 * Wires a ViewHolderSearch to the views inside its row: the constructor finds the title, icon,
 * button and layout views by id and sends debounced clicks on the button to click() and on the
 * layout to itemClick(). unbind() drops these references and may run only once.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class ViewHolderSearch_ViewBinding implements Unbinder {
  private ViewHolderSearch target;

  private View button;

  private View layout;

  public ViewHolderSearch_ViewBinding(final ViewHolderSearch target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    button = target.button = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'click'");
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
    // source is reassigned to the layout view, so any later lookup in this constructor would
    // search inside that layout instead of the row root.
    source = Utils.findRequiredView(source, R.id.layout, "method 'itemClick'");
    layout = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw above.
    this.target = null;

    target.titleTextView = null;
    target.icon = null;
    button = null;

    layout.setOnClickListener(null);
    layout = null;
  }
}
