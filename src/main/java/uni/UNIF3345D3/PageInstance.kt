/*
 * Describes a live page: path, vm, query and exposed are required and marked JsonNotNull,
 * isCustomNavbar defaults to false, and style and meta may be null.
 */
package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class PageInstance(
    @JsonNotNull
    open var path: String,
    @JsonNotNull
    open var vm: Any,
    open var style: UTSJSONObject? = null,
    @JsonNotNull
    open var query: UTSJSONObject,
    @JsonNotNull
    open var exposed: Any,
    @JsonNotNull
    open var isCustomNavbar: Boolean = false,
    open var meta: UTSJSONObject? = null
) : UTSObject()
