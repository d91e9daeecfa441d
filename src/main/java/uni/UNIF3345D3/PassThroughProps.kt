package uni.UNIF3345D3

import io.dcloud.uts.UTSObject

/**
 * Pass-through options of a part of a component.
 */
open class PassThroughProps(
    open var className: String? = null
) : UTSObject()
