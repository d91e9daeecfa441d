/*
 * Handles in-app broadcasts keyed by a string "tag" extra. On "acceptAgreement" it stores the
 * market source and the first-launch flag, then initialises Umeng analytics. On "requestDeviceId"
 * it resolves a device identifier and publishes it through AppUtils.sendEventMsg under the event
 * name "deviceId". The identifier comes from the SpUtil cache when present; otherwise from the
 * Honor advertising-id client on the "honor" channel; otherwise from an OAID lookup whose
 * certificate URL is fetched from the server, with DeviceIdUtil as the fallback. Network callbacks
 * can send the event after onReceive has returned.
 */
package come.best.matrixuni.tuoche;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IdSupplier;
import com.hihonor.ads.identifier.AdvertisingIdClient;
import com.umeng.commonsdk.UMConfigure;

import come.best.matrixuni.tuoche.common.CommonAppContext;
import come.best.matrixuni.tuoche.common.bean.OaidCertUrlBean;
import come.best.matrixuni.tuoche.common.bean.ResponseBean;
import come.best.matrixuni.tuoche.common.http.HttpConst;
import come.best.matrixuni.tuoche.common.http.JsonCallback;
import come.best.matrixuni.tuoche.common.http.OkUtil;
import come.best.matrixuni.tuoche.common.utils.ChannelUtil;
import come.best.matrixuni.tuoche.common.utils.DeviceIdUtil;
import come.best.matrixuni.tuoche.common.utils.LogUtils;
import come.best.matrixuni.tuoche.common.utils.OaidUtils;
import come.best.matrixuni.tuoche.common.utils.SpUtil;

public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = intent.getStringExtra("tag");
        LogUtils.e("收到广播 " + tag);
        // The tag extra must be present, because switching on a null String throws
        // NullPointerException; any tag other than these two cases does nothing.
        switch (tag) {
            case "acceptAgreement":
                SpUtil.getInstance().setStringValue("appMarketSource", ChannelUtil.getInstance(context).getAppMarketSource());
                SpUtil.getInstance().setStringValue("isAppFirst", "0");
                // Umeng is initialised only after the agreement broadcast, using the app key and
                // channel from ChannelUtil and an empty final secret argument.
                UMConfigure.init(context, ChannelUtil.getInstance(context).getUmengAppKey(), ChannelUtil.getInstance(context).getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
                break;
            case "requestDeviceId":
                // A cached identifier short-circuits every lookup below. Only a Honor id or a
                // non-empty OAID is written back to this key, so an id from the DeviceIdUtil
                // fallback is sent but not cached, and the next request repeats the lookup.
                String deviceIds = SpUtil.getInstance().getStringValue("key_deviceId");
                if (!TextUtils.isEmpty(deviceIds)) {
                    LogUtils.e("requestDeviceId----------不再获取");
                    AppUtils.getAppUtils().sendEventMsg("deviceId", deviceIds);
                    return;
                }
                String channel = "";
                try {
                    // The channel comes from this package's manifest meta-data "UMENG_CHANNEL".
                    // The equals call below needs both the meta-data bundle and that entry to
                    // exist. A missing package is rethrown unchecked.
                    ApplicationInfo appInfo = CommonAppContext.sInstance.getPackageManager()
                            .getApplicationInfo(CommonAppContext.sInstance.getPackageName(), PackageManager.GET_META_DATA);
                    channel = appInfo.metaData.getString("UMENG_CHANNEL");
                } catch (PackageManager.NameNotFoundException e) {
                    throw new RuntimeException(e);
                }

                if (channel.equals("honor")) {
                    //荣耀
                    try {
                        // This call runs synchronously on the receiver's thread. If it returns
                        // null or throws, no deviceId event is sent on this branch.
                        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (advertisingIdInfo != null) {
                            SpUtil.getInstance().setStringValue("key_deviceId", advertisingIdInfo.id);
                            AppUtils.getAppUtils().sendEventMsg("deviceId", advertisingIdInfo.id);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // The server supplies the OAID certificate URL. A response with null data, or
                    // a failed request, falls back to sending the DeviceIdUtil id.
                    OkUtil.get(HttpConst.HOST + "/api/oaidConfig/getUrlV2", null, new JsonCallback<ResponseBean<OaidCertUrlBean>>() {
                        @Override
                        public void onSuccess(ResponseBean<OaidCertUrlBean> bean) {
                            if (bean.getData() != null) {
                                LogUtils.e("------oaidConfig---" + bean.getData().getOaidCertUrl());
                                new OaidUtils(bean.getData().getOaidCertUrl(), new OaidUtils.AppIdsUpdater() {
                                    @Override
                                    public void onSupport(IdSupplier idSupplier) {
                                        // The OAID is cached and sent only when the supplier
                                        // reports support and returns a non-empty value. Either
                                        // other outcome sends the DeviceIdUtil id instead.
                                        if (idSupplier.isSupported()) {
                                            if (!TextUtils.isEmpty(idSupplier.getOAID())) {
                                                LogUtils.e("onSupport---------" + idSupplier.getOAID());
                                                SpUtil.getInstance().setStringValue("key_deviceId", idSupplier.getOAID());
                                                AppUtils.getAppUtils().sendEventMsg("deviceId", idSupplier.getOAID());
                                            } else {
                                                AppUtils.getAppUtils().sendEventMsg("deviceId", DeviceIdUtil.getDeviceId(context));
                                            }
                                        } else {
                                            AppUtils.getAppUtils().sendEventMsg("deviceId", DeviceIdUtil.getDeviceId(context));
                                        }
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                }, "msaoaidsec").getDeviceIds(context);
                            } else {
                                AppUtils.getAppUtils().sendEventMsg("deviceId", DeviceIdUtil.getDeviceId(context));
                            }
                        }

                        @Override
                        protected void onError(Exception e) {
                            super.onError(e);
                            AppUtils.getAppUtils().sendEventMsg("deviceId", DeviceIdUtil.getDeviceId(context));
                        }
                    });

                }

                break;
        }

    }
}
