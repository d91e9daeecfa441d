/*
 * Exposes a zero-argument reference that binds nothing and whose invoke returns the UniPage
 * produced by a static helper. With no captured state, the single shared INSTANCE can serve every
 * caller.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniPage
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Callable reference to the popup's local getCurrentDialogPage function.
class GetCurrentDialogPage : FunctionReferenceImpl, Function0<Any?> {
	constructor() : super(0, Intrinsics.Kotlin::class.java, "gen_getCurrentDialogPage_fn", "setup\$lambda\$33\$gen_getCurrentDialogPage_fn()Lio/dcloud/uniapp/runtime/UniPage;", 0)
	override fun invoke(): UniPage {
		return GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_getCurrentDialogPage_fn`()
	}
	companion object {
		@JvmField
		val INSTANCE = GetCurrentDialogPage()
	}
}
