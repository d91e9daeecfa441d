/*
 * A page for editing a short remark: the text field starts with the "remark" load option, and the
 * button broadcasts the edited text and returns to the previous page. The constructor registers
 * lifecycle hooks. These send the scroll offset to scroller, call updateTitle on show and on
 * locale changes, and emit global page.onLoad, page.onShow and page.onHide events. setup holds the
 * text in the remark ref and returns a render function that rebuilds the tree from remark.value.
 * Two-way binding keeps that ref current, so confirm always sends the latest text.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesIndexNotes : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        // Each scroll event passes its scrollTop offset to scroller.emit.
        onPageScroll(fun(`e`: OnPageScrollOptions) {
            scroller.emit(e.scrollTop)
        }
        , __ins)
        onPageShow(fun() {
            updateTitle()
            uni__emit("page.onShow", null)
        }
        , __ins)
        onLoad(fun(_: OnLoadOptions) {
            // The watcher is registered inside onLoad, so each later locale change calls
            // updateTitle again while the page stays open.
            watch(locale, fun() {
                updateTitle()
            }
            )
            uni__emit("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun() {
            uni__emit("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        var setup: (__props: GenPagesIndexNotes) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexNotes
            val _cache = __ins.renderCache
            val `remark` = ref("")
            onLoad(fun(`e`: OnLoadOptions?) {
                // e is nullable here, and a missing options object or a missing "remark" key both
                // fall back to an empty string, so the field starts blank.
                remark.value = e?.get("remark") ?: ""
            }
            )
            // Sends the edited remark back to the previous page and closes this one
            val confirm = fun() {
                // This goes through the global event bus, so every listener subscribed to
                // "onRemarkUpdate" receives the current text.
                uni__emit("onRemarkUpdate", remark.value)
                uni_navigateBack(null)
            }
            return fun(): Any? {
                val _component_cl_textarea = resolveEasyComponent("cl-textarea", GenUniModulesCoolUiComponentsClTextareaClTextareaClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "px--bracket-start-30rpx-bracket-end- pt--bracket-start-20rpx-bracket-end-"), _uA(
                            _cE("view", _uM("class" to "bg--bracket-start--hash-fff-bracket-end- rounded--bracket-start-20rpx-bracket-end- px--bracket-start-20rpx-bracket-end- py--bracket-start-20rpx-bracket-end-"), _uA(
                                _cV(_component_cl_textarea, _uM("modelValue" to remark.value, "onUpdate:modelValue" to fun(`v`: String){
                                    // Writing the ref re-runs the render function, so the field
                                    // and the value that confirm sends stay in step.
                                    remark.value = v
                                }
                                , "placeholder" to "请输入备注", "maxlength" to 50, "height" to 130, "show-word-limit" to true, "border" to false), null, 8, _uA(
                                    "modelValue",
                                    "onUpdate:modelValue"
                                ))
                            )),
                            _cE("view", _uM("class" to "mt--bracket-start-20rpx-bracket-end- h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-188CFF-bracket-end- rounded--bracket-start-100rpx-bracket-end- flex flex-row justify-center items-center", "onClick" to confirm), _uA(
                                _cE("text", _uM("class" to "text--bracket-start--hash-fff-bracket-end- text-base font-bold"), "完成")
                            ))
                        ))
                    )
                }
                ), "_" to 1))
            }
        }
        var name: String = "IndexNotes"
        /**
         * Styles are built lazily, only once, from an empty list, so this page adds no component
         * styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA()) }
        var inheritAttrs: Boolean = true
        /**
         * The page declares no inject, emits, props or local components, so all of its input
         * arrives through the load options.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
