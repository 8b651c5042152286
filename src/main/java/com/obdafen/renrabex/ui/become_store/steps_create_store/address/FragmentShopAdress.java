/*
 * Shows the store address step of store creation: a title item and a location item in a list, with
 * a button that asks the parent to create the store. The fragment expects to sit inside
 * FragmentCreateStoreTabHost. It casts its parent to that class to read the stored location,
 * receive location updates and navigate between pages. Items are loaded in onDataReload. Location
 * changes from the parent are written into the location item once a text change has registered the
 * listener.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.address;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.ui.become_store.FragmentCreateStoreTabHost;
import com.obdafen.renrabex.ui.become_store.adapter.items.LocationItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.model.WelcomeItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class FragmentShopAdress extends BaseFragment {

    //region ATTRIBUTES
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.title)
    TextView buttonTitle;

    private LoginAdapter addressAdapter;
    /**
     * Shared with addressAdapter, which is built over this list; loadAddressItems appends to it.
     */
    private List<Item> items = new ArrayList<>();
    private LocationItem locationItem;
    //endregion

    //region VIEW SETUP
    private void setupAddressList() {

        addressAdapter = new LoginAdapter(getContext(), items);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setListener(new DefaultLoginListener() {

            @Override
            public void onTextChanged(String text) {
                super.onTextChanged(text);

                // Each text change passes a new listener to the parent's setLocationListener.
                if (getParentFragment() != null) {

                    ((FragmentCreateStoreTabHost) getParentFragment()).setLocationListener(new FragmentCreateStoreTabHost.OnLocationSelectedListener() {

                        @Override
                        public void onLocationSelected(Location obj) {

                            // The location item exists only after loadAddressItems has run, so
                            // locations reported earlier are dropped.
                            if (locationItem != null) {

                                locationItem.setLocation(obj);
                                addressAdapter.updateItem(locationItem);
                            }
                        }
                    });
                }
            }
        });
    }
    //endregion

    //region PUBLIC METHODS
    public void loadAddressItems() {

        WelcomeItem item6 = new WelcomeItem();
        item6.setTitle(getString(R.string.what_your_store_address));
        items.add(item6);

        // location
        locationItem = new LocationItem();
        if (getParentFragment() != null) {

            // Pre-fills the location from the store object the parent holds.
            locationItem.setLocation(((FragmentCreateStoreTabHost) getParentFragment()).getStore().getLocation());
        }
        items.add(locationItem);

        // Announces every item as inserted from position 0; on the first load that is the title
        // and the location item, a range of 2.
        addressAdapter.notifyItemRangeInserted(0, items.size());
    }
    //endregion

    //region BASE FRAGMENT
    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }
    //endregion

    //region CLICK HANDLERS
    @OnClick
    void backClick() {

        // Going back is delegated to the parent, which owns the pages; with no parent the click
        // does nothing.
        if (getParentFragment() != null) {

            ((FragmentCreateStoreTabHost) getParentFragment()).goToPreviousPage();
        }
    }

    @OnClick
    void buttonClick() {

        if (getParentFragment() != null) {

            ((FragmentCreateStoreTabHost) getParentFragment()).createStore();
        }
    }
    //endregion

    //region ACTIVITY LIFE CYCLE
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        buttonTitle.setText(R.string.done);
        button.enable();
        // The button is enabled from the start with a fixed background color, so the store can be
        // created without further input on this step.
        button.setBackgroundColor(Color.parseColor("#18B8EF"));
        setupAddressList();
    }

    @Override
    public void onDataReload() {
        super.onDataReload();

        loadAddressItems();
    }
    //endregion
}
