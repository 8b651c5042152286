/*
 * Connects ViewHolderSellingSold to its row layout. The constructor finds each required view by
 * id, writes it into the holder's package-private fields, including the posted date, views and
 * likes text views, and attaches debounced listeners that call buttonClick, menuClick and
 * itemClick on the holder. unbind nulls those fields and detaches the listeners, and must be
 * called at most once per binding.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class ViewHolderSellingSold_ViewBinding implements Unbinder {
    private ViewHolderSellingSold target;

    /**
     * Held only so that unbind can clear the listeners on these three views.
     */
    private View buttonView;
    private View menuView;
    private View itemView;

    public ViewHolderSellingSold_ViewBinding(final ViewHolderSellingSold target, View source) {
        this.target = target;

        // Each required lookup throws if the layout lacks the id or the view has the wrong type;
        // the quoted string names the field in that error.
        target.imgProd = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProd'", ImageView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.titleProd = Utils.findRequiredViewAsType(source, R.id.titleProd, "field 'titleProd'", TextView.class);
        // One lookup serves both the btnBoost field and the buttonClick listener, so the view is
        // found once and then cast to Button.
        View view = Utils.findRequiredView(source, R.id.button, "field 'btnBoost' and method 'buttonClick'");
        target.btnBoost = Utils.castView(view, R.id.button, "field 'btnBoost'", Button.class);
        buttonView = view;
        // The debouncing listener ignores clicks arriving in quick succession, so one fast double
        // tap calls buttonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick(p0);
            }
        });
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.IconImage, "field 'iconImage'", ImageView.class);
        target.textBtn = Utils.findRequiredViewAsType(source, R.id.TextBtn, "field 'textBtn'", TextView.class);
        // These three statistic views are the fields the grid layout lacks, so this binding
        // requires them in the list row layout.
        target.postedDateTextView = Utils.findRequiredViewAsType(source, R.id.postedDate, "field 'postedDateTextView'", TextView.class);
        target.viewsCountTextView = Utils.findRequiredViewAsType(source, R.id.viewsCount, "field 'viewsCountTextView'", TextView.class);
        target.likesCountTextView = Utils.findRequiredViewAsType(source, R.id.likesCount, "field 'likesCountTextView'", TextView.class);

        // R.id.icon_menu is bound only as a click target, not as a field.
        menuView = Utils.findRequiredView(source, R.id.icon_menu, "method 'menuClick'");
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menuClick(p0);
            }
        });

        // R.id.lin, the row container, receives item clicks.
        itemView = Utils.findRequiredView(source, R.id.lin, "method 'itemClick'");
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ViewHolderSellingSold target = this.target;
        // The target field doubles as the bound flag; calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgProd = null;
        target.price = null;
        target.titleProd = null;
        target.btnBoost = null;
        target.iconImage = null;
        target.textBtn = null;
        target.postedDateTextView = null;
        target.viewsCountTextView = null;
        target.likesCountTextView = null;
        // The holder's reference is dropped before the listeners are cleared; the local copy keeps
        // it reachable for this call.
        this.target = null;

        // Detaching the listeners releases the anonymous classes' references to the holder.
        buttonView.setOnClickListener(null);
        buttonView = null;

        menuView.setOnClickListener(null);
        menuView = null;

        itemView.setOnClickListener(null);
        itemView = null;
    }
}
