// Stands in for uni-app x's storage module types (uts.sdk.modules.DCloudUniStorage).
package uts.sdk.modules.DCloudUniStorage

import io.dcloud.uts.UTSArray

open class GetStorageInfoSuccess(var keys: UTSArray<String>, var currentSize: Number = 0, var limitSize: Number = 10240)
