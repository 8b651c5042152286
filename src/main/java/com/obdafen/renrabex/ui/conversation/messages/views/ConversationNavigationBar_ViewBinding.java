/*
 * Binds each ConversationNavigationBar field to its view in the inflated layout by id and type,
 * attaching no click handlers, and unbind clears the fields again.
 */
package com.obdafen.renrabex.ui.conversation.messages.views;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ConversationNavigationBar_ViewBinding implements Unbinder {
  private ConversationNavigationBar target;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, so the layout must contain
   * all ten views. Here productImage, titleProductTextView and productPriceTextView each come from
   * their own id.
   */
  public ConversationNavigationBar_ViewBinding(ConversationNavigationBar target, View source) {
    this.target = target;

    target.callButton = Utils.findRequiredViewAsType(source, R.id.callButton, "field 'callButton'", Button.class);
    target.menuView = Utils.findRequiredView(source, R.id.menu, "field 'menuView'");
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.titleProductTextView = Utils.findRequiredViewAsType(source, R.id.titleProduct, "field 'titleProductTextView'", TextView.class);
    target.productPriceTextView = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPriceTextView'", TextView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTextView'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundedImageView.class);
    target.verifiedImage = Utils.findRequiredViewAsType(source, R.id.verifiedImage, "field 'verifiedImage'", ImageView.class);
    target.isSellView = Utils.findRequiredView(source, R.id.isSellView, "field 'isSellView'");
    target.rightLayout = Utils.findRequiredView(source, R.id.rightLayout, "field 'rightLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind can run only once; a second call finds target null and throws IllegalStateException.
    // Nulling the fields lets the bar drop its references to the inflated views.
    ConversationNavigationBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callButton = null;
    target.menuView = null;
    target.productImage = null;
    target.titleProductTextView = null;
    target.productPriceTextView = null;
    target.userNameTextView = null;
    target.userIcon = null;
    target.verifiedImage = null;
    target.isSellView = null;
    target.rightLayout = null;
  }
}
