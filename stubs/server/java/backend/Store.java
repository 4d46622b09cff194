// Stand-in for the app's backend server (see BackendServer): the state it keeps in memory, seeded from backend/seed.json.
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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The seed's collections (JSON arrays of records, changed in place by the writes), the sessions
 * behind the tokens handed out, and the SMS codes sent. Each module keeps its records in a
 * collection of its own name in seed.json and reads it with {@link #list(String)}.
 *
 * A token is the app's TokenEntity (secUserId, secRoleIds, secSysIds, secOrgIds, extras) as JSON,
 * encrypted with AES/CBC/PKCS5Padding under the seed's tokenCipher key and iv (UTF-8 bytes) and
 * Base64-encoded, so that the app's SessionTokenHelper can read it back with CryptoHelper.
 */
public final class Store {

    /** Who a token belongs to: the signed-in user and the employee record (position) in use. */
    public static final class Session {
        public final String token;
        public final long userId;
        public final long employeeId;

        Session(String token, long userId, long employeeId) {
            this.token = token;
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

    static Store fromResource(String resource) throws IOException {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("seed data not on the class path: " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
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

    public JsonObject setting(String name) {
        return db.getAsJsonObject(name);
    }

    // ---- sessions ----

    public JsonObject user(Session session) {
        return byId("users", session.userId);
    }

    public JsonObject employee(Session session) {
        return byId("employees", session.employeeId);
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
            sessions.put(token, new Session(token, userId, employeeId));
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
        JsonObject cipherSetting = setting("tokenCipher");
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

    /** The code last sent to the number (for tests, which can't read an SMS), or null. */
    public synchronized String sentSmsCode(String mobile) {
        return smsCodes.get(mobile);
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
