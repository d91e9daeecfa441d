// Stands in for the uni-app x module DCloudUniNetwork: option, result and task types of request/downloadFile.
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uts.UTSJSONObject

open class RequestOptions<T>(var url: String, var method: String? = "GET", var data: Any? = null,
    var header: UTSJSONObject? = null, var success: ((RequestSuccess<T>) -> Unit)? = null,
    var fail: ((RequestFail) -> Unit)? = null, var complete: ((Any?) -> Unit)? = null)

open class RequestSuccess<T>(var data: T?, var statusCode: Number, var header: Any?)

open class RequestFail(var errCode: Number, var errMsg: String)

interface RequestTask { fun abort() }

open class DownloadFileOptions(var url: String, var success: ((DownloadFileSuccess) -> Unit)? = null,
    var fail: ((DownloadFileFail) -> Unit)? = null)

open class DownloadFileSuccess(var tempFilePath: String, var statusCode: Number)

open class DownloadFileFail(var errCode: Number, var errMsg: String)

interface DownloadTask { fun abort(); fun onProgressUpdate(callback: (OnProgressDownloadResult) -> Unit) }

open class OnProgressDownloadResult(var progress: Number, var totalBytesWritten: Number, var totalBytesExpectedToWrite: Number)
