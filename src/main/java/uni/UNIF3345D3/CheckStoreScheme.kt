/*
 * Binds a reactive store list, a mutable holder for an optional pending UTSPromise<Boolean> and a
 * scheme-opening function. A no-argument invoke hands all three to a static helper on
 * GenUniModulesUtsUpgradeCenterPagesUpgradePopup and returns that helper's UTSPromise<Boolean>.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref.ObjectRef

// Callable reference to the popup's local checkStoreScheme function.
class CheckStoreScheme : FunctionReferenceImpl, Function0<Any?> {
	private val storeList: Ref<UTSArray<StoreListItem>>
	/**
	 * Passing the ObjectRef itself means a promise the helper stores in it is seen by every other
	 * holder of the same ObjectRef. Its element may be null.
	 */
	private val openSchemePromise: ObjectRef<UTSPromise<Boolean>?>
	private val openSchema: (scheme: String) -> UTSPromise<Boolean>
	constructor(storeList: Ref<UTSArray<StoreListItem>>, openSchemePromise: ObjectRef<UTSPromise<Boolean>?>, openSchema: (scheme: String) -> UTSPromise<Boolean>) : super(0, Intrinsics.Kotlin::class.java, "gen_checkStoreScheme_fn", "setup\$lambda\$33\$gen_checkStoreScheme_fn(Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/jvm/functions/Function1;)Lio/dcloud/uts/UTSPromise;", 0) {
		this.storeList = storeList
		this.openSchemePromise = openSchemePromise
		this.openSchema = openSchema
	}
	/**
	 * Unlike the Unit-returning references here, this invoke returns the helper's promise to the
	 * caller.
	 */
	override fun invoke(): UTSPromise<Boolean> {
		return GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_checkStoreScheme_fn`(storeList, openSchemePromise, openSchema)
	}
}
