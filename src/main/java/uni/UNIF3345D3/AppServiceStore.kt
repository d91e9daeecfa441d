/*
 * Loads two service hotline numbers into reactive refs by querying the server with the app's
 * entity source in the path and the device id as deviceNo. The refs change only when status is "0"
 * and data is a non-array object; otherwise they keep their earlier values, which start empty.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

open class AppServiceStore {
	// 项目服务电话
	open var phone1: Ref<String> = ref("")
	open var phone2: Ref<String> = ref("")
	
	open fun fetchHotline(): UTSPromise<Unit> {
		return wrapUTSPromise(suspend {
			// A missing device id is sent as an empty string.
			val imei = getSystemInfoSync().deviceId ?: ""
			val res = await(request(RequestOptions__1(url = "/biz/appMatrixContactInfo/getByApp/" + getAppEntitySource().toString(10), data = _uO("deviceNo" to imei))))
			if (res?.status == "0" && res.data != null) {
				val data = res.data!!
				if (UTSAndroid.`typeof`(data) == "object" && !UTSArray.isArray(data)) {
					val data = data as UTSJSONObject
					phone1.value = (data.get("phone1")) as String
					phone2.value = (data.get("phone2")) as String
				}
			}
			console.log(phone1.value, phone2.value)
		})
	}
}
