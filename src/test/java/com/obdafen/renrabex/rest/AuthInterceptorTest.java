/*
 * Checks that the app's OkHttp interceptor adds "Bearer <token>" as Authorization only when the
 * session holds a token and the request has no no_token header, while the app-version header goes
 * on every request. A local MockWebServer records what actually went over the wire: send queues
 * one empty response, runs one call through the client and takes the recorded request. The token
 * lives in the SessionManager singleton, so each step sets it before sending.
 */
package com.obdafen.renrabex.rest;

import com.obdafen.renrabex.rest.api.util.network.AuthInterceptor;
import com.obdafen.renrabex.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private RecordedRequest send(Request.Builder request) throws Exception {
        // Each call consumes one queued response, so exactly one is queued per send.
        server.enqueue(new MockResponse());
        client.newCall(request.url(server.url("/x")).build()).execute().close();
        // Blocks until the server has recorded a request; with one call per send, that request is
        // the one just made.
        return server.takeRequest();
    }

    @Test
    public void bearerTokenOnlyWhenStoredAndNotOptedOut() throws Exception {
        SessionManager.getInstance().setToken(null);
        RecordedRequest anonymous = send(new Request.Builder());
        assertNull(anonymous.getHeader("Authorization"));
        assertEquals("2.3.7", anonymous.getHeader("android_app_version"));

        SessionManager.getInstance().setToken("abc");
        assertEquals("Bearer abc", send(new Request.Builder()).getHeader("Authorization"));

        RecordedRequest optedOut = send(new Request.Builder().header("no_token", "true"));
        assertNull(optedOut.getHeader("Authorization"));
        assertEquals("true", optedOut.getHeader("no_token"));
        assertEquals("2.3.7", optedOut.getHeader("android_app_version"));
    }
}
