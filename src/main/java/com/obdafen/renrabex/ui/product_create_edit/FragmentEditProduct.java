/*
 * Runs the screen for editing an existing product. It creates a presenter, gives it the product id
 * from the arguments, and shows the presenter's item list in a RecyclerView. Header taps in that
 * list either act at once (year dialog, photo chooser) or start a picker fragment with a request
 * code. onFragmentResult maps each request code back to the matching presenter call, decoding the
 * JSON in the result bundle with Gson. The presenter calls back through the view methods to redraw
 * items, report upload progress, recolor the modify button and swap the title area for an error
 * message.
 */
package com.obdafen.renrabex.ui.product_create_edit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Brand;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.categories.brand.FragmentSelectBrand;
import com.obdafen.renrabex.ui.categories.brand.FragmentSelectModel;
import com.obdafen.renrabex.ui.categories.category.FragmentSelectCategory;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;
import com.obdafen.renrabex.ui.map.FragmentMapLocation;
import com.obdafen.renrabex.ui.product_create_edit.adapter.ProductCreateEditAdapter;
import com.obdafen.renrabex.ui.product_create_edit.dialogs.DialogSelectYear;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.image.ImageCompressor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import ma.renrabex.R;
import me.yokeyword.fragmentation.SupportFragment;

public class FragmentEditProduct extends BaseFragment implements ProductCreateEditPresenter
        .ProductCreateEditView {

    /**
     * Request codes that tag each startForResult call. onFragmentResult tells results apart only
     * by these values, so each must stay distinct.
     */
    private static int CATEGORY_REQUEST = 1000;
    private static int BRAND_REQUEST = 1001;
    private static int IMAGE_REQUEST = 1002;
    private static int MODEL_REQUEST = 1003;
    private static int LOCATION_REQUEST = 1004;

    /**
     * These views are set by FragmentEditProduct_ViewBinding, which also wires the modify and
     * cancel clicks and sets the views back to null on unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.modify)
    Button modify;
    @BindView(R.id.titleButton)
    View titleButton;
    @BindView(R.id.titleError)
    TextView titleErrorTextView;

    /**
     * The presenter is created in onActivityCreated; onLazyInitView, onDestroyView and every click
     * and result handler call it, so they rely on that step having run first.
     */
    private ProductCreateEditAdapter adapter;
    private ProductCreateEditPresenter presenter;


    /**
     * The product id is passed on only when the arguments hold one; newInstance leaves the key out
     * for a null id, so the presenter then gets no id.
     */
    private void loadProductFromArgs() {
        if (getArguments() != null && getArguments().get("productId") != null) {
            presenter.setProductId(getArguments().getString("productId"));
        }
    }


    private void setupAdapter() {
        // The adapter wraps the presenter's own item list, so showItems only has to tell it which
        // range changed.
        adapter = new ProductCreateEditAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new DefaultFeedListener(){

            @Override
            public void onHeaderClick(String id) {
                super.onHeaderClick(id);
                SupportFragment fragment;
                int requestCode;
                // Each header id either acts at once and returns, or picks a picker fragment and
                // request code and falls through to startForResult; an unknown id does nothing.
                switch (id) {
                    case "photo":
                        // openPhotos runs only as the callback passed to
                        // requireLocationPermission.
                        AppNavigator.getInstance().requireLocationPermission(_mActivity, () -> openPhotos());
                        return;
                    case "category":
                        fragment = FragmentSelectCategory.newInstance(false, presenter.getProduct().getCategory());
                        requestCode = CATEGORY_REQUEST;
                        break;
                    case "brand":
                        // getCategory() is dereferenced here, so this branch expects the product
                        // to already have a category; the model branch likewise expects a brand
                        // object.
                        fragment = FragmentSelectBrand.newInstance(presenter.getProduct().getCategory().getBrands());
                        requestCode = BRAND_REQUEST;
                        break;
                    case "model":
                        fragment = FragmentSelectModel.newInstance(presenter.getProduct().getBrandObject().getModels());
                        requestCode = MODEL_REQUEST;
                        break;
                    case "location":
                        fragment = FragmentMapLocation.newInstance(presenter.getProduct().getLocation(), getString(R.string.location));
                        requestCode = LOCATION_REQUEST;
                        break;
                    case "year":
                        showYearDialog();
                        return;
                    default:
                        return;
                }
                startForResult(fragment, requestCode);
            }

            @Override
            public void onLinkClick(String value) {
                super.onLinkClick(value);
                DebugLog.log("condition", value);
                // The tapped link value is stored on the presenter as the product's condition.
                presenter.setCondition(value);

            }

            @Override
            public void onCategoryClick(String category) {
                super.onCategoryClick(category);
                // Category taps and refreshes both clear any shown title error and recompute the
                // publish state.
                resetTitleError();
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                resetTitleError();
            }
        });
    }

    /**
     * The dialog offers the category's year range with the product's current year preselected, and
     * hands the chosen year to setYear.
     */
    private void showYearDialog() {
        new DialogSelectYear(_mActivity,
                presenter.getProduct().getCategory().getYearRange(),
                presenter.getProduct().getYear(),
                year -> setYear(year))
                .show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before loadProductFromArgs and setupAdapter, because both call
        // it.
        presenter = new ProductCreateEditPresenter(this);
        loadProductFromArgs();
        setupAdapter();
    }

    private void openPhotos() {
        // The chooser limit is the number of free slots: if PHOTO_LIMIT were 10 and the product
        // already had 3 image URLs, up to 7 could be picked.
        AppNavigator.getInstance().openPhotoChooser(_mActivity, AppConstants.PHOTO_LIMIT - presenter.getProduct().getImageURLs().size(), true, IMAGE_REQUEST);
    }


    /**
     * Fades the modify button to full opacity over 300 ms; refreshPlans is its caller.
     */
    private void showModifyButton() {
        modify.animate().alpha(1f)
                .setDuration(300)
                .start();
    }

    /**
     * Undoes what the show*Error methods do to the title area and asks the presenter to
     * re-evaluate whether publishing is allowed; the button color is left to the presenter's later
     * calls.
     */
    private void resetTitleError() {
        titleErrorTextView.setVisibility(View.GONE);
        titleButton.setVisibility(View.VISIBLE);
        presenter.updatePublishState();
    }

    @OnClick(R.id.cancelButton)
    void cancelClick() {
        hideSoftInput();
        pop();
    }


    /**
     * The id is put in the arguments only when it is non-null, which is the case
     * loadProductFromArgs checks for.
     */
    public static FragmentEditProduct newInstance(String productId) {
        Bundle bundle = new Bundle();
        if (productId != null) {
            bundle.putString("productId", productId);
        }
        FragmentEditProduct fragmentEditProduct = new FragmentEditProduct();
        fragmentEditProduct.setArguments(bundle);
        return fragmentEditProduct;
    }

    /**
     * Compression is asynchronous; the compressed paths reach the presenter through setImages from
     * the compressor's callback.
     */
    private void uploadImages(List<String> deviceImagesPath) {
        ImageCompressor.getInstance().compress(_mActivity, deviceImagesPath,
                compressList -> setImages(compressList));
    }

    private void setImages(List imageList) {
        presenter.addImages(imageList);
    }


    private void setYear(String year) {
        presenter.onYearSelected(year);
    }


    /**
     * Logs the tap, then asks the presenter to save; a successful save ends in onProductSaved.
     */
    @OnClick(R.id.modify)
    void updateClick() {
        AnalyticsTracker.getInstance().logUpdateClick();
        presenter.save();
    }

    @Override
    public void initLoadingView(int position) {
        // Each view callback checks isAdded, so no adapter, view or resource work runs while the
        // fragment is detached.
        if (isAdded())
            adapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the presenter to drop its subscriptions once the views are gone.
        presenter.unsubscribeAll();
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The session user is set on the presenter before loadProduct is called.
        setLoadingView(loadingView);
        presenter.setUser(SessionManager.getInstance().getUser());
        presenter.loadProduct();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Each branch needs both the matching request code and RESULT_OK, so a cancelled picker or
        // any other code is ignored; picker results arrive as JSON strings in the bundle.
        if (requestCode == IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The TypeToken carries the generic List<String> type that Gson needs to build a typed
            // list.
            List<String> value = new Gson().fromJson(data.getString("imageList"), new TypeToken<List<String>>() {
            }.getType());
            uploadImages(value);
        } else if (requestCode == CATEGORY_REQUEST && resultCode == Activity.RESULT_OK) {
            Category category = new Gson().fromJson(data.getString("category"), Category.class);
            presenter.onCategorySelected(category);
        } else if (requestCode == BRAND_REQUEST && resultCode == Activity.RESULT_OK) {
            Brand brand = new Gson().fromJson(data.getString("brand"), Brand.class);
            // Only the brand's name reaches the presenter, not the whole Brand.
            presenter.onBrandSelected(brand.getName());
        } else if (requestCode == MODEL_REQUEST && resultCode == Activity.RESULT_OK) {
            // The model arrives as a plain string, so no JSON decoding is needed.
            presenter.onModelSelected(data.getString("model"));
        } else if (requestCode == LOCATION_REQUEST && resultCode == Activity.RESULT_OK) {
            Location location = new Gson().fromJson(data.getString("location"), Location.class);
            presenter.onLocationSelected(location);
        }
    }

    /**
     * All show*Error methods follow one pattern: the modify button takes the error color, the
     * title button hides, and the error text view shows the message; resetTitleError restores the
     * last two.
     */
    @Override
    public void showError(String error) {
        if (isAdded()) {
            modify.setBackgroundColor(Color.parseColor("#F63A60"));
            titleButton.setVisibility(View.GONE);
            titleErrorTextView.setVisibility(View.VISIBLE);
            titleErrorTextView.setText(error);
        }
    }

    @Override
    public void setActionsVisible(boolean isVisible) {
        if (isAdded()) {
            // Only the button's background switches between an enabled and a disabled color; its
            // clickability is left unchanged.
            modify.setBackgroundColor(Color.parseColor(isVisible ? "#18B8EF" : "#CCCCCC"));
        }
    }

    @Override
    public void showTitleFormatError() {
        if (isAdded()) {
            modify.setBackgroundColor(Color.parseColor("#F63A60"));
            titleButton.setVisibility(View.GONE);
            titleErrorTextView.setVisibility(View.VISIBLE);
            titleErrorTextView.setText(R.string.arabic_emoji_not_allowed_product_title);
        }
    }

    @Override
    public void showDescriptionError() {
        if (isAdded()) {
            modify.setBackgroundColor(Color.parseColor("#F63A60"));
            titleButton.setVisibility(View.GONE);
            titleErrorTextView.setVisibility(View.VISIBLE);
            titleErrorTextView.setText(R.string.arabic_emoji_not_allowed_product_descr);
        }
    }

    @Override
    public void showCategoryError() {
        if (isAdded()) {
            modify.setBackgroundColor(Color.parseColor("#F63A60"));
            titleButton.setVisibility(View.GONE);
            titleErrorTextView.setVisibility(View.VISIBLE);
            titleErrorTextView.setText(R.string.select_category);
        }
    }



    @Override
    public void showLocationError() {
        if (isAdded()) {
            modify.setBackgroundColor(Color.parseColor("#F63A60"));
            titleButton.setVisibility(View.GONE);
            titleErrorTextView.setVisibility(View.VISIBLE);
            titleErrorTextView.setText(R.string.set_product_location);
        }
    }

    @Override
    public void showTitleEmptyError() {
        if (isAdded()) {
            modify.setBackgroundColor(Color.parseColor("#F63A60"));
            titleButton.setVisibility(View.GONE);
            titleErrorTextView.setVisibility(View.VISIBLE);
            // The format string gets the minimum and maximum title lengths as its two arguments.
            titleErrorTextView.setText(String.format(getString(R.string.product_title_limit), AppConstants.MIN_SHORT_TEXT_LENGTH,
                    AppConstants.MAX_SHORT_TEXT_LENGTH));
        }
    }

    @Override
    public void showPriceRangeError(int min, int max) {
        if (isAdded()) {
            modify.setBackgroundColor(Color.parseColor("#F63A60"));
            titleButton.setVisibility(View.GONE);
            titleErrorTextView.setVisibility(View.VISIBLE);
            // The format string gets the min and max price from the presenter as its two
            // arguments.
            titleErrorTextView.setText(String.format(getString(R.string.price_must_be_greater_than), min, max));
        }
    }

    @Override
    public void showItems(List<Item> items) {
        if (isAdded()) {
            // Refreshes positions 0 up to items.size() - 1: a list of 5 items redraws positions 0
            // to 4. The title error is then cleared.
            adapter.refreshRange(0, items.size());
            resetTitleError();
        }
    }

    @Override
    public void clearItems() {
        if (isAdded()) {
            adapter.clearItems();
        }
    }

    @Override
    public void onProductSaved() {
        if (isAdded()) {
            // pop() runs only once the confirmation dialog is dismissed, not when it appears.
            new DialogInfo(_mActivity, getString(R.string.product_updated), new DialogCallback() {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    pop();
                }
            }).show();
        }
    }

    @Override
    public void showUploadProgress(String fileName, int progress) {
        // The adapter uses the file name to find which photo cell shows this progress.
        if (isAdded())
            adapter.updatePhotos(recyclerView, fileName, progress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_product;
    }


    /**
     * Here refreshPlans only reveals the modify button.
     */
    @Override
    public void refreshPlans() {
        if (isAdded()) {
            showModifyButton();
        }
    }
}
