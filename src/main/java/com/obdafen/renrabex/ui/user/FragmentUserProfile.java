/*
 * Shows a user's or store's profile: a collapsing header with name, images, verification state and
 * join year, above a two-column paged grid of that user's products. The fragment is the view for
 * UserProfilePresenter. onViewCreated builds the presenter, reads the userId and the Gson-encoded
 * user from the arguments, and wires up the grid. onLazyInitView then asks the presenter to load
 * the user. Once the user is known, refreshPlans binds the header and, except for assistant users,
 * requests a product page, which comes back through showItems into the presenter's item list that
 * the adapter also displays. Block, unblock, share, filter and navigation clicks go to the
 * presenter or open new fragments.
 */
package com.obdafen.renrabex.ui.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.GridSpacingDecoration;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.FilterKeywordsView;
import com.obdafen.renrabex.ui.complete_account.FragmentCompleteAccount;
import com.obdafen.renrabex.ui.filter.FragmentFilter;
import com.obdafen.renrabex.ui.store.about.FragmentStoreAbout;
import com.obdafen.renrabex.ui.user.dialogs.UserShareDialog;
import com.obdafen.renrabex.ui.user.dialogs.UserShareOptionsDialog;
import com.obdafen.renrabex.ui.user.adapter.UserAdapter;
import com.obdafen.renrabex.ui.user.adapter.UserAdapterListener;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import ma.renrabex.R;

