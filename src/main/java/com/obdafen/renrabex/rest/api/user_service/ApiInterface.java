/*
 * Retrofit declarations of the account endpoints: country info, public and own profile, e-mail and
 * password changes, profile verification by Facebook, Google, e-mail and phone, and the auth flows
 * of login, registration, social sign-in, e-mail check, forgotten password, logout, push tokens
 * and app version. UserService builds the client from RetrofitClient's shared Retrofit and wraps
 * each call so that it runs off the main thread.
 */
package com.obdafen.renrabex.rest.api.user_service;

import com.obdafen.renrabex.models.AuthResponse;
import com.obdafen.renrabex.models.CountryInfo;
import com.obdafen.renrabex.models.User;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiInterface {
    @GET("/api/v3/user/api/countryinfo")
    Observable<CountryInfo> getCurrencyByCountryCode(@Query("countryCode") String countryCode);

    @GET("/api/v3/user/api/userprofile")
    Observable<User> getUserProfile(@Query("id") String id);

    /**
     * The path ends in a slash, as does updateMyProfile's, so both address the same resource, one
     * with GET and one with PATCH.
     */
    @GET("/api/v3/user/api/myProfile/")
    Observable<User> getMyProfile();

    @PUT("/api/v3/user/api/myProfile/changeEmail")
    Observable<User> changeEmail(@Body Map<String, Object> params);

    /**
     * Object as the response type means Gson parses the body without mapping it to a model.
     */
    @PUT("/api/v3/user/api/myProfile/changePassword")
    Observable<Object> changePassword(@Body Map<String, Object> params);

    @POST("/api/v3/user/api/myProfile/verification/facebook")
    Observable<User> profileVerifyFacebook(@Body Map<String, Object> params);

    @POST("/api/v3/user/api/myProfile/verification/email")
    Observable<User> profileVerifyEmail();

    @POST("/api/v3/user/api/myProfile/verification/google")
    Observable<User> profileVerifyGoogle(@Body Map<String, Object> params);

    /**
     * The Authorization header is given per call; UserService fills it with "Bearer " followed by
     * a reset token.
     */
    @PUT("/api/v3/user/api/myProfile/changePasswordWithOutOldPassword")
    Observable<Object> resetPassword(@Header("Authorization") String token, @Body Map<String, Object> params);

    @PATCH("/api/v3/user/api/myProfile/")
    Observable<User> updateMyProfile(@Body Map<String, Object> params);

    /**
     * Every auth endpoint from here on takes a no_token header, which UserService always fills
     * with "true"; the myProfile endpoints, the profile and country lookups and verifyPhone take
     * no such header.
     */
    @POST("/api/v3/user/api/auth/login")
    Observable<AuthResponse> login(@Header("no_token") String noToken, @Body Map<String, Object> params);

    @POST("/api/v3/user/api/auth/register")
    Observable<AuthResponse> register(@Header("no_token") String noToken, @Body Map<String, Object> params);

    /**
     * Signs in, or up with the username, with a Facebook account.
     */
    @POST("/api/v3/user/api/auth/social/email")
    Observable<AuthResponse> socialLoginWithEmail(@Header("no_token") String noToken, @Body Map<String, Object> params);

    /**
     * Signs in, or up with the username, with a Google account.
     */
    @POST("/api/v3/user/api/auth/social/phone")
    Observable<AuthResponse> socialLoginWithPhone(@Header("no_token") String noToken, @Body Map<String, Object> params);

    @GET("/api/v3/user/api/auth/checkEmail")
    Observable<Object> checkEmail(@Header("no_token") String noToken, @Query("email") String email);

    @POST("/api/v3/user/api/auth/forgotPassword")
    Observable<Object> forgotPassword(@Header("no_token") String noToken, @Body Map<String, Object> params);

    @POST("/api/v3/user/api/auth/logout")
    Observable<Object> logout(@Header("no_token") String noToken, @Body Map<String, Object> params);

    @POST("/api/v3/user/api/auth/pushToken")
    Observable<Object> registerPushToken(@Header("no_token") String noToken, @Body Map<String, Object> params);

    /**
     * The device token is put into the URL path rather than a body.
     */
    @DELETE("/api/v3/user/api/auth/pushToken/{deviceToken}")
    Observable<Object> deleteDeviceToken(@Header("no_token") String noToken, @Path("deviceToken") String deviceToken);

    /**
     * The app's published version and the oldest one still served, as {version, minVersion}.
     */
    @GET("/api/v3/user/api/appVersion")
    Observable<Map<String, String>> getAppVersion(@Header("no_token") String noToken);

    @POST("/api/v3/user/api/myProfile/verification/phone")
    Observable<User> verifyPhone(@Body Map<String, Object> params);
}
