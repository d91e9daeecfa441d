/*
 * Forwards each scroll-end event, paired with the captured component instance, to a static helper
 * on the list view class.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class OnScrollEndFn(private val __ins: ComponentInternalInstance): (UniScrollEvent) -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke(event: UniScrollEvent) {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_onScrollEnd_fn`(this.__ins, event)
    }
}
