/*
 * Connects the code holder's five views, including the circular progress view, to ids in its item
 * layout. Each lookup throws if the view is missing or not of the expected class. unbind clears
 * target first and then the five fields, and throws when called a second time.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdafen.renrabex.ui.common.views.progress_bar.CircularProgressView;

import ma.renrabex.R;

public class ViewHolderWafaCashCode_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null afterwards marks the bindings as cleared.
     */
    private ViewHolderWafaCashCode target;

    public ViewHolderWafaCashCode_ViewBinding(ViewHolderWafaCashCode target, View source) {
        this.target = target;

        target.circularProgress = Utils.findRequiredViewAsType(source, R.id.circularProgress, "field 'circularProgress'", CircularProgressView.class);
        target.timerTextView = Utils.findRequiredViewAsType(source, R.id.timerText, "field 'timerTextView'", TextView.class);
        target.codeText = Utils.findRequiredViewAsType(source, R.id.codeText, "field 'codeText'", TextView.class);
        target.codeTcodeTitleTOpext = Utils.findRequiredViewAsType(source, R.id.codeTitleTOp, "field 'codeTcodeTitleTOpext'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderWafaCashCode target = this.target;
        // Refuses a second unbind so that a released binding cannot clear the fields of a holder
        // that has since been reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circularProgress = null;
        target.timerTextView = null;
        target.codeText = null;
        target.codeTcodeTitleTOpext = null;
        target.descriptionTextView = null;
    }
}
