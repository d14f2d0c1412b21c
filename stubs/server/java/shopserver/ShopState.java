// Stand-in for the shop's servers, not the real ones (README: stubs/server).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the shop servers' data: everything the stand-in server (ShopServer) knows, loaded
 * from the seed file and changed in memory by the requests. Times are epoch seconds (java.time,
 * so Robolectric's clock does not touch them); the seed writes "now+S" for S seconds after the
 * state is made, so countdowns stay near.
 */
public class ShopState {
    /** User fields the server keeps for itself and never sends. */
    static final List<String> PRIVATE = Arrays.asList("password", "points", "signins", "integralLog", "readNotices", "gifts");

    public final JsonObject db;

    public ShopState(Path seed) {
        try {
            db = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed " + seed.toAbsolutePath(), e);
        }
        relative(db);
    }

    /** Turns each "now+S" or "now-S" in the seed into epoch seconds. */
    static void relative(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(ShopState::relative);
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().matches("now[+-]\\d+"))
                f.setValue(new JsonPrimitive(now() + Long.parseLong(f.getValue().getAsString().substring(3))));
            else relative(f.getValue());
        }
    }

    public JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** A keyed table, such as "smsCodes" (mobile to the last code sent). */
    public JsonObject obj(String name) {
        if (!db.has(name)) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    public JsonObject config() {
        return db.getAsJsonObject("app");
    }

    public JsonArray filter(String name, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    public JsonObject find(String name, String key, String value) {
        JsonArray hits = filter(name, o -> value != null && value.equals(str(o, key)));
        return hits.size() == 0 ? null : hits.get(0).getAsJsonObject();
    }

    public JsonObject userByToken(String token) {
        return find("users", "token", token);
    }

    /** The user as the app's User.data reads it: a copy without the private fields. */
    public JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        for (String key : PRIVATE) copy.remove(key);
        return copy;
    }

    public JsonObject product(String code) {
        return find("products", "code", code);
    }

    /** Adds points to the user and writes the change into the user's points log. */
    public void addPoints(JsonObject user, int value, String object) {
        user.addProperty("points", user.get("points").getAsInt() + value);
        JsonObject entry = new JsonObject();
        entry.addProperty("id", "i" + (user.getAsJsonArray("integralLog").size() + 1));
        entry.addProperty("type", value >= 0 ? "get" : "use");
        entry.addProperty("value", String.valueOf(value));
        entry.addProperty("object", object);
        entry.addProperty("desc", object);
        entry.addProperty("descs", "可用点数：" + user.get("points").getAsInt());
        entry.addProperty("time", String.valueOf(now()));
        user.getAsJsonArray("integralLog").add(entry);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Items page (counted from 0) of size items; an empty array past the end. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = page * size; i >= 0 && i < Math.min(all.size(), (page + 1) * size); i++) out.add(all.get(i));
        return out;
    }

    public static long now() {
        return Instant.now().getEpochSecond();
    }

    public static LocalDate today() {
        return LocalDate.now();
    }
}
