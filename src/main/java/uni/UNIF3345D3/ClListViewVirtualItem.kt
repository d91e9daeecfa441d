package uni.UNIF3345D3

import io.dcloud.uts.UTSObject

/**
 * A rendered row of cl-list-view: its key, height in px and the row's data.
 */
open class ClListViewVirtualItem(
    open var key: String,
    open var height: Number,
    open var data: ClListViewItem
) : UTSObject()
