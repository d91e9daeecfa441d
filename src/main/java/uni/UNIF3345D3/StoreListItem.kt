package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One app store of an UpgradeInfo; scheme is what the popup tries to open.
 */
open class StoreListItem (
    @JsonNotNull
    var name: String,
    @JsonNotNull
    var scheme: String,
    var enable: Boolean = true,
) : UTSObject()
