/*
 * A consent dialog in uni-app Vue that asks the user to read and agree to a user agreement and a
 * privacy policy. The parent binds visible two-way; useModel turns it into a local ref that drives
 * cl-popup, and every way of closing writes false back to the parent. Tapping either link hides
 * the dialog and opens the policy page with a dictCode. Of the two buttons, only the agree button
 * emits confirm. The companion object holds the setup function and the name, props, emits and
 * styles metadata that the framework reads.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.useModel
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM
import io.dcloud.uts._uA

open class GenPagesAuthComponentsAuthPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Reads come from the parent's prop; writes made inside setup go through the model ref
     * instead.
     */
    open var visible: Boolean by `$props`
    companion object {

            /**
             * Spreads the varargs so each value reaches emit as a separate event argument;
             * closeSelf passes a single true.
             */
            private fun emitEvent(instance: ComponentInternalInstance, s: String, vararg values: Any?) = instance.emit(s, *values)

            var setup: (__props: GenPagesAuthComponentsAuthPopup) -> Any? = fun(__props): Any? {
                var __ins = getCurrentInstance()!!;
                var _instance = __ins.proxy as GenPagesAuthComponentsAuthPopup;
                var _cache = __ins.renderCache;
                // Assigning .value on this ref emits update:visible, which is why emits declares
                // that event next to confirm.
                var `visible` = useModel<Boolean>(__ins.props, "visible");
                // Hides the dialog before navigating, so it is already closed when the user comes
                // back. For example, openSite("user_agreement") opens
                // /pages/mine/policy?dictCode=user_agreement. The code is appended without
                // encoding, and only the two fixed codes are passed.
                val openSite = fun(type: String) {
                    `visible`.value = false
                    uni_navigateTo(NavigateToOptions(url = "/pages/mine/policy?dictCode=" + type))
                }
                ;
                // Closes the popup; "confirm" is emitted only when the user agrees
                val closeSelf = fun(agree: Boolean) {
                    `visible`.value = false
                    if (agree) {
                        emitEvent(__ins, "confirm", agree)
                    }
                }
                ;
                // Render function, rerun whenever visible.value changes.
                return fun(): Any? {
                    // cl-popup receives visible as modelValue and reports any change of its own
                    // through onUpdate:modelValue, which keeps both sides in sync.
                    return _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM(
                        "modelValue" to `visible`.value,
                        "onUpdate:modelValue" to fun(value: Boolean) {
                            `visible`.value = value
                        }
                    ), _uM(
                        "default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Slot content: a title, a notice, the two agreement links, and a row
                            // holding the refuse and agree buttons.
                            return _uA(
                                _cE("view", _uM("class" to "w-full bg--bracket-start--hash-fff-bracket-end- rounded--bracket-start-30rpx-bracket-end- px--bracket-start-40rpx-bracket-end- pb--bracket-start-30rpx-bracket-end- flex flex-col items-center"), _uA(
                                    _cE("text", _uM("class" to "text-lg text--bracket-start--hash-222-bracket-end- font-bold"), "用户协议与隐私政策"),
                                    _cE("text", _uM("class" to "mt--bracket-start-30rpx-bracket-end- px--bracket-start-20rpx-bracket-end- flex flex-col items-center"), _uA(
                                        _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end- text-center"), "为了更好的保障您的合法权益，请您阅读并同意以下协议"),
                                        _cE("text", _uM("class" to "justify-center mt--bracket-start-10rpx-bracket-end-"), _uA(
                                            _cE("text", _uM("class" to "text-base text--bracket-start--hash-188CFF-bracket-end-", "onClick" to fun() {
                                                // The 8 flag with the onClick list marks that prop
                                                // as dynamic so it is patched on each render.
                                                openSite("user_agreement")
                                            }), "《用户协议》", 8, _uA("onClick")),
                                            _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), "和"),
                                            _cE("text", _uM("class" to "text-base text--bracket-start--hash-188CFF-bracket-end-", "onClick" to fun() {
                                                openSite("privacy_agreement")
                                            }), "《隐私政策》", 8, _uA("onClick"))
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "flex flex-row justify-between items-center mt--bracket-start-40rpx-bracket-end- w-full px--bracket-start-20rpx-bracket-end-"), _uA(
                                        _cE("view", _uM("class" to "bg--bracket-start--hash-E0EBFE-bracket-end- rounded--bracket-start-10rpx-bracket-end- w--bracket-start-260rpx-bracket-end- h--bracket-start-80rpx-bracket-end- flex flex-row justify-center items-center", "onClick" to fun() {
                                            // Refusing only closes the dialog, so the parent
                                            // learns of it solely through visible turning false.
                                            closeSelf(false)
                                        }), _uA(
                                            _cE("text", _uM("class" to "text--bracket-start--hash-188CFF-bracket-end- text-base"), "不同意")
                                        ), 8, _uA("onClick")),
                                        _cE("view", _uM("class" to "bg--bracket-start--hash-188CFF-bracket-end- rounded--bracket-start-10rpx-bracket-end- w--bracket-start-260rpx-bracket-end- h--bracket-start-80rpx-bracket-end- flex flex-row justify-center items-center", "onClick" to fun() {
                                            // Closes the dialog and then emits confirm with true.
                                            closeSelf(true)
                                        }), _uA(
                                            _cE("text", _uM("class" to "text--bracket-start--hash-fff-bracket-end- text-base"), "同意")
                                        ), 8, _uA("onClick"))
                                    ))
                                ))
                            )
                        }),
                        "_" to 1
                    ), 8, _uA("modelValue", "onUpdate:modelValue"))
                }
            }
            ;

        var name = "AuthPopup"

        /**
         * Built from an empty array, so the component has no styles of its own; its look comes
         * from the utility class strings.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(UTSArray()) }

            var inheritAttrs = true

            var inject: Map<String, Map<String, Any?>> = _uM()

            /**
             * Declaring update:visible lets the model ref's writes reach the parent's binding.
             */
            var emits: Map<String, Any?> = _uM("confirm" to null, "update:visible" to null)

            /**
             * Defaults to false, so the dialog stays hidden unless the parent binds true.
             */
            var props: Map<String, Map<String, Any?>> = _nP(_uM("visible" to _uM("type" to "Boolean", "default" to false)))

            var propsNeedCastKeys: UTSArray<String> = _uA("visible")

            var components: Map<String, CreateVueComponent> = _uM()
    }
}
