/*
 * Renders one native text node whose children are the default slot, styled from the props on each
 * render. setup runs once per instance and builds a Size__1 from a getter over pt, so a later
 * change of pt.className is read through size.ptClassName rather than captured once. The returned
 * render function reads size, color, lines and ellipsis afresh each time, so a prop change
 * re-renders with the new values.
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
import io.dcloud.uts.plus

/**
 * A text of the given size (scaled by config.fontSize through Size__1), colour and line limit.
 */
open class GenUniModulesCoolUiComponentsClTextClText : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var size: Number by `$props`
    open var color: String by `$props`
    open var ellipsis: Boolean by `$props`
    open var lines: Number by `$props`
    open var pt: UTSJSONObject? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClTextClText) -> Any? = fun(__props: GenUniModulesCoolUiComponentsClTextClText): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesCoolUiComponentsClTextClText
            val size = Size__1(fun(): String {
                // A null pt or a missing className gives the empty class "".
                return (__props.pt?.get("className") as String?) ?: ""
            }
            )
            return fun(): Any? {
                // The font size is whatever size.toScale returns for the size prop, with "px"
                // appended: a result of 14 gives "14px". With ellipsis false, overflow falls back
                // to "clip".
                return _cE("text", _uM("class" to size.ptClassName.value, "style" to _nS(_uM("fontSize" to (size.toScale(__props.size) + "px"), "color" to __props.color, "lines" to __props.lines, "textOverflow" to (if (__props.ellipsis) "ellipsis" else "clip")))), _uA(
                    renderSlot(_ctx.`$slots`, "default")
                ), 6)
            }
        }
        var name = "cl-text"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM("size" to _uM("type" to "Number", "default" to 14), "color" to _uM("type" to "String", "default" to ""), "ellipsis" to _uM("type" to "Boolean", "default" to false), "lines" to _uM("type" to "Number", "default" to 0), "pt" to _uM("type" to "Object")))
        var propsNeedCastKeys: UTSArray<String> = _uA("ellipsis")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
/**
 * Factory registered under the "component" kind that wraps each framework instance in this class.
 */
val GenUniModulesCoolUiComponentsClTextClTextClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClTextClText::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClTextClText(instance))
