/*
 * Renders an icon as a single text element. setup builds a fixed name-to-glyph map once per
 * instance, and the render function looks up the name prop in that map on every render, falling
 * back to the name text itself. size becomes a fontSize in px, and color is passed straight
 * through.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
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
 * An icon drawn as one glyph (no icon font here); a tap emits "click".
 */
open class GenUniModulesCoolUiComponentsClIconClIcon : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * This is the icon key looked up in glyphs. It is separate from the companion's name, which
     * holds the registered component name "cl-icon".
     */
    open var name: String by `$props`
    open var size: Number by `$props`
    open var color: String by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClIconClIcon) -> Any? = fun(__props: GenUniModulesCoolUiComponentsClIconClIcon): Any? {
            val __ins = getCurrentInstance()!!
            // Glyphs of the icon names the pages use; other names show as written.
            val glyphs = _uM("arrow-right-s-line" to "›", "arrow-left-s-line" to "‹", "map-pin-fill" to "⌖", "shibai" to "×", "close-line" to "×")
            // Example: name "close-line" renders "×", an unknown name such as "home" renders the
            // text "home", and the default "" renders empty text.
            return fun(): Any? {
                // size + "px" goes through the plus helper for Number and String, so the default
                // 16 gives "16px". The click handler is a fresh lambda on each render and emits
                // "click" with no payload.
                return _cE("text", _uM("class" to "cl-icon", "style" to _nS(_uM("fontSize" to (__props.size + "px"), "color" to __props.color)), "onClick" to fun(){
                    __ins.emit("click")
                }
                ), glyphs[__props.name] ?: __props.name, 12)
            }
        }
        var name = "cl-icon"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("click" to null)
        /**
         * Defaults are no name, a 16px size and an empty colour.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("name" to _uM("type" to "String", "default" to ""), "size" to _uM("type" to "Number", "default" to 16), "color" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
val GenUniModulesCoolUiComponentsClIconClIconClass = CreateVueComponent("component", GenUniModulesCoolUiComponentsClIconClIcon::class.java, fun(instance, _): VueComponent = GenUniModulesCoolUiComponentsClIconClIcon(instance))
