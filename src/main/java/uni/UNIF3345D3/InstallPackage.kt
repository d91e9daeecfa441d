/*
 * Binds the installing and installed flags, the temp file path, the isMandatory flag and a
 * closePopup callback, then passes them in constructor order to a static helper when invoked with
 * no arguments. When ClosePopup and DownloadPackage are built with the same tempFilePath ref, a
 * path written through them is the one this helper receives.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Callable reference to the popup's local installPackage function.
class InstallPackage : FunctionReferenceImpl, Function0<Any?> {
	private val installing: Ref<Boolean>
	private val tempFilePath: Ref<String>
	private val isMandatory: Ref<Boolean>
	private val closePopup: KFunction<Unit>
	private val installed: Ref<Boolean>
	/**
	 * The descriptor puts the KFunction fourth, between isMandatory and installed, and the invoke
	 * call must keep that slot.
	 */
	constructor(installing: Ref<Boolean>, tempFilePath: Ref<String>, isMandatory: Ref<Boolean>, closePopup: KFunction<Unit>, installed: Ref<Boolean>) : super(0, Intrinsics.Kotlin::class.java, "gen_installPackage_fn", "setup\$lambda\$33\$gen_installPackage_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;)V", 0) {
		this.installing = installing
		this.tempFilePath = tempFilePath
		this.isMandatory = isMandatory
		this.closePopup = closePopup
		this.installed = installed
	}
	override fun invoke() {
		return GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_installPackage_fn`(installing, tempFilePath, isMandatory, closePopup, installed)
	}
}
