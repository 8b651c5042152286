/*
 * Account operations: each public method packs its arguments into a JSON body, calls the matching
 * ApiInterface endpoint and returns an Observable whose request runs on the io scheduler and whose
 * results arrive on Android's main thread. The earlier methods chain the schedulers inline; the
 * ones from login on go through onMain, which applies the same chain, and pass "true" as the
 * no_token header on every call but verifyPhone. The single instance builds its client once from
 * RetrofitClient's shared Retrofit. Returned Observables are raw, so subscribers cast what they
 * receive.
 */
package com.obdafen.renrabex.rest.api.user_service;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserService {
    private ApiInterface api;
    /**
     * Created eagerly at class load, before any method can be called.
     */
    private static UserService instance = new UserService();


    private UserService() {
        api = RetrofitClient.getInstance().getRetrofit().create(ApiInterface.class);
    }

    public static UserService getInstance() {
        return instance;
    }

    /**
     * Each of the eleven fields is sent only when non-null, so a profile with just gender set
     * gives {"gender": ...}; a null can never clear a field here, which is why clearAvatar builds
     * its own body.
     */
    public Observable updateProfile(User profile) {
        Map<String, Object> params = new HashMap<>();
        if (profile.getPhoneNumber() != null) {
            params.put("phoneNumber", profile.getPhoneNumber());
        }
        if (profile.getAvatar() != null) {
            params.put("avatar", profile.getAvatar());
        }
        if (profile.getUsername() != null) {
            params.put("username", profile.getUsername());
        }
        if (profile.getLocation() != null) {
            params.put("location", profile.getLocation());
        }
        if (profile.getBirthDay() != null) {
            params.put("birthDay", profile.getBirthDay());
        }
        // The switches are compared with null, so an unset one is left out of the body rather than
        // sent as false.
        if(profile.getQuickRepliesIsOn() != null){
            params.put("quickRepliesIsOn", profile.getQuickRepliesIsOn());
        }
        if(profile.getGender() != null){
            params.put("gender", profile.getGender());
        }
        if(profile.getEmailNotifications() != null){
            params.put("emailNotifications", profile.getEmailNotifications());
        }
        if(profile.getPushNotifications() != null){
            params.put("pushNotifications", profile.getPushNotifications());
        }
        if(profile.getSendSearchAlertEmail() != null){
            params.put("sendSearchAlertEmail", profile.getSendSearchAlertEmail());
        }
        if(profile.getFirebaseToken() != null){
            params.put("firebaseToken", profile.getFirebaseToken());
        }

        return api.updateMyProfile(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable changeEmail(String email) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        return api.changeEmail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The new password is sent twice, as password and as rpassword, so the two always agree.
     */
    public Observable changePassword(String oldPassword, String newPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("password", newPassword);
        params.put("rpassword", newPassword);
        return api.changePassword(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getMyProfile() {
        return api.getMyProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable verifyFacebook(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        return api.profileVerifyFacebook(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shares its name with the one-argument resetPassword below; this one sets a new password and
     * carries the reset token as a Bearer Authorization header instead of a body field.
     */
    public Observable resetPassword(String newPassword, String resetToken) {
        Map params = new HashMap();
        params.put("password", newPassword);
        params.put("rpassword", newPassword);
        return api.resetPassword("Bearer " + resetToken, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable clearAvatar() {
        Map<String, Object> params = new HashMap<>();
        // The explicit null survives into the JSON because RetrofitClient's Gson serializes nulls,
        // giving {"avatar": null}.
        params.put("avatar", null);
        return api.updateMyProfile(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable verifyGoogle(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        return api.profileVerifyGoogle(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable verifyEmail() {
        return api.profileVerifyEmail().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getUserProfile(String id) {
        return api.getUserProfile(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getCurrencyByCountryCode(String countryCode) {
        return api.getCurrencyByCountryCode(countryCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Applies the same io-to-main scheduling as the inline chains in the methods above.
     */
    private Observable onMain(Observable observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * no_token is passed as the literal "true" here and in every auth call below.
     */
    public Observable login(String email, String password, String deviceToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("deviceToken", deviceToken);
        return onMain(api.login("true", params));
    }

    public Observable register(String email, String password, String username, String deviceToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("username", username);
        params.put("deviceToken", deviceToken);
        return onMain(api.register("true", params));
    }

    /**
     * email is what Facebook handed out for the account; code is the username chosen for a new
     * account, or null to sign in.
     */
    public Observable registerWithEmail(String email, String code, String deviceToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("username", code);
        params.put("deviceToken", deviceToken);
        return onMain(api.socialLoginWithEmail("true", params));
    }

    /**
     * phone is the Google account's id; code is the username chosen for a new account, or null
     * to sign in.
     */
    public Observable registerWithPhone(String phone, String code, String deviceToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("username", code);
        params.put("deviceToken", deviceToken);
        return onMain(api.socialLoginWithPhone("true", params));
    }

    /**
     * Succeeds only when no account has this e-mail yet.
     */
    public Observable checkEmail(String email) {
        return onMain(api.checkEmail("true", email));
    }

    /**
     * Asks for a link to reset the password of the account with this e-mail.
     */
    public Observable resetPassword(String email) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        return onMain(api.forgotPassword("true", params));
    }

    /**
     * Ends the server session of userToken and forgets the device's push token.
     */
    public Observable logout(String deviceToken, String userToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        params.put("token", userToken);
        return onMain(api.logout("true", params));
    }

    public Observable registerPushToken(String deviceToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        return onMain(api.registerPushToken("true", params));
    }

    /**
     * The token goes into the URL path, so no body is built.
     */
    public Observable deleteDeviceToken(String deviceToken) {
        return onMain(api.deleteDeviceToken("true", deviceToken));
    }

    /**
     * Unlike the other onMain callers, no no_token header is passed here.
     */
    public Observable verifyPhone(String phoneNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        return onMain(api.verifyPhone(params));
    }

    /**
     * The emitted map holds the version strings described on ApiInterface.getAppVersion.
     */
    public Observable getAppVersion() {
        return onMain(api.getAppVersion("true"));
    }
}
