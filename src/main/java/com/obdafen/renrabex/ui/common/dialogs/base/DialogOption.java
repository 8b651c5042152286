/*
 * A cancelable, lightly dimmed popup that lists option items just below an anchor view. The
 * constructor styles the window, inflates the layout and binds recyclerView. showItems then
 * appends the items to the shared list, builds an OptionAdapter over that list and moves the
 * window under the anchor. setItemListener hands the listener to that adapter, so it works only
 * once showItems has run.
 */
package com.obdafen.renrabex.ui.common.dialogs.base;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.DimensionUtils;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextItemClickListener;
import com.obdafen.renrabex.ui.common.adapter.OptionAdapter;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class DialogOption extends Dialog {

    /**
     * The dialog is placed under this view. Its screen position is read in positionDialog, when
     * showItems runs, not when the dialog is constructed.
     */
    private View anchorView;

    /**
     * The adapter is given this same list. showItems adds to it, so calling showItems again
     * appends items rather than replacing them.
     */
    private List<Item> items = new ArrayList<>();
    private OptionAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context;


    public DialogOption(Context ctx, View anchorView) {
        super(ctx, R.style.ActivityDialog);
        context = ctx;
        this.anchorView = anchorView;
        // FEATURE_NO_TITLE has to be requested before setContentView below; Android throws if a
        // feature is requested after content is added.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            getWindow().setDimAmount(0.10F);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_base_option);
        // Fills recyclerView from the inflated layout, so it has to come after setContentView.
        ButterKnife.bind(this);
    }

    private void setupRecyclerView() {
        adapter = new OptionAdapter(getContext(), items);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
    }

    private void positionDialog() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int coords[] = new int[2];
        anchorView.getLocationOnScreen(coords);
        int y = coords[1];
        int x = coords[0];
        int height = anchorView.getHeight();
        if (getWindow() != null) {
            // Place the dialog below the anchor view, measured without the status bar
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // With TOP and START gravity, x and y are offsets from the window's top-left corner,
            // so the anchor's screen coordinates can be used almost directly.
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            // Example: with the anchor at screen y 300, height 120 and a status bar of 60, y is
            // 300 + 120 - 60 = 360.
            layoutParams.y = y + height - DimensionUtils.getStatusBarHeight(context);
            layoutParams.x = x;
            getWindow().setAttributes(layoutParams);
        }
    }

    public void setItemListener(TextItemClickListener textItemClickListener) {
        // adapter stays null until showItems has run, so calling this first throws.
        adapter.setListener(textItemClickListener);
    }

    public void showItems(List<Item> items) {
        this.items.addAll(items);
        // Builds a new adapter on every call, and a listener set on an earlier adapter does not
        // carry over; call setItemListener after this.
        setupRecyclerView();
        positionDialog();
    }
}
