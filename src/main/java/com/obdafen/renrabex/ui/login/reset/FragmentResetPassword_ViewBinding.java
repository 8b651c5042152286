/*
 * Connects FragmentResetPassword to its inflated layout. The constructor looks up each view the
 * fragment uses and stores it in the matching field. It also routes clicks on the submit button,
 * the show/hide toggle and the back button to the fragment's handlers. unbind undoes this by
 * clearing the fields and removing the three listeners, and may run only once per binding.
 */
package com.obdafen.renrabex.ui.login.reset;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentResetPassword_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private FragmentResetPassword target;

    /**
     * Kept only so unbind can remove the click listeners; the back button has no field on the
     * fragment.
     */
    private View buttonView;
    private View backButtonView;
    private View hideShowPassView;

    public FragmentResetPassword_ViewBinding (final FragmentResetPassword target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout, and the quoted text names the
        // field or method in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Looked up as a plain View first because it serves both a field and a click handler, then
        // cast to the custom Button type.
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        buttonView = view;
        // A debounced listener, so repeat taps in quick succession do not reach buttonClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick();
            }
        });
        target.buttonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'buttonTitle'", TextView.class);
        target.titleError = Utils.findRequiredViewAsType(source, R.id.titleError, "field 'titleError'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTOp, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hide_show_pass, "field 'hide_show_pass' and method 'hide_show_passClick'");
        target.hide_show_pass = view;
        hideShowPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hide_show_passClick();
            }
        });
        target.passIcon = Utils.findRequiredViewAsType(source, R.id.passIcon, "field 'passIcon'", ImageView.class);
        // Only a click handler is bound here; the fragment keeps no field for this view.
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
    @CallSuper
    public void unbind() {
        FragmentResetPassword target = this.target;
        // A second call fails at once instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.button = null;
        target.buttonTitle = null;
        target.titleError = null;
        target.titleTextView = null;
        target.hide_show_pass = null;
        target.passIcon = null;

        // Listeners are removed so the views stop holding references back to the fragment.
        buttonView.setOnClickListener(null);
        buttonView = null;
        hideShowPassView.setOnClickListener(null);
        hideShowPassView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
