/*
 * Holds seven required values as a UTSReactiveObject: car type text and code, origin and
 * destination city, remark, order type and order source. Its reactive view is created through
 * __v_create.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class StashData: UTSReactiveObject {
    @JsonNotNull
    open var carType: String
    @JsonNotNull
    open var carTypeCode: Number
    @JsonNotNull
    open var originCity: String
    @JsonNotNull
    open var destCity: String
    @JsonNotNull
    open var remark: String
    @JsonNotNull
    open var orderType: Number
    @JsonNotNull
    open var orderSource: Number
    constructor(carType: String, carTypeCode: Number, originCity: String, destCity: String, remark: String, orderType: Number, orderSource: Number): super() {
        this.carType = carType
        this.carTypeCode = carTypeCode
        this.originCity = originCity
        this.destCity = destCity
        this.remark = remark
        this.orderType = orderType
        this.orderSource = orderSource
    }
    /**
     * The proxy wraps this instance itself, not a copy, so writes made through it land on these
     * fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return StashDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
