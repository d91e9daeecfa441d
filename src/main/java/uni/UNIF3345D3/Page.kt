/*
 * Describes a page as a required path plus optional style and meta JSON, both null by default.
 */
package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class Page(
    @JsonNotNull
    open var path: String,
    open var style: UTSJSONObject? = null,
    open var meta: UTSJSONObject? = null
) : UTSObject()
