/*
 * Keyword search screen that hands a chosen filter back to the screen that opened it. The caller's
 * tag, a Gson-serialized filter and an alerts flag arrive as arguments and are loaded into a
 * SearchPresenter. The presenter fills a shared item list that the adapter shows: refreshPlans
 * clears the adapter and endUpdate redraws it. Typing updates the keyword and rebuilds the rows.
 * Pressing Enter, picking a row or adding an alert broadcasts the filter under the tag and
 * navigates back.
 */
package com.obdafen.renrabex.ui.filter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.filter.adapter.FilterAdapter;
import com.obdafen.renrabex.ui.filter.adapter.FilterListener;
import com.google.gson.Gson;

import ma.renrabex.R;

public class FragmentSearch extends BaseFragment implements SearchPresenter.SearchView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.editSearch)
    EditText editText;

    private SearchPresenter searchPresenter;

    private FilterAdapter resultsAdapter;

    /**
     * The filter travels as a JSON string under "filter", and loadArguments parses it back with
     * Gson.
     */
    public static FragmentSearch newInstance(String tag, boolean enableAlerts, Filter filter) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("filter", new Gson().toJson(filter));
        args.putBoolean("searchAlertsEnable", enableAlerts);
        FragmentSearch viewFilter = new FragmentSearch();
        viewFilter.setArguments(args);
        return viewFilter;
    }

    /**
     * Handles only key-down events for Enter, and consumes Enter even when the field is empty.
     * Non-empty text is saved as a recent search and becomes the keyword before the search
     * finishes; unlike the text watcher, this text is not trimmed.
     */
    private boolean handleKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    hideKeyboard();
                    if (!editText.getText().toString().equals("")) {
                        LocalDataStore.getInstance().addRecentSearch(editText.getText().toString());
                        searchPresenter.setKeyword(editText.getText().toString());
                        performSearch();
                    }
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on the presenter and its filter that onViewCreated set up.
        searchPresenter.refresh();

        setupSearchField();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        // The presenter must exist before loadArguments and setupResults, since both call it.
        searchPresenter = new SearchPresenter(this);
        loadArguments();

        setupResults();
    }

    /**
     * With no arguments, the presenter's filter, tag and alerts flag keep their defaults.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            Filter filter = new Gson().fromJson(getArguments().getString("filter"), Filter.class);
            searchPresenter.setFilter(filter);
            searchPresenter.setTag(getArguments().getString("tag"));
            searchPresenter.setSearchAlertsEnabled(getArguments().getBoolean("searchAlertsEnable"));
        }
    }

    /**
     * The existing keyword is filled in with the cursor at the end before the watcher is attached,
     * so the prefill does not trigger a rebuild.
     */
    private void setupSearchField() {
        if (searchPresenter.getFilter().getKeyword() != null && !searchPresenter.getFilter().getKeyword().equals("")) {
            editText.setText(searchPresenter.getFilter().getKeyword());
            editText.setSelection(searchPresenter.getFilter().getKeyword().length());
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text clears the keyword. Otherwise the trimmed text is stored,
                // and every change rebuilds the rows.
                if (s.toString().trim().length() > 0) {
                    searchPresenter.setKeyword(s.toString().trim());
                } else {
                    searchPresenter.setKeyword(null);
                }
                searchPresenter.rebuildItems();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnKeyListener((v, keyCode, event) -> FragmentSearch.this.handleKey(v, keyCode, event));
        editText.requestFocus();
        showKeyboard(editText);
    }

    private void setupResults() {
        // The adapter gets the presenter's items list, so the rows the presenter appends are what
        // refreshItems displays.
        resultsAdapter = new FilterAdapter(getContext(), searchPresenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(resultsAdapter);
        resultsAdapter.setListener(new FilterListener() {
            @Override
            public void onFilterSelected(Filter filter) {
                // Choosing a row replaces the whole filter with that row's filter and ends the
                // search.
                searchPresenter.setFilter(filter);
                performSearch();
            }

            @Override
            public void onValueChanged(String value, int position) {
                hideKeyboard();
                // only the "remove" action of an alert row is handled here
                int i = -1;
                // Any value other than exactly "remove" is ignored. The position goes to
                // deleteAlert, which bounds-checks it against the presenter's list.
                switch (value.hashCode()) {
                    case -934610812:
                        if (value.equals("remove")) {
                            i = 0;
                        }
                        break;
                }
                switch (i) {
                    case 0:
                        searchPresenter.deleteAlert(position);
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onFilterIndexSelected(int index, Filter filter) {
                super.onFilterIndexSelected(index, filter);
                // The presenter decides whether the alert already exists and then calls
                // onAlertAdded or showAlertExists.
                searchPresenter.requestAddAlert(index, filter);
            }
        });
    }

    @OnClick
    void cancelClick() {
        hideKeyboard();
        goBack();
    }

    @OnClick
    void clearClick() {
        // Setting the text to empty goes through the text watcher, which clears the keyword and
        // rebuilds the rows.
        if (editText.getText().length() > 0) {
            editText.setText("");
        }
    }

    /**
     * Logs the keyword, then broadcasts the filter under the caller's tag with this class name as
     * the sender, and closes the screen.
     */
    private void performSearch() {
        AnalyticsTracker.getInstance().trackSearch(searchPresenter.getFilter().getKeyword());
        hideKeyboard();
        broadcast(searchPresenter.getTag(), searchPresenter.getFilter(), FragmentSearch.class.getName());
        goBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending presenter requests so that their callbacks do not reach this fragment.
        searchPresenter.unsubscribeAll();
    }

    @Override
    public void refreshPlans() {
        // Presenter callbacks can come from network replies, so the adapter is touched only while
        // the fragment is attached.
        if (isAdded()) {
            resultsAdapter.clearItems();
        }
    }

    @Override
    public void endUpdate() {
        if (isAdded()) {
            resultsAdapter.refreshItems();
        }
    }

    @Override
    public void onAlertAdded() {
        if (isAdded()) {
            // By now the presenter has marked the filter to be added as an alert, and the search
            // returns it to the caller.
            performSearch();
        }
    }

    @Override
    public void showAlertExists() {
        if (isAdded()) {
            new DialogInfo(activity, getString(R.string.this_search_alert_exists), null).show();
        }
    }
}
