/*
 * Backend stand-in (stubs/server) for the PHP JSON API the app talks to: HTTP on 127.0.0.1:80 and
 * HTTPS on 127.0.0.1:443, an in-memory store seeded from stubs/server/seed.json (paths are relative
 * to the working directory, the project's root), routed on the path after the last "api/" (or "update/")
 * whatever the host. Start: README, or BackendServer.startOnce() in tests.
 *
 * The certificate (SAN api.example, store.example, shop.example, storefront.example; password
 * changeit) was made once with:
 *   keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -startdate "2000/01/01 00:00:00" -validity 36500 \
 *     -dname "CN=store.example" -ext "SAN=dns:api.example,dns:store.example,dns:shop.example,dns:storefront.example" \
 *     -keystore stubs/server/server.p12 -storetype PKCS12 -storepass changeit
 *   keytool -exportcert -rfc -alias server -keystore stubs/server/server.p12 -storepass changeit -file /tmp/server.crt
 *   keytool -importcert -noprompt -alias server -file /tmp/server.crt -keystore stubs/server/trust.p12 \
 *     -storetype PKCS12 -storepass changeit
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** One endpoint: the parsed fields and the store in, the JSON answer out. */
    public interface Handler {
        JsonObject handle(Fields f, Store store);
    }

    static final String SEED = "stubs/server/seed.json";
    static final String KEY_STORE = "stubs/server/server.p12";
    static final char[] PASSWORD = "changeit".toCharArray();

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static Store store;
    private static boolean started;

    /** Path (after the last api/ or update/) → handler. Each area registers its own endpoints. */
    static void routes(Map<String, Handler> r) {
        r.put("server.php", (f, s) -> reply(s.serverStatus(), ""));
        // The member menus: each card's caption is a key (its position picks the card), "0" hides it.
        r.put("menu.php", (f, s) -> {
            JsonObject o = reply(0, "");
            o.add("forms", s.list("menu_forms"));
            o.add("reports", s.list("menu_reports"));
            return o;
        });
        ShopApi.register(r);
        MemberApi.register(r);
        StatementApi.register(r);
        MessageApi.register(r);
        FormApi.register(r);
        ReportApi.register(r);
        ReportApi2.register(r);
    }

    public static void main(String[] args) throws Exception {
        startOnce();
        System.out.println("Backend stand-in on http://127.0.0.1:80 and https://127.0.0.1:443 (stop it with Ctrl-C)");
        Thread.currentThread().join();
    }

    /** Starts the stand-in in this JVM; later calls do nothing. */
    public static synchronized void startOnce() {
        if (started) {
            return;
        }
        try {
            store = new Store(SEED);
            routes(ROUTES);
            ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });

            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", BackendServer::serve);
            http.setExecutor(pool);

            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEY_STORE)) {
                ks.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", BackendServer::serve);
            https.setExecutor(pool);

            // Started from a daemon thread, so their dispatcher threads are daemons too and never keep a
            // test JVM alive (main() waits on its own).
            Thread starter = new Thread(() -> {
                http.start();
                https.start();
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start on 127.0.0.1:80/443 (port taken?)", e);
        }
    }

    /** The store, for tests: read customers/orders, set the server status. */
    public static synchronized Store store() {
        return store;
    }

    /** Reloads the seed, throwing away every change. */
    public static synchronized void reset() {
        store.reset();
    }

    private static void serve(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject out;
        try {
            String path = ex.getRequestURI().getPath();
            int a = path.lastIndexOf("/api/");
            int u = path.lastIndexOf("/update/");
            String name = a < 0 && u < 0 ? path.substring(1)
                    : a > u ? path.substring(a + "/api/".length()) : path.substring(u + "/update/".length());
            Handler h = ROUTES.get(name);
            Fields f = parse(ex);
            System.out.println("backend: " + ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " " + f);
            if (h == null) {
                code = 404;
                out = reply(1, "Not found: " + path);
            } else {
                Store s = store();
                synchronized (s) {
                    out = h.handle(f, s);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = reply(1, "Server error: " + e);
        }
        byte[] body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** {"error":code,"error_report":report} */
    static JsonObject reply(int code, String report) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("error_report", report);
        return o;
    }

    private static Fields parse(HttpExchange ex) throws IOException {
        Fields f = new Fields(ex.getRequestMethod());
        decodeForm(ex.getRequestURI().getRawQuery(), f);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return f;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.ISO_8859_1), f);
        } else if (lower.startsWith("multipart/form-data")) {
            int b = lower.indexOf("boundary=");
            String boundary = type.substring(b + "boundary=".length()).split(";")[0].trim().replace("\"", "");
            decodeMultipart(body, boundary, f);
        }
        return f;
    }

    private static void decodeForm(String s, Fields f) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Parts are separated by "--boundary"; each has headers, a blank line, then its content. */
    private static void decodeMultipart(byte[] body, String boundary, Fields f) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int contentStart = headEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            String name = headerParam(head, "name");
            if (name != null) {
                if (headerParam(head, "filename") != null) {
                    byte[] content = new byte[contentEnd - contentStart];
                    System.arraycopy(body, contentStart, content, 0, content.length);
                    f.putFile(name, content);
                } else {
                    f.put(name, new String(body, contentStart, contentEnd - contentStart, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    /** The value of name="..." in a part's Content-Disposition header, or null. */
    private static String headerParam(String head, String param) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String item : line.split(";")) {
                String t = item.trim();
                if (t.startsWith(param + "=")) {
                    return t.substring(param.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }
}
