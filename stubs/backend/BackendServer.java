package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (the server behind app.providers.ApiService), which cannot be
 * had: the JDK's HttpServer on the loopback address, answering every endpoint the app calls from
 * its own state. Accounts live in memory (register, login, forgot and update password; the session
 * token goes out in the "token" response header and comes back as "Authorization: Bearer"); the
 * app config and the server list come from the data files beside this file (config.json,
 * servers.json), the server list encoded as the app decodes it; plans are unpaid unless a test
 * calls setPlan; logs, ad reports, device and FCM registrations are recorded in lists a test reads;
 * the IP lookups (also the absolute ones, reaching it as a proxy) answer the caller's address.
 * Answers use the app's envelope: {"result": ...} or {"error": {"message", "code"}}; a call that
 * needs a session and has none gets HTTP 401.
 */
public final class BackendServer {
    /** The server list's path version the app asks for until its BASE_V setting says otherwise. */
    public static final String DEFAULT_SERVER_LIST_VERSION = "770sensiaajppprrr";
    private static final String PUBLIC = "/servers/public/";
    /** Where its images are served: the servers' flags (servers.json's {base}/images/de.png) and offers. */
    private static final String IMAGES = "/images/";
    /** The endpoints that act on the signed-in account. */
    private static final Set<String> ACCOUNT_ENDPOINTS = Set.of("auth/logoutv2", "auth/getmypurchasev2",
            "auth/activateplanv2", "getplanv2", "updateemailpassv2", "getfirstconnectionv3", "setfirstconnectionv3",
            "resetconnectionv3");
    /** Wire keys of a server entry (app.v2ray.V2rayConfig), by the readable names servers.json uses. */
    private static final Map<String, String> SERVER_KEYS = Map.ofEntries(
            Map.entry("isp", "bssmaa"), Map.entry("label", "jkdfidiodooo"), Map.entry("default", "oreker"),
            Map.entry("flag", "ibdfm"), Map.entry("type", "jfdiel"), Map.entry("serverId", "jfiej"),
            Map.entry("ip", "khjgf"), Map.entry("name", "lbkdo"), Map.entry("ordering", "jgfimc"),
            Map.entry("subName", "rofdomfd"), Map.entry("status", "lelpw"), Map.entry("irancell", "vkfmjd"),
            Map.entry("mokhaberat", "dkskwpa"), Map.entry("hamrahaval", "lhokjrke"), Map.entry("rightel", "jgnbjmfj"),
            Map.entry("allIsp", "sxcfsdvf4g"), Map.entry("isPremiumServer", "ewjhfiuwer"),
            Map.entry("isPremiumServerV", "premnolak"), Map.entry("timeOut", "trygfd"),
            Map.entry("pingTime", "zkghjs"), Map.entry("priority", "jhvxjchvb"), Map.entry("weight", "dfkvjdfkj"));

    private static final class Account {
        String id, email, password, plan, firstConnection;
        Instant created = Instant.now(), planStart, planEnd;
    }

    private record Reply(int status, JsonElement json, String token) {}

    private final Path dataDir;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, List<JsonObject>> recorded = new HashMap<>();
    private final List<JsonObject> sentMails = new ArrayList<>();
    private String appIdentity = "senso.vpn.android";
    private String serverListVersion = DEFAULT_SERVER_LIST_VERSION;
    private int nextId = 1;
    private HttpServer server;
    private final JsonObject appConfigChanges = new JsonObject();

    /** Reads its data files from stubs/backend (relative to the project root), or -Dbackend.data. */
    public BackendServer() {
        this(Path.of(System.getProperty("backend.data", "stubs/backend")));
    }