public class FragmentUserProfile extends BaseFragment implements UserProfilePresenter.UserProfileView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.userName)
    TextView userNameTextView;
    @BindView(R.id.member_since)
    TextView member_sinceTextView;
    @BindView(R.id.imgStore)
    RoundedImageView imgLogo;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.coordinator)
    View coordinator;
    @BindView(R.id.verifiedView)
    View verifiedView;
    @BindView(R.id.unverifiedView)
    View unverifiedView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.topShadow)
    View topShadow;
    @BindView(R.id.verifyNow)
    View verifyNow;
    @BindView(R.id.shadowSection)
    View shadowSection;
    @BindView(R.id.storeDetailsView)
    View storeDetailsView;
    @BindView(R.id.filterView)
    View filterView;
    @BindView(R.id.topSection)
    View topSection;
    @BindView(R.id.filterLayout)
    View filterLayout;
    @BindView(R.id.textMoreItems)
    View textMoreItems;
    @BindView(R.id.filterKeywordsView)
    FilterKeywordsView filterKeywordsView;
    @BindView(R.id.collapsing_toolbar)
    View collapsing_toolbar;
    @BindView(R.id.menu)
    View menu;


    /**
     * Holds the page number and page size sent with product requests and adds returned pages to
     * the grid; it is created in setupRecyclerView, so nothing that reads it may run before that.
     */
    private RecyclerViewController pagingHelper;
    /**
     * Created in onViewCreated before anything that reads it; it holds the loaded user, the filter
     * and the item list.
     */
    private UserProfilePresenter presenter;
    /**
     * Built on presenter.getItems(), so the presenter's list and this adapter work on the same
     * items.
     */
    private UserAdapter productAdapter;

    /**
     * Either argument may be null and is then left out of the bundle, which readArguments relies
     * on; the user travels as a Gson JSON string and is parsed back into a User there.
     */
    public static FragmentUserProfile newInstance(String userId, User user) {
        Bundle args = new Bundle();
        if (userId != null) {
            args.putString("userId", userId);
        }
        if (user != null) {
            Gson gson = new Gson();
            args.putString("user", gson.toJson(user));
        }
        FragmentUserProfile fragment = new FragmentUserProfile();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs on every app bar offset change. The bar counts as fully collapsed only when the
     * absolute offset equals the total scroll range. For example, with a range of 300, an offset
     * of -300 gives 0 and hides the top shadow, while -120 gives -180 and is treated as expanded.
     * On collapse the section shadow is shown only for a loaded non-assistant user, in line with
     * bindUser, which hides it for assistants.
     */
    private void updateShadowVisibility(AppBarLayout appBarLayout, int verticalOffset) {
        if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
            //  Collapsed
            topShadow.setVisibility(View.GONE);
            if (presenter.getUser() != null && !presenter.getUser().isAssistant()) {
                shadowSection.setVisibility(View.VISIBLE);
            }
        } else {
            //  Expanded
            topShadow.setVisibility(View.VISIBLE);
            shadowSection.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the given loading view (null on pull to refresh) and asks the presenter for the paging
     * helper's current page; reset is forwarded as isRefresh and comes back in showItems.
     */
    private void refreshItems(View loadingView, final boolean reset) {
        setLoadingView(loadingView);
        presenter.loadProducts(reset, pagingHelper.getPage(), pagingHelper.getPageSize());
    }

    /**
     * With show false the collapsing toolbar has only the snap flag and no scroll flag, so the
     * header stays expanded; with show true it scrolls and exits until collapsed. onViewCreated
     * sets it to false, and bindUser turns it on only for non-assistant users.
     */
    private void setActionsVisible(boolean show) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsing_toolbar.getLayoutParams();
        params.setScrollFlags(!show ? AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                : (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED));
        collapsing_toolbar.setLayoutParams(params);
    }

    /**
     * Scans the fragment's data map and acts only on the shop-products filter entry, whose value
     * must be a String of Filter JSON. It swaps the header for the filter bar, gives the parsed
     * filter to the presenter for later product requests, and shows its keywords.
     */
    private void restoreFilter() {
        for (String key : data.keySet()) {
            String value = (String) data.get(key);
            if (key.equals(AppConstants.FILTER_SHOP_PRODUCTS)) {
                topSection.setVisibility(View.GONE);
                filterLayout.setVisibility(View.VISIBLE);
                textMoreItems.setVisibility(View.GONE);
                Filter filter = new Gson().fromJson(value, Filter.class);
                presenter.setFilter(filter);
                filterKeywordsView.setItemsSearchKeywords(filter);
            }
        }
    }

    /***
     * read the user id and the user passed in the arguments
     */
    private void readArguments() {
        // Missing keys read as null, so a profile opened with only an id leaves the user unset,
        // and loadUser then fetches it by that id.
        if (getArguments() != null) {
            if (getArguments().get("userId") != null) {
                presenter.setUserId(getArguments().getString("userId"));
            }

            if (getArguments().get("user") != null) {
                presenter.setUser(new Gson().fromJson(getArguments().getString("user"), User.class));
            }
        }
    }

    /***
     * hide the content until the user is bound and follow the app bar offset for the shadows
     */
    private void setupAppBar() {
        // The content stays invisible until bindUser fades it in, so an unbound header is not
        // seen.
        coordinator.setAlpha(0.0f);
        appbar.addOnOffsetChangedListener(this::updateShadowVisibility);
    }

    /***
     * init recyclerview and the paggin Utils and bind adapter to the List
     */
    private void setupRecyclerView() {
        // The grid uses the presenter's column count and cell spacing, and showProducts sizes each
        // cell from the same two values, so they have to stay in step.
        GridLayoutManager linearLayoutManager = RecyclerViewUtils.createGridLayoutManager(getContext(), presenter.columnCount);
        pagingHelper = new RecyclerViewController();
        productAdapter = new UserAdapter(presenter.getItems());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        // Lets the adapter decide, item by item, how many of the grid's spans each one takes.
        productAdapter.setSpanSizeLookup(linearLayoutManager);
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(presenter.columnCount, presenter.cellSpacing);
        recyclerView.addItemDecoration(gridSpacingDecoration);

        // The paging helper is bound only after the layout manager, animator and decoration are
        // set on the same RecyclerView.
        pagingHelper.init(activity, recyclerView, productAdapter);
        pagingHelper.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        pagingHelper.setEmptyView(emptyView);
        pagingHelper.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // Pull to refresh reloads the current page with no loading view and with isRefresh
                // false.
                refreshItems(null, false);
            }

        });

        productAdapter.setListener(new UserAdapterListener() {
            @Override
            public void onProductClick(Product product) {
                // Opens the product's page with its bid and its first image URL.
                AppNavigator.getInstance().openProductProfile(activity, product.getBid(),
                        product.getImageURLs().get(0), true);
            }
        });

    }

    private void setupFilterKeywords() {
        filterKeywordsView.setInterfaceListener(new FilterKeywordsView.KeywordsListener() {
            @Override
            public void onResultsShown() {
                // Both callbacks reset the paging helper before reloading with reset true, so the
                // results are requested afresh under the current filter.
                pagingHelper.reset();
                refreshItems(loadingView, true);
            }

            @Override
            public void onResultsEmpty() {
                // When the results are empty, the profile header and the more-items text come back
                // and the filter bar is hidden, undoing what restoreFilter set.
                topSection.setVisibility(View.VISIBLE);
                filterLayout.setVisibility(View.GONE);
                textMoreItems.setVisibility(View.VISIBLE);
                pagingHelper.reset();
                refreshItems(loadingView, true);

            }
        });
    }

    /***
     * display the user header: name, images, member since and icon (verified / unverified)
     */
    @SuppressLint("StringFormatMatches")
    private void bindUser() {
        // Assistant profiles use fixed bundled images for logo and background and get one
        // assistant item instead of product pages; refreshPlans skips product loading for them.
        if (presenter.getUser().isAssistant()) {
            verifiedView.setVisibility(View.VISIBLE);
            unverifiedView.setVisibility(View.GONE);

            ImageLoader.getInstance().loadWithPlaceholder(getContext(), R.drawable.assistant_bg, imgBackground, R.drawable.assistant_bg);
            ImageLoader.getInstance().loadWithPlaceholder(getContext(), R.drawable.assistant_logo, imgLogo, R.drawable.assistant_logo);
            imgLogo.setOval(true);
            // Appends the assistant entry to the shared item list and makes the adapter redraw
            // from it.
            presenter.addLoadingItem();

            textMoreItems.setVisibility(View.GONE);
            shadowSection.setVisibility(View.GONE);
            userNameTextView.setText(presenter.getUser().getUsername());
        } else {
            // Only non-assistant profiles get the menu, and only they turn on header scrolling at
            // the end of this branch.
            menu.setVisibility(View.VISIBLE);
            textMoreItems.setVisibility(View.VISIBLE);
            shadowSection.setVisibility(View.VISIBLE);
            if (presenter.getUser().isVerified()) {
                verifiedView.setVisibility(View.VISIBLE);
                unverifiedView.setVisibility(View.GONE);
            } else {
                verifiedView.setVisibility(View.GONE);
                unverifiedView.setVisibility(View.VISIBLE);
            }

            // The verify prompt appears only on one's own profile, that is, when the profile id
            // equals the signed-in session user's id.
            if (presenter.getUser().getId().equals(SessionManager.getInstance().getUser().getId())) {
                verifyNow.setVisibility(View.VISIBLE);
            } else {
                verifyNow.setVisibility(View.GONE);
            }

            // Stores show the store name, a square logo, and the filter and details entries; plain
            // users show the username and their avatar in an oval.
            if (presenter.getUser().isStore()) {
                filterView.setVisibility(View.VISIBLE);
                storeDetailsView.setVisibility(View.VISIBLE);
                imgLogo.setOval(false);
                userNameTextView.setText(presenter.getUser().getStore().getName());
                ImageLoader.getInstance().loadWithPlaceholder(getContext(),
                        ImageUrls.buildImageUrl(presenter.getUser().getStore().getLogoImage(), ImageSize.medium),
                        imgLogo, R.drawable.placeholder_shop);

                // Without a cover image, the store's theme resource serves as both the image and
                // the placeholder; otherwise the large cover URL loads with the default theme
                // background as the placeholder.
                if (presenter.getUser().getStore().getCoverImage() == null) {
                    ImageLoader.getInstance().loadWithPlaceholder(getContext(),
                            presenter.getUser().getStore().getResTheme(),
                            imgBackground, presenter.getUser().getStore().getResTheme());
                } else {
                    ImageLoader.getInstance().loadWithPlaceholder(getContext(),
                            ImageUrls.buildImageUrl(presenter.getUser().getStore().getCoverImage(), ImageSize.large),
                            imgBackground, R.drawable.theme_bg_1);
                }
            } else {
                filterView.setVisibility(View.GONE);
                storeDetailsView.setVisibility(View.GONE);
                imgLogo.setOval(true);
                userNameTextView.setText(presenter.getUser().getUsername());
                ImageLoader.getInstance().loadWithPlaceholder(getContext(),
                        ImageUrls.buildImageUrl(presenter.getUser().getAvatar(), ImageSize.medium),
                        imgLogo, R.drawable.no_user_place_holder);

                ImageLoader.getInstance().loadWithPlaceholder(getContext(),
                        R.drawable.theme_bg_1, imgBackground, R.drawable.theme_bg_1);
            }
            setActionsVisible(true);
        }

        // The creation date is passed to FormatUtils with the year-only pattern "yyyy", and the
        // result fills the member_since string.
        member_sinceTextView.setText(String.format(getString(R.string.member_since),
                FormatUtils.formatRelativeDateOrPattern(getContext(), presenter.getUser().getCreatedDate(), "yyyy")));

        // Fades the content in from the zero alpha set in setupAppBar.
        coordinator.animate().alpha(1f).setDuration(300).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter's request subscriptions along with the fragment.
        presenter.unsubscribeAll();
    }

    @Override
    public void showItems(List<Item> items, int total, boolean isRefresh) {
        // Results are dropped when the fragment is no longer active. The presenter's list is the
        // adapter's backing list, and total is the count of products in the page just returned.
        if (isActive()) {
            pagingHelper.addItems(presenter.getItems(), items, total, isRefresh);
        }
    }

    @Override
    public void refreshPlans() {
        // Called once the user is known, either directly from loadUser or after the profile
        // request succeeds.
        if (isActive()) {
            bindUser();
            if (!presenter.getUser().isAssistant())
                refreshItems(this.loadingView, false);
        }
    }

    @Override
    public void clearProducts() {
        if (isActive()) {
            // Redraws the adapter from its current items; addLoadingItem relies on this after
            // appending the assistant entry.
            productAdapter.refreshItems();
        }
    }

    @Override
    public void showBlockedMessage() {
        if (isActive()) {
            new DialogInfo(activity,
                    getString(R.string.you_blocked_user),
                    null).show();
        }
    }

    @Override
    public void showUnblockedMessage() {
        if (isActive()) {
            new DialogInfo(activity,
                    getString(R.string.you_unblocked_user),
                    null).show();
        }
    }

    @Override
    public void clearCache() {
        // Re-applies any saved shop-products filter first, then runs the base class's clearing.
        restoreFilter();
        super.clearCache();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_profile;
    }

    @OnClick(R.id.back)
    void backClick() {
        pop();
    }

    @Override
    public int getPlaceholderId() {
        return R.layout.loading_view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The loading view stays until the user is bound. loadUser either calls refreshPlans at
        // once for a user passed in the arguments, or fetches the profile by id first.
        setLoadingView(loadingView);
        presenter.loadUser();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        registerReceiver(null);
        setupAppBar();
        // The presenter must exist before readArguments and setupRecyclerView, since both read or
        // write it.
        presenter = new UserProfilePresenter(this);
        readArguments();
        setupRecyclerView();
        setupFilterKeywords();
        // Header scrolling starts off; bindUser turns it on for non-assistant users.
        setActionsVisible(false);
    }

    @OnClick(R.id.detailsButton)
    void detailsButtonClick() {
        start(FragmentStoreAbout.newInstance(presenter.getUser()));
    }

    @OnClick(R.id.filterButton)
    void filterClick() {
        // Opens the filter screen with the shop-products key and the current filter, which is not
        // null because getFilter creates one when it is missing.
        start(FragmentFilter.newInstance(AppConstants.FILTER_SHOP_PRODUCTS,
                presenter.getFilter()));
    }

    @OnClick(R.id.menu)
    void menuClick(View view) {
        // The menu acts only once the user is loaded. The dialog gets the current blocked flag,
        // and block or unblock go to the presenter, which flips that flag on success.
        if (presenter.getUser() != null)
            new UserShareOptionsDialog(activity, presenter.getUser(), presenter.getUser().isBlocked(),
                    view, new UserShareOptionsDialog.ShareOptionsListener() {
                @Override
                public void onBlock() {
                    presenter.blockUser();
                }

                @Override
                public void onShare() {
                    new UserShareDialog(activity, presenter.getUser()).show();
                }

                @Override
                public void onUnblock() {
                    presenter.unblockUser();
                }
            }).show();
    }

    @OnClick(R.id.verifyNow)
    void verifyClick() {
        start(FragmentCompleteAccount.newInstance());
    }

}
