/*
 * Shows a store's about page as a list built by StoreAboutPresenter. newInstance serialises the
 * User to JSON in the arguments. onViewCreated creates the presenter, hands it the parsed user and
 * builds the adapter over the presenter's item list. onActivityCreated then asks the presenter to
 * fill that list, which calls back into showItems. Tapping a phone entry opens the dialer with the
 * number filled in.
 */
package com.obdafen.renrabex.ui.store.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.store.about.adapter.AboutStoreAdapter;
import com.obdafen.renrabex.ui.store.about.adapter.AboutStoreListener;
import com.google.gson.Gson;

import java.util.List;

import ma.renrabex.R;

public class FragmentStoreAbout extends BaseFragment implements StoreAboutPresenter.StoreAboutView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StoreAboutPresenter presenter;
    private AboutStoreAdapter adapter;

    public static FragmentStoreAbout newInstance(User user) {

        Bundle args = new Bundle();
        args.putString("user", new Gson().toJson(user));
        FragmentStoreAbout fragment = new FragmentStoreAbout();
        fragment.setArguments(args);

        return fragment;
    }

    private void refreshPlans() {
        if (getArguments() != null) {
            // loadItems reads this user, so the fragment relies on the arguments set by
            // newInstance.
            presenter.setUser(new Gson().fromJson(getArguments().getString("user"), User.class));
        }
    }

    // Init recycler view
    private void setupRecyclerView() {

        // Init adapter
        adapter = new AboutStoreAdapter(presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(context, false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new AboutStoreListener() {
            @Override
            public void onPhoneClick(String phone) {
                // ACTION_DIAL only opens the dialer with the number; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", phone, null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribeAll();
    }

    @Override
    public void showItems(List<Item> items) {
        // Skipped when the fragment is no longer active.
        if (!isActive()) return;

        // Reports all items as inserted from position 0 to the adapter built over the presenter's
        // list.
        adapter.notifyItemRangeInserted(0, items.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_about;
    }

    @OnClick
    void backClick() {
        goBack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the presenter and adapter from onViewCreated to exist already.
        presenter.loadItems();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        presenter = new StoreAboutPresenter(this);
        refreshPlans();
        setupRecyclerView();
    }
}
