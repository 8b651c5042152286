/*
 * Keeps a marketplace backend's whole state in memory as Gson trees in id-keyed maps, and builds
 * each JSON view from those maps on request, so counters such as likes, views, sellingCount and
 * unread messages are counted when read rather than stored. Writes such as publish, sendMessage,
 * deliverPlan and becomeStore change the stored trees in place, add notifications to one shared
 * list and push chat updates through the delivery hook, which does nothing until a caller replaces
 * it. seed fills countries, categories and plans before it adds users and products, because
 * publish and isVehicle look up categories to choose between PUBLISHED and GHOST_MODE. A store's
 * expiry is brought up to date only by refreshStore, which runs when a user views itself or
 * becomes a store.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;

/**
 * Backend stand-in: the in-memory data of the app's backend (users, tokens, products, chat,
 * notifications, payments, files), its small seed data set, the JSON views the app reads (field
 * names from the app's models) and the operations that REST and STOMP share. Entities are Gson
 * trees; keys that start with "_" are the server's own and never leave it.
 */
class Data {
    static final Gson GSON = new Gson();
    static final long DAY = 86400000L;
    static final int TRIAL_DAYS = 30;
    static final int GENERAL_LIMIT = 15;
    static final int VEHICLES_LIMIT = 5;
    static final int REPORTS_TO_REFUSE = 3;
    static final String VEHICLES = "05";
    // Left out of a user seen by anyone but that user.
    static final Set<String> PRIVATE = new HashSet<>(Arrays.asList("email", "phoneNumber", "amount", "birthDay",
            "gender", "emailNotifications", "pushNotifications", "quickRepliesIsOn", "sendSearchAlertEmail",
            "firebaseToken", "emailVerificationSentDate", "storeInfo", "invitedFriendsCount", "favoritesCount"));

    /** Hands a payload to the STOMP subscribers of a user's destination. */
    interface Delivery {
        void deliver(String userId, String destination, JsonElement payload);
    }

    static class Token {
        final String userId;
        final String kind;
        long expires;

        Token(String userId, String kind, long expires) {
            this.userId = userId;
            this.kind = kind;
            this.expires = expires;
        }
    }

    static class StoredFile {
        final byte[] bytes;
        final String type;

        StoredFile(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    String webBase = "";
    Delivery delivery = (userId, destination, payload) -> { };
    private final SecureRandom random = new SecureRandom();

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    // "email:<value>" or "phone:<value>" from a social sign-in → user id
    final Map<String, String> socialIds = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    // device (push) token → user id, "" for a device with no user
    final Map<String, String> devices = new HashMap<>();
    final Map<String, List<String>> outbox = new HashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> countries = new HashMap<>();
    final Map<String, JsonObject> plans = new LinkedHashMap<>();
    final Map<String, List<String>> officeReplies = new HashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, List<Long>> views = new HashMap<>();
    final Map<String, Set<String>> reports = new HashMap<>();
    final Map<String, JsonArray> boosts = new HashMap<>();
    final Map<String, Set<String>> favorites = new HashMap<>();
    final Map<String, Set<String>> blocked = new HashMap<>();
    final Map<String, JsonObject> conversations = new LinkedHashMap<>();
    final Map<String, Set<String>> hidden = new HashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final Map<String, JsonObject> searchAlerts = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> storeReplies = new HashMap<>();
    final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();

    // ---- JSON and time helpers

    static JsonObject o(Object... keysAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.add((String) keysAndValues[i], tree(keysAndValues[i + 1]));
        }
        return json;
    }

    static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    static JsonArray array(Iterable<?> values) {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            array.add(tree(value));
        }
        return array;
    }

