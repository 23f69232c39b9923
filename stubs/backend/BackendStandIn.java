/*
 * Stand-in for the app's backend server, which can't be had here. A small HTTP server on a free
 * 127.0.0.1 port answering the app's form POSTs from its own data file (see data.json): each
 * user's investment and fund records, paged ten a page, share activities and app editions.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendStandIn {

    private static final int PAGE_SIZE = 10;
    private final HttpServer server;
    private final JsonObject data;

    private BackendStandIn(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static BackendStandIn start(File dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        BackendStandIn standIn = new BackendStandIn(server, data);
        server.createContext("/", standIn::handle);
        server.start();
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            JsonElement answer = answer(exchange.getRequestURI().getPath(), readForm(exchange.getRequestBody()));
            status = answer == null ? 404 : 200;
            body = answer == null ? "no such call" : answer.toString();
        } catch (RuntimeException e) {
            status = 500;
            body = e.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (status == 200 ? "application/json" : "text/plain") + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to a call, or null for an unknown path or activity. */
    private JsonElement answer(String path, Map<String, String> form) throws IOException {
        switch (path) {
            case "/app_home/getAppEdition.dql":
                return newestEdition();
            case "/app_user/getInvestStatus.dql":
                return page(form, "investRecords", "investmentStatus", "myTenderRecordsList");
            case "/app_user/getMoneyRecordDetail.dql":
                return page(form, "fundRecords", "logType", "logs");
            case "/app_user/getRecomUrl.dql":
                return share(form.get("userid"), form.get("activityId"));
            default:
                return null;
        }
    }

    private JsonObject newestEdition() {
        JsonObject newest = null;
        for (JsonElement element : data.getAsJsonArray("editions")) {
            JsonObject edition = element.getAsJsonObject();
            if (newest == null || edition.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = edition;
            }
        }
        return newest;
    }

    /** One page of the user's records of the given kind; filter value "0" or absent keeps all. */
    private JsonObject page(Map<String, String> form, String kind, String filterField, String listName) {
        String filter = form.get(filterField);
        List<JsonElement> kept = new ArrayList<>();
        JsonObject user = data.getAsJsonObject("users").getAsJsonObject(form.get("userid"));
        if (user != null) {
            for (JsonElement record : user.getAsJsonArray(kind)) {
                if (filter == null || "0".equals(filter)
                        || filter.equals(record.getAsJsonObject().get(filterField).getAsString())) {
                    kept.add(record);
                }
            }
        }
        int from = (Integer.parseInt(form.get("currentPage")) - 1) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(kept.size(), from + PAGE_SIZE); i++) {
            list.add(kept.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, list);
        return answer;
    }

    private JsonObject share(String userId, String activityId) throws IOException {
        for (JsonElement element : data.getAsJsonArray("shareActivities")) {
            JsonObject activity = element.getAsJsonObject();
            if (activity.get("activityId").getAsString().equals(activityId)) {
                JsonObject share = new JsonObject();
                share.addProperty("shareUrl", activity.get("link").getAsString() + "?activityId="
                        + URLEncoder.encode(activityId, "UTF-8") + "&userid=" + URLEncoder.encode(userId, "UTF-8"));
                share.add("shareTitle", activity.get("title"));
                share.add("content", activity.get("content"));
                share.add("imageUrl", activity.get("imageUrl"));
                return share;
            }
        }
        return null;
    }

    /** An application/x-www-form-urlencoded body in UTF-8. */
    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, count);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }
}
