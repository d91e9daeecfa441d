/*
 * Tests the broadcast receiver against a local HTTP server that serves a JSON file. Each test
 * sends MyBroadcastReceiver an intent with a "tag" extra, then checks the shared preferences or
 * the events list recorded by DCUniMPSDK. One server runs for the whole class, and its url is put
 * in the app.baseUrl system property before any test runs. For device ids, a cached id is sent
 * without waiting. When msa.oaid is set, that id is sent and cached. With the server down, the
 * Android id is sent and nothing is cached.
 */
package come.best.matrixuni.tuoche;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import come.best.matrixuni.tuoche.common.utils.SpUtil;
import io.dcloud.feature.sdk.DCUniMPSDK;

@RunWith(RobolectricTestRunner.class)
public class MyBroadcastReceiverTest {
    /**
     * A relative path, so it resolves against the directory the tests run from.
     */
    static final Path DATA = Paths.get("stubs/backend/data.json");
    static BackendServer server;
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The events land in the SDK instance's list rather than in this test object, so clearEvents
     * empties it before each test.
     */
    final List<String> events = DCUniMPSDK.getInstance().events;

    @BeforeClass
    public static void startBackend() throws IOException {
        // The server is started on port 0; the tests read the port actually used back through
        // url() and port().
        server = BackendServer.start(0, DATA);
        System.setProperty("app.baseUrl", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void clearEvents() {
        events.clear();
    }

    void send(String tag) {
        app.sendBroadcast(new Intent(app, MyBroadcastReceiver.class).putExtra("tag", tag));
        // Running the main looper's queued tasks lets the receiver's work on the main thread
        // finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first event sent to the mini-program, waiting for the HTTP callbacks. */
    String awaitEvent() throws InterruptedException {
        // Up to 100 waits of 50 ms, about five seconds; if no event arrives in that time, null is
        // returned and the assertion fails.
        for (int i = 0; i < 100 && events.isEmpty(); i++) Thread.sleep(50);
        return events.isEmpty() ? null : events.get(0);
    }

    @Test
    public void acceptAgreementStoresFlags() {
        send("acceptAgreement");
        assertEquals("1", SpUtil.getInstance().getStringValue("appMarketSource"));
        assertEquals("0", SpUtil.getInstance().getStringValue("isAppFirst"));
    }

    @Test
    public void cachedIdIsSentAtOnce() {
        SpUtil.getInstance().setStringValue("key_deviceId", "cached-id");
        send("requestDeviceId");
        // The cached id is sent while send runs, so no wait is needed and exactly one event is
        // recorded.
        assertEquals(Collections.singletonList("deviceId=cached-id"), events);
    }

    @Test
    public void supportedOaidIsSentAndCached() throws InterruptedException {
        // Cleared in finally, so the property does not leak into tests that expect no oaid.
        System.setProperty("msa.oaid", "oaid-1234");
        try {
            send("requestDeviceId");
            assertEquals("deviceId=oaid-1234", awaitEvent());
            assertEquals("oaid-1234", SpUtil.getInstance().getStringValue("key_deviceId"));
        } finally {
            System.clearProperty("msa.oaid");
        }
    }

    @Test
    public void fallsBackOnNetworkError() throws Exception {
        int port = server.port();
        // Stopping the server makes the request fail; the port is kept so that finally can restart
        // on it, since app.baseUrl still points there.
        server.stop();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        try {
            send("requestDeviceId");
            assertEquals("deviceId=android-id-1", awaitEvent());
            // Nothing is stored on the failure path, so the preference reads as the empty string.
            assertEquals("", SpUtil.getInstance().getStringValue("key_deviceId"));
        } finally {
            server = BackendServer.start(port, DATA);
        }
    }
}
