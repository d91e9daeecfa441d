// Stands in for the uni-app x module DCloudUniGetSystemInfo: the result of getSystemInfoSync.
package uts.sdk.modules.DCloudUniGetSystemInfo

open class GetSystemInfoResult(var deviceId: String?, var platform: String?, var statusBarHeight: Number?,
    var screenWidth: Number?, var appVersion: String?, var appVersionCode: String?)
