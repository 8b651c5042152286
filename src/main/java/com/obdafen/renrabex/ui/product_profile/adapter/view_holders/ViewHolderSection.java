/*
 * Shows a section heading in the product profile list, and shows the allview view only when the
 * section item is expanded. A click on allview reports the item's subtitle to the listener.
 */
package com.obdafen.renrabex.ui.product_profile.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.product_profile.adapter.ProductProfileListener;
import com.obdafen.renrabex.ui.product_profile.adapter.items.SectionItem;

import ma.renrabex.R;

public class ViewHolderSection extends GenericViewHolder {
    private ProductProfileListener listener;
    @BindView(R.id.title)
    TextView title;
    private SectionItem item;
    @BindView(R.id.allview)
    View allview;

    public ViewHolderSection(View itemView) {
        super(itemView);
    }

    /**
     * The annotation has no id; the binding class attaches this method to allview. It reads item
     * and listener, so it needs a setDataOnView call first.
     */
    @OnClick
    void click() {
        listener.onTextClicked(item.getSubtitle());
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (SectionItem) data;

        listener = (ProductProfileListener) getListener();
        title.setText(item.getTitle());
        if (item.isExpanded()) {
            allview.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so the row has the same height
            // whether collapsed or expanded.
            allview.setVisibility(View.INVISIBLE);
        }
    }
}
