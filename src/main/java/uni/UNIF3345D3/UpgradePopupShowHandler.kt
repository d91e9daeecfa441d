/*
 * Acts as a callback taking an UpgradeInfo. It holds the popup's close function and its title,
 * url, contents, mandatory flag, platform, version and store-list refs, and on each call forwards
 * all of them plus the received info to the upgrade popup's show function.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class UpgradePopupShowHandler(private val closePopup: KFunction<Unit>, private val title: Ref<String>, private val url: Ref<String>, private val contents: Ref<String>, private val isMandatory: Ref<Boolean>, private val platform: Ref<UTSArray<String>>, private val version: Ref<String>, private val storeList: Ref<UTSArray<StoreListItem>>): (UpgradeInfo) -> Unit {
    override fun invoke(info: UpgradeInfo) {
        GenUniModulesUtsUpgradeCenterPagesUpgradePopup.`setup$lambda$33$gen_show_fn`(this.closePopup, this.title, this.url, this.contents, this.isMandatory, this.platform, this.version, this.storeList, info)
    }
}
