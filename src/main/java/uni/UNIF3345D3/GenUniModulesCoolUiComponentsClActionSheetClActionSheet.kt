/*
 * Bottom sheet built on cl-popup. open stores the caller's items and sets visible, close clears
 * visible, and both are exposed so a parent holding the component's ref can call them directly.
 * The popup's modelValue binding also writes visible, so a close from inside the popup keeps the
 * state in step. Tapping an item row leaves visible unchanged. The optional pt prop supplies
 * pt.item.className, which is appended to every row, including the fixed 取消 row.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * A bottom sheet opened through the exposed open(options); a tapped row runs its item's click.
 * The cancel row and the mask close it.
 */
open class GenUniModulesCoolUiComponentsClActionSheetClActionSheet : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Free-form style object; the only path read is item.className.
     */
    open var pt: UTSJSONObject? by `$props`
    /**
     * Usable only after setup has passed open to __expose; the getter unwraps the stored function
     * from $exposed.
     */
    open var open: (options: ClActionSheetOptions) -> Unit
        get() {
            return unref(this.`$exposed`.get("open")) as (options: ClActionSheetOptions) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "open", value)
        }
    open var close: () -> Unit
        get() {
            return unref(this.`$exposed`.get("close")) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "close", value)
        }
    companion object {
        var setup = fun(__props: GenUniModulesCoolUiComponentsClActionSheetClActionSheet, ctx: SetupContext): Any? {
            val __expose = ctx.expose
            val visible = ref(false)
            val items = ref(UTSArray<ClActionSheetItem>())
            val open = fun(options: ClActionSheetOptions) {
                // Each call replaces the whole list, so items from an earlier open never linger.
                items.value = options.items
                visible.value = true
            }
            val close = fun() {
                visible.value = false
            }
            __expose(_uM("open" to open, "close" to close))
            return fun(): Any? {
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                // Read on every render, so a changed pt applies on the next render; a missing pt,
                // item or className gives an empty string.
                val itemClass = ((__props.pt?.get("item") as UTSJSONObject?)?.get("className") as String?) ?: ""
                // modelValue and onUpdate:modelValue form a two-way pair: whatever value cl-popup
                // emits is written back into visible.
                return _cV(_component_cl_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(value: Boolean) {
                    visible.value = value
                }
                , "direction" to "bottom", "show-header" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "cl-action-sheet bg-white"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(items.value, fun(item, index, __index, _cached): Any {
                                // Rows are keyed by position, so a row at the same index is
                                // patched rather than recreated between opens.
                                return _cE("view", _uM("key" to index, "class" to ("flex flex-row justify-center items-center " + itemClass), "onClick" to fun() {
                                    // A null click does nothing, and the sheet stays open either
                                    // way.
                                    item.click?.invoke()
                                }
                                ), _uA(
                                    _cE("text", null, item.label, 1)
                                ), 10, _uA("onClick"))
                            }
                            ), 128),
                            _cE("view", _uM("class" to ("flex flex-row justify-center items-center " + itemClass), "onClick" to close), _uA(
                                _cE("text", null, "取消")
                            ), 2)
                        ))
                    )
                }
                ), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
            }
        }
        var name = "cl-action-sheet"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * pt is the only declared prop, typed as a plain object.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("pt" to _uM("type" to "Object")))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
/**
 * Descriptor through which pages create this sheet as a component.
 */
val GenUniModulesCoolUiComponentsClActionSheetClActionSheetClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClActionSheetClActionSheet::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClActionSheetClActionSheet(instance))
