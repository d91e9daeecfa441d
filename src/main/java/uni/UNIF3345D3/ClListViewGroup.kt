package uni.UNIF3345D3

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * The rows of cl-list-view that share one index letter.
 */
open class ClListViewGroup(
    open var index: String,
    open var children: UTSArray<ClListViewItem>
) : UTSObject()
