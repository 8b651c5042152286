/*
 * Builds the wallet list's item models and fetches coin plans, reporting changes to its
 * WalletView. items is one list, handed to the adapter and cleared and refilled in a fixed order
 * by buildItems. loadCoins fills whichever coinsItem is current when its response arrives, and
 * coins keeps the last result so later rebuilds start with those plans.
 */
package com.obdafen.renrabex.ui.wallet;

import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.StoreAction;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.wallet.adapter.item.ButtonTextItem;
import com.obdafen.renrabex.ui.wallet.adapter.item.CellItem;
import com.obdafen.renrabex.ui.wallet.adapter.item.CoinPlansItem;
import com.obdafen.renrabex.ui.wallet.adapter.item.TitleItem;
import com.obdafen.renrabex.ui.wallet.adapter.item.TopHeaderItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class WalletPresenter extends BasePresenter {
    private WalletView view;
    /**
     * Mutated in place, never replaced, since the adapter holds this same reference.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Last loaded coin plans; empty until a load succeeds.
     */
    private List<Coin> coins = new ArrayList<>();
    /**
     * Current plans row, replaced on every build; loadCoins updates whichever one is set when its
     * response arrives.
     */
    private CoinPlansItem coinsItem;

    WalletPresenter(WalletView view) {
        super(view);
        this.view = view;
    }

    public List<Item> getItems() {
        return items;
    }


    public interface WalletView extends ViewContract {
        void refreshItems();
        void initLoadingView( int position);

    }

    /**
     * The request is kept in subscriptions with the presenter's other requests.
     */
    void loadCoins(){
        subscriptions.add(
                apiClient.execute(apiClient.getPaymentService().getPlans(PurchaseType.COIN),
                        this, new ApiCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                super.onSuccess(response);
                                // A response arriving before any buildItems is dropped entirely,
                                // coins included, so the next build still starts with no plans.
                                if(coinsItem != null) {
                                    coins = (List<Coin>) response;
                                    coinsItem.setCoins(coins);
                                    // Only the plans row is redrawn, e.g. position 2 for a
                                    // non-store user (header, title, plans) and 3 for a store
                                    // user.
                                    view.initLoadingView(indexOf(items, coinsItem));
                                }

                            }
                        })
        );
    }

    /**
     * Produces seven rows for a non-store user and eight for a store user, who gets a second
     * title; it ends with one full refresh.
     */
    void buildItems(){
        items.clear();
        TopHeaderItem topHeader = new TopHeaderItem();
        items.add(topHeader);
        // Store users get a second title whose description inserts wallet_descr_2 into
        // wallet_descr_1 with String.format and highlights that inserted text.
        if(SessionManager.getInstance().getUser().isStore()){
            TitleItem titleItem =new TitleItem();
            titleItem.setTitle(view.getViewContext().getString(R.string.top_up_account_babacash));
            titleItem.setDescription(view.getViewContext().getString(R.string.wallet_descr));
            items.add(titleItem);
            String string2 = view.getViewContext().getString(R.string.wallet_descr_2);
            titleItem =new TitleItem();
            titleItem.setTitle(view.getViewContext().getString(R.string.unique_offers));
            titleItem.setDescription(String.format(view.getViewContext().getString(R.string.wallet_descr_1), string2));
            titleItem.setHighlight(string2);
            items.add(titleItem);
        } else {
            TitleItem titleItem =new TitleItem();
            titleItem.setTitle(view.getViewContext().getString(R.string.top_up_account_babacash));
            titleItem.setDescription(view.getViewContext().getString(R.string.wallet_descr));
            items.add(titleItem);
        }


        // Each rebuild gives the new plans row the last loaded coins, so plans persist across
        // rebuilds.
        coinsItem = new CoinPlansItem();
        coinsItem.setCoins(coins);
        items.add(coinsItem);

        ButtonTextItem buttonWhatCoins = new ButtonTextItem();
        buttonWhatCoins.setText(view.getViewContext().getString(R.string.what_are_coins));
        // These tags match the action strings the fragment's onTopHeaderAction checks.
        buttonWhatCoins.setTag_item("what_coins");
        items.add(buttonWhatCoins);

        ButtonTextItem buttonGetCoins = new ButtonTextItem();
        buttonGetCoins.setText(view.getViewContext().getString(R.string.how_to_get_free_coins));
        buttonGetCoins.setTag_item("get_coins");
        items.add(buttonGetCoins);

        CellItem transactionsItem = new CellItem();
        // Pending is set when SessionManager's total count is above zero, e.g. 3 gives true and 0
        // gives false.
        transactionsItem.setPending(SessionManager.getInstance().getTotalCount() > 0);
        transactionsItem.setIconRes(R.drawable.icon_transaction);
        transactionsItem.setTitle(view.getViewContext().getString(R.string.transaction_history));
        transactionsItem.setDescription(view.getViewContext().getString(R.string.see_your_sms_payments_and_redeemed_codes));
        transactionsItem.setTag_item("transactions");
        items.add(transactionsItem);

        CellItem promoCodeItem = new CellItem();
        promoCodeItem.setIconRes(R.drawable.voucher_icon);
        promoCodeItem.setTitle(view.getViewContext().getString(R.string.redeem_voucher));
        promoCodeItem.setDescription(view.getViewContext().getString(R.string.got_voucher_redeem_it_here));
        promoCodeItem.setTag_item("promo");
        items.add(promoCodeItem);

        view.refreshItems();
    }

    /**
     * Wraps the chosen plan in a Payment with reason get_coins; the fragment passes it to the
     * payment options screen.
     */
    Payment createPayment(Coin coin) {
        Payment coinPayment = new Payment();
        coinPayment.setPlan(coin);
        coinPayment.setEnumPaymentReason(StoreAction.get_coins);
        return   coinPayment;
    }
}
