/*
 * Application entry point. It publishes itself in sInstance, which AppUtils, SpUtil and ToastUtil
 * read. It then pre-initialises Umeng with the manifest's app key and channel, and starts the uni
 * mini-program SDK.
 */
package come.best.matrixuni.tuoche.common;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

import come.best.matrixuni.tuoche.common.utils.ChannelUtil;

import io.dcloud.feature.sdk.DCUniMPSDK;

public class CommonAppContext extends Application {
    public static CommonAppContext sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so any code reached from the calls below already finds sInstance set.
        sInstance = this;
        // Umeng starts for real (UMConfigure.init) once the agreement is accepted.
        UMConfigure.preInit(this, ChannelUtil.getInstance(this).getUmengAppKey(), ChannelUtil.getInstance(this).getChannel());
        DCUniMPSDK.getInstance().initialize(this);
    }
}
