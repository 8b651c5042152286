/*
 * Screen listing blocked users with pull-to-refresh, paging and an unblock action per row.
 * onActivityCreated builds the presenter and then the recycler, and the adapter is given the
 * presenter's items list, so changes made through the presenter and the controller act on the list
 * the adapter draws. Every load goes through reloadUsers, which takes page and page size from the
 * RecyclerViewController; results come back through showUsers and initLoadingView.
 */
package com.obdafen.renrabex.ui.blocked_users;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.blocked_users.adapter.BlockedUserListener;
import com.obdafen.renrabex.ui.blocked_users.adapter.BlockedUsersAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;

import java.util.List;

import ma.renrabex.R;

public class FragmentBlockedUsers extends BaseFragment implements BlockedUsersPresenter.BlockedUsersView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    private BlockedUsersAdapter adapter;
    private RecyclerViewController recyclerHelper;
    private BlockedUsersPresenter presenter;

    /**
     * v is handed to setLoadingView: load-more passes null, pull-to-refresh the swipe container
     * and the first load the root view. fromPullToRefresh becomes the presenter's refreshAll flag.
     */
    private void reloadUsers(View v, boolean fromPullToRefresh) {
        setLoadingView(v);
        presenter.loadUsersPage(recyclerHelper.getPage(), recyclerHelper.getPageSize(), fromPullToRefresh);
    }

    /**
     * Returns a new instance with an empty argument Bundle.
     */
    public static FragmentBlockedUsers refreshPlans() {
        Bundle b = new Bundle();
        FragmentBlockedUsers fragment = new FragmentBlockedUsers();
        fragment.setArguments(b);
        return fragment;
    }

    private void setUpRecycler() {
        recyclerHelper = new RecyclerViewController();
        // Same list instance as the presenter's, which is why presenter must exist before this
        // runs.
        adapter = new BlockedUsersAdapter(presenter.getItems());
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(context, false));
        recyclerHelper.init(context, recyclerView, adapter);
        recyclerHelper.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        recyclerHelper.setSwipeRefreshLayout(swipeContainer);
        recyclerHelper.setEmptyView(emptyView);
        recyclerHelper.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                reloadUsers(null, false);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();

                reloadUsers(FragmentBlockedUsers.this.swipeContainer, true);
            }

        });
        adapter.setListener(new BlockedUserListener() {
            @Override
            public void onUnblock(int position, User user) {
                presenter.unblockUser(position, user);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's request subscriptions along with the view.
        presenter.unsubscribeAll();
    }

    /**
     * items holds only the new page; the controller gets it together with the full shared list,
     * the page's user count as totalCount and the refresh flag.
     */
    @Override
    public void showUsers(List<Item> items, int totalCount, boolean refreshAll) {
        // Rows are added only while isAdded() returns true.
        if (isAdded())
            recyclerHelper.addItems(presenter.getItems(), items, totalCount, refreshAll);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blocked_users;
    }

    @Override
    public void onLazyInitView(Bundle saveInstanceState) {
        super.onLazyInitView(saveInstanceState);
        reloadUsers(rootView, true);
    }

    /**
     * click() is wired to the back view by the binding class.
     */
    @OnClick
    void click() {
        goBack();
    }

    // Called once a user has been unblocked and removed from the list
    @Override
    public void initLoadingView(int position) {
        if (isAdded())
            adapter.notifyItemRemoved(position);
    }

    @Override
    public void onActivityCreated(Bundle saveInstance) {
        super.onActivityCreated(saveInstance);
        // The presenter is created before setUpRecycler, which reads its items list; reloadUsers
        // and the listeners also need both presenter and recyclerHelper to exist.
        presenter = new BlockedUsersPresenter(this);
        setUpRecycler();
    }
}
