// Stub server for the app's own backend (LovelyService) at BuildConfig.LOVELY_URL: sessions, login and
// registration, the user profile, nearby stations and departures (from Timetable), ticket offers
// (data/prices.csv) and payment tokens. Accounts are held in memory, seeded from data/accounts.csv.
package at.mobility.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer extends StubServer {
    private static final Gson GSON = new Gson();
    private static final ZoneId VIENNA = ZoneId.of("Europe/Vienna");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final Pattern COOKIE = Pattern.compile("auth_imob=([^;\\s]+)");
    private static final int DEPARTURES_PER_STATION = 10;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The payment tokens this server handed out; the payment stub accepts only these. */
    private static final Set<String> PAYMENT_TOKENS = ConcurrentHashMap.newKeySet();

    private static final class Account {
        String password;
        boolean confirmed;
        final JsonObject user = new JsonObject();
    }

    private final Map<String, Account> accounts = new HashMap<>();
    /** Session token to the e-mail logged in on it ("" while nobody is). */
    private final Map<String, String> sessions = new HashMap<>();

    public BackendServer(int port) {
        super(port);
        try {
            for (String line : resource("data/accounts.csv").split("\n")) {
                String[] f = line.trim().split(";");
                if (line.startsWith("#") || f.length < 9) {
                    continue;
                }
                Account account = new Account();
                account.password = f[1];
                account.confirmed = Boolean.parseBoolean(f[2]);
                String[] keys = {"email", "", "", "first_name", "last_name", "sex", "birthday", "phone_number"};
                for (int i = 0; i < keys.length; i++) {
                    if (!keys[i].isEmpty()) {
                        account.user.addProperty(keys[i], f[i]);
                    }
                }
                account.user.addProperty("newsletter", Boolean.parseBoolean(f[8]));
                accounts.put(f[0].toLowerCase(), account);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when this backend issued the token for a payment. */
    static boolean issuedPaymentToken(String token) {
        return token != null && PAYMENT_TOKENS.contains(token);
    }

    @Override
    protected synchronized void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().replaceAll("/+$", "");
        String session = session(exchange);
        Account account = session == null ? null : accounts.get(sessions.get(session));
        switch (route) {
            case "POST /session":
                String token = randomToken();
                sessions.put(token, "");
                exchange.getResponseHeaders().add("Set-Cookie", "auth_imob=" + token + "; Path=/");
                status(exchange, 200, "ok");
                return;
            case "POST /login":
                login(exchange, session, object(exchange));
                return;
            case "POST /logout":
                if (session == null) {
                    status(exchange, 401, "no session");
                } else {
                    sessions.put(session, "");
                    status(exchange, 200, "ok");
                }
                return;
            case "POST /password/reset":
                JsonElement email = object(exchange).get("email");
                boolean known = email != null && accounts.containsKey(email.getAsString().toLowerCase());
                status(exchange, known ? 200 : 404, known ? "sent" : "unknown e-mail");
                return;
            case "GET /user":
            case "PUT /user":
            case "PUT /password":
                if (account == null) {
                    status(exchange, 401, "not logged in");
                } else if (route.equals("PUT /password")) {
                    JsonObject change = object(exchange);
                    if (!account.password.equals(string(change, "old_password"))) {
                        status(exchange, 403, "wrong password");
                    } else {
                        account.password = string(change, "new_password");
                        status(exchange, 200, "ok");
                    }
                } else {
                    if (route.startsWith("PUT")) {
                        for (Map.Entry<String, JsonElement> field : object(exchange).entrySet()) {
                            if (!field.getKey().equals("email")) {
                                account.user.add(field.getKey(), field.getValue());
                            }
                        }
                    }
                    json(exchange, 200, data(account.user));
                }
                return;
            case "GET /stations":
                stations(exchange, query(exchange));
                return;
            case "GET /departures":
                departures(exchange, query(exchange));
                return;
            case "POST /offers":
                offer(exchange, object(exchange));
                return;
            case "POST /payment/token":
                JsonObject key = new JsonObject();
                key.addProperty("api_key", randomToken());
                PAYMENT_TOKENS.add(key.get("api_key").getAsString());
                json(exchange, 200, data(key));
                return;
            default:
                reply(exchange, 404, "text/plain", "no route " + route);
        }
    }

    /**
     * A known e-mail logs in on the session with its password (unconfirmed: 400, wrong password:
     * 403); a new one with register set creates an unconfirmed account (201).
     */
    private void login(HttpExchange exchange, String session, JsonObject credentials) throws IOException {
        String email = string(credentials, "email");
        String password = string(credentials, "password");
        Account account = email == null ? null : accounts.get(email.toLowerCase());
        if (session == null) {
            status(exchange, 401, "no session");
        } else if (account == null && email != null && password != null && !password.isEmpty()
                && credentials.has("register") && credentials.get("register").getAsBoolean()) {
            account = new Account();
            account.password = password;
            account.user.addProperty("email", email);
            accounts.put(email.toLowerCase(), account);
            status(exchange, 201, "created");
        } else if (account == null || !account.password.equals(password)) {
            status(exchange, 403, "wrong credentials");
        } else if (!account.confirmed) {
            status(exchange, 400, "unconfirmed");
        } else {
            sessions.put(session, email.toLowerCase());
            status(exchange, 200, "ok");
        }
    }

    /** The stations nearest lat/lon, nearest first, at most limit of them. */
    private static void stations(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (!"nearby".equals(query.get("type")) || !query.containsKey("lat") || !query.containsKey("lon")) {
            status(exchange, 400, "type=nearby, lat and lon wanted");
            return;
        }
        JsonArray list = new JsonArray();
        String limit = query.get("limit");
        for (Timetable.Station station : Timetable.get().nearest(Double.parseDouble(query.get("lat")),
                Double.parseDouble(query.get("lon")), limit == null ? 10 : Integer.parseInt(limit))) {
            JsonObject coordinate = new JsonObject();
            coordinate.addProperty("latitude", station.lat);
            coordinate.addProperty("longitude", station.lon);
            JsonObject json = new JsonObject();
            json.addProperty("id", station.id);
            json.addProperty("name", station.name);
            json.add("coordinate", coordinate);
            JsonObject entry = new JsonObject();
            entry.add("station", json);
            list.add(entry);
        }
        json(exchange, 200, data(list));
    }

    /**
     * The next departures from now (today's, then tomorrow's) at each given station. Given lines
     * narrow a station's board to them where the station is served by one of them; without
     * stations the answer is empty.
     */
    private static void departures(HttpExchange exchange, Map<String, String> query) throws IOException {
        Timetable timetable = Timetable.get();
        List<String> lines = split(query.get("lines"));
        ZonedDateTime now = ZonedDateTime.now(VIENNA);
        JsonObject boards = new JsonObject();
        for (String id : split(query.get("stations"))) {
            Timetable.Station station = timetable.stations.get(id);
            if (station == null) {
                continue;
            }
            List<Timetable.Departure> all = new ArrayList<>(timetable.departures(station, now.toLocalDateTime(), 1000));
            all.addAll(timetable.departures(station, now.toLocalDate().plusDays(1).atStartOfDay(), 1000));
            List<Timetable.Departure> chosen = new ArrayList<>();
            for (Timetable.Departure departure : all) {
                if (lines.contains(departure.line.id)) {
                    chosen.add(departure);
                }
            }
            JsonArray board = new JsonArray();
            for (Timetable.Departure departure : (chosen.isEmpty() ? all : chosen)) {
                if (board.size() == DEPARTURES_PER_STATION) {
                    break;
                }
                ZonedDateTime planned = departure.time.atZone(VIENNA);
                int minute = planned.getHour() * 60 + planned.getMinute();
                JsonObject line = new JsonObject();
                line.addProperty("name", departure.line.name);
                line.addProperty("id", departure.line.id);
                line.addProperty("transport_type", departure.line.type);
                JsonObject live = new JsonObject();
                live.addProperty("departure_time", TIME.format(planned.plusMinutes((minute + departure.line.name.length()) % 4)));
                JsonObject json = new JsonObject();
                json.add("line", line);
                json.addProperty("departure_time", TIME.format(planned));
                json.addProperty("direction", departure.terminal.name);
                json.add("live", live);
                board.add(json);
            }
            boards.add(station.id, board);
        }
        json(exchange, 200, data(boards));
    }

    /** The total price for the travellers of the ticket type, from data/prices.csv. */
    private static void offer(HttpExchange exchange, JsonObject request) throws IOException {
        String type = string(request, "type");
        int adults = request.has("adults") ? request.get("adults").getAsInt() : 0;
        int children = request.has("children") ? request.get("children").getAsInt() : 0;
        for (String line : resource("data/prices.csv").split("\n")) {
            String[] f = line.trim().split(";");
            if (!line.startsWith("#") && f.length == 3 && f[0].equals(type) && adults >= 0 && children >= 0 && adults + children > 0) {
                JsonObject price = new JsonObject();
                price.addProperty("total", adults * Integer.parseInt(f[1]) + children * Integer.parseInt(f[2]));
                JsonObject offer = new JsonObject();
                offer.add("price", price);
                json(exchange, 200, data(offer));
                return;
            }
        }
        status(exchange, 422, "no offer for " + type + " with " + adults + " adults and " + children + " children");
    }

    /** The session token of the request's auth_imob cookie when this server created it, else null. */
    private String session(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            Matcher matcher = COOKIE.matcher(header);
            if (matcher.find() && sessions.containsKey(matcher.group(1))) {
                return matcher.group(1);
            }
        }
        return null;
    }

    private static String randomToken() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static List<String> split(String values) {
        return values == null || values.trim().isEmpty() ? new ArrayList<String>() : Arrays.asList(values.split(","));
    }

    private static JsonObject object(HttpExchange exchange) throws IOException {
        JsonObject json = GSON.fromJson(body(exchange), JsonObject.class);
        return json == null ? new JsonObject() : json;
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject data(JsonElement value) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", value);
        return envelope;
    }

    private static void status(HttpExchange exchange, int code, String status) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json(exchange, code, json);
    }

    static void json(HttpExchange exchange, int code, JsonElement json) throws IOException {
        reply(exchange, code, "application/json", GSON.toJson(json));
    }
}