    public BackendServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** Binds the loopback address on the given port (0: a free one) and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public void stop() {
        HttpServer running;
        // Stopping waits for the request in hand, which may wait for this lock: it is not held.
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    /** What the app's BASE_URL setting takes, e.g. http://127.0.0.1:41234 (no trailing slash). */
    public String baseUrl() {
        return "http://" + address().getAddress().getHostAddress() + ":" + address().getPort();
    }

    public int port() {
        return address().getPort();
    }

    /** The address to use as an HTTP proxy, e.g. ProxySelector.setDefault(ProxySelector.of(address())). */
    public InetSocketAddress address() {
        return server.getAddress();
    }

    /** The app's identity its server-list keys come from: AdCryptoHelper.getDeviceId(app, false). */
    public synchronized void setAppIdentity(String appIdentity) {
        this.appIdentity = appIdentity;
    }

    /** The path version the server list answers at, /servers/public/<version> (the app's BASE_V). */
    public synchronized void setServerListVersion(String version) {
        this.serverListVersion = version;
    }

    /** Gives the account a paid plan for the given days from now; a null plan makes it unpaid. */
    public synchronized void setPlan(String email, String plan, int days) {
        Account account = accounts.get(key(email));
        if (account == null) throw new IllegalArgumentException("no account " + email);
        account.plan = plan;
        account.planStart = plan == null ? null : Instant.now();
        account.planEnd = plan == null ? null : account.planStart.plus(Duration.ofDays(days));
    }

    /** Changes one value of the app config's "android" block that config.json gives. */
    public synchronized void setAppConfig(String name, JsonElement value) {
        appConfigChanges.add(name, value);
    }

    /** The bodies received at one endpoint, by its path after /servers/public/ (e.g. "addlogv9"). */
    public synchronized List<JsonObject> recorded(String endpoint) {
        return List.copyOf(recorded.getOrDefault(endpoint, List.of()));
    }

    public List<JsonObject> logs() { return recorded("addlogv9"); }

    public List<JsonObject> adReports() { return recorded("ertreerfsefwe"); }

    public List<JsonObject> adClicks() { return recorded("adsclick"); }

    public List<JsonObject> deviceActivations() { return recorded("activatedevice"); }

    public List<JsonObject> deviceUpdates() { return recorded("updatedevice"); }

    public List<JsonObject> fcmRegistrations() { return recorded("registerfcm"); }

    /** The password-reset mails sent: {"email", "password"} with the new password. */
    public synchronized List<JsonObject> sentMails() {
        return List.copyOf(sentMails);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (exchange.getRequestURI().getPath().startsWith(IMAGES)) {
                sendImage(exchange);
                return;
            }
            Reply reply;
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                synchronized (this) {
                    reply = answer(exchange, exchange.getRequestURI().getPath().replaceAll("/+", "/"),
                            json.isJsonObject() ? json.getAsJsonObject() : new JsonObject());
                }
            } catch (JsonParseException e) {
                reply = new Reply(400, error("Malformed request body", 400).json(), null);
            } catch (IOException | RuntimeException e) {
                reply = new Reply(500, error(e.toString(), 500).json(), null);
            }
            byte[] bytes = gson.toJson(reply.json()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            if (reply.token() != null) exchange.getResponseHeaders().set("token", reply.token());
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private Reply answer(HttpExchange exchange, String path, JsonObject body) throws IOException {
        String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
        // The absolute lookup URLs (http://ip-api.com/json, http://ir.lookup.example/ip,
        // http://out.lookup.example/ip) arrive here through the proxy setting.
        if (path.equals("/json") || path.equals("/ip")) return raw(ipResult(caller));
        // The connectivity probe, sent to the config's dnsUrl.
        if (path.equals("/dns")) return raw(new JsonPrimitive(true));
        if (!path.startsWith(PUBLIC)) return new Reply(404, error("No such endpoint", 404).json(), null);
        String name = path.substring(PUBLIC.length());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        Account account = token == null ? null : sessions.get(token);
        switch (name) {
            case "auth/loginv3":
                record(name, body);
                return login(body);
            case "auth/registerv3": return register(body);
            case "auth/forgetpasswordv2": return forgetPassword(body);
            case "getping", "sijikmaawq": return result(new JsonPrimitive(true));
            case "configv4": {
                JsonObject appConfig = new JsonObject();
                appConfig.add("android", config().get("android"));
                return result(appConfig);
            }
            case "getallplanv2": return result(config().get("plans"));
            case "getipaddress":
                return exchange.getRequestMethod().equals("GET") ? raw(ipResult(caller)) : result(new JsonPrimitive(caller));
            case "getipstatus": {
                JsonObject checkIn = new JsonObject();
                checkIn.addProperty("check_v3", account != null && paid(account));
                checkIn.add("bsg_v3", config().getAsJsonObject("android").get("bsg"));
                return raw(checkIn);
            }
            case "addlogv9", "ertreerfsefwe", "adsclick", "registerfcm", "updatedevice", "updateserver",
                    "kkdookjfjpdu", "kkdookjfjpda", "getuserusage", "jhjhriijdaa", "serverstatus", "updatereallity":
                record(name, body);
                return result(new JsonPrimitive(true));
            case "activatedevice": {
                record(name, body);
                JsonObject device = new JsonObject();
                device.addProperty("active", true);
                return result(device);
            }
            default:
        }
        if (name.equals(serverListVersion)) return result(servers());
        if (account == null && ACCOUNT_ENDPOINTS.contains(name)) return new Reply(401, error("Not signed in", 401).json(), null);
        switch (name) {
            case "auth/logoutv2":
                sessions.remove(token);
                return result(new JsonPrimitive(true));
            case "auth/getmypurchasev2": return result(purchases(account));
            case "auth/activateplanv2":
                // No store purchase can be verified here, so nothing is activated.
                record(name, body);
                return result(new JsonPrimitive(false));
            case "getplanv2": return result(plan(account));
            case "updateemailpassv2": return updateEmailPassword(account, body);
            case "getfirstconnectionv3": {
                JsonObject first = new JsonObject();
                first.addProperty("first_connection", account.firstConnection);
                return result(first);
            }
            case "setfirstconnectionv3":
                if (account.firstConnection == null) account.firstConnection = Instant.now().toString();
                return result(new JsonPrimitive(true));
            case "resetconnectionv3":
                account.firstConnection = null;
                return result(new JsonPrimitive(true));
            default: return new Reply(404, error("No such endpoint", 404).json(), null);
        }
    }

    private Reply login(JsonObject body) throws IOException {
        String email = text(body, "email");
        Account account = accounts.get(key(email));
        if ("true".equals(text(body, "isGoogle")) && email != null && !email.isBlank()) {
            // The Google sign-in vouches for the email: its account is made on first use.
            if (account == null) account = newAccount(email, null);
        } else if (account == null || account.password == null || !account.password.equals(text(body, "password"))) {
            return error("Wrong email or password", 401);
        }
        return session(account);
    }

    private Reply register(JsonObject body) throws IOException {
        String email = text(body, "email"), password = text(body, "password");
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            return error("Email and password are required", 422);
        }
        if (accounts.containsKey(key(email))) return error("This email is already registered", 409);
        return session(newAccount(email, password));
    }

    private Reply forgetPassword(JsonObject body) {
        Account account = accounts.get(key(text(body, "email")));
        if (account == null) return error("No account with this email", 404);
        account.password = randomHex(5);
        JsonObject mail = new JsonObject();
        mail.addProperty("email", account.email);
        mail.addProperty("password", account.password);
        sentMails.add(mail);
        return result(new JsonPrimitive(true));
    }

    private Reply updateEmailPassword(Account account, JsonObject body) {
        String email = text(body, "email"), password = text(body, "password");
        if (email != null && !email.isBlank() && !key(email).equals(key(account.email))) {
            if (accounts.containsKey(key(email))) return error("This email is already registered", 409);
            accounts.remove(key(account.email));
            account.email = email;
            accounts.put(key(email), account);
        }
        if (password != null && !password.isEmpty()) account.password = password;
        return result(new JsonPrimitive(true));
    }

    private Account newAccount(String email, String password) {
        Account account = new Account();
        account.id = String.valueOf(nextId++);
        account.email = email;
        account.password = password;
        accounts.put(key(email), account);
        return account;
    }

    private Reply session(Account account) throws IOException {
        String token = randomHex(16);
        sessions.put(token, account);
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("email", account.email);
        user.addProperty("status", 1);
        user.addProperty("created_at", account.created.toString());
        // The warning the operators give signed-in users: the app config's "warnMsg", when set.
        user.add("warn_msg", config().getAsJsonObject("android").get("warnMsg"));
        JsonObject login = new JsonObject();
        login.add("user", user);
        return new Reply(200, envelope("result", login), token);
    }

    private boolean paid(Account account) {
        return account.planEnd != null && account.planEnd.isAfter(Instant.now());
    }

    private JsonObject plan(Account account) {
        if (paid(account)) return purchase(account);
        JsonObject plan = new JsonObject();
        plan.addProperty("userId", account.id);
        plan.addProperty("daysRemaining", 0);
        return plan;
    }

    /** The account's plan as set by setPlan: the current one while paid, else a past purchase. */
    private JsonObject purchase(Account account) {
        JsonObject plan = new JsonObject();
        plan.addProperty("id", 1);
        plan.addProperty("userId", account.id);
        plan.addProperty("plan", account.plan);
        plan.addProperty("start_ts", account.planStart.toString());
        plan.addProperty("end_ts", account.planEnd.toString());
        plan.addProperty("daysRemaining", paid(account) ? (Duration.between(Instant.now(), account.planEnd).toHours() + 23) / 24 : 0);
        return plan;
    }

    private JsonArray purchases(Account account) {
        JsonArray list = new JsonArray();
        if (account.plan != null) {
            JsonObject purchase = purchase(account);
            purchase.addProperty("active", paid(account));
            purchase.addProperty("created_at", account.planStart.toString());
            purchase.addProperty("source", "test");
            list.add(purchase);
        }
        return list;
    }

    private JsonObject config() throws IOException {
        String text = Files.readString(dataDir.resolve("config.json")).replace("{base}", baseUrl());
        JsonObject config = JsonParser.parseString(text).getAsJsonObject();
        appConfigChanges.entrySet().forEach(change -> config.getAsJsonObject("android").add(change.getKey(), change.getValue()));
        return config;
    }

    /** servers.json under the app's wire keys, the config link and host ciphered. */
    private JsonObject servers() throws IOException {
        ServerListCipher cipher = new ServerListCipher(appIdentity,
                config().getAsJsonObject("android").get("version").getAsString());
        JsonArray list = new JsonArray();
        String text = Files.readString(dataDir.resolve("servers.json")).replace("{base}", baseUrl());
        for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
            JsonObject server = element.getAsJsonObject(), wire = new JsonObject();
            for (Map.Entry<String, JsonElement> field : server.entrySet()) {
                wire.add(SERVER_KEYS.getOrDefault(field.getKey(), field.getKey()), field.getValue());
            }
            if (server.has("label")) {
                wire.addProperty("jkdfidiodooo", cipher.encryptLink(text(server, "label"),
                        server.has("priority") ? server.get("priority").getAsInt() : null,
                        server.has("weight") ? server.get("weight").getAsInt() : null));
            }
            if (server.has("ip")) wire.addProperty("khjgf", cipher.encrypt(text(server, "ip")));
            list.add(wire);
        }
        JsonObject servers = new JsonObject();
        servers.add("vvff", list);
        JsonObject res = new JsonObject();
        res.add("gghhzzss", servers);
        return res;
    }

