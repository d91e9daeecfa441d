/*
 * Handles an update-check broadcast by calling UpdateUtils.checkUpdate with the current wgt code
 * from AppUtils and the integer "tag" extra. When the listener reports an update, it opens
 * UpdateDialogActivity inside the uni mini-program task named by the bean's wgt app id. The
 * activity receives the download URLs, version numbers, upgrade log and force/type flags as
 * extras. When no update is reported, it only logs.
 */
package come.best.matrixuni.tuoche;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import come.best.matrixuni.tuoche.activity.UpdateDialogActivity;
import come.best.matrixuni.tuoche.common.bean.CommonBean;
import come.best.matrixuni.tuoche.common.utils.LogUtils;
import come.best.matrixuni.tuoche.common.utils.UpdateUtils;

import io.dcloud.feature.sdk.DCUniMPSDK;

public class UpdateBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "tag" extra defaults to 0, and the value is passed unchanged as the second
        // argument of checkUpdate.
        int check = intent.getIntExtra("tag",0);
        LogUtils.e("----onReceive--"+check);
        UpdateUtils  update =   UpdateUtils.getUpdateUtils(new UpdateUtils.UpdateListener() {
            @Override
            public void updateMsg(CommonBean bean, String updateContent, int forceUpdate, int type) {
                LogUtils.e("------------updateMsg--"+ new Gson().toJson(bean));
                String apkUrl = bean.getAndroidDownload();
                String wgtUrl = bean.getWgtDownload();
                String wgtPath = bean.getWgtAppId();
                // The file name is the wgt app id plus ".wgt", so "abc" gives "abc.wgt"; a null id
                // gives "null.wgt" through string concatenation.
                String wgtName =  wgtPath + ".wgt";

                String upgradeLog= bean.getUpgradeLog();
                String latestVersionCodeAndroid = bean.getAndroidVersionNum();
                String latestVersionCodeWgt = bean.getWgtVersionNum();

                // This local intent shadows the broadcast's intent parameter. Note that
                // updateContent travels under the key "versionName".
                Intent intent = new Intent(context, UpdateDialogActivity.class);
                intent.putExtra("apkUrl", apkUrl);
                intent.putExtra("wgtUrl", wgtUrl);
                intent.putExtra("wgtPath", wgtPath);
                intent.putExtra("wgtName", wgtName);
                intent.putExtra("versionName", updateContent);
                intent.putExtra("upgradeLog", upgradeLog);
                intent.putExtra("forceUpdate", forceUpdate);
                intent.putExtra("updateType", type);
                intent.putExtra("latestVersionCodeAndroid", latestVersionCodeAndroid);
                intent.putExtra("latestVersionCodeWgt", latestVersionCodeWgt);
                // The activity is started through DCUniMPSDK against the wgt app id rather than
                // through context.startActivity, so it opens in that mini-program's task.
                DCUniMPSDK.getInstance().startActivityForUniMPTask(bean.getWgtAppId(),intent);
            }

            @Override
            public void noUpdate(String err) {
                LogUtils.e("无更新");
            }
        }, context);
        update.checkUpdate(AppUtils.getAppUtils().wgtCode(),check);
    }
}
