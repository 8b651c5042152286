/*
 * Shows the signed-in user's editable profile or store settings and routes each tapped item to an
 * editor, a dialog or another screen. Editors opened with startForResult report back through
 * onFragmentResult, which hands each value to a matching presenter update. Image edits run from an
 * options sheet to the photo chooser, then the cropper, then updateAvatar or updateCover. When the
 * presenter delivers a user, showUser broadcasts USER_CHANGED tagged with this class's name; the
 * receiver skips events with that tag and rebuilds the menu for the rest. onActivityCreated
 * creates the presenter and views, and onLazyInitView then builds the menu and registers the
 * receiver.
 */
package com.obdafen.renrabex.ui.profile.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.ActionCallback;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.ItemColor;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.become_store.dialogs.DialogOptionsShopCover;
import com.obdafen.renrabex.ui.become_store.dialogs.DialogOptionsShopLogo;
import com.obdafen.renrabex.ui.become_store.dialogs.DialogShopChooseBgColor;
import com.obdafen.renrabex.ui.become_store.plans.FragmentSelectStorePlan;
import com.obdafen.renrabex.ui.common.dialogs.DialogPhotoChooser;
import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;
import com.obdafen.renrabex.ui.complete_account.FragmentCompleteAccount;
import com.obdafen.renrabex.ui.cropper.FragmentImageCropper;
import com.obdafen.renrabex.ui.map.FragmentMapLocation;
import com.obdafen.renrabex.ui.profile_settings.adapter.ProfileSettingsAdapter;
import com.obdafen.renrabex.ui.profile_settings.adapter.ProfileSettingsListener;
import com.obdafen.renrabex.ui.profile_settings.change.name.FragmentChangeName;
import com.obdafen.renrabex.ui.profile_settings.change.phone.FragmentChangePhone;
import com.obdafen.renrabex.ui.quick_replies.FragmentStoreQuickReplies;
import com.obdafen.renrabex.ui.store.FragmentStoreDescription;
import com.obdafen.renrabex.ui.store.FragmentStoreName;
import com.obdafen.renrabex.ui.store.FragmentStoreTermsConditions;
import com.obdafen.renrabex.ui.store.plan.FragmentMyStorePlan;
import com.obdafen.renrabex.ui.user.dialogs.UserShareDialog;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImageView;

import ma.renrabex.R;

public class FragmentProfileDetails extends BaseFragment implements ProfileDetailsPresenter.ProfileDetailsView {

