/*
 * Shows the username step as items built by the presenter, either as a page of the registration
 * tab host or as a standalone fragment. onViewCreated creates the UserNamePresenter and an adapter
 * over its item list; onDataReload has the presenter fill that list and call back
 * notifyItemsInserted. Typing recolours the button. A click asks the presenter to validate, which
 * may call showLengthError or showEmojiError. A valid name either finishes registration through
 * the parent or is returned as the fragment result, depending on whether getParentFragment() is
 * null.
 */
package com.obdafen.renrabex.ui.login.register.username;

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
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;
import com.obdafen.renrabex.ui.login.register.FragmentRegisterTabHost;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

/**
 * Registration step where the user enters a username; once the presenter accepts it,
 * the username is handed to the parent {@link FragmentRegisterTabHost},
 * or returned as the fragment result when there is no parent fragment
 *
 * uses {@link LoginAdapter} to show EditText and button with {@link R.layout#fragment_register} fragment layout
 *
 */

public class FragmentUserName extends BaseFragment implements UserNamePresenter.UserNameView {

    /**
     * Shares the presenter's item list, so it shows the items loadItems appends once they are
     * announced.
     */
    private LoginAdapter adapter;
    private UserNamePresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.button)
    Button button;

    @BindView(R.id.title)
    TextView buttonTitle;

    @BindView(R.id.titleError)
    TextView titleError;

    public FragmentUserName() {
    }

    /**
     * The arguments bundle is empty, but setting it means getArguments() is non-null.
     */
    public static FragmentUserName newInstance() {
        Bundle bundle = new Bundle();

        FragmentUserName fragment = new FragmentUserName();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupAdapter() {
        adapter = new LoginAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new DefaultLoginListener() {
            @Override
            public void onFieldsChanged(String username, String retypePassword) {
                buttonTitle.setVisibility(View.VISIBLE);
                titleError.setVisibility(View.GONE);
                if(username.length() == 0) {
                    button.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    buttonTitle.setText(R.string.enter_username);
                } else {
                    button.setBackgroundColor(Color.parseColor("#18B8EF"));
                    buttonTitle.setText(R.string.next);
                }
            }
        });
    }

    @Override
    public void notifyItemsInserted() {
        // Announces every item from position 0; with the welcome item and the username field this
        // is a range of 2.
        adapter.notifyItemRangeInserted(0, presenter.getItems().size());
    }

    @Override
    public void showLengthError() {
        // The length error formats the message with the minimum and maximum name lengths and hides
        // the button title until the next edit.
        button.setBackgroundColor(Color.parseColor("#F63A60"));
        buttonTitle.setVisibility(View.GONE);
        titleError.setVisibility(View.VISIBLE);
        titleError.setText(String.format(getString(R.string.username_limit), AppConstants.MIN_NAME_LENGTH, AppConstants.MAX_NAME_LENGTH));
    }

    @Override
    public void showEmojiError() {
        // Same error layout as the length case, but with a fixed message shown when the name fails
        // the allowed pattern.
        button.setBackgroundColor(Color.parseColor("#F63A60"));
        buttonTitle.setVisibility(View.GONE);
        titleError.setVisibility(View.VISIBLE);
        titleError.setText(R.string.arabic_emoji_not_allowed_username);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @OnClick(R.id.back_button)
    void backClick() {
        // With a non-null getParentFragment(), it is cast to FragmentRegisterTabHost; otherwise pop() runs.
        if (getParentFragment() != null) {
            ((FragmentRegisterTabHost) getParentFragment()).goToPreviousPage();
        } else {
            pop();
        }
    }

    @OnClick(R.id.button)
    void buttonClick() {
        // Validation shows its own error and returns false on failure; it also returns false,
        // silently, before items are loaded.
        if (presenter.validateUsername()) {
            // inside the register flow: register, otherwise return the username as result
            if(getParentFragment() != null) {
                // The name must be stored on the parent's user before register() is called,
                // because the call comes right after it.
                hideSoftInput();
                ((FragmentRegisterTabHost)getParentFragment()).getUser().setUsername(presenter.getUsername());
                ((FragmentRegisterTabHost)getParentFragment()).register();
            } else {
                // Without getParentFragment(), the name is returned with RESULT_OK under the key "username", and
                // the receiver must read that exact key.
                Bundle bundle = new Bundle();
                bundle.putString("username", presenter.getUsername());
                // The result must be set before pop() so the caller receives it.
                setFragmentResult(Activity.RESULT_OK, bundle);
                pop();
            }
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The presenter is created before setupAdapter, which reads its item list.
        presenter = new UserNamePresenter(this);
        setupAdapter();
        buttonTitle.setText(R.string.enter_username);
    }

    @Override
    public void onDataReload() {
        super.onDataReload();
        DebugLog.log("onFragmentCreated", "FragmentUserName");
        // Each call appends items again to the same list.
        presenter.loadItems();
    }
}
