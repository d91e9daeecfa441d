/*
 * Wraps a no-argument callable that hands the captured target scroll position Ref to a static list
 * view helper.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref

internal class ScrollToTopFn(private val targetScrollTop: Ref<Number>): () -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke() {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_scrollToTop_fn`(this.targetScrollTop)
    }
}
