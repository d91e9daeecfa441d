// Stands in for uni-app x's modal module types (uts.sdk.modules.DCloudUniModal).
package uts.sdk.modules.DCloudUniModal

open class ShowModalOptions(
    var title: String? = null,
    var content: String? = null,
    var showCancel: Boolean? = true,
    var cancelText: String? = null,
    var cancelColor: String? = null,
    var confirmText: String? = null,
    var confirmColor: String? = null,
    var editable: Boolean? = false,
    var placeholderText: String? = null,
    var success: ((UniShowModalResult) -> Unit)? = null,
    var fail: ((Any?) -> Unit)? = null,
    var complete: ((Any?) -> Unit)? = null
)

open class UniShowModalResult(var confirm: Boolean, var cancel: Boolean, var content: String? = null)
