/*
 * Renders a top bar: an outer view sets the background and, when safeAreaTop is on, pads its top
 * by the status-bar height. Inside sits a 44px row with a back icon, the title when it is
 * non-empty, and the default slot. The status-bar height is read once when setup runs, so the
 * padding keeps that value for the life of the instance. Tapping the icon pops the current page
 * through navigateBack, and the bar emits no events of its own. With fixed on, utility classes pin
 * the bar to the top edge across the full width.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.plus

/**
 * A 44px bar with a back arrow and the title (or the default slot), under a status-bar spacer
 * when safeAreaTop is set.
 */
open class GenUniModulesCoolUiComponentsClTopbarClTopbar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var title: String by `$props`
    open var color: String by `$props`
    open var backgroundColor: String by `$props`
    open var safeAreaTop: Boolean by `$props`
    open var fixed: Boolean by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClTopbarClTopbar) -> Any? = fun(__props: GenUniModulesCoolUiComponentsClTopbarClTopbar): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesCoolUiComponentsClTopbarClTopbar
            // A null statusBarHeight from the system info becomes 0, so the padding is then "0px".
            val statusBarHeight: Number = getSystemInfoSync().statusBarHeight ?: 0
            val back = fun() {
                // Pops the current page with default options; no event reaches the parent.
                navigateBack(null)
            }
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                // paddingTop example: safeAreaTop true with a status-bar height of 24 gives
                // "24px", while safeAreaTop false always gives "0px".
                return _cE("view", _uM("class" to (if (__props.fixed) "cl-topbar fixed top-0 left-0 right-0" else "cl-topbar"), "style" to _nS(_uM("backgroundColor" to __props.backgroundColor, "paddingTop" to (if (__props.safeAreaTop) statusBarHeight else 0) + "px"))), _uA(
                    _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("height" to "44px"))), _uA(
                        _cV(_component_cl_icon, _uM("name" to "arrow-left-s-line", "size" to 24, "color" to __props.color, "onClick" to back)),
                        if (__props.title != "") {
                            // Shown only for a non-empty title; the slot after it is rendered
                            // either way, so both can appear side by side.
                            _cE("text", _uM("key" to 0, "class" to "flex-1 text-center", "style" to _nS(_uM("color" to __props.color))), __props.title, 5)
                        } else {
                            _cC("v-if", true)
                        },
                        renderSlot(_ctx.`$slots`, "default")
                    ))
                ), 4)
            }
        }
        var name = "cl-topbar"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Defaults are dark "#111" text and icon on a "#fff" background, not fixed and with no
         * status-bar padding.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("title" to _uM("type" to "String", "default" to ""), "color" to _uM("type" to "String", "default" to "#111"), "backgroundColor" to _uM("type" to "String", "default" to "#fff"), "safeAreaTop" to _uM("type" to "Boolean", "default" to false), "fixed" to _uM("type" to "Boolean", "default" to false)))
        /**
         * Both Boolean props are listed here.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA("safeAreaTop", "fixed")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesCoolUiComponentsClTopbarClTopbarClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClTopbarClTopbar::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClTopbarClTopbar(instance))
