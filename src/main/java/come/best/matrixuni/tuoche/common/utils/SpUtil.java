/*
 * Stores and reads strings in the private preferences file tuoche. The file is resolved through
 * CommonAppContext.sInstance on every call, so it can only be used after the Application's
 * onCreate has run.
 */
package come.best.matrixuni.tuoche.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import come.best.matrixuni.tuoche.common.CommonAppContext;

/** String preferences of the app. */
public class SpUtil {
    private static final SpUtil INSTANCE = new SpUtil();

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return CommonAppContext.sInstance.getSharedPreferences("tuoche", Context.MODE_PRIVATE);
    }

    public void setStringValue(String key, String value) {
        // apply writes to disk in the background, but a read made right after already sees the new
        // value in memory.
        sp().edit().putString(key, value).apply();
    }

    /** "" when absent. */
    public String getStringValue(String key) {
        return sp().getString(key, "");
    }
}
