/*
 * Backs a RecyclerView of transaction rows with sticky date headers. getItemViewType maps each
 * item's class to an int, and onCreateViewHolder maps that int to a layout and holder class, so
 * the two numberings must stay in step. Each bind goes through a GenericViewHolder that gets this
 * adapter and the shared listener before its data. The header path follows the same order with
 * DateViewHolder. The adapter keeps the item list it was given and the context of the last parent
 * that created a holder, and later binds use both.
 */
package com.obdafen.renrabex.ui.transactions.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.transactions.adapter.items.CompletedSmsItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.PendingSmsItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionDetailItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionNumberItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.WafaCashCodeItem;
import com.obdafen.renrabex.ui.transactions.adapter.listeners.TransactionListener;
import com.obdafen.renrabex.ui.transactions.adapter.view_holders.DateViewHolder;
import com.obdafen.renrabex.ui.transactions.adapter.view_holders.ViewHolderCompletedSms;
import com.obdafen.renrabex.ui.transactions.adapter.view_holders.ViewHolderPendingSms;
import com.obdafen.renrabex.ui.transactions.adapter.view_holders.ViewHolderSimple;
import com.obdafen.renrabex.ui.transactions.adapter.view_holders.ViewHolderTransaction;
import com.obdafen.renrabex.ui.transactions.adapter.view_holders.ViewHolderTransactionDetail;
import com.obdafen.renrabex.ui.transactions.adapter.view_holders.ViewHolderTransactionNumber;
import com.obdafen.renrabex.ui.transactions.adapter.view_holders.ViewHolderWafaCashCode;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import java.util.List;

import ma.renrabex.R;

public class TransactionAdapter extends BaseRecyclerAdapter implements StickyHeaderAdapter {
    /**
     * Set only in onCreateViewHolder, from the parent, so it stays null until the first item
     * holder is created; both bind paths pass it on.
     */
    private Context context;
    /**
     * The list given to the constructor; every position in this class indexes straight into it.
     */
    private List<Item> items;
    /**
     * Null until setListener is called; holders check for null before calling it on clicks.
     */
    private TransactionListener listener;

    /**
     * Elements must be Item instances, since getHeaderId and the binds read them through
     * List<Item>.
     */
    public TransactionAdapter(List items) {
        super(items);
        this.items = items;
    }

    // Subclasses are checked before TransactionItem, which they all extend
    @Override
    public int getItemViewType(int position) {
        if (this.items.get(position) instanceof SectionItem) {
            return 2;
        }
        if (this.items.get(position) instanceof TransactionDetailItem) {
            return 3;
        }
        if (this.items.get(position) instanceof WafaCashCodeItem) {
            return 4;
        }
        if (this.items.get(position) instanceof TransactionNumberItem) {
            return 5;
        }
        // Example: a PendingSmsItem returns 6 here; if the TransactionItem test came first it
        // would return 1 and get the plain transaction layout.
        if (this.items.get(position) instanceof PendingSmsItem) {
            return 6;
        }
        if (this.items.get(position) instanceof CompletedSmsItem) {
            return 7;
        }
        if (this.items.get(position) instanceof TransactionItem) {
            return 1;
        }
        // Items matching none of the classes return 0, which onCreateViewHolder sends to the
        // default layout.
        return 0;
    }

    // Creates the sticky header view holder
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }

    // Binds the sticky header view holder
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHeaderViewHolder((DateViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GenericViewHolder viewHolder;
        // Bind methods get no parent, so the Context used by every later setDataOnView call is
        // captured here.
        this.context = parent.getContext();
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView attaches item views itself; parent is
                // passed only for layout params.
                viewHolder = new ViewHolderTransaction(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false));
                break;
            case 2:
                viewHolder = new ViewHolderSimple(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_section, parent, false));
                break;
            case 3:
                viewHolder = new ViewHolderTransactionDetail(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_detail, parent, false));
                break;
            case 4:
                viewHolder = new ViewHolderWafaCashCode(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wafa_cash_code, parent, false));
                break;
            case 5:
                viewHolder = new ViewHolderTransactionNumber(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_number, parent, false));
                break;
            case 6:
                viewHolder = new ViewHolderPendingSms(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_pending_sms, parent, false));
                break;
            case 7:
                viewHolder = new ViewHolderCompletedSms(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_completed_sms, parent, false));
                break;
            default:
                viewHolder = new ViewHolderDefault(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder onCreateViewHolder builds is a GenericViewHolder.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        // Adapter and listener are set before setDataOnView because holders such as
        // ViewHolderTransaction and ViewHolderPendingSms read getListener() inside it.
        viewHolder.setAdapterRecycler(this);
        viewHolder.setListener(this.listener);
        viewHolder.setDataOnView(this.context, this.items.get(position));
    }

    /**
     * Calls updateTimer on WafaCashCodeItem rows that currently have a holder, without notifying
     * the adapter or rebinding.
     */
    public void updateWafaCashCodes(RecyclerView recycler, float brutPrice, String currencies) {
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) instanceof WafaCashCodeItem) {
                // findViewHolderForAdapterPosition gives null for rows without a laid-out holder,
                // so off-screen rows are skipped; the cast holds because view type 4 creates
                // ViewHolderWafaCashCode.
                ViewHolderWafaCashCode vc = (ViewHolderWafaCashCode) recycler.findViewHolderForAdapterPosition(i);
                if (vc != null) {
                    vc.updateTimer(brutPrice, currencies);
                }
            }
        }
    }

    /**
     * Holders copy the listener when bound, so rows bound before this call keep the old one until
     * rebound.
     */
    public void setListener(TransactionListener listener) {
        this.listener = listener;
    }

    // Sticky header id of the item at the position, -1 when out of range
    @Override
    public long getHeaderId(int position) {
        // Example: with 3 items, positions 0 to 2 read the item and 3 returns -1; an empty list
        // returns -1 for position 0.
        if (position <= this.items.size() - 1) {
            return this.items.get(position).getHeaderId();
        }
        return -1;
    }

    public DateViewHolder createHeaderViewHolder(ViewGroup parent) {
        // A new header view per call, inflated with attachToRoot false like the item rows.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_notification, parent, false);
        return new DateViewHolder(view);
    }

    public void bindHeaderViewHolder(DateViewHolder viewHolder, int position) {
        // Out-of-range positions leave the header as it was; DateViewHolder casts the item to
        // TransactionItem, so header positions need TransactionItem items.
        if (position <= this.items.size() - 1) {
            viewHolder.setAdapterRecycler(this);
            viewHolder.setListener(this.listener);
            viewHolder.setDataOnView(this.context, this.items.get(position));
        }
    }
}
