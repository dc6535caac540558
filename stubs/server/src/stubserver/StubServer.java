// Stand-in for the app's news CMS API server (not available): a small working replacement on the
// JDK's HttpServer and Gson, answering every ApiService call from its own data (stubs/server/data)
// and state it keeps while running.
//
// Addresses (all on 127.0.0.1:PORT):
//   /smapp/...   the API: point the app's host setting at url(), i.e. http://127.0.0.1:PORT/smapp/
//                (DebugUtils.setHost), the same "smapp/" prefix as the default host.
//   /index.php   the programme list that ApiService names by a fixed address: point the
//                DebugUtils.setProgramHost setting at programHost(), i.e. http://127.0.0.1:PORT/
//   /smapp/page  HTML pages: ?contentid=ID an article (share links; &opt=N votes), ?name=NAME
//                the pages the app's links (user/getUrlLink) name.
//   /files/NAME  the placeholder files in data/files (images, APK, offline package) and uploads.
// Answers come in WrapperRspEntity's envelope {"code":0,"msg":"...","data":...}; code -1 is an
// error, 10003 an unknown or expired token. A request's sign (HttpEncryptInterceptor) is checked
// as the app computes it; values the app AES-encrypts (phone, code) are decrypted as the app's
// AESCrypt does. "{base}" in the data stands for http://HOST:PORT/ as the client addressed it.
// Run: java -cp CLASSES:gson-2.8.9.jar stubserver.StubServer --port 18080 [--data DIR]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final Api api;
    private final Path files;
    private final ExecutorService pool;

    private StubServer(int port, Path data) throws IOException {
        files = data.resolve("files");
        api = new Api(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on port (0 = a free one) with the data in stubs/server/data under the working dir. */
    public static StubServer start(int port) throws IOException {
        return start(port, "stubs/server/data");
    }

    public static StubServer start(int port, String dataDir) throws IOException {
        return new StubServer(port, Paths.get(dataDir));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API base address for the app's host setting. */
    public String url() {
        return programHost() + "smapp/";
    }

    /** The address for the programme list's fixed-address setting. */
    public String programHost() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last verification code sent to phone (what the SMS would carry; also printed). */
    public String smsCode(String phone) {
        return api.code(phone);
    }

    /** What the server recorded under kind (e.g. "projectComment": uid, pid, comment, img), as JSON. */
    public String records(String kind) {
        return api.records(kind);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = 18080;
        String data = "stubs/server/data";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--data")) data = args[i + 1];
        }
        StubServer s = start(port, data);
        System.out.println("stub server: " + s.url() + " (programmes: " + s.programHost() + "index.php)");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        try {
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                byte[] b = name.startsWith("up/") ? api.upload(name.substring(3))
                        : Files.isRegularFile(files.resolve(name).normalize()) && files.resolve(name).normalize().startsWith(files)
                        ? Files.readAllBytes(files.resolve(name).normalize()) : null;
                send(ex, b == null ? 404 : 200, type(name), b == null ? new byte[0] : b);
                return;
            }
            Api.Req r = parse(ex);
            if (path.equals("/smapp/page")) {
                send(ex, 200, "text/html;charset=UTF-8", api.page(r).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String bad = checkSign(ex.getRequestURI().getRawQuery());
            JsonElement out;
            if (bad != null) {
                out = Api.err(-1, bad);
            } else if (path.equals("/index.php")) {
                out = api.call("program/" + r.s("m"), r);
            } else if (path.startsWith("/smapp/")) {
                out = api.call(path.substring(7), r);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            String json = GSON.toJson(out).replace("{base}", base);
            System.out.println(ex.getRequestMethod() + " " + path + " " + r.p + " -> " + (json.length() > 160 ? json.substring(0, 160) + "..." : json));
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Api.Fail e) {
            send(ex, 404, "text/plain;charset=UTF-8", e.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String type(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    /** Query, form fields and multipart parts (text into p, files into files) of a request. */
    private static Api.Req parse(HttpExchange ex) throws IOException {
        Api.Req r = new Api.Req();
        r.token = ex.getRequestHeaders().getFirst("token");
        r.device = ex.getRequestHeaders().getFirst("deviceid");
        r.version = ex.getRequestHeaders().getFirst("version");
        r.timestamp = ex.getRequestHeaders().getFirst("timestamp");
        fields(r.p, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            fields(r.p, new String(body, StandardCharsets.UTF_8));
        } else if (ct.startsWith("multipart/form-data")) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher n = NAME.matcher(h < 0 ? "" : part.substring(0, h));
                if (!n.find()) continue;
                byte[] value = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher f = FILE.matcher(part.substring(0, h));
                if (f.find()) r.files.add(new Object[]{n.group(1), f.group(1), value});
                else r.p.put(n.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        return r;
    }

    private static void fields(Map<String, String> p, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            // The call's own parameters come first; a unified one of the same name (time) after.
            p.putIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * HttpEncryptInterceptor appends sign=... for the query before it: recompute it the same way.
     * Returns null when it matches (or the request carries none), else the error message.
     */
    static String checkSign(String raw) {
        int i = raw == null ? -1 : ("&" + raw).indexOf("&sign=");
        if (i < 0) return null;
        String given = raw.substring(i + 5).split("&")[0];
        return given.equals(sign(raw.substring(0, Math.max(0, i - 1)))) ? null : "签名错误";
    }

    static String sign(String query) {
        String salt = "SIGN_SALT_PLACEHOLDER";
        if (!query.contains("&")) return md5(md5(query + salt));
        Map<String, String> values = new TreeMap<>();
        for (String content : query.split("&")) {
            String[] v = content.split("=");
            values.put(v[0], v.length != 2 ? "" : v[1]);
        }
        StringBuilder b = new StringBuilder();
        values.forEach((k, v) -> b.append(k).append('=').append(v).append('&'));
        String t = URLDecoder.decode(b.toString(), StandardCharsets.UTF_8);
        t = t.substring(0, t.length() - 1);
        // As the app does: one more character is cut before hashing.
        return md5(md5(t.substring(0, t.length() - 1)) + salt);
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Undoes AESCrypt.encrypt (the app sends phone numbers and codes so); plain text stays. */
    static String decrypt(String v) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = MessageDigest.getInstance("SHA-256").digest("AES_KEY_SEED_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(v)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return v;
        }
    }
}
