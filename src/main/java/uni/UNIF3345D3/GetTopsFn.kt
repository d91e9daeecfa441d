package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * Keeps the computed group data, the tops Ref and the component's props object, and passes all
 * three unchanged to a static list view helper whenever it is invoked.
 */
internal class GetTopsFn(private val data: ComputedRef<UTSArray<ClListViewGroup>>, private val tops: Ref<UTSArray<Number>>, private val props: GenUniModulesCoolUiComponentsClListViewClListView): () -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke() {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_getTops_fn`(this.data, this.tops, this.props)
    }
}
