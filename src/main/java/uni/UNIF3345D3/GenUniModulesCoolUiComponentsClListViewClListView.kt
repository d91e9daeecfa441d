/*
 * A computed groups the data prop by each item's index field, and the groups are rendered inside a
 * vertical scroll-view. Each group is a header slot in a view of headerHeight px, followed by one
 * view per item. Each item is wrapped in a ClListViewVirtualItem whose key is the group index, a
 * dash and the item's position, and whose height is itemHeight. That wrapper goes both to the item
 * slot and to onItemTap. The companion also holds handlers that receive their state (refs, a
 * BooleanRef lock and the instance) as parameters. getTops turns group sizes into header offsets,
 * onScroll maps a scroll position onto those offsets, and onIndexChange picks a target from them.
 * The remaining handlers mostly set a refresher status ref and re-emit their event.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniRefresherEvent
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.runtime.UniScrollToLowerEvent
import io.dcloud.uniapp.runtime.UniScrollToUpperEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.plus
import io.dcloud.uts.times
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * A scrolling list grouped by each item's index letter: per group the "header" slot, then each
 * item through the "item" slot. A tapped item is emitted as "item-tap" with its data.
 */
open class GenUniModulesCoolUiComponentsClListViewClListView : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Each item's index field picks its group, and an item with a null index joins the group whose
     * index is "".
     */
    open var data: UTSArray<ClListViewItem> by `$props`
    open var itemHeight: Number by `$props`
    open var headerHeight: Number by `$props`
    open var pt: UTSJSONObject? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClListViewClListView) -> Any? = fun(__props: GenUniModulesCoolUiComponentsClListViewClListView): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesCoolUiComponentsClListViewClListView
            // Groups in order of first appearance; the caller sorts the data.
            val data = computed(fun(): UTSArray<ClListViewGroup> {
                // The computed reruns whenever __props.data changes, and each run builds fresh
                // groups from scratch.
                val groups = UTSArray<ClListViewGroup>()
                __props.data.forEach(fun(item: ClListViewItem) {
                    val index = item.index ?: ""
                    // This is a linear search over the groups built so far, so grouping costs
                    // about items × groups comparisons. Example: indexes A, B, A give group A
                    // holding the 1st and 3rd items and group B holding the 2nd, in first-seen
                    // order.
                    var group = groups.find(fun(g: ClListViewGroup): Boolean {
                        return g.index == index
                    }
                    )
                    if (group == null) {
                        group = ClListViewGroup(index = index, children = UTSArray())
                        groups.push(group)
                    }
                    // Items keep their data order within a group.
                    group.children.push(item)
                }
                )
                return groups
            }
            )
            // OnItemTapFn is given the instance, and its result is called with the virtual item on
            // each item tap.
            val onItemTap = OnItemTapFn(__ins)
            return fun(): Any? {
                return _cE("scroll-view", _uM("class" to ((__props.pt?.get("className") as String?) ?: ""), "direction" to "vertical"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(data.value, fun(group, index, __index, _cached): Any {
                        // Group views are keyed by group.index, which is unique because grouping
                        // merges equal indexes.
                        return _cE("view", _uM("key" to group.index), _uA(
                            _cE("view", _uM("style" to _nS(_uM("height" to (__props.headerHeight + "px")))), _uA(
                                renderSlot(_ctx.`$slots`, "header", GenUniModulesCoolUiComponentsClListViewClListViewSlotDataHeader(index = group.index))
                            ), 4),
                            _cE(Fragment, null, RenderHelpers.renderList(group.children, fun(item, i, __i, _c): Any {
                                // The key comes from i, the item's position in its group, not from
                                // the item's data. For example, the second item of group "B" gets
                                // "B-1", and inserting an item shifts the keys of every item after
                                // it.
                                val vi = ClListViewVirtualItem(key = group.index + "-" + i, height = __props.itemHeight, data = item)
                                // Each item gets a new click lambda on every render, and it
                                // captures that item's vi.
                                return _cE("view", _uM("key" to vi.key, "onClick" to fun() {
                                    onItemTap(vi)
                                }
                                ), _uA(
                                    renderSlot(_ctx.`$slots`, "item", GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem(item = vi, data = item))
                                ), 8, _uA("onClick"))
                            }
                            ), 128)
                        ))
                    }
                    ), 128)
                ))
            }
        }
        // Offset of each group's header from the top of the list.
        fun `setup$lambda$43$gen_getTops_fn`(data: ComputedRef<UTSArray<ClListViewGroup>>, tops: Ref<UTSArray<Number>>, props: GenUniModulesCoolUiComponentsClListViewClListView) {
            // Example: headerHeight 32, itemHeight 50 and groups of 2 and 3 items give tops [0,
            // 132]. The running total after the last group, 314, is not stored.
            val result = UTSArray<Number>()
            var top: Number = 0
            data.value.forEach(fun(group: ClListViewGroup) {
                // The value is pushed before it is increased, so each entry is the top of its own
                // group and the first entry is always 0.
                result.push(top)
                top = top + props.headerHeight + group.children.length * props.itemHeight
            }
            )
            // tops is assigned one complete new array, so readers see a single update rather than
            // one per group.
            tops.value = result
        }
        fun `setup$lambda$43$gen_onScroll_fn`(scrollTop: Ref<Number>, scrollLock: BooleanRef, tops: Ref<UTSArray<Number>>, activeIndex: Ref<Number>, __ins: ComponentInternalInstance, event: UniScrollEvent) {
            // scrollTop is stored before the lock check, so it follows the position even during a
            // jump.
            scrollTop.value = event.detail.scrollTop
            // While an index-bar jump is under way the highlight stays on the chosen group.
            if (!scrollLock.element) {
                // Counts the group tops at or above the scroll position and subtracts one, giving
                // the last group that has started. With tops [0, 132, 314], a scrollTop of 200
                // counts 2 and gives 1. With no groups the count is 0, and maxOf clamps the result
                // to 0.
                activeIndex.value = maxOf(0, tops.value.count { it.toDouble() <= event.detail.scrollTop.toDouble() } - 1)
            }
            // Every scroll event is re-emitted, whether the lock is set or not.
            __ins.emit("scroll", event)
        }
        // Index-bar tap: scroll to the group's top; the lock keeps onScroll from moving the highlight.
        fun `setup$lambda$43$gen_onIndexChange_fn`(scrollLock: BooleanRef, targetScrollTop: Ref<Number>, tops: Ref<UTSArray<Number>>, index: Number) {
            // The lock is only set here; onScroll reads it but does not clear it.
            scrollLock.element = true
            // index is a group position in the same order as tops, so in the getTops example index
            // 1 targets 132.
            targetScrollTop.value = tops.value[index]
        }
        fun `setup$lambda$43$gen_onItemTap_fn`(__ins: ComponentInternalInstance, item: ClListViewVirtualItem) {
            __ins.emit("item-tap", item.data)
        }
        /**
         * Each pull event sets the status to "pulling". The refresh, restore and abort handlers
         * below then move it on to "refreshing" or back to "default".
         */
        fun `setup$lambda$43$gen_onRefresherPulling_fn`(props: GenUniModulesCoolUiComponentsClListViewClListView, refresherStatus: Ref<String>, __ins: ComponentInternalInstance, event: UniRefresherEvent) {
            refresherStatus.value = "pulling"
            __ins.emit("refresher-pulling", event)
        }
        fun `setup$lambda$43$gen_onRefresherRefresh_fn`(refresherStatus: Ref<String>, refreshTriggered: Ref<Boolean>, __ins: ComponentInternalInstance, event: UniRefresherEvent) {
            refresherStatus.value = "refreshing"
            // refreshTriggered is set true here, while the restore and abort handlers change only
            // refresherStatus.
            refreshTriggered.value = true
            __ins.emit("refresher-refresh", event)
        }
        fun `setup$lambda$43$gen_onRefresherRestore_fn`(refresherStatus: Ref<String>, __ins: ComponentInternalInstance, event: UniRefresherEvent) {
            refresherStatus.value = "default"
            __ins.emit("refresher-restore", event)
        }
        fun `setup$lambda$43$gen_onRefresherAbort_fn`(refresherStatus: Ref<String>, __ins: ComponentInternalInstance, event: UniRefresherEvent) {
            refresherStatus.value = "default"
            __ins.emit("refresher-abort", event)
        }
        fun `setup$lambda$43$gen_onScrollEnd_fn`(__ins: ComponentInternalInstance, event: UniScrollEvent) {
            __ins.emit("scroll-end", event)
        }
        fun `setup$lambda$43$gen_onScrollToLower_fn`(__ins: ComponentInternalInstance, event: UniScrollToLowerEvent) {
            __ins.emit("scroll-to-lower", event)
        }
        fun `setup$lambda$43$gen_onScrollToUpper_fn`(__ins: ComponentInternalInstance, event: UniScrollToUpperEvent) {
            __ins.emit("scroll-to-upper", event)
        }
        /**
         * Sets the target to 0 without touching the scroll lock.
         */
        fun `setup$lambda$43$gen_scrollToTop_fn`(targetScrollTop: Ref<Number>) {
            targetScrollTop.value = 0
        }
        // No layout to measure here: the height stays as it is.
        fun `setup$lambda$43$gen_getScrollerHeight_fn`(proxy: VueComponent, scrollerHeight: Ref<Number>) {
        }
        var name = "cl-list-view"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("item-tap" to null, "scroll" to null, "scroll-end" to null, "scroll-to-lower" to null, "scroll-to-upper" to null, "refresher-pulling" to null, "refresher-refresh" to null, "refresher-restore" to null, "refresher-abort" to null)
        /**
         * Defaults are empty data, itemHeight 50 and headerHeight 32; the figures in the getTops
         * example use these values.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("data" to _uM("type" to "Array", "default" to _uA<ClListViewItem>()), "itemHeight" to _uM("type" to "Number", "default" to 50), "headerHeight" to _uM("type" to "Number", "default" to 32), "pt" to _uM("type" to "Object")))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesCoolUiComponentsClListViewClListViewClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClListViewClListView::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClListViewClListView(instance))
/**
 * Slot props for "header": the group's index string.
 */
open class GenUniModulesCoolUiComponentsClListViewClListViewSlotDataHeader(
    @JsonNotNull
    open var index: String
) : UTSObject()
/**
 * Slot props for "item": the wrapper carrying key and height, plus the raw item it wraps, which is
 * also available as item.data.
 */
open class GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem(
    @JsonNotNull
    open var item: ClListViewVirtualItem,
    @JsonNotNull
    open var data: ClListViewItem
) : UTSObject()
