/*
 * Drives ApiHelper.getRecordDelet against a local JDK HttpServer and checks which error the
 * observer receives. The body the server returns is whatever the test has put in answer before the
 * call. setUp starts the server, initializes CyroLor, points DebugUtils' host at the server and
 * subscribes the test on the default EventBus; tearDown reverses the last and first of these.
 * request() waits for the outcome by pumping the main looper.
 */
package com.pellavia.www.company.mllx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.api.error.TokenExpiredException;
import com.pellavia.www.company.mllx.event.TokenEvent;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An envelope with an error code fails the request: 10003 reaches onException as
 * TokenExpiredException and posts a TokenEvent; a negative code reaches onException as an
 * IOException carrying the server's msg, with no TokenEvent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultObserverTest {

    private HttpServer server;
    /**
     * The server's handler thread reads this while the test thread writes it, hence volatile.
     */
    private volatile String answer;
    private final List<TokenEvent> tokenEvents = new ArrayList<>();

    @Subscribe
    public void onToken(TokenEvent event) {
        tokenEvents.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 has the system pick a free port, which setUp later reads back from getAddress for
        // the host URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same reply: the current answer as JSON with status 200.
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        CyroLor.initialize(RuntimeEnvironment.getApplication());
        DebugUtils.getInstance().setHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Without this registration onToken never runs and tokenEvents stays empty; tearDown
        // unregisters so the subscriber does not outlive the test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Test
    public void errorCodesReachOnException() throws Exception {
        answer = "{\"code\":10003,\"msg\":\"token expired\",\"data\":null}";
        Throwable error = request();
        assertTrue(error instanceof TokenExpiredException);
        assertEquals("token expired", error.getMessage());
        // The 10003 reply posted exactly one TokenEvent.
        assertEquals(1, tokenEvents.size());

        answer = "{\"code\":-1,\"msg\":\"no such record\",\"data\":null}";
        error = request();
        assertTrue(error instanceof IOException);
        assertFalse(error instanceof TokenExpiredException);
        assertEquals("no such record", error.getMessage());
        // The count is still 1, so the -1 reply posted no TokenEvent of its own.
        assertEquals(1, tokenEvents.size());
    }

    /** Runs ApiHelper's request (io thread, answer on the main looper) and returns its error. */
    private Throwable request() throws InterruptedException {
        // Holds whatever the observer reports, either a Throwable from onException or the entity
        // from onNext.
        final List<Object> results = new ArrayList<>();
        ApiHelper.getRecordDelet("1", new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onException(Throwable throwable) {
                results.add(throwable);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(WrapperRspEntity entity) {
                results.add(entity);
            }
        });
        // Up to 500 rounds of a 10 ms sleep and a main-looper idle, about five seconds, so the
        // callback posted to the main looper can run.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If nothing arrived, get(0) throws; if onNext came first, the cast throws. Either way the
        // test fails.
        return (Throwable) results.get(0);
    }
}
