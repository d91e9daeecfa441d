/*
 * Writes every message at error level under the single tag tuoche.
 */
package come.best.matrixuni.tuoche.common.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        Log.e("tuoche", msg);
    }
}
