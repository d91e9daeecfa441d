/*
 * Adapts each scroll event into a call to a static list view helper that receives the scroll
 * position, lock box, tops, active index and component instance.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * scrollLock is a plain, non-reactive BooleanRef, while the other three values are reactive Refs,
 * so all of them are shared with the helper by reference.
 */
internal class OnScrollFn(private val scrollTop: Ref<Number>, private val scrollLock: BooleanRef, private val tops: Ref<UTSArray<Number>>, private val activeIndex: Ref<Number>, private val __ins: ComponentInternalInstance): (UniScrollEvent) -> Unit {
    @Suppress("USELESS_CAST")
    override fun invoke(event: UniScrollEvent) {
        GenUniModulesCoolUiComponentsClListViewClListView.`setup$lambda$43$gen_onScroll_fn`(this.scrollTop, this.scrollLock, this.tops, this.activeIndex, this.__ins, event)
    }
}
