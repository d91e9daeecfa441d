package uni.UNIF3345D3

import io.dcloud.uts.UTSObject

/**
 * One row of cl-action-sheet; click runs when the row is tapped.
 */
open class ClActionSheetItem(
    open var label: String,
    open var click: (() -> Unit)? = null
) : UTSObject()
