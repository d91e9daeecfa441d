/*
 * Turns a refresher restore event into a call to a static list view helper, passing along the
 * captured refresher status Ref and the component instance.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniRefresherEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

internal class OnRefresherRestoreFn(private val refresherStatus: Ref<String>, private val __ins: ComponentInternalInstance): (UniRefresherEvent) -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke(event: UniRefresherEvent) {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_onRefresherRestore_fn`(this.refresherStatus, this.__ins, event)
    }
}
