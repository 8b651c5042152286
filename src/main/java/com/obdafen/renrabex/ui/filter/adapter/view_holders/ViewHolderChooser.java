/*
 * Binds a ChooserItem to a title and value row, and forwards a tap on the hover view as
 * onQueryChanged with the item's key.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.filter.adapter.items.ChooserItem;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.listeners.FilterSelectionListener;

import ma.renrabex.R;

public class ViewHolderChooser extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.value)
    TextView valueTextView;

    private ChooserItem item;
    private FilterSelectionListener listener;

    public ViewHolderChooser(View view) {
        super(view);
    }

    /**
     * Uses the item and listener stored by the latest setDataOnView; when no listener was given,
     * the tap does nothing.
     */
    @OnClick(R.id.hover)
    void click()
    {
        if (listener != null)
            listener.onQueryChanged(item.getKey());
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        item = (ChooserItem) object;
        // The adapter's listener must implement FilterSelectionListener, as FilterListener does,
        // or this cast throws.
        listener = (FilterSelectionListener) getListener();

        titleTextView.setText(item.getTitle());
        valueTextView.setText(item.getValue());
    }
}
