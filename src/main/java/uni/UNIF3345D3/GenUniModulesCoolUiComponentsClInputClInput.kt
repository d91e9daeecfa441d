/*
 * Wraps the native input element as a controlled field. The render function passes modelValue and
 * the other props straight to the input, and onInput forwards each new value as update:modelValue.
 * The parent must therefore write the value back into modelValue for the field to keep what was
 * typed. When pt.className is given, it becomes the input's class.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * A native input; every change is emitted as update:modelValue.
 */
open class GenUniModulesCoolUiComponentsClInputClInput : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: String by `$props`
    open var placeholder: String by `$props`
    open var border: Boolean by `$props`
    open var type: String by `$props`
    open var maxlength: Number by `$props`
    open var password: Boolean by `$props`
    open var placeholderStyle: String by `$props`
    open var pt: UTSJSONObject? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClInputClInput) -> Any? = fun(__props: GenUniModulesCoolUiComponentsClInputClInput): Any? {
            val __ins = getCurrentInstance()!!
            // The handler applies no maxlength, trimming or other check of its own; it forwards
            // the String value exactly as it receives it.
            val onInput = fun(value: String) {
                __ins.emit("update:modelValue", value)
            }
            return fun(): Any? {
                // Props reach the input under its own attribute names; for example,
                // placeholderStyle goes out as "placeholder-style". With no pt, the class is "".
                return _cE("input", _uM("class" to ((__props.pt?.get("className") as String?) ?: ""), "value" to __props.modelValue, "placeholder" to __props.placeholder, "placeholder-style" to __props.placeholderStyle, "type" to __props.type, "maxlength" to __props.maxlength, "password" to __props.password, "onInput" to onInput), null, 8, _uA("value", "onInput"))
            }
        }
        var name = "cl-input"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        /**
         * Defaults are type "text", maxlength 140 and password false, so a bare cl-input is a
         * plain text field.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("modelValue" to _uM("type" to "String", "default" to ""), "placeholder" to _uM("type" to "String", "default" to ""), "border" to _uM("type" to "Boolean", "default" to true), "type" to _uM("type" to "String", "default" to "text"), "maxlength" to _uM("type" to "Number", "default" to 140), "password" to _uM("type" to "Boolean", "default" to false), "placeholderStyle" to _uM("type" to "String", "default" to ""), "pt" to _uM("type" to "Object")))
        /**
         * password and border are the Boolean props listed for casting.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA("border", "password")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesCoolUiComponentsClInputClInputClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClInputClInput::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClInputClInput(instance))
