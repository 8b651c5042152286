/*
 * Persists small pieces of app state as strings through PrefsHelper, using the application context
 * and one fixed key per item. Lists are stored as Gson-encoded JSON arrays. Each list method reads
 * the string, with an encoded empty list as the default, decodes it, changes or queries it, and
 * writes the whole list back. Several methods keep time windows by storing a formatted date and
 * comparing it with the current time on a later call, resetting state once the window has passed.
 */
package com.obdafen.renrabex.storage;

import com.renrabex.baseutility.utils.PrefsHelper;
import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.model.AuthMode;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LocalDataStore {
    /**
     * Created once in the static block, so getInstance never returns null and needs no locking.
     */
    private static final LocalDataStore instance;

    static {
        instance = new LocalDataStore();
    }

    private LocalDataStore() {
    }

    public static LocalDataStore getInstance() {
        return instance;
    }

    /**
     * Appends without checking for an existing entry, so adding the same message twice stores it
     * twice; removeTempMessage takes out one copy per call.
     */
    public void addTempMessage(Message message) {
        // The default is an encoded empty list, so the first call decodes to an empty ArrayList
        // rather than null.
        String messageString = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "temp_messages", new Gson().toJson(new ArrayList<Message>()));
        ArrayList<Message> messageArrayList = new Gson().fromJson(messageString, new TypeToken<ArrayList<Message>>() {
        }.getType());
        messageArrayList.add(message);
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "temp_messages", new Gson().toJson(messageArrayList));

    }

    /**
     * Stores the whole User as JSON under "currentLoggedUser"; getUser decodes it back.
     */
    public void saveUser(User user) {
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "currentLoggedUser", new Gson().toJson(user));
    }

    public void saveUserToken(String token) {
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "user_token", token);
    }

    /**
     * Returns null when no token has been saved.
     */
    public String getUserToken() {
        return PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "user_token", null);
    }

    /**
     * Removes only the first stored message whose non-null tag equals the given tag. Example:
     * stored tags a, b, a; removing a leaves b, a. A message with a null tag removes nothing, and
     * the list is still written back unchanged.
     */
    public void removeTempMessage(Message message) {
        String messageString = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "temp_messages", new Gson().toJson(new ArrayList<Message>()));
        ArrayList<Message> messageArrayList = new Gson().fromJson(messageString, new TypeToken<ArrayList<Message>>() {
        }.getType());
        for (int i = 0; i < messageArrayList.size(); i++) {
            if (message.getTag() != null && messageArrayList.get(i).getTag() != null && messageArrayList.get(i).getTag().equals(message.getTag())) {
                messageArrayList.remove(i);
                break;
            }
        }

        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "temp_messages", new Gson().toJson(messageArrayList));
    }

    public void saveRefreshToken(String refreshToken) {
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "refresh_token", refreshToken);
    }

    public String getRefreshToken() {
        return PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "refresh_token", null);
    }

    /**
     * Keeps at most five searches, newest first, and ignores a query already present without
     * moving it to the front. Example: stored e, d, c, b, a; adding f drops a and gives f, e, d,
     * c, b; adding c instead changes nothing.
     */
    public void addRecentSearch(String query) {
        String keywords = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "recent_searches", new Gson().toJson(new ArrayList<String>()));
        ArrayList<String> keywordNames = new Gson().fromJson(keywords, new TypeToken<ArrayList<String>>() {
        }.getType());

        boolean found = false;
        for (int i = 0; i < keywordNames.size(); i++) {
            // The match is exact and case-sensitive, so "Car" and "car" are kept as two entries.
            if (keywordNames.get(i).equals(query)) {
                found = true;
                break;
            }
        }

        if (!found) {
            // A size above four means five entries are present, so the last, which is the oldest,
            // is dropped before inserting to keep the cap at five.
            if (keywordNames.size() > 4) {
                keywordNames.remove(keywordNames.size() - 1);
            }
            keywordNames.add(0, query);
            PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "recent_searches", new Gson().toJson(keywordNames));
        }
    }

    /**
     * When nothing is stored, a guest User is encoded as the default and decoded back. Otherwise
     * the saved user is returned as stored, and the guest object is discarded.
     */
    public User getUser() {
        User user = new User();
        user.setLoginType(AuthMode.GUEST);
        user = new Gson().fromJson(PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "currentLoggedUser", new Gson().toJson(user)), User.class);
        return user;
    }

    /**
     * Returns a new list of stored temporary messages whose conversation id equals the given one,
     * in stored order.
     */
    public ArrayList<Message> getTempMessagesForConversation(String conversationId) {
        ArrayList<Message> messages = new ArrayList<>();
        String messageString = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "temp_messages", new Gson().toJson(new ArrayList<Message>()));
        ArrayList<Message> messageArrayList = new Gson().fromJson(messageString, new TypeToken<ArrayList<Message>>() {
        }.getType());
        for (int i = 0; i < messageArrayList.size(); i++) {
            // equals is called on each stored message's conversation id, so every stored temporary
            // message needs a non-null one.
            if (messageArrayList.get(i).getConversationId().equals(conversationId)) {
                messages.add(messageArrayList.get(i));
            }
        }

        return messages;
    }

    public void saveReferrerId(String referrerId) {
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "ReferrerId", referrerId);
    }

    /**
     * Stored as the string "1" once marked; any other value, including the default "0", counts as
     * not viewed.
     */
    public boolean hasViewedFeed() {
        return PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "has_viewed_feed", "0").equals("1");
    }

    public void markFeedViewed() {
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "has_viewed_feed", "1");
    }

    public boolean hasVisitedConversation(String conversationId) {
        String conversations = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "conversations_visited", new Gson().toJson(new ArrayList<String>()));
        ArrayList<String> conversationIds = new Gson().fromJson(conversations, new TypeToken<ArrayList<String>>() {
        }.getType());

        return conversationIds.contains(conversationId);
    }

    /**
     * Appends without checking, so repeated calls store the id again; hasVisitedConversation still
     * answers the same.
     */
    public void markConversationVisited(String conversationId) {
        String conversations = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "conversations_visited", new Gson().toJson(new ArrayList<String>()));
        ArrayList<String> conversationIds = new Gson().fromJson(conversations, new TypeToken<ArrayList<String>>() {
        }.getType());
        conversationIds.add(conversationId);
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "conversations_visited", new Gson().toJson(conversationIds));
    }

    /**
     * The first call ever stores today and returns true. Later calls return false until three
     * whole days have passed since the stored day, then store today again and return true, which
     * starts the next window.
     */
    public boolean shouldShowRatingPrompt() {
        Calendar calendar = Calendar.getInstance();
        // The US locale keeps month abbreviations the same whatever the device language, so a
        // stored date parses back with this same pattern.
        SimpleDateFormat fmt = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String today = fmt.format(calendar.getTime());
        if (PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "rating_app", null) != null) {
            int daysDiff = 0;
            try {
                // The stored day parses to its midnight, so the gap is counted from the start of
                // that day, not from when it was saved.
                long diff = calendar.getTime().getTime() - fmt.parse(PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "rating_app", null)).getTime();
                // Integer division truncates: two days and 23 hours gives 2, which is still below
                // 3. A stored value that fails to parse leaves 0, so false is returned and the
                // value is never rewritten.
                daysDiff = (int) (diff / (24 * 60 * 60 * 1000));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (daysDiff < 3) {
                return false;
            }
        }
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "rating_app", today);
        return true;
    }

    /**
     * Returns the stored list as decoded, newest first, or an empty list when nothing is saved.
     */
    public ArrayList<String> getRecentSearches() {
        String keywords = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "recent_searches", new Gson().toJson(new ArrayList<String>()));
        return new Gson().fromJson(keywords, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public boolean hasViewedBannerSelling(String productId) {
        String userViewedProducts = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "UserHasViewedBannerSelling", new Gson().toJson(new ArrayList<String>()));
        ArrayList<String> viewProductIds = new Gson().fromJson(userViewedProducts, new TypeToken<ArrayList<String>>() {
        }.getType());
        return viewProductIds.contains(productId);
    }

    public String getReferrerId() {
        return PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "ReferrerId", null);
    }

    /**
     * Appends without checking for duplicates; hasViewedBannerSelling only tests membership, so
     * repeats do not change its answer.
     */
    public void markBannerSellingViewed(String productId) {
        String userViewedProducts = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "UserHasViewedBannerSelling", new Gson().toJson(new ArrayList<String>()));
        ArrayList<String> viewProductIds = new Gson().fromJson(userViewedProducts, new TypeToken<ArrayList<String>>() {
        }.getType());
        viewProductIds.add(productId);
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "UserHasViewedBannerSelling", new Gson().toJson(viewProductIds));
    }

    /**
     * isVersionUpdate compares against this value with exact string equality.
     */
    public void saveVersionUpdate(String versionCode) {
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "versionUpdate", versionCode);
    }

    /**
     * Returns false and stores the current time when at least 24 hours have passed since the
     * stored time. Otherwise it returns true without storing anything. The default lies far in the
     * past, so the very first call stores now and returns false. A parse failure also returns
     * true.
     */
    public boolean shouldShowInterstitialAd() {
        String date = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "saw_interstitial_adv", "2000-01-01 01:01");
        Date dateSaved = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            dateSaved = simpleDateFormat.parse(date);
            // Hours are truncated: 23 hours 59 minutes gives 23 and so true, while 24 hours gives
            // 24 and so false with a new timestamp.
            int numHours = (int) ((new Date().getTime() - dateSaved.getTime()) / (1000 * 60 * 60));
            DebugLog.log("num hours ", numHours);
            if (numHours >= 24) {
                PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "saw_interstitial_adv", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date()));
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * versionCode must be non-null because equals is called on it. With nothing saved, only "0"
     * matches the default.
     */
    public boolean isVersionUpdate(String versionCode) {
        return versionCode.equals(PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "versionUpdate", "0"));
    }

    /**
     * Keys carry the session user's id, so each user has a separate list and date. Every share
     * restamps today's date, which means the three-day window runs from the latest share.
     */
    public void addFacebookSharedProduct(String productId) {
        String userId = SessionManager.getInstance().getUser().getId();
        String fbSharedProducts = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "productsShared_fb" + userId, new Gson().toJson(new ArrayList<String>()));
        ArrayList<String> fbSharedProductsArray = new Gson().fromJson(fbSharedProducts, new TypeToken<ArrayList<String>>() {
        }.getType());
        fbSharedProductsArray.add(productId);
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "productsShared_fb" + userId, new Gson().toJson(fbSharedProductsArray));
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "productsShared_fb_date" + userId, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()));

    }

    /**
     * When the latest share date is three or more days back, or none is stored, the list is
     * emptied before the lookup. Example: shared on day 0, a check on day 2 finds it, and a check
     * on day 3 clears the list and returns false.
     */
    public boolean hasSharedToFacebook(String productId) {
        String userId = SessionManager.getInstance().getUser().getId();
        String dateString = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "productsShared_fb_date" + userId, "2000-01-01");

        try {
            Date dateSaved = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateString);
            // The stored date has no time part, so days are counted from midnight of the share
            // day; 86,400,000 ms per day still fits in an int.
            int days = (int) ((new Date().getTime() - dateSaved.getTime()) / (1000 * 60 * 60 * 24));
            DebugLog.log("num days ", days);
            if (days >= 3) {
                PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "productsShared_fb" + userId, new Gson().toJson(new ArrayList<String>()));

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String fbSharedProducts = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "productsShared_fb" + userId, new Gson().toJson(new ArrayList<String>()));
        ArrayList<String> fbSharedProductsArray = new Gson().fromJson(fbSharedProducts, new TypeToken<ArrayList<String>>() {
        }.getType());

        return fbSharedProductsArray.contains(productId);
    }

    /**
     * Same mechanism as the Facebook pair but with its own keys, so the WhatsApp list and window
     * run independently of Facebook's.
     */
    public void addWhatsappSharedProduct(String productId) {
        String userId = SessionManager.getInstance().getUser().getId();
        String whatsupShared = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "productsShared_whatsup" + userId, new Gson().toJson(new ArrayList<String>()));
        ArrayList<String> whatsupSharedProductsArray = new Gson().fromJson(whatsupShared, new TypeToken<ArrayList<String>>() {
        }.getType());
        whatsupSharedProductsArray.add(productId);
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "productsShared_whatsup" + userId, new Gson().toJson(whatsupSharedProductsArray));
        PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "productsShared_whatsup_date" + userId, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()));
    }

    /**
     * Clears this user's WhatsApp list once its latest share date is three or more days old, then
     * checks membership in what remains.
     */
    public boolean hasSharedToWhatsapp(String productId) {
        String userId = SessionManager.getInstance().getUser().getId();
        String dateString = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "productsShared_whatsup_date" + userId, "2000-01-01");

        try {
            Date dateSaved = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateString);
            int days = (int) ((new Date().getTime() - dateSaved.getTime()) / (1000 * 60 * 60 * 24));
            DebugLog.log("num days ", days);
            if (days >= 3) {
                PrefsHelper.getInstance().putString(ApplicationController.getAppContext(), "productsShared_whatsup" + userId, new Gson().toJson(new ArrayList<String>()));

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String shared = PrefsHelper.getInstance().getString(ApplicationController.getAppContext(), "productsShared_whatsup" + userId, new Gson().toJson(new ArrayList<String>()));
        ArrayList<String> sharedArray = new Gson().fromJson(shared, new TypeToken<ArrayList<String>>() {
        }.getType());

        return sharedArray.contains(productId);
    }
}
