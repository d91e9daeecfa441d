/*
 * Wraps a no-argument callable that forwards the captured component and scroller height Ref to a
 * static helper on the list view class.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent

internal class GetScrollerHeightFn(private val proxy: VueComponent, private val scrollerHeight: Ref<Number>): () -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke() {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_getScrollerHeight_fn`(this.proxy, this.scrollerHeight)
    }
}
