/*
 * Builds and runs the login screen as a RecyclerView of items: a welcome header, Facebook and
 * Google buttons, a divider, email and password fields and a login button. onActivityCreated
 * creates the LoginPresenter and wires social sign-in, the adapter, a keyboard listener and the
 * push token, and onLazyInitView fills the item list. Button taps come back through the adapter
 * listener as action strings and either start a social sign-in or hand the typed credentials to
 * the presenter. The presenter answers through the LoginView methods, which show errors, ask for a
 * username after a social sign-in, offer a password reset or leave the screen.
 */
package com.obdafen.renrabex.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.rest.api.util.model.Error;
import com.obdafen.renrabex.social.SocialLoginManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;
import com.obdafen.renrabex.ui.login.adapter.model.ButtonsItem;
import com.obdafen.renrabex.ui.login.adapter.model.DividerItem;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextItem;
import com.obdafen.renrabex.ui.login.adapter.model.WelcomeItem;
import com.obdafen.renrabex.ui.login.dialogs.DialogProgressSocial;
import com.obdafen.renrabex.ui.login.dialogs.DialogResetPassword;
import com.obdafen.renrabex.ui.login.forgot.FragmentForgotPassword;
import com.obdafen.renrabex.ui.login.register.username.FragmentUserName;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.obdafen.renrabex.utils.DebugLog;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class FragmentLogIn extends BaseFragment implements LoginPresenter.LoginView {

    /**
     * Distinct request codes let onFragmentResult tell whether a returned username belongs to the
     * Facebook flow or the Google flow.
     */
    private static int REQUEST_CODE_FACEBOOK_USERNAME = 1002;
    private static int REQUEST_CODE_GOOGLE_USERNAME = 1003;


    /**
     * fromGuest is read back by readGuestArgument and handed to the presenter through setLoading.
     */
    public static FragmentLogIn newInstance(boolean fromGuest) {
        Bundle args = new Bundle();
        args.putBoolean("fromGuest", fromGuest);
        FragmentLogIn fragment = new FragmentLogIn();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LoginAdapter adapter;
    /**
     * Passed to the LoginAdapter constructor; refreshPlans appends the rows here and notifies the
     * adapter, and the scroll code uses its size to find the last row.
     */
    private List<Item> items = new ArrayList<>();
    private Unregistrar keyboardWatcher;


    private LoginPresenter presenter;


    /**
     * Direct references to three of the rows so their text and look can be read or changed without
     * searching items; they stay null until refreshPlans runs.
     */
    private EditTextItem passwordField;
    private EditTextItem emailField;
    private ButtonsItem loginButton;


    private SocialLoginManager socialLoginManager;
    private DialogProgressSocial progressDialog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Bound to R.id.back_button by the generated binding; the keyboard is hidden before leaving so
     * it does not stay open over the previous screen.
     */
    @OnClick
    void backClick() {
        hideSoftInput();
        pop();
    }

    /**
     * refreshPlans calls adapter.notifyItemRangeInserted, so it needs the adapter that
     * setupRecyclerView creates.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refreshPlans();
    }

    /**
     * Bound to R.id.forgotPassButton by the generated binding.
     */
    @OnClick
    void forgotClick() {
        start(FragmentForgotPassword.newInstance());
    }

    /**
     * The presenter is created first because readGuestArgument uses it at once and the social,
     * list and token callbacks use it later.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new LoginPresenter(this);
        readGuestArgument();
        setupSocialLogin();
        setupRecyclerView();
        setupKeyboardListener();
        fetchPushToken();
    }

    private void fetchPushToken() {
        // The push token arrives asynchronously and is handed to the presenter only while isAdded() is
        // true.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(_mActivity, this::onTokenReceived);
    }

    private void onTokenReceived(InstanceIdResult instanceIdResult) {
        if (isAdded()) {
            presenter.setDeviceToken(instanceIdResult.getToken());
        }
    }

    /**
     * Each callback checks isAdded() because a sign-in result can arrive after the fragment has
     * left, and each dismisses the progress dialog opened by showSocialProgress.
     */
    private void setupSocialLogin() {
        socialLoginManager = new SocialLoginManager();
        socialLoginManager.setFacebookCallback(new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                if (isAdded()) {
                    dismissProgress();
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (isAdded()) {
                    dismissProgress();
                    new DialogInfo(_mActivity, error.getMessage(), null).show();
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Facebook access token goes to the presenter through setEmail and
                // registration starts with a null username; if the presenter then calls
                // showEmailError, the username screen opens and onFragmentResult retries with the
                // chosen name.
                if (isAdded()) {
                    dismissProgress();
                    presenter.setEmail(loginResult.getAccessToken().getToken());
                    presenter.registerWithEmail(null);

                }
            }
        });
        socialLoginManager.setListener(new SocialLoginManager.LoginCallback() {
            @Override
            public void onSignInSuccess(GoogleSignInAccount account, String userId) {
                // Same pattern as the Facebook success path: the Google userId goes in through
                // setPhone, registration starts with a null username, and showPhoneError leads to
                // a retry from onFragmentResult.
                if (isAdded()) {
                    dismissProgress();
                    presenter.setPhone(userId);
                    presenter.registerWithPhone(null);
                }

            }

            @Override
            public void onSignInFailure(Status error) {
                if (isAdded()) {
                    dismissProgress();
                    new DialogInfo(_mActivity, error.getStatusMessage(), null).show();
                }
            }
        });
        // init runs only after both callbacks are set, so every result it later delivers has a
        // receiver.
        socialLoginManager.init(_mActivity);
    }

    private void openForgotPassword() {
        start(FragmentForgotPassword.newInstance());
    }


    private void readGuestArgument() {
        // With arguments present but no "fromGuest" key, getBoolean yields false.
        if (getArguments() != null) {
            presenter.setLoading(getArguments().getBoolean("fromGuest"));
        }
    }

    /**
     * The returned Unregistrar is kept so onDestroyView can stop the listener.
     */
    private void setupKeyboardListener() {
        keyboardWatcher = KeyboardVisibilityEvent.registerEventListener(_mActivity,
                this::onKeyboardVisibilityChanged);
    }

    private void setupRecyclerView() {
        adapter = new LoginAdapter(getContext(), items);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new DefaultLoginListener() {


            // After refreshPlans the last row is the login button, so this brings the button into
            // view.
            private void scrollToBottom() {
                recyclerView.scrollToPosition(items.size() - 1);
            }

            // type is the action value set on a ButtonsItem in refreshPlans. The two social
            // actions open a progress dialog before starting sign-in, and the setupSocialLogin
            // callbacks close it.
            @Override
            public void onTextChanged(String type) {
                super.onTextChanged(type);
                switch (type) {
                    case "fb_login":
                        showSocialProgress(true);
                        socialLoginManager.loginWithFacebook(FragmentLogIn.this);
                        break;
                    case "google_login":
                        showSocialProgress(false);
                        socialLoginManager.loginWithGoogle(FragmentLogIn.this);
                        break;
                    case "log_regular":
                        // A tap on the login button with either field empty does nothing;
                        // updateLoginButton shows the same condition by color.
                        if (emailField.getText().length() > 0 && passwordField.getText().length() > 0) {
                            submitLogin();
                        }
                        break;
                }
            }

            // Called on each edit so the login button color follows whether both fields have text.
            @Override
            public void onFieldsChanged(String key, String value) {
                super.onFieldsChanged(key, value);
                if (isAdded()) {
                    try {
                        updateLoginButton();
                    } catch (Exception e) {
                    }
                }
            }

            // Any focus change scrolls to the last row 100 ms later, posted on a Handler tied to
            // the current thread's Looper.
            @Override
            public void onStateChanged(boolean hasFocus, String value) {
                super.onStateChanged(hasFocus, value);
                DebugLog.log("hasFocus", value + " has focus " + hasFocus);
                try {
                    if (isAdded()) {
                        new Handler().postDelayed(this::scrollToBottom, 100);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * progressDialog is null until the first social tap, and afterwards refers to the most
     * recently shown dialog.
     */
    private void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Hides the keyboard and records the CREDENTIALS analytics event before the presenter receives
     * the raw email and password text.
     */
    private void submitLogin() {
        hideSoftInput();
        AnalyticsTracker.getInstance().trackEvent(AppConstants.CREDENTIALS);
        presenter.login(this.emailField.getText(), this.passwordField.getText());
    }

    /**
     * Two flags choose one of four backgrounds: both fields non-empty selects blue instead of
     * transparent green, and isHideDividers selects the plain drawable instead of the rounded one.
     * Example: email "a", empty password, keyboard open gives transparent_green_drawable.
     * updateItem then redraws the row. Before refreshPlans the fields are null and nothing
     * happens.
     */
    private void updateLoginButton() {
        if (this.emailField != null && this.passwordField != null && this.loginButton != null) {
            if (this.emailField.getText().length() > 0 && this.passwordField.getText().length() > 0) {
                this.loginButton.setBackgroundResId(this.loginButton.isHideDividers() ? R.drawable.blue_drawable : R.drawable.round_corner_blue);
            } else {
                this.loginButton.setBackgroundResId(this.loginButton.isHideDividers() ? R.drawable.transparent_green_drawable : R.drawable.round_corner_transparent_green);
            }
            this.adapter.updateItem(this.loginButton);
        }
    }

    /**
     * true selects the Facebook title and message, false the Google ones. The dialog is kept in
     * progressDialog so dismissProgress can close it, and it is shown on the activity's framework
     * FragmentManager under the tag "progress_social".
     */
    private void showSocialProgress(boolean facebookLogin) {
        String title;
        String message;
        if (facebookLogin) {
            title = getString(R.string.connexion_sur_facebook);
            message = getString(R.string.connexion_sur_facebook_en_cours_veuillez_patienter);
        } else {
            title = getString(R.string.connexion_sur_google);
            message = getString(R.string.connexion_sur_google_en_cours_veuillez_patienter);
        }
        this.progressDialog = DialogProgressSocial.newInstance(title, message);
        this.progressDialog.show(_mActivity.getFragmentManager(), "progress_social");
    }

    /**
     * An open keyboard hides the login button's dividers and scrolls to the last row; a closed one
     * restores them. updateLoginButton then picks the drawable that matches the new divider state.
     */
    private void onKeyboardVisibilityChanged(boolean open) {
        if (isAdded()) {
            if (open) {
                if (this.loginButton != null) {
                    this.loginButton.setHideDividers(true);
                }
                recyclerView.scrollToPosition(items.size() - 1);
            } else {
                if (this.loginButton != null) {
                    this.loginButton.setHideDividers(false);
                }
            }
            updateLoginButton();
        }
    }

    /**
     * Stops the keyboard listener registered in setupKeyboardListener and has the presenter drop
     * its subscriptions when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (keyboardWatcher != null) {
            keyboardWatcher.unregister();
        }
        presenter.unsubscribeAll();
    }


    /**
     * Sign-in was started with this fragment, so its activity results arrive here and must go to
     * socialLoginManager to complete the Facebook or Google flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.socialLoginManager != null) {
            this.socialLoginManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Resumes registration with the username chosen in FragmentUserName. The request code picks
     * registerWithEmail or registerWithPhone; nothing happens without data or RESULT_OK.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (data != null) {
            if (requestCode == REQUEST_CODE_FACEBOOK_USERNAME && resultCode == Activity.RESULT_OK) {
                String username = data.getString("username");
                presenter.registerWithEmail(username);
            } else if (requestCode == REQUEST_CODE_GOOGLE_USERNAME && resultCode == Activity.RESULT_OK) {
                String username = data.getString("username");
                presenter.registerWithPhone(username);

            }
        }
    }

    @Override
    public void showErrors(List<Error> errors) {
        if (isAdded()) {
            String message = "";
            // Messages are joined with no separator, so errors "A" and "B" show as "AB"; an empty
            // list shows the generic server_error string.
            if (errors.size() > 0) {

                for (Error error : errors) {
                    message = message.concat(error.getMessage());
                }
            } else {
                message = getString(R.string.server_error);
            }

            new DialogInfo(_mActivity, message, null).show();
        }
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    /**
     * Appends seven rows in display order (welcome, Facebook, Google, divider, email, password,
     * login button) and announces them as one inserted range; on an empty list that is
     * notifyItemRangeInserted(0, 7).
     */
    public void refreshPlans() {

        WelcomeItem welcomeItem = new WelcomeItem();
        welcomeItem.setTitle(getString(R.string.welcome_back));
        items.add(welcomeItem);

        ButtonsItem facebookLogin = new ButtonsItem();
        facebookLogin.setActionValue("fb_login");
        facebookLogin.setImageResId(R.drawable.icon_facebook_login);
        facebookLogin.setBackgroundResId(R.drawable.round_corner_full_blue);
        facebookLogin.setText(getString(R.string.continue_with_face));
        facebookLogin.setTextColor(Color.parseColor("#ffffff"));
        items.add(facebookLogin);


        ButtonsItem googleLogin = new ButtonsItem();
        googleLogin.setActionValue("google_login");
        googleLogin.setImageResId(R.drawable.icon_goolge_login);
        googleLogin.setBackgroundResId(R.drawable.round_corner_wthite_notification);
        googleLogin.setText(getString(R.string.continue_with_google));
        googleLogin.setTextColor(Color.parseColor("#000000"));
        items.add(googleLogin);

        DividerItem divider = new DividerItem();
        items.add(divider);


        emailField = new EditTextItem();
        emailField.setKey("email");
        emailField.setTitle(getString(R.string.e_mail));
        emailField.setHint(getString(R.string.hint_email));
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        items.add(emailField);


        passwordField = new EditTextItem();
        passwordField.setKey("pass");
        passwordField.setShowHideEnabled(true);
        passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        passwordField.setTitle(getString(R.string.pass));
        passwordField.setHint(String.format(getString(R.string.hint_pass), Integer.valueOf(6)));
        items.add(passwordField);


        // Starts with the rounded transparent green background, the one updateLoginButton picks
        // for empty fields with dividers shown.
        loginButton = new ButtonsItem();
        loginButton.setActionValue("log_regular");
        loginButton.setBackgroundResId(R.drawable.round_corner_transparent_green);
        loginButton.setText(getString(R.string.log_im));
        loginButton.setTextColor(Color.parseColor("#ffffff"));
        items.add(loginButton);


        adapter.notifyItemRangeInserted(0, items.size());
    }

    /**
     * The presenter calls this after a Facebook registration attempt; FragmentUserName returns its
     * result to onFragmentResult under REQUEST_CODE_FACEBOOK_USERNAME.
     */
    @Override
    public void showEmailError() {
        if (isAdded()) {
            startForResult(FragmentUserName.newInstance(), REQUEST_CODE_FACEBOOK_USERNAME);
        }
    }

    /**
     * Google counterpart of showEmailError, returning under REQUEST_CODE_GOOGLE_USERNAME.
     */
    @Override
    public void showPhoneError() {
        if (isAdded()) {
            startForResult(FragmentUserName.newInstance(), REQUEST_CODE_GOOGLE_USERNAME);
        }
    }

    @Override
    public void showPasswordChangeRequired() {
        if (isAdded()) {
            // Confirming the dialog opens the forgot-password screen through openForgotPassword.
            DialogResetPassword dialog = DialogResetPassword.newInstance();
            dialog.setListener(this::openForgotPassword);
            dialog.show(_mActivity.getFragmentManager(), "pass_reset");
        }
    }

    /**
     * When true, RESULT_OK is set with an empty bundle before pop(). When false,
     * FragmentMainTabHost is opened instead.
     */
    @Override
    public void showLoading(boolean loginSuccess) {
        if (isAdded()) {
            if (loginSuccess) {
                setFragmentResult(Activity.RESULT_OK, new Bundle());
                pop();
            } else {
                start(FragmentMainTabHost.newInstance());
            }
        }
    }
}
