package com.renrabex.baseutility.recyclerview_utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.renrabex.baseutility.recyclerview_utils.adapter.BasePagingAdapter;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;

import java.util.List;

/**
 * Pages a list. The screen reads the page to ask for from getPage(); each page it gets goes to
 * addItems, which appends it, or replaces the list on a refresh. The next page is asked for only
 * when the last row shows and the last page was full, and page 0 again on a pull to refresh.
 */
public class RecyclerViewController implements SwipeRefreshLayout.OnRefreshListener {

    private static final int PAGE_SIZE = 20;

    private BasePagingAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View emptyView;
    private RefreshListener refreshListener;
    private int page;
    private boolean hasMorePages;
    private boolean loading;
    private boolean paginationEnabled = true;

    /**
     * Puts the adapter, wrapped with a loading row, on the list, and watches its scrolling. The
     * list needs a LinearLayoutManager (a GridLayoutManager is one).
     */
    public void init(Context context, RecyclerView recyclerView, RecyclerView.Adapter listAdapter) {
        adapter = new BasePagingAdapter(context, listAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                if (last >= adapter.getWrappedAdapter().getItemCount() - 1) {
                    loadMore();
                }
            }
        });
    }

    /**
     * layout is the loading row shown after the last row; it holds the view loadingViewId inside
     * the view rootId.
     */
    public void setLoadingLayout(int layout, int rootId, int loadingViewId) {
        adapter.setLoadingLayout(layout);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    public boolean hasMorePages() {
        return hasMorePages;
    }

    /**
     * While loading, no further page is asked for.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void setPaginationEnabled(boolean paginationEnabled) {
        this.paginationEnabled = paginationEnabled;
        adapter.setFooterShown(hasMorePages && paginationEnabled);
    }

    /**
     * The next request is for page 0.
     */
    public void reset() {
        page = 0;
    }

    /**
     * A pull to refresh: asks for page 0 again.
     */
    @Override
    public void onRefresh() {
        reset();
        loading = true;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void loadMore() {
        if (hasMorePages && paginationEnabled && !loading && refreshListener != null) {
            loading = true;
            refreshListener.onLoadMore();
        }
    }

    /**
     * Takes a page: shown is the list the adapter shows, loaded the page's rows, count the number
     * of records the page brought (a full page means more may follow), and refresh whether the
     * page replaces the list.
     */
    public void addItems(List<Item> shown, List<Item> loaded, int count, boolean refresh) {
        if (refresh) {
            shown.clear();
        }
        shown.addAll(loaded);
        page = refresh ? 1 : page + 1;
        hasMorePages = count >= PAGE_SIZE;
        setLoading(false);
        if (emptyView != null) {
            emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        }
        adapter.notifyDataSetChanged();
        adapter.setFooterShown(hasMorePages && paginationEnabled);
    }
}