    /** A plain placeholder image: one solid colour, taken from its name (a country code), 48 by 32 pixels. */
    private void sendImage(HttpExchange exchange) throws IOException {
        String code = exchange.getRequestURI().getPath().substring(IMAGES.length()).replace(".png", "");
        BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(code.hashCode() & 0xFFFFFF));
        graphics.fillRect(0, 0, 48, 32);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        synchronized (this) {
            record("images", new JsonObject());
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private void record(String endpoint, JsonObject body) {
        recorded.computeIfAbsent(endpoint, k -> new ArrayList<>()).add(body);
    }

    private String randomHex(int bytes) {
        byte[] seed = new byte[bytes];
        random.nextBytes(seed);
        return HexFormat.of().formatHex(seed);
    }

    private static JsonObject ipResult(String caller) {
        JsonObject ip = new JsonObject();
        ip.addProperty("ip", caller);
        return ip;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static Reply raw(JsonElement json) {
        return new Reply(200, json, null);
    }

    private static Reply result(JsonElement result) {
        return new Reply(200, envelope("result", result), null);
    }

    private static Reply error(String message, int code) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("code", code);
        return new Reply(200, envelope("error", error), null);
    }

    private static JsonObject envelope(String name, JsonElement value) {
        JsonObject envelope = new JsonObject();
        envelope.add(name, value);
        return envelope;
    }

    /** Starts the stand-in alone; -Dbackend.port and -Dbackend.identity set the port and app identity. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer();
        if (System.getProperty("backend.identity") != null) backend.setAppIdentity(System.getProperty("backend.identity"));
        String url = backend.start(Integer.getInteger("backend.port", 0));
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend stand-in at " + url + " (server list at " + PUBLIC + DEFAULT_SERVER_LIST_VERSION + ")");
        Thread.currentThread().join();
    }
}
