/*
 * Forwards each scroll-to-upper event, together with the captured component instance, to a static
 * helper on the list view class.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniScrollToUpperEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class OnScrollToUpperFn(private val __ins: ComponentInternalInstance): (UniScrollToUpperEvent) -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke(event: UniScrollToUpperEvent) {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_onScrollToUpper_fn`(this.__ins, event)
    }
}
