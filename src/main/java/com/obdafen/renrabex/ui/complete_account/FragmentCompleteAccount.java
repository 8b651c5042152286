package com.obdafen.renrabex.ui.complete_account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.ActionCallback;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.social.SocialLoginManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.dialogs.DialogEmailConfirmationSent;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.DialogPhotoChooser;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressView;
import com.obdafen.renrabex.ui.complete_account.dialogs.DialogBirthday;
import com.obdafen.renrabex.ui.complete_account.dialogs.DialogConfirmEmail;
import com.obdafen.renrabex.ui.complete_account.dialogs.DialogGender;
import com.obdafen.renrabex.ui.complete_account.dialogs.DialogSetPhoneNumber;
import com.obdafen.renrabex.ui.login.dialogs.DialogProgressSocial;
import com.obdafen.renrabex.ui.profile_settings.adapter.ProfileSettingsAdapter;
import com.obdafen.renrabex.ui.profile_settings.adapter.ProfileSettingsListener;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ma.renrabex.R;

/**
 * Screen for completing and verifying the account. It shows a list of settings controls and a
 * verification percentage, and handles Facebook, Google, email, phone, birthday, gender and photo
 * steps.
 */
public class FragmentCompleteAccount extends BaseFragment implements CompleteAccountPresenter.CompleteAccountView {

    private CompleteAccountPresenter presenter;