    static String s(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    static double d(JsonObject json, String key, double otherwise) {
        try {
            String value = s(json, key);
            return value == null ? otherwise : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static boolean b(JsonObject json, String key) {
        return "true".equals(s(json, key));
    }

    static JsonObject obj(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    /** The array under a key, empty when the key is missing. */
    static JsonArray arr(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** A copy without the server's own "_" keys. */
    static JsonObject pub(JsonObject json) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                copy.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return copy;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** Dates go out in the app's DATE_FORMAT_ISO, in UTC. */
    static String iso(long time) {
        return isoFormat().format(time);
    }

    static long time(String iso) {
        try {
            return iso == null ? 0 : isoFormat().parse(iso).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    String newId() {
        return String.format("%016x%08x", random.nextLong(), random.nextInt());
    }

    String code(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    static <T> Set<String> setOf(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    // ---- tokens and mail

    String issue(String userId, String kind, long ttl) {
        String token = newId() + newId();
        tokens.put(token, new Token(userId, kind, now() + ttl));
        return token;
    }

    /** The user id of a live token of this kind, or null. */
    String check(String token, String kind) {
        Token found = token == null ? null : tokens.get(token);
        return found != null && found.kind.equals(kind) && found.expires > now() ? found.userId : null;
    }

    JsonObject authResponse(JsonObject user) {
        String id = s(user, "id");
        return o("token", issue(id, "access", 30 * DAY), "refresh_token", issue(id, "refresh", 90 * DAY),
                "userProfile", userView(user, id));
    }

    /** There is no mail server: a sent mail is kept here and printed. */
    void mail(String address, String text) {
        outbox.computeIfAbsent(address, k -> new ArrayList<>()).add(text);
        System.out.println("[backend mail to " + address + "] " + text);
    }

    // ---- users

    JsonObject addUser(String username, String email, String password, String provider) {
        String id = newId();
        JsonObject user = o("id", id, "username", username, "email", email, "role", "ROLE_USER",
                "loginType", "LOGIN", "authenticationType", provider, "createdDate", iso(now()), "amount", 0,
                "store", new JsonObject(), "storeInfo", new JsonObject(), "emailIsVerified", false,
                "facebookIsVerified", false, "googleIsVerified", false, "emailNotifications", true,
                "pushNotifications", true, "sendSearchAlertEmail", true, "quickRepliesIsOn", true);
        users.put(id, user);
        if (password != null) {
            passwords.put(id, password);
        }
        notify(id, "WELCOME_TO_RENRABEX", userView(user, null), false);
        notify(id, "USER_DID_NOT_VERIFY_HIS_ACOUNT", null, true);
        return user;
    }

    JsonObject userByLogin(String login) {
        for (JsonObject user : users.values()) {
            if (login != null && (login.equalsIgnoreCase(s(user, "email")) || login.equalsIgnoreCase(s(user, "username")))) {
                return user;
            }
        }
        return null;
    }

    boolean isStoreRole(JsonObject user) {
        String role = s(user, "role");
        return "ROLE_SHOP".equals(role) || "ROLE_SHOP_TRIAL".equals(role);
    }

    int verifiedSteps(JsonObject user) {
        return (b(user, "emailIsVerified") ? 1 : 0) + (b(user, "facebookIsVerified") || b(user, "googleIsVerified") ? 1 : 0)
                + (s(user, "phoneNumber") != null ? 1 : 0) + (s(user, "avatar") != null ? 1 : 0);
    }

    /**
     * The user as the viewer (null for a guest) may see it, with the counters and flags the server
     * works out. A user seeing itself also gets its store's expiry brought up to date.
     */
    JsonObject userView(JsonObject user, String viewerId) {
        if (user == null) {
            return null;
        }
        String id = s(user, "id");
        boolean self = id.equals(viewerId);
        if (self) {
            refreshStore(user);
        }
        JsonObject view = pub(user);
        int selling = 0;
        boolean[] limited = new boolean[2];
        for (JsonObject product : products.values()) {
            if (id.equals(s(product, "ownerId"))) {
                selling += "PUBLISHED".equals(s(product, "productStatus")) ? 1 : 0;
                if ("GHOST_MODE".equals(s(product, "productStatus"))) {
                    limited[isVehicle(s(product, "categoryId")) ? 1 : 0] = true;
                }
            }
        }
        view.addProperty("sellingCount", selling);
        view.addProperty("verificationPercent", verifiedSteps(user) * 25);
        view.addProperty("isVerified", verifiedSteps(user) == 4);
        view.addProperty("isBlocked", viewerId != null && setOf(blocked, viewerId).contains(id));
        if (self) {
            view.addProperty("favoritesCount", setOf(favorites, id).size());
            view.addProperty("generalCategoryLimit", limited[0] ? GENERAL_LIMIT : 0);
            view.addProperty("vehiclesCategoryLimit", limited[1] ? VEHICLES_LIMIT : 0);
        } else {
            for (String key : PRIVATE) {
                view.remove(key);
            }
        }
        return view;
    }

    /** A store whose time is up renews from the wallet when asked to, or goes back to a plain user. */
    void refreshStore(JsonObject user) {
        JsonObject info = obj(user, "storeInfo");
        if (info == null) {
            return;
        }
        long expires = time(s(info, "storeExpirationDate"));
        if (isStoreRole(user) && expires > 0 && expires < now()) {
            JsonObject plan = plans.get(s(info, "id"));
            int cost = plan == null ? 0 : (int) d(plan, "coins", 0);
            if ("ROLE_SHOP".equals(s(user, "role")) && b(info, "storeAutoRenew") && plan != null && amount(user) >= cost) {
                user.addProperty("amount", amount(user) - cost);
                extendStore(user, plan);
            } else {
                user.addProperty("role", "ROLE_USER");
                notify(s(user, "id"), "YOUR_STORE_SUBSCRIPTION_HAS_ENDED", null, true);
            }
        }
        expires = time(s(info, "storeExpirationDate"));
        info.addProperty("storeExpiresIn", (int) Math.max(0, (expires - now() + DAY - 1) / DAY));
    }

    static int amount(JsonObject user) {
        return (int) d(user, "amount", 0);
    }

    /** Makes the user a store until the plan's months (or the trial's days) have passed. */
    void becomeStore(JsonObject user, String role, JsonObject plan) {
        user.addProperty("role", role);
        JsonObject info = obj(user, "storeInfo");
        if (info == null) {
            info = new JsonObject();
            user.add("storeInfo", info);
        }
        if (s(info, "becomeAsStoreAt") == null) {
            info.addProperty("becomeAsStoreAt", iso(now()));
        }
        if (plan == null) {
            info.addProperty("storeExpirationDate", iso(now() + TRIAL_DAYS * DAY));
        } else {
            extendStore(user, plan);
        }
        for (JsonObject product : products.values()) {
            if (s(user, "id").equals(s(product, "ownerId")) && "GHOST_MODE".equals(s(product, "productStatus"))) {
                product.addProperty("productStatus", "PUBLISHED");
            }
        }
        refreshStore(user);
        notify(s(user, "id"), "USER_BECAME_A_STORE", userView(user, null), false);
    }

    private void extendStore(JsonObject user, JsonObject plan) {
        JsonObject info = obj(user, "storeInfo");
        boolean autoRenew = b(info, "storeAutoRenew");
        long from = Math.max(now(), time(s(info, "storeExpirationDate")));
        int months = (int) d(obj(plan, "period"), "months", 1);
        String expires = iso(from + months * 30L * DAY);
        for (Map.Entry<String, JsonElement> entry : plan.entrySet()) {
            info.add(entry.getKey(), entry.getValue().deepCopy());
        }
        info.addProperty("storeAutoRenew", autoRenew);
        info.addProperty("storeExpirationDate", expires);
        info.addProperty("renewDate", expires);
    }

    // ---- categories and products

    JsonObject categoryView(String id) {
        JsonObject category = categories.get(id);
        if (category == null) {
            return null;
        }
        JsonObject view = category.deepCopy();
        JsonObject parent = categories.get(s(category, "parentId"));
        if (parent != null) {
            view.add("parentCategory", parent.deepCopy());
        }
        return view;
    }

    boolean isVehicle(String categoryId) {
        return VEHICLES.equals(categoryId) || VEHICLES.equals(s(categories.get(categoryId), "parentId"));
    }

    boolean live(JsonObject product) {
        return "PUBLISHED".equals(s(product, "productStatus"));
    }

    JsonObject productView(JsonObject product, String viewerId) {
        String id = s(product, "bid");
        JsonObject view = pub(product);
        view.add("category", categoryView(s(product, "categoryId")));
        view.add("owner", userView(users.get(s(product, "ownerId")), viewerId));
        int likes = 0;
        for (Set<String> liked : favorites.values()) {
            likes += liked.contains(id) ? 1 : 0;
        }
        view.addProperty("likes", likes);
        view.addProperty("views", views.getOrDefault(id, Collections.<Long>emptyList()).size());
        view.addProperty("isFavorite", viewerId != null && setOf(favorites, viewerId).contains(id));
        view.addProperty("isBoosted", time(s(product, "boostedExpirationDate")) > now());
        view.addProperty("isFeatured", time(s(product, "featuredExpirationDate")) > now());
        view.addProperty("isActive", live(product) || "GHOST_MODE".equals(s(product, "productStatus")));
        view.addProperty("sharingUrl", webBase + "/p/" + id);
        return view;
    }

    List<JsonObject> productViews(List<JsonObject> list, String viewerId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject product : list) {
            result.add(productView(product, viewerId));
        }
        return result;
    }

    /**
     * Whether a product meets the search keys the app sends (categoryId, priceFrom, priceTo, brand,
     * model, productSize, condition, yearFrom, yearTo, keyword, countryCode, userId,
     * excludeProductId). A category matches its sub-categories too; every keyword word must appear
     * in the title, description, brand or model.
     */
    boolean matches(JsonObject product, Function<String, String> filter) {
        String categoryId = filter.apply("categoryId");
        String productCategory = s(product, "categoryId");
        if (categoryId != null && !categoryId.equals(productCategory)
                && !categoryId.equals(s(categories.get(productCategory), "parentId"))) {
            return false;
        }
        double price = d(product, "price", 0);
        if (price < parse(filter.apply("priceFrom"), Double.NEGATIVE_INFINITY)
                || price > parse(filter.apply("priceTo"), Double.POSITIVE_INFINITY)) {
            return false;
        }
        double year = d(product, "year", Double.NaN);
        if ((filter.apply("yearFrom") != null || filter.apply("yearTo") != null) && (Double.isNaN(year)
                || year < parse(filter.apply("yearFrom"), Double.NEGATIVE_INFINITY)
                || year > parse(filter.apply("yearTo"), Double.POSITIVE_INFINITY))) {
            return false;
        }
        String[][] same = {{"brand", "brand"}, {"model", "model"}, {"productSize", "size"}, {"condition", "condition"},
                {"userId", "ownerId"}};
        for (String[] pair : same) {
            String wanted = filter.apply(pair[0]);
            if (wanted != null && !wanted.equalsIgnoreCase(s(product, pair[1]))) {
                return false;
            }
        }
        String countryCode = filter.apply("countryCode");
        String productCountry = s(obj(product, "location"), "countryCode");
        if (countryCode != null && productCountry != null && !countryCode.equalsIgnoreCase(productCountry)) {
            return false;
        }
        if (s(product, "bid").equals(filter.apply("excludeProductId"))) {
            return false;
        }
        String keyword = filter.apply("keyword");
        if (keyword != null) {
            String text = fold(s(product, "title") + " " + s(product, "description") + " " + s(product, "brand") + " "
                    + s(product, "model"));
            for (String word : fold(keyword).split("\\s+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Lower case without accents, so "velo" finds "Vélo". */
    static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    static double parse(String value, double otherwise) {
        try {
            return value == null ? otherwise : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Kilometres between a product and a point, for ordering by nearness. */
    static double distance(JsonObject product, double lat, double lon) {
        JsonObject geo = obj(obj(product, "location"), "geoLocation");
        if (geo == null) {
            return Double.MAX_VALUE;
        }
        double x = Math.toRadians(d(geo, "lon", 0) - lon) * Math.cos(Math.toRadians((d(geo, "lat", 0) + lat) / 2));
        double y = Math.toRadians(d(geo, "lat", 0) - lat);
        return Math.sqrt(x * x + y * y) * 6371;
    }

    /**
     * A user who is not a store may keep GENERAL_LIMIT live items (VEHICLES_LIMIT for vehicles);
     * past that an item is kept out of sight in GHOST_MODE and the owner is told.
     */
    void publish(JsonObject product) {
        JsonObject owner = users.get(s(product, "ownerId"));
        boolean vehicle = isVehicle(s(product, "categoryId"));
        int limit = vehicle ? VEHICLES_LIMIT : GENERAL_LIMIT;
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject other : products.values()) {
            if (other != product && s(owner, "id").equals(s(other, "ownerId")) && live(other)
                    && vehicle == isVehicle(s(other, "categoryId"))) {
                live.add(other);
            }
        }
        if (isStoreRole(owner) || live.size() < limit) {
            product.addProperty("productStatus", "PUBLISHED");
            return;
        }
        product.addProperty("productStatus", "GHOST_MODE");
        notify(s(owner, "id"), "YOUR_ITEM_HAS_BEEN_LIMITED", o("categoryId", s(product, "categoryId"), "limitNr", limit,
                "item", productView(product, null), "itemsLimited", array(productViews(live, null))), false);
    }

    /** Tells the owners of the search alerts that a new live product meets them. */
    void alertMatches(JsonObject product) {
        for (JsonObject alert : searchAlerts.values()) {
            String owner = s(alert, "ownerId");
            JsonObject category = obj(alert, "category");
            if (live(product) && !owner.equals(s(product, "ownerId"))
                    && matches(product, key -> "keyword".equals(key) ? s(alert, "keyword")
                    : "categoryId".equals(key) ? s(category, "id") : null)) {
                JsonObject result = o("searchAlert", pub(alert), "results", array(Collections.singletonList(productView(product, owner))));
                notify(owner, "NEW_RESULTS_FOR_YOUR_ALERTS", array(Collections.singletonList(result)), false);
            }
        }
    }

    // ---- notifications

    void notify(String userId, String type, JsonElement payload, boolean promotion) {
        String date = iso(now());
        notifications.add(o("id", newId(), "type", type, "payload", payload, "userId", userId, "isRead", false,
                "createdDate", date, "lastModifiedDate", date, "_promotion", promotion));
    }

    // ---- chat

    /** One conversation per product and buyer; its id is also its conversationId. */
    JsonObject conversationFor(JsonObject product, String buyerId) {
        for (JsonObject conversation : conversations.values()) {
            if (s(product, "bid").equals(s(conversation, "_productId")) && buyerId.equals(s(conversation, "_buyerId"))) {
                return conversation;
            }
        }
        String id = newId();
        String date = iso(now());
        JsonObject conversation = o("id", id, "conversationId", id, "createdDate", date, "lastModifiedDate", date,
                "_productId", s(product, "bid"), "_buyerId", buyerId, "_sellerId", s(product, "ownerId"));
        conversations.put(id, conversation);
        return conversation;
    }

    static String partnerOf(JsonObject conversation, String userId) {
        return userId.equals(s(conversation, "_buyerId")) ? s(conversation, "_sellerId") : s(conversation, "_buyerId");
    }

    boolean inConversation(JsonObject conversation, String userId) {
        return conversation != null && (userId.equals(s(conversation, "_buyerId")) || userId.equals(s(conversation, "_sellerId")));
    }

    List<JsonObject> messagesOf(String conversationId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject message : messages) {
            if (conversationId.equals(s(message, "conversationId"))) {
                result.add(message);
            }
        }
        return result;
    }

    /** The conversation as one of its two users sees it. */
    JsonObject conversationView(JsonObject conversation, String viewerId) {
        String partnerId = partnerOf(conversation, viewerId);
        JsonObject partner = users.get(partnerId);
        JsonObject view = pub(conversation);
        List<JsonObject> list = messagesOf(s(conversation, "id"));
        int unread = 0;
        for (JsonObject message : list) {
            unread += viewerId.equals(s(message, "toUserId")) && !"READ".equals(s(message, "status")) ? 1 : 0;
        }
        view.addProperty("type", viewerId.equals(s(conversation, "_sellerId")) ? "SELLING" : "BUYING");
        view.add("partner", userView(partner, viewerId));
        view.add("product", productView(products.get(s(conversation, "_productId")), viewerId));
        view.add("lastMessage", list.isEmpty() ? JsonNull.INSTANCE : pub(list.get(list.size() - 1)));
        view.addProperty("unreadMessages", unread);
        view.addProperty("isBlockedByMe", setOf(blocked, viewerId).contains(partnerId));
        view.addProperty("isBlockedByPartner", setOf(blocked, partnerId).contains(viewerId));
        view.addProperty("userId", viewerId);
        view.addProperty("senderName", s(partner, "username"));
        view.addProperty("avatar", s(partner, "avatar"));
        return view;
    }

    JsonObject messageView(JsonObject message, String viewerId) {
        JsonObject view = pub(message);
        view.add("conversation", conversationView(conversations.get(s(message, "conversationId")), viewerId));
        return view;
    }

    /**
     * Stores a message from a user in one of its conversations and delivers it, with the
     * conversation each side sees, to both users' /topic/{userId}. Returns null when the
     * conversation is not the sender's, or when either user blocks the other.
     */
    JsonObject sendMessage(String fromId, JsonObject sent) {
        JsonObject conversation = conversations.get(s(sent, "conversationId"));
        if (!inConversation(conversation, fromId)) {
            return null;
        }
        String toId = partnerOf(conversation, fromId);
        if (setOf(blocked, fromId).contains(toId) || setOf(blocked, toId).contains(fromId)) {
            return null;
        }
        JsonObject message = o("id", newId(), "conversationId", s(conversation, "id"), "userId", fromId, "toUserId", toId,
                "type", s(sent, "type") == null ? "TEXT_MSG" : s(sent, "type"), "status", "SENT", "creationDate", iso(now()));
        for (String key : new String[] {"tag", "content", "image", "voice_message", "audioDuration", "latitude", "longitude"}) {
            if (sent.has(key) && !sent.get(key).isJsonNull()) {
                message.add(key, sent.get(key).deepCopy());
            }
        }
        messages.add(message);
        conversation.addProperty("lastModifiedDate", s(message, "creationDate"));
        hidden.remove(s(conversation, "id"));
        delivery.deliver(fromId, "/topic/" + fromId, messageView(message, fromId));
        delivery.deliver(toId, "/topic/" + toId, messageView(message, toId));
        return message;
    }

    /** Marks the messages to this reader as READ and tells the partner through its conversationRead topic. */
    void readConversation(String readerId, JsonObject conversation) {
        boolean changed = false;
        for (JsonObject message : messagesOf(s(conversation, "id"))) {
            if (readerId.equals(s(message, "toUserId")) && !"READ".equals(s(message, "status"))) {
                message.addProperty("status", "READ");
                changed = true;
            }
        }
        String partnerId = partnerOf(conversation, readerId);
        if (changed) {
            delivery.deliver(partnerId, "/topic/" + partnerId + "/conversationRead", conversationView(conversation, partnerId));
        }
    }

    // ---- payments

    JsonObject transactionView(JsonObject transaction) {
        if ("PENDING".equals(s(transaction, "status")) && time(s(transaction, "expirationDate")) < now()) {
            transaction.addProperty("status", "CANCELED");
        }
        return pub(transaction);
    }

    /** What a paid plan gives: coins for a COIN plan, a boost for a VAS, a store for a STORE_PLAN. */
    void deliverPlan(JsonObject user, JsonObject plan, String productId) {
        String type = s(plan, "vasType");
        if ("COIN".equals(type)) {
            user.addProperty("amount", amount(user) + (int) d(plan, "totalCoins", 0));
            notify(s(user, "id"), "USER_TOPPED_UP_WALLET_WITH_COINS", o("amount", plan.get("price"), "coins",
                    plan.get("totalCoins"), "currency", s(plan, "currency")), false);
        } else if ("STORE_PLAN".equals(type)) {
            becomeStore(user, "ROLE_SHOP", plan);
        } else {
            JsonObject product = products.get(productId);
            long from = now();
            long until = from + (long) d(obj(plan, "period"), "days", 1) * DAY;
            String boost = s(plan, "vasBoostType");
            if (!"FEATURE".equals(boost)) {
                product.addProperty("boostedExpirationDate", iso(until));
            }
            if (!"BOOST".equals(boost)) {
                product.addProperty("featuredExpirationDate", iso(until));
            }
            boosts.computeIfAbsent(productId, k -> new JsonArray()).add(o("from", from, "until", until,
                    "type", "BOOST".equals(boost) ? "BOOSTED" : "FEATURE".equals(boost) ? "FEATURED" : "TURBO"));
            notify(s(user, "id"), "USER_BOUGHT_VAS", productView(product, s(user, "id")), false);
        }
    }

    // ---- seed data

    void seed() {
        JsonObject ma = o("countryCode", "MA", "country", "Morocco", "currency", "DH", "placeBefore", false,
                "priceMin", 0, "priceMax", 10000000);
        countries.put("MA", ma);
        category("01", null, "Électronique", "#3F51B5", "", "", "");
        category("0101", "01", "Téléphones", "#3F51B5", "Samsung:Galaxy S10,Galaxy A50;Apple:iPhone X,iPhone 8;Huawei:P30,Y7",
                "", "");
        category("0102", "01", "Ordinateurs", "#3F51B5", "Dell:XPS 13,Inspiron;HP:Pavilion,EliteBook;Apple:MacBook Air", "", "");
        category("02", null, "Mode", "#E91E63", "", "", "");
        category("0201", "02", "Vêtements", "#E91E63", "Zara:;Nike:;Adidas:", "S,M,L,XL", "");
        category("0202", "02", "Chaussures", "#E91E63", "Nike:;Adidas:", "38,40,42,44", "");
        category("03", null, "Maison", "#009688", "", "", "");
        category("0301", "03", "Meubles", "#009688", "", "", "");
        category(VEHICLES, null, "Véhicules", "#FF9800", "", "", "");
        category("0501", VEHICLES, "Voitures", "#FF9800", "Dacia:Logan,Sandero,Duster;Renault:Clio,Megane;Peugeot:208,308",
                "", "1990-2020");
        category("0502", VEHICLES, "Motos", "#FF9800", "Yamaha:MT-07,TMAX;Honda:CBR", "", "1990-2020");

        plan("coin_50", "COIN", 50, 0, 50, 0, 0, null, null);
        plan("coin_120", "COIN", 100, 20, 100, 0, 0, null, null);
        plan("coin_300", "COIN", 250, 50, 250, 0, 0, null, null);
        plan("boost_1", "VAS", 10, 0, 10, 1, 0, "boost_ad_1", "BOOST");
        plan("boost_7", "VAS", 50, 0, 50, 7, 0, "boost_ad_2", "BOOST");
        plan("feature_7", "VAS", 70, 0, 70, 7, 0, "feature_ad", "FEATURE");
        plan("turbo_7", "VAS", 100, 0, 100, 7, 0, "turbo_boost", "TURBO");
        plan("store_1", "STORE_PLAN", 300, 0, 300, 0, 1, null, null);
        plan("store_3", "STORE_PLAN", 800, 10, 800, 0, 3, null, null);
        plan("store_12", "STORE_PLAN", 3000, 20, 3000, 0, 12, null, null).addProperty("isBestDeal", true);

        officeReplies.put("BUYER", Arrays.asList("Is it still available?", "What is your last price?", "Where can we meet?"));
        officeReplies.put("SELLER", Arrays.asList("Yes, it is still available.", "The price is negotiable.", "I can deliver it."));

        JsonObject amine = addUser("amine", "amine@example.com", "amine123", "REGULAR");
        JsonObject salma = addUser("salma", "salma@example.com", "salma123", "REGULAR");
        JsonObject casablanca = place("Casablanca", "Casablanca-Settat", 33.5731, -7.5898);
        JsonObject rabat = place("Rabat", "Rabat-Salé-Kénitra", 34.0209, -6.8416);
        amine.add("location", casablanca);
        amine.add("countryInfo", ma);
        salma.add("location", rabat);
        salma.add("countryInfo", ma);
        product(amine, "Samsung Galaxy S10 128 Go", 3500, "0101", "Samsung", "Galaxy S10", null, "USED", null, casablanca);
        product(amine, "Dacia Logan diesel", 65000, "0501", "Dacia", "Logan", null, "USED", "2014", casablanca);
        product(salma, "iPhone 8 64 Go comme neuf", 2200, "0101", "Apple", "iPhone 8", null, "USED", null, rabat);
        product(salma, "Veste en cuir Zara", 450, "0201", "Zara", null, "M", "NEW", null, rabat);
        product(salma, "Canapé trois places", 1800, "0301", null, null, null, "USED", null, rabat);
    }

    private void category(String id, String parentId, String name, String color, String brands, String sizes, String years) {
        JsonArray brandList = new JsonArray();
        for (String brand : brands.isEmpty() ? new String[0] : brands.split(";")) {
            String[] parts = brand.split(":", -1);
            brandList.add(o("name", parts[0], "models", array(parts[1].isEmpty() ? Collections.emptyList() : Arrays.asList(parts[1].split(",")))));
        }
        JsonArray sizeList = new JsonArray();
        for (String size : sizes.isEmpty() ? new String[0] : sizes.split(",")) {
            sizeList.add(o("size", size, "description", size));
        }
        JsonArray conditions = new JsonArray();
        for (String condition : new String[] {"NEW", "USED", "BROKEN", "REFURBISHED"}) {
            conditions.add(o("condition", condition));
        }
        JsonObject category = o("id", id, "name", name, "slug", name.toLowerCase(Locale.ROOT), "hexColor", color,
                "parentId", parentId, "parentCategoryId", parentId, "brands", brandList, "sizes", sizeList, "conditions", conditions);
        if (!years.isEmpty()) {
            category.add("yearRange", o("from", Integer.parseInt(years.split("-")[0]), "to", Integer.parseInt(years.split("-")[1])));
        }
        categories.put(id, category);
    }

    private JsonObject plan(String id, String type, int coins, int extra, int price, int days, int months, String key, String boost) {
        // extra is the bonus coins of a COIN plan and the discount of a STORE_PLAN
        JsonObject plan = o("id", id, "vasType", type, "coins", coins, "price", price, "totalPrice", price,
                "priceWithoutDiscount", "STORE_PLAN".equals(type) ? price * 100 / (100 - extra) : price, "currency", "DH",
                "period", o("days", days, "months", months));
        if ("COIN".equals(type)) {
            plan.addProperty("bonus", extra);
            plan.addProperty("totalCoins", coins + extra);
        } else if ("STORE_PLAN".equals(type)) {
            plan.addProperty("discount", extra);
        } else {
            plan.addProperty("key", key);
            plan.addProperty("vasBoostType", boost);
            plan.addProperty("smsCode", "5050");
            plan.addProperty("smsPrice", price);
        }
        plans.put(id, plan);
        return plan;
    }

    private static JsonObject place(String city, String region, double lat, double lon) {
        return o("address", city + ", Maroc", "city", city, "region", region, "country", "Maroc", "countryCode", "MA",
                "geoLocation", o("lat", lat, "lon", lon));
    }

    private void product(JsonObject owner, String title, int price, String categoryId, String brand, String model,
            String size, String condition, String year, JsonObject location) {
        String id = newId();
        String date = iso(now());
        JsonObject product = o("bid", id, "title", title, "price", price, "categoryId", categoryId, "brand", brand,
                "model", model, "size", size, "condition", condition, "year", year, "location", location,
                "currency", "DH", "placeCurrencyBefore", false, "description", title, "freeShipping", false, "stocks", 1,
                "imageURLs", new JsonArray(), "ownerId", s(owner, "id"), "createdDate", date, "lastModifiedDate", date);
        products.put(id, product);
        publish(product);
    }

    static JsonObject parse(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }
}
