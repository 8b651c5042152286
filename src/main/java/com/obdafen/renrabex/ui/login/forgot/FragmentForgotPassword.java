/*
 * Forgot-password screen made of a recycler list of fields from ForgotPasswordPresenter and a
 * bottom button whose colour and label follow the email field. onActivityCreated creates the
 * presenter and then the adapter over the presenter's item list. When the base fragment calls
 * onDataReload, the presenter loads the items and reports back through notifyItemsChanged. A
 * button press validates the email and sends the reset link. Once the presenter reports success,
 * an info dialog appears, and closing it goes back.
 */
package com.obdafen.renrabex.ui.login.forgot;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;

import ma.renrabex.R;

public class FragmentForgotPassword extends BaseFragment implements ForgotPasswordPresenter.ForgotPasswordView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.button) Button button;
    @BindView(R.id.title)
    TextView buttonTitle;
    @BindView(R.id.titleError)
    TextView titleError;

    /**
     * Created in setupRecyclerView; notifyItemsChanged uses it, so items must not load before
     * onActivityCreated.
     */
    private LoginAdapter adapter;
    private ForgotPasswordPresenter presenter;


    public static FragmentForgotPassword newInstance() {
        Bundle bundle = new Bundle();
        FragmentForgotPassword fragment = new FragmentForgotPassword();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLoadingLayoutId() {
        return R.layout.loadingview_registration_screens;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }



    /**
     * The presenter must already exist, because the adapter is built over presenter.getItems() and
     * shares that list.
     */
    private void setupRecyclerView() {
        adapter = new LoginAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new DefaultLoginListener() {
            // Any field edit restores the normal label and hides the error. The button shows the
            // enter-email prompt on one colour when the email is empty, and the send label on
            // another colour otherwise.
            @Override
            public void onFieldsChanged(String email, String password) {
                buttonTitle.setVisibility(View.VISIBLE);
                titleError.setVisibility(View.GONE);
                if (email.length() == 0) {
                    button.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    buttonTitle.setText(R.string.enter_email);
                } else {
                    button.setBackgroundColor(Color.parseColor("#18B8EF"));
                    buttonTitle.setText(R.string.send);
                }
            }
        });
    }

    @OnClick
    void backClick() {
        hideKeyboard();
        goBack();
    }

    /**
     * On an invalid email the presenter calls showEmailError and no request is sent. The keyboard
     * is hidden only when the request goes out.
     */
    @OnClick
    void buttonClick() {
        if (presenter.isEmailValid()) {
            hideKeyboard();
            presenter.sendResetLink();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created before setupRecyclerView, which reads its item list.
        presenter = new ForgotPasswordPresenter(this);
        setupRecyclerView();
        // Starts in the empty-email state until onFieldsChanged reports input.
        buttonTitle.setText(R.string.enter_email);
    }

    @Override
    public void showResetLinkSent() {
        showResetDialog();
    }

    private void showResetDialog() {
        // The DialogCallback's onDismiss returns to the previous screen after the user closes the
        // confirmation.
        new DialogInfo(context, getString(R.string.the_reset_link_sent), new DialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                goBack();
            }
        }).show();
    }

    @Override
    public void onDataReload() {
        super.onDataReload();
        presenter.loadItems();
    }

    @Override
    public void notifyItemsChanged() {
        // Reports the whole list as inserted from position 0. After the first load that covers the
        // heading and the email row, positions 0 to 1.
        adapter.notifyItemRangeInserted(0, presenter.getItems().size());
    }

    @Override
    public void showEmailError() {
        // Swaps the button label for the error text on the error colour. The next field change in
        // onFieldsChanged switches back.
        button.setBackgroundColor(Color.parseColor("#F63A60"));
        titleError.setText(R.string.enter_valid_email);
        titleError.setVisibility(View.VISIBLE);
        buttonTitle.setVisibility(View.GONE);
    }

}