    private static int requestCode = 1001;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.coordinator)
    View coordinator;

    @BindView(R.id.iconAparat)
    View iconAparat;


    private ProfileSettingsAdapter settingsAdapter;
    @BindView(R.id.image)
    ImageView imageIcon;

    @BindView(R.id.worryNoAvatar)
    ImageView worryNoAvatar1;

    @BindView(R.id.progressCompleteAccount)
    ProgressView progressCompleteAccount;

    @BindView(R.id.loadingView)
    View loadingProgressView;

    @BindView(R.id.loadingProgress)
    ProgressUploader loadingProgress;

    @BindView(R.id.stepView)
    View stepView;

    @BindView(R.id.titleVerfied)
    TextView titleVerfied;
    private SocialLoginManager socialLoginHelper;

    private DialogProgressSocial progressDialog;
    private int verificationPercent;

    /**
     * Rebuilds the list and the verification header when the user changes elsewhere.
     */
    private ActionCallback userUpdateReceiver = new ActionCallback() {
        @Override
        public void Receive(Context context, String action, String sender, String payload) {

            if (action.equals(AppConstants.USER_CHANGED)) {
                // Broadcasts sent by this fragment are skipped. The methods that send them already
                // rebuild, so reacting here would rebuild twice.
                if (!sender.equals(FragmentCompleteAccount.class.getName())) {
                    presenter.buildItems();
                    refreshVerification();
                }
            }
        }
    };

    /**
     * Tags the broadcast with this class name so userUpdateReceiver can recognise and ignore it.
     */
    private void broadcastUser(User user) {
        broadcast(AppConstants.USER_CHANGED, user, FragmentCompleteAccount.class.getName());
    }

    private void setBirthday(Date date) {

        presenter.saveBirthday(date);

    }

    private void showSocialProgress(boolean facebook) {

        String title = facebook ? getString(R.string.connexion_sur_facebook) : getString(R.string.connexion_sur_google);
        String message = facebook ? getString(R.string.connexion_sur_facebook_en_cours_veuillez_patienter) : getString(R.string.connexion_sur_google_en_cours_veuillez_patienter);
        progressDialog = DialogProgressSocial.newInstance(title, message);
        // Kept in progressDialog so every social callback can close it through dismissProgress.
        progressDialog.show(_mActivity.getFragmentManager(), "progress_social");
    }

    private void scheduleStepAlign() {

        // Posted until progressCompleteAccount is laid out, because its x and width are 0 before
        // that.
        progressCompleteAccount.post(() -> computeStepPosition());

    }

    private void showPhotoChooser() {
        new DialogPhotoChooser(_mActivity, imagePath -> uploadAvatar(imagePath)).show();
    }

    private void showBirthdayPicker() {

        // Stored birthdays use yyyy-MM-dd. Locale.ENGLISH keeps parsing independent of the device
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        try {

            // With no stored birthday, the picker opens with no preset date. A value that fails to
            // parse is printed, and no picker opens.
            Date currentDate = SessionManager.getInstance().getUser().getBirthDay() != null ? sdf.parse(SessionManager.getInstance().getUser().getBirthDay()) : null;
            new DialogBirthday(_mActivity, currentDate, date -> setBirthday(date)).show();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showGenderPicker() {

        new DialogGender(_mActivity, presenter.getGender(), new DialogGender.OnGenderSelectedListener() {
            @Override
            public void onGenderSelected(String gender) {
                presenter.saveGender(gender);
            }
        }).show();

    }

    /**
     * Reads the user from SessionManager on every call, so a session user must be present.
     */
    private void refreshVerification() {
        worryNoAvatar1.setVisibility(View.VISIBLE);
        User user = SessionManager.getInstance().getUser();
        progressCompleteAccount.setPercent(user.getVerificationPercent());

        if (user.isVerified()) {
            titleVerfied.setText(R.string.verified);
            worryNoAvatar1.setImageResource(R.drawable.icon_shield_big);
        } else {
            titleVerfied.setText(R.string.unverified);
            worryNoAvatar1.setImageResource(R.drawable.icon_shield_worry_big);
        }

        // Only a change in the percent counts, and verificationPercent is seeded in onViewCreated.
        // Reaching 100 is therefore tracked once per transition, not on every refresh of an
        // already verified user.
        if (verificationPercent != user.getVerificationPercent()) {
            verificationPercent = user.getVerificationPercent();
            if (verificationPercent == 100) {
                DebugLog.log("user verified 100", "asd");
                AnalyticsTracker.getInstance().trackUserVerified();
            }
        }
    }

    private void computeStepPosition() {

        // Takes the right edge of the progress bar. The marker is moved in a second post so its
        // own width is known.
        int x = (int) (progressCompleteAccount.getX() + progressCompleteAccount.getWidth());
        stepView.post(() -> moveStepView(x));

    }

    public static FragmentCompleteAccount newInstance() {
        FragmentCompleteAccount fragment = new FragmentCompleteAccount();
        return fragment;
    }

    private void initSocialLogin() {

        socialLoginHelper = new SocialLoginManager();
        // Every social callback closes the progress dialog before acting on the result.
        socialLoginHelper.setFacebookCallback(new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                if (isAdded()) {
                    dismissProgress();
                }
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                if (isAdded()) {
                    dismissProgress();
                    new DialogInfo(_mActivity, error.getMessage(), null).show();
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                if (isAdded()) {
                    dismissProgress();
                    presenter.verifyFacebook(loginResult.getAccessToken().getToken());
                }
            }
        });

        socialLoginHelper.setListener(new SocialLoginManager.LoginCallback() {
            @Override
            public void onSignInSuccess(GoogleSignInAccount data, String token) {
                if (isAdded()) {
                    dismissProgress();
                    presenter.verifyGoogle(token);
                }
            }

            @Override
            public void onSignInFailure(Status result) {
                if (isAdded()) {
                    dismissProgress();
                    new DialogInfo(_mActivity, result.getStatusMessage(), null).show();
                }
            }
        });

        socialLoginHelper.init(_mActivity);

    }

    private void dismissProgress() {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    private void setupList() {

        // Calls presenter, so setupList must run after the presenter is created in onViewCreated.
        settingsAdapter = new ProfileSettingsAdapter(getContext(), presenter.getItems());
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(settingsAdapter);

        settingsAdapter.setListener(new ProfileSettingsListener() {
            @Override
            public void onItemClick(String controlName) {

                // A null or unrecognised control name does nothing.
                if (controlName != null) {

                    switch (controlName) {
                        case "email":
                            presenter.checkEmailVerification();
                            break;
                        case "phone":

                            new DialogSetPhoneNumber(_mActivity, presenter.getPhoneNumber(), new DialogSetPhoneNumber.OnPhoneNumberSetListener() {
                                @Override
                                public void onPhoneNumberSet(String number) {
                                    presenter.savePhoneNumber(number);
                                }
                            }).show();
                            break;
                        case "facebook":

                            // An already verified account skips the login. The dialog opens before
                            // the login call so the callbacks have one to close.
                            if (!SessionManager.getInstance().getUser().isFacebookIsVerified()) {

                                showSocialProgress(true);
                                socialLoginHelper.loginWithFacebook(FragmentCompleteAccount.this);
                            }

                            break;
                        case "google":

                            if (!SessionManager.getInstance().getUser().isGoogleIsVerified()) {
                                showSocialProgress(false);
                                socialLoginHelper.loginWithGoogle(FragmentCompleteAccount.this);
                            }

                            break;
                        case "birthday":
                            showBirthdayPicker();
                            break;
                        case "gender":
                            showGenderPicker();
                            break;
                        case "photo":
                            showPhotoChooser();
                            break;
                    }
                }
            }

            @Override
            public void onControlUnchecked(String controlName) {

            }

            @Override
            public void onControlChecked(String controlName) {

            }
        });
    }

    /**
     * The local image is shown at once, before the upload finishes.
     */
    private void uploadAvatar(String imagePath) {
        presenter.showAvatar(imagePath,true);
        presenter.uploadPhoto(imagePath);
    }

    private void moveStepView(int x) {

        // Centers the marker on x, then shifts it 15 px left. With x 500 and width 40 that gives
        // 500 - 20 - 15 = 465.
        stepView.setX(x - stepView.getWidth() / 2 - 15);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's subscriptions end with the fragment.
        presenter.unsubscribeAll();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Social sign-in results arrive here and must be forwarded, or the Facebook and Google
        // callbacks never fire.
        socialLoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void addItem(Item item) {

        if (isAdded()) {
            settingsAdapter.addItem(item);
        }
    }

    @Override
    public void showEmailVerification(boolean showDialogConfirm, User user) {

        if (isAdded()) {

            if (showDialogConfirm) {

                new DialogConfirmEmail(_mActivity, user.getEmail(), new DialogConfirmEmail.OnEmailConfirmListener() {
                    @Override
                    public void onEmailConfirmed() {
                        presenter.resendVerificationEmail();
                    }

                    @Override
                    public void onEmailEntered(String email) {

                        presenter.updateEmail(email);

                    }
                }).show();


            } else {
                new DialogInfo(_mActivity, getString(R.string.your_verification_email_send), null).show();
            }

        }
    }

    @Override
    public void showItems() {

        if (isAdded()) {

            settingsAdapter.refreshItems();
            // Fades in over 500 ms the content set to alpha 0 in onViewCreated.
            coordinator.animate().alpha(1).setDuration(500).start();

        }
    }

    @Override
    public void showEmailSent() {

        if (isAdded()) {

            // userUpdateReceiver ignores this broadcast here; other listeners update from it.
            broadcastUser(SessionManager.getInstance().getUser());
            presenter.resendVerificationEmail();

        }
    }

    @Override
    public void showPhoneSaved() {

        if (isAdded()) {

            // Other screens learn of the change by broadcast, while this one refreshes itself
            // directly.
            broadcastUser(SessionManager.getInstance().getUser());
            refreshVerification();
            presenter.buildItems();
        }


    }

    @Override
    public void showUploadDone() {

        if (isAdded()) {
            // Refreshes the visible rows and then hides the upload overlay.
            settingsAdapter.updateVisibleHolders(recyclerView);
            loadingProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVerificationEmailSent() {
        if (isAdded()) {

            DialogEmailConfirmationSent.newInstance().show(_mActivity.getFragmentManager(), "email_sent");

        }
    }

    @Override
    public void showUser() {
        if (isAdded()) {

            loadingProgressView.setVisibility(View.GONE);
            broadcastUser(SessionManager.getInstance().getUser());
            refreshVerification();
            presenter.buildItems();

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Exceptions from refreshVerification are ignored here.
        try {
            refreshVerification();
        } catch (Exception ex) {

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complete_account;
    }

    @Override
    public void showAvatar(String imagePath) {

        if (isAdded()) {

            iconAparat.setVisibility(View.INVISIBLE);
            ImageLoader.getInstance().loadWithPlaceholder(getContext(), ImageUrls.buildImageUrl(imagePath, ImageSize.medium), imageIcon, R.drawable.set_avatar_icon);

        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Clears existing rows before buildItems adds new ones. The adapter is null until
        // setupList has run.
        if (settingsAdapter != null) {
            settingsAdapter.clearItems();
        }
        presenter.buildItems();
        refreshVerification();
    }

    @OnClick(R.id.back_button)
    void click() {
        pop();
    }

    @Override
    public void initLoadingView(int initialProgress) {
        if (isAdded()) {
            // Refreshes the visible rows, then shows the upload overlay starting at
            // initialProgress percent.
            settingsAdapter.updateVisibleHolders(recyclerView);
            loadingProgress.setPercent(initialProgress);
            loadingProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstantState) {
        super.onViewCreated(savedInstantState);

        // The presenter is created first because setupList and userUpdateReceiver both call it.
        // The receiver is registered last.
        presenter = new CompleteAccountPresenter(this, new CompleteAccountApi());
        // Content stays invisible until showItems fades it in.
        coordinator.setAlpha(0);

        scheduleStepAlign();
        setupList();
        initSocialLogin();
        // Baseline for the change check in refreshVerification.
        verificationPercent = SessionManager.getInstance().getUser().getVerificationPercent();
        registerReceiver(userUpdateReceiver);
    }


    @OnClick(R.id.setAvatar)
    void setAvatarClick() {
        showPhotoChooser();
    }
}
