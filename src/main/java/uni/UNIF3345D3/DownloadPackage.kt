/*
 * Gathers the largest set of inputs among these references: the DownloadTask holder, the url ref,
 * progress and result refs, the notification computed flag, and four KFunction<Unit> callbacks. A
 * no-argument invoke passes all thirteen, in constructor order, to a static helper on
 * GenUniModulesUtsUpgradeCenterPagesUpgradePopup. The callbacks share names with ClosePopup,
 * DownLoadComplete, DownloadFail and AskAbortDownload, which are themselves KFunction instances
 * and so fit these parameters.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniNetwork.DownloadTask

// Callable reference to the popup's local downloadPackage function.
class DownloadPackage : FunctionReferenceImpl, Function0<Any?> {
	/**
	 * The holder is passed, not the task, so a task the helper stores here is visible to
	 * AskAbortDownload, DownLoadComplete or DownloadFail when they are built with the same
	 * ObjectRef.
	 */
	private val downloadTask: ObjectRef<DownloadTask>
	/**
	 * Held as a Ref rather than a plain String, so the address is read when the helper runs.
	 * JumpToAppStore takes the same kind of url ref.
	 */
	private val url: Ref<String>
	private val downloading: Ref<Boolean>
	private val needNotificationProgress: ComputedRef<Boolean>
	private val closePopup: KFunction<Unit>
	private val tempFilePath: Ref<String>
	private val downLoadComplete: KFunction<Unit>
	private val downloadFail: KFunction<Unit>
	private val downLoadPercent: Ref<Number>
	private val downloadedSize: Ref<Number>
	private val packageFileSize: Ref<Number>
	private val downloadSuccess: Ref<Boolean>
	/**
	 * All four KFunction<Unit> fields have the same type, so the compiler cannot catch two of them
	 * swapped. The helper tells them apart only by position.
	 */
	private val askAbortDownload: KFunction<Unit>
	/**
	 * There are thirteen parameters. When adding or removing one, keep the constructor, the
	 * fields, the descriptor string and the invoke argument list in the same order.
	 */
	constructor(downloadTask: ObjectRef<DownloadTask>, url: Ref<String>, downloading: Ref<Boolean>, needNotificationProgress: ComputedRef<Boolean>, closePopup: KFunction<Unit>, tempFilePath: Ref<String>, downLoadComplete: KFunction<Unit>, downloadFail: KFunction<Unit>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, downloadSuccess: Ref<Boolean>, askAbortDownload: KFunction<Unit>) : super(0, Intrinsics.Kotlin::class.java, "gen_downloadPackage_fn", "setup\$lambda\$33\$gen_downloadPackage_fn(Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/ComputedRef;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;)V", 0) {
		this.downloadTask = downloadTask
		this.url = url
		this.downloading = downloading
		this.needNotificationProgress = needNotificationProgress
		this.closePopup = closePopup
		this.tempFilePath = tempFilePath
		this.downLoadComplete = downLoadComplete
		this.downloadFail = downloadFail
		this.downLoadPercent = downLoadPercent
		this.downloadedSize = downloadedSize
		this.packageFileSize = packageFileSize
		this.downloadSuccess = downloadSuccess
		this.askAbortDownload = askAbortDownload
	}
	override fun invoke() {
		return GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_downloadPackage_fn`(downloadTask, url, downloading, needNotificationProgress, closePopup, tempFilePath, downLoadComplete, downloadFail, downLoadPercent, downloadedSize, packageFileSize, downloadSuccess, askAbortDownload)
	}
}
