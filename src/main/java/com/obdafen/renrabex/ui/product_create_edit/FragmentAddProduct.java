/*
 * Lets the user post a product from photo paths passed in as a JSON list. It previews the first
 * photo and starts the presenter's upload at once. The sell button is coloured as ready only when
 * there is a name, a positive price, a finished upload and a recognised category. Presenter
 * callbacks report upload progress, errors, the saved product and plan refreshes, and their view
 * work runs only while the fragment is added. A submit is checked locally, then either posted at
 * once or held until the soft keyboard reports hidden.
 */
package com.obdafen.renrabex.ui.product_create_edit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.photo_chooser.FragmentPhotoChooserTabHost;
import com.obdafen.renrabex.ui.product_create_edit.dialogs.DialogProductPosted;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import java.util.List;
import java.util.regex.Pattern;

import ma.renrabex.R;

public class FragmentAddProduct extends BaseFragment implements ProductEditModel.ProductEditModelView {

    /**
     * The paths are stored as a JSON string under "imageList". restoreImages reads the same key
     * back with a List<String> TypeToken, so the two must stay in step. An empty list survives the
     * round trip and later triggers the choose-photos dialog in onActivityCreated.
     */
    public static FragmentAddProduct newInstance(List<String> filePathList) {
        Bundle bundle = new Bundle();
        bundle.putString("imageList", new Gson().toJson(filePathList));

        FragmentAddProduct fragment = new FragmentAddProduct();

        fragment.setArguments(bundle);
        return fragment;
    }

    private ProductEditModel presenter;
    @BindView(R.id.image)

    ImageView imageView;

    @BindView(R.id.root)
    View root;

    @BindView(R.id.price)
    EditText priceEditText;

    @BindView(R.id.productName)
    EditText productNameEditText;

    @BindView(R.id.uploadingText)
    TextView uploadingTextView;

    @BindView(R.id.currency)
    TextView currencyTextView;

    @BindView(R.id.sellButton)
    Button sellButton;

    @BindView(R.id.uploadingView)
    View uploadingView;

    @BindView(R.id.titleError)
    TextView titleErrorTextView;

    @BindView(R.id.titleButton)
    View titleButton;

    private Unregistrar keyboardUnregistrar;
    /**
     * This is the keyboard visibility callback, so visible is true while the keyboard is open, and
     * uploadFinished holds that value. When the keyboard closes with a post pending, the flag is
     * cleared before postProduct runs, so a repeated hide event does not post twice.
     */
    private void setActionsVisible(boolean visible) {

        uploadFinished = visible;
        if (!uploadFinished)
            if (postPending) {
                postPending = false;
                postProduct();
            }
    }

