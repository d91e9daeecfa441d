// Stands in for uni-app x's toast/loading module types (uts.sdk.modules.DCloudUniPrompt).
package uts.sdk.modules.DCloudUniPrompt

open class ShowToastOptions(
    var title: String,
    var icon: String? = null,
    var image: String? = null,
    var mask: Boolean? = null,
    var duration: Number? = null,
    var position: String? = null,
    var success: ((Any?) -> Unit)? = null,
    var fail: ((Any?) -> Unit)? = null,
    var complete: ((Any?) -> Unit)? = null
)

open class ShowLoadingOptions(
    var title: String = "",
    var mask: Boolean? = null,
    var success: ((Any?) -> Unit)? = null,
    var fail: ((Any?) -> Unit)? = null,
    var complete: ((Any?) -> Unit)? = null
)
