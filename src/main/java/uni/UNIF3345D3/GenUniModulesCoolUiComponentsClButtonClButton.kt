/*
 * Renders a tappable view whose background comes from the color prop and whose single text child
 * holds the default slot. setup runs once per instance: it takes the current instance, keeps its
 * proxy for slot access and builds onClick, then returns the render function. That function
 * rereads the props on every render, so changes to loading, rounded, color or pt take effect on
 * the next render. The optional pt object supplies extra classes through pt.className and the text
 * colour through pt.label.color.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * A button with the slot as its label; while loading a tap emits nothing.
 */
open class GenUniModulesCoolUiComponentsClButtonClButton : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Declared default is an empty string, so a button given no color gets an empty
     * backgroundColor style.
     */
    open var color: String by `$props`
    open var loading: Boolean by `$props`
    open var rounded: Boolean by `$props`
    open var pt: UTSJSONObject? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClButtonClButton) -> Any? = fun(__props: GenUniModulesCoolUiComponentsClButtonClButton): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesCoolUiComponentsClButtonClButton
            val onClick = fun() {
                // The check runs at tap time, not at render time, so a button that switches to
                // loading after it is drawn still swallows taps.
                if (!__props.loading) {
                    __ins.emit("click")
                }
            }
            return fun(): Any? {
                // pt.label is cast to UTSJSONObject?, and a missing pt or label gives null, so the
                // text colour falls back to "". The class string is the base classes, then
                // "rounded-full " when rounded, then pt.className or "". For example, rounded true
                // with className "mt-2" ends in "items-center rounded-full mt-2".
                val label = __props.pt?.get("label") as UTSJSONObject?
                return _cE("view", _uM("class" to ("cl-button flex flex-row justify-center items-center " + (if (__props.rounded) "rounded-full " else "") + ((__props.pt?.get("className") as String?) ?: "")), "style" to _nS(_uM("backgroundColor" to __props.color)), "onClick" to onClick), _uA(
                    _cE("text", _uM("style" to _nS(_uM("color" to (label?.get("color") ?: "")))), _uA(
                        renderSlot(_ctx.`$slots`, "default")
                    ), 4)
                ), 14, _uA("onClick"))
            }
        }
        var name = "cl-button"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("click" to null)
        var props: Map<String, Map<String, Any?>> = _nP(_uM("color" to _uM("type" to "String", "default" to ""), "loading" to _uM("type" to "Boolean", "default" to false), "rounded" to _uM("type" to "Boolean", "default" to false), "pt" to _uM("type" to "Object")))
        /**
         * loading and rounded are the two Boolean props, and both are listed for casting.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA("loading", "rounded")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesCoolUiComponentsClButtonClButtonClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClButtonClButton::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClButtonClButton(instance))
