/*
 * Fetches the latest version record from the backend and tells an UpdateListener which update
 * applies, if any. The server's Android version number is compared first with the installed APK's
 * version code. Only when the APK is current is the wgt number compared with the code the caller
 * passes in. The answer is either updateMsg, with the record, version name, forced flag and
 * TYPE_APK or TYPE_WGT, or noUpdate with a reason.
 */
package come.best.matrixuni.tuoche.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import come.best.matrixuni.tuoche.common.bean.CommonBean;
import come.best.matrixuni.tuoche.common.bean.ResponseBean;
import come.best.matrixuni.tuoche.common.http.HttpConst;
import come.best.matrixuni.tuoche.common.http.JsonCallback;
import come.best.matrixuni.tuoche.common.http.OkUtil;

/** Asks the backend for the latest version record: an APK newer than the app wins over a newer wgt. */
public class UpdateUtils {
    public static final int TYPE_APK = 1;
    public static final int TYPE_WGT = 2;

    private final UpdateListener listener;
    private final Context ctx;

    private UpdateUtils(UpdateListener listener, Context ctx) {
        this.listener = listener;
        this.ctx = ctx;
    }

    public static UpdateUtils getUpdateUtils(UpdateListener listener, Context ctx) {
        return new UpdateUtils(listener, ctx);
    }

    /** mode is the caller's check mode (0: automatic); the listener answers on OkHttp's thread. */
    public void checkUpdate(String currentWgtCode, int mode) {
        // mode appears only in this log line; it does not change the check.
        LogUtils.e("checkUpdate mode " + mode + ", wgt " + currentWgtCode);
        OkUtil.get(HttpConst.HOST + "/api/appVersion/latest", null, new JsonCallback<ResponseBean<CommonBean>>() {
            @Override
            public void onSuccess(ResponseBean<CommonBean> bean) {
                CommonBean b = bean.getData();
                // A null data field ends the check and passes the envelope's msg as the reason;
                // the status field itself is not examined.
                if (b == null) {
                    listener.noUpdate(bean.getMsg());
                } else if (newer(b.getAndroidVersionNum(), apkCode())) {
                    listener.updateMsg(b, b.getAndroidVersionName(), b.getAndroidForcedUpgrade(), TYPE_APK);
                } else if (newer(b.getWgtVersionNum(), currentWgtCode)) {
                    listener.updateMsg(b, b.getWgtVersionName(), b.getWgtForcedUpgrade(), TYPE_WGT);
                } else {
                    listener.noUpdate("已是最新版本");
                }
            }

            @Override
            protected void onError(Exception e) {
                // Network, HTTP and parse failures all arrive here and become noUpdate with the
                // exception text, so listeners have no separate error path.
                listener.noUpdate(e.toString());
            }
        });
    }

    private String apkCode() {
        try {
            return String.valueOf(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean newer(String latest, String current) {
        // An empty or null latest means no update. Both sides are compared as longs, so "10" beats
        // "9", which a string comparison would get wrong.
        return !TextUtils.isEmpty(latest) && Long.parseLong(latest) > Long.parseLong(current);
    }

    public interface UpdateListener {
        void updateMsg(CommonBean bean, String updateContent, int forceUpdate, int type);

        void noUpdate(String err);
    }
}
