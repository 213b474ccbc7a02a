/*
 * StubServer: a stand-in replacement for the app's backend (the server behind app.network.ApiService).
 * It serves every ApiService path from its own data (resources/stubserver/seed.json plus what clients
 * add), answers failures with a non-2xx status and {"message": ..., "status": false}, and serves the
 * placeholder images, media and pages that the URLs it hands out point at (all on
 * http://127.0.0.1:<port>/). JDK com.sun.net.httpserver + Gson only.
 *
 * Start: StubServer.start(port) in a test (stop() ends it), or
 *        java -cp <classes>:<gson jar> stubserver.StubServer [port]   (default port 8089).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    /** Posts per page of the post lists and favourites. */
    public static final int PER_PAGE = 10;
    /** Posts per page of the post lists and favourites now (a test may set it). */
    public int perPage = PER_PAGE;
    private static final String HOST = "127.0.0.1";

    /** Post JSON field -> taxonomy of the terms it lists. */
    private static final String[][] TERM_FIELDS = {
            {"category", "category"}, {"genre", "cat_film_category"}, {"country", "country"},
            {"language", "language"}, {"imdb_score", "imdb_score"}, {"age_range", "age_range"},
            {"initial_release", "initial_release"}, {"time_video", "time_video"},
            {"subtitle_lang", "subtitle_lang"}, {"actors", "actors"}, {"director", "director"},
            {"tags", "post_tag"}};
    /** /api/terms/{kind} -> taxonomy. */
    private static final String[][] TERM_LISTS = {
            {"countries", "country"}, {"genres", "cat_film_category"}, {"imdb-rates", "imdb_score"},
            {"age-ranges", "age_range"}, {"subtitles", "subtitle_lang"}, {"release-dates", "initial_release"},
            {"video-times", "time_video"}, {"categories", "category"}};
    private static final String[] QUALITIES = {"480p", "720p"};

    /** A signed-up account. Fields are public for tests. */
    public static final class User {
        public final int id;
        public String username, email, password, firstName, lastName, phone;
        /** False while a phone registration waits for its code. */
        public boolean active = true;
        /** Memberships in the app's JSON shape: id, name, status, exp. */
        public final List<JsonObject> memberships = new ArrayList<>();
        /** Favourite post ids, in the order they were added. */
        public final LinkedHashSet<Integer> favorites = new LinkedHashSet<>();

        User(int id) {
            this.id = id;
        }
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Reply {
        final int code;
        final String type;
        final byte[] bytes;

        Reply(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();

    private final JsonObject options, ads, lastVersion, externalPages, slider;
    private final JsonArray plans, homeSettings;
    private final Map<Integer, JsonObject> terms = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> posts = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> ratings = new ArrayList<>();
    private final List<JsonObject> movieRequests = new ArrayList<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> resetRequests = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private final Map<String, byte[]> imageCache = new HashMap<>();
    private byte[] wav;
    /** While set (maintenance), every /api call answers 503 with this message. */
    public volatile String maintenance;

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stub server running on " + server.getBaseUrl() + "/");
        Thread.currentThread().join();
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        base = "http://" + HOST + ":" + http.getAddress().getPort();
        JsonObject seed = loadSeed();
        options = seed.getAsJsonObject("options");
        ads = seed.getAsJsonObject("ads");
        lastVersion = seed.getAsJsonObject("last_version");
        externalPages = seed.getAsJsonObject("external_pages");
        slider = seed.getAsJsonObject("slider");
        plans = seed.getAsJsonArray("plans");
        homeSettings = seed.getAsJsonArray("home_settings");
        for (JsonElement e : seed.getAsJsonArray("terms")) {
            JsonObject t = e.getAsJsonObject();
            terms.put(t.get("term_id").getAsInt(), t);
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            posts.put(p.get("id").getAsInt(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(str(u, "username"), str(u, "email"), str(u, "password"), str(u, "first_name"),
                    str(u, "last_name"), str(u, "phone"));
            for (JsonElement m : u.getAsJsonArray("membership")) user.memberships.add(m.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            User author = findUserByEmail(str(c, "email"));
            JsonObject stored = newComment(c.get("post").getAsInt(), c.get("parent").getAsInt(), author,
                    str(c, "author"), str(c, "email"), str(c, "content"), c.get("spoiler").getAsBoolean());
            stored.addProperty("comment_date", str(c, "date"));
            stored.addProperty("comment_date_gmt", str(c, "date"));
            stored.addProperty("like", c.get("like").getAsInt());
            stored.addProperty("dislike", c.get("dislike").getAsInt());
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- State inspection for tests (live objects; the options can be changed) ----

    public int getPort() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:port, without a trailing slash. */
    public String getBaseUrl() { return base; }

    public synchronized List<User> getUsers() { return users; }

    public synchronized User findUser(String username) {
        for (User u : users) if (u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    /** The last code generated per phone number (register, advance login); removed once used. */
    public synchronized Map<String, String> getPhoneCodes() { return phoneCodes; }

    /** Token -> user id of every token handed out. */
    public synchronized Map<String, Integer> getTokens() { return tokens; }

    /** Stored comments in the app's JSON shape (without the computed "replay"). */
    public synchronized List<JsonObject> getComments() { return comments; }

    /** {post, user_id (0 = guest), rating}. */
    public synchronized List<JsonObject> getRatings() { return ratings; }

    /** {id, user_id, username, request, date}. */
    public synchronized List<JsonObject> getMovieRequests() { return movieRequests; }

    /** The registration bodies, plus user_id (0 = none) and date; one per device_id. */
    public synchronized List<JsonObject> getDevices() { return devices; }

    /** {email, date} of every password-reset request. */
    public synchronized List<JsonObject> getResetRequests() { return resetRequests; }

    /** {payment_id, user_id, plan_id, total, status: pending|paid}. */
    public synchronized List<JsonObject> getPayments() { return payments; }

    /** The AppOptions answer (e.g. set "sms-opt" or "sign_without_pass"). */
    public JsonObject getOptions() { return options; }

    /** The UpdateData answer: {"application": {force_update, last_version_code, ...}}. */
    public JsonObject getLastVersion() { return lastVersion; }

    public JsonObject getAds() { return ads; }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(ex);
            }
        } catch (ApiError e) {
            reply = error(e.code, e.getMessage());
        } catch (JsonParseException | IllegalStateException | NumberFormatException | ClassCastException | UnsupportedOperationException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        } catch (Exception e) {
            reply = error(500, "Server error: " + e);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.code, reply.bytes.length == 0 ? -1 : reply.bytes.length);
            if (reply.bytes.length > 0) {
                OutputStream out = ex.getResponseBody();
                out.write(reply.bytes);
                out.close();
            }
        } finally {
            ex.close();
        }
    }

    private Reply json(JsonElement body) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", false);
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject simple(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", status);
        return o;
    }

    private static Reply html(int code, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
        return new Reply(code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
        String[] s = path.replaceAll("^/+|/+$", "").split("/");
        String p0 = s[0], p1 = s.length > 1 ? s[1] : "", p2 = s.length > 2 ? s[2] : "", p3 = s.length > 3 ? s[3] : "";
        boolean get = method.equals("GET"), post = method.equals("POST");

        if (p0.equals("api") && maintenance != null) throw new ApiError(503, maintenance);
        if (p0.equals("api")) {
            switch (p1) {
                case "options": if (get && s.length == 2) return json(options); break;
                case "ads": if (get && s.length == 2) return json(ads); break;
                case "slider": if (get && s.length == 2) return json(sliderJson()); break;
                case "home-settings": if (get && s.length == 2) return json(homeSettings); break;
                case "pages": if (get && s.length == 2) return json(externalPages); break;
                case "plans": if (get && s.length == 2) return json(plans); break;
                case "versions": if (get && p2.equals("last")) return json(lastVersion); break;
                case "terms": if (get && s.length == 3) return json(termList(p2)); break;
                case "profile":
                    if (s.length == 2 && get) return json(profile(requireUser(ex)));
                    if (s.length == 2 && post) return json(updateProfile(requireUser(ex), body(ex)));
                    if (p2.equals("password") && post) return json(changePassword(requireUser(ex), body(ex)));
                    break;
                case "posts":
                    if (s.length == 2 && get) return json(listPosts(q, optionalUser(ex)));
                    if (s.length == 3 && get) return json(postJson(post(p2), optionalUser(ex)));
                    if (p3.equals("rate") && post) return json(rate(post(p2), optionalUser(ex), q));
                    if (p3.equals("comments") && get) return json(listComments(post(p2), q));
                    if (p3.equals("comments") && post) return json(addComment(post(p2), optionalUser(ex), body(ex)));
                    break;
                case "comments": if (p2.equals("action") && post) return json(commentAction(body(ex))); break;
                case "favorites":
                    if (s.length == 2 && get) return json(favorites(requireUser(ex), q));
                    if (s.length == 3) return json(favorite(method, post(p2), ex));
                    break;
                case "movie-requests": if (post) return json(movieRequest(requireUser(ex), parseForm(readBody(ex)))); break;
                case "password": if (p2.equals("reset") && post) return json(resetPassword(body(ex))); break;
                case "auth":
                    if (post && p2.equals("login")) return json(login(body(ex)));
                    if (post && p2.equals("register")) return json(register(body(ex)));
                    if (post && p2.equals("advance-login")) return json(advanceLogin(body(ex)));
                    if (post && p2.equals("verify-phone")) return json(verifyPhone(body(ex)));
                    break;
                case "devices": if (post && s.length == 2) return json(registerDevice(optionalUser(ex), body(ex))); break;
                case "checkout": if (post && s.length == 2) return json(checkout(requireUser(ex), body(ex))); break;
                default: break;
            }
            throw new ApiError(404, "Not found: " + method + " " + path);
        }
        if (!get) throw new ApiError(404, "Not found: " + method + " " + path);
        switch (p0) {
            case "img": return new Reply(200, "image/png", image(path));
            case "media":
                if (path.endsWith(".srt")) return new Reply(200, "application/x-subrip; charset=utf-8", srt());
                return new Reply(200, "audio/wav", wav());
            case "pay": return pay(p1);
            case "chat": return html(200, "Support chat", "Write to us here. We answer within a day.");
            case "pages": return html(200, "Page: " + p1, "This is the " + p1 + " page of the cinema service.");
            case "download": return html(200, "Download", "The latest version of the app is available here.");
            case "": return html(200, "Cinema", "The cinema service.");
            default: throw new ApiError(404, "Not found: " + path);
        }
    }

    private static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = readBody(ex);
        if (text.trim().isEmpty()) throw new ApiError(400, "The request has no body");
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) throw new ApiError(400, "The body must be a JSON object");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) throw new IOException("stubserver/seed.json is not on the class path");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", base);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    // ---- Users and tokens ----

    private User newUser(String username, String email, String password, String first, String last, String phone) {
        User u = new User(users.size() + 1);
        u.username = username;
        u.email = email;
        u.password = password;
        u.firstName = first;
        u.lastName = last;
        u.phone = phone;
        users.add(u);
        return u;
    }

    private User findUserByEmail(String email) {
        for (User u : users) if (!email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private User findUserByPhone(String phone) {
        for (User u : users) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    private User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    private String issueToken(User u) {
        String token = String.format("%032x", new java.math.BigInteger(128, random));
        tokens.put(token, u.id);
        return token;
    }

    /** The user of "Authorization: Bearer <token>"; null without a header or with an empty token. */
    private User optionalUser(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null) return null;
        String token = header.startsWith("Bearer") ? header.substring(6).trim() : header.trim();
        if (token.isEmpty()) return null;
        Integer id = tokens.get(token);
        if (id == null) throw new ApiError(401, "Your session has expired, please sign in again");
        return userById(id);
    }

    private User requireUser(HttpExchange ex) {
        User u = optionalUser(ex);
        if (u == null) throw new ApiError(401, "Please sign in first");
        return u;
    }

    private String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        phoneCodes.put(phone, code);
        return code;
    }

    private void checkCode(String phone, String code) {
        String expected = phoneCodes.get(phone);
        if (phone.isEmpty() || expected == null || !expected.equals(code)) throw new ApiError(400, "The code is not correct");
        phoneCodes.remove(phone);
    }

    private static JsonObject auth(String message, String token) {
        JsonObject o = simple(true, message);
        o.addProperty("token", token);
        return o;
    }

    private JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("avatar", base + "/img/avatar/" + u.id + ".png");
        o.addProperty("email", u.email);
        o.addProperty("first_name", u.firstName);
        o.addProperty("id", u.id);
        o.addProperty("last_name", u.lastName);
        o.addProperty("nicename", u.username.toLowerCase(Locale.ROOT));
        JsonArray m = new JsonArray();
        for (JsonObject ms : u.memberships) m.add(ms);
        o.add("membership", m);
        o.addProperty("username", u.username);
        o.addProperty("phone", u.phone);
        return o;
    }

    private JsonObject login(JsonObject b) {
        String name = str(b, "username").trim(), password = str(b, "password");
        for (User u : users) {
            boolean match = u.username.equalsIgnoreCase(name) || (!u.email.isEmpty() && u.email.equalsIgnoreCase(name))
                    || (!u.phone.isEmpty() && u.phone.equals(name));
            if (match && u.password.equals(password) && !password.isEmpty()) {
                if (!u.active) throw new ApiError(403, "Please confirm your phone number first");
                return auth("Welcome, " + (u.firstName.isEmpty() ? u.username : u.firstName), issueToken(u));
            }
        }
        throw new ApiError(401, "Wrong username or password");
    }

    private JsonObject register(JsonObject b) {
        String username = str(b, "username").trim(), email = str(b, "email").trim(), password = str(b, "password");
        String phone = str(b, "phone").trim();
        if (username.isEmpty() || email.isEmpty() || password.isEmpty()) throw new ApiError(400, "Please fill in all fields");
        boolean smsOpt = options.has("sms-opt") && options.get("sms-opt").getAsBoolean();
        for (User u : users) {
            if (u.username.equalsIgnoreCase(username) || u.email.equalsIgnoreCase(email)) {
                // Sending the same registration again while it waits for its code sends a new code
                if (!u.active && u.username.equalsIgnoreCase(username) && u.phone.equals(phone)) {
                    newCode(phone);
                    return auth("A new code was sent to " + phone, "");
                }
                throw new ApiError(409, "This username or e-mail is already registered");
            }
            if (!phone.isEmpty() && phone.equals(u.phone)) throw new ApiError(409, "This phone number is already registered");
        }
        User u = newUser(username, email, password, str(b, "first_name").trim(), str(b, "last_name").trim(), phone);
        if (!phone.isEmpty()) newCode(phone);
        if (smsOpt && !phone.isEmpty()) {
            u.active = false;
            return auth("A code was sent to " + phone, "");
        }
        return auth("Your account was created", issueToken(u));
    }

    private JsonObject advanceLogin(JsonObject b) {
        String phone = str(b, "phone").trim(), code = str(b, "code").trim();
        if (phone.isEmpty()) throw new ApiError(400, "Please enter your phone number");
        if (code.isEmpty()) {
            if (findUserByPhone(phone) == null) newUser(phone, "", "", "", "", phone);
            newCode(phone);
            return auth("A code was sent to " + phone, "");
        }
        checkCode(phone, code);
        User u = findUserByPhone(phone);
        if (u == null) u = newUser(phone, "", "", "", "", phone);
        u.active = true;
        return auth("Welcome", issueToken(u));
    }

    private JsonObject verifyPhone(JsonObject b) {
        String phone = str(b, "phone").trim();
        User u = findUserByPhone(phone);
        if (u == null) throw new ApiError(404, "No account uses this phone number");
        checkCode(phone, str(b, "code").trim());
        u.active = true;
        if (!str(b, "first_name").isEmpty()) u.firstName = str(b, "first_name");
        if (!str(b, "last_name").isEmpty()) u.lastName = str(b, "last_name");
        return auth("Your phone number is confirmed", issueToken(u));
    }

    private JsonObject updateProfile(User u, JsonObject b) {
        if (has(b, "first_name")) u.firstName = str(b, "first_name");
        if (has(b, "last_name")) u.lastName = str(b, "last_name");
        if (has(b, "email")) {
            User other = findUserByEmail(str(b, "email"));
            if (other != null && other != u) throw new ApiError(409, "This e-mail is already registered");
            u.email = str(b, "email");
        }
        return profile(u);
    }

    private JsonObject changePassword(User u, JsonObject b) {
        if (!u.password.equals(str(b, "password"))) throw new ApiError(400, "The current password is not correct");
        if (str(b, "new_password").isEmpty()) throw new ApiError(400, "Please enter a new password");
        u.password = str(b, "new_password");
        return simple(true, "Your password was changed");
    }

    private JsonObject resetPassword(JsonObject b) {
        String email = str(b, "email").trim();
        if (findUserByEmail(email) == null) throw new ApiError(404, "No account uses this e-mail");
        JsonObject r = new JsonObject();
        r.addProperty("email", email);
        r.addProperty("date", now());
        resetRequests.add(r);
        return simple(true, "A link to reset your password was sent to " + email);
    }

    private JsonObject registerDevice(User u, JsonObject b) {
        String deviceId = str(b, "device_id");
        if (deviceId.isEmpty()) throw new ApiError(400, "device_id is missing");
        JsonObject d = b.deepCopy();
        d.addProperty("user_id", u == null ? 0 : u.id);
        d.addProperty("date", now());
        devices.removeIf(o -> str(o, "device_id").equals(deviceId));
        devices.add(d);
        return simple(true, "The device is registered");
    }

    private JsonObject movieRequest(User u, Map<String, String> form) {
        String text = form.containsKey("request") ? form.get("request").trim() : "";
        if (text.isEmpty()) throw new ApiError(400, "Please write the name of the movie");
        JsonObject r = new JsonObject();
        r.addProperty("id", movieRequests.size() + 1);
        r.addProperty("user_id", u.id);
        r.addProperty("username", u.username);
        r.addProperty("request", text);
        r.addProperty("date", now());
        movieRequests.add(r);
        return simple(true, "Your request was sent");
    }

    // ---- Subscription ----

    private static boolean activeMember(User u) {
        if (u == null) return false;
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        for (JsonObject m : u.memberships) {
            String exp = str(m, "exp");
            if (str(m, "status").equals("active") && (exp.isEmpty() || exp.compareTo(today) >= 0)) return true;
        }
        return false;
    }

    private JsonObject plan(String id) {
        for (JsonElement e : plans) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject checkout(User u, JsonObject b) {
        if (!has(b, "level")) throw new ApiError(400, "No plan was chosen");
        JsonObject plan = plan(b.get("level").getAsString());
        if (plan == null) throw new ApiError(404, "No such plan");
        int paymentId = payments.size() + 1, total = Integer.parseInt(str(plan, "price"));
        JsonObject pay = new JsonObject();
        pay.addProperty("payment_id", paymentId);
        pay.addProperty("user_id", u.id);
        pay.addProperty("plan_id", str(plan, "id"));
        pay.addProperty("total", total);
        pay.addProperty("status", "pending");
        payments.add(pay);
        String nonce = String.format("%016x", random.nextLong());
        JsonObject o = new JsonObject();
        o.addProperty("auto_renew", false);
        o.addProperty("link", base + "/pay/" + paymentId);
        o.addProperty("message", "Continue to the payment page");
        o.addProperty("nonce", nonce);
        o.addProperty("payment_id", paymentId);
        o.addProperty("recurring_total", 0);
        o.addProperty("status", true);
        o.addProperty("success", true);
        o.addProperty("total", total);
        return o;
    }

    /** The payment page: opening it completes the payment and activates the membership. */
    private Reply pay(String id) {
        for (JsonObject pay : payments) {
            if (!String.valueOf(pay.get("payment_id").getAsInt()).equals(id)) continue;
            if (str(pay, "status").equals("pending")) {
                pay.addProperty("status", "paid");
                JsonObject plan = plan(str(pay, "plan_id"));
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(str(plan, "duration")));
                JsonObject m = new JsonObject();
                m.addProperty("id", str(plan, "id"));
                m.addProperty("name", str(plan, "name"));
                m.addProperty("status", "active");
                m.addProperty("exp", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()));
                userById(pay.get("user_id").getAsInt()).memberships.add(m);
            }
            return html(200, "Payment completed", "Your subscription is active. You can go back to the app.");
        }
        return html(404, "Payment not found", "There is no payment " + id + ".");
    }

    // ---- Terms and posts ----

    private JsonObject termJson(JsonObject t, boolean withSub) {
        int id = t.get("term_id").getAsInt();
        String taxonomy = str(t, "taxonomy");
        int count = 0;
        for (JsonObject p : posts.values()) for (JsonElement e : p.getAsJsonArray("terms")) if (e.getAsInt() == id) count++;
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.addProperty("description", str(t, "description"));
        o.addProperty("filter", "raw");
        o.addProperty("name", str(t, "name"));
        o.addProperty("parent", has(t, "parent") ? t.get("parent").getAsInt() : 0);
        o.addProperty("slug", str(t, "name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
        o.addProperty("taxonomy", taxonomy);
        o.addProperty("term_group", 0);
        o.addProperty("term_id", id);
        o.addProperty("term_taxonomy_id", id);
        if (taxonomy.equals("category") || taxonomy.equals("actors") || taxonomy.equals("director")) {
            o.addProperty("image", str(t, "image"));
        }
        if (taxonomy.equals("subtitle_lang")) o.addProperty("sub_link", "");
        if (taxonomy.equals("category")) {
            JsonArray sub = new JsonArray();
            if (withSub) {
                for (JsonObject c : terms.values()) {
                    if (has(c, "parent") && c.get("parent").getAsInt() == id) sub.add(termJson(c, true));
                }
            }
            o.add("sub", sub);
        }
        return o;
    }

    private JsonArray termList(String kind) {
        String taxonomy = null;
        for (String[] k : TERM_LISTS) if (k[0].equals(kind)) taxonomy = k[1];
        if (taxonomy == null) throw new ApiError(404, "No term list " + kind);
        JsonArray a = new JsonArray();
        for (JsonObject t : terms.values()) {
            // Categories come as a tree: top-level ones with their children in "sub"
            if (!str(t, "taxonomy").equals(taxonomy) || (taxonomy.equals("category") && has(t, "parent"))) continue;
            a.add(termJson(t, true));
        }
        return a;
    }

    private JsonObject post(String id) {
        JsonObject p = posts.get(Integer.parseInt(id));
        if (p == null) throw new ApiError(404, "No post " + id);
        return p;
    }

    private String ratingAverage(int postId, JsonObject p) {
        double sum = p.get("rating_sum").getAsDouble();
        int count = p.get("rating_count").getAsInt();
        for (JsonObject r : ratings) {
            if (r.get("post").getAsInt() == postId) {
                sum += r.get("rating").getAsDouble();
                count++;
            }
        }
        return String.format(Locale.US, "%.1f", count == 0 ? 0 : sum / count);
    }

    private JsonObject link(String key, String link, String quality, String sub, String subKey) {
        JsonObject o = new JsonObject();
        o.addProperty(key, link);
        o.addProperty("quality", quality);
        if (subKey != null) o.addProperty(subKey, sub);
        return o;
    }

    private JsonObject postJson(JsonObject p, User user) {
        int id = p.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("post_title", str(p, "post_title"));
        o.addProperty("en_title", str(p, "en_title"));
        o.addProperty("post_content", str(p, "post_content"));
        o.addProperty("image", base + "/img/poster/" + id + ".png");
        o.addProperty("horizontal_image", base + "/img/wide/" + id + ".png");
        o.addProperty("banner", base + "/img/banner/" + id + ".png");
        o.addProperty("view", str(p, "view"));
        o.addProperty("ratings_average", ratingAverage(id, p));
        o.addProperty("user_access", p.get("free").getAsBoolean() || activeMember(user));
        for (String[] f : TERM_FIELDS) {
            JsonArray a = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("terms")) {
                JsonObject t = terms.get(e.getAsInt());
                if (t != null && str(t, "taxonomy").equals(f[1])) a.add(termJson(t, false));
            }
            o.add(f[0], a);
        }
        String sub = base + "/media/" + id + ".srt";
        JsonArray stream = new JsonArray(), film = new JsonArray(), series = new JsonArray();
        if (p.has("seasons")) {
            int n = 0;
            for (JsonElement se : p.getAsJsonArray("seasons")) {
                n++;
                JsonObject season = se.getAsJsonObject(), so = new JsonObject();
                JsonArray episodes = new JsonArray();
                int e = 0;
                for (JsonElement ee : season.getAsJsonArray("episodes")) {
                    e++;
                    JsonObject ep = ee.getAsJsonObject(), eo = new JsonObject(), links = new JsonObject();
                    JsonArray la = new JsonArray();
                    for (String qn : QUALITIES) {
                        la.add(link("link", base + "/media/" + id + "-s" + n + "e" + e + "-" + qn + ".wav", qn,
                                ep.has("subtitle") && !ep.get("subtitle").getAsBoolean() ? null : sub, "subtitle"));
                    }
                    eo.addProperty("desc", str(ep, "desc"));
                    eo.add("links", la);
                    eo.addProperty("name", str(ep, "name"));
                    episodes.add(eo);
                }
                so.addProperty("name", str(season, "name"));
                so.addProperty("image", base + "/img/season/" + id + "-" + n + ".png");
                // A running season may announce more episodes than it holds yet.
                so.addProperty("episode_count", season.has("episode_count") ? season.get("episode_count").getAsInt() : episodes.size());
                so.add("episode", episodes);
                series.add(so);
            }
        } else {
            for (String qn : QUALITIES) {
                String media = base + "/media/" + id + "-" + qn + ".wav";
                stream.add(link("link", media, qn, sub, "link_sub"));
                film.add(link("link", media, qn, null, null));
            }
        }
        JsonObject cinema = new JsonObject();
        cinema.add("film", film);
        cinema.add("series", series);
        o.add("cinema_links", cinema);
        o.add("online_stream_links", stream);
        int commentCount = 0;
        for (JsonObject c : comments) if (c.get("comment_post_ID").getAsString().equals(String.valueOf(id))) commentCount++;
        String date = str(p, "date");
        o.addProperty("comment_count", String.valueOf(commentCount));
        o.addProperty("comment_status", "open");
        o.add("flex_download_film_links", new JsonArray());
        o.add("flex_download_series_links", new JsonArray());
        o.addProperty("guid", base + "/?p=" + id);
        o.addProperty("has_farsiDubbed", false);
        o.addProperty("has_subtitle_fa", p.getAsJsonArray("terms").contains(new com.google.gson.JsonPrimitive(50)));
        o.addProperty("imdb_id", "tt" + (1000000 + id));
        o.addProperty("imdb_ranking", "");
        o.addProperty("imdb_votes", String.valueOf(100 * id));
        o.addProperty("metacritic", "");
        o.addProperty("ping_status", "closed");
        o.addProperty("post_author", "1");
        o.addProperty("post_date", date);
        o.addProperty("post_date_gmt", date);
        o.addProperty("post_excerpt", "");
        o.addProperty("post_modified", date);
        o.addProperty("post_modified_gmt", date);
        o.addProperty("post_name", str(p, "en_title").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
        o.addProperty("post_parent", 0);
        o.addProperty("post_status", "publish");
        o.addProperty("post_type", p.has("seasons") ? "series" : "movie");
        o.addProperty("quality_name", str(p, "quality_name"));
        o.addProperty("series_week_day", "");
        o.addProperty("summary", str(p, "post_content").split("\r\n")[0]);
        o.addProperty("synopsis", "");
        o.addProperty("thriller_link", "");
        o.addProperty("tv_channel", "");
        o.addProperty("tv_show_status", p.has("seasons") ? "running" : "");
        o.addProperty("years_of_broadcast", date.length() >= 4 ? date.substring(0, 4) : "");
        return o;
    }

    private boolean hasTerm(JsonObject p, String taxonomy, int termId) {
        for (JsonElement e : p.getAsJsonArray("terms")) {
            JsonObject t = terms.get(e.getAsInt());
            if (t == null || !str(t, "taxonomy").equals(taxonomy)) continue;
            // A parent term also matches the posts of its child terms
            if (e.getAsInt() == termId || (has(t, "parent") && t.get("parent").getAsInt() == termId)) return true;
        }
        return false;
    }

    private int page(Map<String, String> q) {
        int page = q.containsKey("page") && !q.get("page").isEmpty() ? Integer.parseInt(q.get("page")) : 1;
        if (page < 1) throw new ApiError(400, "page starts at 1");
        return page;
    }

    private JsonObject postPage(List<JsonObject> list, int page, User user) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) data.add(postJson(list.get(i), user));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("all_pages", (list.size() + perPage - 1) / perPage);
        return o;
    }

    private JsonObject listPosts(Map<String, String> q, User user) {
        String filterText = q.containsKey("filters") && !q.get("filters").isEmpty() ? q.get("filters") : "[]";
        JsonArray filters = JsonParser.parseString(filterText).getAsJsonArray();
        String search = q.containsKey("search") ? q.get("search").trim().toLowerCase(Locale.ROOT) : "";
        String orderBy = q.containsKey("orderby") ? q.get("orderby") : "date";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : posts.values()) {
            boolean ok = search.isEmpty() || str(p, "post_title").toLowerCase(Locale.ROOT).contains(search)
                    || str(p, "en_title").toLowerCase(Locale.ROOT).contains(search);
            for (JsonElement fe : filters) {
                JsonObject f = fe.getAsJsonObject();
                ok = ok && hasTerm(p, str(f, "taxonomy"), f.get("term_id").getAsInt());
            }
            if (ok) list.add(p);
        }
        Comparator<JsonObject> byDate = Comparator.comparing(p -> str(p, "date"));
        Comparator<JsonObject> order;
        switch (orderBy) {
            case "view": order = Comparator.comparingInt((JsonObject p) -> p.get("view").getAsInt()).reversed(); break;
            case "rating":
            case "ratings_average":
                order = Comparator.comparingDouble((JsonObject p) -> Double.parseDouble(ratingAverage(p.get("id").getAsInt(), p))).reversed();
                break;
            case "title": order = Comparator.comparing(p -> str(p, "post_title")); break;
            default: order = byDate.reversed(); break;
        }
        list.sort(order);
        return postPage(list, page(q), user);
    }

    private JsonObject sliderJson() {
        JsonArray data = new JsonArray();
        int n = 0;
        for (JsonElement e : slider.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject(), o = new JsonObject(), image = new JsonObject();
            n++;
            image.addProperty("attachment_id", "s" + n);
            image.addProperty("url", base + "/img/slide/" + n + ".png");
            o.add("image", image);
            o.addProperty("name", str(item, "name"));
            JsonObject p = posts.get(item.get("post").getAsInt());
            o.add("video", p == null ? JsonNull.INSTANCE : postJson(p, null));
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("title", str(slider, "title"));
        return o;
    }

    private JsonObject rate(JsonObject p, User user, Map<String, String> q) {
        double rating = Double.parseDouble(q.containsKey("rating") ? q.get("rating") : "");
        if (rating < 0 || rating > 5) throw new ApiError(400, "The rating must be between 0 and 5");
        int postId = p.get("id").getAsInt();
        // A signed-in user's new rating replaces their earlier one
        if (user != null) ratings.removeIf(r -> r.get("post").getAsInt() == postId && r.get("user_id").getAsInt() == user.id);
        JsonObject r = new JsonObject();
        r.addProperty("post", postId);
        r.addProperty("user_id", user == null ? 0 : user.id);
        r.addProperty("rating", rating);
        ratings.add(r);
        return simple(true, "Thank you for your rating");
    }

    private JsonObject favorites(User u, Map<String, String> q) {
        List<JsonObject> list = new ArrayList<>();
        for (Integer id : u.favorites) if (posts.containsKey(id)) list.add(posts.get(id));
        Collections.reverse(list);
        return postPage(list, page(q), u);
    }

    private JsonObject favorite(String method, JsonObject p, HttpExchange ex) {
        int id = p.get("id").getAsInt();
        if (method.equals("GET")) {
            User u = optionalUser(ex);
            if (u == null) return simple(false, "Sign in to keep favourites");
            boolean fav = u.favorites.contains(id);
            return simple(fav, fav ? "In your favourites" : "Not in your favourites");
        }
        User u = requireUser(ex);
        if (method.equals("POST")) {
            u.favorites.add(id);
            return simple(true, "Added to your favourites");
        }
        if (method.equals("DELETE")) {
            u.favorites.remove(id);
            return simple(true, "Removed from your favourites");
        }
        throw new ApiError(404, "Not found");
    }

    // ---- Comments ----

    private JsonObject newComment(int postId, int parent, User user, String author, String email, String content, boolean spoiler) {
        int id = comments.size() + 1;
        JsonObject c = new JsonObject();
        String date = now();
        c.addProperty("comment_ID", String.valueOf(id));
        c.addProperty("comment_post_ID", String.valueOf(postId));
        c.addProperty("comment_parent", String.valueOf(parent));
        c.addProperty("comment_author", author);
        c.addProperty("comment_author_email", email);
        c.addProperty("comment_author_url", "");
        c.addProperty("comment_author_IP", HOST);
        c.addProperty("comment_content", content);
        c.addProperty("comment_date", date);
        c.addProperty("comment_date_gmt", date);
        c.addProperty("comment_karma", "0");
        c.addProperty("comment_approved", "1");
        c.addProperty("comment_agent", "");
        c.addProperty("comment_type", "comment");
        c.addProperty("user_id", String.valueOf(user == null ? 0 : user.id));
        JsonObject avatars = new JsonObject();
        for (String size : new String[]{"24", "48", "96"}) {
            avatars.addProperty(size, base + "/img/avatar/" + (user == null ? 0 : user.id) + ".png?s=" + size);
        }
        c.add("reviewer_avatar_urls", avatars);
        c.addProperty("like", 0);
        c.addProperty("dislike", 0);
        c.addProperty("spoiler", spoiler);
        comments.add(c);
        return c;
    }

    private JsonObject listComments(JsonObject p, Map<String, String> q) {
        String postId = String.valueOf(p.get("id").getAsInt());
        String parent = q.containsKey("parent") ? String.valueOf(Integer.parseInt(q.get("parent"))) : "0";
        int perPage = q.containsKey("per_page") ? Math.max(1, Integer.parseInt(q.get("per_page"))) : 10;
        int page = page(q);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) {
            if (str(c, "comment_post_ID").equals(postId) && str(c, "comment_parent").equals(parent)
                    && str(c, "comment_approved").equals("1")) list.add(c);
        }
        // Newest first
        list.sort(Comparator.comparingInt((JsonObject c) -> Integer.parseInt(str(c, "comment_ID"))).reversed());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) {
            JsonObject c = list.get(i).deepCopy();
            boolean replies = false;
            for (JsonObject r : comments) replies |= str(r, "comment_parent").equals(str(c, "comment_ID"));
            c.addProperty("replay", replies);
            out.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("comments", out);
        o.addProperty("count", list.size());
        o.addProperty("TotalPages", (list.size() + perPage - 1) / perPage);
        return o;
    }

    private JsonObject addComment(JsonObject p, User user, JsonObject b) {
        String content = str(b, "content").trim();
        if (content.isEmpty()) throw new ApiError(400, "Please write a comment");
        String name = user != null ? (user.firstName + " " + user.lastName).trim() : str(b, "name").trim();
        if (user != null && name.isEmpty()) name = user.username;
        String email = user != null ? user.email : str(b, "email").trim();
        if (user == null && (name.isEmpty() || email.isEmpty())) throw new ApiError(400, "Please enter your name and e-mail");
        int parent = has(b, "parent_id") ? b.get("parent_id").getAsInt() : 0;
        String postId = String.valueOf(p.get("id").getAsInt());
        if (parent != 0) {
            boolean found = false;
            for (JsonObject c : comments) found |= str(c, "comment_ID").equals(String.valueOf(parent)) && str(c, "comment_post_ID").equals(postId);
            if (!found) throw new ApiError(404, "The comment you reply to does not exist");
        }
        newComment(p.get("id").getAsInt(), parent, user, name, email, content, has(b, "spoiler") && b.get("spoiler").getAsBoolean());
        return simple(true, "Your comment was saved");
    }

    private JsonObject commentAction(JsonObject b) {
        String action = str(b, "action");
        if (!action.equals("like") && !action.equals("dislike")) throw new ApiError(400, "Unknown action " + action);
        for (JsonObject c : comments) {
            if (str(c, "comment_ID").equals(str(b, "id"))) {
                c.addProperty(action, c.get(action).getAsInt() + 1);
                return simple(true, action.equals("like") ? "You liked this comment" : "You disliked this comment");
            }
        }
        throw new ApiError(404, "No comment " + str(b, "id"));
    }

    // ---- Placeholder media ----

    private byte[] image(String path) throws IOException {
        byte[] cached = imageCache.get(path);
        if (cached != null) return cached;
        String kind = path.split("/").length > 2 ? path.split("/")[2].replace(".png", "") : "";
        int w = 200, h = 200;
        switch (kind) {
            case "poster": w = 300; h = 450; break;
            case "wide": case "season": w = 480; h = 270; break;
            case "banner": case "slide": w = 720; h = 320; break;
            case "ad": w = 720; h = 200; break;
            case "splash": w = 360; h = 640; break;
            case "toolbar": w = 360; h = 64; break;
            default: break;
        }
        int hash = path.hashCode();
        int r = 60 + (hash & 0x7f), g = 60 + ((hash >> 8) & 0x7f), bl = 60 + ((hash >> 16) & 0x7f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double shade = 0.6 + 0.4 * y / h;
                int dx = x - w / 2, dy = y - h / 2, rad = Math.min(w, h) / 4;
                boolean disc = dx * dx + dy * dy < rad * rad;
                int rr = disc ? 255 - r / 2 : (int) (r * shade), gg = disc ? 255 - g / 2 : (int) (g * shade);
                int bb = disc ? 255 - bl / 2 : (int) (bl * shade);
                img.setRGB(x, y, (rr << 16) | (gg << 8) | bb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        imageCache.put(path, out.toByteArray());
        return out.toByteArray();
    }

    /** Thirty seconds of a 440 Hz tone (long enough for the player's 10 s seeks): 8 kHz, 16-bit mono PCM WAV. */
    private byte[] wav() {
        if (wav != null) return wav;
        int rate = 8000, samples = rate * 30, dataLen = samples * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeLe(out, 36 + dataLen, 4);
        writeAscii(out, "WAVEfmt ");
        writeLe(out, 16, 4);
        writeLe(out, 1, 2);
        writeLe(out, 1, 2);
        writeLe(out, rate, 4);
        writeLe(out, rate * 2, 4);
        writeLe(out, 2, 2);
        writeLe(out, 16, 2);
        writeAscii(out, "data");
        writeLe(out, dataLen, 4);
        for (int i = 0; i < samples; i++) writeLe(out, (int) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)), 2);
        wav = out.toByteArray();
        return wav;
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    private static void writeLe(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }

    private static byte[] srt() {
        return ("1\n00:00:00,000 --> 00:00:01,500\nHello.\n\n2\n00:00:01,500 --> 00:00:03,000\nEnjoy the film.\n")
                .getBytes(StandardCharsets.UTF_8);
    }
}
