/*
 * Holds a reactive first-login flag, false until setFirstLogin changes it.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref

open class AppCouponStore {
	open var firstLogin: Ref<Boolean> = ref(false)
	
	open fun setFirstLogin(status: Boolean) {
		firstLogin.value = status
	}
}
