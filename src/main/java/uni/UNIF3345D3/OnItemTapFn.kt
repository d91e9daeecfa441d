/*
 * Forwards each tapped virtual item, along with the captured component instance, to a static
 * helper on the list view class.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class OnItemTapFn(private val __ins: ComponentInternalInstance): (ClListViewVirtualItem) -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke(item: ClListViewVirtualItem) {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_onItemTap_fn`(this.__ins, item)
    }
}
