/*
 * Shows a header row's title by passing the HeaderItem's string resource id to the bound TextView.
 */
package com.obdafen.renrabex.ui.feed.adapter.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.feed.adapter.items.HeaderItem;

import ma.renrabex.R;

public class ViewHoderHeaderProd extends GenericViewHolder {
    @BindView(R.id.headerProd)
    TextView headerProd;

    public ViewHoderHeaderProd(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        // The cast throws if the item is not a HeaderItem; FeedAdapter sends only HeaderItem here,
        // through the HEADER type.
        HeaderItem headerItem = (HeaderItem) object;
        headerProd.setText(headerItem.getTitleResId());
    }
}
