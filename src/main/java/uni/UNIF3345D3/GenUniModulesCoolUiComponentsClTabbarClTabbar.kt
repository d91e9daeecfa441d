/*
 * Lays out one equal-width column per entry of list inside a row of the given height, each column
 * holding an icon image and a text label. On every render it compares each item's value with
 * modelValue to choose selectedIconPath or iconPath. A tap emits "select" with the whole item, and
 * nothing here updates modelValue, so the highlight moves only when the parent changes that
 * binding.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.plus

/**
 * A bottom row of tabs; the tab whose value equals modelValue shows its selected icon. A tap
 * emits "select" with the item and does not navigate.
 */
open class GenUniModulesCoolUiComponentsClTabbarClTabbar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: String by `$props`
    open var iconSize: Number by `$props`
    open var textSize: Number by `$props`
    open var height: Number by `$props`
    open var list: UTSArray<ClTabbarItem> by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClTabbarClTabbar) -> Any? = fun(__props: GenUniModulesCoolUiComponentsClTabbarClTabbar): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                // height gets "px" appended, so the default 50 gives "50px". iconSize and textSize
                // below become px the same way, and a missing item text shows as "".
                return _cE("view", _uM("class" to "cl-tabbar flex flex-row", "style" to _nS(_uM("height" to (__props.height + "px")))), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(__props.list, fun(item, index, __index, _cached): Any {
                        // Example: modelValue "home" with items "home" and "mine" marks only the
                        // first. Two items sharing a value would both show as active, and with the
                        // default modelValue "" no item is active unless one has the value "".
                        val active = item.value == __props.modelValue
                        // Keys come from item.value, so each value in the list needs to be
                        // distinct for keyed updates to tell the items apart.
                        return _cE("view", _uM("key" to item.value, "class" to "flex-1 flex flex-col items-center justify-center", "onClick" to fun() {
                            // The payload is the item object itself, not its position in the list.
                            __ins.emit("select", item)
                        }
                        ), _uA(
                            _cE("image", _uM("src" to (if (active) item.selectedIconPath else item.iconPath), "style" to _nS(_uM("width" to (__props.iconSize + "px"), "height" to (__props.iconSize + "px"))))),
                            _cE("text", _uM("style" to _nS(_uM("fontSize" to (__props.textSize + "px")))), item.text ?: "", 5)
                        ), 8, _uA("onClick"))
                    }
                    ), 128)
                ), 4)
            }
        }
        var name = "cl-tabbar"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("select" to null)
        /**
         * Defaults are 24px icons, 12px text, a 50px bar and an empty list, which renders an empty
         * row.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("modelValue" to _uM("type" to "String", "default" to ""), "iconSize" to _uM("type" to "Number", "default" to 24), "textSize" to _uM("type" to "Number", "default" to 12), "height" to _uM("type" to "Number", "default" to 50), "list" to _uM("type" to "Array", "default" to _uA<ClTabbarItem>())))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesCoolUiComponentsClTabbarClTabbarClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClTabbarClTabbar::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClTabbarClTabbar(instance))
