package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * Holds a horizontal span as a required left offset and width. Making it reactive wraps this
 * instance in an ItemRectReactiveObject.
 */
open class ItemRect(
    @JsonNotNull
    open var left: Number,
    @JsonNotNull
    open var width: Number
) : UTSReactiveObject() {

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ItemRectReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
