package uni.UNIF3345D3

import io.dcloud.uts.UTSObject

/**
 * Toast options; the text is the fourth positional parameter, `message`.
 */
open class ClToastOptions(
    open var type: String? = null,
    open var icon: String? = null,
    open var image: String? = null,
    open var message: String,
    open var position: String? = null,
    open var duration: Number? = null
) : UTSObject()
