package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.request as uni_request
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

/**
 * url is relative to the app config's baseUrl.
 */
open class RequestOptions__1(
    @JsonNotNull
    open var url: String,
    open var method: String? = "GET",
    open var data: Any? = null
) : UTSObject()

/**
 * The backend's envelope; status "0" is success, msg is never null.
 */
open class Response(
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var msg: String,
    open var data: Any? = null
) : UTSObject()

/**
 * Never rejects: a transport failure or an answer that is not an envelope resolves a status "-1"
 * Response whose msg says why, so callers' busy flags are always reset.
 */
fun request(options: RequestOptions__1): UTSPromise<Response> {
    /**
     * The promise's reject is never called, so a caller's await always resumes and sees a
     * Response.
     */
    return UTSPromise(fun(resolve, _) {
        val header = _uO()
        val token = appUser.getToken()
        if (token != null) {
            header["token"] = token
        }
        // baseUrl and options.url are joined as they are, with no "/" added between them. A new
        // header map is built on each call, so the token is always current.
        uni_request<Any>(RequestOptions(url = appConfig.baseUrl + options.url, method = options.method, data = options.data, header = header, success = fun(res: RequestSuccess<Any>) {
            // A body that is not a JSON object, such as plain text or an array, becomes null here,
            // giving status "-1" and the default msg.
            val body = res.data as? UTSJSONObject
            resolve(Response(status = body?.get("status") as? String ?: "-1", msg = body?.get("msg") as? String ?: "请求失败", data = body?.get("data")))
        }, fail = fun(err: RequestFail) {
            // A transport failure carries the platform's errMsg, and data stays null.
            resolve(Response(status = "-1", msg = err.errMsg))
        }))
    })
}
