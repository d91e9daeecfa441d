/*
 * Runs a password-reset page: the user enters a phone number, requests an SMS code, types the code
 * and a new password, and submits. The three inputs write into refs, which the two handlers read.
 * handleGetCode checks the phone number, posts it to the code endpoint, and on status "0" starts a
 * 60-second countdown whose value drives the code button's text. handleConfirm checks every field,
 * posts the reset with the device id, and goes back one page after a successful reply. The plain
 * flags counting, sending and submitLoading are shared by these closures and block overlapping
 * timers and requests.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$emit` as emit
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

/**
 * The constructor only wires page lifecycle hooks to this instance; all form state and handlers
 * live in the companion's setup closure.
 */
open class GenPagesAuthForget : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll event passes its scrollTop to scroller.emit, so listeners get the raw
        // offset.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun() {
            updateTitle()
            emit("page.onShow", null)
        }, __ins)
        // The locale watch is registered inside onLoad, so updateTitle runs again whenever locale
        // changes after load, as well as on every onPageShow.
        onLoad(fun(_: OnLoadOptions) {
            watch(locale, fun() {
                updateTitle()
            })
            emit("page.onLoad", null)
        }, __ins)
        onPageHide(fun() {
            emit("page.onHide", null)
        }, __ins)
    }
    companion object {
        /**
         * setup builds the refs, validators and handlers once per instance, then returns a render
         * function that closes over them.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesAuthForget) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesAuthForget
            val _cache = __ins.renderCache
            val ui = useUi()
            val phone = ref("")
            val verifyCode = ref("")
            val newPassword = ref("")
            // Seconds left before another code may be requested; any value above zero both blocks
            // handleGetCode and switches the button label to the "resend in Ns" form.
            val countdown = ref<Number>(0)
            // Kept as a plain variable rather than a ref, so changing it never triggers a
            // re-render; it is the switch that keeps or stops the tick chain.
            var counting = false
            // Recomputes whenever countdown changes; for example, 42 yields "42s" followed by the
            // resend wording, and 0 restores the default label.
            val codeButtonText = computed(fun(): String {
                if (countdown.value > 0) {
                    return "${countdown.value.toString(10)}s后重新发送"
                }
                return "获取验证码"
            })
            // Accepts only 11-digit numbers whose leading digits fall in the listed 13x–19x prefix
            // ranges; the separate length check in the handlers rejects wrong lengths first.
            val phoneRegex = UTSRegExp("^((13[0-9])|(14(0|[5-7]|9))|(15([0-3]|[5-9]))|(16(2|[5-7]))|(17[0-8])|(18[0-9])|(19([0-3]|[5-9])))\\d{8}$", "")
            // The lookaheads require at least one digit and one ASCII letter, and the body allows
            // 8 to 16 characters drawn only from letters and digits, so "abc12345" passes and
            // "12345678" fails.
            val passwordRegex = UTSRegExp("^(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z\\d]{8,16}$", "")
            // Each tick subtracts one and schedules the next one a second later while the value
            // stays positive; from 60 this takes 60 ticks to reach 0, which then clears counting.
            fun tick() {
                if (!counting) {
                    return
                }
                countdown.value -= 1
                if (countdown.value > 0) {
                    setTimeout(fun() {
                        tick()
                    }, 1000)
                } else {
                    counting = false
                }
            }
            // Sets the value to 60 at once so the label changes right away; the first decrement
            // comes only after the first 1000 ms timeout.
            fun startCountdown() {
                countdown.value = 60
                counting = true
                setTimeout(fun() {
                    tick()
                }, 1000)
            }
            // A tick still pending after the page is torn down sees counting false and returns
            // without touching countdown or scheduling another timer.
            onUnmounted(fun() {
                counting = false
            }
            )
            // Plain variable like submitLoading below; true while a code request is waiting.
            var sending = false
            // The checks run in a fixed order: phone format, then countdown, then an in-flight
            // request, so an invalid number always gets its toast first.
            val handleGetCode = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // A length other than 11 short-circuits before the regex is evaluated.
                    if (phone.value.length != 11 || !phoneRegex.test(phone.value)) {
                        ui.showToast(ClToastOptions(message = "请输入11位有效手机号码"))
                        return@w
                    }
                    // While the countdown is above zero or a request is waiting a second code
                    // request is refused, so only one countdown chain runs at a time.
                    if (countdown.value > 0) {
                        ui.showToast(ClToastOptions(message = "倒计时结束后再发送"))
                        return@w
                    }
                    if (sending) {
                        return@w
                    }
                    // The flag is set before the await and cleared only after the response
                    // arrives, so taps made while waiting return silently without a toast.
                    sending = true
                    val res = request(RequestOptions__1("/api/user/sendYzm", "POST", _uO("phone" to phone.value, "purpose" to 2, "smsType" to 1, "user_type" to "customer"))
                    ).await()
                    sending = false
                    ui.showToast(ClToastOptions(message = res.msg))
                    // The server's msg is shown whatever the outcome, but the countdown starts
                    // only on status "0", so after a failed send the user can retry at once.
                    if (res.status == "0") {
                        startCountdown()
                    }
                })
            }
            var submitLoading = false
            // Validates fields in the order shown on screen and stops at the first problem, so
            // only one toast is shown per tap.
            val handleConfirm = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (phone.value == "") {
                        ui.showToast(ClToastOptions(message = "请输入手机号码"))
                        return@w
                    }
                    if (phone.value.length != 11 || !phoneRegex.test(phone.value)) {
                        ui.showToast(ClToastOptions(message = "请输入11位有效手机号码"))
                        return@w
                    }
                    if (verifyCode.value == "") {
                        ui.showToast(ClToastOptions(message = "请输入验证码"))
                        return@w
                    }
                    if (newPassword.value == "") {
                        ui.showToast(ClToastOptions(message = "请输入新密码"))
                        return@w
                    }
                    if (!passwordRegex.test(newPassword.value)) {
                        ui.showToast(ClToastOptions(message = "密码格式为8~16位字母和数字组合"))
                        return@w
                    }
                    // The busy check comes after validation, so an invalid form still shows its
                    // toast even while a submit is pending.
                    if (submitLoading) {
                        return@w
                    }
                    submitLoading = true
                    // deviceId may be null; the request then sends an empty string as device_code
                    // instead of omitting the key.
                    val deviceId = getSystemInfoSync().deviceId
                    val res = request(RequestOptions__1("/api/user/forgetPassword", "POST", _uO("phone" to phone.value, "password" to newPassword.value, "verify_code" to verifyCode.value, "device_code" to (deviceId ?: ""), "usertype" to "customer"))
                    ).await()
                    submitLoading = false
                    ui.showToast(ClToastOptions(message = res.msg))
                    // On any status other than "0" the page stays open with the entered values
                    // intact, after the server message has been shown.
                    if (res.status != "0") {
                        return@w
                    }
                    // Navigation back is delayed by 1000 ms after the success toast is requested.
                    setTimeout(fun(){
                        navigateBack(null)
                    }
                    , 1000)
                })
            }
            // The render function resolves the cool-ui components on every call and rebuilds the
            // tree from the current ref values.
            return fun(): Any? {
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                // All content goes into cl-page's default slot; the topbar has an empty title over
                // a transparent background.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "bg-white w-full h-full"), _uA(
                            _cV(_component_cl_topbar, _uM("title" to "", "color" to "#666", "background-color" to "transparent", "safe-area-top" to "")),
                            _cE("view", _uM("class" to "px--bracket-start-50rpx-bracket-end- box-border"), _uA(
                                _cE("view", _uM("class" to "flex flex-col"), _uA(
                                    _cE("image", _uM("src" to "/static/images/hello-icon.png", "mode" to "aspectFit", "class" to "w--bracket-start-154rpx-bracket-end- h--bracket-start-42rpx-bracket-end- mt--bracket-start-100rpx-bracket-end-")),
                                    _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end- mt--bracket-start-10rpx-bracket-end-"), "欢迎登录注册示例平台")
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-90rpx-bracket-end- w-full"), _uA(
                                    _cV(_component_cl_input, _uM("modelValue" to phone.value, "onUpdate:modelValue" to fun(`$event`: String){
                                        // This handler and the two like it below give each
                                        // cl-input two-way binding, writing the typed text
                                        // straight into its ref; the flag 8 with the listed names
                                        // marks modelValue and its handler as the props that
                                        // change between renders.
                                        phone.value = `$event`
                                    }
                                    , "type" to "number", "placeholder" to "请输入手机号", "border" to false, "maxlength" to 11, "placeholder-style" to "color:#898989;font-size:14px", "pt" to _uO("className" to "-important-bg-transparent")), null, 8, _uA("modelValue", "onUpdate:modelValue")),
                                    _cE("view", _uM("class" to "h--bracket-start-1px-bracket-end- bg--bracket-start--hash-D6D6D6-bracket-end- mt--bracket-start-20rpx-bracket-end-"))
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-60rpx-bracket-end- w-full"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                        _cE("view", _uM("class" to "flex-1"), _uA(
                                            _cV(_component_cl_input, _uM("modelValue" to verifyCode.value, "onUpdate:modelValue" to fun(`$event`: String){
                                                // The maxlength of 4 on this input limits the code
                                                // length on the client; handleConfirm only checks
                                                // that it is not empty.
                                                verifyCode.value = `$event`
                                            }
                                            , "type" to "number", "placeholder" to "请输入验证码", "border" to false, "maxlength" to 4, "placeholder-style" to "color:#898989;font-size:14px", "pt" to _uO("className" to "-important-bg-transparent")), null, 8, _uA("modelValue", "onUpdate:modelValue"))
                                        )),
                                        _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end- ml--bracket-start-20rpx-bracket-end-", "onClick" to handleGetCode), _tD(codeButtonText.value), 1)
                                    )),
                                    _cE("view", _uM("class" to "h--bracket-start-1px-bracket-end- bg--bracket-start--hash-D6D6D6-bracket-end- mt--bracket-start-20rpx-bracket-end-"))
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-60rpx-bracket-end- w-full"), _uA(
                                    _cV(_component_cl_input, _uM("modelValue" to newPassword.value, "onUpdate:modelValue" to fun(`$event`: String){
                                        // This input sets the password prop and has no maxlength,
                                        // so length is enforced only by passwordRegex on submit.
                                        newPassword.value = `$event`
                                    }
                                    , "password" to "", "placeholder" to "请输入新密码", "border" to false, "placeholder-style" to "color:#898989;font-size:14px", "pt" to _uO("className" to "-important-bg-transparent")), null, 8, _uA("modelValue", "onUpdate:modelValue")),
                                    _cE("view", _uM("class" to "h--bracket-start-1px-bracket-end- bg--bracket-start--hash-D6D6D6-bracket-end- mt--bracket-start-20rpx-bracket-end-"))
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-40rpx-bracket-end- h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-188CFF-bracket-end- rounded--bracket-start-45rpx-bracket-end- flex flex-row justify-center items-center", "onClick" to handleConfirm), _uA(
                                    _cE("text", _uM("class" to "text--bracket-start--hash-fff-bracket-end- text-base font-bold"), "确定")
                                ))
                            ))
                        ))
                    )
                }
                ), "_" to 1))
            }
        }
        /**
         * These companion fields describe the page to the framework: it has no props, emits,
         * injections or local components, and its style map is built lazily from an empty list.
         */
        var name: String = "Forget"
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
