/*
 * Forwards each refresher pulling event to a static list view helper, together with the captured
 * props object, the refresher status Ref and the component instance.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniRefresherEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

/**
 * props is the component object itself, so the helper gets its properties directly rather than a
 * copy.
 */
internal class OnRefresherPullingFn(private val props: GenUniModulesCoolUiComponentsClListViewClListView, private val refresherStatus: Ref<String>, private val __ins: ComponentInternalInstance): (UniRefresherEvent) -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke(event: UniRefresherEvent) {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_onRefresherPulling_fn`(this.props, this.refresherStatus, this.__ins, event)
    }
}
