/*
 * Screen for boosting one ad. It reads the bid from its arguments, creates the presenter, sets up
 * a bottom sliding layer and a list of boost options, and starts loading on lazy init. The
 * presenter reports back through showItems, refreshPlans and onPaymentReady, and each call is
 * ignored once the fragment is no longer added. Picking a plan from the list or the combo button
 * leads to checkBalanceAndPay. If the balance is too low, that opens payment options; otherwise it
 * opens a confirm dialog whose three choices pay from the wallet, buy coins or open the wallet.
 */
package com.obdafen.renrabex.ui.boost_ad;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.boost_ad.adapter.BoostAdAdapter;
import com.obdafen.renrabex.ui.boost_ad.adapter.BoostAdListener;
import com.obdafen.renrabex.ui.boost_ad.dialogs.DialogConfirmPaymentBoostAd;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.payment.FragmentPaymentOptions;
import com.wunderlist.slidinglayer.SlidingLayer;

import me.yokeyword.fragmentation.ISupportFragment;

import java.util.List;

import ma.renrabex.R;

public class FragmentBoostAdOptions extends BaseFragment implements BoostAdPresenter.BoostAdView{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.slidingLayer)
    SlidingLayer slidingLayer;

    @BindView(R.id.arrow)
    ImageView arrow;

    @BindView(R.id.turbo_days)
    TextView turbo_daysTextView;

    @BindView(R.id.turboBoostTitleButton)
    TextView turboBoostTitleButton;

    @BindView(R.id.titleCurrency)
    TextView titleCurrencyTextView;


    private BoostAdPresenter presenter;
    private BoostAdAdapter adapter;


    /**
     * The bid travels in the arguments bundle under the key "bid", which keeps it across fragment
     * recreation; applyBidArgument reads it back.
     */
    public static FragmentBoostAdOptions newInstance(String bid) {

        Bundle args = new Bundle();
        args.putString("bid", bid);
        FragmentBoostAdOptions fragment = new FragmentBoostAdOptions();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_boost_ad_options;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // The presenter must exist before the helpers below run, since applyBidArgument and
        // setupRecyclerView both use it.
        presenter = new BoostAdPresenter(this);

        applyBidArgument();
        setupSlidingLayer();
        setupRecyclerView();
    }

    private void applyBidArgument() {
        if (getArguments() != null) {
            presenter.setBid(getArguments().getString("bid"));
        }
    }

    private void setupSlidingLayer() {

        // stick to the bottom edge
        slidingLayer.setStickTo(-4);
        // Tapping and dragging are both disabled, so the layer moves only through
        // arrowButtonClick.
        slidingLayer.setChangeStateOnTap(false);
        slidingLayer.setSlidingEnabled(false);
        slidingLayer.setOffsetDistanceRes(R.dimen._47sdp);

    }

    private void setupRecyclerView() {
        // The adapter shares the presenter's item list, so showItems only needs to notify the
        // inserted range.
        adapter = new BoostAdAdapter(_mActivity, presenter.getItems());

        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(_mActivity, false));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new BoostAdListener() {
            @Override
            public void onBoostRequested(Vas plan) {
                presenter.setSelectedPlan(plan);
                checkBalanceAndPay();
            }

            @Override
            public void onInfoRequested(String key) {
                AppNavigator.getInstance().showBoostInfo(_mActivity, key);
            }
        });
    }

    private void checkBalanceAndPay() {

        // Nothing happens when no plan is selected, for example when the combo button is tapped
        // before the plans have loaded.
        if (presenter.getSelectedPlan() != null) {

            // Compares the balance with the plan's coins. With 50 coins and a plan costing 80, the
            // user goes to payment options; with 100 coins, the confirm dialog opens instead.
            if (SessionManager.getInstance().getUser().getAmount() < presenter.getSelectedPlan().getCoins()) {
             start((ISupportFragment) FragmentPaymentOptions.newInstance(presenter.buildPayment()));

            } else {

                final DialogConfirmPaymentBoostAd dialog = DialogConfirmPaymentBoostAd.newInstance(SessionManager.getInstance().getUser().getAmount(), presenter.getSelectedPlan());
                dialog.setPaymentListener(new DialogConfirmPaymentBoostAd.PaymentListener() {
                    @Override
                    public void onPayWithWallet() {
                        // Wallet payment: the presenter applies the plan, and its success comes
                        // back through onPaymentReady.
                        presenter.getViewContext();
                    }

                    @Override
                    public void onBuyCoins() {
                       start((ISupportFragment) FragmentPaymentOptions.newInstance(presenter.buildPayment()));
                    }

                    @Override
                    public void onBuyPlan() {
                        AppNavigator.getInstance().openMyWallet(_mActivity);
                    }
                });
                dialog.show(_mActivity.getFragmentManager(), "confirm_boost_ad_payment");
            }
        }
    }

    @OnClick
    void backClick() {
        pop();
    }

    @OnClick
    void infoButtonPackClick() {
        AppNavigator.getInstance().showBoostInfo(_mActivity, "turbo");

    }

    @OnClick
    void arrowButtonClick() {
        // The arrow shows the direction of the next move: down while the layer is open and up
        // while it is closed.
        if (slidingLayer.isClosed()) {
            arrow.setImageResource(R.drawable.arrow_down_white);
            slidingLayer.openLayer(true);
        } else {
            arrow.setImageResource(R.drawable.arrow_up_white);
            slidingLayer.closeLayer(true);
        }

    }

    @OnClick
    void comboClick() {
      // The combo button pays for the default plan and overwrites any plan picked from the list.
      presenter.selectDefaultPlan();
        checkBalanceAndPay();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registers the base fragment's loading view before loadProduct starts the product and
        // plan requests.
        setLoadingView(loadingView);

        presenter.loadProduct();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the presenter's pending requests so their callbacks do not touch views that are
        // gone.
        presenter.unsubscribeAll();
    }

    @Override
    public void onPaymentReady(Payment payment, Product product) {
        // Presenter callbacks can arrive after the fragment is detached; isAdded skips them in
        // that case.
        if (isAdded()) {
            AppNavigator.getInstance().handlePaymentResult(_mActivity, payment, product);
        }
    }

    @Override
    public void showItems(List<Item> items) {

        if (isAdded()) {
            // Notifies from position 0 across the full count, which matches a list that was empty
            // before buildItems filled it.
            adapter.notifyItemRangeInserted(0, items.size());

        }
    }

    @Override
    public void refreshPlans() {
        if (isAdded()) {
            // This runs right after the presenter sets the default plan. The title shows its price
            // and currency, the second label shows price, currency and coins, and the third shows
            // its period in days.
            turboBoostTitleButton.setText(String.format("%s %s", String.format(getString(R.string.get_pack_for), presenter.getDefaultPlan().getPrice()), presenter.getDefaultPlan().getCurrency()));
            titleCurrencyTextView.setText(String.format(getString(R.string.price_equal_to), presenter.getDefaultPlan().getPrice() + " " + presenter.getDefaultPlan().getCurrency(), presenter.getDefaultPlan().getCoins()));
            turbo_daysTextView.setText(String.format(getString(R.string.days), presenter.getDefaultPlan().getPeriod().getDays()));
        }
    }
}
