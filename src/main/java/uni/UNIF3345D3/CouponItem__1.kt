/*
 * Holds one coupon entry as eight non-null fields copied from the constructor. When the reactive
 * runtime calls __v_create, it hands out a reactive wrapper of itself.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CouponItem__1(
    name: String, bizType: Number, couponType: Number, minAmount: Number, discountType: Number,
    discountAmount: Number, discountRate: Number, couponCount: Number
) :
    UTSReactiveObject() {
    @JsonNotNull open var name: String = name
    @JsonNotNull open var bizType: Number = bizType
    @JsonNotNull open var couponType: Number = couponType
    @JsonNotNull open var minAmount: Number = minAmount
    @JsonNotNull open var discountType: Number = discountType
    @JsonNotNull open var discountAmount: Number = discountAmount
    @JsonNotNull open var discountRate: Number = discountRate
    @JsonNotNull open var couponCount: Number = couponCount

    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // The wrapper keeps this instance as its raw object, so writes made through the wrapper
        // land here.
        return CouponItem__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }

}
