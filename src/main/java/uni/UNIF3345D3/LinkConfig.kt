/*
 * Pairs a required numeric linkType with an optional downloadType.
 */
package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LinkConfig(
    @JsonNotNull
    open var linkType: Number,
    open var downloadType: String? = null
) : UTSObject()
