/*
 * Shows insights for one listed product, identified by the bid that newInstance stores in the
 * arguments. Once the view exists, the fragment builds a presenter and an adapter over the
 * presenter's item list, and onActivityCreated starts the product load. When the product arrives,
 * the presenter calls refreshPlans, which fills the header and starts a one-second timer.
 * Statistics then arrive and onItemsLoaded redraws the list. Share actions from list rows go back
 * through the presenter, which records them and asks for that row to be redrawn through
 * initLoadingView.
 */
package com.obdafen.renrabex.ui.product_insights;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.become_store.plans.FragmentSelectStorePlan;
import com.obdafen.renrabex.ui.boost_ad.FragmentBoostAdOptions;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.BoostCountDown;
import com.obdafen.renrabex.ui.product_insights.adapter.InsightsAdapter;
import com.obdafen.renrabex.ui.product_insights.adapter.InsightsListener;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.SharingHelper;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import java.util.concurrent.TimeUnit;

import ma.renrabex.R;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentProductInsights extends BaseFragment implements ProductInsightsPresenter.ProductInsightsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.titleProd)
    TextView title;

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView timeTextView;

    @BindView(R.id.boostInfo)
    BoostCountDown boostInfo;

    @BindView(R.id.isSellView)
    View isSellView;
    @BindView(R.id.markSoldView)
    View markSoldView;
    @BindView(R.id.buttonBoost)
    View buttonBoost;
    @BindView(R.id.boostedView)
    View boostedView;

    private ProductInsightsPresenter presenter;
    private SharingHelper sharingHelper;
    /**
     * Subscription created by startBoostTimer, kept so onDestroy can stop the interval, which
     * otherwise keeps emitting until unsubscribed.
     */
    private Subscription timerSubscription;

    @OnClick
    void backClick() {
        pop();
    }

    /**
     * Opens the boost options for the same bid; the view binding wires this to the boost button
     * and backClick to the back view.
     */
    @OnClick
    void bbuttonBoostClick() {
        start(FragmentBoostAdOptions.newInstance(presenter.getBid()));
    }

    private InsightsAdapter adapter;


    /**
     * Copies the bid stored by newInstance into the presenter; without arguments the presenter's
     * bid stays null and the product request is made with it.
     */
    private void setupBid() {
        if (getArguments() != null) {
            presenter.setBid(getArguments().getString("bid"));
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLoadingView(loadingView);
        // Depends on the presenter and bid set up in onViewCreated; the reply drives refreshPlans
        // and then onItemsLoaded.
        presenter.loadProduct();
    }

    /**
     * Redraws the list item at the given position.
     */
    @Override
    public void initLoadingView(final int position) {
        // The isAdded guard skips the redraw when the fragment is detached, since the presenter
        // calls this from share callbacks that may finish late.
        if (isAdded()) adapter.notifyItemChanged(position);
    }

    @Override
    public void onViewCreated(Bundle args) {
        super.onViewCreated(args);
        sharingHelper = new SharingHelper();
        // Order matters: the presenter must exist before setupBid and setupAdapter, which both go
        // through it.
        presenter = new ProductInsightsPresenter(this);
        setupBid();
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter gets the presenter's item list, which is empty until statistics load; later
        // changes are signalled through onItemsLoaded and initLoadingView.
        adapter = new InsightsAdapter(getContext(), presenter.getItems());
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new InsightsListener() {


            @Override
            public void onProductSelected(Product product) {
                AppNavigator.getInstance().showBoostCountInfo(activity, product);
            }

            @Override
            public void onBoostClick() {
                // getProduct is null until the product load succeeds, so this row action relies on
                // the product having loaded; when the Facebook share reports done, the bid is
                // recorded as shared.
                sharingHelper.shareOnFacebook(context, presenter.getProduct().getSharingUrl(), new SharingHelper.SharingCallback() {
                    @Override
                    public void onDone() {
                        markShared();
                    }
                });
            }

            @Override
            public void onTipsClick() {
                // The string resource receives title, city and sharing URL in that order;
                // finishing the WhatsApp share records the bid as contacted.
                sharingHelper.shareOnWhatsapp(context, String.format(getString(R.string.salut_je_vien_ajouter),
                        presenter.getProduct().getTitle(), presenter.getProduct().getLocation().getCity(), presenter.getProduct().getSharingUrl()), new SharingHelper.SharingCallback() {
                    @Override
                    public void onDone() {
                        markContacted();
                    }
                });
            }

            private void markShared() {
                presenter.markShared();
            }

            private void markContacted() {
                presenter.markContacted();
            }

            @Override
            public void onOpenStoreClick() {
                getHostFragment().start(FragmentSelectStorePlan.newInstance());
            }

            @Override
            public void onTrialClick() {
                AppNavigator.getInstance().openStoreTrial(activity);
            }

            @Override
            public void onShowMore() {
                start(FragmentBoostAdOptions.newInstance(presenter.getBid()));
            }
        });
    }

    private void showProduct() {
        title.setText(presenter.getProduct().getTitle());
        price.setText(FormatUtils.formatPriceLabel(presenter.getProduct().getCurrency(),
                presenter.getProduct().getPrice(), presenter.getProduct().isPlaceCurrencyBefore()));

        // Uses the product's first image URL at thumbnail size, so the product needs at least one
        // image URL; the placeholder shows until loading ends.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(presenter.getProduct().getImageURLs().get(0), ImageSize.thumbnail), imageView, R.drawable.place_holder);

        // Countdown case: boost level with no expiration date. Tapping the countdown opens boost
        // count info, and buttonBoost and boostedView are left untouched here.
        if (presenter.getProduct().getBoostType() == BoostLevel.boost && presenter.getProduct().getBoostedExpirationDate() == null) {
            boostInfo.setListener(() -> {
                FragmentProductInsights.this.openProduct();
            });
            boostInfo.setStyle(R.drawable.round_corner_blue_boost_count_down,
                    R.drawable.white_rocket,
                    R.dimen._7sdp,
                    R.dimen._7sdp,
                    R.color.white,
                    R.dimen._8sdp,
                    R.dimen._39sdp);
            boostInfo.setDates(presenter.getProduct().getCreatedDate());
            boostInfo.setVisibility(View.VISIBLE);
        } else {
            boostInfo.setVisibility(View.GONE);
            // Level none offers the boost button; any other level, including boost with an
            // expiration date, shows the boosted marker instead.
            if (presenter.getProduct().getBoostType() == BoostLevel.none) {
                buttonBoost.setVisibility(View.VISIBLE);
            } else {
                buttonBoost.setVisibility(View.GONE);
                boostedView.setVisibility(View.VISIBLE);
            }
        }

        // Sold products show both sold markers and the last modified date, relative or as dd MMM
        // yyyy; otherwise the markers are hidden and timeTextView is not set.
        if (presenter.getProduct().getProductStatus() == AdStatus.SOLD) {
            isSellView.setVisibility(View.VISIBLE);
            markSoldView.setVisibility(View.VISIBLE);
            timeTextView.setText(FormatUtils.formatRelativeDateOrPattern(context, presenter.getProduct().getLastModifiedDate(), "dd MMM yyyy"));
        } else {
            isSellView.setVisibility(View.GONE);
            markSoldView.setVisibility(View.GONE);
        }

    }


    private void startBoostTimer() {
        adapter.refreshHeader(recyclerView);
        // Updates the boost countdown on the main thread while the product is boosted
        timerSubscription = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the interval and is only logged, so the countdown stops refreshing
                // from then on.
                e.printStackTrace();
                DebugLog.log("call", e.getLocalizedMessage());
            }

            @Override
            public void onNext(Object o) {
                // The tick count itself is unused; each tick only checks the product and refreshes
                // the countdown.
                tick((Long) o);
            }

            public void tick(Long l) {
                DebugLog.log("call", "timer");
                // Same condition showProduct uses to show the countdown, so refresh runs only
                // while that branch applies.
                if (presenter.getProduct().getBoostType() == BoostLevel.boost && presenter.getProduct().getBoostedExpirationDate() == null)
                    boostInfo.refresh();
            }
        });

    }


    private void openProduct() {
        AppNavigator.getInstance().showBoostCountInfo(activity, presenter.getProduct());
    }

    /**
     * Stores the bid under the same key that setupBid reads.
     */
    public static FragmentProductInsights newInstance(String bid) {
        Bundle bundle = new Bundle();
        bundle.putString("bid", bid);
        FragmentProductInsights fragment = new FragmentProductInsights();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending presenter requests and the timer so their callbacks stop reaching this
        // fragment.
        presenter.unsubscribeAll();
        if (timerSubscription != null && !timerSubscription.isUnsubscribed())
            timerSubscription.unsubscribe();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insigts;
    }

    @Override
    public void refreshPlans() {
        // Called by the presenter once the product is stored; the guard skips view work if the
        // response arrives after the fragment was detached.
        if (isAdded()) {
            startBoostTimer();

            showProduct();
        }
    }

    @Override
    public void onItemsLoaded() {
        if (isAdded()) {
            // Reports the whole current range as changed, covering the items that buildItems
            // appended.
            adapter.notifyItemRangeChanged(0, presenter.getItems().size());
        }
    }
}
