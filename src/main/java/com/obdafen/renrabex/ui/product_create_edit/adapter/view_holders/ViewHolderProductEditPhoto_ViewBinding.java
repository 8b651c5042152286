/*
 * Wires a ViewHolderProductEditPhoto to its layout. The constructor assigns the root, image,
 * progress and overlay views and binds the delete button both as a field and as the trigger for
 * deletePhoto1Click. It gives the separate photo button a debounced click to photo1Click plus a
 * long-click listener that returns onLongClick's result. unbind clears the fields and detaches all
 * three listeners.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;

import ma.renrabex.R;

public class ViewHolderProductEditPhoto_ViewBinding implements Unbinder {
    private ViewHolderProductEditPhoto target;

    private View deleteButtonView;
    private View photoButtonView;

    public ViewHolderProductEditPhoto_ViewBinding(final ViewHolderProductEditPhoto target,
                                                  View source) {
        this.target = target;

        View view;
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'relativeLayout'", RelativeLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image'", ImageView.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress1, "field 'loadingProgress'", ProgressUploader.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView1, "field 'loadingView'");
        // The delete button is looked up once as a plain View and then cast to Button for the
        // field, so one lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.deleteButton1, "field 'deleteButton' and method 'deletePhoto1Click'");
        target.deleteButton = Utils.castView(view, R.id.deleteButton1, "field 'deleteButton'", Button.class);
        deleteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deletePhoto1Click();
            }
        });
        // The photo button has no field in the holder; its reference lives here so that unbind can
        // remove both of its listeners.
        view = Utils.findRequiredView(source, R.id.buttonPhoto1, "method 'photo1Click' and method 'onLongClick'");
        photoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.photo1Click();
            }
        });
        // The long-click listener is not debounced, and its boolean is passed straight through to
        // the framework.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick();
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderProductEditPhoto target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.image = null;
        target.loadingProgress = null;
        target.loadingView = null;
        target.deleteButton = null;

        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
        photoButtonView.setOnClickListener(null);
        photoButtonView.setOnLongClickListener(null);
        photoButtonView = null;
    }
}
