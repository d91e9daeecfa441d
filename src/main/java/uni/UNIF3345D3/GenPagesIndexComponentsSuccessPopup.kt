/*
 * Shows a full-screen confirmation popup after a submission while the `modelValue` prop is true,
 * and otherwise renders only a placeholder. It reads the order in `appStash` to label its confirm
 * button. Both the button and the dimmed backdrop end by clearing that stash. The confirm path
 * closes the popup through `update:modelValue` and then awaits the stash's success handler. The
 * close path also calls `appSuccess.cancel()`.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise

open class GenPagesIndexComponentsSuccessPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean by `$props`
    companion object {
        /**
         * Runs once per component instance. It builds the computed title and the click handlers
         * around the current instance, then returns the render function that the framework re-runs
         * on each update.
         */
        var setup: (__props: GenPagesIndexComponentsSuccessPopup) -> Any? = fun(__props: GenPagesIndexComponentsSuccessPopup): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexComponentsSuccessPopup
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Picks the button label from the stashed order, recomputing when `appStash.stashData`
            // changes. With no data it shows the generic label. `orderType` 0 selects the
            // small-board express label, and any other value, for example 1, selects the
            // large-board carpool label.
            val titleText = computed<String>(fun(): String {
                val data = appStash.stashData.value
                if (data == null) {
                    return "获取报价"
                }
                if (numberEquals(data.orderType, 0)) {
                    return "获取小板快运报价"
                }
                return "获取大板拼车报价"
            }
            )
            // Emits `update:modelValue` false first, so the parent hides the popup right away. It
            // then awaits `appStash.onSuccessConfirm()`. The stash is cleared only after that
            // promise settles, so the stash still holds its data while the handler runs. If the
            // handler rejects, the clearing step is skipped and the rejection goes to the returned
            // promise.
            val onConfirm = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    emit("update:modelValue", false)
                    await(appStash.onSuccessConfirm())
                    // 重置当前数据
                    appStash.set(null)
                })
            }
            // Clears the stashed order before calling `appSuccess.cancel()`. Both the backdrop and
            // the blue right-hand button use this handler.
            val onClose = fun(){
                appStash.set(null)
                appSuccess.cancel()
            }
            return fun(): Any? {
                return if (isTrue(_ctx.modelValue)) {
                    // Renders the backdrop and card only while `modelValue` is truthy. A click on
                    // the backdrop calls `onClose` with propagation stopped. The card's own click
                    // handler is an empty function with "stop", so taps inside the card never
                    // reach the backdrop's `onClose`. The patch flag 8 with "onClick" marks that
                    // prop as dynamic, and 4 marks the dynamic style.
                    _cE("view", _uM("key" to 0, "class" to "fixed top-0 left-0 right-0 bottom-0 z--bracket-start-9998-bracket-end- flex flex-row justify-center items-center", "style" to _nS(_uM("background-color" to "rgba(0, 0, 0, 0.5)")), "onClick" to withModifiers(onClose, _uA(
                        "stop"
                    ))), _uA(
                        _cE("view", _uM("class" to "w--bracket-start-580rpx-bracket-end- rounded--bracket-start-30rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- py--bracket-start-40rpx-bracket-end- flex flex-col items-center", "onClick" to withModifiers(fun(){}
                        , _uA(
                            "stop"
                        ))), _uA(
                            _cE("text", _uM("class" to "font-bold text--bracket-start-17px-bracket-end- text--bracket-start--hash-222-bracket-end-"), "提交成功", 0),
                            _cE("text", _uM("class" to "text--bracket-start-15px-bracket-end- text--bracket-start--hash-222-bracket-end- mt--bracket-start-12rpx-bracket-end-"), "请您耐心等待，稍后会有专属客服与您联系。", 0),
                            _cE("view", _uM("class" to "flex flex-row justify-between items-center mt--bracket-start-30rpx-bracket-end- w-full"), _uA(
                                _cE("view", _uM("class" to "flex flex-row justify-center items-center w--bracket-start-320rpx-bracket-end- h--bracket-start-80rpx-bracket-end- rounded--bracket-start-80rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- border border-solid border--bracket-start--hash-979797-bracket-end-", "onClick" to onConfirm), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), _tD(titleText.value), 1)
                                )),
                                _cE("view", _uM("class" to "flex flex-row justify-center items-center w--bracket-start-180rpx-bracket-end- h--bracket-start-80rpx-bracket-end- rounded--bracket-start-80rpx-bracket-end- bg--bracket-start--hash-0080FF-bracket-end-", "onClick" to onClose), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-fff-bracket-end-"), "确定")
                                ))
                            ))
                        ), 8, _uA(
                            "onClick"
                        ))
                    ), 4)
                } else {
                    // When hidden, a `v-if` comment node holds the place, so the popup can be
                    // inserted again when `modelValue` turns true.
                    _cC("v-if", true)
                }
            }
            ;
        }
        var name: String = "SuccessPopup"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares `update:modelValue` as the only emitted event, which lets a parent bind this
         * popup's visibility with `v-model`.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        /**
         * The parent must supply `modelValue`. It is listed in `propsNeedCastKeys` so the runtime
         * converts the incoming value to Boolean.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
