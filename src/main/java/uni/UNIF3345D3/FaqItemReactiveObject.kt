/*
 * Wraps one FaqItem, held in __v_raw, and overrides all three properties so that every read and
 * write goes to that raw object rather than to fields inherited by the proxy. Getters pass the raw
 * value, key and readonly and shallow flags to _tRG and return its result. Setters first ask
 * __v_canSet, then write the raw object and report the change to _tRS.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy that tracks reads and writes on the wrapped FaqItem
class FaqItemReactiveObject : FaqItem, IUTSReactive<FaqItem> {
    override var __v_raw: FaqItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The super call only fills the inherited fields from the raw object; the overridden accessors
     * below never read those fields.
     */
    constructor(__v_raw: FaqItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.title, __v_raw.content, __v_raw.open) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FaqItemReactiveObject {
        // The new proxy shares the same raw object rather than a copy, so writes through either
        // proxy land on the same FaqItem.
        return FaqItemReactiveObject(__v_raw = this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var title: String
        get() {
            return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("title")) {
                return
            }
            // The old value is read before the write so that _tRS gets the previous value; when
            // __v_canSet refuses, the raw object stays unchanged and nothing is reported.
            val oldValue = this.__v_raw.title
            this.__v_raw.title = value
            _tRS(this.__v_raw, "title", oldValue, value)
        }
    override var content: String
        get() {
            return _tRG(this.__v_raw, "content", this.__v_raw.content, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("content")) {
                return
            }
            val oldValue = this.__v_raw.content
            this.__v_raw.content = value
            _tRS(this.__v_raw, "content", oldValue, value)
        }
    override var open: Boolean
        get() {
            return _tRG(this.__v_raw, "open", this.__v_raw.open, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("open")) {
                return
            }
            val oldValue = this.__v_raw.open
            this.__v_raw.open = value
            _tRS(this.__v_raw, "open", oldValue, value)
        }
}
