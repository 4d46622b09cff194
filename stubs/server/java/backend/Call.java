// Stand-in for the app's backend server (see BackendServer): one request as the handlers read it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The method, path parameters, query, headers, cookies and body of one request, and its session. */
public final class Call {

    private final HttpExchange exchange;
    private final Map<String, String> params;
    private final Map<String, String> query;
    private final byte[] body;
    Store.Session session;

    Call(HttpExchange exchange, Map<String, String> params) throws IOException {
        this.exchange = exchange;
        this.params = params;
        this.query = decodeForm(exchange.getRequestURI().getRawQuery());
        this.body = readAll(exchange.getRequestBody());
    }

    /** A "{name}" segment of the route's pattern. */
    public String param(String name) {
        return params.get(name);
    }

    public long paramLong(String name) {
        try {
            return Long.parseLong(params.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数错误: " + name);
        }
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    public String query(String name, String fallback) {
        String value = query.get(name);
        return value == null ? fallback : value;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A cookie's value as sent (not decoded), or null. */
    public String cookie(String name) {
        String header = header("Cookie");
        if (header == null) {
            return null;
        }
        for (String pair : header.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                return pair.substring(eq + 1).trim();
            }
        }
        return null;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as sent, for binary bodies such as a multipart file upload. */
    public byte[] bodyBytes() {
        return body;
    }

    /** The body parsed as JSON; a body that is not JSON is the client's error. */
    public JsonElement json() {
        try {
            return JsonParser.parseString(bodyText());
        } catch (RuntimeException e) {
            throw ApiError.fail("请求体不是合法的JSON");
        }
    }

    public JsonObject jsonObject() {
        JsonElement json = json();
        if (!json.isJsonObject()) {
            throw ApiError.fail("请求体应为JSON对象");
        }
        return json.getAsJsonObject();
    }

    /** The body read as an application/x-www-form-urlencoded form. */
    public Map<String, String> form() {
        return decodeForm(bodyText());
    }

    /**
     * {entities, pageIndex, pageSize, totalRecords}: the page the query asks for (pageindex from 0,
     * pagesize; also spelled pageIndex, pageSize) of the records; all of them when no page size is given.
     */
    public JsonObject page(List<JsonObject> records) {
        int pageIndex = (int) Math.max(0, Store.number(query("pageindex", query("pageIndex", "0"))));
        int pageSize = (int) Store.number(query("pagesize", query("pageSize", "0")));
        if (pageSize <= 0) {
            pageSize = Math.max(records.size(), 1);
        }
        JsonArray entities = new JsonArray();
        for (int i = pageIndex * pageSize; i < records.size() && i < (pageIndex + 1) * pageSize; i++) {
            entities.add(records.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("entities", entities);
        page.addProperty("pageIndex", pageIndex);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalRecords", records.size());
        return page;
    }

    /** The signed-in session; set on every route that is not open. */
    public Store.Session session() {
        return session;
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(decode(name), decode(value));
        }
        return values;
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
