/*
 * Turns an index callback into a call to a static list view helper, supplying the captured lock
 * box and both Refs together with the index.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * scrollLock is a plain BooleanRef box rather than a reactive Ref, so changes to it are shared by
 * reference but trigger no reactive update.
 */
internal class OnIndexChangeFn(private val scrollLock: BooleanRef, private val targetScrollTop: Ref<Number>, private val tops: Ref<UTSArray<Number>>): (Number) -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke(index: Number) {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_onIndexChange_fn`(this.scrollLock, this.targetScrollTop, this.tops, index)
    }
}
