/*
 * Renders a selectable two-line tile from a BubbleItem. setDataOnView stores the item and
 * listener, sizes the tile to about half the screen width, fills the title and description, and
 * colors the tile by its selection state. A click reports the row position and the attribute value
 * to the TextSelectionListener. The row does not change its own selection, so its colors only
 * change on the next bind.
 */
package com.obdafen.renrabex.ui.common.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.items.BubbleItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextSelectionListener;

import ma.renrabex.R;

public class ViewHolderBubble extends GenericViewHolder {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.value)
    TextView valueTextView;

    private BubbleItem item;
    private TextSelectionListener clickListener;
    /**
     * Pixel margin used only in the width sum, where 20 takes 30 px off the half width.
     */
    private int margin = 20;

    public ViewHolderBubble(View v) {
        super(v);
    }

    private void updateColors() {
        // Both branches set the background and both text colors, so a recycled tile never keeps
        // the colors of its previous item.
        if (item.isSelected()) {
            root.setBackgroundResource(R.drawable.round_corner_blue);
            titleTextView.setTextColor(Color.parseColor("#ffffff"));
            valueTextView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            root.setBackgroundResource(R.drawable.round_corner_transparent_border_gray);
            titleTextView.setTextColor(Color.parseColor("#CBCBCB"));
            valueTextView.setTextColor(Color.parseColor("#CBCBCB"));
        }
    }

    @OnClick(R.id.root)
    void click() {
        // Relies on setDataOnView having run first, since it sets both item and clickListener.
        clickListener.onTextSelected(getLayoutPosition(), item.getBubbleAttribute().getValue());
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        this.item = (BubbleItem) object;
        this.clickListener = (TextSelectionListener) getListener();
        // The params object is changed in place. Example: on a 1080 px wide screen, 1080 / 2 =
        // 540, minus 20 + 10 = 30, gives 510 px. Integer division rounds odd widths down.
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // Half the screen width, minus one and a half margins
        params.width = (context.getResources().getDisplayMetrics().widthPixels / 2) - (margin + (margin / 2));
        titleTextView.setText(item.getBubbleAttribute().getTitle());
        valueTextView.setText(item.getBubbleAttribute().getDescription());
        // Runs last, after the text is set, and reads item.isSelected().
        updateColors();
    }
}
