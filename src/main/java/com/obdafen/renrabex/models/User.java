/*
 * Represents an account as exchanged over JSON: identity, credentials and tokens, notification
 * settings, verification flags, counters, role and optional store data. Alternate JSON names let
 * action-user payloads fill id, username and avatar. The derived checks combine fields: isStore
 * needs a shop role plus a named store, isStoreTrialAvailable needs a plain user whose plan has no
 * becomeAsStoreAt, hasLocation needs geolocation and country info, and getCurrency falls back to
 * "DH". Defaults are ROLE_USER, LOGIN, REGULAR and an empty Store.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.AuthMode;
import com.obdafen.renrabex.model.LoginProvider;
import com.obdafen.renrabex.model.UserRole;
import com.google.gson.annotations.SerializedName;

public class User {
    /**
     * Age and the Boolean fields below may be null, unlike the primitives, which default to 0 or
     * false; unboxing a null from their getters throws NullPointerException.
     */
    private Integer age;
    private int amount;
    /**
     * Gson accepts "avatar" or "actionUserAvatar" for this field and writes it as "avatar".
     */
    @SerializedName(alternate = {"actionUserAvatar"}, value = "avatar")
    private String avatar;
    private String bannedAt;
    private String birthDay;
    private CountryInfo countryInfo;
    private String createdDate;
    private String email;
    private Boolean emailNotifications;
    private String emailVerificationSentDate;
    private String firebaseToken;
    private String fullName;
    private String gender;
    private int generalCategoryLimit;
    /**
     * Either "id" or "actionUserId" fills this field, so a payload about an acting user can be
     * read straight into a User.
     */
    @SerializedName(alternate = {"actionUserId"}, value = "id")
    private String id;
    /**
     * Gson binds by field name, so JSON keys isBanned, isBlocked and isVerified fill these, while
     * the accessors are named isBanned and setBanned.
     */
    private boolean isBanned;
    private boolean isBlocked;
    private boolean isVerified;
    private Location location;
    private String password;
    private String phoneNumber;
    private Boolean pushNotifications;
    private Boolean quickRepliesIsOn;
    private Boolean sendSearchAlertEmail;
    private StorePlan storeInfo;
    private String token;
    private String tokenForValidateEmail;
    /**
     * Either "username" or "actionUserName" fills this field; it is always written as "username".
     */
    @SerializedName(alternate = {"actionUserName"}, value = "username")
    private String username;
    private int vehiclesCategoryLimit;
    private int verificationPercent;
    /**
     * Role drives isAssistant, isStore, isStoreTrial and isStoreTrialAvailable; a null role makes
     * all four false.
     */
    private UserRole role = UserRole.ROLE_USER;
    private AuthMode loginType = AuthMode.LOGIN;
    /**
     * Starts as an empty Store but can become null through setStore or a JSON null; isStore reads
     * this field directly.
     */
    private Store store = new Store();
    private LoginProvider authenticationType = LoginProvider.REGULAR;
    private boolean justRegistered;
    private boolean sendEmailForVerification;
    private boolean emailIsVerified;
    private boolean facebookIsVerified;
    private boolean googleIsVerified;
    private int invitedFriendsCount;
    private int favoritesCount;
    private int sellingCount;


    public Integer getAge() {
        return this.age;
    }

    public int getAmount() {
        return this.amount;
    }

    public LoginProvider getAuthenticationType() {
        return this.authenticationType;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBannedAt() {
        return this.bannedAt;
    }

    public String getBirthDay() {
        return this.birthDay;
    }

    public CountryInfo getCountryInfo() {
        return this.countryInfo;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    /**
     * Returns the country's currency when country info exists, even if that currency is null; only
     * a missing CountryInfo yields the "DH" fallback.
     */
    public String getCurrency() {
        if (getCountryInfo() != null) {
            return getCountryInfo().getCurrency();
        }
        return "DH";
    }

    public String getEmail() {
        return this.email;
    }

    public Boolean getEmailNotifications() {
        return this.emailNotifications;
    }

    public String getEmailVerificationSentDate() {
        return this.emailVerificationSentDate;
    }

    public String getFirebaseToken() {
        return this.firebaseToken;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getGender() {
        return this.gender;
    }

    public int getGeneralCategoryLimit() {
        return this.generalCategoryLimit;
    }

    public String getId() {
        return this.id;
    }

    public Location getLocation() {
        return this.location;
    }

    public AuthMode getLoginType() {
        return this.loginType;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public Boolean getPushNotifications() {
        return this.pushNotifications;
    }

    public Boolean getQuickRepliesIsOn() {
        return this.quickRepliesIsOn;
    }

    public UserRole getRole() {
        return this.role;
    }

    public Boolean getSendSearchAlertEmail() {
        return this.sendSearchAlertEmail;
    }

    /**
     * Never returns null, but on a null field it hands out a new Store without keeping it, so
     * setters called on that result are lost. The new Store carries the PURPLE default theme.
     */
    public Store getStore() {
        return this.store == null ? new Store() : this.store;
    }

    public StorePlan getStoreInfo() {
        return this.storeInfo;
    }

    public String getToken() {
        return this.token;
    }

    public String getTokenForValidateEmail() {
        return this.tokenForValidateEmail;
    }

    public String getUsername() {
        return this.username;
    }

    public int getVehiclesCategoryLimit() {
        return this.vehiclesCategoryLimit;
    }

    public int getVerificationPercent() {
        return this.verificationPercent;
    }

    /**
     * Needs all three parts; a location whose geolocation is null counts as none. The && order
     * checks location before calling getGeoLocation on it.
     */
    public boolean hasLocation() {
        return getLocation() != null && getLocation().getGeoLocation() != null && getCountryInfo() != null;
    }

    public boolean isAssistant() {
        return getRole() == UserRole.ROLE_ASSISTANT;
    }

    public boolean isBanned() {
        return this.isBanned;
    }

    public boolean isBlocked() {
        return this.isBlocked;
    }

    /**
     * Requires ROLE_SHOP or ROLE_SHOP_TRIAL and a non-null store name. It reads the field, not
     * getStore, because getStore never returns null. For example, ROLE_SHOP_TRIAL with a null
     * store name gives false; an empty name still gives true.
     */
    public boolean isStore() {
        return (getRole() == UserRole.ROLE_SHOP || getRole() == UserRole.ROLE_SHOP_TRIAL) && this.store != null && this.store.getName() != null;
    }

    /**
     * Checks the role only, so it can be true while isStore is false for lack of a store name.
     */
    public boolean isStoreTrial() {
        return getRole() == UserRole.ROLE_SHOP_TRIAL;
    }

    /**
     * True only for ROLE_USER with storeInfo present and becomeAsStoreAt null; a null storeInfo
     * gives false, and so does any shop role.
     */
    public boolean isStoreTrialAvailable() {
        return getRole() == UserRole.ROLE_USER && this.storeInfo != null && this.storeInfo.getBecomeAsStoreAt() == null;
    }

    public boolean isVerified() {
        return this.isVerified;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAuthenticationType(LoginProvider authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBanned(boolean banned) {
        this.isBanned = banned;
    }

    public void setBannedAt(String bannedAt) {
        this.bannedAt = bannedAt;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setBlocked(boolean blocked) {
        this.isBlocked = blocked;
    }

    public void setCountryInfo(CountryInfo countryInfo) {
        this.countryInfo = countryInfo;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailNotifications(Boolean emailNotifications) {
        this.emailNotifications = emailNotifications;
    }

    public void setEmailVerificationSentDate(String emailVerificationSentDate) {
        this.emailVerificationSentDate = emailVerificationSentDate;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGeneralCategoryLimit(int generalCategoryLimit) {
        this.generalCategoryLimit = generalCategoryLimit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLoginType(AuthMode loginType) {
        this.loginType = loginType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPushNotifications(Boolean pushNotifications) {
        this.pushNotifications = pushNotifications;
    }

    public void setQuickRepliesIsOn(Boolean quickRepliesIsOn) {
        this.quickRepliesIsOn = quickRepliesIsOn;
    }

    public void setRole(UserRole role) {
        this.role = role;
    }

    public void setSendSearchAlertEmail(Boolean sendSearchAlertEmail) {
        this.sendSearchAlertEmail = sendSearchAlertEmail;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void setStoreInfo(StorePlan storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenForValidateEmail(String tokenForValidateEmail) {
        this.tokenForValidateEmail = tokenForValidateEmail;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVehiclesCategoryLimit(int vehiclesCategoryLimit) {
        this.vehiclesCategoryLimit = vehiclesCategoryLimit;
    }

    public void setVerificationPercent(int verificationPercent) {
        this.verificationPercent = verificationPercent;
    }

    public void setVerified(boolean verified) {
        this.isVerified = verified;
    }

    public boolean isJustRegistered() {
        return justRegistered;
    }

    public void setJustRegistered(boolean justRegistered) {
        this.justRegistered = justRegistered;
    }

    public boolean isSendEmailForVerification() {
        return sendEmailForVerification;
    }

    public void setSendEmailForVerification(boolean sendEmailForVerification) {
        this.sendEmailForVerification = sendEmailForVerification;
    }

    /**
     * Kept apart from isVerified; nothing in this class links the two flags.
     */
    public boolean isEmailIsVerified() {
        return emailIsVerified;
    }

    public void setEmailIsVerified(boolean emailIsVerified) {
        this.emailIsVerified = emailIsVerified;
    }

    /**
     * These counters are plain ints that default to 0 when absent from JSON; no method here
     * updates them.
     */
    public int getInvitedFriendsCount() {
        return invitedFriendsCount;
    }

    public void setInvitedFriendsCount(int invitedFriendsCount) {
        this.invitedFriendsCount = invitedFriendsCount;
    }

    public boolean isFacebookIsVerified() {
        return facebookIsVerified;
    }

    public void setFacebookIsVerified(boolean facebookIsVerified) {
        this.facebookIsVerified = facebookIsVerified;
    }

    public boolean isGoogleIsVerified() {
        return googleIsVerified;
    }

    public void setGoogleIsVerified(boolean googleIsVerified) {
        this.googleIsVerified = googleIsVerified;
    }

    public int getFavoritesCount() {
        return favoritesCount;
    }

    public void setFavoritesCount(int favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public int getSellingCount() {
        return sellingCount;
    }

    public void setSellingCount(int sellingCount) {
        this.sellingCount = sellingCount;
    }
}
