/*
 * Shows one product's profile: an image pager, a two-column list of details, and a bottom button
 * whose label and colour depend on who owns the product and its status. onActivityCreated builds a
 * ProductProfilePresenter and passes it the bid, image URL and flag from the arguments. The
 * presenter then calls back through the ProductProfileScreen methods to redraw the screen, open
 * other screens or show dialogs. updateUi always reads the presenter's current product and runs
 * again after sign-in and favourite changes. For an owner's boosted product it also starts a
 * one-second timer that refreshes the countdown view, and onDestroyView releases that timer
 * together with the presenter's subscriptions.
 */
package com.obdafen.renrabex.ui.product_profile;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.strip_page.StripPage;
import com.renrabex.baseutility.utils.ActionCallback;
import com.renrabex.baseutility.utils.Button;
import com.renrabex.baseutility.utils.DimensionUtils;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.events.EventFeedFilter;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.model.ValueHolder;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.GeoLocation;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.ProductAttribute;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.BoostCountDown;
import com.obdafen.renrabex.ui.common.views.shimmer_placeholders.ProductProfileShimmer;
import com.obdafen.renrabex.ui.conversation.messages.FragmentConversationMessages;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.obdafen.renrabex.ui.product_profile.adapter.ProductProfileAdapter;
import com.obdafen.renrabex.ui.product_profile.adapter.ProductProfileListener;
import com.obdafen.renrabex.ui.product_profile.dialogs.DialogMarkAsSold;
import com.obdafen.renrabex.ui.product_profile.dialogs.ProductOptionsDialog;
import com.obdafen.renrabex.ui.product_profile.dialogs.ProductShareDialog;
import com.obdafen.renrabex.ui.report_product.FragmentReportProduct;
import com.obdafen.renrabex.ui.simillar_products.FragmentSimillarProducts;
import com.obdafen.renrabex.ui.vas_intro.VasIntroPagerAdapter;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;
import com.wunderlist.slidinglayer.SlidingLayer;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import ma.renrabex.R;

