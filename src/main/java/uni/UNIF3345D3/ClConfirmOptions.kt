package uni.UNIF3345D3

import io.dcloud.uts.UTSObject

/**
 * Confirm dialog options; onChose gets "confirm" or "cancel".
 */
open class ClConfirmOptions(
    open var title: String,
    open var content: String,
    open var confirmText: String,
    open var cancelText: String,
    open var onChose: (key: String) -> Unit
) : UTSObject()
