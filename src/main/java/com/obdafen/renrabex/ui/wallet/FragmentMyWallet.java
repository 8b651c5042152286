/*
 * Shows the wallet screen as a RecyclerView list whose item models WalletPresenter builds and
 * refreshes through the WalletView callbacks. onActivityCreated creates the presenter and an
 * adapter over the presenter's own item list; onLazyInitView then builds the items and starts
 * loading coin plans, and later visibility rebuilds them. Adapter clicks send coin taps to the
 * payment options screen and header action strings to dialogs or other screens.
 */
package com.obdafen.renrabex.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.payment.FragmentPaymentOptions;
import com.obdafen.renrabex.ui.payment.voucher.FragmentRedeemVoucherCode;
import com.obdafen.renrabex.ui.transactions.FragmentTransactions;
import com.obdafen.renrabex.ui.wallet.adapter.WalletAdapter;
import com.obdafen.renrabex.ui.wallet.adapter.WalletListener;
import com.obdafen.renrabex.ui.wallet.dialogs.DialogWhatAreCoins;
import com.obdafen.renrabex.ui.wallet.dialogs.DialogWhatIsWallet;

import ma.renrabex.R;
import me.yokeyword.fragmentation.ISupportFragment;

public class FragmentMyWallet extends BaseFragment  implements WalletPresenter.WalletView {

    private WalletPresenter walletPresenter;
    private WalletAdapter walletAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Returns a new fragment with no arguments.
     */
    public static FragmentMyWallet refreshPlans() {

        FragmentMyWallet fragment = new FragmentMyWallet();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_wallet;
    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // walletPresenter is assigned only in onActivityCreated, which must already have run here,
        // or this call hits null.
        walletPresenter.buildItems();
        walletPresenter.loadCoins();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        walletPresenter = new WalletPresenter(this);
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter receives the presenter's list object itself, so buildItems' clear-and-refill
        // shows up on the next notify without passing a new list.
        walletAdapter = new WalletAdapter(getContext(), walletPresenter.getItems());
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setAdapter(walletAdapter);
        walletAdapter.setWalletListener(new WalletListener() {
            @Override
            public void onCoinClick(Coin coin) {
                // The presenter wraps the tapped coin in a Payment for the payment options screen.
                start((ISupportFragment)FragmentPaymentOptions.newInstance(walletPresenter.createPayment(coin)));
            }

            @Override
            public void onTopHeaderAction(String action) {
                if(action.equals("back")){
                    pop();
                }
                else if(action.equals("what_coins")){
                    DialogWhatAreCoins dialog = DialogWhatAreCoins.newInstance();
                    dialog.show(_mActivity.getFragmentManager(), "what_are_coins");
                }
                else if(action.equals("get_coins")){
                    AppNavigator.getInstance().showHowGetCoins(_mActivity);
                }
                else if(action.equals("what_is_wallet")){
                    DialogWhatIsWallet dialog = DialogWhatIsWallet.newInstance();
                    dialog.show(_mActivity.getFragmentManager(), "what_is_wallet");
                } else if(action.equals("transactions")){
                    start((ISupportFragment) FragmentTransactions.refreshPlans()); }
                else if(action.equals("promo")){
                    start((ISupportFragment)FragmentRedeemVoucherCode.refreshPlans());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the presenter's pending requests when the view is destroyed.
        walletPresenter.unsubscribeAll();
    }

    /**
     * position is the coin plans row's index, reported by the presenter after coins load.
     */
    @Override
    public void initLoadingView( int position) {
        // Adapter updates are skipped whenever isAdded() is false.
        if(isAdded()) {
            walletAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void refreshItems() {
        if(isAdded()) {
            walletAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Skipped while initialized is false; when it runs, the rebuild rereads the pending count
        // for the transactions row and a badge event is posted.
        if(initialized) {
            walletPresenter.buildItems();
            AppNavigator.getInstance().postBadgesEvent(_mActivity,true);
        }
    }
}
