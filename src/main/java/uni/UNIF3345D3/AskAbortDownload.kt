/*
 * Wraps three captured values (a Kotlin ObjectRef holding a DownloadTask, a ComputedRef<Boolean>
 * and a KFunction<Unit>) in a zero-argument callable. Its invoke passes them unchanged to a static
 * helper on GenUniModulesUtsUpgradeCenterPagesUpgradePopup. The holders are passed as objects
 * rather than their contents, so the helper reads whatever task or value they hold at call time,
 * not at construction.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComputedRef
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniNetwork.DownloadTask

// Callable reference to the popup's local askAbortDownload function.
class AskAbortDownload : FunctionReferenceImpl, Function0<Any?> {
	private val downloadTask: ObjectRef<DownloadTask>
	private val needNotificationProgress: ComputedRef<Boolean>
	private val closePopup: KFunction<Unit>
	/**
	 * Arity 0 and the descriptor string mark this reference as taking no call arguments, because
	 * all three inputs are bound here instead.
	 */
	constructor(downloadTask: ObjectRef<DownloadTask>, needNotificationProgress: ComputedRef<Boolean>, closePopup: KFunction<Unit>) : super(0, Intrinsics.Kotlin::class.java, "gen_askAbortDownload_fn", "setup\$lambda\$33\$gen_askAbortDownload_fn(Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/ComputedRef;Lkotlin/reflect/KFunction;)V", 0) {
		this.downloadTask = downloadTask
		this.needNotificationProgress = needNotificationProgress
		this.closePopup = closePopup
	}
	/**
	 * The helper returns Unit, which still meets the Function0<Any?> contract because Unit is an
	 * Any.
	 */
	override fun invoke() {
		return GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_askAbortDownload_fn`(downloadTask, needNotificationProgress, closePopup)
	}
}
