/*
 * The wrapped adapter's rows keep their positions, and one extra row sits at index
 * wrapped.getItemCount() while footerShown is set. Counting, view types, holder creation and
 * binding each test for that index or FOOTER_VIEW_TYPE first and otherwise defer to the wrapped
 * adapter. The constructor's observer forwards the wrapped adapter's notices. setFooterShown sends
 * its own insert or remove notice for the extra row. The footer holder is inflated from the id
 * passed to setLoadingLayout.
 */
package com.renrabex.baseutility.recyclerview_utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Wraps a list adapter for RecyclerViewController. Rows and change notices pass through
 * unchanged; while more pages can come, one loading row follows the last row.
 */
public class BasePagingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of the loading row; the wrapped adapters' own types are small numbers. */
    public static final int FOOTER_VIEW_TYPE = Integer.MAX_VALUE;

    private final Context context;
    /**
     * Its item count fixes where the footer sits, and every notice from it is forwarded unchanged.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;
    private int loadingLayout;
    /**
     * Changed only through setFooterShown, so the RecyclerView is notified each time getItemCount
     * gains or loses the footer.
     */
    private boolean footerShown;

    @SuppressWarnings("unchecked")
    public BasePagingAdapter(Context context, RecyclerView.Adapter adapter) {
        this.context = context;
        this.wrapped = adapter;
        // The wrapped adapter notifies itself; each notice is passed on to the RecyclerView,
        // whose positions are the same since the loading row comes last.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getWrappedAdapter() {
        return wrapped;
    }

    public void setLoadingLayout(int loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    public void setFooterShown(boolean shown) {
        // Returning on an unchanged value avoids a second insert or remove notice for a row that
        // is already there or already gone.
        if (shown == footerShown) {
            return;
        }
        footerShown = shown;
        if (shown) {
            // The footer's index equals the wrapped count: with 20 rows it is inserted at, or
            // removed from, position 20.
            notifyItemInserted(wrapped.getItemCount());
        } else {
            notifyItemRemoved(wrapped.getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Wrapped rows run from 0 to count minus 1, so this index can only be the footer.
        if (footerShown && position == wrapped.getItemCount()) {
            return FOOTER_VIEW_TYPE;
        }
        return wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW_TYPE) {
            // An empty anonymous subclass is used because ViewHolder is abstract; the loading row
            // needs no binding.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(loadingLayout, parent, false)) {
            };
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped, so the wrapped adapter is never asked to bind a position
        // past its own rows.
        if (holder.getItemViewType() != FOOTER_VIEW_TYPE) {
            wrapped.onBindViewHolder(holder, position);
        }
    }
}
