// Stands in for DCloud's mini-program SDK: starts activities and records and prints the events sent to the mini-program.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private Context context;
    /** Events sent, as "event=data", oldest first. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts the activity in the mini-program's task; false when not initialised. */
    public boolean startActivityForUniMPTask(String appid, Intent intent) {
        if (context == null) return false;
        System.out.println("uniMP " + appid + ": start " + intent.getComponent().getClassName());
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public void sendUniMPEvent(String event, Object data) {
        events.add(event + "=" + data);
        System.out.println("uniMP event: " + event + " = " + data);
    }
}
