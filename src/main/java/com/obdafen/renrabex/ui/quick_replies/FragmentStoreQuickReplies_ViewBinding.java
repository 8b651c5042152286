/*
 * Connects the fragment's fields and click handlers to views in its inflated layout. The
 * constructor looks up each required view, casts it to the field's type, and sets a debouncing
 * click listener that calls the matching fragment method. unbind undoes all of it.
 */
package com.obdafen.renrabex.ui.quick_replies;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentStoreQuickReplies_ViewBinding implements Unbinder {
  private FragmentStoreQuickReplies target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View viewAddButton;

  private View viewBack;

  private View viewMoreButton;

  public FragmentStoreQuickReplies_ViewBinding(final FragmentStoreQuickReplies target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The add button serves as both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'addButtonClick'");
    target.addButton = Utils.castView(view, R.id.addButton, "field 'addButton'", Button.class);
    viewAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreButton, "method 'moreButtonClick'");
    viewMoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentStoreQuickReplies target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the layout's views.
    target.recyclerView = null;
    target.icon = null;
    target.addButton = null;

    viewAddButton.setOnClickListener(null);
    viewAddButton = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMoreButton.setOnClickListener(null);
    viewMoreButton = null;
  }
}
