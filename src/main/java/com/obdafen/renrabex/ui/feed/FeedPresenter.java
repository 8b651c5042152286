/*
 * Turns product pages from a FeedLoader into adapter items for a two-column grid and drives the
 * FeedView from the loader's callbacks. load asks the loader for a page, requests two banner ads
 * and checks whether a fullscreen ad is due; onProducts later builds the item list on the main
 * thread and passes it to view.showItems. Building adds an optional header, in-app ad items at
 * random positions and banner slots at intervals. All of these steps read and update shared state:
 * the filter, the items list, the itemsSincedAd counter, the cycleStep/insertedAdCount pair and
 * the pendingAds queue of loaded banners.
 */
package com.obdafen.renrabex.ui.feed;

import android.content.res.Resources;

import com.obdafen.renrabex.ads.AdLoader;
import com.obdafen.renrabex.alerts.SearchAlertManager;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.CountryInfo;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.SearchAlert;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.feed.adapter.items.AdItem;
import com.obdafen.renrabex.ui.feed.adapter.items.HeaderItem;
import com.obdafen.renrabex.ui.feed.adapter.items.HeaderPlaceholderItem;
import com.obdafen.renrabex.ui.feed.adapter.items.InAppAdCarsItem;
import com.obdafen.renrabex.ui.feed.adapter.items.InAppAdItem;
import com.obdafen.renrabex.ui.feed.adapter.items.ProductItem;
import com.obdafen.renrabex.ui.feed.adapter.items.ProductPlaceholderItem;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.location.LocationHelper;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import ma.renrabex.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedPresenter extends BasePresenter implements FeedLoader.FeedCallback {
	public int columnCount = 2;
	/**
	 * Eleven density-independent pixels converted to pixels with the system density, e.g. density
	 * 2.0 gives 22.
	 */
	public int spacing = (int) (11 * Resources.getSystem().getDisplayMetrics().density);
	private int cellWidth;
	private List<Item> items;
	/**
	 * Counts items walked by insertAds since the last banner slot; it carries over between pages
	 * and is reset only by an initial build.
	 */
	private int itemsSincedAd;
	private FeedLoader loader;
	private FeedView view;
	private boolean loadMoreEnabled;
	/**
	 * Cycles 1, 2, 3 through advanceCycle; createAdAt places a non-car in-app item only while it
	 * is 1.
	 */
	private int cycleStep;
	/**
	 * Caps buildInsertedAds at 5 items until advanceCycle wraps or resetCycle runs.
	 */
	private int insertedAdCount;
	private Subscription subscription;
	private AdLoader adLoader;
	/**
	 * Loaded banner views not yet attached to a slot, consumed from index 0 by insertAds and by
	 * the ad-load listener.
	 */
	private List<PublisherAdView> pendingAds;
	private Filter filter;

	FeedPresenter(FeedView view, FeedLoader loader) {
		super(view);
		itemsSincedAd = 0;
		// Splits screen width minus the gaps around and between columns, e.g. width 1080 and
		// spacing 30 gives (1080 - 90) / 2 = 495.
		cellWidth = (Resources.getSystem().getDisplayMetrics().widthPixels - spacing * (columnCount + 1)) / columnCount;
		items = new ArrayList<>();
		loadMoreEnabled = true;
		cycleStep = 1;
		insertedAdCount = 0;
		pendingAds = new ArrayList<>();
		this.view = view;
		this.loader = loader;

		filter = new Filter();

		adLoader = new AdLoader();

		// The session user is dereferenced here, so it must already be set when the presenter is
		// built.
		filter.setLocation(SessionManager.getInstance().getUser().getLocation());
	}

	/**
	 * Scans the presenter's items list, not the list being built, for the last in-app AdItem;
	 * lastPosInAppAd stays 0 both when none exists and when the only one is at index 0.
	 */
	private AdItem createAdAt(int i, int firstPosition) {
		int lastPosInAppAd = 0;
		for (int i1 = 0; i1 < items.size(); i1++) {
			if (items.get(i1) instanceof AdItem) {
				lastPosInAppAd = i1;
			}

		}
		DebugLog.log("lastPosInAppAd", lastPosInAppAd + " currentPosition " + i + " firstPosition " + firstPosition);
		// The inner else belongs to the category test, so a null result comes from a mismatched
		// position or from cycleStep not being 1.
		if (lastPosInAppAd == 0 && i == firstPosition)
			if (filter.getCategory() != null && filter.getCategory().getId() != null && (filter.getCategory().getId().equals("05") || (filter.getCategory().getParentCategoryId() != null && filter.getCategory().getParentCategoryId().equals("05")) || (filter.getCategory().getParentCategory() != null && filter.getCategory().getParentCategory().getId().equals("05")))) {
				return new InAppAdCarsItem();
			} else {
				if (cycleStep == 1) {
					InAppAdItem adItem = new InAppAdItem();
					adItem.setVariant(1);
					return adItem;
				}
			}

		return null;
	}

	/**
	 * Emits exactly one list, or routes any exception to onError; an empty product list still
	 * emits an empty list.
	 */
	private void buildItems(List<Product> products, boolean initial, Subscriber<? super List<Item>> subscriber) {
		try {

			List<Item> items = new ArrayList<>();
			if (products.size() > 0) {

				boolean addHeader = true;
				// A later page gets a header only if the presenter's items list is empty at that
				// moment.
				if (initial) itemsSincedAd = 0;
				else if (this.items.size() != 0) addHeader = false;


				if (addHeader && filter.isFilterSimple() && filter.getCategory() == null) {
					HeaderItem headerItem = new HeaderItem();
					headerItem.setTitleResId(R.string.wat_s_new);
					items.add(headerItem);
				}

				// Both values are drawn again for every page: the in-app item goes before product
				// 0 or 1, and inserted items fall 20 to 30 products apart.
				int firstPosition = pickRandom(Arrays.asList(0, 1));
				int step = pickRandom(Arrays.asList(20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30));

				for (int i = 0; i < products.size(); i++) {
					AdItem adItem = createAdAt(i, firstPosition);
					if (adItem != null) {
						items.add(adItem);
					}

					items.addAll(buildInsertedAds(i, step, initial));

					ProductItem productItem = new ProductItem();
					productItem.setWidthCell(cellWidth);
					productItem.setProduct(products.get(i));
					items.add(productItem);

				}

				// With one product the loop only visits index 0, so an item meant for position 1
				// would be lost; it is appended after the product instead.
				if (products.size() == 1 && firstPosition == 1) {
					AdItem adItem = createAdAt(1, firstPosition);
					if (adItem != null) {
						items.add(adItem);
					}
				}


			}

			items = insertAds(items);
			subscriber.onNext(items);
			subscriber.onCompleted();
		} catch (Exception e) {
			subscriber.onError(e);
		}
	}

	/**
	 * Uniform pick; an empty list fails because Random.nextInt rejects a zero bound.
	 */
	private int pickRandom(List<Integer> items) {
		return items.get(new Random().nextInt(items.size()));
	}

	/**
	 * Returns one in-app item for product index j when j plus the page offset lands exactly pos
	 * items past the last in-app AdItem, otherwise an empty list. Example: on a later page with 50
	 * existing items, last AdItem at 30 and pos 22, it fires when j + 50 == 52, so at j = 2.
	 */
	private List<Item> buildInsertedAds(int j, int pos, boolean initial) {

		int lastPosInAppAd = 0;
		for (int i1 = 0; i1 < items.size(); i1++) {
			if (items.get(i1) instanceof AdItem) {
				lastPosInAppAd = i1;
			}
		}

		// This local list shadows the field; the scan above reads the field.
		List<Item> items = new ArrayList<>();

		int offset = initial ? 0 : this.items.size();

		if (j + offset == lastPosInAppAd + pos && insertedAdCount < 5) {
			insertedAdCount++;
			AdItem adItem;
			if (filter.getCategory() != null && filter.getCategory().getId() != null && (filter.getCategory().getId().equals("05") || (filter.getCategory().getParentCategoryId() != null && filter.getCategory().getParentCategoryId().equals("05")) || (filter.getCategory().getParentCategory() != null && filter.getCategory().getParentCategory().getId().equals("05")))) {
				adItem = new InAppAdCarsItem();
			} else {
				InAppAdItem adItem1 = new InAppAdItem();
				adItem1.setVariant(1);
				adItem = adItem1;
			}
			items.add(adItem);
		}

		return items;

	}

	private void loadAndShow(List<Product> products, boolean initial) {

		// subscribeOn and observeOn are both the main thread, so buildItems runs on it; onError is
		// empty, so a failed build sends nothing to the view.
		Observable.create((Subscriber<? super List<Item>> subscriber) -> buildItems(products, initial, subscriber)).subscribeOn(AndroidSchedulers.mainThread())
		          .observeOn(AndroidSchedulers.mainThread())
		          .subscribe(new Subscriber<List<Item>>() {
			          @Override
			          public void onCompleted() {

			          }

			          @Override
			          public void onError(Throwable e) {

			          }

			          @Override
			          public void onNext(List<Item> items) {
				          view.showItems(items, products.size(), initial);
			          }
		          });

	}

	// Inserts a banner slot once enough items have passed since the previous one
	private List<Item> insertAds(List<Item> items) {
		// Matches the condition under which buildItems adds a header, so the first slot lands one
		// item later in that case.
		boolean showT = filter.isFilterSimple() && filter.getCategory() == null;
		for (int i = 0; i < items.size(); i++) {

			// Ad slots are recounted on every pass from both the presenter's items and this list,
			// since insertions earlier in the loop change the count.
			int adCount = 0;
			for (int j = 0; j < this.items.size(); j++) {
				if (this.items.get(j) instanceof com.obdafen.renrabex.ui.common.adapter.items.AdItem) {
					adCount++;
				}
			}

			for (int j = 0; j < items.size(); j++) {
				if (items.get(j) instanceof com.obdafen.renrabex.ui.common.adapter.items.AdItem) {
					adCount++;
				}
			}

			int threshold = AppConstants.DEFAULT_LIMIT;
			if (adCount == 0) threshold = AppConstants.FIRST_AD_LIMIT;
			if (showT && adCount == 0) threshold += 1;

			// With threshold T and a counter of 0, the first T items only increment it and a slot
			// is inserted before item T; that item shifts to i + 1 and is counted on the next
			// pass, because the loop re-reads the growing size.
			if (itemsSincedAd >= threshold) {
				com.obdafen.renrabex.ui.common.adapter.items.AdItem adItem = new com.obdafen.renrabex.ui.common.adapter.items.AdItem();


				// Without a pending ad the slot stays empty, to be filled later by the listener in
				// requestAds.
				if (pendingAds.size() > 0) {
					try {
						adItem.setAdView(pendingAds.get(0));
						adItem.setLoaded(true);
						pendingAds.remove(0);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				items.add(i, adItem);
				itemsSincedAd = 0;
			} else {
				itemsSincedAd++;
			}
		}

		return items;
	}

	private void showProducts(List<Product> products, boolean initial) {
		loadAndShow(products, initial);
	}

	/**
	 * An initial request drops old pending ads; each call then asks AdLoader for two more.
	 */
	private void requestAds(boolean initial) {
		if (initial) {
			for (PublisherAdView pendingAd : pendingAds) pendingAd.destroy();
			pendingAds.clear();
		}
		DebugLog.log("adss", pendingAds.size());

		for (int i = 0; i < 2; i++) {
			DebugLog.log("aded ad ", "requested");
			adLoader.loadAd(view.getViewContext(), filter, new AdLoader.AdLoadListener() {
				@Override
				public void onAdLoaded(PublisherAdView adView) {
					DebugLog.log("aded ad ", "ad");

					// The new ad joins the queue and is handed at once to the first empty slot
					// found, in list order.
					pendingAds.add(adView);

					for (int i = 0; i < items.size(); i++) {
						if (items.get(i) instanceof com.obdafen.renrabex.ui.common.adapter.items.AdItem) {
							com.obdafen.renrabex.ui.common.adapter.items.AdItem adItem = (com.obdafen.renrabex.ui.common.adapter.items.AdItem) items.get(i);
							if (adItem.getAdView() == null) {
								try {

									if (pendingAds.size() > 0) {
										adItem.setAdView(pendingAds.get(0));
										adItem.setLoaded(true);
										pendingAds.remove(0);

										// Tells the view which position now holds a loaded ad.
										view.initLoadingView(i);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}

								DebugLog.log("adViews", pendingAds.size());
							}


						}
					}
				}
			});
		}

	}

	/**
	 * Runs at the end of every load, so the store flag is checked on each page request.
	 */
	private void showLoginIfNeeded() {
		// shouldShowInterstitialAd is false once a day: the fullscreen ad's turn.
		if (!LocalDataStore.getInstance().shouldShowInterstitialAd()) {
			view.loadFullscreenAd();
		}
	}

	/**
	 * Destroys both attached and pending ad views; called from unsubscribeAll.
	 */
	private void destroyAds() {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof com.obdafen.renrabex.ui.common.adapter.items.AdItem && ((com.obdafen.renrabex.ui.common.adapter.items.AdItem) items.get(i)).getAdView() != null) {
				((com.obdafen.renrabex.ui.common.adapter.items.AdItem) items.get(i)).getAdView().destroy();
			}
		}
		for (PublisherAdView pendingAd : pendingAds) pendingAd.destroy();
		pendingAds.clear();
	}

	private void checkEmptyResults() {
		// The false argument distinguishes this delayed prompt from the one showLoadMoreHint
		// shows.
		if (loadMoreEnabled && !SearchAlertManager.getInstance().hasMatchingAlert(filter)) {
			view.showSearchPrompt(false);
		}
	}

	@Override
	public void onFeedError() {
		view.showNoNetwork();
	}

	void load(int offset, int limit, boolean initial) {
		// The previous feed subscription is passed to subscriptions.remove before the new one replaces
		// it.
		if (subscription != null)
			subscriptions.remove(subscription);

		// Refills the location from the session after resetLocation has cleared it.
		if (filter.getLocation() == null) {
			filter.setLocation(SessionManager.getInstance().getUser().getLocation());
		}

		subscription = loader.loadFeed(filter, offset, limit, initial, this);
		subscriptions.add(subscription);
		// requestAds clears the pending queue on an initial load before asking for new ads.
		requestAds(initial);
		showLoginIfNeeded();
	}

	void setCategory(Category category) {
		filter.setCategory(category);
	}

	void setFilter(Filter filter) {
		// Replaces the instance, so a filter obtained earlier from getFilter no longer affects the
		// presenter.
		this.filter = filter;
	}

	void updateLocation(Location location) {
		// The logged-in path saves a User carrying only the location and its reply arrives in
		// onUser; otherwise the country lookup's reply arrives in onCountryInfo.
		if (SessionManager.getInstance().isLoggedIn()) {
			User user = new User();
			user.setLocation(location);
			subscriptions.add(loader.saveUser(user, this));
		} else {
			subscriptions.add(loader.loadCountryInfo(location, this));
		}

	}

	@Override
	public void onCountryInfo(Location location, CountryInfo countryInfo) {
		User user = SessionManager.getInstance().getUser();
		user.setLocation(location);
		user.setCountryInfo(countryInfo);
		SessionManager.getInstance().setUser(user);
		view.refreshUser();
	}

	void applyVas(Payment payment) {
		// The cast throws if the payment's plan is not a Vas.
		Vas plan = (Vas) payment.getPlan();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof ProductItem) {
				ProductItem productItem = (ProductItem) items.get(i);
				// Every product item with a matching bid is updated and its position notified, not
				// only the first.
				if (productItem.getProduct().getBid().equals(payment.getProduct().getBid())) {
					productItem.getProduct().productApplyVas(plan);
					view.notifyItemChanged(i);
				}
			}
		}
	}

	void removeProduct(Product product) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof ProductItem && ((ProductItem) items.get(i)).getProduct().getBid().equals(product.getBid())) {
				// Only the first match is removed; the break is needed because removal shifts
				// later indices.
				items.remove(i);
				view.notifyItemRemoved(i);
				break;
			}
		}
	}

	@Override
	public void onSearchAlert(SearchAlert searchAlert) {
		SearchAlertManager.getInstance().getAlerts().add(searchAlert);
		view.onSearchAlertAdded();
	}

	@Override
	public void onUser(User user) {
		SessionManager.getInstance().setUser(user);
		view.refreshUser();
	}

	@Override
	public void onCategories(List<Category> categories) {
		view.showCategories(categories);
	}


	@Override
	public void onProducts(List<Product> products, boolean initial) {
		// Waits 300 ms before building; the timer sits in subscriptions, so unsubscribeAll cancels
		// a pending display.
		subscriptions.add(Observable.timer(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
		                          .observeOn(AndroidSchedulers.mainThread())
		                          .doOnCompleted(() -> showProducts(products, initial))
		                          .subscribe());
	}

	void setLoadMoreEnabled(boolean enabled) {
		this.loadMoreEnabled = enabled;
	}

	Filter getFilter() {
		return filter;
	}

	void applyFilter(Filter filter) {
		setFilter(filter);
		// Same condition that decides the header in buildItems.
		if (this.filter.isFilterSimple() && this.filter.getCategory() == null) {
			view.setSimpleFilter(true);
		} else {
			view.setSimpleFilter(false);
		}

		if (this.filter.isAddAsSearchAlert()) {
			addAsSearchAlert();
			// Cleared after use so applying the same filter again creates no second alert.
			this.filter.setAddAsSearchAlert(false);
		}
	}

	List<Item> getItems() {
		return items;
	}

	void advanceCycle() {
		// Trace: 3 becomes 0, then 1, with the inserted count reset; 1 and 2 simply step up.
		if (cycleStep == 3) {
			cycleStep = 0;
			insertedAdCount = 0;
		}
		cycleStep++;
	}

	void resetCycle() {
		cycleStep = 1;
		insertedAdCount = 0;
	}

	void showPlaceholders() {
		// Replaces the content with one header placeholder and six product placeholders sized like
		// real cells.
		items.clear();
		HeaderPlaceholderItem headerPlaceholderItem = new HeaderPlaceholderItem();
		items.add(headerPlaceholderItem);
		for (int i = 0; i < 6; i++) {
			ProductPlaceholderItem placeholderItem = new ProductPlaceholderItem();
			placeholderItem.setWidthCell(cellWidth);
			items.add(placeholderItem);
		}
		view.showPlaceholderGrid();

	}

	void checkLocation(boolean initialLocationRequest) {
		LocationHelper helper = new LocationHelper();
		helper.setListener(new LocationHelper.LocationCallback() {
			@Override
			public void onTimeout() {
				view.showLocationDenied();
			}

			@Override
			public void onLocation(Location location) {
				view.showLocation(location);
			}

			@Override
			public void onRequesting() {
				view.showLocationRequired();
			}

			@Override
			public void onPermissionRefused() {
				view.setActionsVisible(initialLocationRequest);
			}

			@Override
			public void onPermissionGranted() {
				view.setEmptyVisible(initialLocationRequest);
			}
		});
		// Without permission it requests it and stops; with permission but no stored location it
		// fetches one and stops; only a stored location reaches showLocationGranted.
		if (!SessionManager.getInstance().getUser().hasLocation()) {
			if (!AndPermission.hasPermissions(view.getViewContext(), Permission.Group.LOCATION)) {
				DebugLog.log("PERMISSION LOCATION", "NOT");
				helper.requestPermission(view.getViewContext());
				return;
			}

			DebugLog.log("PERMISSION LOCATION", "YES");

			if (!SessionManager.getInstance().getUser().hasLocation()) {
				view.requestLocationPermission();
				helper.fetchLocation(view.getViewContext());
				return;
			}
		}
		view.showLocationGranted();
	}

	@Override
	public void unsubscribeAll() {
		super.unsubscribeAll();
		// Ad views are destroyed after the base class has dropped the subscriptions.
		destroyAds();
	}

	void loadCategories() {
		subscriptions.add(loader.loadCategories(this));
	}

	void updateEmptyView() {
		// Checked in order: a logged-in keyword search without a matching alert wins even when
		// items exist.
		if (filter.getKeyword() != null && filter.getKeyword().length() > 0 && !SearchAlertManager.getInstance().hasMatchingAlert(filter) && SessionManager.getInstance().isLoggedIn()) {
			view.showSearchEmpty();
		} else if (filter.isFilterSimple() && filter.getCategory() == null && items.size() == 0) {
			view.showSimpleEmpty();
		} else if (items.size() == 0) {
			view.showEmpty();
		} else {
			view.showList();
		}

		// Keyword searches with 1 to 4 items re-check after one second whether to show the search
		// prompt.
		if (items.size() > 0 && filter.getKeyword() != null && filter.getKeyword().length() > 0 && items.size() <= 4) {
			subscriptions.add(Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
			                          .observeOn(AndroidSchedulers.mainThread())
			                          .doOnCompleted(() -> checkEmptyResults())
			                          .subscribe());
		}
	}

	void showLoadMoreHint() {
		// The counterpart of the delayed check above, for keyword results of more than 4 items.
		if (items.size() > 0 && filter.getKeyword() != null && filter.getKeyword().length() > 0 && items.size() > 4 && loadMoreEnabled && !SearchAlertManager.getInstance().hasMatchingAlert(filter)) {
			view.showSearchPrompt(true);
		}
	}

	void resumeAds() {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof com.obdafen.renrabex.ui.common.adapter.items.AdItem && ((com.obdafen.renrabex.ui.common.adapter.items.AdItem) items.get(i)).getAdView() != null) {
				((com.obdafen.renrabex.ui.common.adapter.items.AdItem) items.get(i)).getAdView().resume();
			}
		}
	}

	void pauseAds() {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof com.obdafen.renrabex.ui.common.adapter.items.AdItem && ((com.obdafen.renrabex.ui.common.adapter.items.AdItem) items.get(i)).getAdView() != null) {
				((com.obdafen.renrabex.ui.common.adapter.items.AdItem) items.get(i)).getAdView().pause();
			}
		}
	}

	void addAsSearchAlert() {
		// The created alert comes back through onSearchAlert, which appends it to the manager's
		// list.
		if (SessionManager.getInstance().isLoggedIn()) {
			subscriptions.add(loader.createSearchAlert(filter, this));
		} else {
			view.showLocationDialog();
		}
	}

	void resetLocation() {
		// A location the filter marks as changed is kept; otherwise load later restores the
		// session location.
		if (!filter.isLocationChanged()) filter.setLocation(null);
	}

	/**
	 * Callbacks the presenter drives; positions passed to it index the presenter's items list.
	 */
	public interface FeedView extends ViewContract {

		void showPlaceholderGrid();

		void showItems(List<Item> items, int count, boolean initial);

		void showNoNetwork();

		void showLocation(Location location);

		void showLocationDialog();

		void loadFullscreenAd();

		void requestLocationPermission();

		void showLocationGranted();

		void onSearchAlertAdded();

		void showLocationRequired();

		void refreshUser();

		void showLocationDenied();

		void initLoadingView(int pos);

		void notifyItemRemoved(int position);

		void showSearchEmpty();

		void showSimpleEmpty();

		void showEmpty();

		void showList();

		void notifyItemChanged(int position);

		void showCategories(List<Category> categories);

		void setEmptyVisible(boolean b);

		void showSearchPrompt(boolean enabled);

		void setSimpleFilter(boolean simple);

		void setActionsVisible(boolean b);
	}

}
