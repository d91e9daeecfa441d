/*
 * Plain data record holding a title, content text and an open flag that defaults to false;
 * __v_create wraps this instance in a FaqItemReactiveObject carrying the requested readonly,
 * shallow and skip flags.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class FaqItem (
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var content: String,
    @JsonNotNull
    open var open: Boolean = false
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FaqItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
