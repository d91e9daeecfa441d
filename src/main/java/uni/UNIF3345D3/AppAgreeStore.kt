/*
 * Holds reactive titles for the user agreement and privacy policy, starting from built-in
 * defaults, and replaces each with the agreementTitle the server returns. The two requests run one
 * after the other, and any thrown error ends the fetch silently, so a failure on the first request
 * also skips the second.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

open class AppAgreeStore {
	open var userTitle: Ref<String> = ref("用户服务协议")
	open var privacyTitle: Ref<String> = ref("隐私政策")
	
	open fun fetchAgreementTitles(): UTSPromise<Unit> {
		return wrapUTSPromise(suspend {
			try {
				val res = await(request(RequestOptions__1(url = "/api/agreement/info/user_agreement")))
				// A title is kept unless status is "0", data is present and it holds an
				// agreementTitle.
				if (res.status == "0" && res.data != null) {
					val title = (res.data as UTSJSONObject).get("agreementTitle")
					if (title != null) {
						userTitle.value = title as String
					}
				}
				
				val res2 = await(request(RequestOptions__1(url = "/api/agreement/info/privacy_agreement")))
				if (res2.status == "0" && res2.data != null) {
					val title = (res2.data as UTSJSONObject).get("agreementTitle")
					if (title != null) {
						privacyTitle.value = title as String
					}
				}
			} catch (e: Throwable) {
				// Ignore error
			}
		})
	}
}
