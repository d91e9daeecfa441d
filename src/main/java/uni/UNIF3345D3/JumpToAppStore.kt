/*
 * Binds a scheme-opening function and the url ref, then forwards both to a static helper when
 * invoked with no arguments. It returns Unit even though openSchema itself yields a
 * UTSPromise<Boolean>.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Callable reference to the popup's local jumpToAppStore function.
class JumpToAppStore : FunctionReferenceImpl, Function0<Any?> {
	/**
	 * This is a plain Kotlin function type, not a KFunction, so any lambda taking a String and
	 * returning UTSPromise<Boolean> fits. The descriptor records it as Function1.
	 */
	private val openSchema: (scheme: String) -> UTSPromise<Boolean>
	private val url: Ref<String>
	constructor(openSchema: (scheme: String) -> UTSPromise<Boolean>, url: Ref<String>) : super(0, Intrinsics.Kotlin::class.java, "gen_jumpToAppStore_fn", "setup\$lambda\$33\$gen_jumpToAppStore_fn(Lkotlin/jvm/functions/Function1;Lio/dcloud/uniapp/vue/Ref;)V", 0) {
		this.openSchema = openSchema
		this.url = url
	}
	override fun invoke() {
		return GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_jumpToAppStore_fn`(openSchema, url)
	}
}
