/*
 * Feeds the store plan screen's RecyclerView from a mixed list of Item objects. Each item's class
 * is mapped to a view type number, the number picks a layout and view holder, and on bind the
 * holder is handed the item. The list given to the constructor is read by position in both
 * getItemViewType and onBindViewHolder. The PlanListener set through setListener is pushed into
 * every holder at bind time, before that holder's data is set.
 */
package com.obdafen.renrabex.ui.store.plan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.store.plan.adapter.items.AutoRenewPlanItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.CurrentPlanItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.HeaderPlanItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.PlanButtonItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.PlanDescriptionItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.store.plan.adapter.items.SelectPlanItem;
import com.obdafen.renrabex.ui.store.plan.adapter.view_holders.ViewHolderAutoRenewPlan;
import com.obdafen.renrabex.ui.store.plan.adapter.view_holders.ViewHolderCurrentPlan;
import com.obdafen.renrabex.ui.store.plan.adapter.view_holders.ViewHolderHeaderPlan;
import com.obdafen.renrabex.ui.store.plan.adapter.view_holders.ViewHolderPlanButton;
import com.obdafen.renrabex.ui.store.plan.adapter.view_holders.ViewHolderPlanDescription;
import com.obdafen.renrabex.ui.store.plan.adapter.view_holders.ViewHolderSection;
import com.obdafen.renrabex.ui.store.plan.adapter.view_holders.ViewHolderSelectPlan;

import java.util.List;

import ma.renrabex.R;

public class PlanAdapter extends BaseRecyclerAdapter {

    /**
     * Passed to each holder's setDataOnView for string and color lookups; inflation uses the
     * parent's context instead.
     */
    private Context context;
    private List<Item> items;
    /**
     * Null until setListener is called; holders bound before that receive null, and their tap
     * handlers then do nothing.
     */
    private PlanListener listener;
    public PlanAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    // View types: 1 select plan, 2 section, 3 current plan, 4 description, 5 button, 6 auto renew, 7 header
    @Override
    public int getItemViewType(int position) {
        // Each check is an instanceof test on the item at this position. An item of none of the
        // seven classes falls through to 0, which onCreateViewHolder sends to the default layout.
        // For example, a SectionItem yields 2 and is inflated from item_plan_section.
        if (items.get(position) instanceof HeaderPlanItem) {
            return 7;
        }
        if (items.get(position) instanceof SelectPlanItem) {
            return 1;
        }
        if (items.get(position) instanceof SectionItem) {
            return 2;
        }
        if (items.get(position) instanceof CurrentPlanItem) {
            return 3;
        }
        if (items.get(position) instanceof PlanDescriptionItem) {
            return 4;
        }
        if (items.get(position) instanceof PlanButtonItem) {
            return 5;
        }
        if (items.get(position) instanceof AutoRenewPlanItem) {
            return 6;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;

        // These numbers must match those returned by getItemViewType; a number added there without
        // a case here gets the default layout and ViewHolderDefault.
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // is still passed so the layout's params are resolved against it.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
                return new ViewHolderSelectPlan(v);
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_section, parent, false);
                return new ViewHolderSection(v);
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_current, parent, false);
                return new ViewHolderCurrentPlan(v);
            case 4:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_description, parent, false);
                return new ViewHolderPlanDescription(v);
            case 5:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_button, parent, false);
                return new ViewHolderPlanButton(v);
            case 6:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_renew_plan, parent, false);
                return new ViewHolderAutoRenewPlan(v);
            case 7:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_header, parent, false);
                return new ViewHolderHeaderPlan(v);
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(v);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to GenericViewHolder. The adapter and listener are set before
        // setDataOnView because the header, button and auto-renew holders read getListener()
        // inside setDataOnView and keep that value.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        viewHolder.setAdapterRecycler(this);
        viewHolder.setListener(listener);
        viewHolder.setDataOnView(context,items.get(position));
    }

    /**
     * Affects only holders bound after this call; rows already on screen keep the listener they
     * read at their last bind until they are rebound.
     */
    public void setListener(PlanListener listener) {
        this.listener = listener;
    }
}
