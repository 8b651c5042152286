/*
 * Shows the ways to pay for one payment and opens the screen for the option the user picks. The
 * payment travels as JSON in the fragment arguments. onActivityCreated builds the presenter,
 * restores the payment into it and wires the adapter to the presenter's item list; onLazyInitView
 * then asks the presenter to fill that list. A card choice is opened for a result, and a
 * successful result clears the payment's in-progress flag and shows the success screen.
 */
package com.obdafen.renrabex.ui.payment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.model.WalletProvider;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.payment.adapter.PaymentOptionListener;
import com.obdafen.renrabex.ui.payment.adapter.PaymentOptionsAdapter;
import com.obdafen.renrabex.ui.payment.card.FragmentPayzoneWebView;
import com.obdafen.renrabex.ui.payment.cash.FragmentCashPayment;
import com.obdafen.renrabex.ui.payment.free_coins.FragmentGetFreeCoins;
import com.obdafen.renrabex.ui.payment.sms.FragmentSmsPayment;
import com.google.gson.Gson;

import java.util.List;

import ma.renrabex.R;
import me.yokeyword.fragmentation.ISupportFragment;

public class FragmentPaymentOptions extends BaseFragment implements PaymentOptionsPresenter.PaymentOptionsView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleTop)
    TextView titleTop;
    @BindView(R.id.smsText)
    TextView smsText;
    private PaymentOptionsPresenter presenter;
    private PaymentOptionsAdapter adapter;
    // request code of the card payment screen
    private static int requestCode = 1001;

    /**
     * Gson turns the payment into a JSON string under the "payment" key, so the screen works on a
     * copy rebuilt in restorePayment rather than on the caller's object.
     */
    public static FragmentPaymentOptions newInstance(Payment payment) {
        Bundle args = new Bundle();
        args.putString("payment", new Gson().toJson(payment));

        FragmentPaymentOptions fragmentPaymentOptions = new FragmentPaymentOptions();
        fragmentPaymentOptions.setArguments(args);
        return fragmentPaymentOptions;
    }

    /**
     * presenter must already exist. setPayment also flags the rebuilt copy as in progress, and
     * without arguments no payment is set.
     */
    private void restorePayment() {
        if (getArguments() != null) {
            Payment payment = new Gson().fromJson(getArguments().getString("payment"), Payment.class);
            presenter.setPayment(payment);
        }
    }

    private void setupOptionList() {
        // The adapter receives the presenter's own list, so items that loadOptions adds later are
        // already in the adapter and only need a change notification.
        adapter = new PaymentOptionsAdapter(presenter.getItems());
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(_mActivity, false));
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setAdapter(adapter);

        adapter.setOptionListener(new PaymentOptionListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onOptionSelected(int position) {
                // The position indexes straight into the presenter's list, and the option code
                // picks the next screen. A code that matches no case leaves fragment null, so
                // nothing opens.
                String optionKey = presenter.getOptionKey(position);
                BaseFragment fragment = null;
                switch (optionKey) {
                    case "sms":
                        fragment = FragmentSmsPayment.newInstance(presenter.getPayment());
                        break;
                    case "wafacash":
                        fragment = FragmentCashPayment.newInstance(presenter.getPayment(), WalletProvider.wafa_cash);
                        break;
                    case "cash_plus":
                        fragment = FragmentCashPayment.newInstance(presenter.getPayment(), WalletProvider.cash_plus);
                        break;
                    case "card":
                        // Card is the only option opened for a result; its answer comes back
                        // through onFragmentResult with the same request code.
                        FragmentPayzoneWebView fragmentPayzoneWebView = FragmentPayzoneWebView.newInstance(presenter.getPayment());
                        startForResult(fragmentPayzoneWebView, requestCode);
                        break;
                    case "free":
                        fragment = FragmentGetFreeCoins.refreshPlans();
                        break;
                }
                if (fragment != null)
                    start((ISupportFragment) fragment);
            }

            @Override
            public void onVoucherEntered(String code) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_options;
    }

    @OnClick(R.id.back_button)
    void backClick() {
        pop();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setLoadingView(loadingView);
        presenter.loadOptions();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: the presenter must hold the payment before the adapter is built and
        // before getTitle reads the payment reason.
        presenter = new PaymentOptionsPresenter(this);
        restorePayment();
        setupOptionList();
        titleTop.setText(presenter.getTitle());


    }


    @Override
    public void showItems(List<Item> items) {
        if (isAdded()) {
            // The list is already filled because adapter and presenter share it, and notifying
            // from position 0 expects it to have been empty before loadOptions. The isAdded check
            // skips the update once the fragment is detached.
            adapter.notifyItemRangeInserted(0, items.size());
        }
    }

    @Override
    public void refreshPlans() {
        // The presenter calls this only for a BOOST_AD_1 plan, to reveal the SMS note.
        if (isAdded()) {
            smsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        AppNavigator.getInstance().postBadgesEvent(_mActivity, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribeAll();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only RESULT_OK from the card screen counts. On success the payment stops being in
        // progress before the success screen receives it; any other result leaves the flag set.
        if (requestCode == FragmentPaymentOptions.requestCode && resultCode == Activity.RESULT_OK) {
            presenter.getPayment().setInProgress(false);
            AppNavigator.getInstance().showPaymentSuccess(_mActivity, presenter.getPayment());
        }
    }
}
