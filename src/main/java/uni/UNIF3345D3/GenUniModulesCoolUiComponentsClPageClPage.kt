/*
 * Renders the default slot in a flex column and mirrors a shared page-scroll position into its
 * scrollTop field. setup subscribes onScroll on scroller and removes that same function reference
 * on unmount, so each mounted instance adds one listener and leaves none behind. scrollTo and
 * scrollToTop send a position out through the same scroller rather than scrolling a view directly.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * A page's root: renders the default slot and keeps the page's scroll position for Page__1.
 */
open class GenUniModulesCoolUiComponentsClPageClPage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * A plain field, not a prop. It starts at 0 and is updated by onScroll whenever scroller
     * delivers a value.
     */
    open var scrollTop: Number = 0
    // Scrolling goes through the page-scroll bus every page feeds.
    open fun scrollTo(top: Number) {
        scroller.emit(top)
    }
    open fun scrollToTop() {
        scrollTo(0)
    }
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClPageClPage) -> Any? = fun(__props: GenUniModulesCoolUiComponentsClPageClPage): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesCoolUiComponentsClPageClPage
            val onScroll = fun(top: Number) {
                _ctx.scrollTop = top
            }
            // The same onScroll instance is passed to off at unmount; a new lambda there would not
            // match this subscription.
            scroller.on(onScroll)
            onUnmounted(fun() {
                scroller.off(onScroll)
            }
            )
            return fun(): Any? {
                return _cE("view", _uM("class" to "cl-page flex-1 flex flex-col"), _uA(
                    renderSlot(_ctx.`$slots`, "default")
                ))
            }
        }
        var name = "cl-page"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesCoolUiComponentsClPageClPageClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClPageClPage::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClPageClPage(instance))
