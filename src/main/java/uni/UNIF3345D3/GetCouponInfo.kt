/*
 * Calls the auto-join endpoint, then fetches popup activities for biz type 3. It stores the
 * activities that need a popup and opens the popup when any remain.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc

/**
 * 获取优惠劵弹窗信息
 */
suspend fun getCouponInfo(activityList:Ref<UTSArray<ActivityItem>>,handleOpenCouponPopup:() -> Unit) {
	// The result is unused; awaiting the call makes it finish before the popup query.
	request(RequestOptions__1("/couponActivity/autoJoin")).await()

			request(RequestOptions__1("/couponActivity/showPop",data = _uO("bizType" to 3))).await().let { res ->
				if(res.status == "0" && res.data != null){
					val data = res.data as UTSArray<UTSJSONObject>
					val activity = UTSArray<ActivityItem>()
					// 只保留解析成功且需要弹窗的活动
					var i: Number = 0
					while (i < data.length) {
						// Each entry is reserialized so JSON.parse can build a typed item; entries
						// that parse to null are dropped.
						val item = JSON.parse<ActivityItem>(data[i].toJSONObject().toJSONString())
						if (item != null && item.needPop) {
							activity.push(item)
						}
						i++
					}
					activityList.value = activity;
					if(activityList.value.length > 0){
						handleOpenCouponPopup();
					}
					appCoupon.setFirstLogin(false)
				}
			}
}
