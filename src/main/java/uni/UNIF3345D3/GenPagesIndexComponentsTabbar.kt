/*
 * Wraps the `cl-tabbar` component as the page's custom bottom bar. The items come from the app's
 * `tabBar.list` configuration. The highlighted item is the `currentPath` prop when it is set, and
 * otherwise the router's current path. A selection is only reported upward as a `change` event
 * carrying the page path, so navigation is left to the parent.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.hideTabBar
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesIndexComponentsTabbar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var currentPath: String? by `$props`
    companion object {
        var setup: (__props: GenPagesIndexComponentsTabbar) -> Any? = fun(__props: GenPagesIndexComponentsTabbar): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexComponentsTabbar
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Uses `currentPath` only when it is neither null nor empty. An empty string falls
            // back to `router.path()`.
            val activeValue = computed<String>(fun(): String {
                if (!__props.currentPath.isNullOrEmpty()) {
                    return __props.currentPath!!
                }
                return router.path()
            }
            )
            // Converts each configured tab into a `ClTabbarItem`, using its `pagePath` as the item
            // value. This matches the item value against `activeValue` paths. A null list gives an
            // empty bar.
            val tabbarItems = computed<UTSArray<ClTabbarItem>>(fun(): UTSArray<ClTabbarItem> {
                val list = ctx.tabBar.list ?: UTSArray()
                return list.map { item ->
                    ClTabbarItem(iconPath = item.iconPath, selectedIconPath = item.selectedIconPath, value = item.pagePath, text = item.text)
                }
            }
            )
            // Emits the selected item's page path rather than the item itself.
            val onChange = fun(item: ClTabbarItem){
                emit("change", item.value)
            }
            // 使用自定义 tabbar 时隐藏原生 tabbar
            if (ctx.tabBar.list != null) {
                // Runs once during setup, and only when a tab list is configured. This avoids
                // showing the native tab bar and the custom bar together.
                hideTabBar(null)
            }
            return fun(): Any? {
                val _component_cl_tabbar = resolveEasyComponent("cl-tabbar", GenUniModulesCoolUiComponentsClTabbarClTabbarClass)
                // Passes fixed sizes: icons 24, text 10, height 50. Patch flag 8 with
                // `model-value` and `list` tells the renderer that only those two props change
                // between renders.
                return _cV(_component_cl_tabbar, _uM("model-value" to activeValue.value, "icon-size" to 24, "text-size" to 10, "height" to 50, "list" to tabbarItems.value, "onSelect" to onChange), null, 8, _uA("model-value", "list"))
            }
            ;
        }
        var name: String = "CustomTabbar"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * `change` is the only declared event, and its payload is the selected page path.
         */
        var emits: Map<String, Any?> = _uM("change" to null)
        var props: Map<String, Map<String, Any?>> = _nP(_uM("currentPath" to _uM("type" to "String", "required" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
