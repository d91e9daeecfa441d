/*
 * Forwards each scroll-to-lower event, together with the captured component instance, to a static
 * helper on the list view class.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniScrollToLowerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class OnScrollToLowerFn(private val __ins: ComponentInternalInstance): (UniScrollToLowerEvent) -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke(event: UniScrollToLowerEvent) {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_onScrollToLower_fn`(this.__ins, event)
    }
}
