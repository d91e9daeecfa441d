// Stands in for the uni-app x device APIs (system info, app info, location, phone call, providers): answers from settings.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.appframe.AppConfig
import io.dcloud.uniapp.runtime.UniLoop
import io.dcloud.uniapp.runtime.hostReport
import io.dcloud.uts.UTSArray
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoOptions
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoResult
import uts.sdk.modules.DCloudUniGetProvider.GetProviderSyncOptions
import uts.sdk.modules.DCloudUniGetProvider.GetProviderSyncSuccess
import uts.sdk.modules.DCloudUniGetProvider.UniProvider
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult
import uts.sdk.modules.DCloudUniLocation.GetLocationFail
import uts.sdk.modules.DCloudUniLocation.GetLocationOptions
import uts.sdk.modules.DCloudUniLocation.GetLocationSuccess
import uts.sdk.modules.DCloudUniMakePhoneCall.MakePhoneCallOptions

/**
 * Values come from settings with fixed defaults in this stub, not from the device as in uni-app x.
 */
fun getSystemInfoSync(): GetSystemInfoResult = GetSystemInfoResult(
    deviceId = System.getProperty("uni.deviceId", "text-host-device"),
    platform = System.getProperty("uni.platform", "android"),
    statusBarHeight = Integer.getInteger("uni.statusBarHeight", 24),
    screenWidth = Integer.getInteger("uni.screenWidth", 375),
    appVersion = AppConfig.current?.versionName,
    appVersionCode = AppConfig.current?.versionCode)

fun getAppBaseInfo(options: GetAppBaseInfoOptions? = null): GetAppBaseInfoResult =
    GetAppBaseInfoResult(System.getProperty("uni.channel", "official"), AppConfig.current?.versionName, AppConfig.current?.versionCode)

/** Answers from the setting `uni.location` ("lat,lng"); fails when it is unset. */
fun getLocation(options: GetLocationOptions) {
    // This stub never calls options.complete, unlike uni-app x, which calls it after success or
    // fail.
    val parts = System.getProperty("uni.location")?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
    UniLoop.post {
        if (parts != null && parts.size == 2) options.success?.invoke(GetLocationSuccess(parts[0], parts[1]))
        else options.fail?.invoke(GetLocationFail(1, "getLocation:fail no location"))
    }
}

/** The system location provider is the only one the device offers. */
fun getProviderSync(options: GetProviderSyncOptions): GetProviderSyncSuccess {
    val objects = UTSArray<UniProvider>()
    if (options.service == "location") objects.add(UniProvider("system", "system"))
    val ids = UTSArray<String>()
    objects.forEach { ids.add(it.id) }
    return GetProviderSyncSuccess(options.service, ids, objects)
}

/** The host prints `call: <number>`. */
fun makePhoneCall(options: MakePhoneCallOptions) { hostReport("call: " + options.phoneNumber) }
