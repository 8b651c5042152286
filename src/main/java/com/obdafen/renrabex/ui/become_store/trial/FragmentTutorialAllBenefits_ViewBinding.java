package com.obdafen.renrabex.ui.become_store.trial;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;

import ma.renrabex.R;

/**
 * Binds navigation and list, and sends clicks on R.id.button to becomeStopClick. The button is
 * kept only in becomeStoreButtonView, not on the fragment.
 */
public class FragmentTutorialAllBenefits_ViewBinding implements Unbinder {
  private FragmentTutorialAllBenefits target;

  private View becomeStoreButtonView;

  public FragmentTutorialAllBenefits_ViewBinding(final FragmentTutorialAllBenefits target,
                                                 View source) {
    this.target = target;

    View view;
    target.navigation = b_2.b(source, R.id.navigation, "field 'navigation'", DefaultNavigationBar.class);
    target.recyclerView = b_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = b_2.a(source, R.id.button, "method 'becomeStopClick'");
    becomeStoreButtonView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clickedView) {
        target.becomeStopClick();
      }
    });
  }
}
