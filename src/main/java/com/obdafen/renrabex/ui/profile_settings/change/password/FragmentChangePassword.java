/*
 * Shows the change-password form as a RecyclerView of the presenter's items and turns presenter
 * calls into view changes. onActivityCreated builds the presenter and adapter, onLazyInitView
 * fills the items, and each edit then recolours the button via isFormValid. A click runs
 * validateNewPassword and sends the request only if it passes; success opens a dialog whose
 * dismissal leaves the screen. Each ChangePasswordView callback checks isAdded first, so a reply
 * arriving after the fragment is detached does not touch the views.
 */
package com.obdafen.renrabex.ui.profile_settings.change.password;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;
import com.obdafen.renrabex.ui.profile_settings.change.password.ChangePasswordPresenter.ChangePasswordView;

import ma.renrabex.R;

public class FragmentChangePassword extends BaseFragment implements ChangePasswordView {

    /**
     * Returns a new fragment with an empty argument bundle; nothing here reads arguments.
     */
    public static FragmentChangePassword refreshPlans() {
        Bundle bundle = new Bundle();
        FragmentChangePassword fragment = new FragmentChangePassword();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.button)
    com.renrabex.baseutility.utils.Button button;
    /**
     * Three TextViews: the button label, the error text shown in its place, and the screen title.
     */
    @BindView(R.id.titleTOp)
    TextView buttonTitle, titleError, titleTextView;
    @BindView(R.id.passIcon)
    ImageView passIcon;
    @BindView(R.id.hide_show_pass)
    View hide_show_pass;

    /**
     * Built in setupRecyclerView from presenter.getItems(), so it exists only after
     * onActivityCreated.
     */
    private LoginAdapter adapter;
    private ChangePasswordPresenter presenter;

    private void setupRecyclerView() {
        adapter = new LoginAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        // Every edit refreshes the button from the form, as on the other change screens, and
        // clears the presenter's error flag if it is set.
        adapter.setListener(new DefaultLoginListener() {
            @Override
            public void onFieldsChanged(String s1, String s2) {
                updateButtonState();
                if (presenter.isErrorShown()) {
                    presenter.setErrorShown(false);
                }
            }
        });
    }

    /**
     * Undoes any error display from showError (label shown, error text hidden), then picks the
     * enabled colour and submit label when isFormValid is true, else the grey colour and
     * enter-password label.
     */
    private void updateButtonState() {
        buttonTitle.setVisibility(View.VISIBLE);
        titleError.setVisibility(View.GONE);

        if (presenter.isFormValid()) {
            button.setBackgroundColor(Color.parseColor("#18B8EF"));
            buttonTitle.setText(R.string.submit);
        } else {
            button.setBackgroundColor(Color.parseColor("#CCCCCC"));
            buttonTitle.setText(R.string.enter_password);
        }
    }

    private void showSuccessDialog() {
        // The screen closes only when the user dismisses this dialog, through goBack in onDismiss.
        new DialogInfo(context, getString(R.string.pass_succes_changed), new DialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                goBack();
            }
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the presenter's subscriptions, including a pending password change, together with
        // the view.
        presenter.unsubscribeAll();
    }

    @Override
    public void addItem(Item item) {
        // Rebinds the row of the given item; the presenter uses it to redraw fields it has just
        // marked invalid.
        if (isAdded()) adapter.updateItem(item);
    }

    @Override
    public void notifyItemsInserted(int from, int size) {
        if (isAdded()) adapter.notifyItemRangeInserted(from, size);
    }

    @Override
    public void showError(String error) {
        if (isAdded()) {
            // The error colour and text stay until updateButtonState runs on the next edit and
            // restores the label.
            button.setBackgroundColor(Color.parseColor("#F63A60"));
            titleError.setText(error);
            titleError.setVisibility(View.VISIBLE);
            buttonTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setActionsVisible(boolean isShowPass) {
        // isShowPass is the new-password field's visibility before the toggle flips it.
        if (isAdded()) passIcon.setImageResource(isShowPass ? R.drawable.show_pass_icon : R.drawable.hide_pass_icon);
    }

    @Override
    public void onPasswordChanged() {
        if (isAdded()) showSuccessDialog();
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @OnClick
    void backClick() {
        hideKeyboard();
        goBack();
    }

    @OnClick
    void hide_show_passClick() {
        presenter.togglePasswordVisibility();
        // A full refresh, because all three rows changed their visibility flag.
        adapter.notifyDataSetChanged();
    }

    @OnClick
    void buttonClick() {
        // The grey button state does not block clicks; this validation alone decides whether the
        // request goes out, and on failure the presenter has already called showError.
        if (presenter.validateNewPassword()) {
            hideKeyboard();
            presenter.sendPasswordChange();
        }
    }

    // Fills the form once the presenter and views are set up.
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        presenter.loadItems();
        updateButtonState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change;
    }

    // Creates the presenter and prepares the screen's views.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new ChangePasswordPresenter(this);
        hide_show_pass.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.change_password));
        setupRecyclerView();
    }
}
