package com.obdafen.renrabex.ui.filter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.models.Brand;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.categories.brand.FragmentSelectBrand;
import com.obdafen.renrabex.ui.categories.brand.FragmentSelectModel;
import com.obdafen.renrabex.ui.categories.category.FragmentSelectCategory;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.filter.adapter.FilterAdapter;
import com.obdafen.renrabex.ui.filter.adapter.FilterListener;
import com.obdafen.renrabex.ui.map.FragmentMapLocation;
import com.google.gson.Gson;

import ma.renrabex.R;

/**
 * Filter screen. It edits a copy of a Filter passed in as JSON and broadcasts the result under the
 * mode tag when applied or reset.
 */
public class FragmentFilter extends BaseFragment implements FilterPresenter.FilterView {

    /**
     * The codes must stay distinct, because onFragmentResult routes replies by them.
     */
    private static int REQUEST_LOCATION = 1001;
    private static int REQUEST_CATEGORY = 1002;
    private static int REQUEST_BRAND = 1003;
    private static int REQUEST_MODEL = 1004;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.titleButton)
    View titleButton;

    @BindView(R.id.titleError)
    TextView titleErrorTextView;

    @BindView(R.id.applyFilter)
    Button applyFilterButton;

    private FilterAdapter adapter;

    private FilterPresenter presenter;

    /**
     * The filter travels as a Gson JSON string, so the Filter must survive a Gson round trip.
     */
    public static FragmentFilter newInstance(String tag, Filter filter) {
        Bundle args = new Bundle();
        args.putString("filter", new Gson().toJson(filter));
        args.putString("tag", tag);
        FragmentFilter fragment = new FragmentFilter();
        fragment.setArguments(args);
        return fragment;
    }

    private void restoreFilterArguments() {
        // With no arguments, the presenter gets neither a mode nor a filter.
        if (getArguments() != null) {
            Filter filter = new Gson().fromJson(getArguments().getString("filter"), Filter.class);
            String tag = getArguments().getString("tag");
            presenter.setMode(tag);
            presenter.setFilter(filter);
        }
    }

    private void setupRecyclerView() {
        // The adapter shares the presenter's item list, so presenter changes reach it through the
        // notify and refresh callbacks below.
        adapter = new FilterAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));

        recyclerView.setAdapter(adapter);
        adapter.setListener(new FilterListener() {
            @Override
            public void onQueryChanged(String key) {
                if (key != null) {
                    switch (key) {
                        case "location":
                            // Falls back to the session user's location when the filter has none,
                            // so a user must be logged in.
                            Location location = presenter.getFilter().getLocation() != null ?
                                    presenter.getFilter().getLocation() :
                                    SessionManager.getInstance().getUser().getLocation();

                            startForResult(FragmentMapLocation.newInstance(location, getString(R.string.filter_location)), REQUEST_LOCATION);
                            break;
                        case "category":
                            startForResult(FragmentSelectCategory.newInstance(true, presenter.getFilter().getCategory()), REQUEST_CATEGORY);
                            break;
                        case "brand":
                            // Requires a category already chosen in the filter.
                            startForResult(FragmentSelectBrand.newInstance(
                                    presenter.getFilter().getCategory().getBrands()), REQUEST_BRAND);
                            break;
                        case "model":
                            // Requires a brand already chosen in the filter.
                            startForResult(FragmentSelectModel.newInstance(
                                    presenter.getFilter().getBrandObject().getModels()), REQUEST_MODEL);
                            break;
                    }
                }
            }

            @Override
            public void onIntegerRangeChanged(Integer valueFrom, Integer valueTo) {
                presenter.setYearRange(valueFrom, valueTo);
            }

            @Override
            public void onLongRangeChanged(Long valueFrom, Long valueTo) {
                presenter.setPriceRange(valueFrom, valueTo);
                // Any price edit restores the valid look at once. Validation happens only on
                // apply.
                updateApplyButton(true);
            }

            @Override
            public void onQueryRangeChanged(String originalQuery, String value) {
                presenter.setAttribute(originalQuery, value);
            }
        });
    }

    /**
     * Blue button with title when valid; red button with the error text in place of the title when
     * not.
     */
    private void updateApplyButton(boolean priceValid) {
        if (priceValid) {
            applyFilterButton.setBackgroundColor(Color.parseColor("#18B8EF"));
            titleButton.setVisibility(View.VISIBLE);
            titleErrorTextView.setVisibility(View.GONE);
        } else {
            applyFilterButton.setBackgroundColor(Color.parseColor("#F63A60"));
            titleButton.setVisibility(View.GONE);
            titleErrorTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops presenter subscriptions after the base class has run.
        presenter.unsubscribeAll();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        // Each result is applied only on RESULT_OK. The bundle keys must match what the picker
        // fragments put.
        if (bundle != null) {
            if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK) {
                Location location = new Gson().fromJson(bundle.getString("location"), Location.class);
                presenter.selectLocation(location);
            } else if (requestCode == REQUEST_CATEGORY && resultCode == Activity.RESULT_OK) {
                Category category = new Gson().fromJson(bundle.getString("category"), Category.class);
                presenter.selectCategory(category);
                // Assumes the returned category JSON was present, since getName is called on the
                // parsed object.
                AnalyticsTracker.getInstance().trackCategorySelected(category.getName());
            } else if (requestCode == REQUEST_BRAND && resultCode == Activity.RESULT_OK) {
                Brand brand = new Gson().fromJson(bundle.getString("brand"), Brand.class);
                presenter.selectBrand(brand);
            } else if (requestCode == REQUEST_MODEL && resultCode == Activity.RESULT_OK) {
                String model = bundle.getString("model");
                presenter.setModel(model);
            }
        }
    }

    @Override
    public void addItem(Item item) {
        // Presenter callbacks are dropped while isAdded() is false.
        if (isAdded()) adapter.addItem(item);
    }

    @Override
    public void setActionsVisible(boolean priceValid) {
        if (isAdded()) {
            // The error text is set before the button switches to the invalid look.
            if (!priceValid) titleErrorTextView.setText(R.string.lower_bound_price_cant_be);
            updateApplyButton(priceValid);
        }
    }

    @Override
    public void refreshPlans() {
        if (isAdded()) adapter.clearItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_feed;
    }

    @Override
    public void notifyItemsInserted(int startRange, int insertedCount) {
        if (isAdded()) adapter.notifyItemRangeInserted(startRange, insertedCount);
    }

    @OnClick
    void resetClick() {
        // The cleared filter is broadcast too, so listeners drop the previous filter.
        presenter.resetFilter();
        broadcast(presenter.getMode(), presenter.getFilter(), FragmentFilter.class.getName());
        goBack();
        hideKeyboard();
    }

    @OnClick
    void applyFilterClick() {
        // If the price is invalid, nothing is broadcast and the screen stays open.
        if (presenter.validatePrice()) {
            AnalyticsTracker.getInstance().trackFilterApplied();
            broadcast(presenter.getMode(), presenter.getFilter(), FragmentFilter.class.getName());
            goBack();
            hideKeyboard();
        }
    }

    @OnClick
    void backClick() {
        goBack();
        hideKeyboard();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Refresh first, then rebuild items from the presenter's current filter.
        adapter.refreshItems();
        presenter.rebuildItems();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before the arguments are restored and the adapter is built,
        // since both use it.
        presenter = new FilterPresenter(this);
        restoreFilterArguments();
        setupRecyclerView();
    }
}
