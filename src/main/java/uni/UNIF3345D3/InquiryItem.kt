/*
 * Holds one inquiry record with five nullable fields that all default to null. When made reactive,
 * it returns an InquiryItemReactiveObject proxy built over itself.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject

open class InquiryItem(
    @Suppress("USELESS_CAST")
    open var id: Number? = null as Number?,
    @Suppress("USELESS_CAST")
    open var ctime: String? = null as String?,
    @Suppress("USELESS_CAST")
    open var originCity: String? = null as String?,
    @Suppress("USELESS_CAST")
    open var destCity: String? = null as String?,
    @Suppress("USELESS_CAST")
    open var carType: String? = null as String?
) : UTSReactiveObject() {

    /**
     * Passes this instance as the raw target, so writes made through the proxy land on this
     * object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return InquiryItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