import me.relex.circleindicator.CircleIndicator;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentProductProfile extends BaseFragment
		implements ProductProfilePresenter.ProductProfileScreen {

	/**
	 * Created in onActivityCreated. Every method that touches it depends on that having run first;
	 * a call before then dereferences null.
	 */
	private ProductProfilePresenter presenter;
	/**
	 * Built over the list from presenter.getItems(). The presenter reports inserts and changes
	 * through notifyItemsRange and initLoadingView, which relay them to this adapter.
	 */
	private ProductProfileAdapter   featureAdapter;
	private GridLayoutManager       layoutManager;
	/**
	 * First visible list position, saved in onSupportInvisible and scrolled back to in
	 * onSupportVisible.
	 */
	private int                     scrollPosition;
	/**
	 * One-second countdown refresh. Each startBoostTimer replaces it, and onDestroyView releases
	 * it.
	 */
	private Subscription            timerSubscription;

	@BindView (R.id.titleButton) TextView  titleButtonTextView;
	@BindView (R.id.iconImageButton) ImageView iconImageButton;

	@BindView (R.id.freeShippingView) View freeShippingView;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView (R.id.viewpager) ViewPager         viewPager;
	@BindView (R.id.likeButton) View likeButton;
	@BindView (R.id.menu) View menuButton;
	@BindView (R.id.indicator) CircleIndicator    indicator;
	@BindView (R.id.shimmer) ProductProfileShimmer shimmer;
	@BindView (R.id.coordinator) View coordinator;
	@BindView (R.id.toolbar) Toolbar              toolbar;
	@BindView (R.id.shadow) View shadow;
	@BindView (R.id.appbar) AppBarLayout appbar;
	@BindView (R.id.fadeView) View fadeView;
	@BindView (R.id.likeIcon) ImageView          likeIcon;

	@BindView (R.id.refuseReasonText) TextView refuseReasonText;
	@BindView (R.id.slidingLayer) SlidingLayer slidingLayer;
	@BindView (R.id.countDown) BoostCountDown  boostInfo;
	@BindView (R.id.button) Button button;

	public FragmentProductProfile () {
		// Required empty public constructor
	}

	/**
	 * Always stores bid and isPublic. url is stored only when non-null, so readArguments finds the
	 * "imageUrl" key absent rather than holding null.
	 */
	public static FragmentProductProfile newInstance (String bid, String url, boolean isPublic) {
		Bundle args = new Bundle();
		args.putString("bid", bid);
		if (url != null) {
			args.putString("imageUrl", url);
		}
		args.putBoolean("isPublic", isPublic);
		FragmentProductProfile fragment = new FragmentProductProfile();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId () {
		return R.layout.fragment_product_profile;
	}

	/**
	 * Registered in onActivityCreated. On sign-in it redraws the screen. If the signed-in user has
	 * a location, the JSON is read as a ValueHolder, and a count of 4 reruns the primary action. 4
	 * is the count showLoginRequired passes to openLogin, so a login started from the action
	 * button resumes it. On PRODUCT_BOOSTED the payment's plan is cast to Vas and applied through
	 * the presenter.
	 */
	private ActionCallback actionCallback = (context, action, extra, json) -> {
		if(action.equals(AppConstants.USER_SIGNED_IN)) {
			updateUi();

			if(SessionManager.getInstance().getUser().hasLocation()){
				ValueHolder valueHolder = new Gson().fromJson(json, ValueHolder.class);
				if(valueHolder.getCount() == 4){
					performPrimaryAction();
				}
			}
		} else if(action.equals(AppConstants.PRODUCT_BOOSTED)){
			Payment payment = new Gson().fromJson(json, Payment.class);
			presenter.applyVas((Vas) payment.getPlan());
		}
	};

	private void onAppBarOffsetChanged (AppBarLayout appBarLayout, int verticalOffset) {
		// Fade runs at twice the scrolled fraction, capped at 1, so it is complete at half
		// collapse. With a scroll range of 400, an offset of -100 gives 100/400*2 = 0.5, and -300
		// gives 1.5, capped to 1.
		float alpha = Math.abs(verticalOffset) / ((float) appBarLayout.getTotalScrollRange()) * 2;
		alpha = alpha > 1 ? 1 : alpha;
		// The shadow shows only when the bar is fully collapsed, that is when the absolute offset
		// equals the whole scroll range.
		shadow.setVisibility(Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0 ? View.VISIBLE : View.GONE);
		fadeView.setAlpha(alpha);
	}

	private void showBoost (Product product) {
		AppNavigator.getInstance().showBoostCountInfo(activity, product);
	}

	/**
	 * The image URL reaches the presenter only when the key exists. onActivityCreated then uses
	 * presenter.getQuery() to give the shimmer placeholder its image.
	 */
	private void readArguments() {
		if (getArguments() != null) {
			presenter.setEmail(getArguments().getString("bid"));
			if (getArguments().get("imageUrl") != null) {
				presenter.setQuery(getArguments().getString("imageUrl"));
			}
			presenter.setLiked(getArguments().getBoolean("isPublic"));
		}
	}

	/**
	 * Opens the boost options only for a loaded product whose boost type is none; otherwise
	 * nothing happens.
	 */
	private void boostIfNotBoosted () {
		if (presenter.getProduct() != null) {
			if (presenter.getProduct().getBoostType() == BoostLevel.none) {
				AppNavigator.getInstance().openBoostAdOptionsFor(activity, presenter.getProduct().getBid());
			}
		}
	}

	private void setupAppBar() {
		// The cast requires the toolbar to sit inside a CollapsingToolbarLayout; any other parent
		// throws ClassCastException.
		CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
		// Keep the toolbar below the status bar.
		params.topMargin = DimensionUtils.getStatusBarHeight(context);

		appbar.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
	}

	private void setupRecycler () {
		// Two spans. The adapter's span lookup, set below before the adapter is attached, decides
		// which items take one column and which take the full width.
		layoutManager = RecyclerViewUtils.createGridLayoutManager(getContext(), 2);
		featureAdapter = new ProductProfileAdapter(presenter.getItems());

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
		featureAdapter.setSpanSizeLookup(layoutManager);
		recyclerView.setAdapter(featureAdapter);

		featureAdapter.setListener(new ProductProfileListener() {

			@Override
			public void onButtonClicked () {
				AppNavigator.getInstance().showBoostInfo(activity, "boost");
			}

			@Override
			public void onLocationClicked (GeoLocation location) {
				/**
				 * Open location using google maps.
				 */
				new DialogInfo(context, getString(R.string.open_in_google_maps), true, new DialogCallback() {
					@Override
					public void onDismiss () {
						super.onDismiss();
						try {
							Uri uri = Uri.parse("geo:" + location.getLat() + "," + location.getLon() + "(" + context.getString(R.string.app_name) + ")");
							DebugLog.log("uri", uri.toString());
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							intent.setComponent(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
							context.startActivity(intent);
						} catch (ActivityNotFoundException exception) {
							exception.printStackTrace();
						}
					}
				}).show();
			}

			@Override
			public void onProductClicked (Product product) {
				// Passes the first image URL, so a product with an empty image list throws
				// IndexOutOfBoundsException here.
				AppNavigator.getInstance().openProductProfile(activity, product.getBid(), product.getImageURLs().get(0), true);
			}

			@Override
			public void onAttributeClicked (ProductAttribute attribute) {
				Filter filter = new Filter();
				String title = getString(R.string.filtered_products);
				switch (attribute.getType()){
					// Category is the case that publishes the filter. It posts EventFeedFilter on
					// the activity-scoped bus and pops back to FragmentMainTabHost, passing false
					// so the tab host itself stays.
					case category:
						String categoryText = attribute.getCategory().getName();
						filter.setCategory(attribute.getCategory());

						EventBusActivityScope.getDefault(_mActivity).post(new EventFeedFilter(filter));
						popTo(FragmentMainTabHost.class, false);
						break;
					case brand:
						attribute.getBrand();
						filter.setBrand(attribute.getBrand());
						break;
					case model:
						filter.setModel(attribute.getModel());
						attribute.getModel();
						break;
					case size:
						filter.setSize(attribute.getSize());
						attribute.getSize();
						break;
					case condition:
						filter.setCondition(attribute.getCondition());
						attribute.getCondition();
						break;
				}
			}

			@Override
			public void onUserClicked (User user) {
				AppNavigator.getInstance().showUserProfileById(activity, user.getId());
			}

			@Override
			public void onTextClicked (String s) {
				// Only the two keys "all_seller" and "similar_offers" act; any other text is
				// ignored, and a null text throws.
				if(s.equals("all_seller")){
					AppNavigator.getInstance().showUserProfileById(activity, presenter.getProduct().getOwner().getId());
				} else if(s.equals("similar_offers")){
					start(FragmentSimillarProducts.newInstance(presenter.getProduct().getBid()));
				}
			}



			@Override
			public void onMapClicked () {
				AppNavigator.getInstance().showBoostInfo(activity, "feature");
			}

			@Override
			public void onViewAllClicked () {
				requireLogin();
			}
		});
	}

	private void openPostAd(){
		AppNavigator.getInstance().openPhotoChooser(activity, AppConstants.PHOTO_LIMIT, false, null);
	}

	/**
	 * Delegates to the presenter, which decides through the screen callbacks whether to open a
	 * chat, require login, edit or boost.
	 */
	@OnClick void buttonClick () {
		performPrimaryAction();

	}

	private void requireLogin(){
		// The photo chooser, capped at AppConstants.PHOTO_LIMIT, opens only as the callback of the
		// location-permission request.
		AppNavigator.getInstance().requireLocationPermission(activity, this::openPostAd);
	}

	private void performPrimaryAction(){
		presenter.onActionClicked();
	}

	@OnClick void click () {
		pop();
	}

	/**
	 * Ignored until the product has loaded. A signed-out user is sent to login with count 6 and
	 * the bid. actionCallback resumes only count 4, so after this login the screen is redrawn but
	 * the favourite is not toggled automatically.
	 */
	@OnClick void favoriteClick () {
		if(presenter.getProduct() != null) {
			if(SessionManager.getInstance().isLoggedIn()) {
				presenter.loadFavorite();
			} else {
				AppNavigator.getInstance().openLogin(activity, new ValueHolder(6, presenter.getProduct().getBid()));
			}
		}
	}

	private void confirmDelete(){
		// Dismissing the confirmation runs presenter.loadSellerInfo.
		new DialogInfo(context, getString(R.string.delete_this_ad), true, new DialogCallback(){
			@Override
			public void onDismiss () {
				super.onDismiss();
				presenter.loadSellerInfo();
			}
		}).show();
	}

	@OnClick void menuClick (View view) {
		if(presenter.getProduct() != null) {
			showMenu(view);
		}
	}

	/**
	 * Needs a loaded product and a session user, since both are dereferenced without checks. An
	 * owner id of null is treated as "not the owner" in each of the three ownership checks below.
	 */
	private void updateUi(){
		Product product = presenter.getProduct();
		likeIcon.setImageResource(product.isFavorite() ? R.drawable.icon_heart_favorites : R.drawable.heart_icon_prod_profile_inactive);

		if(product.getOwner().getId() != null && product.getOwner().getId().equals(SessionManager.getInstance().getUser().getId())){
			// Owner states: SOLD shows reactivate; REFUSED or IN_PROGRESS shows post-an-ad plus
			// the refuse reason or the in-review text; any other status shows edit when boosted
			// and boost when not.
			if(product.getProductStatus() == AdStatus.SOLD){
				// reactivate

				titleButtonTextView.setText(R.string.reactivate);
				button.setBackgroundColor(Color.parseColor("#18B8EF"));
				iconImageButton.setVisibility(View.VISIBLE);
				iconImageButton.setImageResource(R.drawable.reactivate_icon);

			} else if(product.getProductStatus() == AdStatus.REFUSED || product.getProductStatus() == AdStatus.IN_PROGRESS){
				// show refuse reason

				titleButtonTextView.setText(R.string.post_an_ad);
				button.setBackgroundColor(Color.parseColor("#18B8EF"));
				iconImageButton.setVisibility(View.INVISIBLE);
				refuseReasonText.setVisibility(View.VISIBLE);
				if(product.getProductStatus() == AdStatus.REFUSED){
					refuseReasonText.setText(product.getRefuseReason());
				} else {
					refuseReasonText.setText(R.string.in_review);
				}

			} else {
				if(product.getBoostType() != BoostLevel.none){
					// edit
					titleButtonTextView.setText(R.string.edit_product);
					button.setBackgroundColor(Color.parseColor("#43DD7C"));
					iconImageButton.setVisibility(View.VISIBLE);
					iconImageButton.setImageResource(R.drawable.edit_product_icon);
				} else {
					// boost
					titleButtonTextView.setText(R.string.booster_your_annonce);
					button.setBackgroundColor(Color.parseColor("#18B8EF"));
					iconImageButton.setVisibility(View.VISIBLE);
					iconImageButton.setImageResource(R.drawable.rocket_boost_white);

				}
			}
		} else {
			// Non-owners see the contact_with text filled with the store name for stores, or the
			// username otherwise.
			if(product.getOwner().isStore()){
				titleButtonTextView.setText(String.format(getString(R.string.contact_with), product.getOwner().getStore().getName()));
			} else {
				titleButtonTextView.setText(String.format(getString(R.string.contact_with), product.getOwner().getUsername()));
			}
			button.setBackgroundColor(Color.parseColor("#18B8EF"));
			iconImageButton.setVisibility(View.GONE);
		}

		// This view is only ever made visible here, never hidden, so a later redraw leaves it
		// shown.
		if(product.isFreeShipping()){
			freeShippingView.setVisibility(View.VISIBLE);
		}

		// onActivityCreated disables sliding and tap toggling, so this open is the only way the
		// layer is shown.
		slidingLayer.openLayer(true);
		if(product.getOwner().getId() != null && product.getOwner().getId().equals(SessionManager.getInstance().getUser().getId())){
			likeButton.setVisibility(View.GONE);
		} else {
			likeButton.setVisibility(View.VISIBLE);
		}
		menuButton.setVisibility(View.VISIBLE);

		// The countdown appears only for the owner of a product with boost type boost and no
		// boosted expiration date. It counts from the created date, and a click opens the boost
		// count info.
		if(product.getOwner().getId() != null && product.getOwner().getId().equals(SessionManager.getInstance().getUser().getId())
				&& product.getBoostType() == BoostLevel.boost && product.getBoostedExpirationDate() == null) {
			boostInfo.setListener(() -> showBoost(product));
			boostInfo.setStyle(null, R.drawable.white_rocket,
					R.dimen._15sdp, R.dimen._15sdp,
					R.color.white,
					R.dimen._13sdp,
					R.dimen._59sdp);
			boostInfo.setDates(product.getCreatedDate());
			boostInfo.setVisibility(View.VISIBLE);
			startBoostTimer();
		} else {
			boostInfo.setVisibility(View.GONE);
		}

	}

	/**
	 * Refreshes once at once, because interval emits its first tick only after one second.
	 * observeOn moves each tick to the main thread so the view is touched on the UI thread.
	 */
	private void startBoostTimer(){
		// updateUi runs again on sign-in and favourite changes, so the timer of the last run stops
		// before a new one starts.
		if (timerSubscription != null) {
			timerSubscription.unsubscribe();
		}
		boostInfo.refresh();
		timerSubscription = Observable.interval(1L, TimeUnit.SECONDS)
									   .subscribeOn(Schedulers.io())
									   .observeOn(AndroidSchedulers.mainThread())
									   .subscribe(new Subscriber() {
										   @Override
										   public void onCompleted () {

										   }

										   @Override
										   public void onError (Throwable e) {
											   e.printStackTrace();
											   DebugLog.log("call", e.getLocalizedMessage());
										   }

										   @Override
										   public void onNext (Object o) {
											   // Each tick carries a Long counter. Its value is not
											   // used; the tick only triggers a countdown refresh.
											   onTick((Long) o);
										   }

										   public void onTick (Long l) {
											   DebugLog.log("call", "timer");
											   boostInfo.refresh();
										   }
									   });
	}

	/**
	 * Adds one page per image, each told whether the product is PUBLISHED. The ad page is inserted
	 * once, right after image number AD_PAGE_POSITION - 1, since counter only grows. A product
	 * with fewer images than that gets no ad page.
	 */
	private void setupImagePager(){
		List<StripPage> fragments = new Vector<>();
		StripPage strip;
		int counter = 0;
		for(int i = 0; i < presenter.getProduct().getImageURLs().size(); i++){
			strip = new StripPage();
			strip.setFragment(
					FragmentProductImageSlider.newInstance(i, presenter.getProduct().getImageURLs(), presenter.getProduct().getProductStatus() == AdStatus.PUBLISHED));
			fragments.add(strip);
			counter++;
			// Insert the advertising page after a fixed number of images.
			if(counter == AppConstants.AD_PAGE_POSITION - 1){
				strip = new StripPage();
				strip.setFragment(FragmentAdversting.newInstance());
				fragments.add(strip);
			}


		}
		VasIntroPagerAdapter adapter = new VasIntroPagerAdapter(getContext(), getChildFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		// The indicator is shown only for more than one image. setViewPager is still called again
		// below in both cases.
		if(presenter.getProduct().getImageURLs().size() > 1) {
			indicator.setViewPager(viewPager);
			indicator.setVisibility(View.VISIBLE);
		} else {
			indicator.setVisibility(View.GONE);
		}
		// The limit equals the page count, so every page stays alive while swiping instead of
		// being recreated.
		viewPager.setOffscreenPageLimit(fragments.size());
		indicator.setViewPager(viewPager);
	}

	private void showMarkAsSold(){
		// The dialog reports the chosen product id, which markAsSold hands to
		// presenter.loadSellerProducts. The dialog is shown on the activity's framework fragment
		// manager.
		DialogMarkAsSold sold = DialogMarkAsSold.newInstance();
		sold.setListener(productId -> markAsSold(productId));
		sold.show(_mActivity.getFragmentManager(), "mark_sold");
	}

	private void markAsSold(String id){
		presenter.loadSellerProducts(id);
	}

	private void showMenu (View view) {
		Product product = presenter.getProduct();
		// The options dialog is anchored to the tapped menu view. Each option below only delegates
		// to a navigator call, a dialog or the presenter.
		new ProductOptionsDialog(context, product, view, new ProductOptionsDialog.OptionListener() {
			@Override
			public void onShare () {
				new ProductShareDialog(activity, product).show();
			}

			@Override
			public void onReport () {
				start(FragmentReportProduct.newInstance(presenter.getProduct().getBid()));
			}

			@Override
			public void onBoost () {
				AppNavigator.getInstance().openBoostAdOptionsFor(activity, product.getBid());
			}

			@Override
			public void onMarkSold () {
				showMarkAsSold();
			}

			@Override
			public void onReactivate () {
				presenter.loadProductDetails();
			}

			@Override
			public void onDelete () {
				confirmDelete();
			}

			@Override
			public void onModify () {
				AppNavigator.getInstance().openEditProduct(activity, presenter.getProduct().getBid());
			}
		}).show();
	}

	@Override
	public void onStart () {
        // Entering the foreground pauses the presenter's ad media, and onStop below resumes it.
        // The isAdded guard skips both when detached.
        super.onStart();
		if(isAdded()) {
			presenter.pauseAdMedia();
		}
	}

	@Override
	public void onStop () {
		super.onStop();
		if(isAdded()) {
			presenter.playAdMedia();
		}
	}

	@Override
	public void onDestroyView () {
		super.onDestroyView();
		if(isAdded()) {
			presenter.stopAdMedia();
		}
        // Releasing the presenter's subscriptions and the timer here stops late results and ticks
        // from reaching views that are gone.
        presenter.unsubscribeAll();
		if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
			timerSubscription.unsubscribe();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLoadingView(null);
        presenter = new ProductProfilePresenter(this, new ProductProfileDataSource());
		fadeView.setAlpha(1);
		slidingLayer.setStickTo(SlidingLayer.STICK_TO_BOTTOM);
		slidingLayer.setChangeStateOnTap(false);
		slidingLayer.setSlidingEnabled(false);
		readArguments();
		setupRecycler();
		setupAppBar();
        if (presenter.getQuery() != null) shimmer.setImageUrl(this.presenter.getQuery());

		registerReceiver(actionCallback);

        this.shimmer.showPlaceholders();
	}

	@Override
	public void setActionsVisible (boolean soldByOther) {
        // Presenter callbacks may arrive after the fragment is detached. This guard, like the same
        // one in the callbacks below, drops them so no view or activity is touched.
        if(isAdded()) {
			AnalyticsTracker.getInstance().logProductView(presenter.getProduct());
			// The image pager is built and the shimmer hidden only when soldByOther is false. The
			// product view is logged either way.
			if (!soldByOther) {
				setupImagePager();
				shimmer.hide();
			}
		}
	}

	@Override
	public void notifyItemsRange(int position, int count){
        if(isAdded()) {
			// Relays the presenter's appended range, for example position 4 with count 3 for items
			// 4 to 6.
			featureAdapter.notifyItemRangeInserted(position, count);
		}
	}

	@Override
	public void showNotOwnerMenu () {
        if(isAdded()) {
			start(FragmentConversationMessages.newInstance(null, this.presenter.getProduct().getBid()));
		}
	}

	@Override
	public void showLoginRequired () {
        if(isAdded()) {
			// Count 4 marks this login as coming from the primary action, so actionCallback reruns
			// that action after sign-in when the user has a location.
			AppNavigator.getInstance().openLogin(activity, new ValueHolder(4, presenter.getProduct().getBid()));
		}
	}

	@Override
	public void refreshPlans () {
        if(isAdded()) {
			// Shows the sold message and leaves this screen once it is dismissed.
			new DialogInfo(context, getString(R.string.this_product_is_sold), new DialogCallback() {
				@Override public void onDismiss () {
					super.onDismiss();
					pop();
				}
			}).show();
		}
	}

	@Override
	public void hideActions () {
        if(isAdded()) {
			AppNavigator.getInstance().showSimilarProducts(activity, presenter.getProduct(), null, null);
		}
	}

	@Override
	public void showProgress () {
        if(isAdded()) {
			updateUi();
		}
	}

	@Override
	public void showAdView() {
        if(isAdded()) {
			featureAdapter.pauseAdvertisings(recyclerView);
		}
	}

	@Override
	public void showFavoriteError () {
        if(isAdded()) {
			// Logs a removal when the product is now not a favourite and an addition otherwise,
			// then redraws so the heart icon matches.
			if (!this.presenter.getProduct().isFavorite()) {
				AnalyticsTracker.getInstance().logFavoriteRemoved();
			} else {
				AnalyticsTracker.getInstance().logFavoriteAdded();
			}
			updateUi();
		}
	}

	@Override
	public void showFavoriteSuccess () {
        if(isAdded()) {
			// Shows the reactivation message, then redraws after it is dismissed so the button
			// reflects the new status.
			new DialogInfo(context, getString(R.string.succesful_reactivated_product), new DialogCallback() {
				@Override public void onDismiss () {
					super.onDismiss();
					updateUi();
				}
			}).show();
		}
	}

	@Override
	public void showDeleteError () {
        if(isAdded()) {
			pop();
		}
	}

	@Override
	public void onSupportVisible () {
		super.onSupportVisible();
		// Scrolls back to the position saved in onSupportInvisible.
		recyclerView.scrollToPosition(scrollPosition);
	}

	@Override
	public void onSupportInvisible () {
		super.onSupportInvisible();
		// Needs layoutManager from setupRecycler. The saved position is what onSupportVisible
		// scrolls back to.
		scrollPosition = layoutManager.findFirstVisibleItemPosition();
	}

	@Override
	public void showRefusedMenu() {
        if(isAdded()) {
			requireLogin();
		}
	}

	@Override
	public void showBoostMenu () {
        if(isAdded()) {
			AppNavigator.getInstance().openEditProduct(activity, presenter.getProduct().getBid());
		}
	}

	@Override
	public void showEditMenu () {
        if(isAdded()) {
			// Boosts only a product whose boost type is none; see boostIfNotBoosted.
			boostIfNotBoosted();
		}
	}

	@Override
	public void showSimilarTitle (String title) {
        if(isAdded()) {
			// Logs the sale with the given title and broadcasts MARKED_SOLD with the product so
			// other screens can update, then shows the success screen.
			AnalyticsTracker.getInstance().logMarkedSold(presenter.getProduct(), title);

			broadcast(AppConstants.MARKED_SOLD, presenter.getProduct(), FragmentProductProfile.class.getName());
			AppNavigator.getInstance().showMarkSoldSuccess(activity);
		}
	}


	@Override
	public void onLazyInitView (Bundle savedInstanceState) {
		// Loads similar products with the presenter built in onActivityCreated. Results come back
		// through notifyItemsRange.
		super.onLazyInitView(savedInstanceState);
		presenter.loadSimilarProducts();
	}

	@Override
	public void initLoadingView (int position) {
		if(isAdded()) {
			// Redraws the single item at the position the presenter reports.
			featureAdapter.notifyItemChanged(position);
		}
	}
}
