/*
 * Holds the registration state (the shared User, the guest flag and the device token) and runs a
 * two-call sign-up. register sends the User's email, password and username with the token. On
 * success, handleAuthResponse saves the returned tokens and profile as the session, then sends
 * that profile to updateProfile. Only when that second call succeeds is the user marked as just
 * registered, stored and reported through onRegistrationSuccess. Both requests are added to the
 * inherited subscriptions.
 */
package com.obdafen.renrabex.ui.login.register;

import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;

public class RegistrationPresenter extends BasePresenter {

    private RegistrationView view;

    private boolean fromGuest;

    private String deviceToken;

    private User user;

    RegistrationPresenter(RegistrationView view) {
        super(view);

        this.view = view;

        this.user = new User();
    }

    /**
     * Works on the profile from the response, not the User filled in by the steps. It expects
     * SessionManager to already hold a user, whose location is copied over before saving so the
     * new session keeps it.
     */
    private void handleAuthResponse(AuthResponse authResponse) {
        User user = authResponse.getUserProfile();
        User oldUserData = SessionManager.getInstance().getUser();
        // store location
        user.setLocation(oldUserData.getLocation());

        SessionManager.getInstance().saveSession(
                authResponse.getToken(),
                authResponse.getRefresh_token(),
                user);

        subscriptions.add(apiClient.execute(apiClient.getUserService().updateProfile(user), this, new ApiCallback() {
            @Override
            public void onSuccess(Object responseBody) {
                super.onSuccess(responseBody);
                final User mUser = (User) responseBody;
                mUser.setJustRegistered(true);
                SessionManager.getInstance().setUser(mUser);

                view.onRegistrationSuccess();
            }
        }));

    }

    User getUser() {
        return user;
    }

    void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    void setFromGuest(boolean fromGuest) {
        this.fromGuest = fromGuest;
    }

    boolean isFromGuest() {
        return fromGuest;
    }

    void register() {
        // deviceToken can still be null here if the Firebase token has not arrived. Only the
        // success path is overridden, and it continues into handleAuthResponse.
        subscriptions.add(apiClient.execute(
                apiClient.getUserService().register(user.getEmail(), user.getPassword(), user.getUsername(), deviceToken), this, new ApiCallback() {
                    @Override
                    public void onSuccess(Object responseBody) {
                        super.onSuccess(responseBody);
                        AuthResponse authResponse = (AuthResponse) responseBody;

                        handleAuthResponse(authResponse);
                    }
                }));
    }

    public interface RegistrationView extends ViewContract {

        void onRegistrationSuccess();
    }
}
