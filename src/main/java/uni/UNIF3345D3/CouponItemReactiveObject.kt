/*
 * Makes a CouponItem reactive by routing all eight properties through the raw item it wraps. A
 * read fetches the raw field and returns what _tRG gives back for it under this wrapper's readonly
 * and shallow flags. A write first asks __v_canSet, then stores the value on the raw item and
 * passes the property name with the old and new values to _tRS. Wrappers come from
 * CouponItem.__v_create or from __v_clone, and all wrappers of one raw item share its state.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CouponItemReactiveObject : CouponItem, IUTSReactive<CouponItem> {
    /**
     * The wrapped item. Every accessor reads and writes this, never the fields inherited from
     * CouponItem.
     */
    override var __v_raw: CouponItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Passing raw's values to the CouponItem constructor fills its non-null parameters. The
     * overrides shadow those inherited copies, which are not updated when raw changes.
     */
    constructor(__v_raw: CouponItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.name, __v_raw.bizType, __v_raw.couponType, __v_raw.minAmount, __v_raw.discountType, __v_raw.discountAmount, __v_raw.discountRate, __v_raw.couponCount) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Keeps the same raw item and changes only the flags, so a clone and its source always see the
     * same coupon values.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CouponItemReactiveObject {
        return CouponItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the setter returns with the raw item untouched, and _tRS is
            // not called.
            if (!__v_canSet("name")) {
                return
            }
            // The old value is read before the write so that _tRS receives both values. For
            // example, setting name from "A" to "B" reports "A" and then "B".
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
    override var bizType: Number
        get() {
            return _tRG(__v_raw, "bizType", __v_raw.bizType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("bizType")) {
                return
            }
            val oldValue = __v_raw.bizType
            __v_raw.bizType = value
            _tRS(__v_raw, "bizType", oldValue, value)
        }
    override var couponType: Number
        get() {
            return _tRG(__v_raw, "couponType", __v_raw.couponType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("couponType")) {
                return
            }
            val oldValue = __v_raw.couponType
            __v_raw.couponType = value
            _tRS(__v_raw, "couponType", oldValue, value)
        }
    override var minAmount: Number
        get() {
            return _tRG(__v_raw, "minAmount", __v_raw.minAmount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("minAmount")) {
                return
            }
            val oldValue = __v_raw.minAmount
            __v_raw.minAmount = value
            _tRS(__v_raw, "minAmount", oldValue, value)
        }
    override var discountType: Number
        get() {
            return _tRG(__v_raw, "discountType", __v_raw.discountType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("discountType")) {
                return
            }
            val oldValue = __v_raw.discountType
            __v_raw.discountType = value
            _tRS(__v_raw, "discountType", oldValue, value)
        }
    override var discountAmount: Number
        get() {
            return _tRG(__v_raw, "discountAmount", __v_raw.discountAmount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("discountAmount")) {
                return
            }
            val oldValue = __v_raw.discountAmount
            __v_raw.discountAmount = value
            _tRS(__v_raw, "discountAmount", oldValue, value)
        }
    override var discountRate: Number
        get() {
            return _tRG(__v_raw, "discountRate", __v_raw.discountRate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("discountRate")) {
                return
            }
            val oldValue = __v_raw.discountRate
            __v_raw.discountRate = value
            _tRS(__v_raw, "discountRate", oldValue, value)
        }
    override var couponCount: Number
        get() {
            return _tRG(__v_raw, "couponCount", __v_raw.couponCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("couponCount")) {
                return
            }
            // Uses the same capture-then-write order as every setter here. For example, setting
            // couponCount from 5 to 4 reports 5 and 4 to _tRS.
            val oldValue = __v_raw.couponCount
            __v_raw.couponCount = value
            _tRS(__v_raw, "couponCount", oldValue, value)
        }
}
