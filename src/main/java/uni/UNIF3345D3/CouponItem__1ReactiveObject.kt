/*
 * Wraps a CouponItem__1 so that every property read and write goes to the shared raw instance
 * instead of the wrapper's own fields. A read passes the raw value and the readonly and shallow
 * flags to _tRG and returns what it gives back. A write first asks __v_canSet, then stores into
 * the raw object and reports the old and new values to _tRS. Each wrapper keeps its own three
 * flags, and __v_clone makes a sibling over the same raw object with other flags.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor copies the raw values, but every property below overrides them with
 * custom accessors, so those copies are never read through them and __v_raw stays the one holder
 * of state.
 */
class CouponItem__1ReactiveObject(
    override var __v_raw: CouponItem__1, __v_isReadonly: Boolean, __v_isShallow: Boolean,
    __v_skip: Boolean
) : CouponItem__1(
    __v_raw.name, __v_raw.bizType, __v_raw.couponType, __v_raw.minAmount, __v_raw.discountType, __v_raw.discountAmount,
    __v_raw.discountRate, __v_raw.couponCount
), IUTSReactive<CouponItem__1> {
    override var __v_isReadonly: Boolean = false
    override var __v_isShallow: Boolean = false
    override var __v_skip: Boolean = false

    /**
     * The constructor parameters share names with these properties, so the explicit this is needed
     * to store them; without this block all three flags would stay false.
     */
    init {
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * Both wrappers point at the same __v_raw, so a write through one is seen by reads through the
     * other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CouponItem__1ReactiveObject {
        return CouponItem__1ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A rejected key makes the write a silent no-op: the raw field keeps its value and
            // _tRS is not called.
            if (!__v_canSet("name")) {
                return
            }
            // This must be read before the assignment below, otherwise the old and new values
            // handed to _tRS would both be the new one.
            val __v_old = __v_raw.name
            val __v_new = value
            __v_raw.name = value
            _tRS(__v_raw, "name", __v_old, __v_new)
        }
    override var bizType: Number
        get() {
            return _tRG(__v_raw, "bizType", __v_raw.bizType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("bizType")) {
                return
            }
            val __v_old = __v_raw.bizType
            val __v_new = value
            __v_raw.bizType = value
            _tRS(__v_raw, "bizType", __v_old, __v_new)
        }
    override var couponType: Number
        get() {
            return _tRG(__v_raw, "couponType", __v_raw.couponType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("couponType")) {
                return
            }
            val __v_old = __v_raw.couponType
            val __v_new = value
            __v_raw.couponType = value
            _tRS(__v_raw, "couponType", __v_old, __v_new)
        }
    override var minAmount: Number
        get() {
            return _tRG(__v_raw, "minAmount", __v_raw.minAmount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("minAmount")) {
                return
            }
            val __v_old = __v_raw.minAmount
            val __v_new = value
            __v_raw.minAmount = value
            _tRS(__v_raw, "minAmount", __v_old, __v_new)
        }
    override var discountType: Number
        get() {
            return _tRG(__v_raw, "discountType", __v_raw.discountType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("discountType")) {
                return
            }
            val __v_old = __v_raw.discountType
            val __v_new = value
            __v_raw.discountType = value
            _tRS(__v_raw, "discountType", __v_old, __v_new)
        }
    override var discountAmount: Number
        get() {
            return _tRG(__v_raw, "discountAmount", __v_raw.discountAmount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("discountAmount")) {
                return
            }
            val __v_old = __v_raw.discountAmount
            val __v_new = value
            __v_raw.discountAmount = value
            _tRS(__v_raw, "discountAmount", __v_old, __v_new)
        }
    override var discountRate: Number
        get() {
            return _tRG(__v_raw, "discountRate", __v_raw.discountRate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("discountRate")) {
                return
            }
            val __v_old = __v_raw.discountRate
            val __v_new = value
            __v_raw.discountRate = value
            _tRS(__v_raw, "discountRate", __v_old, __v_new)
        }
    override var couponCount: Number
        get() {
            return _tRG(__v_raw, "couponCount", __v_raw.couponCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("couponCount")) {
                return
            }
            // The same pattern as the other setters: going from 5 to 8 coupons calls _tRS with 5
            // and 8, after the raw field already holds 8.
            val __v_old = __v_raw.couponCount
            val __v_new = value
            __v_raw.couponCount = value
            _tRS(__v_raw, "couponCount", __v_old, __v_new)
        }
}
