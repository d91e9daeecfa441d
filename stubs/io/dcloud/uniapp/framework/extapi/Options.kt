// Stands in for uni-app x's navigation option classes (io.dcloud.uniapp.framework.extapi).
package io.dcloud.uniapp.framework.extapi

open class NavigateToOptions(var url: String, var success: ((Any?) -> Unit)? = null, var fail: ((Any?) -> Unit)? = null,
                             var complete: ((Any?) -> Unit)? = null)

open class RedirectToOptions(var url: String, var success: ((Any?) -> Unit)? = null, var fail: ((Any?) -> Unit)? = null,
                             var complete: ((Any?) -> Unit)? = null)

open class SwitchTabOptions(var url: String, var success: ((Any?) -> Unit)? = null, var fail: ((Any?) -> Unit)? = null,
                            var complete: ((Any?) -> Unit)? = null)

open class NavigateBackOptions(var delta: Number? = 1, var success: ((Any?) -> Unit)? = null, var fail: ((Any?) -> Unit)? = null,
                               var complete: ((Any?) -> Unit)? = null)
