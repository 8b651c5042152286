/*
 * Wires FragmentMapLocation's views with ButterKnife. The constructor finds each required view in
 * the source layout, stores it in the fragment's fields, and attaches debounced click listeners
 * that forward to setLocationClick, backClick and clearClick. unbind undoes this and may be called
 * once.
 */
package com.obdafen.renrabex.ui.map;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentMapLocation_ViewBinding implements Unbinder {
    private FragmentMapLocation target;

    /**
     * Clickable views are kept so unbind can detach their listeners.
     */
    private View locationButtonView;

    private View backButtonView;

    private View clearButtonView;

    public FragmentMapLocation_ViewBinding(final FragmentMapLocation target, View source) {
        this.target = target;

        View view;
        target.mAutocompleteView = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'mAutocompleteView'", AutoCompleteTextView.class);
        target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", RelativeLayout.class);
        // locationButton is both a bound field and a click target, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.locationButton, "field 'locationButton' and method 'setLocationClick'");
        target.locationButton = Utils.castView(view, R.id.locationButton, "field 'locationButton'", Button.class);
        this.locationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLocationClick();
            }
        });
        target.topTitleTextView = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'backClick'");
        this.backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearButton, "method 'clearClick'");
        this.clearButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearClick();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentMapLocation target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutocompleteView = null;
        target.mapLayout = null;
        target.locationButton = null;
        target.topTitleTextView = null;

        // Listeners are removed before the references are dropped so the views no longer point
        // back at the fragment.
        locationButtonView.setOnClickListener(null);
        locationButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
