/*
 * Wraps an InquiryItem so that every property read and write goes to the raw object rather than to
 * the copies made for the superclass constructor. Each getter calls _tRG with the field name, the
 * raw value and the readonly and shallow flags. Each setter first asks __v_canSet, then stores the
 * value on __v_raw, then reports the change to _tRS. The flags are fixed per proxy, and __v_clone
 * yields a new proxy with other flags over the same raw item.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class InquiryItemReactiveObject(
    override var __v_raw: InquiryItem,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : InquiryItem(__v_raw.id, __v_raw.ctime, __v_raw.originCity, __v_raw.destCity, __v_raw.carType),
    IUTSReactive<InquiryItem> {

    /**
     * Serialization and both logging forms delegate to the IUTSReactive default implementations
     * for this proxy.
     */
    override fun toJSON(): Any? {
        return IUTSReactive.DefaultImpls.toJSON(this)
    }

    override fun toLog(): Any? {
        return IUTSReactive.DefaultImpls.toLog(this)
    }

    override fun toLogV2Simple(): Any? {
        return IUTSReactive.DefaultImpls.toLogV2Simple(this)
    }

    /**
     * The clone shares this proxy's raw InquiryItem, so a change made through either proxy is seen
     * by both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): InquiryItemReactiveObject {
        return InquiryItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var id: Number?
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            // When the write is refused, the setter returns silently, leaving the raw value
            // unchanged and skipping _tRS.
            if (__v_canSet("id") != true) {
                return
            }
            // The old value is read before the assignment so that _tRS receives both the previous
            // and the new value.
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }

    override var ctime: String?
        get() = _tRG(__v_raw, "ctime", __v_raw.ctime, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("ctime") != true) {
                return
            }
            val oldValue = __v_raw.ctime
            __v_raw.ctime = value
            _tRS(__v_raw, "ctime", oldValue, value)
        }

    override var originCity: String?
        get() = _tRG(__v_raw, "originCity", __v_raw.originCity, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("originCity") != true) {
                return
            }
            val oldValue = __v_raw.originCity
            __v_raw.originCity = value
            _tRS(__v_raw, "originCity", oldValue, value)
        }

    override var destCity: String?
        get() = _tRG(__v_raw, "destCity", __v_raw.destCity, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("destCity") != true) {
                return
            }
            val oldValue = __v_raw.destCity
            __v_raw.destCity = value
            _tRS(__v_raw, "destCity", oldValue, value)
        }

    override var carType: String?
        get() = _tRG(__v_raw, "carType", __v_raw.carType, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("carType") != true) {
                return
            }
            val oldValue = __v_raw.carType
            __v_raw.carType = value
            _tRS(__v_raw, "carType", oldValue, value)
        }
}
