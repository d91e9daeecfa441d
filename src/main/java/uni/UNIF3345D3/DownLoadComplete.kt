/*
 * Holds five progress refs, the DownloadTask holder, the notification computed flag, a
 * KFunction<Unit> callback and an isMandatory flag. A no-argument invoke forwards all nine, in
 * constructor order, to a static helper. When it is built with the same ref objects as ClosePopup
 * or DownloadFail, writes made through one of them are visible through the others.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniNetwork.DownloadTask

// Callable reference to the popup's local downLoadComplete function.
class DownLoadComplete : FunctionReferenceImpl, Function0<Any?> {
	private val downloadSuccess: Ref<Boolean>
	private val downloading: Ref<Boolean>
	private val downLoadPercent: Ref<Number>
	private val downloadedSize: Ref<Number>
	private val packageFileSize: Ref<Number>
	/**
	 * The ObjectRef wraps the task so the holder can be shared while the task it points to is
	 * replaced. The helper gets the holder and reads its element when it runs.
	 */
	private val downloadTask: ObjectRef<DownloadTask>
	private val needNotificationProgress: ComputedRef<Boolean>
	/**
	 * isMandatory comes last in the constructor, after this callback, and the descriptor string
	 * mirrors that order. A caller passing positional arguments must follow it.
	 */
	private val installPackage: KFunction<Unit>
	private val isMandatory: Ref<Boolean>
	constructor(downloadSuccess: Ref<Boolean>, downloading: Ref<Boolean>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, downloadTask: ObjectRef<DownloadTask>, needNotificationProgress: ComputedRef<Boolean>, installPackage: KFunction<Unit>, isMandatory: Ref<Boolean>) : super(0, Intrinsics.Kotlin::class.java, "gen_downLoadComplete_fn", "setup\$lambda\$33\$gen_downLoadComplete_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/ComputedRef;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;)V", 0) {
		this.downloadSuccess = downloadSuccess
		this.downloading = downloading
		this.downLoadPercent = downLoadPercent
		this.downloadedSize = downloadedSize
		this.packageFileSize = packageFileSize
		this.downloadTask = downloadTask
		this.needNotificationProgress = needNotificationProgress
		this.installPackage = installPackage
		this.isMandatory = isMandatory
	}
	/**
	 * All nine values go through in the order they were bound, with nothing computed here.
	 */
	override fun invoke() {
		return GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_downLoadComplete_fn`(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, downloadTask, needNotificationProgress, installPackage, isMandatory)
	}
}
