/*
 * Keeps the signed-in state in one process-wide instance. Tokens live only in LocalDataStore and
 * are read from it on every call, while the User is cached in memory and written through to
 * storage. saveSession stores a login result, getUser lazily reloads the user from storage, and
 * refreshUser replaces it with the profile from the server. When logged in, fetchFcmToken obtains
 * the Firebase instance id, asks the server to log out and delete that device token, then clears
 * the local session.
 */
package com.obdafen.renrabex.session;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class SessionManager {

    /**
     * Created eagerly when the class loads; its storage and ApiManager references come from their
     * own singletons at that moment.
     */
    private static SessionManager instance = new SessionManager();
    private LocalDataStore storage = LocalDataStore.getInstance();
    private ApiManager apiClient = ApiManager.getInstance();

    private User user;

    /**
     * Paging counters held only in memory; nothing in this class reads them, so they are plain
     * values that other code sets and reads.
     */
    private int pageIndex;
    private int pageSize;
    private int totalCount;
    private int totalPages;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    // Notifies the server with the push token, then clears the local session.
    private void uploadFcmToken(InstanceIdResult instanceIdResult) {
        String token = instanceIdResult.getToken();
        apiClient.execute(apiClient.getUserService().logout(token, getToken()), null, null, RequestFlags.hiddenState());
        apiClient.execute(apiClient.getUserService().deleteDeviceToken(token), null, new ApiCallback());
        clearSession();
    }

    /**
     * Drops both tokens and replaces the user with a fresh User that keeps only the previous
     * location and country info, so those two survive a logout.
     */
    private void clearSession() {
        setToken(null);
        setRefreshToken(null);
        User user = new User();
        user.setLocation(getUser().getLocation());
        user.setCountryInfo(getUser().getCountryInfo());
        setUser(user);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Writes to storage before updating the cached field; after a null is set, the next getUser
     * call goes back to storage.
     */
    public void setUser(User user) {
        storage.saveUser(user);
        this.user = user;
    }

    /**
     * No in-memory copy is kept, so getToken and isLoggedIn reflect this write immediately.
     */
    public void setToken(String token) {
        storage.saveUserToken(token);
    }

    public void saveSession(String token, String refreshToken, User user) {
        // Clears the stored referrer id first, then writes the token, the refresh token and the
        // user, in that order.
        LocalDataStore.getInstance().saveReferrerId(null);
        setToken(token);
        setRefreshToken(refreshToken);
        setUser(user);
    }

    public User getUser() {
        // On first use, or after a null was set, this loads the stored user and passes it through
        // setUser, which also writes it back to storage.
        if (this.user == null) {
            setUser(storage.getUser());
        }
        return this.user;
    }

    public void setRefreshToken(String refreshToken) {
        this.storage.saveRefreshToken(refreshToken);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void fetchFcmToken() {
        // Does nothing when logged out; otherwise the id lookup runs asynchronously, and
        // uploadFcmToken runs only if it succeeds.
        if (isLoggedIn()) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this::uploadFcmToken);
        }
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void refreshUser() {
        if (getInstance().isLoggedIn()) {
            // Skipped when logged out. Only onSuccess is overridden: it casts the result to User
            // and stores it through setUser, so the cache and storage both update.
            apiClient.execute(apiClient.getUserService().getMyProfile(), null, new ApiCallback() {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    setUser((User) result);
                }
            });
        }
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isLoggedIn() {
        // A null stored token and an empty one both count as logged out.
        return getToken() != null && !getToken().equals("");
    }

    public String getToken() {
        return storage.getUserToken();
    }

    public String getRefreshToken() {
        return storage.getRefreshToken();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
