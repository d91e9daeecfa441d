// Stands in for the uni-app x module DCloudUniLocation: options, result and failure of getLocation.
package uts.sdk.modules.DCloudUniLocation

open class GetLocationOptions(var provider: String? = null, var type: String? = null,
    var success: ((GetLocationSuccess) -> Unit)? = null, var fail: ((IGetLocationFail) -> Unit)? = null)

open class GetLocationSuccess(var latitude: Number, var longitude: Number)

interface IGetLocationFail { val errCode: Number; val errMsg: String }

open class GetLocationFail(override val errCode: Number, override val errMsg: String) : IGetLocationFail {
    override fun toString() = "GetLocationFail($errCode, $errMsg)"
}
