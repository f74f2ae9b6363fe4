// Backend stand-in (stubs/server): the in-memory store seeded from stubs/server/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in (stubs/server): the in-memory store. It holds a copy of seed.json (one JSON
 * object of named lists and values) and every write the endpoints make. Handlers run while holding
 * the store's lock, so a handler's reads and writes are one step.
 */
public final class Store {

    private final String seedPath;
    private JsonObject data;

    Store(String seedPath) {
        this.seedPath = seedPath;
        reset();
    }

    /** Throws away every change and loads the seed again. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in: cannot read seed " + seedPath, e);
        }
    }

    /** The named list of the store (created empty if the seed has none); the live list, for handlers. */
    public synchronized JsonArray list(String name) {
        JsonArray a = data.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            data.add(name, a);
        }
        return a;
    }

    /** The rows of a list as copies, for tests. */
    public synchronized List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /** The first row of a list whose key has the given value, or null. */
    public synchronized JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest number under key in the list (1 for an empty list), as a string. */
    public synchronized String nextId(String name, String key) {
        long max = 0;
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null) {
                try {
                    max = Math.max(max, Long.parseLong(v.getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return String.valueOf(max + 1);
    }

    /** What server.php answers as "error": 0 runs the app, 2 sends it to the problem screen. */
    public synchronized int serverStatus() {
        return data.get("server_status").getAsInt();
    }

    public synchronized void setServerStatus(int status) {
        data.addProperty("server_status", status);
    }

    /** The shop customers stored by cart_submit.php (userid, unique_id, device_id, name, mobile, address, refer, placement, password). */
    public List<JsonObject> customers() {
        return rows("customers");
    }

    /** The order lines stored by cart_insert.php (order_id, title and the 14 posted fields). */
    public List<JsonObject> orders() {
        return rows("orders");
    }
}
