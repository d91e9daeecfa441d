/*
 * A modal made of a fixed full-screen view layered at config.zIndex, which holds a half-opaque
 * mask and a panel whose class depends on direction. The component never changes its own
 * visibility. Both the mask tap and the close icon call close, which emits update:modelValue with
 * false, and the popup disappears only when the parent writes that value back. The header row
 * renders only while showHeader is true, and the close icon inside it only while showClose is also
 * true. The cl-icon component is resolved on each render in which the popup is shown.
 */
package uni.UNIF3345D3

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

/**
 * Shown while modelValue is true: a mask and a panel (centred or at the bottom) holding the
 * default slot. The mask and the header's close icon emit update:modelValue(false).
 */
open class GenUniModulesCoolUiComponentsClPopupClPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean by `$props`
    open var direction: String by `$props`
    open var showHeader: Boolean by `$props`
    open var showClose: Boolean by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClPopupClPopup) -> Any? = fun(__props: GenUniModulesCoolUiComponentsClPopupClPopup): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesCoolUiComponentsClPopupClPopup
            // The mask and the icon share this one function, so both ways of dismissing emit the
            // same event.
            val close = fun() {
                __ins.emit("update:modelValue", false)
            }
            return fun(): Any? {
                // Returns early before resolving cl-icon, so a closed popup builds only a v-if
                // placeholder.
                if (!__props.modelValue) {
                    return _cC("v-if", true)
                }
                // Resolves "cl-icon", passing the icon component's class object from
                // GenUniModulesCoolUiComponentsClIconClIconClass.
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                // The mask and the panel are siblings, so a tap inside the panel never reaches the mask.
                return _cE("view", _uM("key" to 0, "class" to "cl-popup fixed top-0 left-0 right-0 bottom-0", "style" to _nS(_uM("zIndex" to config.zIndex))), _uA(
                    _cE("view", _uM("class" to "absolute top-0 left-0 right-0 bottom-0", "style" to _nS(_uM("backgroundColor" to "rgba(0,0,0,0.5)")), "onClick" to close), null, 12, _uA("onClick")),
                    _cE("view", _uM("class" to (if (__props.direction == "center") "cl-popup__panel is-center" else "cl-popup__panel is-bottom")), _uA(
                        if (__props.showHeader) {
                            // Example: showHeader true with showClose false gives an empty header
                            // row, while showHeader false drops the row and the icon together,
                            // whatever showClose is.
                            _cE("view", _uM("key" to 0, "class" to "flex flex-row justify-end"), _uA(
                                if (__props.showClose) {
                                    // The icon's "click" emit reaches close through its onClick
                                    // listener; the icon is drawn at size 20 with the "close-line"
                                    // glyph.
                                    _cV(_component_cl_icon, _uM("key" to 0, "name" to "close-line", "size" to 20, "onClick" to close))
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        renderSlot(_ctx.`$slots`, "default")
                    ), 2)
                ), 4)
            }
        }
        var name = "cl-popup"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        /**
         * Defaults are a closed popup with a bottom panel and the header and close icon shown. Any
         * direction other than "center" gets the bottom class.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false), "direction" to _uM("type" to "String", "default" to "bottom"), "showHeader" to _uM("type" to "Boolean", "default" to true), "showClose" to _uM("type" to "Boolean", "default" to true)))
        /**
         * All three Boolean props are listed for casting.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA("modelValue", "showHeader", "showClose")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesCoolUiComponentsClPopupClPopupClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClPopupClPopup::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClPopupClPopup(instance))
