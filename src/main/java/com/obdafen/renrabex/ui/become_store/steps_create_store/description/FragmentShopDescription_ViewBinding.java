package com.obdafen.renrabex.ui.become_store.steps_create_store.description;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;

import ma.renrabex.R;

/**
 * Assigns the fragment's fields from views in the source layout and sends clicks on the button
 * view to buttonClick.
 */
public class FragmentShopDescription_ViewBinding implements Unbinder {
  private FragmentShopDescription target;

  private View buttonView;

  public FragmentShopDescription_ViewBinding(final FragmentShopDescription target, View source) {
    this.target = target;

    View view;
    target.navigation = b_2.b(source, R.id.navigation, "field 'navigation'", DefaultNavigationBar.class);
    target.recyclerView = b_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup of R.id.button is used for both the field and the click listener; buttonView
    // keeps that view.
    view = b_2.a(source, R.id.button, "field 'button' and method 'buttonClick'");
    target.button = b_2.c(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.buttonClick();
      }
    });
    // buttonTitle is read from R.id.title, not from an id named after the field.
    target.buttonTitle = b_2.b(source, R.id.title, "field 'buttonTitle'", TextView.class);
    target.titleError = b_2.b(source, R.id.titleError, "field 'titleError'", TextView.class);
  }
}
