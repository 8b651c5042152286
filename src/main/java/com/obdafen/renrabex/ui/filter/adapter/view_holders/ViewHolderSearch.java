/*
 * Binds a SearchItem that shows a saved search's keyword next to an add-alert button. A tap on the
 * button reports the row position and filter through onFilterIndexSelected, and a tap on the row
 * reports the filter through onFilterSelected. The button shows only when the session is logged in
 * and the item asks for it.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.filter.adapter.items.SearchItem;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.listeners.FilterSelectionListener;

import ma.renrabex.R;

public class ViewHolderSearch extends GenericViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.button)
    View button;

    private SearchItem item;
    private FilterSelectionListener listener;

    public ViewHolderSearch(View view) {
        super(view);
    }

    @OnClick(R.id.button)
    void click()
    {

        // getLayoutPosition gives this row's position as of the last layout pass, and the listener
        // receives it as the index together with the row's filter.
        listener.onFilterIndexSelected(getLayoutPosition(), item.getFilter());

    }

    @OnClick(R.id.layout)
    void itemClick()
    {
        listener.onFilterSelected(item.getFilter());
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        item = (SearchItem) object;
        listener = (FilterSelectionListener) getListener();

        // Custom searches show their custom keyword string; other searches show the plain keyword.
        if (item.getFilter().isCustomSearch())
            titleTextView.setText(item.getFilter().getCustomKeywordString());
        else
            titleTextView.setText(item.getFilter().getKeyword());

        // Logged-out users do not see the button, whatever the flag says. Visibility is set in
        // both branches because a recycled holder may still show the button from an earlier row.
        if (!SessionManager.getInstance().isLoggedIn())
            button.setVisibility(View.GONE);
        else {
            button.setVisibility(item.isShowAlertButton() ? View.VISIBLE : View.GONE);
        }

        // The add-alert icon is set again on every bind.
        icon.setImageResource(R.drawable.add_alert);
    }
}
