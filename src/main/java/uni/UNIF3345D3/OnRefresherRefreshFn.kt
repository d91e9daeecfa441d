/*
 * Passes each refresher refresh event to a static list view helper, together with the refresher
 * status Ref, the refresh-triggered Ref and the component instance.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniRefresherEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

/**
 * Both Refs are held by reference, so any value the helper writes into them is seen by every other
 * holder of the same Refs.
 */
internal class OnRefresherRefreshFn(private val refresherStatus: Ref<String>, private val refreshTriggered: Ref<Boolean>, private val __ins: ComponentInternalInstance): (UniRefresherEvent) -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke(event: UniRefresherEvent) {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_onRefresherRefresh_fn`(this.refresherStatus, this.refreshTriggered, this.__ins, event)
    }
}
