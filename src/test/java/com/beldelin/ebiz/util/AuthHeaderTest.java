/*
 * Runs a local JDK HttpServer that answers the first request with 401 and a full set of auth
 * headers. Every later request gets 200 and a new access token, and each answer carries a server
 * time one minute ahead. The test sends two requests through HttpClient with an
 * EbizAuthHttpResponseHandler and checks what lands in the _ebiz_auth preferences. It then decodes
 * the second request's headers, including the encrypted Ebiz-Sign.
 */
package com.beldelin.ebiz.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.beldelin.ebiz.util.auth.EbizAuthHttpResponseHandler;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The handler stores the auth values a response carries (failure and success alike), and
 * HttpClient.setAuthHeader sends them back: the access token before its expiry, the refresh
 * token (alone) within five minutes of it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthHeaderTest {

    /**
     * Sixteen ASCII bytes, so the value is a valid 128-bit AES key for decrypting Ebiz-Sign below.
     */
    private static final String SECRET = "0123456789abcdef";

    private HttpServer server;
    private String url;
    /**
     * Request headers in arrival order. The server thread adds while the test thread reads, hence
     * the copy-on-write list.
     */
    private final List<Headers> requests = new CopyOnWriteArrayList<>();
    /**
     * Server clock lead in milliseconds. The stored Ebiz-TimeDiffer and the signed timestamp are
     * checked against it within 5000 ms.
     */
    private final long serverAhead = 60000;
    /**
     * Two hours ahead, far outside the five-minute window, so the second request must send access
     * token A1 and no refresh token.
     */
    private final long expiry = System.currentTimeMillis() + 7200000;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and url reads it back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestHeaders());
            Headers h = exchange.getResponseHeaders();
            int status = 200;
            h.add("Ebiz-Timestamp", "" + (System.currentTimeMillis() + serverAhead));
            // The size already counts the request just added, so 1 means the first request of the
            // test.
            if (requests.size() == 1) {
                // The first answer is a 401 that still carries the auth headers, so the stored
                // values prove the handler saves them on failure too.
                status = 401;
                h.add("Ebiz-Access-Token", "A1");
                h.add("Ebiz-Refresh-Token", "R1");
                h.add("Ebiz-AToken-Ext", "" + expiry);
                h.add("Ebiz-Session", "S1");
                h.add("Ebiz-Secret", SECRET);
            } else {
                // Later answers carry only a new access token, which the last assertion expects to
                // replace A1 in the cache.
                h.add("Ebiz-Access-Token", "A2");
            }
            byte[] body = "{\"status\":\"success\",\"message\":\"x\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The context at "/" answers every path alike. The full url matters only because the
        // decrypted sign must contain it.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ebiz/v2/cart";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Headers request() throws Exception {
        // Callbacks write the status here on the main looper. Zero means no answer yet, since an
        // HTTP status is never zero.
        final int[] done = {0};
        // Index of this call's request, so the returned headers belong to this call and not to an
        // earlier one.
        int before = requests.size();
        HttpClient.get(url, new EbizAuthHttpResponseHandler(RuntimeEnvironment.getApplication()) {
            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                done[0] = statusCode;
            }

            @Override
            public void failure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                done[0] = statusCode;
            }
        });
        // Polls for at most 250 × 20 ms = 5 s, idling the main looper each round so the posted
        // callback can run.
        for (int i = 0; i < 250 && done[0] == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", done[0] != 0);
        return requests.get(before);
    }

    @Test
    public void storesAuthValuesAndSendsThemBack() throws Exception {
        SharedPreferences cache = RuntimeEnvironment.getApplication()
                .getSharedPreferences("_ebiz_auth", Context.MODE_PRIVATE);
        request();
        assertEquals("R1", cache.getString("Ebiz-Refresh-Token", null));
        assertEquals(expiry, cache.getLong("Ebiz-AToken-Ext", 0));
        assertEquals("S1", cache.getString("Ebiz-Session", null));
        assertEquals(SECRET, cache.getString("Ebiz-Secret", null));
        // The stored difference is the server stamp minus the local clock, about 60000 ms, with 5
        // s allowed for timing.
        assertEquals(serverAhead, cache.getLong("Ebiz-TimeDiffer", 0), 5000);

        Headers sent = request();
        assertEquals("A1", sent.getFirst("Ebiz-Access-Token"));
        // While the access token is valid, the refresh token must not be sent.
        assertNull(sent.getFirst("Ebiz-Refresh-Token"));
        assertEquals("S1", sent.getFirst("Ebiz-Session"));
        // Ebiz-Sign is hex text of AES/ECB with PKCS5 padding under the stored secret. Decrypting
        // it yields JSON with the request url and a timestamp.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "AES"));
        JSONObject sign = new JSONObject(new String(cipher.doFinal(
                ElseUtil.parseHexStr2Byte(sent.getFirst("Ebiz-Sign"))), StandardCharsets.UTF_8));
        assertEquals(url, sign.getString("url"));
        // The signed timestamp is local time plus the stored difference, so it tracks the server
        // clock within 5 s.
        assertEquals(System.currentTimeMillis() + serverAhead, sign.getLong("timestamp"), 5000);
        // The cache is read after the second answer, which carried A2.
        assertEquals("A2", cache.getString("Ebiz-Access-Token", null));
    }
}
