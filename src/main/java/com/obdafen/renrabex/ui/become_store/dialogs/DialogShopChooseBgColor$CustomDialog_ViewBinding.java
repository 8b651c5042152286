/*
 * Connects the colour-picker dialog's fields and click handlers to views in its inflated layout,
 * in the form ButterKnife uses for a generated binding. The constructor looks up each required
 * view by id and stores the border, check and preview views on the target. It also keeps its own
 * reference to each clickable view so that unbind can detach it later. Clicks on cancel, done and
 * the six theme cells go to the matching dialog methods through debouncing listeners. unbind
 * clears the target's fields and the listeners once, and the binding cannot be used after that.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class DialogShopChooseBgColor$CustomDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are cleared, which is how a
     * second unbind is detected.
     */
    private DialogShopChooseBgColor.CustomDialog target;
    /**
     * Held only so unbind can remove the click listeners; the dialog itself has no fields for
     * these views.
     */
    private View cancelButtonView;
    private View doneView;
    private View theme1View;
    private View theme2View;
    private View theme3View;
    private View theme4View;
    private View theme5View;
    private View theme6View;

    public DialogShopChooseBgColor$CustomDialog_ViewBinding(final DialogShopChooseBgColor.CustomDialog target, View source) {
        this.target = target;
        // findRequiredView throws if the id is not in the layout, and the quoted text names the
        // field in the message, so a layout missing any of these ids fails at bind time rather
        // than later.
        target.border1 = Utils.findRequiredView(source, R.id.border1, "field 'border1'");
        target.border2 = Utils.findRequiredView(source, R.id.border2, "field 'border2'");
        target.border3 = Utils.findRequiredView(source, R.id.border3, "field 'border3'");
        target.border4 = Utils.findRequiredView(source, R.id.border4, "field 'border4'");
        target.border5 = Utils.findRequiredView(source, R.id.border5, "field 'border5'");
        target.border6 = Utils.findRequiredView(source, R.id.border6, "field 'border6'");
        target.check1 = Utils.findRequiredView(source, R.id.check1, "field 'check1'");
        target.check2 = Utils.findRequiredView(source, R.id.check2, "field 'check2'");
        target.check3 = Utils.findRequiredView(source, R.id.check3, "field 'check3'");
        target.check4 = Utils.findRequiredView(source, R.id.check4, "field 'check4'");
        target.check5 = Utils.findRequiredView(source, R.id.check5, "field 'check5'");
        target.check6 = Utils.findRequiredView(source, R.id.check6, "field 'check6'");
        // The AsType variant also casts, and fails if the previewImage view is not an ImageView.
        target.previewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'previewImage'", ImageView.class);
        // The cancel button is routed to okClick, which only dismisses the dialog, so cancelling
        // never reports a theme.
        View view = Utils.findRequiredView(source, R.id.cancel_button, "method 'okClick'");
        this.cancelButtonView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled, so a double tap does not call the dialog method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.okClick();
            }
        });
        // done goes to doneClick, the only path that hands the selected theme to the listener.
        view = Utils.findRequiredView(source, R.id.done, "method 'doneClick'");
        this.doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.doneClick();
            }
        });
        // theme1 to theme6 each call their own handler, which sets one ItemColor and redraws the
        // selection.
        view = Utils.findRequiredView(source, R.id.theme1, "method 'theme1Click'");
        this.theme1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.theme1Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.theme2, "method 'theme2Click'");
        this.theme2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.theme2Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.theme3, "method 'theme3Click'");
        this.theme3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.theme3Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.theme4, "method 'theme4Click'");
        this.theme4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.theme4Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.theme5, "method 'theme5Click'");
        this.theme5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.theme5Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.theme6, "method 'theme6Click'");
        this.theme6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.theme6Click();
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Otherwise it nulls target first, then the view
     * fields on the old target, then detaches and drops each clickable view, so neither the dialog
     * nor its views stay reachable from this object.
     */
    public void unbind() {
        DialogShopChooseBgColor.CustomDialog customDialog = this.target;
        if (customDialog == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        customDialog.border1 = null;
        customDialog.border2 = null;
        customDialog.border3 = null;
        customDialog.border4 = null;
        customDialog.border5 = null;
        customDialog.border6 = null;
        customDialog.check1 = null;
        customDialog.check2 = null;
        customDialog.check3 = null;
        customDialog.check4 = null;
        customDialog.check5 = null;
        customDialog.check6 = null;
        customDialog.previewImage = null;
        this.cancelButtonView.setOnClickListener(null);
        this.cancelButtonView = null;
        this.doneView.setOnClickListener(null);
        this.doneView = null;
        this.theme1View.setOnClickListener(null);
        this.theme1View = null;
        this.theme2View.setOnClickListener(null);
        this.theme2View = null;
        this.theme3View.setOnClickListener(null);
        this.theme3View = null;
        this.theme4View.setOnClickListener(null);
        this.theme4View = null;
        this.theme5View.setOnClickListener(null);
        this.theme5View = null;
        this.theme6View.setOnClickListener(null);
        this.theme6View = null;
    }
}
