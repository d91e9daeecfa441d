/*
 * Captures eight reactive refs for download and install state: success and in-progress flags,
 * percent, downloaded and total sizes, the temp file path, and the installing and installed flags.
 * It also captures a KFunction that yields a UniPage, and passes all nine in that fixed order to a
 * static helper when invoked with no arguments. As a FunctionReferenceImpl, an instance is itself
 * a KFunction, the type the closePopup parameters of other references in this package expect.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Callable reference to the popup's local closePopup function.
class ClosePopup : FunctionReferenceImpl, Function0<Any?> {
	private val downloadSuccess: Ref<Boolean>
	private val downloading: Ref<Boolean>
	private val downLoadPercent: Ref<Number>
	private val downloadedSize: Ref<Number>
	private val packageFileSize: Ref<Number>
	private val tempFilePath: Ref<String>
	private val installing: Ref<Boolean>
	private val installed: Ref<Boolean>
	/**
	 * GetCurrentDialogPage is a KFunction whose invoke returns UniPage, so its shared INSTANCE
	 * fits this field.
	 */
	private val getCurrentDialogPage: KFunction<UniPage>
	/**
	 * The descriptor lists eight Ref types followed by one KFunction. The constructor, fields and
	 * invoke arguments must keep that same order.
	 */
	constructor(downloadSuccess: Ref<Boolean>, downloading: Ref<Boolean>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, tempFilePath: Ref<String>, installing: Ref<Boolean>, installed: Ref<Boolean>, getCurrentDialogPage: KFunction<UniPage>) : super(0, Intrinsics.Kotlin::class.java, "gen_closePopup_fn", "setup\$lambda\$33\$gen_closePopup_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;)V", 0) {
		this.downloadSuccess = downloadSuccess
		this.downloading = downloading
		this.downLoadPercent = downLoadPercent
		this.downloadedSize = downloadedSize
		this.packageFileSize = packageFileSize
		this.tempFilePath = tempFilePath
		this.installing = installing
		this.installed = installed
		this.getCurrentDialogPage = getCurrentDialogPage
	}
	/**
	 * Each ref is passed as the holder, not its current value, so any write the helper makes is
	 * seen by all other readers of the same ref.
	 */
	override fun invoke() {
		return GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_closePopup_fn`(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, tempFilePath, installing, installed, getCurrentDialogPage)
	}
}
