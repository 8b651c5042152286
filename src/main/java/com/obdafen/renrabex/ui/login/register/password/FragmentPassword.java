/*
 * Shows the password step of registration as a list of items built by the presenter, and reacts to
 * edits, validation errors and clicks. onViewCreated creates the PasswordPresenter and then an
 * adapter over the presenter's item list, so both hold the same list. onDataReload then has the
 * presenter fill that list and call back notifyItemsInserted. Typing recolours the button through
 * the adapter listener. A click asks the presenter to validate, which may call showPasswordError
 * before returning false; on success the parent tab host moves to the next page and receives the
 * entered text as the user's password.
 */
package com.obdafen.renrabex.ui.login.register.password;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;
import com.obdafen.renrabex.ui.login.register.FragmentRegisterTabHost;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

/**
 * Registration step where the user enters a password; once the presenter accepts it,
 * the password is handed to the parent {@link FragmentRegisterTabHost}
 *
 * uses {@link LoginAdapter} to show EditText and button with {@link R.layout#fragment_register} fragment layout
 *
 */

public class FragmentPassword extends BaseFragment implements PasswordPresenter.PasswordView{

    /**
     * Wraps the same list object that presenter.getItems() returns, so items the presenter appends
     * only show once notifyItemRangeInserted is called.
     */
    private LoginAdapter adapter;
    private PasswordPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.button)
    Button button;

    @BindView(R.id.title)
    TextView buttonTitle;

    @BindView(R.id.titleError)
    TextView titleError;

    public FragmentPassword() {
    }

    /**
     * The bundle is empty, but setting it means getArguments() returns a non-null bundle.
     */
    public  static FragmentPassword newInstance() {
        Bundle bundle = new Bundle();

        FragmentPassword fragment = new FragmentPassword();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupAdapter() {
        // Reads presenter.getItems(), so this must run after the presenter is created in
        // onViewCreated.
        adapter = new LoginAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new DefaultLoginListener() {
            @Override
            public void onFieldsChanged(String password, String retypePassword) {
                buttonTitle.setVisibility(View.VISIBLE);
                titleError.setVisibility(View.GONE);
                if(password.length() == 0) {
                    button.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    buttonTitle.setText(R.string.enter_password);
                } else {
                    button.setBackgroundColor(Color.parseColor("#18B8EF"));
                    buttonTitle.setText(R.string.next);
                }
            }
        });
    }

    @Override
    public void notifyItemsInserted() {
        // Reports the whole list as new from position 0; after loadItems adds its welcome item and
        // field, this is 2 items starting at 0.
        adapter.notifyItemRangeInserted(0, presenter.getItems().size());
    }

    @Override
    public void showPasswordError() {
        // The error state swaps the button title for the message, formatted with the minimum and
        // maximum password lengths; the next edit reverses this in onFieldsChanged.
        button.setBackgroundColor(Color.parseColor("#F63A60"));
        titleError.setText(String.format(getString(R.string.pass_must_be_limit), AppConstants.MIN_PASSWORD_LENGTH, AppConstants.MAX_PASSWORD_LENGTH));
        titleError.setVisibility(View.VISIBLE);
        buttonTitle.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @OnClick(R.id.back_button)
    void backClick() {
        // Does nothing when getParentFragment() is null. Otherwise getParentFragment() is cast to FragmentRegisterTabHost, and any
        // other type throws ClassCastException.
        if(getParentFragment() != null) {
            ((FragmentRegisterTabHost)getParentFragment()).goToPreviousPage();
        }
    }

    @OnClick(R.id.button)
    void buttonClick() {
        // False comes back both for a rejected password and when loadItems has not run yet; only
        // the first case shows an error.
        if (presenter.validatePassword()) {
            // go to next page
            if(getParentFragment() != null) {
                ((FragmentRegisterTabHost)getParentFragment()).goToNextPage();
                ((FragmentRegisterTabHost)getParentFragment()).getUser().setPassword(presenter.getPassword());
            }
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The presenter has to exist before setupAdapter reads its list.
        presenter = new PasswordPresenter(this);
        setupAdapter();
        buttonTitle.setText(R.string.enter_password);
    }

    /**
     * Loads the form items through the presenter
     */
    @Override
    public void onDataReload() {
        super.onDataReload();
        DebugLog.log("onFragmentCreated", "FragmentPassword");
        presenter.loadItems();
    }
}
