// Backend stand-in (stubs/server): the parsed fields of one request.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in (stubs/server): the parsed fields of one request (query string, url-encoded
 * body or multipart parts; a file part is kept as bytes).
 */
public final class Fields {

    private final String method;
    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    Fields(String method) {
        this.method = method;
    }

    void put(String name, String value) {
        values.put(name, value);
    }

    void putFile(String name, byte[] content) {
        files.put(name, content);
    }

    public String method() {
        return method;
    }

    /** The field's value, "" when it was not sent. */
    public String get(String name) {
        String v = values.get(name);
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return values.containsKey(name);
    }

    /** The bytes of a file part, null when none was sent. */
    public byte[] file(String name) {
        return files.get(name);
    }

    public Map<String, String> all() {
        return values;
    }

    @Override
    public String toString() {
        return values + (files.isEmpty() ? "" : " files=" + files.keySet());
    }
}
