/*
 * Shows a short toast with the application context, so sInstance must be set and the calling
 * thread must have a Looper.
 */
package come.best.matrixuni.tuoche.common.utils;

import android.widget.Toast;

import come.best.matrixuni.tuoche.common.CommonAppContext;

public class ToastUtil {
    public static void initToast(String msg) {
        Toast.makeText(CommonAppContext.sInstance, msg, Toast.LENGTH_SHORT).show();
    }
}
