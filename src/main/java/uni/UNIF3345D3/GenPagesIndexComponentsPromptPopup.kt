/*
 * Shows a modal prompt whose visibility is driven by a required Boolean modelValue prop, for use
 * with v-model. When the prop is true, the render function draws a dimmed full-screen overlay with
 * a centered card holding a title and message read from getAppPrompt(), plus a confirm button.
 * Tapping the backdrop or the button runs onHide. onHide emits update:modelValue with false so the
 * parent can close the popup, then calls getAppStash().onPromptHide().
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM
import io.dcloud.uts._uA

open class GenPagesIndexComponentsPromptPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Prop access goes through the $props map, and the getter casts with as Boolean, so an absent
     * or non-Boolean value throws; the prop is declared required.
     */
    private val modelValueDelegate: Map<String, Any?> = `$props`
    open var modelValue: Boolean
        get() {
            return modelValueDelegate["modelValue"] as Boolean
        }
        set(value) {
            modelValueDelegate["modelValue"] = value
        }
    companion object {
        var name = "PromptPopup"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = Map()
        /**
         * The update:modelValue event pairs with the modelValue prop to support two-way v-model
         * binding from the parent.
         */
        var emits: Map<String, Any?> = _uM(
                "update:modelValue" to null
            )
        var props = _nP(_uM(
                "modelValue" to _uM("type" to "Boolean"
                    , "required" to true)
            ))
        var propsNeedCastKeys = _uA("modelValue")
        var components: Map<String, CreateVueComponent> = Map()
        var setup: (GenPagesIndexComponentsPromptPopup) -> Any? = fun(__props: GenPagesIndexComponentsPromptPopup): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexComponentsPromptPopup
            val _cache = __ins.renderCache
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            // The false value is emitted first, so the parent's binding is cleared before the
            // app-level stash is told the prompt closed.
            fun onHide() {
                emit("update:modelValue", false)
                getAppStash().onPromptHide()
            }
            return fun(): Any? {
                // When modelValue is false, a v-if comment node is returned, so nothing is drawn.
                return if (isTrue(_ctx.modelValue)) {
                    // The backdrop's stop-modified click closes the popup. The inner card's empty
                    // stop handler keeps taps on the card from bubbling to the backdrop. Only the
                    // blue button inside the card calls onHide directly.
                    _cE("view", _uM("key" to 0, "class" to "fixed top-0 left-0 right-0 bottom-0 z--bracket-start-9999-bracket-end- flex flex-row justify-center items-center", "style" to _nS(_uM("background-color" to "rgba(0, 0, 0, 0.5)")), "onClick" to withModifiers(fun(){
                        onHide()
                    }, _uA(
                        "stop"
                    ))), _uA(
                        _cE("view", _uM("class" to "w--bracket-start-580rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- py--bracket-start-40rpx-bracket-end- flex flex-col items-center rounded--bracket-start-30rpx-bracket-end-", "onClick" to withModifiers(fun(){}, _uA(
                            "stop"
                        ))), _uA(
                            _cE("text", _uM("class" to "text--bracket-start-17px-bracket-end- text--bracket-start--hash-222-bracket-end- font-bold"), _tD(unref(getAppPrompt()).promptTitle.value), 1),
                            _cE("text", _uM("class" to "text--bracket-start-15px-bracket-end- text--bracket-start--hash-222-bracket-end- mt--bracket-start-20rpx-bracket-end-"), _tD(unref(getAppPrompt()).promptContent.value), 1),
                            _cE("view", _uM("class" to "w-full h--bracket-start-80rpx-bracket-end- bg--bracket-start--hash-0080FF-bracket-end- rounded--bracket-start-80rpx-bracket-end- mt--bracket-start-30rpx-bracket-end- flex flex-row justify-center items-center", "onClick" to ::onHide), _uA(
                                _cE("text", _uM("class" to "text-base text--bracket-start--hash-fff-bracket-end-"), "我已知晓")
                            ))
                        ), 8, _uA(
                            "onClick"
                        ))
                    ), 4)
                } else {
                    _cC("v-if", true)
                }
            }
        }
        /**
         * The styles map is built lazily on first access from an empty array.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(UTSArray()) }
    }
}
