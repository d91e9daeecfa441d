/*
 * Plain object with an optional className and optional PassThroughProps text, both null by
 * default.
 */
package uni.UNIF3345D3

import io.dcloud.uts.UTSObject

open class HeaderPassThrough(
    open var className: String? = null,
    open var text: PassThroughProps? = null
) : UTSObject() {
}
