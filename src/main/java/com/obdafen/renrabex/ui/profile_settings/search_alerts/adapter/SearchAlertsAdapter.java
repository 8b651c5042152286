/*
 * Feeds the search-alerts list to a RecyclerView and picks a row layout by the class of each item.
 * getItemViewType maps alert, section and notification-settings items to types 1, 2 and 3, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder passes the adapter, the shared
 * listener and the item to the holder. The list is the caller's own instance, so changes made
 * elsewhere show up after a notify call.
 */
package com.obdafen.renrabex.ui.profile_settings.search_alerts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.filter.adapter.items.SearchAlertItem;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.ViewHolderSearchAlert;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.NotificationSettingsItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderNotificationSettings;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderSectionSettings;

import java.util.List;

import ma.renrabex.R;

public class SearchAlertsAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * Kept by reference; the adapter itself never copies or modifies it.
     */
    private List<Item> items;
    private DefaultSearchAlertListener listener;

    public SearchAlertsAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so an item matching none of the three classes gets type 0
        // and the default layout.
        if (items.get(position) instanceof SearchAlertItem) return 1;
        if (items.get(position) instanceof SectionItem) return 2;
        if (items.get(position) instanceof NotificationSettingsItem) return 3;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View filterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_search_alert, parent, false);
                return new ViewHolderSearchAlert(filterView);
            case 2:
                View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_settings, parent, false);
                return new ViewHolderSectionSettings(sectionView);
            case 3:
                View termsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_notification, parent, false);
                return new ViewHolderNotificationSettings(termsView);
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created above must extend GenericViewHolder, since this cast is applied to
        // all of them.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        viewHolder.setAdapterRecycler(this);
        // The listener is still null if setListener has not been called yet; each bind hands the
        // current one to the holder.
        viewHolder.setListener(listener);
        viewHolder.setDataOnView(context, items.get(position));
    }

    public void setListener(DefaultSearchAlertListener listener) {
        this.listener = listener;
    }
}
