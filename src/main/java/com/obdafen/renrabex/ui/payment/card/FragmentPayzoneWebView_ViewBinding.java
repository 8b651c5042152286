/*
 * Connects FragmentPayzoneWebView to its layout. It stores the WebView and the title, found by id,
 * on the fragment and attaches a debounced click listener to the back view, which calls backClick.
 * unbind nulls both fields and removes that listener.
 */
package com.obdafen.renrabex.ui.payment.card;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentPayzoneWebView_ViewBinding implements Unbinder {
  private FragmentPayzoneWebView target;

  private View backButtonView;

  public FragmentPayzoneWebView_ViewBinding(final FragmentPayzoneWebView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTop'", TextView.class);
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
    FragmentPayzoneWebView target = this.target;
    // Each binding can be unbound only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleTop = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
