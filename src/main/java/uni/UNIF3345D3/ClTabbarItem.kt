package uni.UNIF3345D3

import io.dcloud.uts.UTSObject

/**
 * One tab of cl-tabbar; value is what a selection reports (the page path).
 */
open class ClTabbarItem(
    open var text: String? = null,
    open var iconPath: String? = null,
    open var selectedIconPath: String? = null,
    open var value: String = ""
) : UTSObject()
