/*
 * Carries the result of an authentication call: an access token, a refresh token and the user's
 * profile. The profile starts as an empty User, so getUserProfile returns non-null until a null is
 * set.
 */
package com.obdafen.renrabex.models;

public class AuthResponse {
    private User userProfile = new User();
    private String token;
    private String refresh_token;

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken() {
        return token;
    }

    public User getUserProfile() {
        return userProfile;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserProfile(User userProfile) {
        this.userProfile = userProfile;
    }
}
