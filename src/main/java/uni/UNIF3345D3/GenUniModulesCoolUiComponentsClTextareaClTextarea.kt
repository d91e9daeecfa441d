/*
 * Renders a native textarea inside a view that takes pt.className, with an optional counter under
 * it. The textarea is controlled: its value always comes from modelValue, and each input event
 * only emits update:modelValue with the new text. The text on screen changes only once the parent
 * writes the value back, as v-model does. The counter is recomputed from modelValue on each
 * render, so it follows the parent's value, not the raw typed text.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.plus

/**
 * A native textarea of the given height; with showWordLimit a "length/maxlength" counter.
 */
open class GenUniModulesCoolUiComponentsClTextareaClTextarea : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: String by `$props`
    open var placeholder: String by `$props`
    open var maxlength: Number by `$props`
    open var height: Number by `$props`
    open var showWordLimit: Boolean by `$props`
    open var border: Boolean by `$props`
    open var placeholderStyle: String by `$props`
    open var pt: UTSJSONObject? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClTextareaClTextarea) -> Any? = fun(__props: GenUniModulesCoolUiComponentsClTextareaClTextarea): Any? {
            val __ins = getCurrentInstance()!!
            // Receives the new text from the input event and hands it up to the parent; nothing is
            // stored locally.
            val onInput = fun(value: String) {
                __ins.emit("update:modelValue", value)
            }
            return fun(): Any? {
                return _cE("view", _uM("class" to ((__props.pt?.get("className") as String?) ?: "")), _uA(
                    _cE("textarea", _uM("value" to __props.modelValue, "placeholder" to __props.placeholder, "placeholder-style" to __props.placeholderStyle, "maxlength" to __props.maxlength, "style" to _nS(_uM("height" to (__props.height + "px"))), "onInput" to onInput), null, 12, _uA("value", "onInput")),
                    if (__props.showWordLimit) {
                        // Counts String.length, which is UTF-16 units: modelValue "hello" with the
                        // default maxlength 140 gives "5/140", and an emoji counts as 2.
                        _cE("text", _uM("key" to 0, "class" to "text-xs text-right"), "" + __props.modelValue.length + "/" + __props.maxlength, 1)
                    } else {
                        // When the counter is hidden, an empty comment node keeps its place among
                        // the view's children.
                        _cC("v-if", true)
                    }
                ), 2)
            }
        }
        var name = "cl-textarea"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * update:modelValue is the only event this component declares.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        /**
         * Defaults are maxlength 140, height 120 (rendered as "120px"), showWordLimit false and
         * border true; pt may be null.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("modelValue" to _uM("type" to "String", "default" to ""), "placeholder" to _uM("type" to "String", "default" to ""), "maxlength" to _uM("type" to "Number", "default" to 140), "height" to _uM("type" to "Number", "default" to 120), "showWordLimit" to _uM("type" to "Boolean", "default" to false), "border" to _uM("type" to "Boolean", "default" to true), "placeholderStyle" to _uM("type" to "String", "default" to ""), "pt" to _uM("type" to "Object")))
        var propsNeedCastKeys: UTSArray<String> = _uA("showWordLimit", "border")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesCoolUiComponentsClTextareaClTextareaClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClTextareaClTextarea::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClTextareaClTextarea(instance))
