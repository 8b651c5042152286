/*
 * Binds a SearchAlertItem as a row with its keyword and a remove icon. Tapping the button asks the
 * listener to remove the alert at this row's position through onValueChanged. Tapping the row
 * passes the alert to onFilterSelected.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.filter.adapter.items.SearchAlertItem;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.listeners.FilterValueListener;

import ma.renrabex.R;

public class ViewHolderSearchAlert extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.icon)
    ImageView icon;

    private SearchAlertItem item;
    private FilterValueListener listener;

    public ViewHolderSearchAlert(View view) {
        super(view);
    }

    @OnClick(R.id.button)
    void buttonClick()
    {

        // The action is the key string "remove" and the position is the value, e.g. the third row
        // sends ("remove", 2). Without a listener the tap does nothing.
        if (listener != null)
            listener.onValueChanged("remove", getLayoutPosition());

    }

    @OnClick(R.id.layout)
    void click()
    {
        if (listener != null)
            listener.onFilterSelected(item.getSearchAlert());
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        item = (SearchAlertItem) object;
        // The adapter's listener must implement FilterValueListener here, as FilterListener does.
        listener = (FilterValueListener) getListener();

        // Custom alerts show their custom keyword string; others show the plain keyword.
        if (item.getSearchAlert().isCustomSearch())
            titleTextView.setText(item.getSearchAlert().getCustomKeywordString());
        else
            titleTextView.setText(item.getSearchAlert().getKeyword());

        icon.setImageResource(R.drawable.remove_alert);
    }
}
