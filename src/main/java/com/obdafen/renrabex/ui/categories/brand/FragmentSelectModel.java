/*
 * A screen that lists model names and returns the one the user picks. It has the same flow as
 * FragmentSelectBrand, but with plain strings. newInstance stores the list as JSON.
 * onActivityCreated creates ModelPresenter, decodes the list into it, and builds a BrandAdapter on
 * the presenter's empty item list. onLazyInitView fills the list through buildItems, which calls
 * back refreshPlans. A tap on a model returns the string under "model" with result code -1 and
 * goes back.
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

public class FragmentSelectModel extends BaseFragment implements ModelPresenter.ModelView {
    private ModelPresenter presenter;
    private BrandAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static FragmentSelectModel newInstance(List<String> modelList) {
        Bundle args = new Bundle();
        args.putString("modelList", new Gson().toJson(modelList));
        FragmentSelectModel fragment = new FragmentSelectModel();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadModels() {
        if (getArguments() != null) {
            // The TypeToken tells Gson to build a List of String from the stored JSON array.
            presenter.setModels(new Gson().fromJson(
                    getArguments().getString("modelList"),
                    new TypeToken<List<String>>() {
                    }.getType()));
        }
    }

    private void setupRecyclerView() {
        // Reuses BrandAdapter, which also delivers model taps through onModelSelected. The adapter
        // shares the presenter's list, so rows added later appear once notified.
        adapter = new BrandAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new BrandListener() {
            @Override
            public void onBrandSelected(Brand brand) {

            }

            @Override
            public void onModelSelected(String model) {
                Bundle res = new Bundle();
                // The model is a plain string, so it is put in the result without JSON encoding.
                res.putString("model", model);
                setResult(-1, res);
                goBack();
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
            // The list was empty before buildItems, so every row from 0 is new. Detached fragments
            // skip the notification.
            adapter.notifyItemRangeInserted(0, presenter.getItems().size());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_model;
    }

    @OnClick
    void backClick() {
        goBack();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Needs the presenter and adapter created in onActivityCreated.
        presenter.buildItems();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new ModelPresenter(this);
        loadModels();
        setupRecyclerView();
    }
}
