/*
 * Holds a single debug flag as a UTSObject, false unless given.
 */
package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WxConfig(
    @JsonNotNull
    var debug: Boolean = false,
): UTSObject()