    /**
     * Request codes for editors opened with startForResult(fragment, resultCode). They must stay distinct,
     * because a(int, int, Bundle) tells results apart by code alone.
     */
    private static int requestLocation = 1004, requestDescription = 1005, requestName = 1006,
            requestTerms = 1007, requestUserName = 1008, requestPhone = 1009;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.navigation)
    DefaultNavigationBar navigationBar;
    private ProfileDetailsPresenter presenter;
    private ProfileSettingsAdapter settingsAdapter;
    /**
     * Rebuilds the menu when another sender reports a user change, keeping the list in step with
     * edits made elsewhere.
     */
    private ActionCallback eventReceiver = new ActionCallback() {
        @Override
        public void Receive(Context context, String intentAction, String intentName, String intentKey) {

            if (intentAction.equals(AppConstants.USER_CHANGED)) {
                // Events tagged with this class's own name come from showUser here and are
                // skipped.
                if (!intentName.equals(FragmentProfileDetails.class.getName())) {
                    presenter.buildMenu();
                }
            }
        }
    };

    private void applyThemeColor(ItemColor color) {
        // Forwards the colour picked in the colour dialog to the presenter.
        presenter.updateThemeColor(color);
    }

    private void openImageCropper(String photoPath, boolean isAvatar) {
        // Boxed Float so that avatar crops can pass null, where cover crops pass 2.6f.
        Float aspectRatio = 2.6f;
        if (isAvatar) {
            aspectRatio = null;

        }
        FragmentImageCropper fragment = FragmentImageCropper.newInstance(photoPath, CropImageView.CropShape.RECTANGLE, aspectRatio);
        // The lambda captures isAvatar, so the cropped file goes to the avatar or the cover update
        // that started the flow.
        fragment.setListener(croppedImagePath -> onImageCropped(isAvatar, croppedImagePath));
        start(fragment);
    }

    private void openPhotoChooser(boolean isAvatar) {
        // The chosen path goes on to the cropper with the same avatar flag.
        new DialogPhotoChooser(_mActivity, path -> onPhotoChosen(isAvatar, path)).show();
    }

    /**
     * Returns a new instance whose argument bundle holds no values.
     */
    public static FragmentProfileDetails refreshPlans() {
        Bundle args = new Bundle();
        FragmentProfileDetails fragment = new FragmentProfileDetails();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupNavigationBar() {
        // Store users get a fixed title. Other users get their username, centred, and a right
        // button that opens the share dialog. The left button always pops this screen.
        if (SessionManager.getInstance().getUser().isStore()) {
            navigationBar.setTitle(getString(R.string.your_store_settings));
        } else {
            navigationBar.setTitle(SessionManager.getInstance().getUser().getUsername());
            navigationBar.setTitleGravity(Gravity.CENTER);
            navigationBar.setRightBtnClickListener(this::onMenuClicked);
        }
        navigationBar.setLeftBtnClickListener(this::onBackClicked);
    }

    private void setupRecyclerView() {
        // The adapter is built over the presenter's item list; showMenu and notifyItemChanged
        // refresh it later.
        settingsAdapter = new ProfileSettingsAdapter(getContext(), presenter.getItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(settingsAdapter);
        settingsAdapter.setListener(new ProfileSettingsListener() {
            @Override
            public void onItemClick(String key) {
                onItemClicked(key);
            }

            @Override
            public void onEditAvatarClick(String key) {
                super.onEditAvatarClick(key);
                // Opened for store and non-store users alike; openLogoOptions checks the logo or
                // the avatar depending on the user type.
                openLogoOptions();
            }

            @Override
            public void onEditBackgroundClick(String key) {
                super.onEditBackgroundClick(key);
                // Cover editing is offered only to store users; for others the tap does nothing
                // beyond the super call.
                if (SessionManager.getInstance().getUser().isStore()) {
                    openCoverOptions();
                }
            }

            @Override
            public void onVerifyClick() {
                // Pushes the complete-account screen onto this fragment's own stack.
                FragmentProfileDetails.this.start(FragmentCompleteAccount.newInstance());
            }

        });
    }

    private void openProfileStore() {
        AppNavigator.getInstance().showUserProfileById(_mActivity, SessionManager.getInstance().getUser().getId());
    }

    private void openCoverOptions() {
        // Reads getStore(), which is reached only for store users through the check in
        // onEditBackgroundClick.
        DialogOptionsShopCover sheet = DialogOptionsShopCover.newInstance(SessionManager.getInstance()
                .getUser()
                .getStore()
                .getCoverImage() != null);
        // On the cover sheet, delete opens the colour picker and makes no presenter call.
        sheet.setListener(new DialogOptionsShopCover.OnCoverOptionsListener() {
            @Override
            public void onNewPhoto() {
                openPhotoChooser(false);
            }

            @Override
            public void onDelete() {
                openColorPicker();
            }
        });
        // The sheet is shown through the activity's fragment manager under a fixed tag.
        sheet.show(_mActivity.getFragmentManager(), "option_cover_choose");
    }

    private void openLogoOptions() {
        // Passes whether an image is already set: the store logo for store users, the avatar for
        // other users.
        DialogOptionsShopLogo sheet = DialogOptionsShopLogo.newInstance(SessionManager.getInstance()
                .getUser()
                .isStore() ? SessionManager.getInstance().getUser().getStore().getLogoImage() != null : SessionManager.getInstance()
                .getUser()
                .getAvatar() != null);
        sheet.setListener(new DialogOptionsShopLogo.OnLogoOptionsListener() {
            @Override
            public void onNewPhoto() {
                openPhotoChooser(true);
            }

            @Override
            public void onDelete() {
                // On the logo sheet, delete goes straight to the presenter.
                presenter.removeImages();
            }
        });
        sheet.show(_mActivity.getFragmentManager(), "option_logo_choose");
    }

    private void openColorPicker() {
        // Starts the picker at the store's current theme colour; it is reached only through the
        // cover sheet, so only for store users.
        DialogShopChooseBgColor dialogShopChooseBgColor =
                DialogShopChooseBgColor.newInstance(SessionManager.getInstance()
                        .getUser()
                        .getStore()
                        .getThemeColor());
        dialogShopChooseBgColor.setListener(this::applyThemeColor);
        dialogShopChooseBgColor.show(_mActivity.getFragmentManager(), "option_cover_color");
    }

    /**
     * Editor keys set a fragment and a request code and fall through to startForResult; navigation
     * keys start a screen and return; unknown keys do nothing.
     */
    private void onItemClicked(String key) {
        User user = SessionManager.getInstance().getUser();
        com.renrabex.baseutility.BaseFragment fragment = null;
        // -1 is never sent: every case that reaches startForResult(fragment, resultCode) sets a request code.
        int resultCode = -1;
        switch (key) {
            case "store_name":
                // store_name, about_us and terms_conditions read user.getStore(), so they need a
                // user who has a store.
                fragment = FragmentStoreName.newInstance(user.getStore().getName());
                resultCode = requestName;
                break;
            case "about_us":
                fragment = FragmentStoreDescription.newInstance(user.getStore().getAboutStore());
                resultCode = requestDescription;
                break;
            case "terms_conditions":
                fragment = FragmentStoreTermsConditions.newInstance(user.getStore().getTerms_conditions());
                resultCode = requestTerms;
                break;
            case "address":
                // The map editor always starts from a new, empty Location rather than a saved one.
                fragment = FragmentMapLocation.newInstance(new Location(), getString(R.string.location));
                resultCode = requestLocation;
                break;
            case "show_store":
                openProfileStore();
                return;
            case "profile":
                openProfileStore();
                return;
            case "user_name":
                fragment = FragmentChangeName.refreshPlans();
                resultCode = requestUserName;
                break;
            case "phone":
                fragment = FragmentChangePhone.refreshPlans();
                resultCode = requestPhone;
                break;
            case "quick_replies":
                start(FragmentStoreQuickReplies.refreshPlans());
                return;
            case "store_plan":
            // Both keys open the same plan screen.
            case "activer_badge":
                start(FragmentMyStorePlan.refreshPlans());
                return;
            case "choose_store_plan":
                start(FragmentSelectStorePlan.newInstance());
                return;
            default:
                return;
        }
        // The editor's result comes back to onFragmentResult with this same request code.
        startForResult(fragment, resultCode);

    }

    private void onImageCropped(boolean isAvatar, String croppedImagePath) {
        if (isAvatar) {
            presenter.updateAvatar(croppedImagePath);
        } else {
            presenter.updateCover(croppedImagePath);
        }
    }

    private void onPhotoChosen(boolean isAvatar, String photoPath) {
        openImageCropper(photoPath, isAvatar);
    }

    private void onBackClicked(View view) {
        pop();
    }

    private void onMenuClicked(View view) {
        UserShareDialog dialog = new UserShareDialog(_mActivity, SessionManager.getInstance().getUser());
        dialog.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the presenter's pending requests once the view is gone.
        presenter.unsubscribeAll();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK, so a cancelled editor changes nothing. The location comes
        // back as JSON under "location" and is parsed with Gson.
        if (requestCode == requestLocation && resultCode == Activity.RESULT_OK) {
            presenter.updateLocation(new Gson().fromJson(data.getString("location"), Location.class));

        } else if (requestCode == requestDescription && resultCode == Activity.RESULT_OK) {
            presenter.updateAbout(data.getString("description"));

        } else if (requestCode == requestName && resultCode == Activity.RESULT_OK) {
            presenter.updateName(data.getString("name"));

        } else if ((requestCode == requestUserName && resultCode == Activity.RESULT_OK) || (requestCode == requestPhone && resultCode == Activity.RESULT_OK)) {
            presenter.reload();

        }
        // Terms sit outside the else chain, but because the codes are distinct, at most one branch
        // matches a single result.
        if (requestCode == requestTerms && resultCode == Activity.RESULT_OK) {
            presenter.updateTerms(data.getString("terms"));

        }
    }

    @Override
    public void showUser(User user) {
        if (!isAdded()) {
            return;
        }
        // The class name travels with the broadcast so this fragment's own receiver skips it.
        broadcast(AppConstants.USER_CHANGED, user, FragmentProfileDetails.class.getName());
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public void showMenu() {
        if (!isAdded()) {
            return;
        }
        // Refreshes every item, whereas notifyItemChanged only rebinds the visible rows.
        settingsAdapter.refreshItems();
    }

    @Override
    public void notifyItemChanged() {
        if (!isAdded()) {
            return;
        }
        settingsAdapter.refreshVisibleItems(recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_details;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Relies on presenter already existing, since it is created in onActivityCreated().
        presenter.buildMenu();
        // Registered after the first build, so later changes from other senders rebuild a menu
        // that already exists.
        registerReceiver(eventReceiver);
    }

    @Override
    public void initLoadingView(int height) {
        if (!isAdded()) {
            return;
        }
        // The value passed as height is used as the adapter position to refresh.
        settingsAdapter.notifyItemChanged(height);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new ProfileDetailsPresenter(this);
        setLoadingView(null);
        // setupRecyclerView needs the presenter made above; setupNavigationBar reads the session
        // user.
        setupRecyclerView();
        setupNavigationBar();
    }

}
