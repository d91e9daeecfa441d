package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Describes one selectable entry: a required label, a value of any type, and disabled and isActive
 * flags that default to false.
 */
open class Item(
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var value: Any,
    @JsonNotNull
    open var disabled: Boolean = false,
    @JsonNotNull
    open var isActive: Boolean = false
) : UTSObject() {
}
