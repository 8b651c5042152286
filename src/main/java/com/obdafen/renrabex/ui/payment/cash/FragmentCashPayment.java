/*
 * Shows the cash payment code for one provider. newInstance stores the provider name and the
 * payment as Gson JSON in the arguments. onViewCreated creates the presenter and restores both
 * values, and onActivityCreated relies on that to pick the description, logo and request. When the
 * presenter reports a transaction, its order code is shown and the find-nearest button is enabled.
 * Tapping that button opens the transaction's details. The presenter's subscriptions are released
 * in onDestroy.
 */
package com.obdafen.renrabex.ui.payment.cash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.model.WalletProvider;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.google.gson.Gson;

import ma.renrabex.R;

public class FragmentCashPayment extends BaseFragment implements CashPaymentPresenter.CashPaymentView {

    private CashPaymentPresenter presenter;

    @BindView(R.id.backgroundCode)
    RelativeLayout backgroundCode;
    @BindView(R.id.codeText)
    TextView codeText;
    @BindView(R.id.codePreparationTitle)
    TextView codePreparationTitle;
    @BindView(R.id.loading_view)
    View loading_view;
    @BindView(R.id.findNearestButton)
    Button findNearestButton;
    @BindView(R.id.titleTop)
    TextView titleTop;
    @BindView(R.id.description)
    TextView descriptionTextView;
    @BindView(R.id.logoImage)
    ImageView logoImage;

    /**
     * The provider is stored by its toString and read back with valueOf, so its toString must
     * match the constant name.
     */
    public static FragmentCashPayment newInstance(Payment payment, WalletProvider walletProvider) {

        Bundle args = new Bundle();
        args.putString("enumCashPaymentTypes", walletProvider.toString());
        args.putString("payment", new Gson().toJson(payment));
        FragmentCashPayment fragment = new FragmentCashPayment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the provider and payment from the arguments into the presenter; when there are no
     * arguments, nothing is set.
     */
    private void refreshPlans() {
        if (getArguments() != null) {
            // valueOf throws if the stored name is absent or is not a WalletProvider constant.
            presenter.setPaymentType(WalletProvider.valueOf(getArguments().getString("enumCashPaymentTypes")));
            presenter.setPayment(new Gson().fromJson(getArguments().getString("payment"), Payment.class));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the presenter's request subscriptions when the fragment is destroyed.
        presenter.unsubscribeAll();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cash_payment;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        setLoadingView(loading_view);

        presenter = new CashPaymentPresenter(this);

        refreshPlans();

        // Stays disabled until a code arrives, because finishClick reads the transaction id and
        // the transaction is null before then.
        findNearestButton.disable();

        titleTop.setText(presenter.getTitle());


    }

    @Override
    public void showWafaCashCode(Transaction transaction) {
        // isAdded skips the update when the response arrives after the fragment is detached, where
        // getString would throw.
        if (isAdded()) {
            backgroundCode.setBackgroundResource(R.drawable.round_border_wafa_code);
            codeText.setText(transaction.getOrder().getCode());

            // code_is_ready is a format string that takes the provider label, here the WafaCash
            // name.
            codePreparationTitle.setText(String.format(getString(R.string.code_is_ready),
                    getString(R.string.wafa_cash)));


            findNearestButton.setBackgroundResource(R.drawable.round_corner_blue);

            findNearestButton.enable();
        }
    }

    @Override
    public void showCashPlusCode(Transaction transaction) {
        // Same steps as showWafaCashCode but with the Cash Plus label; both use the same
        // background drawable.
        if (isAdded()) {
            backgroundCode.setBackgroundResource(R.drawable.round_border_wafa_code);
            codeText.setText(transaction.getOrder().getCode());

            codePreparationTitle.setText(String.format(getString(R.string.code_is_ready),
                    getString(R.string.cash_plus)));

            findNearestButton.setBackgroundResource(R.drawable.round_corner_blue);

            findNearestButton.enable();
        }
    }


    @OnClick(R.id.back_button)
    void backClick() {
        pop();
    }

    @OnClick(R.id.findNearestButton)
    void finishClick() {
        // The transaction is non-null only after a successful request, which is also the only
        // point where the button gets enabled.
        AppNavigator.getInstance().openTransactionDetail(_mActivity, presenter.getTransaction().getId());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // WafaCash uses fetchTransaction. Cash Plus and every other provider call
        // createTransaction, which requests a Cash Plus code. The final branch shows the Tashilat
        // text and logo.
        if (presenter.getPaymentType() == WalletProvider.wafa_cash) {
            descriptionTextView.setText(String.format(getString(R.string.use_it_to_pay_with_cash), getString(R.string.wafa_cash)));
            presenter.fetchTransaction();
            logoImage.setImageResource(R.drawable.wafacash_logo);

        } else if (presenter.getPaymentType() == WalletProvider.cash_plus) {
            descriptionTextView.setText(String.format(getString(R.string.use_it_to_pay_with_cash), getString(R.string.cash_plus)));
            presenter.createTransaction();
            logoImage.setImageResource(R.drawable.cash_plus_icon);
        } else {
            descriptionTextView.setText(String.format(getString(R.string.use_it_to_pay_with_cash), getString(R.string.tashilat)));
            presenter.createTransaction();
            logoImage.setImageResource(R.drawable.tashilat_icon);
        }

    }
}
