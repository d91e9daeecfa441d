/*
 * Shows or drops its default slot according to the modelValue prop, and keeps no state of its own.
 * The render function returned by setup checks the prop each time it runs. When the prop is false
 * it returns a v-if comment node instead of the view, so the slot content is not created at all
 * rather than being hidden.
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
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Shows the default slot only while modelValue is true.
 */
open class GenUniModulesCoolUiComponentsClCollapseClCollapse : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClCollapseClCollapse) -> Any? = fun(__props: GenUniModulesCoolUiComponentsClCollapseClCollapse): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesCoolUiComponentsClCollapseClCollapse
            return fun(): Any? {
                // With modelValue false, only the placeholder comment is produced. Switching it to
                // true builds the view with key 0 and renders the slot again from scratch.
                return if (__props.modelValue) {
                    _cE("view", _uM("key" to 0, "class" to "cl-collapse"), _uA(
                        renderSlot(_ctx.`$slots`, "default")
                    ))
                } else {
                    _cC("v-if", true)
                }
            }
        }
        var name = "cl-collapse"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Nothing is emitted: the component only reads modelValue and never changes it, so opening
         * and closing is entirely up to the parent.
         */
        var emits: Map<String, Any?> = _uM()
        /**
         * The default is false, so a collapse with no binding starts closed. modelValue is also
         * listed in propsNeedCastKeys below.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA("modelValue")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesCoolUiComponentsClCollapseClCollapseClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClCollapseClCollapse::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClCollapseClCollapse(instance))
