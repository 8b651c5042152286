/*
 * Runs an HTTP server from the JDK on the loopback address, next to a StompServer, and answers
 * JSON routes from one shared in-memory Data object. start opens both servers, seeds the data and
 * then registers the routes; each request is matched against them by method and by its
 * '/'-separated path segments, and a {name} segment captures that part of the path, URL-decoded,
 * as a path parameter. A matched handler runs while holding the lock on data. The caller is the
 * user id that Data.check gives for the bearer token, or a guest when a no_token header is sent,
 * and a route marked USER answers 401 to a guest. A result is written as JSON (null as {}), or a
 * StoredFile as its own bytes and content type. An ApiError gives its status, a JSON parse or
 * state failure gives 400, and any other exception gives 500, each as a one-element array of field
 * and message.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.Data.array;
import static backend.Data.b;
import static backend.Data.d;
import static backend.Data.iso;
import static backend.Data.now;
import static backend.Data.o;
import static backend.Data.obj;
import static backend.Data.pub;
import static backend.Data.s;
import static backend.Data.setOf;

/**
 * Backend stand-in: the app's REST backend and STOMP chat broker in one process, on this machine,
 * keeping its data in memory (see Data). Own code written from the app's rest/api ApiInterfaces,
 * models and presenters. Requests carry "Authorization: Bearer <token>" from login or registration;
 * requests with a "no_token" header are public. An unknown or expired token answers 401 where a
 * user is needed. Errors are a JSON array of {"field", "message"} with a 4xx status.
 *
 * Run: mvn -q compile exec:java -Dexec.mainClass=backend.Backend [-Dbackend.port=8080 -Dbackend.wsPort=8081]
 * (or BACKEND_PORT / BACKEND_WS_PORT); tests call Backend.start(0, 0) and stop().
 *
 * Endpoints the app's UI calls that no ApiInterface declares yet (U = /api/v3/user/api):
 *
 * | Method | Path                           | Query / body                                 | Result       |
 * |--------|--------------------------------|----------------------------------------------|--------------|
 * | POST   | U/auth/login                   | {email (or username), password, deviceToken} | AuthResponse |
 * | POST   | U/auth/register                | {email, username, password, deviceToken}     | AuthResponse |
 * | POST   | U/auth/social/email            | {email, username, deviceToken}               | AuthResponse |
 * | POST   | U/auth/social/phone            | {phone, username, deviceToken}               | AuthResponse |
 * | GET    | U/auth/checkEmail              | ?email=                                      | {email}      |
 * | POST   | U/auth/forgotPassword          | {email}                                      | {}           |
 * | POST   | U/auth/pushToken               | {deviceToken} (registerPushToken)            | {}           |
 * | POST   | U/auth/logout                  | {deviceToken, token}                         | {}           |
 * | DELETE | U/auth/pushToken/{deviceToken} | – (deleteDeviceToken)                        | {}           |
 * | POST   | U/myProfile/verification/phone | {phoneNumber} (verifyPhone)                  | User         |
 *
 * The auth calls are public (they may go with "no_token"). The social calls sign in the account
 * bound to that e-mail or phone value, or create one: with no free "username" they answer a
 * "username" error, and the app asks for one and calls again; the new profile has justRegistered.
 * Login to an account that has no password (made by a social sign-in) answers a
 * "should_change_password" error. Mails (e-mail verification, password reset) are not sent: they
 * are printed and kept for tests (mailsTo). Card, cash and SMS payments stay PENDING; only test
 * code settles them or credits coins (TestPayments, among the tests).
 */
public class Backend {
    static final String P = "/api/v3/publish-service";
    static final String S = "/api/v3/search-product";
    static final String U = "/api/v3/user/api";
    static final String CH = "/api/v3/notification-controller/api/chat";
    static final String NT = "/api/v3/notification-controller/api/notifications";
    static final String PAY = "/api/v3/payment";
    static final String CAT = "/api/v3/product-controller/categories";
    static final String FS = "/api/v1/filestorage";
    static final boolean OPEN = true;
    static final boolean USER = false;

    // Package-private for the tests' TestPayments (src/test/java/backend), which alone marks payments paid.
    final Data data = new Data();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    private StompServer stomp;

    interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.open = open;
            this.handler = handler;
        }
    }

    static class ApiError extends RuntimeException {
        final int status;
        final String field;

        ApiError(int status, String field, String message) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    /** One HTTP request: path parameters, query, headers, body and the signed-in user. */
    class Request {
        final HttpExchange exchange;
        final Map<String, List<String>> query = new HashMap<>();
        final Map<String, String> path = new HashMap<>();
        final byte[] body;
        String userId;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.computeIfAbsent(decode(keyValue[0]), k -> new ArrayList<>()).add(keyValue.length > 1 ? decode(keyValue[1]) : "");
            }
            body = readAll(exchange.getRequestBody());
        }

        String q(String key) {
            List<String> values = query.get(key);
            return values == null || values.get(0).isEmpty() || "null".equals(values.get(0)) ? null : values.get(0);
        }

        int qi(String key, int otherwise) {
            return (int) Data.parse(q(key), otherwise);
        }

        String p(String key) {
            return path.get(key);
        }

        String header(String key) {
            return exchange.getRequestHeaders().getFirst(key);
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : Data.parse(text);
        }

        JsonObject me() {
            JsonObject user = data.users.get(userId);
            if (user == null) {
                throw new ApiError(401, "token", "Sign in first");
            }
            return user;
        }

        String bearer() {
            String authorization = header("Authorization");
            return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        }
    }

    // ---- lifecycle

    /** Starts the REST server and the STOMP broker on localhost; port 0 takes any free port. */
    public static Backend start(int httpPort, int wsPort) throws Exception {
        Backend backend = new Backend();
        backend.open(httpPort, wsPort);
        return backend;
    }

    private void open(int httpPort, int wsPort) throws Exception {
        InetAddress host = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(host, httpPort), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        stomp = new StompServer(new InetSocketAddress(host, wsPort), data);
        stomp.startAndWait();
        http.start();
        synchronized (data) {
            data.webBase = System.getProperty("backend.publicUrl", "http://localhost:" + getHttpPort());
            data.delivery = stomp::deliver;
            data.seed();
        }
        routes();
    }

    public void stop() throws Exception {
        http.stop(0);
        executor.shutdownNow();
        stomp.stop();
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public int getWsPort() {
        return stomp.getPort();
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(Integer.parseInt(setting("backend.port", "BACKEND_PORT", "8080")),
                Integer.parseInt(setting("backend.wsPort", "BACKEND_WS_PORT", "8081")));
        System.out.println("Backend stand-in: REST on http://localhost:" + backend.getHttpPort()
                + ", STOMP on ws://localhost:" + backend.getWsPort() + "/");
    }

    private static String setting(String property, String env, String otherwise) {
        String value = System.getProperty(property, System.getenv(env));
        return value == null ? otherwise : value;
    }

    // ---- for tests only: nothing in the server or the app calls these

    /** Ends a token's life, as time would. */
    public void expireToken(String token) {
        synchronized (data) {
            data.tokens.get(token).expires = 0;
        }
    }

    /**
     * As time would: the item has been live a month, so the server's assistant (ROLE_ASSISTANT)
     * asks its seller in a chat whether it is sold, and the seller answers from the assistant's options.
     */
    public void itemLiveForAMonth(String productId) {
        synchronized (data) {
            JsonObject assistant = data.userByLogin("assistant");
            if (assistant == null) {
                assistant = data.addUser("assistant", null, null, "LOGIN");
                assistant.addProperty("role", "ROLE_ASSISTANT");
            }
            JsonObject conversation = data.conversationFor(data.products.get(productId), s(assistant, "id"));
            data.sendMessage(s(assistant, "id"), o("conversationId", s(conversation, "id"), "type", "ASSISTANT_START",
                    "content", "Votre annonce est en ligne depuis un mois : l'avez-vous vendue ?"));
        }
    }

    /** The mails "sent" to an address: e-mail verification and password reset links. */
    public List<String> mailsTo(String address) {
        synchronized (data) {
            return new ArrayList<>(data.outbox.getOrDefault(address, Collections.<String>emptyList()));
        }
    }

    /** The user a device token was registered for: a user id, "" for a guest's device, null if none. */
    public String deviceOwner(String deviceToken) {
        synchronized (data) {
            return data.devices.get(deviceToken);
        }
    }

    // ---- HTTP plumbing

    private void on(String method, String path, boolean open, Handler handler) {
        routes.add(new Route(method, path, open, handler));
    }

    private Route match(Request request) {
        String[] parts = request.exchange.getRequestURI().getPath().replaceAll("/+$", "").split("/");
        for (Route route : routes) {
            if (route.method.equals(request.exchange.getRequestMethod()) && route.parts.length == parts.length) {
                Map<String, String> values = new HashMap<>();
                boolean same = true;
                for (int i = 0; i < parts.length && same; i++) {
                    if (route.parts[i].startsWith("{")) {
                        values.put(route.parts[i].substring(1, route.parts[i].length() - 1), decode(parts[i]));
                    } else {
                        same = route.parts[i].equals(parts[i]);
                    }
                }
                if (same) {
                    request.path.putAll(values);
                    return route;
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            Request request = new Request(exchange);
            Route route = match(request);
            if (route == null) {
                throw new ApiError(404, "path", "No such endpoint");
            }
            synchronized (data) {
                // A public request (no_token) is served as a guest; elsewhere the token must be live.
                request.userId = exchange.getRequestHeaders().containsKey("no_token") ? null : data.check(request.bearer(), "access");
                if (request.userId == null && !route.open) {
                    throw new ApiError(401, "token", "Invalid or expired token");
                }
                result = route.handler.handle(request);
            }
        } catch (ApiError e) {
            status = e.status;
            result = array(Collections.singletonList(o("field", e.field, "message", e.getMessage())));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            status = 400;
            result = array(Collections.singletonList(o("field", "body", "message", "Malformed request: " + e.getMessage())));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = array(Collections.singletonList(o("field", null, "message", e.toString())));
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (result instanceof Data.StoredFile) {
            bytes = ((Data.StoredFile) result).bytes;
            type = ((Data.StoredFile) result).type;
        } else {
            bytes = (result == null ? "{}" : result.toString()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (IOException e) {
            return value;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(Math.max(page, 0) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    /** A Spring-style page: {content, totalElements, totalPages, number, size, first, last}. */
    private static JsonObject pageOf(List<JsonObject> list, int page, int size) {
        return o("content", array(page(list, page, size)), "totalElements", list.size(),
                "totalPages", (list.size() + size - 1) / size, "number", page, "size", size, "first", page == 0,
                "last", (page + 1) * size >= list.size());
    }

    private static int size(Request request, String key) {
        int size = request.qi(key, 20);
        return size > 0 ? size : 20;
    }

    private static ApiError notFound(String field) {
        return new ApiError(404, field, "Not found");
    }

    // ---- routes

    private void routes() {
        authRoutes();
        userRoutes();
        storeRoutes();
        productRoutes();
        searchRoutes();
        chatRoutes();
        notificationRoutes();
        paymentRoutes();
        fileRoutes();
    }

    private JsonObject signIn(JsonObject user, String deviceToken, boolean justRegistered) {
        if (deviceToken != null) {
            data.devices.put(deviceToken, s(user, "id"));
            user.addProperty("firebaseToken", deviceToken);
        }
        JsonObject response = data.authResponse(user);
        obj(response, "userProfile").addProperty("justRegistered", justRegistered);
        return response;
    }

    private void checkUsername(String username, String userId) {
        if (username == null || username.trim().length() < 3) {
            throw new ApiError(400, "username", "Choose a username of 3 characters or more");
        }
        JsonObject other = data.userByLogin(username.trim());
        if (other != null && !s(other, "id").equals(userId)) {
            throw new ApiError(400, "username", "This username is taken");
        }
    }

    private void checkEmail(String email, String userId) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "email", "Enter a valid e-mail address");
        }
        JsonObject other = data.userByLogin(email);
        if (other != null && !s(other, "id").equals(userId)) {
            throw new ApiError(400, "email", "This e-mail is already used");
        }
    }

    private static void checkPassword(JsonObject body) {
        String password = s(body, "password");
        if (password == null || password.length() < 6) {
            throw new ApiError(400, "password", "The password needs 6 characters or more");
        }
        if (body.has("rpassword") && !password.equals(s(body, "rpassword"))) {
            throw new ApiError(400, "rpassword", "The passwords differ");
        }
    }

    private void authRoutes() {
        on("POST", U + "/auth/login", OPEN, r -> {
            JsonObject body = r.json();
            JsonObject user = data.userByLogin(s(body, "email"));
            if (user == null) {
                throw new ApiError(400, "email", "No account has this e-mail or username");
            }
            String password = data.passwords.get(s(user, "id"));
            if (password == null) {
                throw new ApiError(400, "should_change_password", "This account has no password yet: set one by resetting it");
            }
            if (!password.equals(s(body, "password"))) {
                throw new ApiError(400, "password", "Wrong password");
            }
            return signIn(user, s(body, "deviceToken"), false);
        });
        on("POST", U + "/auth/register", OPEN, r -> {
            JsonObject body = r.json();
            checkEmail(s(body, "email"), null);
            checkUsername(s(body, "username"), null);
            checkPassword(body);
            JsonObject user = data.addUser(s(body, "username").trim(), s(body, "email"), s(body, "password"), "REGULAR");
            return signIn(user, s(body, "deviceToken"), true);
        });
        on("POST", U + "/auth/social/email", OPEN, r -> social(r.json(), "email", "FACEBOOK"));
        on("POST", U + "/auth/social/phone", OPEN, r -> social(r.json(), "phone", "GOOGLE"));
        on("GET", U + "/auth/checkEmail", OPEN, r -> {
            checkEmail(r.q("email"), null);
            return o("email", r.q("email"));
        });
        on("POST", U + "/auth/forgotPassword", OPEN, r -> {
            JsonObject user = data.userByLogin(s(r.json(), "email"));
            if (user == null || s(user, "email") == null) {
                throw new ApiError(404, "email", "No account has this e-mail");
            }
            data.mail(s(user, "email"), "Reset your password: " + data.webBase + "/reset/"
                    + data.issue(s(user, "id"), "reset", Data.DAY));
            return null;
        });
        on("POST", U + "/auth/pushToken", OPEN, r -> {
            String deviceToken = s(r.json(), "deviceToken");
            if (deviceToken == null) {
                throw new ApiError(400, "deviceToken", "No device token");
            }
            data.devices.put(deviceToken, r.userId == null ? "" : r.userId);
            return null;
        });
        on("POST", U + "/auth/logout", OPEN, r -> {
            data.tokens.remove(s(r.json(), "token"));
            if (r.bearer() != null) {
                data.tokens.remove(r.bearer());
            }
            return null;
        });
        on("DELETE", U + "/auth/pushToken/{deviceToken}", OPEN, r -> {
            data.devices.remove(r.p("deviceToken"));
            return null;
        });
    }

    private JsonObject social(JsonObject body, String key, String provider) {
        String value = s(body, key);
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, key, "No " + key);
        }
        String userId = data.socialIds.get(key + ":" + value);
        if (userId != null) {
            return signIn(data.users.get(userId), s(body, "deviceToken"), false);
        }
        checkUsername(s(body, "username"), null);
        // The value identifies the sign-in; it is not taken for the account's e-mail or phone.
        JsonObject user = data.addUser(s(body, "username").trim(), null, null, provider);
        user.addProperty("FACEBOOK".equals(provider) ? "facebookIsVerified" : "googleIsVerified", true);
        data.socialIds.put(key + ":" + value, s(user, "id"));
        return signIn(user, s(body, "deviceToken"), true);
    }

    private static final List<String> PROFILE_KEYS = Arrays.asList("phoneNumber", "avatar", "username", "location",
            "birthDay", "gender", "quickRepliesIsOn", "emailNotifications", "pushNotifications", "sendSearchAlertEmail",
            "firebaseToken");

    private void userRoutes() {
        // The app's published version, and the oldest one still served (settings of the stand-in).
        on("GET", U + "/appVersion", OPEN, r -> o("version", System.getProperty("backend.appVersion", "2.3.7"),
                "minVersion", System.getProperty("backend.minAppVersion", "2.3.7")));
        on("GET", U + "/countryinfo", OPEN, r -> {
            JsonObject country = data.countries.get(String.valueOf(r.q("countryCode")).toUpperCase(Locale.ROOT));
            if (country == null) {
                throw notFound("countryCode");
            }
            return country;
        });
        on("GET", U + "/userprofile", OPEN, r -> {
            // The e-mail verification link's token comes back here (deep link verify?token=).
            String verified = data.check(r.q("id"), "verify");
            if (verified != null) {
                data.tokens.remove(r.q("id"));
                data.users.get(verified).addProperty("emailIsVerified", true);
                return data.userView(data.users.get(verified), verified);
            }
            JsonObject user = data.users.get(r.q("id"));
            if (user == null) {
                throw notFound("id");
            }
            return data.userView(user, r.userId);
        });
        on("GET", U + "/myProfile", USER, r -> data.userView(r.me(), r.userId));
        on("PATCH", U + "/myProfile", USER, r -> {
            JsonObject body = r.json();
            JsonObject me = r.me();
            if (body.has("username")) {
                checkUsername(s(body, "username"), r.userId);
            }
            for (String key : PROFILE_KEYS) {
                if (body.has(key)) {
                    me.add(key, body.get(key));
                }
            }
            // A birthday comes as a day and is answered as a date-time, as the app reads dates.
            if (s(body, "birthDay") != null && s(body, "birthDay").length() == 10) {
                me.addProperty("birthDay", s(body, "birthDay") + "T00:00:00.000+0000");
            }
            JsonObject country = data.countries.get(s(obj(me, "location"), "countryCode"));
            if (body.has("location") && country != null) {
                me.add("countryInfo", country);
            }
            if (s(body, "firebaseToken") != null) {
                data.devices.put(s(body, "firebaseToken"), r.userId);
            }
            return data.userView(me, r.userId);
        });
        on("PUT", U + "/myProfile/changeEmail", USER, r -> {
            String email = s(r.json(), "email");
            checkEmail(email, r.userId);
            r.me().addProperty("email", email);
            r.me().addProperty("emailIsVerified", false);
            return data.userView(r.me(), r.userId);
        });
        on("PUT", U + "/myProfile/changePassword", USER, r -> {
            JsonObject body = r.json();
            String old = data.passwords.get(r.userId);
            if (old != null && !old.equals(s(body, "oldPassword"))) {
                throw new ApiError(400, "oldPassword", "Wrong password");
            }
            checkPassword(body);
            data.passwords.put(r.userId, s(body, "password"));
            return null;
        });
        // Authorized by the reset token of the mailed link, not by a session.
        on("PUT", U + "/myProfile/changePasswordWithOutOldPassword", OPEN, r -> {
            String userId = data.check(r.bearer(), "reset");
            if (userId == null) {
                throw new ApiError(401, "token", "This reset link is not valid any more");
            }
            JsonObject body = r.json();
            checkPassword(body);
            data.passwords.put(userId, s(body, "password"));
            data.tokens.remove(r.bearer());
            return null;
        });
        on("POST", U + "/myProfile/verification/email", USER, r -> {
            String email = s(r.me(), "email");
            if (email == null) {
                throw new ApiError(400, "email", "Add an e-mail first");
            }
            data.mail(email, "Confirm your e-mail: " + data.webBase + "/verify?token=" + data.issue(r.userId, "verify", 7 * Data.DAY));
            r.me().addProperty("emailVerificationSentDate", iso(now()));
            return data.userView(r.me(), r.userId);
        });
        on("POST", U + "/myProfile/verification/facebook", USER, r -> verifySocial(r, "facebookIsVerified"));
        on("POST", U + "/myProfile/verification/google", USER, r -> verifySocial(r, "googleIsVerified"));
        on("POST", U + "/myProfile/verification/phone", USER, r -> {
            String phone = s(r.json(), "phoneNumber");
            if (phone == null || !phone.replaceAll("[\\s+\\-]", "").matches("\\d{8,15}")) {
                throw new ApiError(400, "phoneNumber", "Enter a valid phone number");
            }
            r.me().addProperty("phoneNumber", phone);
            return data.userView(r.me(), r.userId);
        });
        on("GET", U + "/myProfile/quickReply", USER, r -> {
            List<JsonObject> replies = new ArrayList<>();
            List<String> titles = data.officeReplies.getOrDefault(String.valueOf(r.q("type")), Collections.<String>emptyList());
            for (int i = 0; i < titles.size(); i++) {
                replies.add(o("id", r.q("type") + "_" + i, "title", titles.get(i), "position", i));
            }
            return array(replies);
        });
    }

    /** The sign-in services are not rebuilt: a token from the app's Facebook or Google sign-in is taken as proof. */
    private Object verifySocial(Request r, String flag) {
        String token = s(r.json(), "token");
        if (token == null || token.isEmpty()) {
            throw new ApiError(400, "token", "No sign-in token");
        }
        r.me().addProperty(flag, true);
        return data.userView(r.me(), r.userId);
    }

    private static final List<String> STORE_KEYS = Arrays.asList("name", "aboutStore", "coverImage", "logoImage",
            "themeColor", "location", "terms_conditions", "phoneNumber", "storeAutoRenew");

    private List<JsonObject> replies(String userId) {
        return data.storeReplies.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private JsonObject reply(Request r) {
        for (JsonObject reply : replies(r.userId)) {
            if (r.p("id").equals(s(reply, "id"))) {
                return reply;
            }
        }
        throw notFound("id");
    }

    private static JsonArray renumber(List<JsonObject> replies) {
        for (int i = 0; i < replies.size(); i++) {
            replies.get(i).addProperty("position", i);
        }
        return array(replies);
    }

    private void storeRoutes() {
        on("PATCH", U + "/store", USER, r -> {
            JsonObject me = r.me();
            if (!data.isStoreRole(me)) {
                throw new ApiError(403, "role", "Only a store has store details");
            }
            JsonObject body = r.json();
            for (String key : STORE_KEYS) {
                if (body.has(key)) {
                    obj(me, "store").add(key, body.get(key));
                }
            }
            if (body.has("storeAutoRenew")) {
                obj(me, "storeInfo").addProperty("storeAutoRenew", b(body, "storeAutoRenew"));
            }
            return data.userView(me, r.userId);
        });
        on("POST", U + "/store/trial", USER, r -> {
            JsonObject me = r.me();
            if (!"ROLE_USER".equals(s(me, "role")) || s(obj(me, "storeInfo"), "becomeAsStoreAt") != null) {
                throw new ApiError(400, "trial", "The store trial has already been used");
            }
            JsonObject body = r.json();
            if (s(body, "name") == null) {
                throw new ApiError(400, "name", "Name the store");
            }
            obj(me, "store").addProperty("name", s(body, "name"));
            if (body.has("location")) {
                obj(me, "store").add("location", body.get("location"));
            }
            data.becomeStore(me, "ROLE_SHOP_TRIAL", null);
            return data.userView(me, r.userId);
        });
        on("GET", U + "/store/quickReply", USER, r -> renumber(replies(r.q("userId") == null ? r.userId : r.q("userId"))));
        on("POST", U + "/store/quickReply/replace", USER, r -> {
            // In the order of the titles given; a reply already held keeps its id.
            List<JsonObject> replies = replies(r.userId);
            List<JsonObject> held = new ArrayList<>(replies);
            replies.clear();
            for (JsonElement title : Data.arr(r.json(), "quickReplies")) {
                JsonObject reply = o("id", data.newId(), "title", title.getAsString());
                for (JsonObject old : held) {
                    if (title.getAsString().equals(s(old, "title"))) {
                        reply = old;
                        held.remove(old);
                        break;
                    }
                }
                replies.add(reply);
            }
            return renumber(replies);
        });
        on("POST", U + "/store/quickReply", USER, r -> {
            String title = s(r.json(), "title");
            if (title == null || title.trim().isEmpty()) {
                throw new ApiError(400, "title", "Write the reply");
            }
            JsonObject reply = o("id", data.newId(), "title", title);
            replies(r.userId).add(0, reply);
            renumber(replies(r.userId));
            return reply;
        });
        on("PATCH", U + "/store/quickReply/{id}", USER, r -> {
            JsonObject reply = reply(r);
            reply.addProperty("title", s(r.json(), "title"));
            return reply;
        });
        on("DELETE", U + "/store/quickReply/{id}", USER, r -> {
            JsonObject reply = reply(r);
            replies(r.userId).remove(reply);
            renumber(replies(r.userId));
            return reply;
        });
        on("GET", CAT + "/findAllGrouped", OPEN, r -> categoryTree(true));
        on("GET", CAT + "/findTop", OPEN, r -> categoryTree(false));
    }

    private JsonArray categoryTree(boolean withSubCategories) {
        JsonArray tree = new JsonArray();
        for (JsonObject category : data.categories.values()) {
            if (s(category, "parentId") == null) {
                JsonObject top = category.deepCopy();
                JsonArray subs = new JsonArray();
                for (JsonObject sub : data.categories.values()) {
                    if (withSubCategories && s(category, "id").equals(s(sub, "parentId"))) {
                        subs.add(data.categoryView(s(sub, "id")));
                    }
                }
                top.add("subCategories", subs);
                tree.add(top);
            }
        }
        return tree;
    }

    // ---- products

    private static final List<String> PRODUCT_KEYS = Arrays.asList("title", "price", "imageURLs", "brand", "model",
            "size", "condition", "year", "location", "currency", "placeCurrencyBefore", "discounts", "freeShipping",
            "stocks", "description");

    private JsonObject product(String id) {
        JsonObject product = data.products.get(id);
        if (product == null || "DELETED".equals(s(product, "productStatus"))) {
            throw notFound("id");
        }
        return product;
    }

    private JsonObject own(Request r, String id) {
        JsonObject product = product(id);
        if (!r.userId.equals(s(product, "ownerId"))) {
            throw new ApiError(403, "objectId", "This is not your product");
        }
        return product;
    }

    /** Copies the editable fields of a create or update body onto a product, checking them. */
    private void edit(JsonObject product, JsonObject body) {
        for (String key : PRODUCT_KEYS) {
            if (body.has(key)) {
                product.add(key, body.get(key));
            }
        }
        // The app sends [null] for a product with no photo yet.
        JsonArray images = new JsonArray();
        for (JsonElement image : Data.arr(product, "imageURLs")) {
            if (!image.isJsonNull()) {
                images.add(image);
            }
        }
        product.add("imageURLs", images);
        String categoryId = s(obj(body, "category"), "id");
        if (categoryId != null || !product.has("categoryId")) {
            if (data.categories.get(categoryId) == null) {
                throw new ApiError(400, "category", "Choose a category");
            }
            product.addProperty("categoryId", categoryId);
        }
        String title = s(product, "title");
        if (title == null || title.trim().length() < 3) {
            throw new ApiError(400, "title", "The title needs 3 characters or more");
        }
        if (d(product, "price", -1) < 0) {
            throw new ApiError(400, "price", "Give a price");
        }
        product.addProperty("lastModifiedDate", iso(now()));
    }

    private void notifyLikers(JsonObject product, String type) {
        for (Map.Entry<String, Set<String>> liked : data.favorites.entrySet()) {
            if (liked.getValue().contains(s(product, "bid"))) {
                data.notify(liked.getKey(), type, data.productView(product, liked.getKey()), false);
            }
        }
    }

    private void productRoutes() {
        on("POST", P + "/products", USER, r -> {
            String id = data.newId();
            JsonObject product = o("bid", id, "ownerId", r.userId, "createdDate", iso(now()), "stocks", 1,
                    "currency", s(obj(r.me(), "countryInfo"), "currency"));
            edit(product, r.json());
            data.products.put(id, product);
            data.publish(product);
            if (data.live(product)) {
                data.notify(r.userId, "YOUR_ITEM_IS_LIVE", data.productView(product, r.userId), false);
                data.alertMatches(product);
            }
            return data.productView(product, r.userId);
        });
        on("GET", P + "/products/selling", USER, r -> {
            List<String> states = new ArrayList<>();
            if ("true".equals(r.q("isActive"))) {
                states.addAll(Arrays.asList("PUBLISHED", "GHOST_MODE", "IN_PROGRESS", "NEW"));
            }
            if ("true".equals(r.q("isSold"))) {
                states.add("SOLD");
            }
            if ("true".equals(r.q("isRefused"))) {
                states.add("REFUSED");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject product : data.products.values()) {
                if (r.userId.equals(s(product, "ownerId")) && !"DELETED".equals(s(product, "productStatus"))
                        && (states.isEmpty() || states.contains(s(product, "productStatus"))) && data.matches(product, r::q)) {
                    found.add(product);
                }
            }
            Collections.reverse(found);
            return pageOf(data.productViews(found, r.userId), r.qi("page", 0), size(r, "size"));
        });
        on("POST", P + "/products/report", USER, r -> {
            JsonObject body = r.json();
            JsonObject product = product(s(body, "productId"));
            if (r.userId.equals(s(product, "ownerId"))) {
                throw new ApiError(400, "productId", "This is your own product");
            }
            // Enough reports from different users take an item down, as a moderator would.
            Set<String> reporters = setOf(data.reports, s(product, "bid"));
            reporters.add(r.userId);
            if (reporters.size() >= Data.REPORTS_TO_REFUSE && data.live(product)) {
                product.addProperty("productStatus", "REFUSED");
                product.addProperty("refuseReason", s(body, "reason"));
                data.notify(s(product, "ownerId"), "YOUR_ITEM_HAS_BEEN_DECLINED", data.productView(product, null), false);
            }
            return null;
        });
        on("POST", P + "/products/sell", USER, r -> {
            JsonObject product = own(r, s(r.json(), "objectId"));
            product.addProperty("productStatus", "SOLD");
            product.addProperty("lastModifiedDate", iso(now()));
            notifyLikers(product, "ITEM_YOU_VE_SHOWN_INTEREST_IN_HAS_BEEN_SOLD");
            return null;
        });
        on("POST", P + "/products/reactivate", USER, r -> {
            JsonObject product = own(r, s(r.json(), "objectId"));
            data.publish(product);
            product.addProperty("lastModifiedDate", iso(now()));
            return data.productView(product, r.userId);
        });
        on("POST", P + "/products/repost", USER, r -> {
            // A repost puts the item live again as new, at the top of the feed.
            JsonObject product = own(r, s(r.json(), "objectId"));
            data.publish(product);
            product.addProperty("createdDate", iso(now()));
            product.addProperty("lastModifiedDate", iso(now()));
            data.products.remove(s(product, "bid"));
            data.products.put(s(product, "bid"), product);
            return data.productView(product, r.userId);
        });
        on("GET", P + "/products/{id}", USER, r -> data.productView(product(r.p("id")), r.userId));
        on("PATCH", P + "/products/{id}", USER, r -> {
            JsonObject product = own(r, r.p("id"));
            double price = d(product, "price", 0);
            edit(product, r.json());
            if (d(product, "price", 0) < price && data.live(product)) {
                notifyLikers(product, "ITEM_YOU_LIKE_HAS_LOWERED_PRICE");
            }
            return data.productView(product, r.userId);
        });
        on("DELETE", P + "/products/{id}", USER, r -> {
            own(r, r.p("id")).addProperty("productStatus", "DELETED");
            return null;
        });
        on("GET", P + "/statistics/product/{id}", USER, r -> statistics(own(r, r.p("id")), r.qi("daysBefore", 30)));
        on("GET", P + "/favorites", USER, r -> {
            List<JsonObject> liked = new ArrayList<>();
            for (String id : setOf(data.favorites, r.userId)) {
                JsonObject product = data.products.get(id);
                if (product != null && !"DELETED".equals(s(product, "productStatus"))) {
                    liked.add(0, product);
                }
            }
            return pageOf(data.productViews(liked, r.userId), r.qi("page", 0), size(r, "size"));
        });
        on("POST", P + "/favorites", USER, r -> {
            JsonObject product = product(s(r.json(), "objectId"));
            if (setOf(data.favorites, r.userId).add(s(product, "bid")) && !r.userId.equals(s(product, "ownerId"))) {
                JsonObject payload = data.productView(product, s(product, "ownerId"));
                payload.addProperty("actionUserId", r.userId);
                payload.addProperty("actionUserName", s(r.me(), "username"));
                payload.addProperty("actionUserAvatar", s(r.me(), "avatar"));
                data.notify(s(product, "ownerId"), "USER_HAS_LIKED_YOUR_AD", payload, false);
            }
            return null;
        });
        on("DELETE", P + "/favorites/{id}", USER, r -> {
            setOf(data.favorites, r.userId).remove(r.p("id"));
            return null;
        });
    }

    /** Views per day over the last days (today last), with the boost each day had. */
    private JsonObject statistics(JsonObject product, int days) {
        String id = s(product, "bid");
        List<Long> seen = data.views.getOrDefault(id, Collections.<Long>emptyList());
        long today = now() - now() % Data.DAY;
        JsonArray perDay = new JsonArray();
        int todayViews = 0;
        int weekViews = 0;
        for (int i = Math.max(days, 1) - 1; i >= 0; i--) {
            long start = today - i * Data.DAY;
            int count = 0;
            for (long time : seen) {
                count += time >= start && time < start + Data.DAY ? 1 : 0;
            }
            String boost = "NONE";
            for (JsonElement element : data.boosts.getOrDefault(id, new JsonArray())) {
                JsonObject period = element.getAsJsonObject();
                if (d(period, "from", 0) < start + Data.DAY && d(period, "until", 0) > start) {
                    boost = s(period, "type");
                }
            }
            perDay.add(o("date", iso(start), "views", count, "boostType", boost));
            todayViews = i == 0 ? count : todayViews;
            weekViews += i < 7 ? count : 0;
        }
        int chats = 0;
        for (JsonObject conversation : data.conversations.values()) {
            chats += id.equals(s(conversation, "_productId")) && !data.messagesOf(s(conversation, "id")).isEmpty() ? 1 : 0;
        }
        JsonObject view = data.productView(product, null);
        return o("chats", chats, "likes", view.get("likes"), "todayViews", todayViews, "weekViews", weekViews,
                "totalViews", seen.size(), "statistics", perDay);
    }

    // ---- search

    /** Live products that meet the request's filter, boosted first, then nearest or newest. */
    private List<JsonObject> search(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : data.products.values()) {
            if (data.live(product) && data.matches(product, r::q)) {
                found.add(0, product);
            }
        }
        if (r.q("latitude") != null && r.q("longitude") != null) {
            double lat = Data.parse(r.q("latitude"), 0);
            double lon = Data.parse(r.q("longitude"), 0);
            found.sort(Comparator.comparingDouble(product -> Data.distance(product, lat, lon)));
        }
        found.sort(Comparator.comparing(product -> Data.time(s(product, "boostedExpirationDate")) <= now()));
        return found;
    }

    private void searchRoutes() {
        on("GET", S + "/api/feed", OPEN, r -> {
            List<JsonObject> found = search(r);
            List<JsonObject> featured = new ArrayList<>();
            for (JsonObject product : found) {
                if (Data.time(s(product, "featuredExpirationDate")) > now()) {
                    featured.add(product);
                }
            }
            int size = size(r, "size");
            return o("featuredResult", o("content", array(data.productViews(page(featured, r.qi("page", 0), size), r.userId))),
                    "searchResult", pageOf(data.productViews(found, r.userId), r.qi("page", 0), size));
        });
        on("GET", S + "/api/search", OPEN, r -> pageOf(data.productViews(search(r), r.userId), r.qi("page", 0), size(r, "size")));
        on("GET", S + "/api/similars", OPEN, r -> {
            JsonObject product = product(r.q("productId"));
            String category = s(product, "categoryId");
            List<JsonObject> similar = new ArrayList<>();
            for (JsonObject other : data.products.values()) {
                if (other != product && data.live(other) && category.equals(s(other, "categoryId"))
                        && !s(other, "ownerId").equals(r.q("excludeUserId"))) {
                    similar.add(0, other);
                }
            }
            return array(data.productViews(page(similar, r.qi("page", 0), size(r, "size")), r.userId));
        });
        on("GET", S + "/api/view/{id}", OPEN, r -> {
            JsonObject product = product(r.p("id"));
            if (!s(product, "ownerId").equals(r.userId)) {
                data.views.computeIfAbsent(s(product, "bid"), k -> new ArrayList<>()).add(now());
            }
            return data.productView(product, r.userId);
        });
        on("GET", S + "/searchAlert", USER, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject alert : data.searchAlerts.values()) {
                if (r.userId.equals(s(alert, "ownerId"))) {
                    mine.add(pub(alert));
                }
            }
            return array(mine);
        });
        on("POST", S + "/searchAlert", USER, r -> {
            JsonObject body = r.json();
            if (s(body, "keyword") == null && obj(body, "category") == null) {
                throw new ApiError(400, "keyword", "An alert needs a keyword or a category");
            }
            String id = data.newId();
            JsonObject alert = o("id", id, "ownerId", r.userId, "keyword", s(body, "keyword"), "category",
                    obj(body, "category"), "createdDate", iso(now()));
            data.searchAlerts.put(id, alert);
            return alert;
        });
        on("GET", S + "/searchAlert/{id}", USER, r -> pub(alert(r)));
        on("DELETE", S + "/searchAlert/{id}", USER, r -> {
            data.searchAlerts.remove(s(alert(r), "id"));
            return null;
        });
    }

    private JsonObject alert(Request r) {
        JsonObject alert = data.searchAlerts.get(r.p("id"));
        if (alert == null || !r.userId.equals(s(alert, "ownerId"))) {
            throw notFound("id");
        }
        return alert;
    }

    // ---- chat

    private JsonObject conversation(Request r, String id) {
        JsonObject conversation = data.conversations.get(id);
        if (!data.inConversation(conversation, r.userId)) {
            throw notFound("id");
        }
        return conversation;
    }

    /** The user's conversations that have messages and that it has not deleted, newest first. */
    private List<JsonObject> conversations(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject conversation : data.conversations.values()) {
            if (data.inConversation(conversation, userId) && !setOf(data.hidden, s(conversation, "id")).contains(userId)
                    && !data.messagesOf(s(conversation, "id")).isEmpty()) {
                mine.add(conversation);
            }
        }
        mine.sort(Comparator.comparing((JsonObject conversation) -> s(conversation, "lastModifiedDate")).reversed());
        return mine;
    }

    private void chatRoutes() {
        on("GET", CH + "/conversations", USER, r -> {
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject conversation : conversations(r.userId)) {
                JsonObject view = data.conversationView(conversation, r.userId);
                if (r.q("type") == null || r.q("type").equals(s(view, "type"))) {
                    views.add(view);
                }
            }
            return array(page(views, r.qi("page", 0), size(r, "size")));
        });
        on("GET", CH + "/conversations/conversation", USER, r -> {
            JsonObject product = product(r.q("productId"));
            if (r.userId.equals(s(product, "ownerId"))) {
                throw new ApiError(400, "productId", "This is your own product");
            }
            return data.conversationView(data.conversationFor(product, r.userId), r.userId);
        });
        on("GET", CH + "/conversations/search", USER, r -> {
            String text = Data.fold(String.valueOf(r.q("srcText")));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject conversation : conversations(r.userId)) {
                List<JsonObject> list = visibleMessages(conversation, r.userId);
                JsonObject product = data.products.get(s(conversation, "_productId"));
                if (!list.isEmpty() && Data.fold(s(product, "title")).contains(text)) {
                    found.add(o("isProduct", true, "message", data.messageView(list.get(0), r.userId)));
                }
                for (JsonObject message : list) {
                    if (Data.fold(String.valueOf(s(message, "content"))).contains(text)) {
                        found.add(o("isProduct", false, "message", data.messageView(message, r.userId)));
                    }
                }
            }
            return array(found);
        });
        on("POST", CH + "/conversations/markAllAsRead", USER, r -> {
            for (JsonObject conversation : conversations(r.userId)) {
                data.readConversation(r.userId, conversation);
            }
            return null;
        });
        on("POST", CH + "/conversations/delete", USER, r -> {
            for (JsonElement id : Data.arr(r.json(), "ids")) {
                setOf(data.hidden, s(conversation(r, id.getAsString()), "id")).add(r.userId);
            }
            return null;
        });
        on("GET", CH + "/conversations/{id}", USER, r -> data.conversationView(conversation(r, r.p("id")), r.userId));
        on("DELETE", CH + "/conversations/{id}", USER, r -> {
            setOf(data.hidden, s(conversation(r, r.p("id")), "id")).add(r.userId);
            return null;
        });
        on("GET", CH + "/messages", USER, r -> {
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject message : visibleMessages(conversation(r, r.q("conversationId")), r.userId)) {
                views.add(pub(message));
            }
            return array(page(views, r.qi("page", 0), size(r, "size")));
        });
        on("PUT", CH + "/messages/status", USER, r -> {
            JsonObject body = r.json();
            for (JsonObject message : data.messages) {
                if (s(message, "id").equals(s(body, "messageId")) && r.userId.equals(s(message, "toUserId"))) {
                    if ("IN_REVIEW".equals(s(body, "status"))) {
                        // A reported message goes to review and leaves the reporter's view.
                        message.addProperty("_review", r.userId);
                    } else if ("READ".equals(s(body, "status"))) {
                        message.addProperty("status", "READ");
                    } else {
                        throw new ApiError(400, "status", "Unknown status");
                    }
                    return null;
                }
            }
            throw notFound("messageId");
        });
        on("POST", CH + "/sendMessageToSellers", USER, r -> {
            JsonObject body = r.json();
            List<JsonObject> sent = new ArrayList<>();
            for (JsonElement id : Data.arr(body, "productIds")) {
                JsonObject product = product(id.getAsString());
                if (!r.userId.equals(s(product, "ownerId"))) {
                    JsonObject conversation = data.conversationFor(product, r.userId);
                    JsonObject message = data.sendMessage(r.userId, o("conversationId", s(conversation, "id"),
                            "type", "TEXT_MSG", "content", s(body, "message")));
                    if (message != null) {
                        sent.add(data.messageView(message, r.userId));
                    }
                }
            }
            return array(sent);
        });
        on("GET", CH + "/blockedUsers", USER, r -> {
            List<JsonObject> users = new ArrayList<>();
            for (String id : setOf(data.blocked, r.userId)) {
                users.add(data.userView(data.users.get(id), r.userId));
            }
            return array(page(users, r.qi("page", 0), size(r, "size")));
        });
        on("POST", CH + "/blockUser", USER, r -> {
            String id = s(r.json(), "objectId");
            if (!data.users.containsKey(id) || id.equals(r.userId)) {
                throw notFound("objectId");
            }
            setOf(data.blocked, r.userId).add(id);
            return null;
        });
        on("POST", CH + "/unblockUser", USER, r -> {
            setOf(data.blocked, r.userId).remove(s(r.json(), "objectId"));
            return null;
        });
    }

    /** Newest first, without the messages this user reported. */
    private List<JsonObject> visibleMessages(JsonObject conversation, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : data.messagesOf(s(conversation, "id"))) {
            if (!userId.equals(s(message, "_review"))) {
                list.add(0, message);
            }
        }
        return list;
    }

    // ---- notifications

    private void notificationRoutes() {
        on("GET", NT, USER, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject notification : data.notifications) {
                if (r.userId.equals(s(notification, "userId"))
                        && (r.q("isPromotion") == null || r.q("isPromotion").equals(s(notification, "_promotion")))) {
                    mine.add(0, pub(notification));
                }
            }
            return array(page(mine, r.qi("page", 0), size(r, "size")));
        });
        on("PUT", NT, USER, r -> {
            for (JsonObject notification : data.notifications) {
                if (r.userId.equals(s(notification, "userId"))) {
                    notification.addProperty("isRead", true);
                }
            }
            return null;
        });
        on("GET", NT + "/unreadCount", USER, r -> {
            int[] unread = new int[2];
            for (JsonObject notification : data.notifications) {
                if (r.userId.equals(s(notification, "userId")) && !b(notification, "isRead")) {
                    unread[b(notification, "_promotion") ? 1 : 0]++;
                }
            }
            int conversations = 0;
            for (JsonObject conversation : conversations(r.userId)) {
                conversations += d(data.conversationView(conversation, r.userId), "unreadMessages", 0) > 0 ? 1 : 0;
            }
            return o("notificationsActivity", unread[0], "notificationsPromotion", unread[1], "messages", conversations);
        });
    }

    // ---- payments

    private JsonObject plan(String id) {
        JsonObject plan = data.plans.get(id);
        if (plan == null) {
            throw notFound("vasId");
        }
        return plan;
    }

    /** The plan a payment body names; a VAS also needs one of the payer's live products. */
    private JsonObject paidPlan(Request r, JsonObject body) {
        JsonObject plan = plan(s(body, "vasId"));
        if ("VAS".equals(s(plan, "vasType")) && !data.live(own(r, s(body, "productId")))) {
            throw new ApiError(400, "productId", "Only a live product can be boosted");
        }
        return plan;
    }

    private JsonObject transaction(Request r, String type, String status, JsonObject plan, String productId) {
        String id = data.newId();
        JsonObject transaction = o("id", id, "transactionId", id, "type", type, "status", status,
                "price", plan.get("price"), "currency", s(plan, "currency"), "vasPlan", plan.deepCopy(),
                "createdDate", iso(now()), "_userId", r.userId, "_productId", productId);
        data.transactions.put(id, transaction);
        return transaction;
    }

    /** A card, cash or SMS payment: it is only asked for here and stays PENDING, unpaid. */
    private JsonObject pending(Request r, String method) {
        JsonObject body = r.json();
        JsonObject plan = paidPlan(r, body);
        JsonObject transaction = transaction(r, method, "PENDING", plan, s(body, "productId"));
        transaction.addProperty("expirationDate", iso(now() + 2 * Data.DAY));
        transaction.add("order", o("code", data.code(10), "shortCode", data.code(6)));
        if ("WAFACASH".equals(method) || "CASHPLUS".equals(method)) {
            data.notify(r.userId, "PENDING_OFFLINE_TRANSACTION", pub(transaction), false);
        }
        return transaction;
    }

    private void paymentRoutes() {
        on("GET", PAY + "/transactions", USER, r -> {
            List<String> statuses = r.query.getOrDefault("statusList", Collections.<String>emptyList());
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject transaction : data.transactions.values()) {
                JsonObject view = data.transactionView(transaction);
                if (r.userId.equals(s(transaction, "_userId")) && (statuses.isEmpty() || statuses.contains(s(view, "status")))) {
                    mine.add(0, view);
                }
            }
            return pageOf(mine, r.qi("page", 0), size(r, "limit"));
        });
        on("GET", PAY + "/transactions/badges", USER, r -> {
            int pending = 0;
            for (JsonObject transaction : data.transactions.values()) {
                pending += r.userId.equals(s(transaction, "_userId"))
                        && "PENDING".equals(s(data.transactionView(transaction), "status")) ? 1 : 0;
            }
            return o("pendingTransactions", pending);
        });
        on("GET", PAY + "/transactions/{id}", USER, r -> {
            JsonObject transaction = data.transactions.get(r.p("id"));
            if (transaction == null || !r.userId.equals(s(transaction, "_userId"))) {
                throw notFound("id");
            }
            return data.transactionView(transaction);
        });
        on("GET", PAY + "/api/vas/allVas", USER, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject plan : data.plans.values()) {
                if (s(plan, "vasType").equals(r.q("type"))) {
                    found.add(plan);
                }
            }
            return array(found);
        });
        on("POST", PAY + "/api/vas", USER, r -> {
            JsonObject body = r.json();
            JsonObject plan = paidPlan(r, body);
            if ("COIN".equals(s(plan, "vasType"))) {
                throw new ApiError(400, "vasId", "Coins are bought with a payment");
            }
            int cost = (int) d(plan, "coins", 0);
            if (Data.amount(r.me()) < cost) {
                throw new ApiError(400, "amount", "Not enough coins");
            }
            r.me().addProperty("amount", Data.amount(r.me()) - cost);
            data.deliverPlan(r.me(), plan, s(body, "productId"));
            return pub(transaction(r, s(plan, "vasType"), "COMLETED", plan, s(body, "productId")));
        });
        on("GET", PAY + "/vouchers/apply/{code}", USER, r -> {
            throw new ApiError(400, "code", "This voucher code is not valid");
        });
        on("POST", PAY + "/binga/pre-pay", USER, r -> pub(pending(r, "WAFACASH")));
        on("POST", PAY + "/payexpress/resarequest", USER, r -> pub(pending(r, "CASHPLUS")));
        on("POST", PAY + "/api/vas/smsCode", USER, r -> o("smsCode", s(obj(pending(r, "SMS"), "order"), "shortCode")));
        on("POST", PAY + "/payzone/pay", USER, r -> o("payment_url", data.webBase + PAY + "/payzone/checkout/"
                + s(pending(r, "PAYZONE"), "id"), "paymentConfirmation", null));
        // The page the card payment opens in a WebView: no card can be charged here.
        on("GET", PAY + "/payzone/checkout/{id}", OPEN, r -> new Data.StoredFile(("<html><body><h3>Card payment</h3>"
                + "<p>Card payments are not taken on this server. Transaction " + r.p("id").replaceAll("\\W", "")
                + " stays pending.</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
    }

    // ---- files

    private void fileRoutes() {
        on("POST", FS + "/upload", USER, r -> {
            JsonArray stored = new JsonArray();
            boolean classify = false;
            List<String> names = new ArrayList<>();
            for (Multipart part : Multipart.parse(r.header("Content-Type"), r.body)) {
                if ("classify".equals(part.name)) {
                    classify = "true".equals(new String(part.data, StandardCharsets.UTF_8).trim());
                } else if ("files".equals(part.name)) {
                    String original = part.filename == null ? "file" : part.filename;
                    String extension = original.contains(".") ? original.substring(original.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
                    String name = data.newId() + extension.replaceAll("[^.a-z0-9]", "");
                    data.files.put(name, new Data.StoredFile(part.data, part.type == null ? "application/octet-stream" : part.type));
                    stored.add(o("name", name, "url", data.webBase + FS + "/image/large/" + name));
                    names.add(original);
                }
            }
            if (stored.size() == 0) {
                throw new ApiError(400, "files", "No file");
            }
            return o("files", stored, "category_id", classify ? classify(names) : null);
        });
        // Every size serves the stored file as it was uploaded.
        on("GET", FS + "/image/{size}/{name}", OPEN, r -> {
            Data.StoredFile file = data.files.get(r.p("name"));
            if (file == null) {
                throw notFound("name");
            }
            return file;
        });
    }

    /**
     * A guess at the category of uploaded photos: the sub-category whose name or brand appears in a
     * file name, else the sub-category with the most live products.
     */
    private String classify(List<String> fileNames) {
        String names = String.join(" ", fileNames).toLowerCase(Locale.ROOT);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject category : data.categories.values()) {
            if (s(category, "parentId") == null) {
                continue;
            }
            List<String> words = new ArrayList<>(Collections.singletonList(s(category, "slug")));
            for (JsonElement brand : category.getAsJsonArray("brands")) {
                words.add(s(brand.getAsJsonObject(), "name").toLowerCase(Locale.ROOT));
            }
            for (String word : words) {
                if (names.contains(word)) {
                    return s(category, "id");
                }
            }
            counts.put(s(category, "id"), 0);
        }
        for (JsonObject product : data.products.values()) {
            if (data.live(product) && counts.containsKey(s(product, "categoryId"))) {
                counts.merge(s(product, "categoryId"), 1, Integer::sum);
            }
        }
        String best = null;
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            if (best == null || count.getValue() > counts.get(best)) {
                best = count.getKey();
            }
        }
        return best;
    }
}
