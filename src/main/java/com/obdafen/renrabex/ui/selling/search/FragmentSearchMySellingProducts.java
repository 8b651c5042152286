/*
 * Runs a keyword search screen for the user's selling products. Once the activity exists, the text
 * field gets focus and the keyboard opens. Pressing Enter with non-empty text wraps the text in a
 * Filter, broadcasts it under FILTER_SELLING and navigates back. The clear control empties the
 * field, and cancel hides the keyboard and leaves. The presenter is created when the view is
 * created and unsubscribed in onDestroy.
 */
package com.obdafen.renrabex.ui.selling.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;

import ma.renrabex.R;

public class FragmentSearchMySellingProducts extends BaseFragment implements SearchPresenter.SearchView {

    private SearchPresenter presenter;

    @BindView(R.id.editSearch)
    EditText editText;
    @BindView(R.id.loading_view)
    View loading_view;
    @BindView(R.id.clearButton)
    View clearButton;
    @BindView(R.id.emptyView)
    TextView emptyView;

    /**
     * Only key-down events are handled, so one press of Enter acts once, not again on key-up.
     * Enter is always consumed, returning true even when nothing is broadcast. Any other key
     * returns false so the EditText still receives it.
     */
    private boolean handleKeyEvent(View v, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    hideKeyboard();
                    // Empty text does nothing: the keyboard hides and the screen stays. Text of
                    // only spaces is not empty, so it is broadcast as the keyword.
                    if (!editText.getText().toString().equals("")) {
                        Filter filter = new Filter();
                        filter.setKeyword(editText.getText().toString());
                        // The sender is tagged with this class's name so receivers can tell where
                        // the filter came from.
                        broadcast(AppConstants.FILTER_SELLING, filter, FragmentSearchMySellingProducts.class.getName());
                        goBack();
                    }
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Builds a new instance with an empty argument bundle.
     */
    public static FragmentSearchMySellingProducts refreshPlans() {
        Bundle args = new Bundle();
        FragmentSearchMySellingProducts fragment = new FragmentSearchMySellingProducts();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick
    void clearClick() {
        editText.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_selling_products;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        presenter = new SearchPresenter(this);
        initViews();
    }

    private void initViews() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListeners();
    }

    /**
     * Runs once the view exists and dereferences editText, so the bindings must already be in
     * place at that point.
     */
    private void setupListeners() {
        // The listener forwards every key event to handleKeyEvent, which decides whether it is
        // consumed.
        editText.setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));
        // Focus is requested before the keyboard is shown, so typing goes straight into the search
        // field.
        editText.requestFocus();
        showKeyboard(editText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter's subscriptions. SearchPresenter's override has an empty body, so
        // this currently does nothing.
        presenter.unsubscribeAll();
    }

    @OnClick
    void cancelClick() {
        hideKeyboard();
        goBack();

    }
}
