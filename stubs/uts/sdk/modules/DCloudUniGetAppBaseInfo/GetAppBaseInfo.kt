// Stands in for the uni-app x module DCloudUniGetAppBaseInfo: options and result of getAppBaseInfo.
package uts.sdk.modules.DCloudUniGetAppBaseInfo

open class GetAppBaseInfoOptions(var filter: Any? = null)

open class GetAppBaseInfoResult(var channel: String?, var appVersion: String?, var appVersionCode: String?)
