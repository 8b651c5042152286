/*
 * A screen that lists brands and returns the one the user picks. newInstance stores the brand list
 * as JSON. onActivityCreated creates the presenter, hands it the decoded list, and builds an
 * adapter on the presenter's still-empty item list. onLazyInitView then has the presenter fill
 * that list, which calls back refreshPlans to show the new rows. A tap on a brand puts it as JSON
 * under "brand" with result code -1 and goes back.
 */
package com.obdafen.renrabex.ui.categories.brand;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.Brand;
import com.obdafen.renrabex.ui.categories.brand.adapter.BrandAdapter;
import com.obdafen.renrabex.ui.categories.brand.adapter.BrandListener;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import ma.renrabex.R;

public class FragmentSelectBrand extends BaseFragment
        implements BrandPresenter.BrandView {

    private BrandPresenter presenter;
    private BrandAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Gson JSON lets the list go into the Bundle as one string; loadBrands decodes it under the
     * same key.
     */
    public static FragmentSelectBrand newInstance(List<Brand> brandList) {
        Bundle args = new Bundle();
        args.putString("brandList", new Gson().toJson(brandList));
        FragmentSelectBrand fragment = new FragmentSelectBrand();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadBrands() {
        if (getArguments() != null) {
            // The TypeToken keeps the generic element type, so Gson builds Brand objects rather
            // than maps.
            presenter.setBrands(new Gson().fromJson(
                    getArguments().getString("brandList"),
                    new TypeToken<List<Brand>>() {
                    }.getType()));
        }
    }

    private void setupRecyclerView() {
        // The adapter holds the presenter's list itself, so items added by buildItems appear after
        // notifyItemRangeInserted.
        adapter = new BrandAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new BrandListener() {
            @Override
            public void onBrandSelected(Brand brand) {
                Bundle res = new Bundle();
                res.putString("brand", new Gson().toJson(brand));
                // -1 is the same value as Activity.RESULT_OK.
                setResult(-1, res);
                goBack();
            }

            @Override
            public void onModelSelected(String model) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribeAll();
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public void refreshPlans() {
        if (isAdded()) {
            // The list was empty before buildItems, so the whole range from 0 is new. The isAdded
            // check skips the notification once the fragment is detached.
            adapter.notifyItemRangeInserted(0, presenter.getItems().size());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_brand;
    }

    @OnClick
    void backClick() {
        goBack();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Needs the presenter and adapter that onActivityCreated creates.
        presenter.buildItems();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new BrandPresenter(this);
        loadBrands();
        setupRecyclerView();
    }
}
