/*
 * Runs an example from start to end, printing what each step shows and asserting nothing. It opens
 * the three agreement popups in a bare Activity, prints their texts and taps a button on the first
 * two. It then starts an HTTP server from a JSON file, sets app.baseUrl to it and sets msa.oaid.
 * Next it drives the two broadcast receivers: the agreement flags, two device-id requests and an
 * update check. Last, it builds the update dialog Activity from the started intent and prints its
 * visible texts.
 */
package come.best.matrixuni.tuoche;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.util.List;

import backend.BackendServer;
import come.best.matrixuni.tuoche.activity.UpdateDialogActivity;
import come.best.matrixuni.tuoche.common.R;
import come.best.matrixuni.tuoche.common.utils.SpUtil;
import come.best.matrixuni.tuoche.common.widget.AgreementFullScreenPopup;
import come.best.matrixuni.tuoche.common.widget.AgreementPopup;
import come.best.matrixuni.tuoche.common.widget.AgreementTipPopup;
import io.dcloud.feature.sdk.DCUniMPSDK;

/** The README's example: the three popups in an Activity, then the two receivers against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {

    /**
     * The id must name a TextView inside the given view; otherwise findViewById yields null or a
     * view of another type, and this throws.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Unlike a bare sleep, each round first drains the main looper so work posted to the main
     * thread runs. After 100 rounds, about five seconds, it returns silently and the caller goes
     * on regardless.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AgreementFullScreenPopup full = new AgreementFullScreenPopup(activity, "", "更新了个人信息收集范围；", "新增了权利说明。",
                "《用户协议》", "《隐私政策》", R.drawable.bg_r40_3268f5, "慧拖车", "#3268F5",
                item -> System.out.println("full-screen popup listener: " + item));
        full.show();
        System.out.println("full-screen popup shows: " + text(full, R.id.tvShuoming) + "\n  " + text(full, R.id.tv1)
                + "\n  " + text(full, R.id.tvText) + "\n  " + text(full, R.id.tv2));
        System.out.println("tap " + text(full, R.id.tvCancel));
        // Tapping the cancel view passes the popup's code to the listener, which prints it.
        full.findViewById(R.id.tvCancel).performClick();

        AgreementPopup bottom = new AgreementPopup(activity, "用户协议与隐私政策", "更新了个人信息收集范围", "新增了权利说明",
                "《用户协议》", "《隐私政策》", item -> System.out.println("bottom popup listener: " + item));
        bottom.show();
        System.out.println("bottom popup shows: " + text(bottom, R.id.tvTitle) + "\n  " + text(bottom, R.id.tv1));
        System.out.println("tap " + text(bottom, R.id.tv_ok));
        bottom.findViewById(R.id.tv_ok).performClick();

        AgreementTipPopup tip = new AgreementTipPopup(activity, "《用户协议》和《隐私政策》", "#FD6023",
                item -> System.out.println("tip popup listener: " + item));
        tip.show();
        System.out.println("tip popup shows: " + text(tip, R.id.tvText));
        // The tip popup is shown but never tapped; the printed number is the count of children in
        // the Activity's content view at this point.
        System.out.println("popups still shown: " + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());

        // The server is started on port 0; url() gives the address the receivers then use through
        // app.baseUrl.
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend/data.json"));
        System.setProperty("app.baseUrl", server.url());
        System.setProperty("msa.oaid", "oaid-0001");
        Application app = RuntimeEnvironment.getApplication();
        SpUtil sp = SpUtil.getInstance();
        List<String> events = DCUniMPSDK.getInstance().events;
        // From here until the dialog is built, ShadowLog writes logged lines to stdout.
        ShadowLog.stream = System.out; // the app's log lines

        app.sendBroadcast(new Intent(app, MyBroadcastReceiver.class).putExtra("tag", "acceptAgreement"));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("preferences: appMarketSource=" + sp.getStringValue("appMarketSource") + " isAppFirst=" + sp.getStringValue("isAppFirst"));

        // The same request runs twice. The first run stores the oaid under key_deviceId, so the
        // second run can find it cached. Each event is removed after printing, so the next wait
        // starts from an empty list.
        for (int run = 1; run <= 2; run++) {
            app.sendBroadcast(new Intent(app, MyBroadcastReceiver.class).putExtra("tag", "requestDeviceId"));
            waitFor(() -> !events.isEmpty());
            System.out.println("requestDeviceId run " + run + ": event " + events.remove(0) + ", key_deviceId=" + sp.getStringValue("key_deviceId"));
        }

        app.sendBroadcast(new Intent(app, UpdateBroadcastReceiver.class));
        Intent[] started = new Intent[1];
        // The lambda stores the intent in a one-element array because a lambda can capture only
        // effectively final locals; waitFor stops as soon as an intent appears.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        ShadowLog.stream = null;
        // The content view's first child is taken as the dialog layout, and every visible child of
        // it is cast to TextView and printed.
        ViewGroup dialog = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(UpdateDialogActivity.class, started[0]).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < dialog.getChildCount(); i++) {
            if (dialog.getChildAt(i).getVisibility() == View.VISIBLE)
                System.out.println("update dialog: " + ((TextView) dialog.getChildAt(i)).getText());
        }
        // Only the server is stopped here; the app.baseUrl and msa.oaid properties stay set.
        server.stop();
    }
}
