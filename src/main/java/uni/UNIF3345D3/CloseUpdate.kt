/*
 * Binds the downloading flag, the needNotificationProgress computed flag and two KFunction<Unit>
 * callbacks, and passes them to a static helper on GenUniModulesUtsUpgradeCenterPagesUpgradePopup
 * when invoked with no arguments. The two callbacks share one type, so swapping them in the
 * constructor call would still compile but would hand them to the helper in each other's roles.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Callable reference to the popup's local closeUpdate function.
class CloseUpdate : FunctionReferenceImpl, Function0<Any?> {
	private val downloading: Ref<Boolean>
	private val needNotificationProgress: ComputedRef<Boolean>
	private val askAbortDownload: KFunction<Unit>
	private val closePopup: KFunction<Unit>
	constructor(downloading: Ref<Boolean>, needNotificationProgress: ComputedRef<Boolean>, askAbortDownload: KFunction<Unit>, closePopup: KFunction<Unit>) : super(0, Intrinsics.Kotlin::class.java, "gen_closeUpdate_fn", "setup\$lambda\$33\$gen_closeUpdate_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/ComputedRef;Lkotlin/reflect/KFunction;Lkotlin/reflect/KFunction;)V", 0) {
		this.downloading = downloading
		this.needNotificationProgress = needNotificationProgress
		this.askAbortDownload = askAbortDownload
		this.closePopup = closePopup
	}
	override fun invoke() {
		return GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_closeUpdate_fn`(downloading, needNotificationProgress, askAbortDownload, closePopup)
	}
}
