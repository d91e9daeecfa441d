/*
 * Tests the update receiver against a local HTTP server that serves a JSON file for the whole
 * class. checkUpdate sends the broadcast, then polls until either an Activity start appears or the
 * app logs "无更新" under the "tuoche" tag. The first test checks every extra of the dialog intent.
 * The second raises the installed version code to 200, so the check must end with that log line
 * and no started Activity.
 */
package come.best.matrixuni.tuoche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.file.Paths;

import backend.BackendServer;
import come.best.matrixuni.tuoche.activity.UpdateDialogActivity;
import come.best.matrixuni.tuoche.common.utils.UpdateUtils;

@RunWith(RobolectricTestRunner.class)
public class UpdateBroadcastReceiverTest {
    static BackendServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws IOException {
        server = BackendServer.start(0, Paths.get("stubs/backend/data.json"));
        System.setProperty("app.baseUrl", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Sends the update broadcast and waits until the check answered: the dialog opened or "无更新" logged. */
    Intent checkUpdate() throws InterruptedException {
        app.sendBroadcast(new Intent(app, UpdateBroadcastReceiver.class));
        // Up to 100 rounds of 50 ms, each draining the main looper first. A timeout throws rather
        // than returning null, since null would let noUpdateOpensNothing pass.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) return started;
            // Each round scans all logs for the tag, and the message must equal the text exactly.
            if (ShadowLog.getLogsForTag("tuoche").stream().anyMatch(l -> l.msg.equals("无更新"))) return null;
            Thread.sleep(50);
        }
        throw new AssertionError("no answer");
    }

    @Test
    public void updateFoundOpensDialog() throws InterruptedException {
        Intent started = checkUpdate();
        assertEquals(UpdateDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1.2.0", started.getStringExtra("versionName"));
        // The expected apk url is built from the server's own url, so it holds for whatever port
        // the server got.
        assertEquals(server.url() + "/download/app-1.2.0.apk", started.getStringExtra("apkUrl"));
        assertEquals("__UNI__F3345D3", started.getStringExtra("wgtPath"));
        assertEquals("__UNI__F3345D3.wgt", started.getStringExtra("wgtName"));
        assertTrue(started.getStringExtra("upgradeLog").startsWith("1. "));
        // The defaults differ from real values: a missing forceUpdate would read -1 rather than
        // the expected 0.
        assertEquals(UpdateUtils.TYPE_APK, started.getIntExtra("updateType", 0));
        assertEquals(0, started.getIntExtra("forceUpdate", -1));
    }

    @Test
    public void noUpdateOpensNothing() throws InterruptedException {
        // Raising the version code in the shadow package manager changes what the app reads as its
        // installed version before the check runs.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(200);
        assertNull(checkUpdate());
    }
}
