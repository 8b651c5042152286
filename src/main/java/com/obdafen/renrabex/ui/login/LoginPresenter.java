/*
 * Drives the login screen. Each sign-in path sends a request through the inherited apiClient and
 * keeps the returned subscription in subscriptions. On success it hands the AuthResponse to
 * completeLogin, which stores the token, refresh token and profile in the SessionManager
 * singleton. Guest login makes no request and saves a session holding only a GUEST user. Email,
 * phone and device token are fields the view fills beforehand, so their setters must run before
 * the register calls that read them. Errors go to specific view methods according to the field
 * named in each Error.
 */
package com.obdafen.renrabex.ui.login;

import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.AuthMode;
import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.Error;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;

import java.util.List;

public class LoginPresenter extends BasePresenter {

    /**
     * Kept as LoginView, not just the ViewContract given to super, so the presenter can call the
     * login-specific view methods.
     */
    private LoginView view;

    public interface LoginView extends ViewContract {
        void showErrors(List<Error> errors);

        void showEmailError();
        void showPhoneError();

        void showPasswordChangeRequired();

        void showLoading(boolean loading);
    }

    /**
     * Sent with every login and register request; it is null until setDeviceToken is called.
     */
    private String deviceToken;
    private String phone;
    /**
     * Only setLoading changes this flag; the presenter passes it to the view after a session is
     * saved but never flips it itself.
     */
    private boolean loading;
    private String email;

    LoginPresenter(LoginView view) {
        super(view);
        this.view = view;
    }

    /**
     * All three network success paths end here: the session is saved first, then the view gets the
     * stored loading flag.
     */
    private void completeLogin(AuthResponse authResponse) {
        SessionManager.getInstance().saveSession(authResponse.getToken(), authResponse.getRefresh_token(), authResponse.getUserProfile());
        view.showLoading(loading);
    }

    /**
     * True when any error names the field "username"; errors with a null field are skipped, and
     * the loop stops at the first match. Example: fields [null, "code", "username"] give true at
     * the third entry.
     */
    private boolean hasUsernameError(List<Error> errors) {
        boolean hasError = false;
        for (int i = 0; i < errors.size(); i++) {
            if (errors.get(i).getField() != null && errors.get(i).getField().equals("username")) {
                hasError = true;
                break;
            }
        }
        return hasError;
    }

    void setEmail(String email) {
        this.email = email;
    }

    /**
     * Uses the email passed in, not the stored field, together with the stored device token.
     */
    void login(String email, String password) {
        subscriptions.add(apiClient.execute(apiClient.getUserService().login(email, password, deviceToken), this, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);

                // The result is cast without a check, so any type other than AuthResponse throws
                // ClassCastException here.
                AuthResponse authResponse = (AuthResponse) result;
                completeLogin(authResponse);
            }

            @Override
            public void onError(List<Error> errors) {
                super.onError(errors);
                // Only the first error is tested for the password-change signal, and a null or
                // empty list shows nothing at all.
                if (errors != null && errors.size() > 0) {
                    if (errors.get(0).getField() != null && errors.get(0).getField().equals("should_change_password")) {
                        view.showPasswordChangeRequired();
                    } else {
                        view.showErrors(errors);
                    }
                }
            }
        }, RequestFlags.partialState()));
    }

    void setLoading(boolean loading) {
        this.loading = loading;
    }

    boolean isLoading() {
        return loading;
    }

    /**
     * Builds the session locally with null tokens, without any request.
     */
    void loginAsGuest() {
        User user = new User();
        user.setLoginType(AuthMode.GUEST);
        SessionManager.getInstance().saveSession(null,null,  user);
        view.showLoading(loading);
    }

    void setPhone(String phone) {
        this.phone = phone;
    }

    void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Reads the email stored by setEmail and the stored device token; each is null if its setter
     * never ran.
     */
    void registerWithEmail(String code) {
        subscriptions.add(apiClient.execute(apiClient.getUserService().registerWithEmail(email, code, deviceToken), this, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                AuthResponse authResponse = (AuthResponse) result;
                // The just-registered flag chooses a sign-up event or a login event for analytics
                // before the session is saved.
                if (authResponse.getUserProfile().isJustRegistered()) {
                    AnalyticsTracker.getInstance().logSignUp(AppConstants.FACEBOOK_KEY);
                }else {
                    AnalyticsTracker.getInstance().logLogin(AppConstants.FACEBOOK_NAME);
                }
                completeLogin(authResponse);
            }

            @Override
            public void onError(List<Error> errors) {
                super.onError(errors);
                // A username error is shown on the email field; any other errors go to the generic
                // error list.
                if (hasUsernameError(errors)) {
                    view.showEmailError();
                } else {
                    view.showErrors(errors);
                }
            }
        }, RequestFlags.partialState()));
    }

    /**
     * Same flow as registerWithEmail, but with the stored phone, the phone error view and the
     * GOOGLE analytics constants.
     */
    void registerWithPhone(String code) {
        subscriptions.add(apiClient.execute(apiClient.getUserService().registerWithPhone(phone, code, deviceToken), this, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                AuthResponse authResponse = (AuthResponse) result;
                if (authResponse.getUserProfile().isJustRegistered()) {
                    AnalyticsTracker.getInstance().logSignUp(AppConstants.GOOGLE_KEY);
                }else {
                    AnalyticsTracker.getInstance().logLogin(AppConstants.GOOGLE_NAME);
                }
                completeLogin(authResponse);
            }

            @Override
            public void onError(List<Error> errors) {
                super.onError(errors);
                if (hasUsernameError(errors)) {
                    view.showPhoneError();
                } else {
                    view.showErrors(errors);
                }
            }
        }, RequestFlags.partialState()));
    }
}
