/*
 * Acts as a no-argument callback that hands the store-scheme check, the download function and a
 * shared mutable promise holder to the upgrade popup's updateApp function on each call.
 */
package uni.UNIF3345D3

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

internal class UpgradePopupUpdateAppHandler(private val checkStoreScheme: KFunction<UTSPromise<Boolean>>, private val downloadPackage: KFunction<Unit>, private val openSchemePromise: Ref.ObjectRef<UTSPromise<Boolean>?>): () -> Unit {
    override fun invoke() {
        GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_updateApp_fn`(this.checkStoreScheme, this.downloadPackage, this.openSchemePromise)
    }
}
