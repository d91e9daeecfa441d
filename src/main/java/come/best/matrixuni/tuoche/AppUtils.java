package come.best.matrixuni.tuoche;

import android.content.pm.PackageManager;

import come.best.matrixuni.tuoche.common.CommonAppContext;

import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * Bridge to the uni mini-program: events go to it through the SDK; wgtCode is the version code of
 * the bundled wgt, which ships with the same code as the app.
 */
public class AppUtils {
    /**
     * Created once, when the class loads, so getAppUtils always returns this one instance.
     */
    private static final AppUtils INSTANCE = new AppUtils();

    public static AppUtils getAppUtils() {
        return INSTANCE;
    }

    /** Safe from any thread. */
    public void sendEventMsg(String event, String data) {
        DCUniMPSDK.getInstance().sendUniMPEvent(event, data);
    }

    /**
     * Needs CommonAppContext.sInstance, which is set in Application.onCreate. For example, version
     * code 12 gives "12".
     */
    public String wgtCode() {
        try {
            return String.valueOf(CommonAppContext.sInstance.getPackageManager()
                    .getPackageInfo(CommonAppContext.sInstance.getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package; any failure is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
