/*
 * Connects ViewHolderSignaler's image, text and rounded background fields to their views by id,
 * each lookup failing with its description when a view is missing or has the wrong type. The hover
 * view's clicks go through DebouncingOnClickListener, which drops rapid repeats, to click(View).
 * unbind detaches that listener and drops the references.
 */
package com.obdafen.renrabex.ui.report_product.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderSignaler_ViewBinding implements Unbinder {
    private ViewHolderSignaler target;

    private View hoverView;

    public ViewHolderSignaler_ViewBinding(final ViewHolderSignaler target, View source) {
        this.target = target;

        View view;
        target.resImage = Utils.findRequiredViewAsType(source, R.id.resImage, "field 'resImage'", ImageView.class);
        target.report = Utils.findRequiredViewAsType(source, R.id.reportText, "field 'report'", TextView.class);
        target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.round_image, "field 'roundedImageView'", RoundedImageView.class);
        // hover is only a click target with no field, so it is looked up without a type cast.
        view = Utils.findRequiredView(source, R.id.hover, "method 'click'");
        hoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on as click's argument.
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {

        target = null;


        hoverView.setOnClickListener(null);
        hoverView = null;

    }
}
