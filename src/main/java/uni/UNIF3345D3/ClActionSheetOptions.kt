package uni.UNIF3345D3

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * What cl-action-sheet's open shows.
 */
open class ClActionSheetOptions(
    open var items: UTSArray<ClActionSheetItem>
) : UTSObject()
