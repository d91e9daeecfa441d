/*
 * Wraps one FaqItem__1, held in __v_raw, and overrides each of its three properties so that every
 * access goes to that raw object instead of fields inherited by the proxy. Each getter forwards
 * the raw value, key and readonly and shallow flags to _tRG and returns its result. Each setter
 * checks __v_canSet, assigns on the raw object and passes the old and new values to _tRS.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy that tracks reads and writes on the wrapped FaqItem__1
class FaqItem__1ReactiveObject : FaqItem__1, IUTSReactive<FaqItem__1> {
    override var __v_raw: FaqItem__1
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The super constructor only receives copies of the raw values to satisfy FaqItem__1; the
     * overriding accessors ignore those inherited fields.
     */
    constructor(__v_raw: FaqItem__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.title, __v_raw.content, __v_raw.open) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FaqItem__1ReactiveObject {
        // The clone keeps the same raw object and changes only the flags, so changes through
        // either proxy affect one shared FaqItem__1.
        return FaqItem__1ReactiveObject(__v_raw = this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var title: String
        get() {
            return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("title")) {
                return
            }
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
            // Captured before assignment so _tRS can compare old with new; if __v_canSet returns
            // false the setter exits before touching the raw object or calling _tRS.
            val oldValue = this.__v_raw.open
            this.__v_raw.open = value
            _tRS(this.__v_raw, "open", oldValue, value)
        }
}
