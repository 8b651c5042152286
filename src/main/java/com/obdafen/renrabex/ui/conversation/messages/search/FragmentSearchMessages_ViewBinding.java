/*
 * Binds FragmentSearchMessages' list, search field, loading view, clear button and empty view to
 * the fragment layout. It sends debounced taps on the clear button to clearClick and on the cancel
 * button to cancelClick. unbind nulls the fields, detaches both listeners and throws if called a
 * second time.
 */
package com.obdafen.renrabex.ui.conversation.messages.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.renrabex.R;

public class FragmentSearchMessages_ViewBinding implements Unbinder {

    private FragmentSearchMessages target;
    private View view;
    private View view2;

    public FragmentSearchMessages_ViewBinding(final FragmentSearchMessages target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editText'", EditText.class);
        // Found as a plain View with no type check, because the fragment only uses it as a View.
        target.loading_view = Utils.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
        View view = Utils.findRequiredView(source, R.id.clearButton, "field 'clearButton' and method 'clearClick'");
        target.clearButton = view;
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clearClick();
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
        // The cancel button has no field in the fragment, so its view is kept only so unbind can
        // remove its listener.
        View view2 = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentSearchMessages target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else turns a repeated unbind into the exception above
        // rather than a second cleanup.
        this.target = null;

        target.recyclerView = null;
        target.editText = null;
        target.loading_view = null;
        target.clearButton = null;
        target.emptyView = null;
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
