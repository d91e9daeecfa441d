/*
 * Asks the server how many coupons can be used and their total deductible amount, and stores both
 * in the caller's refs.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await

/**
 * 获取可用优惠卷数量及金额
 */
suspend fun getCouponCount(couponCount: Ref<Number>, couponDeductibleMoneySum: Ref<Number>): Unit {
	request(RequestOptions__1("/api/coupon/largeHandcart/getCanCouponNum"))
		.await()
		.let{res ->
			if(res.status == "0" && res.data != null){
				val data = res.data as UTSJSONObject
				val count = data["count"] as Number?
				val deductibleMoneySum = data["deductibleMoneySum"] as Number?
				couponCount.value = count ?: 0
				couponDeductibleMoneySum.value = deductibleMoneySum ?: 0
			}
		}
}
