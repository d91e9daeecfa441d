/*
 * Bundles five replaceable function fields for confirm, tips, toast and loading calls; tips takes
 * an optional callback.
 */
package uni.UNIF3345D3

import io.dcloud.uts.UTSObject

open class UiInstance(
    var showConfirm: (options: ClConfirmOptions) -> Unit,
    var showTips: (content: String, callback: ((content: String) -> Unit)?) -> Unit,
    var showToast: (option: ClToastOptions) -> Unit,
    var showLoading: () -> Unit,
    var hideLoading: () -> Unit
) : UTSObject()
