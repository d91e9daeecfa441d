/*
 * Describes one coupon as a reactive object. It has a name plus seven non-null numeric fields:
 * business type, coupon type, minimum amount, discount type, discount amount, discount rate and
 * count. __v_create wraps this instance in a CouponItemReactiveObject, so reactive reads and
 * writes reach these same fields.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CouponItem : UTSReactiveObject {
    @JsonNotNull
    open var name: String
    @JsonNotNull
    open var bizType: Number
    @JsonNotNull
    open var couponType: Number
    @JsonNotNull
    open var minAmount: Number
    @JsonNotNull
    open var discountType: Number
    @JsonNotNull
    open var discountAmount: Number
    @JsonNotNull
    open var discountRate: Number
    @JsonNotNull
    open var couponCount: Number
    constructor(name: String, bizType: Number, couponType: Number, minAmount: Number, discountType: Number, discountAmount: Number, discountRate: Number, couponCount: Number) : super() {
        this.name = name
        this.bizType = bizType
        this.couponType = couponType
        this.minAmount = minAmount
        this.discountType = discountType
        this.discountAmount = discountAmount
        this.discountRate = discountRate
        this.couponCount = couponCount
    }
    /**
     * Passes this instance, not a copy, so the wrapper and the caller share state.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return CouponItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
