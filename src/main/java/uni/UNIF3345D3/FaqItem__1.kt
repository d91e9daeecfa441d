/*
 * Plain data record with title, content and an open flag defaulting to false; __v_create returns a
 * FaqItem__1ReactiveObject around this instance with the requested readonly, shallow and skip
 * flags.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class FaqItem__1 (
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var content: String,
    @JsonNotNull
    open var open: Boolean = false
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FaqItem__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
