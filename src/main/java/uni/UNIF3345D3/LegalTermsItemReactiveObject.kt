/*
 * Wraps a LegalTermsItem so that field reads and writes go through the reactive helpers. Each
 * getter passes the raw object, the key, the current raw value and the readonly and shallow flags
 * to _tRG. Each setter first asks __v_canSet, then writes to the raw item and reports the old and
 * new values to _tRS.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class LegalTermsItemReactiveObject : LegalTermsItem, IUTSReactive<LegalTermsItem> {
    override var __v_raw: LegalTermsItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The base fields get copies of dictCode and title, but the overridden accessors below read
     * and write __v_raw instead.
     */
    constructor(__v_raw: LegalTermsItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(dictCode = __v_raw.dictCode, title = __v_raw.title) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    @Suppress("UNCHECKED_CAST")
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LegalTermsItemReactiveObject {
        // The clone shares the same raw item, so only the flags differ and writes through either
        // wrapper reach the same data.
        return LegalTermsItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var dictCode: String
        get() {
            return _tRG(this.__v_raw, "dictCode", this.__v_raw.dictCode, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses, the write is dropped: the raw item keeps its value and _tRS
            // is not called.
            if (!this.__v_canSet("dictCode")) {
                return;
            }
            // Capturing the old value before overwriting gives _tRS both values.
            val oldValue = this.__v_raw.dictCode;
            this.__v_raw.dictCode = value;
            _tRS(this.__v_raw, "dictCode", oldValue, value);
        }
    override var title: String
        get() {
            return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("title")) {
                return;
            }
            val oldValue = this.__v_raw.title;
            this.__v_raw.title = value;
            _tRS(this.__v_raw, "title", oldValue, value);
        }
}
