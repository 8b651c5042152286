/*
 * Binds the tutorial page's heading, image, title and description views into the fragment's
 * fields. There are no click handlers, so unbind only clears the fields.
 */
package com.obdafen.renrabex.ui.become_store.trial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentTutorial_ViewBinding implements Unbinder {
  private FragmentTutorial target;

  public FragmentTutorial_ViewBinding(FragmentTutorial target, View source) {
    this.target = target;

    // Each view is required. A missing id or a wrong type fails here, and the error names the
    // quoted field.
    target.toptitleTextView = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitleTextView'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toptitleTextView = null;
    target.img = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target = null;
  }
}
