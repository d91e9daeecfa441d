/*
 * Keeps app-entry state in reactive refs read from local storage at construction, and each setter
 * updates its ref and writes the same key back to storage. Construction also derives a
 * market-source code from the platform, or on Android from the install channel, and stores it,
 * replacing any saved value on those platforms.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref

open class AppEnterStore {
	// 是否为APP初次进入[本地数据: '1'-是 其他-否]
	open var isAppFirst: Ref<String> = ref(getStr("ctc_enter_isAppFirst", "1"))
	open var deviceId: Ref<String> = ref(getStr("ctc_enter_deviceId", ""))
	open var appMarketSource: Ref<String> = ref(getStr("ctc_enter_appMarketSource", ""))
	
	/**
	 * True only while the flag is "1", its default before anything is saved.
	 */
	open val hasShowPopup: Boolean
		get() = isAppFirst.value == "1"
			
	open fun setIsAppFirst(kVal: String) {
		isAppFirst.value = kVal
		getStorage().set("ctc_enter_isAppFirst", kVal, 0)
	}
	
	open fun setDeviceId(kVal: String) {
		deviceId.value = kVal
		getStorage().set("ctc_enter_deviceId", kVal, 0)
	}
	
	open fun setAppMarketSource(kVal: String) {
		appMarketSource.value = kVal
		getStorage().set("ctc_enter_appMarketSource", kVal, 0)
	}
	
	open fun initAppMarketSource() {
		if (isAppIOS()) {
			setAppMarketSource("8")
		} else if (isHarmony()) {
			setAppMarketSource("15")
		} else if (isAppAndroid()) {
			val channel = getAppBaseInfo(null).channel
			// The channel "vivo" maps to "3"; any unlisted or missing channel falls back to "9".
			var marketId = "9"
			when (channel) {
				"huawei" -> marketId = "1"
				"xiaomi" -> marketId = "2"
				"vivo" -> marketId = "3"
				"oppo" -> marketId = "4"
				"yyb" -> marketId = "5"
				"360" -> marketId = "7"
				"honor" -> marketId = "12"
				else -> marketId = "9"
			}
			setAppMarketSource(marketId)
		}
	}
	
	init {
		initAppMarketSource()
	}
}
