/*
 * Collects the progress refs, the download button text ref, the DownloadTask holder and the
 * notification computed flag. It forwards all eight to a static helper on
 * GenUniModulesUtsUpgradeCenterPagesUpgradePopup when invoked with no arguments. Unlike
 * DownLoadComplete and DownloadPackage, it binds no callbacks, so its helper receives only state
 * holders.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref.ObjectRef
import uts.sdk.modules.DCloudUniNetwork.DownloadTask

// Callable reference to the popup's local downloadFail function.
class DownloadFail : FunctionReferenceImpl, Function0<Any?> {
	private val downloadSuccess: Ref<Boolean>
	private val downloading: Ref<Boolean>
	private val downLoadPercent: Ref<Number>
	private val downloadedSize: Ref<Number>
	private val packageFileSize: Ref<Number>
	/**
	 * This is the only Ref<String> bound here, so it is the single text value the helper receives.
	 */
	private val downLoadBtnText: Ref<String>
	private val downloadTask: ObjectRef<DownloadTask>
	private val needNotificationProgress: ComputedRef<Boolean>
	/**
	 * The descriptor lists six Ref parameters, then the ObjectRef and the ComputedRef, matching
	 * the constructor exactly. Reordering either one alone would break the match.
	 */
	constructor(downloadSuccess: Ref<Boolean>, downloading: Ref<Boolean>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, downLoadBtnText: Ref<String>, downloadTask: ObjectRef<DownloadTask>, needNotificationProgress: ComputedRef<Boolean>) : super(0, Intrinsics.Kotlin::class.java, "gen_downloadFail_fn", "setup\$lambda\$33\$gen_downloadFail_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/ComputedRef;)V", 0) {
		this.downloadSuccess = downloadSuccess
		this.downloading = downloading
		this.downLoadPercent = downLoadPercent
		this.downloadedSize = downloadedSize
		this.packageFileSize = packageFileSize
		this.downLoadBtnText = downLoadBtnText
		this.downloadTask = downloadTask
		this.needNotificationProgress = needNotificationProgress
	}
	override fun invoke() {
		return GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_downloadFail_fn`(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, downLoadBtnText, downloadTask, needNotificationProgress)
	}
}
