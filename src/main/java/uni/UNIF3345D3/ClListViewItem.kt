package uni.UNIF3345D3

import io.dcloud.uts.UTSObject

/**
 * A row of cl-list-view; index is the letter it is grouped under.
 */
open class ClListViewItem(
    open var label: String? = null,
    open var value: Any? = null,
    open var index: String? = null
) : UTSObject()
