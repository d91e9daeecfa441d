package come.best.matrixuni.tuoche.common.utils;

import android.content.Context;
import android.provider.Settings;

/** The fallback device id: the system's ANDROID_ID. */
public class DeviceIdUtil {
    public static String getDeviceId(Context ctx) {
        // On Android 8 and later, the value differs per signing key, user and device.
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