    private void updateSellButton() {
        titleErrorTextView.setVisibility(View.GONE);
        titleButton.setVisibility(View.VISIBLE);
        // The conditions short-circuit from left to right, so Float.valueOf only runs once the
        // price text is non-empty. Blue marks a complete form and grey an incomplete one; the red
        // error colour comes from showTitleError.
        if (productNameEditText.getText().length() > 0 && priceEditText.getText().length() > 0 && presenter.isUploaded() && Float.valueOf(priceEditText.getText().toString()) > 0 && presenter.getCategoryId() != null)
            sellButton.setBackgroundColor(Color.parseColor("#18B8EF"));
        else
            sellButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, setting the error text after
     * showTitleError. The order is: name shorter than MIN_SHORT_TEXT_LENGTH, empty price, name not
     * matching ALLOWED_TEXT_PATTERN, price equal to zero, then price outside the user's country
     * range. Example: a valid name with price "0" reaches the zero check and reports that the
     * price must be greater than 0, so the range is never compared.
     */
    private boolean validateInput() {
        User currentUser = SessionManager.getInstance().getUser();
        DebugLog.log("currentUser.getCountryInfo().getPriceMin()", currentUser.getCountryInfo().getPriceMin());
        if (productNameEditText.getText().length() < AppConstants.MIN_SHORT_TEXT_LENGTH) {
            showTitleError();
            titleErrorTextView.setText(String.format(getString(R.string.product_title_limit), AppConstants.MIN_SHORT_TEXT_LENGTH, AppConstants.MAX_SHORT_TEXT_LENGTH));
            return false;
        } else if (priceEditText.getText().length() == 0) {
            showTitleError();
            titleErrorTextView.setText(R.string.price_must_not_be_empty);
            return false;
        } else {
            Pattern pattern = Pattern.compile(AppConstants.ALLOWED_TEXT_PATTERN);

            if (!pattern.matcher(productNameEditText.getText().toString()).matches()) {
                showTitleError();
                titleErrorTextView.setText(R.string.arabic_emoji_not_allowed_product_title);
                return false;
            }
        }
        // The empty-price case has already returned, so Float.valueOf here receives non-empty
        // text.
        if (Float.valueOf(priceEditText.getText().toString()) == 0) {
            showTitleError();
            titleErrorTextView.setText(R.string.price_need_greater_0);
            return false;
        } else if (Float.valueOf(priceEditText.getText().toString()) > currentUser.getCountryInfo().getPriceMax() || Float.valueOf(priceEditText.getText().toString()) < currentUser.getCountryInfo().getPriceMin()) {
            showTitleError();
            titleErrorTextView.setText(String.format(getString(R.string.price_must_be_greater_than), currentUser.getCountryInfo().getPriceMin(), currentUser.getCountryInfo().getPriceMax()));
            return false;
        } else {

            return true;
        }


    }

    private void showTitleError() {
        sellButton.setBackgroundColor(Color.parseColor("#F63A60"));
        titleButton.setVisibility(View.GONE);
        titleErrorTextView.setVisibility(View.VISIBLE);
    }

    private void restoreImages() {
        if (getArguments() != null) {
            presenter.setImages((List<String>) new Gson().fromJson(getArguments().getString("imageList"), new TypeToken<List<String>>() {
            }.getType()));
        }
    }

    private void registerKeyboardListener() {
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(activity, this::setActionsVisible);

    }


    private void startUpload() {
        // startUpload is also the retry path offered by the dialog shown when the category is not
        // recognised.
        setLoadingView(uploadingView);
        presenter.pickImages();
    }

    private void showFirstImage() {
        // Only the first selected path is previewed; with no images, nothing is loaded.
        if (presenter.getSelectedImages().size() > 0)
            ImageLoader.getInstance().loadWithPlaceholder(getContext(), presenter.getSelectedImages().get(0), imageView, R.drawable.place_holder);
    }

    @OnClick
    void sellClick() {
        trySubmit();
    }

    @OnClick
    void cancelClick() {
        hideKeyboard();
        goBack();
    }

    /**
     * If the upload is not finished, an info dialog asks the user to wait. If it is finished but
     * the input is invalid, validateInput has already shown the error, so this just returns. If no
     * category came back, a dialog offers a retry: dismissing it restarts the upload and
     * cancelling leaves the screen. Otherwise the post is held or sent now, depending on
     * uploadFinished.
     */
    private void trySubmit() {
        DialogInfo dialog;
        if (presenter.isUploaded()) {
            if (!validateInput())
                return;
            if (presenter.getCategoryId() != null) {
                // While uploadFinished is true, meaning the keyboard last reported visible, the
                // keyboard is hidden and postPending is set. The keyboard-hidden event in
                // setActionsVisible then performs the post.
                if (uploadFinished) {
                    hideKeyboard();
                    DebugLog.log("post product", "true");
                    postPending = true;
                } else {
                    postProduct();
                }
            } else {
                dialog = new DialogInfo(activity, getString(R.string.category_not_recognized_retry), true, new DialogCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        startUpload();
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        goBack();
                    }
                });
                dialog.show();
            }
        } else {
            dialog = new DialogInfo(activity, getString(R.string.wait_images_uploaded), null);
            dialog.show();
        }
    }

    private void postProduct() {
        setLoadingView(loadingView);
        hideKeyboard();
        // Name and price are read from the fields when this runs, so edits made while a post was
        // pending are included.
        presenter.createProduct(productNameEditText.getText().toString(), Integer.valueOf(priceEditText.getText().toString()));
    }

    private void setupListeners() {
        priceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke in either field recolours the sell button and clears any error
                // already shown.
                updateSellButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        productNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSellButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        showKeyboard(productNameEditText);

        // The price field is capped at the character count of the country maximum's string form;
        // for example, a maximum printed as 99999 allows five characters. The name is capped at
        // MAX_SHORT_TEXT_LENGTH.
        priceEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SessionManager.getInstance().getUser().getCountryInfo().getPriceMax().toString().length())});
        productNameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(AppConstants.MAX_SHORT_TEXT_LENGTH)});


    }

    /**
     * uploadFinished mirrors the keyboard visibility set by setActionsVisible. postPending marks a
     * submit that is waiting for the keyboard to close.
     */
    private boolean uploadFinished;
    private boolean postPending;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // With no images, a dialog is shown and dismissing it leaves the screen. setupListeners
        // and the keyboard listener are then never registered, which is why onDestroy checks
        // keyboardUnregistrar for null.
        if (presenter.getSelectedImages().size() == 0) {
            DialogInfo dialogInfo = new DialogInfo(activity, getString(R.string.choose_photos), new DialogCallback() {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    goBack();
                }
            });
            dialogInfo.show();
        } else {
            showFirstImage();
            startUpload();
            setupListeners();
            registerKeyboardListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyboardUnregistrar != null)
            keyboardUnregistrar.unregister();
        presenter.unsubscribeAll();
    }

    @Override
    public void showProductSaved(Product product) {

        // Tracking always runs, while the dialog is shown only when isAdded() returns true.
        AnalyticsTracker.getInstance().trackProductPosted(product, product.getCurrency());
        if (isAdded())
            showPostedDialog(product);

    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public void refreshPlans() {
        // Presenter callbacks can arrive after the fragment is detached, so view work here is
        // guarded by isAdded().
        if (isAdded())
            updateSellButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_product;
    }

    @Override
    public void initLoadingView(int total) {
        // Both total and a literal "%" are passed as format arguments to the uploading_photo
        // string.
        if (isAdded())
            uploadingTextView.setText(String.format(getString(R.string.uploading_photo), total, "%"));
    }

    /**
     * Each of the three choices pops the back stack to FragmentPhotoChooserTabHost, passing true.
     * Two then run a follow-up: add-details opens the editor for the posted product's bid, and
     * sell-another asks for location permission before reopening the photo chooser with
     * PHOTO_LIMIT. "Later" only pops.
     */
    private void showPostedDialog(Product product) {

        DialogProductPosted dialogProductPosted = DialogProductPosted.newInstance();
        dialogProductPosted.setListener(new DialogProductPosted.PostedActionListener() {
            @Override
            public void onAddDetails() {
                popBackStackTo(FragmentPhotoChooserTabHost.class, true, this::openEditProduct);
            }

            @Override
            public void onSellAnother() {
                popBackStackTo(FragmentPhotoChooserTabHost.class, true, this::openPhotoChooserThen);

            }

            @Override
            public void onLater() {
                popBackStackTo(FragmentPhotoChooserTabHost.class, true);

            }

            private void openPhotoChooser() {
                AppNavigator.getInstance().openPhotoChooser(activity, AppConstants.PHOTO_LIMIT, false, null);
            }

            private void openPhotoChooserThen() {
                AppNavigator.getInstance().requireLocationPermission(activity, this::openPhotoChooser);

            }

            private void openEditProduct() {
                AppNavigator.getInstance().openEditProduct(activity, product.getBid());
            }
        });
        dialogProductPosted.show(activity.getFragmentManager(), "product_posted_dialog");

    }

    @Override
    public void showUploadError() {
        // An upload error ends the screen, because dismissing the server-error dialog goes back.
        // Nothing is shown if the fragment is detached.
        if (isAdded()) {
            DialogInfo dialogInfo = new DialogInfo(activity, getString(R.string.server_error), new DialogCallback() {

                @Override
                public void onDismiss() {
                    super.onDismiss();
                    goBack();
                }
            });
            dialogInfo.show();
        }
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        super.onViewCreated(bundle);
        // restoreImages and every later step use the presenter, so it is created before them.
        presenter = new ProductEditModel(this);
        productNameEditText.requestFocus();
        currencyTextView.setText(SessionManager.getInstance().getUser().getCurrency());
        restoreImages();
    }
}
