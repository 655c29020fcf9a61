// Stand-in for the app's backend (main API, short-timeout config API, blob storage), for tests and
// local runs on this machine. It is not the real service: it keeps what the app sends in memory and
// answers from that state and from the data file (stores, fuel prices, fuel types, offers, payment
// methods, profile). Requests to /api/ must carry the signature the libboostc stand-in makes
// (HMAC-SHA256 with the key both share); others are refused as the real service would refuse them.
// It also stands in for the sign-in tenant (Azure AD B2C); its phone-number page keeps the number
// it is given as verified and sends no SMS.
//
// Start: java stubs/backend/java/au/com/jalreto/stubs/BackendServer.java [port] [data-file]
// (port 8080 and stubs/backend/data.json by default). Point the app at it with
// -Djalreto.backend=http://127.0.0.1:<port>/ .
package au.com.jalreto.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    /** The key the libboostc stand-in signs with (stubs/boostc/boostc.c). */
    public static final String SIGNING_KEY = "jalreto-stand-in-signing-key";
    /** The app build the native library signs for (JniBridge passes it first). */
    public static final int APP_BUILD = 63832;

    private final HttpServer server;
    private final Map<String, Object> data;
    private final String baseUrl;
    // Everything the app has sent, by user (bearer token, else device uuid).
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    // Blob storage: path -> bytes.
    private final Map<String, byte[]> blobs = new LinkedHashMap<>();
    // Storage spots handed out and not yet used: path -> user.
    private final Map<String, String> reservedSpots = new LinkedHashMap<>();
    private final List<Object> logs = new ArrayList<>();
    private final Map<String, Object> switches = new LinkedHashMap<>();

    private BackendServer(HttpServer server, Map<String, Object> data) {
        this.server = server;
        this.data = data;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Object configured = data.get("switches");
        if (configured instanceof Map) {
            switches.putAll(asMap(configured));
        }
        switches.putIfAbsent("maintenance", false);
        switches.putIfAbsent("forceUpgrade", false);
        switches.putIfAbsent("systemAlert", false);
        // The data file's profile is its user's: an account of the sign-in stand-in under that email.
        Map<String, Object> profile = asMap(data.getOrDefault("profile", Map.of()));
        if (profile.get("emailAddress") != null) {
            String email = String.valueOf(profile.get("emailAddress"));
            accounts.put(email.toLowerCase(), account(email, String.valueOf(profile.get("firstName")), String.valueOf(profile.get("lastName"))));
        }
    }

    /** Starts a server on the port (0 picks a free one) with the data file. */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        Map<String, Object> data = asMap(Json.parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(http, data);
        http.createContext("/", backend::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** Turns a server switch ("maintenance", "forceUpgrade") on or off. */
    public synchronized void setSwitch(String name, boolean on) {
        switches.put(name, on);
    }

    private volatile long lastRequest = System.currentTimeMillis();

    /** How long ago the last request came (for tests that wait until the app's requests are over). */
    public long millisSinceLastRequest() {
        return System.currentTimeMillis() - lastRequest;
    }

    /** What the server holds for a user, as JSON (for checks from tests). */
    public synchronized String stateOf(String user) {
        return Json.write(users.get(user));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.json");
        BackendServer backend = start(port, dataFile);
        System.out.println("Backend stand-in on " + backend.baseUrl());
    }

    // ---- request handling ----

    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;
        String location;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private static Reply json(int status, Object value) {
        return new Reply(status, Json.write(value).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static Reply empty(int status) {
        return new Reply(status, new byte[0], null);
    }

    private static Reply message(int status, String code, String title, String text, String action) {
        Map<String, Object> cta = new LinkedHashMap<>();
        cta.put("order", 0);
        cta.put("label", "OK");
        cta.put("action", action);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("source", "backend");
        body.put("code", code);
        body.put("level", "Error");
        body.put("mode", "Modal");
        body.put("title", title);
        body.put("text", text);
        body.put("cta", List.of(cta));
        return json(status, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        lastRequest = System.currentTimeMillis();
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                reply = route(exchange, body);
            }
        } catch (RuntimeException e) {
            reply = message(400, "BadRequest", "Bad request", String.valueOf(e.getMessage()), "Dismiss");
        }
        if (reply.type != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
        }
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        if (reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply route(HttpExchange exchange, byte[] body) {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());

        if (path.startsWith("/storage/")) {
            return storage(method, path, body, exchange.getRequestHeaders().getFirst("x-ms-blob-type"));
        }
        if (path.startsWith("/pages/")) {
            return new Reply(200, ("<html><body><h1>" + path.substring(7) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "text/html");
        }
        if (path.startsWith("/stub/")) {
            return admin(method, path, body);
        }
        if (method.equals("GET") && path.startsWith("/checkoutshopper/v1/clientKeys/")) {
            return json(200, Map.of("publicKey", cardPublicKey()));
        }
        if (path.toLowerCase().contains("/oauth2/v2.0/") || path.equals("/common/discovery/instance")) {
            return signIn(method, path, query, parseQuery(text(body)));
        }
        if (!path.startsWith("/api/")) {
            return message(404, "NotFound", "Not found", path, "Dismiss");
        }
        if (!signatureValid(exchange, method, path)) {
            return message(401, "InvalidSignature", "Request refused", "The request signature does not match.", "Dismiss");
        }
        if (Boolean.TRUE.equals(switches.get("forceUpgrade"))) {
            return message(426, "ForceUpgrade", "Update required", "Please update the app to continue.", "VisitAppStore");
        }
        if (Boolean.TRUE.equals(switches.get("maintenance"))) {
            return message(503, "MaintenanceMode", "Down for maintenance", "We'll be back soon.", "Dismiss");
        }
        Map<String, Object> user = userOf(exchange);
        String key = method + " " + path;
        switch (key) {
            case "GET /api/config": return json(200, config());
            case "GET /api/health": return json(200, Map.of("status", "ok"));
            case "GET /api/system/alert": return json(200, systemAlert());
            case "GET /api/users/profile": return json(200, user.get("profile"));
            case "PUT /api/users/profile/communications": return updateCommunications(user, asMap(Json.parse(text(body))));
            case "GET /api/users/terms": return json(200, terms(user));
            case "PUT /api/users/terms": return acceptTerms(user, asMap(Json.parse(text(body))));
            case "GET /api/users/status": return json(200, Map.of("status", user.containsKey("loggedOut") ? "SignedOut" : "Active"));
            case "POST /api/users/logout": user.put("loggedOut", Instant.now().toString()); return empty(204);
            case "GET /api/offers": return json(200, offerResponse(user));
            case "POST /api/fuel/locks": return lockFuelPrice(user, query, asMap(Json.parse(text(body))));
            case "GET /api/loyalty/googlewallet": return json(200, Map.of("token", user.computeIfAbsent("walletToken", k -> UUID.randomUUID().toString())));
            case "POST /api/velocity/delink": user.remove("velocityId"); return empty(204);
            case "GET /api/fuel/bestprice": return json(200, bestPrice(query));
            case "GET /api/stores/nearby": return json(200, Map.of("stores", nearestStores(query, intOf(query.getOrDefault("count", "1")))));
            case "GET /api/stores/current": return nearestStore(query);
            case "GET /api/v2/stores/summary": return json(200, storeSummary(false));
            case "GET /api/v3/stores/summary": return json(200, storeSummary(true));
            case "GET /api/mco/store": return mcoStore(query);
            case "POST /api/mco/keys": user.put("mcoKey", Json.parse(text(body))); return empty(204);
            case "POST /api/mco/enrol": return enrol(user);
            case "PUT /api/mco/selfie": return uploadSelfie(user, body);
            case "GET /api/mco/selfie": return downloadSelfie(user, exchange.getRequestHeaders().getFirst("versionId"));
            case "GET /api/payments/methods": return json(200, paymentMethods(user));
            case "POST /api/payments/methods": return addPaymentMethod(user, asMap(Json.parse(text(body))));
            case "POST /api/pap/prepare": return preparePap(user, asMap(Json.parse(text(body))));
            case "POST /api/pap/preauth/card":
            case "POST /api/pap/preauth/googlepay": return preAuth(user, asMap(Json.parse(text(body))), path.endsWith("googlepay"));
            case "POST /api/pap/preauth/3ds": return threeDSResult(user, asMap(Json.parse(text(body))));
            case "GET /api/attestation/nonce": return nonce(user);
            case "GET /api/orders": return json(200, listOf(user, "orders"));
            case "PUT /api/notifications/status": user.put("notificationStatus", Json.parse(text(body))); return empty(204);
            case "POST /api/feedback/storage": return reserveStorage(user, intOf(query.getOrDefault("count", "1")));
            case "POST /api/feedback": return submitFeedback(user, asMap(Json.parse(text(body))));
            case "POST /api/logs": logs.addAll(asList(Json.parse(text(body)))); return empty(204);
            default:
                break;
        }
        if (method.equals("GET") && path.startsWith("/api/orders/")) {
            String orderId = path.substring("/api/orders/".length());
            for (Object order : listOf(user, "orders")) {
                if (orderId.equals(asMap(order).get("orderId"))) return json(200, order);
            }
            return message(404, "NotFound", "Order not found", orderId, "Dismiss");
        }
        if (method.equals("POST") && path.startsWith("/api/mco/sessions/") && path.endsWith("/cancel")) {
            Map<String, Object> cancelled = new LinkedHashMap<>();
            cancelled.put("sessionId", path.substring("/api/mco/sessions/".length(), path.length() - "/cancel".length()));
            cancelled.put("paymentMethodId", query.get("paymentMethodId"));
            listOf(user, "cancelledSessions").add(cancelled);
            return empty(204);
        }
        if (method.equals("POST") && path.startsWith("/api/offers/") && path.endsWith("/activate")) {
            String offerId = path.substring("/api/offers/".length(), path.length() - "/activate".length());
            String loyaltyId = (String) asMap(user.get("profile")).get("loyaltyId");
            if (!loyaltyId.equals(query.get("loyaltyId"))) {
                return message(403, "Forbidden", "Not your card", "The loyalty id does not belong to this account.", "Dismiss");
            }
            listOf(user, "activatedOffers").add(offerId);
            return json(200, offerResponse(user));
        }
        if (method.equals("GET") && path.startsWith("/api/stores/") && path.endsWith("/offers")) {
            String storeId = path.substring("/api/stores/".length(), path.length() - "/offers".length());
            if (storeById(storeId) == null) return message(404, "NotFound", "Store not found", storeId, "Dismiss");
            return json(200, offerResponse(user));
        }
        return message(404, "NotFound", "Not found", key, "Dismiss");
    }

    // ---- signature ----

    private boolean signatureValid(HttpExchange exchange, String method, String path) {
        String signature = exchange.getRequestHeaders().getFirst("signature");
        if (signature == null) return false;
        String os = header(exchange, "x-device-os");
        String build = header(exchange, "x-device-build-version");
        String date = header(exchange, "Date");
        String uuid = header(exchange, "x-device-uuid");
        String expected = sign(APP_BUILD, os, build, method, path, canonicalQuery(exchange.getRequestURI().getRawQuery()), date, uuid);
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII), signature.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * The signature of the request parts: HMAC-SHA256 with SIGNING_KEY over the build number and the
     * seven parts, each followed by a newline, as unpadded Base64 (the form JniBridge sends).
     */
    public static String sign(int build, String... parts) {
        try {
            StringBuilder input = new StringBuilder().append(build).append('\n');
            for (String part : parts) input.append(part).append('\n');
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(input.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().withoutPadding().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The query as the app signs it: "?name=value&..." with values form-encoded, "" when empty.
    private static String canonicalQuery(String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) return "";
        StringBuilder sb = new StringBuilder("?");
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            sb.append(name).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8)).append('&');
        }
        return sb.substring(0, sb.length() - 1);
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    // ---- users ----

    private Map<String, Object> userOf(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String id = auth != null && auth.startsWith("Bearer ") && auth.length() > 7 ? auth.substring(7) : header(exchange, "x-device-uuid");
        // An access token the sign-in stand-in issued stands for its account.
        id = accessTokens.getOrDefault(id, id);
        return users.computeIfAbsent(id, this::newUser);
    }

    // A user whom the sign-in stand-in signed up has the name and email given there; the data
    // file's user, and the device's before any sign-in, have the data file's profile.
    private Map<String, Object> newUser(String id) {
        Map<String, Object> user = new LinkedHashMap<>();
        Map<String, Object> profile = new LinkedHashMap<>(asMap(data.getOrDefault("profile", Map.of())));
        for (Map<String, Object> account : accounts.values()) {
            if (account.get("oid").equals(id) && !String.valueOf(account.get("email")).equalsIgnoreCase(String.valueOf(profile.get("emailAddress")))) {
                profile = new LinkedHashMap<>();
                profile.put("emailAddress", account.get("email"));
                profile.put("firstName", account.get("givenName"));
                profile.put("lastName", account.get("surname"));
            }
        }
        profile.put("customerId", "C" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000L));
        profile.putIfAbsent("loyaltyId", loyaltyNumber());
        profile.putIfAbsent("version", 1);
        user.put("profile", profile);
        user.put("acceptedTerms", new ArrayList<>());
        return user;
    }

    // A loyalty card number as the card's barcode encodes it: an EAN-13, twelve digits (an in-store
    // number, first digit 2) and their check digit.
    private static String loyaltyNumber() {
        String digits = String.format("2%011d", Math.abs(UUID.randomUUID().getLeastSignificantBits() % 100000000000L));
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return digits + (10 - sum % 10) % 10;
    }

    private static List<Object> listOf(Map<String, Object> user, String key) {
        return asList(user.computeIfAbsent(key, k -> new ArrayList<>()));
    }

    private Reply updateCommunications(Map<String, Object> user, Map<String, Object> prefs) {
        Map<String, Object> profile = asMap(user.get("profile"));
        Object sentVersion = prefs.get("version");
        // A change made from an older copy of the profile is refused.
        if (sentVersion != null && numberOf(sentVersion) != numberOf(profile.get("version"))) {
            return message(409, "VersionConflict", "Profile changed", "Your profile was changed elsewhere; please try again.", "Dismiss");
        }
        if (prefs.get("bulkEmailConsent") != null) profile.put("bulkEmailConsent", prefs.get("bulkEmailConsent"));
        if (prefs.get("textConsent") != null) profile.put("textConsent", prefs.get("textConsent"));
        profile.put("version", numberOf(profile.get("version")) + 1);
        return json(200, profile);
    }

    private Map<String, Object> terms(Map<String, Object> user) {
        List<Object> accepted = listOf(user, "acceptedTerms");
        List<Object> terms = new ArrayList<>();
        for (Object t : asList(data.getOrDefault("termsConditions", List.of()))) {
            Map<String, Object> term = new LinkedHashMap<>(asMap(t));
            Map<String, Object> match = null;
            for (Object a : accepted) {
                Map<String, Object> acc = asMap(a);
                if (term.get("feature").equals(acc.get("feature"))) match = acc;
            }
            boolean latest = match != null && term.get("version").equals(match.get("version"));
            term.put("isAccepted", latest);
            term.put("isLatestAccepted", latest);
            term.put("isAnyAccepted", match != null);
            if (match != null) term.put("timestamp", match.get("timestamp"));
            terms.add(term);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("marketingConsent", user.getOrDefault("marketingConsent", false));
        result.put("mcoEnrolled", user.containsKey("mcoEnrolled"));
        result.put("privacy", baseUrl + "pages/privacy");
        result.put("termsConditions", terms);
        result.put("version", numberOf(user.getOrDefault("termsVersion", 1)));
        return result;
    }

    private Reply acceptTerms(Map<String, Object> user, Map<String, Object> sent) {
        if (sent.get("marketingConsent") != null) user.put("marketingConsent", sent.get("marketingConsent"));
        List<Object> accepted = listOf(user, "acceptedTerms");
        for (Object t : asList(sent.getOrDefault("termsConditions", List.of()))) {
            Map<String, Object> term = asMap(t);
            if (!Boolean.TRUE.equals(term.get("isAccepted"))) continue;
            accepted.removeIf(a -> term.get("feature").equals(asMap(a).get("feature")));
            Map<String, Object> acc = new LinkedHashMap<>();
            acc.put("feature", term.get("feature"));
            acc.put("version", term.get("version"));
            acc.put("timestamp", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
            accepted.add(acc);
        }
        user.put("termsVersion", numberOf(user.getOrDefault("termsVersion", 1)) + 1);
        return empty(204);
    }

    // ---- offers and fuel ----

    private Map<String, Object> offerResponse(Map<String, Object> user) {
        Map<String, Object> response = new LinkedHashMap<>();
        // The offers as the data file has them, with those this user activated marked activated.
        Map<String, Object> categories = new LinkedHashMap<>();
        List<Object> activated = listOf(user, "activatedOffers");
        for (Map.Entry<String, Object> category : asMap(data.getOrDefault("offers", Map.of())).entrySet()) {
            List<Object> offers = new ArrayList<>();
            for (Object o : asList(category.getValue())) {
                Map<String, Object> offer = new LinkedHashMap<>(asMap(o));
                if (activated.contains(String.valueOf(numberOf(offer.get("offerId"))))) offer.put("activated", true);
                // An image named by a path in the data file is on this server.
                String image = String.valueOf(offer.getOrDefault("image", ""));
                if (!image.isEmpty() && !image.contains("://")) offer.put("image", baseUrl + image);
                offers.add(offer);
            }
            categories.put(category.getKey(), offers);
        }
        response.put("categoryOffers", categories);
        if (user.get("fuelPriceLock") != null) response.put("fuelPriceLock", user.get("fuelPriceLock"));
        response.put("loyaltyVisits", asMap(user.get("profile")).getOrDefault("loyaltyVisits", 0));
        response.put("rewardTabBadge", false);
        response.put("fuelPriceLockCap", data.getOrDefault("fuelPriceLockCap", Map.of()));
        return response;
    }

    private Reply lockFuelPrice(Map<String, Object> user, Map<String, String> query, Map<String, Object> offer) {
        String loyaltyId = (String) asMap(user.get("profile")).get("loyaltyId");
        if (!loyaltyId.equals(query.get("loyaltyId"))) {
            return message(403, "Forbidden", "Not your card", "The loyalty id does not belong to this account.", "Dismiss");
        }
        Map<String, Object> store = storeById(String.valueOf(offer.get("storeId")));
        if (store == null) return message(404, "NotFound", "Store not found", String.valueOf(offer.get("storeId")), "Dismiss");
        Map<String, Object> price = null;
        for (Object p : asList(store.getOrDefault("fuelPrices", List.of()))) {
            if (String.valueOf(offer.get("ean")).equals(asMap(p).get("ean"))) price = asMap(p);
        }
        // The price must be the one the store shows now; an old or made-up price is refused.
        if (price == null || numberOf(price.get("price")) != numberOf(offer.get("price"))) {
            return message(409, "PriceChanged", "Price changed", "This price is no longer available.", "Dismiss");
        }
        Map<String, Object> fuelType = null;
        for (Object f : asList(data.getOrDefault("fuelTypes", List.of()))) {
            if (String.valueOf(price.get("fuelType")).equals(asMap(f).get("key"))) fuelType = asMap(f);
        }
        Map<String, Object> cap = asMap(data.getOrDefault("fuelPriceLockCap", Map.of()));
        Map<String, Object> lock = new LinkedHashMap<>();
        lock.put("price", price.get("price"));
        lock.put("litres", cap.getOrDefault("maxCap", 25));
        lock.put("endDate", Instant.now().plus(7, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString());
        lock.put("termsConditions", baseUrl + "pages/fuel-lock-terms");
        lock.put("fuelType", fuelType);
        user.put("fuelPriceLock", lock);
        return json(200, offerResponse(user));
    }

    private Map<String, Object> storeById(String storeId) {
        for (Object s : asList(data.getOrDefault("stores", List.of()))) {
            if (storeId.equals(asMap(s).get("storeId"))) return asMap(s);
        }
        return null;
    }

    private List<Object> nearestStores(Map<String, String> query, int count) {
        double lat = Double.parseDouble(query.getOrDefault("lat", "0"));
        double lon = Double.parseDouble(query.getOrDefault("lon", "0"));
        List<Object> stores = new ArrayList<>(asList(data.getOrDefault("stores", List.of())));
        stores.sort(Comparator.comparingDouble(s -> distance(lat, lon, asMap(asMap(s).get("coordinates")))));
        return new ArrayList<>(stores.subList(0, Math.min(count, stores.size())));
    }

    // The stores nearest to lat/lon (count, default 5) with the fuel asked for; time and hash mark
    // when the prices were read, as the app sends them back with a lock.
    private Map<String, Object> bestPrice(Map<String, String> query) {
        String fuel = query.getOrDefault("fuel", "");
        String time = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("stores", nearestStores(query, intOf(query.getOrDefault("count", "5"))));
        reply.put("fuel", fuel);
        reply.put("time", time);
        reply.put("hash", Integer.toHexString((fuel + time).hashCode()));
        return reply;
    }

    private Reply nearestStore(Map<String, String> query) {
        List<Object> stores = nearestStores(query, 1);
        return stores.isEmpty() ? message(404, "NotFound", "No store nearby", "", "Dismiss") : json(200, stores.get(0));
    }

    private static double distance(double lat, double lon, Map<String, Object> coordinates) {
        double dLat = Math.toRadians(numberOfDouble(coordinates.get("latitude")) - lat);
        double dLon = Math.toRadians(numberOfDouble(coordinates.get("longitude")) - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(numberOfDouble(coordinates.get("latitude")))) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> storeSummary(boolean withGrabango) {
        List<Object> locations = new ArrayList<>();
        int mco = 0;
        int pap = 0;
        for (Object s : asList(data.getOrDefault("stores", List.of()))) {
            Map<String, Object> store = asMap(s);
            List<Object> features = asList(store.getOrDefault("features", List.of()));
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("storeId", store.get("storeId"));
            location.put("lat", asMap(store.get("coordinates")).get("latitude"));
            location.put("lon", asMap(store.get("coordinates")).get("longitude"));
            location.put("hasFuel", store.get("isFuelStore"));
            location.put("mco", features.contains("MCO"));
            location.put("pap", features.contains("PAP"));
            if (withGrabango) location.put("grabango", features.contains("Grabango"));
            if (features.contains("MCO")) mco++;
            if (features.contains("PAP")) pap++;
            locations.add(location);
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("mcoStoreCount", mco);
        summary.put("papStoreCount", pap);
        summary.put("storeLocations", locations);
        return summary;
    }

    // ---- Pay & Go ----

    private Reply mcoStore(Map<String, String> query) {
        for (Object s : asList(data.getOrDefault("stores", List.of()))) {
            Map<String, Object> store = asMap(s);
            if (String.valueOf(query.get("uuid")).equalsIgnoreCase(String.valueOf(store.get("beaconUUID")))) {
                Map<String, Object> mco = new LinkedHashMap<>();
                mco.put("storeId", store.get("storeId"));
                mco.put("beaconUUID", store.get("beaconUUID"));
                mco.put("name", store.get("name"));
                mco.put("coordinates", store.get("coordinates"));
                mco.put("address", store.get("address"));
                return json(200, mco);
            }
        }
        return message(404, "NotFound", "Store not found", "No store has this beacon.", "Dismiss");
    }

    private Reply uploadSelfie(Map<String, Object> user, byte[] photo) {
        if (photo.length == 0) return message(400, "BadRequest", "No photo", "The photo is empty.", "Dismiss");
        String version = UUID.randomUUID().toString();
        Map<String, Object> selfies = asMap(user.computeIfAbsent("selfies", k -> new LinkedHashMap<String, Object>()));
        selfies.put(version, Base64.getEncoder().encodeToString(photo));
        asMap(user.get("profile")).put("selfieVersionId", version);
        return json(200, Map.of("version", version));
    }

    private Reply downloadSelfie(Map<String, Object> user, String version) {
        Object photo = version == null ? null : asMap(user.getOrDefault("selfies", Map.of())).get(version);
        if (photo == null) return message(404, "NotFound", "No selfie", "No selfie with this version.", "Dismiss");
        return new Reply(200, Base64.getDecoder().decode((String) photo), "application/octet-stream");
    }

    private Reply enrol(Map<String, Object> user) {
        if (asMap(user.get("profile")).get("selfieVersionId") == null) {
            return message(409, "SelfieRequired", "Selfie required", "Take a selfie before enrolling.", "Dismiss");
        }
        user.put("mcoEnrolled", Instant.now().toString());
        return empty(204);
    }

    // The data file's payment methods, with the cards this user stored added to the stored ones.
    private Map<String, Object> paymentMethods(Map<String, Object> user) {
        Map<String, Object> methods = new LinkedHashMap<>(asMap(data.getOrDefault("paymentMethods", Map.of())));
        List<Object> stored = new ArrayList<>(asList(methods.getOrDefault("storedPaymentMethods", List.of())));
        stored.addAll(listOf(user, "cards"));
        methods.put("storedPaymentMethods", stored);
        return methods;
    }

    // A card from the card form (Adyen payment component data): kept as a stored method of this user,
    // with the last four digits and the expiry its encrypted fields hold. A card this user has
    // stored already (same last four digits and expiry) is refused.
    private Reply addPaymentMethod(Map<String, Object> user, Map<String, Object> component) {
        Map<String, Object> method = asMap(component.getOrDefault("paymentMethod", Map.of()));
        if (method.get("encryptedCardNumber") == null) {
            return message(422, "InvalidCard", "Card not accepted", "The card details are incomplete.", "Dismiss");
        }
        String number = cardField(method.get("encryptedCardNumber"), "number");
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("type", method.getOrDefault("type", "scheme"));
        card.put("id", "PM" + UUID.randomUUID().toString().substring(0, 8));
        card.put("holderName", method.get("holderName"));
        card.put("lastFour", number.substring(number.length() - 4));
        card.put("expiryMonth", cardField(method.get("encryptedExpiryMonth"), "expiryMonth"));
        card.put("expiryYear", cardField(method.get("encryptedExpiryYear"), "expiryYear"));
        for (Object stored : asList(paymentMethods(user).get("storedPaymentMethods"))) {
            Map<String, Object> storedCard = asMap(stored);
            if (card.get("lastFour").equals(storedCard.get("lastFour")) && intOf(String.valueOf(card.get("expiryMonth"))) == intOf(String.valueOf(storedCard.get("expiryMonth")))
                    && intOf(String.valueOf(card.get("expiryYear"))) == intOf(String.valueOf(storedCard.get("expiryYear")))) {
                return message(409, "CardExists", "Card already saved", "This card is already one of your payment methods.", "Dismiss");
            }
        }
        card.put("preferred", false);
        listOf(user, "cards").add(card);
        return empty(204);
    }

    // ---- card encryption ----
    //
    // The card form (Adyen's card component) encrypts the card with the public key it fetches for
    // the app's client key from the checkout shopper API (GET .../v1/clientKeys/<key>): Adyen's
    // "exponent|modulus" form (hex) of an RSA key pair of the stand-in's, made when first asked for.

    private KeyPair cardKeys;

    private String cardPublicKey() {
        if (cardKeys == null) cardKeys = directoryServerKeys();
        RSAPublicKey key = (RSAPublicKey) cardKeys.getPublic();
        return key.getPublicExponent().toString(16).toUpperCase() + "|" + key.getModulus().toString(16).toUpperCase();
    }

    // One encrypted field: "adyenan0_1_1$" + the AES key under the RSA key (PKCS#1) + "$" + the
    // 12-byte nonce and the field's JSON ({"<field>": value, "generationtime": ...}) under AES-CCM
    // with an 8-byte tag. CCM's payload is AES-CTR from counter block 1 (flags 2: three counter
    // bytes, then the nonce), so the JSON is read without checking the tag.
    private String cardField(Object encrypted, String field) {
        if (cardKeys == null) throw new IllegalArgumentException("No card key was handed out");
        try {
            String[] parts = String.valueOf(encrypted).split("\\$");
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, cardKeys.getPrivate());
            byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(parts[1]));
            byte[] sealed = Base64.getDecoder().decode(parts[2]);
            byte[] counter = new byte[16];
            counter[0] = 2;
            System.arraycopy(sealed, 0, counter, 1, 12);
            counter[15] = 1;
            Cipher ctr = Cipher.getInstance("AES/CTR/NoPadding");
            ctr.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(counter));
            byte[] json = ctr.doFinal(sealed, 12, sealed.length - 12 - 8);
            return String.valueOf(asMap(Json.parse(new String(json, StandardCharsets.UTF_8))).get(field));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new IllegalArgumentException("The card's " + field + " can't be read", e);
        }
    }

    private Reply preparePap(Map<String, Object> user, Map<String, Object> prepare) {
        Map<String, Object> store = storeById(String.valueOf(prepare.get("storeId")));
        if (store == null) return message(404, "NotFound", "Store not found", String.valueOf(prepare.get("storeId")), "Dismiss");
        String cartId = UUID.randomUUID().toString();
        Map<String, Object> carts = asMap(user.computeIfAbsent("carts", k -> new LinkedHashMap<String, Object>()));
        carts.put(cartId, store.get("storeId"));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("cartId", cartId);
        response.put("threeDS", null);
        return json(200, response);
    }

    // ---- pay at pump: 3-D Secure ----
    //
    // A stored card that data.json gives a "threeDSFromAmount" is pre-authorised for that amount or
    // more only after its 3-D Secure 2 check (the issuer asks for it above its limit). The card's
    // pre-authorisation then answers with the cart and, in "threeDS", {"action": ...}:
    // an Adyen "threeDS2Fingerprint" action whose token names the directory server and its public
    // key (a key pair of the stand-in's) and the 3DS server's transaction. The app's
    // 3DS2 component fingerprints the device with Adyen's SDK and the result comes back to
    // /api/pap/preauth/3ds as the component's data ({"paymentData", "details":
    // {"threeds2.fingerprint"}}) with the cart; a fingerprint of the transaction handed out
    // completes the pre-authorisation (frictionless, no challenge).

    // Made when the first 3DS check is asked for.
    private KeyPair directoryServerKeys;
    // Carts waiting on their 3DS check: cart id -> the transaction handed out with it.
    private final Map<String, String> threeDSTransactions = new LinkedHashMap<>();

    private static KeyPair directoryServerKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // The 3DS action for a stored card's amount that needs it, null for any other payment.
    private Reply threeDSAction(String cartId, Map<String, Object> preAuth) {
        Map<String, Object> additional = asMap(asMap(preAuth.getOrDefault("paymentMethod", Map.of())).getOrDefault("additional_data", Map.of()));
        Object stateData = additional.get("stateData");
        if (stateData == null) return null;
        Object cardId = asMap(asMap(Json.parse(String.valueOf(stateData))).getOrDefault("paymentMethod", Map.of())).get("storedPaymentMethodId");
        Object fromAmount = null;
        for (Object card : asList(asMap(data.getOrDefault("paymentMethods", Map.of())).getOrDefault("storedPaymentMethods", List.of()))) {
            if (asMap(card).get("id").equals(cardId)) fromAmount = asMap(card).get("threeDSFromAmount");
        }
        if (fromAmount == null || numberOfDouble(preAuth.get("amount")) < numberOfDouble(fromAmount)) return null;
        String transaction = UUID.randomUUID().toString();
        threeDSTransactions.put(cartId, transaction);
        if (directoryServerKeys == null) directoryServerKeys = directoryServerKeys();
        RSAPublicKey key = (RSAPublicKey) directoryServerKeys.getPublic();
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        Map<String, Object> jwk = new LinkedHashMap<>();
        jwk.put("kty", "RSA");
        jwk.put("e", url.encodeToString(unsigned(key.getPublicExponent())));
        jwk.put("n", url.encodeToString(unsigned(key.getModulus())));
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("directoryServerId", "A000000003");
        token.put("directoryServerPublicKey", Base64.getEncoder().encodeToString(Json.write(jwk).getBytes(StandardCharsets.UTF_8)));
        token.put("threeDSServerTransID", transaction);
        token.put("threeDSMessageVersion", "2.1.0");
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("type", "threeDS2Fingerprint");
        action.put("paymentMethodType", "scheme");
        action.put("paymentData", transaction);
        action.put("token", Base64.getEncoder().encodeToString(Json.write(token).getBytes(StandardCharsets.UTF_8)));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("cartId", cartId);
        response.put("threeDS", Json.write(Map.of("action", action)));
        return json(200, response);
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    // The card's 3DS result: the device's fingerprint for the transaction of the waiting cart
    // completes its pre-authorisation.
    private Reply threeDSResult(Map<String, Object> user, Map<String, Object> result) {
        Map<String, Object> component = asMap(Json.parse(String.valueOf(result.get("threeDS"))));
        Object fingerprint = asMap(component.getOrDefault("details", Map.of())).get("threeds2.fingerprint");
        String transaction = threeDSTransactions.get(String.valueOf(result.get("cartId")));
        if (transaction == null || !transaction.equals(component.get("paymentData")) || fingerprint == null) {
            return message(402, "ThreeDSFailed", "Card not verified", "The card's 3-D Secure check did not pass.", "Dismiss");
        }
        threeDSTransactions.remove(String.valueOf(result.get("cartId")));
        Map<String, Object> preAuth = new LinkedHashMap<>(result);
        preAuth.put("paymentMethod", Map.of("method", "scheme"));
        return preAuth(user, preAuth, false);
    }

    // A fresh nonce for an integrity token request, kept as this user's latest.
    private Reply nonce(Map<String, Object> user) {
        byte[] nonce = new byte[16];
        new java.security.SecureRandom().nextBytes(nonce);
        user.put("attestationNonce", Base64.getEncoder().encodeToString(nonce));
        return new Reply(200, nonce, "application/octet-stream");
    }

    private Reply preAuth(Map<String, Object> user, Map<String, Object> preAuth, boolean googlePay) {
        Map<String, Object> carts = asMap(user.getOrDefault("carts", Map.of()));
        String cartId = String.valueOf(preAuth.get("cartId"));
        if (!carts.containsKey(cartId) || !carts.get(cartId).equals(preAuth.get("storeId"))) {
            return message(409, "CartNotFound", "Session expired", "Please start again.", "PopToRoot");
        }
        Map<String, Object> store = storeById(String.valueOf(preAuth.get("storeId")));
        Reply refused = papRefusal(store, preAuth);
        if (refused != null) return refused;
        Reply threeDS = threeDSAction(cartId, preAuth);
        if (threeDS != null) return threeDS;
        Map<String, Object> paymentMethod = asMap(preAuth.getOrDefault("paymentMethod", Map.of()));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("cartId", cartId);
        order.put("orderId", "O" + cartId.substring(0, 8));
        order.put("storeName", store.get("name"));
        order.put("grandTotal", numberOfDouble(preAuth.get("amount")));
        order.put("pump", preAuth.get("pump"));
        order.put("timestamp", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        order.put("paymentMethod", Map.of("type", googlePay ? "paywithgoogle" : String.valueOf(paymentMethod.get("method"))));
        listOf(user, "orders").add(order);
        carts.remove(cartId);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("cartId", cartId);
        response.put("threeDS", null);
        return json(200, response);
    }

    // ---- pay at pump: what the pre-authorisation is refused for ----

    // An amount over the pump's limit is declined (nothing is reserved, the cart stays open). The
    // limit is 100, where the app caps it, for a pump the store restricts by amount (a restricted
    // pump's value is its type, 1 for AMOUNT), else the largest pre-authorisation amount of the
    // config.
    private Reply papRefusal(Map<String, Object> store, Map<String, Object> preAuth) {
        double amount = numberOfDouble(preAuth.get("amount"));
        if (amount <= papLimit(store, numberOfDouble(preAuth.get("pump")))) return null;
        return message(402, "PreAuthDeclined", "Payment declined", "The amount is over the limit for this pump.", "Dismiss");
    }

    private double papLimit(Map<String, Object> store, double pump) {
        for (Object r : asList(store.getOrDefault("restricted_pumps", List.of()))) {
            if (numberOfDouble(asMap(r).get("pump_id")) == pump && numberOfDouble(asMap(r).get("value")) == 1) return 100;
        }
        double limit = 0;
        for (Object a : asList(asMap(asMap(data.get("config")).get("pap")).get("preAuthorisationAmounts"))) {
            limit = Math.max(limit, numberOfDouble(a));
        }
        return limit;
    }

    // ---- feedback and storage ----

    private Reply reserveStorage(Map<String, Object> user, int count) {
        List<Object> spots = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String fileName = UUID.randomUUID() + ".webp";
            String path = "/storage/feedback/" + fileName;
            reservedSpots.put(path, String.valueOf(System.identityHashCode(user)));
            Map<String, Object> spot = new LinkedHashMap<>();
            spot.put("fileName", fileName);
            spot.put("uploadHeaders", Map.of("x-ms-blob-type", "BlockBlob"));
            spot.put("storageUrl", baseUrl.substring(0, baseUrl.length() - 1) + path);
            spots.add(spot);
        }
        return json(200, Map.of("storageSpots", spots));
    }

    private Reply storage(String method, String path, byte[] body, String blobType) {
        switch (method) {
            case "PUT":
                if (!reservedSpots.containsKey(path)) return empty(403);
                if (!"BlockBlob".equals(blobType)) return empty(400);
                blobs.put(path, body);
                return empty(201);
            case "GET":
                byte[] blob = blobs.get(path);
                return blob == null ? empty(404) : new Reply(200, blob, "application/octet-stream");
            case "DELETE":
                reservedSpots.remove(path);
                return blobs.remove(path) == null ? empty(404) : empty(202);
            default:
                return empty(405);
        }
    }

    private Reply submitFeedback(Map<String, Object> user, Map<String, Object> form) {
        for (Object f : asList(form.getOrDefault("filesUploaded", List.of()))) {
            Object url = asMap(f).get("storageUrl");
            String path = url == null ? null : String.valueOf(url).replaceFirst("^https?://[^/]+", "");
            if (path != null && !blobs.containsKey(path)) {
                return message(400, "FileMissing", "Attachment missing", "An attached file was not uploaded.", "Dismiss");
            }
        }
        Map<String, Object> stored = new LinkedHashMap<>(form);
        stored.put("receivedAt", Instant.now().toString());
        listOf(user, "feedback").add(stored);
        return empty(201);
    }

    // ---- config ----

    private Map<String, Object> config() {
        Map<String, Object> config = new LinkedHashMap<>(asMap(data.getOrDefault("config", Map.of())));
        config.put("privacy", baseUrl + "pages/privacy");
        config.put("faqs", baseUrl + "pages/faqs");
        config.put("velocityJoin", baseUrl + "pages/velocity-join");
        config.put("fuelTypes", data.getOrDefault("fuelTypes", List.of()));
        config.put("termsConditions", data.getOrDefault("termsConditions", List.of()));
        config.put("fuelPriceLockCap", data.getOrDefault("fuelPriceLockCap", Map.of()));
        return config;
    }

    // The data file's alert; the "systemAlert" switch turns it on (as the backend's operators do).
    private Map<String, Object> systemAlert() {
        Map<String, Object> alert = new LinkedHashMap<>(asMap(data.getOrDefault("systemAlert", Map.of())));
        if (Boolean.TRUE.equals(switches.get("systemAlert"))) alert.put("enabled", true);
        return alert;
    }

    private Reply admin(String method, String path, byte[] body) {
        if (method.equals("POST") && path.equals("/stub/switches")) {
            for (Map.Entry<String, Object> e : asMap(Json.parse(text(body))).entrySet()) {
                switches.put(e.getKey(), Boolean.TRUE.equals(e.getValue()));
            }
            return json(200, switches);
        }
        if (method.equals("GET") && path.equals("/stub/state")) {
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("switches", switches);
            state.put("users", users);
            state.put("logs", logs);
            state.put("blobs", new ArrayList<>(blobs.keySet()));
            return json(200, state);
        }
        return empty(404);
    }

    // ---- sign-in: the Azure AD B2C tenant of the app's MSAL authorities ----
    //
    // <tenant>/<policy>/oauth2/v2.0/authorize: GET is the sign-in page; POST (email, givenName,
    // surname) is the user submitting it: an unknown email signs up with the given name and
    // surname (both needed, as B2C's sign-up asks them), and the answer redirects to the
    // redirect_uri with a one-time code and the state. <tenant>/<policy>/oauth2/v2.0/token trades a
    // code (with the PKCE verifier of its challenge) or a refresh token for an id token, an access
    // token (then accepted as the bearer of that account's user), client_info and a new refresh
    // token. /common/discovery/instance answers MSAL's cloud discovery with this host.

    private final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> codes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> refreshTokens = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new LinkedHashMap<>();
    private long accessTokenSeconds = 3600;

    /** How long the access tokens issued from now on last (MSAL renews one due within 5 minutes). */
    public synchronized void setAccessTokenLifetime(long seconds) {
        accessTokenSeconds = seconds;
    }

    /** The sign-in stand-in's account with this email as JSON, "null" if none (for checks from tests). */
    public synchronized String accountOf(String email) {
        return Json.write(accounts.get(email.toLowerCase()));
    }

    /** The id (oid) of the sign-in stand-in's account with this email, null if none (for checks from tests). */
    public synchronized String accountIdOf(String email) {
        Map<String, Object> account = accounts.get(email.toLowerCase());
        return account == null ? null : (String) account.get("oid");
    }

    private Reply signIn(String method, String path, Map<String, String> query, Map<String, String> form) {
        if (path.equals("/common/discovery/instance")) {
            String host = server.getAddress().getHostString();
            Map<String, Object> cloud = new LinkedHashMap<>();
            cloud.put("preferred_network", host);
            cloud.put("preferred_cache", host);
            cloud.put("aliases", List.of(host));
            Map<String, Object> discovery = new LinkedHashMap<>();
            discovery.put("tenant_discovery_endpoint", baseUrl + "common/v2.0/.well-known/openid-configuration");
            discovery.put("metadata", List.of(cloud));
            return json(200, discovery);
        }
        List<String> segments = new ArrayList<>();
        // MSAL writes the endpoints as /oAuth2/v2.0/...
        path = path.toLowerCase();
        for (String segment : path.substring(0, path.indexOf("/oauth2/v2.0/")).split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        if (segments.size() != 2) return oauthError(400, "invalid_request", "The authority names no tenant and policy.");
        String tenant = segments.get(0);
        String policy = segments.get(1).toLowerCase();
        // Velocity linking (the policies of the MSAL flows "velocity-link" and "velocity-delink"),
        // corporate linking (the policy of "syviria-account-linking") and the mobile number's change
        // (the policy of "verify-mobile-number"), for the user whose token the app sends as
        // id_token_hint: an id token the stand-in signed, or an access token it issued; with no
        // hint the page signs the user in first (its email field). GET is the policy's page
        // (linking asks for the Velocity membership number, corporate linking for the business
        // email, the phone page for the number, filled in from phone_number_hint); POST links it
        // to the user (Velocity delinking removes it; the business email becomes the profile's
        // staffLinkedEmail, a link request that nothing approves here; the number becomes the
        // profile's mobilePhone, verified: no SMS code is sent or asked for), then answers as the
        // sign-in does for that account: a redirect with a code that the token endpoint trades for
        // the account's tokens.
        if (path.endsWith("/authorize") && policy.matches("b2c_1a_v1_(velocity_account_(de)?linking|seveneleven_account_linking|phone_number_change)")) {
            String hint = query.get("id_token_hint");
            String oid = accessTokens.get(hint);
            String[] jwt = String.valueOf(hint).split("\\.");
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                byte[] signature = mac.doFinal((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.UTF_8));
                if (oid == null && jwt.length == 3 && MessageDigest.isEqual(signature, Base64.getUrlDecoder().decode(jwt[2]))) {
                    oid = String.valueOf(asMap(Json.parse(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8))).get("oid"));
                }
            } catch (Exception e) {
                // not a token of this stand-in
            }
            Map<String, Object> account = hint == null ? accounts.get(String.valueOf(form.get("email")).toLowerCase()) : null;
            for (Map<String, Object> a : accounts.values()) {
                if (a.get("oid").equals(oid)) account = a;
            }
            if (hint != null && account == null) return oauthError(400, "invalid_request", "AADB2C90067: The id_token_hint is not valid.");
            String field = policy.contains("velocity_account_linking") ? "velocityId" : policy.contains("seveneleven") ? "staffLinkedEmail"
                : policy.contains("phone") ? "mobilePhone" : null;
            if (method.equals("GET")) {
                String number = query.getOrDefault("phone_number_hint", "").replaceAll("[^+0-9]", "");
                String page = "<html><body><form method=\"post\">" + (hint == null ? "<input name=\"email\">" : "")
                    + (field == null ? "" : "<input name=\"" + field + "\"" + (field.equals("mobilePhone") ? " value=\"" + number + "\"" : "") + ">")
                    + "<button type=\"submit\">Continue</button></form></body></html>";
                return new Reply(200, page.getBytes(StandardCharsets.UTF_8), "text/html");
            }
            if (account == null) return oauthError(400, "invalid_request", "Sign in with the email of your account.");
            String entered = field == null ? null : form.get(field);
            if (field != null && (entered == null || !entered.matches(field.equals("velocityId") ? "[0-9]{10}" : field.equals("mobilePhone") ? "\\+?[0-9]{9,15}" : ".+@.+"))) {
                return oauthError(400, "invalid_request", field.equals("velocityId") ? "Enter your 10-digit Velocity membership number."
                    : field.equals("mobilePhone") ? "Enter your mobile number." : "Enter your business email address.");
            }
            Map<String, Object> user = users.computeIfAbsent(String.valueOf(account.get("oid")), this::newUser);
            if (field == null) {
                user.remove("velocityId");
            } else if (field.equals("velocityId")) {
                user.put("velocityId", entered);
            } else if (field.equals("mobilePhone")) {
                asMap(user.get("profile")).put("mobilePhone", entered);
                asMap(user.get("profile")).put("phoneVerified", true);
            } else {
                asMap(user.get("profile")).put("staffLinkedEmail", entered);
            }
            form.put("email", String.valueOf(account.get("email")));
        }
        if (path.endsWith("/authorize") && method.equals("GET")) {
            String page = "<html><body><form method=\"post\"><input name=\"email\"><input name=\"givenName\"><input name=\"surname\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
            return new Reply(200, page.getBytes(StandardCharsets.UTF_8), "text/html");
        }
        if (path.endsWith("/authorize") && method.equals("POST")) {
            String email = form.get("email");
            if (email == null || !email.contains("@")) return oauthError(400, "invalid_request", "Enter your email address.");
            if (!accounts.containsKey(email.toLowerCase()) && (form.getOrDefault("givenName", "").isBlank() || form.getOrDefault("surname", "").isBlank())) {
                return oauthError(400, "invalid_request", "Enter your given name and surname.");
            }
            Map<String, Object> account = accounts.computeIfAbsent(email.toLowerCase(), k -> account(email, form.get("givenName"), form.get("surname")));
            account.put("authTime", Instant.now().getEpochSecond());
            String code = UUID.randomUUID().toString();
            Map<String, Object> grant = new LinkedHashMap<>();
            grant.put("email", email.toLowerCase());
            grant.put("tenant", tenant);
            grant.put("policy", policy);
            grant.put("clientId", query.get("client_id"));
            grant.put("redirectUri", query.get("redirect_uri"));
            grant.put("scope", query.get("scope"));
            grant.put("nonce", query.get("nonce"));
            grant.put("codeChallenge", query.get("code_challenge"));
            codes.put(code, grant);
            Reply redirect = empty(302);
            redirect.location = query.get("redirect_uri") + "?code=" + URLEncoder.encode(code, StandardCharsets.UTF_8)
                + "&state=" + URLEncoder.encode(query.getOrDefault("state", ""), StandardCharsets.UTF_8);
            return redirect;
        }
        if (path.endsWith("/token") && method.equals("POST")) {
            Map<String, Object> grant;
            if ("authorization_code".equals(form.get("grant_type"))) {
                grant = codes.remove(String.valueOf(form.get("code")));
                if (grant == null || !String.valueOf(grant.get("redirectUri")).equals(form.get("redirect_uri"))) {
                    return oauthError(400, "invalid_grant", "AADB2C90080: The provided grant is not valid.");
                }
                if (grant.get("codeChallenge") != null && !grant.get("codeChallenge").equals(pkceChallenge(form.get("code_verifier")))) {
                    return oauthError(400, "invalid_grant", "AADB2C90183: The supplied code_verifier is invalid.");
                }
            } else if ("refresh_token".equals(form.get("grant_type"))) {
                grant = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
                if (grant == null) return oauthError(400, "invalid_grant", "AADB2C90129: The provided grant has been revoked.");
                Map<String, Object> refreshed = accounts.get(String.valueOf(grant.get("email")));
                if (refreshed != null) refreshed.put("refreshes", numberOf(refreshed.get("refreshes")) + 1);
            } else {
                return oauthError(400, "unsupported_grant_type", "The grant type is not supported.");
            }
            Map<String, Object> account = accounts.get(String.valueOf(grant.get("email")));
            if (account == null) return oauthError(400, "invalid_grant", "AADB2C90002: The account no longer exists.");
            return json(200, tokens(account, grant, form.getOrDefault("scope", String.valueOf(grant.get("scope")))));
        }
        return oauthError(405, "invalid_request", method + " " + path);
    }

    // An account signed up with this email, given name and surname.
    private static Map<String, Object> account(String email, String givenName, String surname) {
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("oid", UUID.randomUUID().toString());
        created.put("email", email);
        created.put("givenName", givenName);
        created.put("surname", surname);
        created.put("name", givenName + " " + surname);
        created.put("created", Instant.now().getEpochSecond());
        return created;
    }

    private Map<String, Object> tokens(Map<String, Object> account, Map<String, Object> grant, String scope) {
        String oid = String.valueOf(account.get("oid"));
        String tenant = String.valueOf(grant.get("tenant"));
        String policy = String.valueOf(grant.get("policy"));
        long now = Instant.now().getEpochSecond();
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", baseUrl + tenant + "/v2.0/");
        claims.put("sub", oid);
        claims.put("aud", grant.get("clientId"));
        claims.put("exp", now + 3600);
        claims.put("nbf", now);
        claims.put("iat", now);
        claims.put("auth_time", account.get("authTime"));
        claims.put("oid", oid);
        claims.put("tid", tenant);
        claims.put("emails", List.of(account.get("email")));
        claims.put("name", account.get("name"));
        claims.put("given_name", account.get("givenName"));
        claims.put("family_name", account.get("surname"));
        claims.put("tfp", policy);
        claims.put("ver", "1.0");
        claims.put("session_expires_in", 86400);
        claims.put("session_auth_time", account.get("authTime"));
        if (grant.get("nonce") != null) claims.put("nonce", grant.get("nonce"));
        String accessToken = "AT" + UUID.randomUUID();
        accessTokens.put(accessToken, oid);
        String refreshToken = "RT" + UUID.randomUUID();
        Map<String, Object> refresh = new LinkedHashMap<>(grant);
        refresh.remove("nonce");
        refresh.remove("codeChallenge");
        refreshTokens.put(refreshToken, refresh);
        Map<String, Object> clientInfo = new LinkedHashMap<>();
        clientInfo.put("uid", oid + "-" + policy);
        clientInfo.put("utid", tenant);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("token_type", "Bearer");
        response.put("scope", scope);
        response.put("expires_in", accessTokenSeconds);
        response.put("ext_expires_in", accessTokenSeconds);
        response.put("access_token", accessToken);
        response.put("refresh_token", refreshToken);
        response.put("id_token", jwt(claims));
        response.put("client_info", base64Url(Json.write(clientInfo).getBytes(StandardCharsets.UTF_8)));
        return response;
    }

    // An HS256 JWT signed with the stand-in's key.
    private static String jwt(Map<String, Object> claims) {
        String header = base64Url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String input = header + "." + base64Url(Json.write(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return input + "." + base64Url(mac.doFinal(input.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String pkceChallenge(String verifier) {
        if (verifier == null) return null;
        try {
            return base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Reply oauthError(int status, String error, String description) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_description", description);
        return json(status, body);
    }

    // ---- helpers ----

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return query;
    }

    private static int intOf(String s) {
        return Integer.parseInt(s);
    }

    private static long numberOf(Object o) {
        return o == null ? 0 : ((Number) o).longValue();
    }

    private static double numberOfDouble(Object o) {
        return o == null ? 0 : ((Number) o).doubleValue();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object o) {
        return (List<Object>) o;
    }

    /** A small JSON reader and writer: objects are LinkedHashMaps, arrays ArrayLists, numbers Long or Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            json.skipSpace();
            Object value = json.value();
            json.skipSpace();
            if (json.i != text.length()) throw new IllegalArgumentException("Trailing characters at " + json.i);
            return value;
        }

        private void skipSpace() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            if (i >= s.length()) throw new IllegalArgumentException("Unexpected end of JSON");
            char c = s.charAt(i);
            if (c == '{') return object();
            if (c == '[') return array();
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return true; }
            if (s.startsWith("false", i)) { i += 5; return false; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            return number();
        }

        private Map<String, Object> object() {
            Map<String, Object> map = new LinkedHashMap<>();
            i++;
            skipSpace();
            if (s.charAt(i) == '}') { i++; return map; }
            while (true) {
                skipSpace();
                String key = string();
                skipSpace();
                expect(':');
                skipSpace();
                map.put(key, value());
                skipSpace();
                if (s.charAt(i) == ',') { i++; continue; }
                expect('}');
                return map;
            }
        }

        private List<Object> array() {
            List<Object> list = new ArrayList<>();
            i++;
            skipSpace();
            if (s.charAt(i) == ']') { i++; return list; }
            while (true) {
                skipSpace();
                list.add(value());
                skipSpace();
                if (s.charAt(i) == ',') { i++; continue; }
                expect(']');
                return list;
            }
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
        }

        private Object number() {
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("Unexpected character at " + start);
            return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) Double.parseDouble(n) : (Object) Long.parseLong(n);
        }

        private void expect(char c) {
            if (s.charAt(i) != c) throw new IllegalArgumentException("Expected '" + c + "' at " + i);
            i++;
        }

        static String write(Object value) {
            StringBuilder sb = new StringBuilder();
            write(sb, value);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object value) {
            if (value == null) {
                sb.append("null");
            } else if (value instanceof String) {
                sb.append('"');
                for (char c : ((String) value).toCharArray()) {
                    switch (c) {
                        case '"': sb.append("\\\""); break;
                        case '\\': sb.append("\\\\"); break;
                        case '\n': sb.append("\\n"); break;
                        case '\r': sb.append("\\r"); break;
                        case '\t': sb.append("\\t"); break;
                        default:
                            if (c < 0x20) sb.append(String.format("\\u%04x", (int) c)); else sb.append(c);
                    }
                }
                sb.append('"');
            } else if (value instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (value instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object o : (List<?>) value) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, o);
                }
                sb.append(']');
            } else {
                sb.append(value);
            }
        }
    }
}
