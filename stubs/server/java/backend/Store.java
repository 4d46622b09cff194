// Stand-in for the app's backend server (see BackendServer): the state it keeps in memory, seeded from backend/seed*.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The seed's collections (JSON arrays of records, changed in place by the writes), the sessions
 * behind the tokens handed out, and the SMS codes sent. Each module keeps its records in
 * collections of its own names, in seed.json or in a seed file of its own that it adds with
 * {@link #load(String)}, and reads them with {@link #list(String)}.
 *
 * A token is the app's TokenEntity (secUserId, secRoleIds, secSysIds, secOrgIds, extras) as JSON,
 * encrypted with AES/CBC/PKCS5Padding under the seed's tokenCipher key and iv (UTF-8 bytes) and
 * Base64-encoded, so that the app's SessionTokenHelper can read it back with CryptoHelper.
 */
public final class Store {

    /** Who a token belongs to: the signed-in user and the employee record (position) in use. */
    public static final class Session {
        public final long userId;
        public final long employeeId;

        Session(long userId, long employeeId) {
            this.userId = userId;
            this.employeeId = employeeId;
        }
    }

    private final JsonObject db;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> tokenByPosition = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(JsonObject db) {
        this.db = db;
    }

    static Store fromResource(String resource) {
        return new Store(read(resource));
    }

    /** Adds the collections of a seed file (each JSON array under its name) after the records already kept. */
    void load(String resource) {
        JsonObject seed = read(resource);
        for (String name : seed.keySet()) {
            if (seed.get(name).isJsonArray()) {
                list(name).addAll(seed.getAsJsonArray(name));
            }
        }
    }

    private static JsonObject read(String resource) {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("seed data not on the class path: " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data not readable: " + resource, e);
        }
    }

    // ---- records ----

    /** The named collection; an empty one is made when the seed has none. */
    public JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The records of a collection whose field, read as text, equals value. */
    public List<JsonObject> where(String list, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(list)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equals(String.valueOf(value))) {
                found.add(record);
            }
        }
        return found;
    }

    /** The record with this id, or null. */
    public JsonObject byId(String list, long id) {
        List<JsonObject> found = where(list, "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The record with this id; a refused request with the message when there is none. */
    public JsonObject get(String list, long id, String missing) {
        JsonObject record = byId(list, id);
        if (record == null) {
            throw ApiError.fail(missing);
        }
        return record;
    }

    /** One more than the largest id in the collection. */
    public long nextId(String list) {
        long max = 0;
        for (JsonElement element : list(list)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has("id")) {
                max = Math.max(max, record.get("id").getAsLong());
            }
        }
        return max + 1;
    }

    // ---- fields of records and request bodies ----

    /** The time format of every time field. */
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";

    public static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** A field as text; "" when absent or null. */
    public static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A number sent as text (or a field read as text); 0 when it is none. */
    public static long number(String text) {
        try {
            return (long) Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** A field read as a number; 0 when absent, null or not a number. */
    public static long number(JsonObject record, String field) {
        return number(text(record, field));
    }

    /** A field that holds an array; an empty array when it holds none. */
    public static JsonArray array(JsonObject record, String field) {
        return record.has(field) && record.get(field).isJsonArray() ? record.getAsJsonArray(field) : new JsonArray();
    }

    /** {type, url} of each media. */
    public static JsonArray medias(JsonArray medias) {
        JsonArray list = new JsonArray();
        for (JsonElement element : medias) {
            JsonObject media = new JsonObject();
            media.add("type", element.getAsJsonObject().get("type"));
            media.add("url", element.getAsJsonObject().get("url"));
            list.add(media);
        }
        return list;
    }

    /** A new record with those of the fields the record has. */
    public static JsonObject pick(JsonObject record, String[] fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            if (record.has(field)) {
                row.add(field, record.get(field));
            }
        }
        return row;
    }

    // ---- sessions ----

    public JsonObject user(Session session) {
        return byId("users", session.userId);
    }

    public JsonObject employee(Session session) {
        return byId("employees", session.employeeId);
    }

    /** The name of an employee; "" for an unknown one. */
    public String name(long employeeId) {
        JsonObject employee = byId("employees", employeeId);
        return employee == null ? "" : text(employee, "name");
    }

    /** True when the record is of the session's project, or the position is above project level. */
    public boolean inProject(Session session, JsonObject record) {
        String project = text(employee(session), "propertyProjectId");
        return project.isEmpty() || "0".equals(project) || project.equals(text(record, "propertyProjectId"));
    }

    /** The employee records (positions) of a user, in seed order. */
    public List<JsonObject> positionsOf(long userId) {
        return where("employees", "secUserId", userId);
    }

    /** The session of a token, or null when the token was not handed out here. */
    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** The token of a user in one position: made on first need, the same one after. */
    public String tokenFor(long userId, long employeeId) {
        String key = userId + ":" + employeeId;
        String token = tokenByPosition.get(key);
        if (token == null) {
            token = encrypt(tokenEntity(userId, byId("employees", employeeId)).toString());
            tokenByPosition.put(key, token);
            sessions.put(token, new Session(userId, employeeId));
        }
        return token;
    }

    private JsonObject tokenEntity(long userId, JsonObject employee) {
        JsonObject entity = new JsonObject();
        entity.addProperty("secUserId", userId);
        entity.add("secRoleIds", employee.has("roleIds") ? employee.get("roleIds") : new JsonArray());
        JsonArray sysIds = new JsonArray();
        sysIds.add(1);
        entity.add("secSysIds", sysIds);
        JsonArray orgIds = new JsonArray();
        for (String id : employee.get("framePath").getAsString().split("\\|")) {
            if (!id.isEmpty()) {
                orgIds.add(Long.parseLong(id));
            }
        }
        entity.add("secOrgIds", orgIds);
        JsonObject extras = new JsonObject();
        extras.addProperty("employeeId", employee.get("id").getAsLong());
        extras.addProperty("nonce", Long.toHexString(random.nextLong()));
        entity.add("extras", extras);
        return entity;
    }

    private String encrypt(String text) {
        JsonObject cipherSetting = db.getAsJsonObject("tokenCipher");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(cipherSetting.get("key").getAsString().getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(cipherSetting.get("iv").getAsString().getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("tokenCipher in seed.json is not a usable AES key/iv", e);
        }
    }

    // ---- SMS codes (the sign-in service's stand-in) ----

    /** Makes and keeps a six-digit code for the number; the last one sent is the one that counts. */
    public String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** True when the code is the one sent to the number; a matched code is used up. */
    public boolean takeSmsCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    public String randomHex(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        StringBuilder hex = new StringBuilder();
        for (byte b : buffer) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
