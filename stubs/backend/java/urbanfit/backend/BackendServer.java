// Stands in for the app's backend server: one small HTTP server on 127.0.0.1 for the api/, ecomm/, files/ and UAdminPanel/ addresses.
package urbanfit.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Routes each path ("api/Name", "ecomm/Name", or "ecomm/Name/" for addresses that end in an id) to a
 * handler registered by AccountApi, SyncApi and HomeApi. Every api/ and ecomm/ request must carry
 * one of the two Authorization values of EndPoints, or it gets 401; files/ and UAdminPanel/
 * addresses are open, as image loaders, web views and PDF viewers send no header. State lives in
 * this object for the run: users, OTPs, and per-user lists (see list()). Master data comes from backend-data.json beside this
 * class, read at start with "{base}" replaced by this server's address.
 *
 * Start alone: java -cp <test and app classes>:<gson jar> urbanfit.backend.BackendServer
 * (port from -Durbanfit.backend=http://127.0.0.1:PORT/, default 8089).
 */
public class BackendServer {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    /** Users by PK_UrbanUserId; each holds the fields of the app's UrbanUser rows. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Lists kept per user id (or "*" for the whole server), by name: see list(). */
    private final Map<String, JsonArray> lists = new HashMap<>();
    /** Mobile number to {otp, otptime}. */
    private final Map<String, String[]> otps = new HashMap<>();
    private final Random random = new Random();
    private int lastId;
    public JsonObject data;
    private HttpServer http;

    public BackendServer() {
        AccountApi.register(this);
        SyncApi.register(this);
        HomeApi.register(this);
        ShopApi.register(this);
        TrackerApi.register(this);
        PlanApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        String base = System.getProperty("urbanfit.backend", "http://127.0.0.1:8089/");
        new BackendServer().start(Integer.parseInt(base.replaceAll(".*:(\\d+).*", "$1")));
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Port 0 picks a free port; port() tells which. */
    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        loadData();
        http.start();
        System.out.println("backend: listening on " + baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void loadData() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("backend-data.json");
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        in.close();
        data = JsonParser.parseString(text.replace("{base}", baseUrl())).getAsJsonObject();
        // Each entry of "Defaults" fills the keys its rows leave out, in the sections it names.
        for (JsonElement d : data.getAsJsonArray("Defaults")) {
            JsonObject values = d.getAsJsonObject().getAsJsonObject("values");
            for (JsonElement section : d.getAsJsonObject().getAsJsonArray("sections")) {
                for (JsonElement row : section(section.getAsString())) {
                    for (Map.Entry<String, JsonElement> v : values.entrySet()) {
                        if (!row.getAsJsonObject().has(v.getKey())) row.getAsJsonObject().add(v.getKey(), v.getValue());
                    }
                }
            }
        }
    }

    /** A section of the data file. Rows are live: "Items" holds the stock for the run. */
    public JsonArray section(String name) {
        return data.getAsJsonArray(name);
    }

    /** The shop item with this id, or null. */
    public JsonObject item(String id) {
        return find(section("Items"), "id", id);
    }

    /** The first row whose key holds the value, or null. */
    public static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A list kept for the run, made empty on first use. Names in use: "Cart" (id, userid,
     * itemcode, qty, stampdate, stamptime), "PaymentTrsc" (the app's PaymentTrsc rows), "DietPlan"
     * (DietPlanMaster rows), "WaterCounter", "WorkoutCounter", "CaloriesCounter", "SleepCounter"
     * (rows as Get_Blog_List sends them, each with its trscdate), "Notifications",
     * "SupportFeedback"; for "*": "AppointmentBooked".
     */
    public synchronized JsonArray list(String userid, String name) {
        JsonArray a = lists.get(userid + "/" + name);
        if (a == null) {
            a = new JsonArray();
            lists.put(userid + "/" + name, a);
        }
        return a;
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    public synchronized JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (u.get("MobileNumber").getAsString().equals(mobile)) return u;
        }
        return null;
    }

    /** Makes a new 4-digit OTP for the number and delivers it the way an SMS gateway would: to the log. */
    public synchronized String sendOtp(String mobile, String otptime) {
        String otp = String.format(Locale.US, "%04d", random.nextInt(10000));
        otps.put(mobile, new String[]{otp, otptime});
        System.out.println("backend: SMS to " + mobile + ": " + otp + " is your OTP, valid till " + otptime);
        return otp;
    }

    /** {otp, otptime} last sent to the number, or null. */
    public synchronized String[] otp(String mobile) {
        return otps.get(mobile);
    }

    /** The OTP last sent to the number, or null: what a test types into the OTP boxes. */
    public synchronized String lastOtp(String mobile) {
        String[] o = otps.get(mobile);
        return o == null ? null : o[0];
    }

    public static String now(String pattern, int addMinutes) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(System.currentTimeMillis() + addMinutes * 60000L));
    }

    /** {"Status": status, "Message": message}, the reply most api/ callers read. */
    public static JsonObject msg(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        return o;
    }

    /** {"Message": message}, the body of a refused request. */
    public static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        return o;
    }

    /** The list, or "[[]]" when it is empty: the mark by which the app's sync code skips a list. */
    public static JsonArray orNone(JsonArray rows) {
        if (rows.size() > 0) return rows;
        JsonArray none = new JsonArray();
        none.add(new JsonArray());
        return none;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Reply reply;
        try {
            String auth = ex.getRequestHeaders().getFirst(EndPoints.Authorization);
            if (path.startsWith("files/") || path.startsWith("UAdminPanel/")) {
                reply = HomeApi.file(this, new Req(ex, ""), path);
            } else if (!EndPoints.Authorizationvalue_U.equals(auth) && !EndPoints.Authorizationvalue_E.equals(auth)) {
                reply = Reply.json(401, error("Authorization has been denied for this request."));
            } else {
                String id = "";
                Handler handler = routes.get(path);
                if (handler == null) {
                    int cut = path.lastIndexOf('/') + 1;
                    handler = routes.get(path.substring(0, cut));
                    id = path.substring(cut);
                }
                if (handler == null) {
                    reply = Reply.json(404, error("No HTTP resource was found that matches the request URI."));
                } else {
                    Req req = new Req(ex, id);
                    synchronized (this) {
                        reply = handler.handle(req);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, error("An error has occurred."));
        }
        System.out.println("backend: " + ex.getRequestMethod() + " /" + path + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    /** A request: form fields (body and query string), a JSON body, and the id at the end of the path. */
    public static class Req {
        public final String id;
        public final Map<String, String> form = new LinkedHashMap<>();
        public JsonElement json;

        Req(HttpExchange ex, String id) throws IOException {
            this.id = id;
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            addForm(ex.getRequestURI().getRawQuery());
            if (type != null && type.contains("json")) {
                json = JsonParser.parseString(body);
            } else {
                addForm(body);
            }
        }

        private void addForm(String text) throws IOException {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        public boolean has(String name) {
            return form.containsKey(name) || (json != null && json.isJsonObject() && json.getAsJsonObject().has(name));
        }

        /** The field, trimmed, from the form or a JSON object body; "" when absent. */
        public String get(String name) {
            String v = form.get(name);
            if (v == null && json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(name);
                if (e != null && e.isJsonPrimitive()) v = e.getAsString();
            }
            return v == null ? "" : v.trim();
        }
    }

    public static class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(JsonElement body) {
            return json(200, body);
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }
}
