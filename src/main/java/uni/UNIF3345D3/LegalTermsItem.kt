/*
 * Holds a terms entry with a required dictCode and title. Its reactive form is a
 * LegalTermsItemReactiveObject created over this same instance.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class LegalTermsItem(
    @JsonNotNull
    open var dictCode: String,
    @JsonNotNull
    open var title: String
) : UTSReactiveObject() {

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LegalTermsItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
