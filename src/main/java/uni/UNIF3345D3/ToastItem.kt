/*
 * Holds one toast's state as a reactive object; __v_create hands the framework a
 * ToastItemReactiveObject built from this item and the readonly, shallow and skip flags it
 * receives.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * State of one toast.
 */
open class ToastItem(
    open var id: Number,
    open var visible: Boolean,
    open var isOpen: Boolean,
    open var icon: String?,
    open var image: String?,
    open var message: String,
    open var position: String,
    open var duration: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ToastItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
