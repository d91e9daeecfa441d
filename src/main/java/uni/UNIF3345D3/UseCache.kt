/*
 * Holds a single non-null CacheData value as a UTSObject.
 */
package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class UseCache(
    @JsonNotNull
    var cache: CacheData
 ) : UTSObject()
