/*
 * Describes an upgrade as a UTSObject; JsonNotNull fields are non-null, is_mandatory defaults to
 * false, and store_list and is_silently are nullable and default to null.
 */
package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class UpgradeInfo (
    @JsonNotNull
    var title: String,
    @JsonNotNull
    var contents: String,
    @JsonNotNull
    var url: String,
    @JsonNotNull
    var platform: UTSArray<String>,
    @JsonNotNull
    var version: String,
    @JsonNotNull
    var is_mandatory: Boolean = false,
    @JsonNotNull
    var type: String,
    var store_list: UTSArray<StoreListItem>? = null,
    var is_silently: Boolean? = null,
) : UTSObject()
