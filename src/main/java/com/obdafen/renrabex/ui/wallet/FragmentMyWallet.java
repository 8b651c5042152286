package com.obdafen.renrabex.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseMvpFragment;
import com.obdafen.renrabex.ui.payment.FragmentPaymentOptions;
import com.obdafen.renrabex.ui.payment.voucher.FragmentRedeemVoucherCode;
import com.obdafen.renrabex.ui.transactions.FragmentTransactions;
import com.obdafen.renrabex.ui.wallet.adapter.WalletAdapter;
import com.obdafen.renrabex.ui.wallet.adapter.WalletListener;
import com.obdafen.renrabex.ui.wallet.dialogs.DialogWhatAreCoins;
import com.obdafen.renrabex.ui.wallet.dialogs.DialogWhatIsWallet;

import ma.renrabex.R;
import me.yokeyword.a.d_2;

public class FragmentMyWallet extends BaseMvpFragment  implements WalletPresenter.WalletView {

    private WalletPresenter walletPresenter;
    private WalletAdapter walletAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Returns a new instance with no arguments.
     */
    public static FragmentMyWallet refreshPlans() {

        FragmentMyWallet fragment = new FragmentMyWallet();
        return fragment;
    }

    @Override
    public int b() {
        return R.layout.fragment_my_wallet;
    }
    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // walletPresenter is assigned only in d, so d must already have run here, or this call
        // hits null.
        walletPresenter.buildItems();
        walletPresenter.loadCoins();
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        walletPresenter = new WalletPresenter(this);
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter gets the presenter's own list. buildItems clears and refills that same list,
        // so the adapter sees every rebuild without being recreated.
        walletAdapter = new WalletAdapter(l(), walletPresenter.getItems());
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(l(), false));
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setAdapter(walletAdapter);
        walletAdapter.setWalletListener(new WalletListener() {
            @Override
            public void onCoinClick(Coin coin) {
                a((d_2)FragmentPaymentOptions.newInstance(walletPresenter.createPayment(coin)));
            }

            @Override
            public void onTopHeaderAction(String action) {
                // Action strings must equal the tag_item values set in WalletPresenter.buildItems.
                // An unmatched action does nothing, and a null action throws.
                if(action.equals("back")){
                    aI();
                }
                else if(action.equals("what_coins")){
                    DialogWhatAreCoins dialog = DialogWhatAreCoins.newInstance();
                    dialog.show(ae.getFragmentManager(), "what_are_coins");
                }
                else if(action.equals("get_coins")){
                    AppNavigator.getInstance().showHowGetCoins(ae);
                }
                else if(action.equals("what_is_wallet")){
                    DialogWhatIsWallet dialog = DialogWhatIsWallet.newInstance();
                    dialog.show(ae.getFragmentManager(), "what_is_wallet");
                } else if(action.equals("transactions")){
                    a((d_2) FragmentTransactions.refreshPlans()); }
                else if(action.equals("promo")){
                    a((d_2)FragmentRedeemVoucherCode.refreshPlans());
                }
            }
        });
    }

    @Override
    public void C() {
        super.C();
        // Unsubscribes the presenter's pending requests when C runs.
        walletPresenter.unsubscribeAll();
    }

    @Override
    public void initLoadingView( int position) {
        // Adapter updates are skipped whenever t() is false.
        if(t()) {
            walletAdapter.c(position);
        }
    }

    @Override
    public void refreshItems() {
        if(t()) {
            walletAdapter.c();
        }
    }

    @Override
    public void at() {
        super.at();
        // Rebuilds only once initialized, so the transaction badge reflects the current total
        // count.
        if(initialized) {
            walletPresenter.buildItems();
            AppNavigator.getInstance().postBadgesEvent(ae,true);
        }
    }
}
