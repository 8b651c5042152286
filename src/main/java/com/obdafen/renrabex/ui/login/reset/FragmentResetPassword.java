/*
 * Screen for choosing a new password with a reset token from its arguments, split into a passive
 * view and ResetPasswordPresenter. onViewCreated builds the presenter, gives it the token and
 * attaches the list adapter. onLazyInitView then has the presenter create the two password rows
 * and sets how the submit button looks. Clicks go to the presenter for validation and submission.
 * The presenter calls back through ResetPasswordView to redraw rows, show errors or, on success,
 * show a dialog that returns to the login flow.
 */
package com.obdafen.renrabex.ui.login.reset;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.FragmentLogIn;
import com.obdafen.renrabex.ui.login.FragmentTutorialLoginTabHost;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;

import me.yokeyword.fragmentation.SupportActivity;

import ma.renrabex.R;

public class FragmentResetPassword extends BaseFragment implements ResetPasswordPresenter.ResetPasswordView {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.button) Button button;
    @BindView(R.id.title) TextView buttonTitle;
    @BindView(R.id.titleError) TextView titleError;
    @BindView(R.id.titleTOp) TextView titleTextView;
    @BindView(R.id.hide_show_pass) View hide_show_pass;
    @BindView(R.id.passIcon) ImageView passIcon;

    private ResetPasswordPresenter presenter;
    private LoginAdapter adapter;

    /**
     * The token is stored under the "token" key that readToken later reads; a null token is stored
     * as given.
     */
    public static FragmentResetPassword newInstance (String token) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);

        FragmentResetPassword fragment = new FragmentResetPassword ();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    /**
     * Submits only after validation passes; on failure validateInput has already shown the error,
     * so nothing else happens here.
     */
    @OnClick void buttonClick() {
        if(presenter.validateInput()) {
            hideSoftInput();
            presenter.submitNewPassword();
        }
    }

    @OnClick void backClick() {
        hideSoftInput();
        pop();
    }

    /**
     * The icon is chosen from the state before the toggle. If the password is visible now it gets
     * the show icon, since after togglePasswordVisibility it will be hidden. The whole list is
     * then redrawn so both rows pick up the new mode.
     */
    @OnClick void hide_show_passClick() {
        if(presenter.isPasswordVisible()) {
            passIcon.setImageResource(R.drawable.show_pass_icon);
        } else {
            passIcon.setImageResource(R.drawable.hide_pass_icon);
        }
        presenter.togglePasswordVisibility();
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs onViewCreated to have run first, because the presenter used here is created there.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        presenter.createFields();
        updateButtonState();
    }

    /**
     * Without arguments the presenter's token stays null.
     */
    private void readToken () {
        if (getArguments() != null) {
            presenter.setToken(getArguments().getString("token"));
        }
    }

    /**
     * The presenter calls this once the reset request succeeds.
     */
    @Override
    public void refreshPlans() {
        showSuccessDialog();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        // Must come before setupRecyclerView, which reads the presenter's item list.
        presenter = new ResetPasswordPresenter(this);
        readToken();

        hide_show_pass.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.reset));
        setupRecyclerView();
    }

    /**
     * Called with a row index after the presenter marks rows invalid, so only that row is redrawn.
     */
    @Override
    public void initLoadingView(int index) {
        adapter.notifyItemChanged(index);
    }

    /**
     * Clears any error shown by showPasswordLimitError or showPasswordMismatchError, then picks
     * colour and label from doPasswordsMatch. Two equal non-empty texts give the submit label;
     * anything else gives the prompt to enter a password.
     */
    private void updateButtonState() {
        buttonTitle.setVisibility(View.VISIBLE);
        titleError.setVisibility(View.GONE);

        if(presenter.doPasswordsMatch()) {
            button.setBackgroundColor(Color.parseColor("#18B8EF"));
            buttonTitle.setText(R.string.submit);
        } else {
            button.setBackgroundColor(Color.parseColor("#CCCCCC"));
            buttonTitle.setText(R.string.enter_password);
        }
    }

    private void setupRecyclerView() {
        // The presenter's list has no rows yet at this point; createFields fills it later and
        // reports the range through onItemsInserted.
        adapter = new LoginAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new DefaultLoginListener() {
            @Override
            public void onFieldsChanged(String text, String tag) {
                // The button is refreshed only when the presenter has flagged it, which
                // validateInput does after a repeated mismatch. Clearing the flag means later
                // edits leave the button as it is.
                if(presenter.getPasswordChanged()) {
                    updateButtonState();
                    presenter.setPasswordChanged(false);
                }
            }
        });
    }



    @Override
    public void showPasswordLimitError() {

        button.setBackgroundColor(Color.parseColor("#F63A60"));
        // The format string receives the minimum length first, then the maximum.
        titleError.setText(String.format(getString(R.string.pass_must_be_limit), AppConstants.MIN_PASSWORD_LENGTH,  AppConstants.MAX_PASSWORD_LENGTH));
        titleError.setVisibility(View.VISIBLE);
        buttonTitle.setVisibility(View.GONE);
    }

    @Override
    public void showPasswordMismatchError() {

        button.setBackgroundColor(Color.parseColor("#F63A60"));
        titleError.setText(getString(R.string.pass_doesnt_match));
        titleError.setVisibility(View.VISIBLE);
        buttonTitle.setVisibility(View.GONE);
    }

    @Override
    public void onItemsInserted() {

        // Reports every row as new from index 0, which matches the list only while createFields
        // has run once.
        adapter.notifyItemRangeInserted(0, presenter.getItems().size());
    }

    private void showSuccessDialog() {

        new DialogInfo(_mActivity, getString(R.string.pass_succes_changed), new DialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();

                // Whether the tab host is on the back stack decides two things: the flag passed to
                // popBackStackTo, which is true when the host is absent, and the argument given to
                // the new login screen. That screen replaces the current top once the pop
                // finishes.
                FragmentTutorialLoginTabHost localFragment = findFragment(FragmentTutorialLoginTabHost.class);
                popBackStackTo(FragmentTutorialLoginTabHost.class, localFragment == null, () -> {

                    ((SupportActivity) _mActivity).startWithPop(FragmentLogIn.newInstance(localFragment == null));
                });
            }
        }).show();
    }
}
