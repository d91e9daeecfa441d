// Stands in for the uni-app x module DCloudUniInstallApk: options of installApk.
package uts.sdk.modules.DCloudUniInstallApk

open class InstallApkOptions(var filePath: String, var success: ((Any?) -> Unit)? = null, var fail: ((Any?) -> Unit)? = null)
