/*
 * Shows a full-screen notice about the user agreement and privacy policy, with links to a policy
 * page, an agree button and a disagree button, as a uni-app Vue component. The companion's setup
 * runs once per instance: it gets the `ui` helper, defines the handlers as closures and returns a
 * render function that rebuilds the view tree on each render. The link titles come from the
 * reactive `userTitle` and `privacyTitle` values of `appAgree`, so the text updates when they
 * change. Agreeing writes the device id and a first-launch flag through `appEnter`, and
 * disagreeing asks for confirmation before exiting the app.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.extapi.getSystemInfoSync as uni_getSystemInfoSync
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray

/**
 * The constructor only passes the internal instance to `VueComponent`, and all behaviour is
 * defined by the companion's setup and options.
 */
open class GenPagesIndexComponentsAgreementOverlay : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        var setup: (__props: GenPagesIndexComponentsAgreementOverlay) -> Any? = fun(__props: GenPagesIndexComponentsAgreementOverlay): Any? {
            // The `!!` throws if no component instance is current, so this function only works
            // while the framework is setting up an instance.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexComponentsAgreementOverlay
            val _cache = __ins.renderCache
            // `ui` is captured here and used later by the disagree handler to show the confirm
            // dialog.
            val ui = useUi()
            fun handleLinkClick(type: String) {
                // The type is inserted into the query string as it is, so
                // `handleLinkClick("privacy_agreement")` navigates to
                // `/pages/mine/policy?dictCode=privacy_agreement`. The callers pass only
                // `user_agreement` or `privacy_agreement`.
                uni_navigateTo(NavigateToOptions(url = "/pages/mine/policy?dictCode=${type}"));
            }
            fun handleAgree() {
                // `deviceId` can be null here, and in that case an empty string is stored.
                val deviceId = uni_getSystemInfoSync().deviceId
                appEnter.setDeviceId(deviceId ?: "")
                // Setting the flag to "0" comes after the device id is stored. The component does
                // not hide itself here, so any change to what is shown has to come from code that
                // reads this flag.
                appEnter.setIsAppFirst("0")
            }
            fun handleExit() {
                // Exits the app with no options and no callbacks.
                uni_exit(null)
            }
            fun handleDisagree() {
                fun showExitConfirm() {
                    ui.showConfirm(
                        ClConfirmOptions(
                            title = "温馨提示",
                            content = "您需要同意协议才能使用慧拖车，确定不同意并退出应用吗？",
                            onChose = fun(key: String) {
                                // Only the "confirm" key exits the app. Any other key, such as the
                                // one for the cancel button, closes the dialog and leaves the
                                // overlay open.
                                if (key == "confirm") {
                                    handleExit()
                                }
                            },
                            confirmText = "不同意退出",
                            cancelText = "再想想"
                        )
                    )
                }
                // The inner function is called right away, so each tap on "不同意" opens exactly one
                // confirm dialog.
                showExitConfirm()
            }
            // The render function reads `appAgree` through `unref` and `.value`, which makes those
            // titles reactive dependencies of this render.
            return fun(): Any? {
                // Class names such as `z--bracket-start-99-bracket-end-` are escaped forms of
                // bracketed utility classes. The root is fixed over the whole screen, with a
                // z-index of 99 and a light background.
                return _cE("view", _uM("class" to "fixed top-0 left-0 right-0 bottom-0 z--bracket-start-99-bracket-end- flex flex-col bg--bracket-start--hash-f4f8ff-bracket-end-"), _uA(
                    _cE("image", _uM("class" to "absolute top-0 left-0 w-full z--bracket-start-0-bracket-end-", "style" to _nS(_uM("height" to "694rpx")), "src" to "/static/images/full-agreement-bg.png", "mode" to "scaleToFill"), null, 4),
                    _cE("scroll-view", _uM("class" to "flex-1 z--bracket-start-1-bracket-end-", "scroll-y" to ""), _uA(
                        _cE("view", _uM("class" to "px--bracket-start-25rpx-bracket-end- pb--bracket-start-94rpx-bracket-end-"), _uA(
                            _cE("view", _uM("class" to "mt--bracket-start-160rpx-bracket-end- rounded--bracket-start-50rpx-bracket-end- px--bracket-start-20rpx-bracket-end- pb--bracket-start-66rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- flex flex-col items-center"), _uA(
                                _cE("image", _uM("class" to "w--bracket-start-160rpx-bracket-end- h--bracket-start-160rpx-bracket-end- mt--bracket-start-140rpx-bracket-end-", "src" to "/static/images/logo.png", "mode" to "aspectFit")),
                                _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end- font-bold mt--bracket-start-20rpx-bracket-end-"), "尊敬的慧拖车用户"),
                                _cE("view", _uM("class" to "mt--bracket-start-50rpx-bracket-end- w-full"), _uA(
                                    _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end-"), _uA(
                                        " 感谢您信任并使用慧拖车！我们依据最新法律法规、监管政策要求及业务实际情况，更新了 ",
                                        _cE("text", _uM("class" to "text-sm text--bracket-start--hash-3268F5-bracket-end-", "onClick" to fun(){
                                            // Each link appears twice in the notice text, and both
                                            // copies call the same handler with the same type. A
                                            // new document type therefore needs both spans
                                            // changed.
                                            handleLinkClick("user_agreement")
                                        }), " 《${_tD(unref(appAgree).userTitle.value)}》 ", 9, _uA(
                                            "onClick"
                                        )),
                                        " 和 ",
                                        _cE("text", _uM("class" to "text-sm text--bracket-start--hash-3268F5-bracket-end-", "onClick" to fun(){
                                            handleLinkClick("privacy_agreement")
                                        }), " 《${_tD(unref(appAgree).privacyTitle.value)}》 ", 9, _uA(
                                            "onClick"
                                        )),
                                        " ，帮助您了解我们收集、使用、存储用户信息的情况，以及您所享有的相关权利。 "
                                    ))
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-50rpx-bracket-end- w-full"), _uA(
                                    _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end-"), _uA(
                                        " 请您务必仔细阅读并透彻理解相关条款内容，在确认充分理解并同意后使用慧拖车相关产品或服务。点击同意即代表您已阅读并同意 ",
                                        _cE("text", _uM("class" to "text-sm text--bracket-start--hash-3268F5-bracket-end-", "onClick" to fun(){
                                            handleLinkClick("user_agreement")
                                        }), " 《${_tD(unref(appAgree).userTitle.value)}》 ", 9, _uA(
                                            "onClick"
                                        )),
                                        " 和 ",
                                        _cE("text", _uM("class" to "text-sm text--bracket-start--hash-3268F5-bracket-end-", "onClick" to fun(){
                                            handleLinkClick("privacy_agreement")
                                        }), " 《${_tD(unref(appAgree).privacyTitle.value)}》 ", 9, _uA(
                                            "onClick"
                                        )),
                                        " ，如果您不同意，将可能影响使用慧拖车的产品和服务。 "
                                    ))
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-50rpx-bracket-end- w-full"), _uA(
                                    _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end-"), " 我们将按法律法规要求，采取相应安全保护措施，尽全力保护您的个人信息安全及合法权益。再次感谢您的信任！ ")
                                ))
                            )),
                            _cE("view", _uM("class" to "flex flex-col items-center mt--bracket-start-110rpx-bracket-end-"), _uA(
                                _cE("view", _uM("class" to "w--bracket-start-480rpx-bracket-end- h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-3268F5-bracket-end- rounded--bracket-start-80rpx-bracket-end- flex flex-row justify-center items-center", "onClick" to ::handleAgree), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-fff-bracket-end- font-bold"), "同意并继续")
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-40rpx-bracket-end-", "onClick" to ::handleDisagree), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), "不同意")
                                ))
                            ))
                        ))
                    ))
                ))
            }
        }
        /**
         * This semicolon ends the `setup` assignment before the remaining companion options are
         * declared.
         */
        ;
        var name = "AgreementOverlay"
        /**
         * The style map is built lazily from an empty array, so the component's styling comes only
         * from the class names in the render tree.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        /**
         * Because attributes are inherited, any attributes that a parent passes in fall through to
         * the root full-screen view.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * No props or events are declared, so a parent cannot configure this overlay or listen to
         * it. It works only through `appAgree`, `appEnter` and navigation.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
