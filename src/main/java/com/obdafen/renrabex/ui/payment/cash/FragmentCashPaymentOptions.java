/*
 * Lists the cash providers available for a payment and opens the code screen for the one the user
 * picks. onViewCreated builds the presenter, reads the payment from the arguments, sets the
 * coin-count title and creates the adapter over the presenter's item list. onActivityCreated then
 * asks the presenter to load the items, which calls back into refreshPlans to announce the new
 * rows. A tap is mapped through the option code to a WalletProvider, and the payment is forwarded
 * to FragmentCashPayment.
 */
package com.obdafen.renrabex.ui.payment.cash;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.model.WalletProvider;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.payment.adapter.PaymentOptionListener;
import com.obdafen.renrabex.ui.payment.adapter.PaymentOptionsAdapter;
import com.google.gson.Gson;

import ma.renrabex.R;
import me.yokeyword.fragmentation.ISupportFragment;

public class FragmentCashPaymentOptions extends BaseFragment implements CashPaymentOptionsPresenter.CashPaymentOptionsView {

    private CashPaymentOptionsPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.titleTop)
    TextView titleTop;

    private PaymentOptionsAdapter adapter;

    /**
     * Parses the Gson JSON stored under "payment" into a Payment and gives it to the presenter.
     */
    private void readArguments() {
        if (getArguments() != null) {
            presenter.setPayment(new Gson().fromJson(getArguments().getString("payment"), Payment.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.unsubscribeAll();
    }

    @Override
    public void refreshPlans() {
        if (isAdded()) {
            // The list starts empty and loadItems only appends, so the rows are announced as
            // inserted from 0. For a non-VAS plan that is positions 0 to 1, a count of 2.
            adapter.notifyItemRangeInserted(0, presenter.getItems().size());
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cash_payment_options;
    }


    private void setupAdapter() {

        // The adapter is built from the presenter's list while it is still empty; rows added later
        // reach the screen through refreshPlans.
        adapter = new PaymentOptionsAdapter(presenter.getItems());

        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(_mActivity, false));
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setAdapter(adapter);
        adapter.setOptionListener(new PaymentOptionListener() {
            @Override
            public void onVoucherEntered(String voucher) {

            }

            @Override
            public void onOptionSelected(int position) {
                // Switches on the option code rather than the position, because Cash Plus is left
                // out for some VAS plans and positions shift. Any other code does nothing.
                switch (presenter.getPaymentKey(position)) {

                    case "wafacash":
                        start((ISupportFragment) FragmentCashPayment.newInstance(presenter.getPayment(), WalletProvider.wafa_cash));
                        break;
                    case "cash_plus":
                        start((ISupportFragment) FragmentCashPayment.newInstance(presenter.getPayment(), WalletProvider.cash_plus));
                        break;
                }


            }

            @Override
            public void onDismiss() {

            }
        });

    }

    @OnClick(R.id.back_button)
    void backClick() {
        pop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // refreshPlans uses the adapter, so setupAdapter must have run before this call.
        presenter.loadItems();

    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        presenter = new CashPaymentOptionsPresenter(this);

        readArguments();

        // readArguments must already have set the payment; the title formats its plan's coin
        // count.
        titleTop.setText(String.format(getString(R.string.buy_coins_count), presenter.getPayment().getPlan().getCoins()));

        setupAdapter();
    }
}
