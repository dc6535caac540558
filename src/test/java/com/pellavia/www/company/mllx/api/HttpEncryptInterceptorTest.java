/*
 * Checks the query MyRetrofitHelper's client sends. A local JDK HttpServer captures each raw query
 * string, and the test recomputes the sign from that captured query and compares it with the sent
 * sign. setUp starts the server on a free port, initializes CyroLor and points DebugUtils' host at
 * it. Calls run through toBlocking().first(), so queries is complete by the time the assertions
 * read it.
 */
package com.pellavia.www.company.mllx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request through MyRetrofitHelper's client reaches the server with the unified parameters and,
 * last, a sign over the whole query: md5(md5(sorted "k=v&..." decoded, minus its last char) + salt).
 * A server error is asked again (HostInterceptor), and the answer that follows reaches the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpEncryptInterceptorTest {

    private HttpServer server;
    /**
     * The handler thread appends while the test thread reads, so a copy-on-write list is used.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();
    /** Answers the server gives as a 500 with a body before it answers normally. */
    private final AtomicInteger errors = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            // getAndDecrement returns the old value. With errors set to 1, the first request sees
            // 1 and gets the 500, and the second sees 0 and is answered normally. Left at 0, every
            // request is answered normally, as the counter just goes negative.
            if (errors.getAndDecrement() > 0) {
                byte[] busy = "busy".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, busy.length);
                exchange.getResponseBody().write(busy);
                exchange.close();
                return;
            }
            byte[] body = "{\"code\":0,\"msg\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        CyroLor.initialize(RuntimeEnvironment.getApplication());
        DebugUtils.getInstance().setHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void signCoversTheWholeQuery() throws Exception {
        assertEquals(0, MyRetrofitHelper.getInstance().create(ApiService.class)
                .getRecordDelet("7").toBlocking().first().getCode());

        String query = queries.get(0);
        // The sign is the last parameter, so the last "&sign=" splits the signed part from the
        // signature.
        int at = query.lastIndexOf("&sign=");
        String signed = query.substring(0, at);
        // The signed part must hold the call's own type and the unified time, platform and siteid
        // parameters.
        assertTrue(signed, signed.contains("type=7") && signed.contains("time=")
                && signed.contains("platform=2") && signed.contains("siteid="));

        // TreeMap orders the keys by natural String order; a pair with no '=' maps to an empty
        // value.
        Map<String, String> sorted = new TreeMap<>();
        for (String pair : signed.split("&")) {
            String[] kv = pair.split("=", 2);
            sorted.put(kv[0], kv.length == 2 ? kv[1] : "");
        }
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            joined.append(joined.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        // Decoding happens after joining, so the hash is taken over the decoded text rather than
        // the raw query.
        String plain = URLDecoder.decode(joined.toString(), "UTF-8");
        // The last character is dropped before the inner md5; for example "a=1&b=2" is hashed as
        // "a=1&b=". The inner hex digest then gets the salt appended and is hashed again.
        String expected = md5(md5(plain.substring(0, plain.length() - 1)) + "SIGN_SALT_PLACEHOLDER");
        // Everything after "&sign=" must equal the recomputed value.
        assertEquals(expected, query.substring(at + "&sign=".length()));
    }

    @Test
    public void aServerErrorIsRetried() {
        errors.set(1);
        assertEquals(0, MyRetrofitHelper.getInstance().create(ApiService.class)
                .getRecordDelet("7").toBlocking().first().getCode());
        // Two requests reached the server: the one answered with a 500 and the one after it. The
        // code 0 asserted above shows that the later answer reached the caller.
        assertEquals(2, queries.size());
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        // %02x writes each digest byte as two lowercase hex digits, with a negative byte such as
        // -1 written as ff, giving a 32-character string.
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
