/*
 * Shows the first registration step: the presenter's items appear in a RecyclerView through
 * LoginAdapter. Typing changes the button's look, and a tap validates the address locally before
 * asking the server. Accepted input advances the parent FragmentRegisterTabHost's pager and stores
 * the email in the parent's shared User. The button shows loading from the tap until the server
 * accepts or rejects the address.
 */
package com.obdafen.renrabex.ui.login.register.email;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;
import com.obdafen.renrabex.ui.login.register.FragmentRegisterTabHost;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

public class FragmentEmail extends BaseFragment implements EmailPresenter.EmailView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.button)
    Button button;

    @BindView(R.id.title)
    TextView buttonTitle;

    @BindView(R.id.titleError)
    TextView titleError;

    private EmailPresenter presenter;

    private LoginAdapter adapter;

    public static FragmentEmail newInstance() {
        Bundle args = new Bundle();
        FragmentEmail fragment = new FragmentEmail();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {

        // The adapter gets the presenter's list, which is empty until onDataReload builds the
        // items and showItems notifies the adapter.
        adapter = new LoginAdapter(getContext(), presenter.getItems());

        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);

        // add custom listener
        adapter.setListener(new DefaultLoginListener() {
            @Override
            public void onFieldsChanged(String text, String title) {

                DebugLog.log("edit changed", text);

                buttonTitle.setVisibility(View.VISIBLE);
                // hide error title
                titleError.setVisibility(View.GONE);

                if (text.length() == 0) {
                    // disabled state
                    button.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    buttonTitle.setText(R.string.enter_email);
                } else {
                    // enabled state
                    button.setBackgroundColor(Color.parseColor("#18B8EF"));
                    buttonTitle.setText(R.string.next);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        presenter = new EmailPresenter(this);

        setupRecyclerView();

        // init button
        buttonTitle.setText(R.string.enter_email);
    }

    @Override
    public void onDataReload() {
        super.onDataReload();
        DebugLog.log("onFragmentCreated", "FragmentEmail");
        // Building the items ends in showItems, which switches the fragment to its content state.
        presenter.buildItems();
    }

    @Override
    public void showItems() {
        setState(STATE_CONTENT);

        // This reports the whole list as new; after the first build the size is 2, so positions 0
        // and 1 are inserted.
        adapter.notifyItemRangeInserted(0, presenter.getItems().size());
    }

    @Override
    public void onEmailAccepted(final String email) {
        if (isAdded()) {
            if (getParentFragment() != null) {
                ((FragmentRegisterTabHost) getParentFragment()).goToNextPage();

                // store email
                ((FragmentRegisterTabHost) getParentFragment()).getUser().setEmail(email);
            }
            // stop progress
            button.stopLoading();
        }
    }

    @Override
    public void showEmailError() {
        buttonTitle.setVisibility(View.GONE);

        // set error state
        button.setBackgroundColor(Color.parseColor("#F63A60"));

        titleError.setText(R.string.enter_valid_email);
        titleError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEmailRejected() {
        if (isAdded()) {
            button.stopLoading();
        }
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loadingview_registration_screens;
    }

    @OnClick
    void backClick() {
        if (getParentFragment() != null) {
            ((FragmentRegisterTabHost) getParentFragment()).goToPreviousPage();
        }
    }

    @OnClick
    void buttonClick() {
        if (presenter.isEmailValid()) {
            // show progress
            button.startLoading();

            presenter.submitEmail();
        }
    }
}
