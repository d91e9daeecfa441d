/*
 * Builds a phone-number and SMS-code login page on the uni-app Vue runtime. The companion setup
 * function keeps reactive state for the phone, code, agreement checkbox, popup and resend
 * countdown, and returns a render function that binds the inputs and buttons to that state.
 * Tapping the code button checks the phone and posts a send request. When the response status is
 * "0", a 60-second countdown starts, driven by chained one-second timers. Tapping login checks the
 * inputs and opens a popup if agreement is missing. It then posts the login request, stores the
 * returned user and navigates back.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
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
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

/**
 * Page subclass whose constructor only registers lifecycle callbacks on the given component
 * instance; all page state lives in the setup closure below.
 */
open class GenPagesAuthCodeLogin : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Forwards each scroll offset to scroller so that its listeners can follow the page
        // position.
        onPageScroll({
            scroller.emit(it.scrollTop)
        }, __ins)
        // The title is recomputed on every show as well as on locale changes, so it is current
        // both when the page reappears and when the language switches while it is visible.
        onPageShow({
            updateTitle()
            `$emit`("page.onShow", null)
        }, __ins)
        onLoad({
            // The locale watcher is registered once, in onLoad, and stays active for the life of
            // the page.
            watch(locale, {
                updateTitle()
            })
            `$emit`("page.onLoad", null)
        }, __ins)
        onPageHide({
            `$emit`("page.onHide", null)
        }, __ins)
    }
    companion object {
        @Suppress("USELESS_CAST")
        var setup = fun(__props: GenPagesAuthCodeLogin): Any {
            val __ins = getCurrentInstance()!!
            val __ins_proxy = __ins.proxy as GenPagesAuthCodeLogin
            var _cache = __ins.renderCache
            val ui = useUi()
            val bury = useBury()
            // Writing to these refs re-renders the view; phone and code are filled by the two
            // cl-input components through their onUpdate:modelValue callbacks.
            val phone = ref<String>("")
            val code = ref<String>("")
            val popupVisible = ref<Boolean>(false)
            val agree = ref<Boolean>(false)
            // Seconds left before another code may be requested; 0 means no countdown and lets
            // handleGetCode send again.
            val countdown = ref<Number>(0)
            // true while the resend countdown is ticking; cleared on unmount to stop it
            var countdownRunning = false
            // With countdown at 42 the label is "42" followed by the resend suffix, using radix
            // 10; at 0 it shows the default label.
            var buttonText = computed<String>(fun(): String {
                if (countdown.value > 0) {
                    return countdown.value.toString(10) + "s后重新发送"
                }
                return "获取验证码"
            }
            )
            // Anchored pattern: a leading 1, an allowed second and third digit group, then exactly
            // eight digits. For example, 13 accepts any third digit, while 14 accepts only 0, 5 to
            // 7 or 9.
            val phonePattern = UTSRegExp("^((13[0-9])|(14(0|[5-7]|9))|(15([0-3]|[5-9]))|(16(2|[5-7]))|(17[0-8])|(18[0-9])|(19([0-3]|[5-9])))\\d{8}\$", "")
            // Declared as a nullable var first so the lambda can refer to itself when scheduling
            // the next tick.
            var tickCountdown: (() -> Unit)? = null
            // Each call decrements once and schedules the next call one second later until the
            // count reaches 0. Starting from 60, the sixtieth tick sets 0 and clears
            // countdownRunning about sixty seconds after the start.
            tickCountdown = fun() {
                // Ends the timer chain once the flag is cleared, for example by onUnmounted, so no
                // further writes reach countdown.
                if (!countdownRunning) {
                    return
                }
                countdown.value = countdown.value - 1
                if (countdown.value > 0) {
                    setTimeout(fun(){
                        tickCountdown!!()
                    }
                    , 1000)
                } else {
                    countdownRunning = false
                }
            }
            // The first decrement runs only after one second, so the label shows the full 60
            // immediately.
            val startCountdown = fun() {
                countdown.value = 60
                countdownRunning = true
                setTimeout(fun(){
                    tickCountdown!!()
                }
                , 1000)
            }
            onUnmounted(fun() {
                countdownRunning = false
            }
            )
            // true while a code request is waiting, so repeated taps send one request
            var sending = false
            // Checks run in order: phone format, then countdown, then the in-flight flag. The
            // server message is shown whatever the status, but only status "0" starts the
            // countdown.
            val handleGetCode = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The length check together with the anchored pattern requires exactly 11
                    // characters matching the number format.
                    if (phone.value.length != 11 || !phonePattern.test(phone.value)) {
                        ui.showToast(ClToastOptions(null, null, null, "请输入11位有效手机号码"))
                        return@w
                    }
                    // A non-zero countdown blocks another send, and so does a request still waiting.
                    if (countdown.value > 0) {
                        ui.showToast(ClToastOptions(null, null, null, "倒计时结束后再发送"))
                        return@w
                    }
                    if (sending) {
                        return@w
                    }
                    // Set before the await, so a second tap during the request returns early
                    // instead of sending again.
                    sending = true
                    val res = await(request(RequestOptions__1(url = "/api/user/sendYzmV2", method = "POST", data = _uO("phone" to phone.value, "purpose" to 2, "smsType" to 1, "user_type" to "customer"))))
                    sending = false
                    ui.showToast(ClToastOptions(null, null, null, res.msg))
                    if (res.status == "0") {
                        startCountdown()
                    }
                }
                )
            }
            // Guards doLogin against overlapping requests, which can come from both the login
            // button and the popup confirm.
            var loading = false
            // Posts the phone and code, plus the device id as both device_code and oaid. An empty
            // string is used when no id is available.
            val doLogin = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (loading) {
                        return@w
                    }
                    loading = true
                    val response = await(request(RequestOptions__1(url = "/api/user/sjyzmLoginV2", method = "POST", data = _uO("phone" to phone.value, "verify_code" to code.value, "device_code" to (getSystemInfoSync().deviceId ?: ""), "oaid" to (getSystemInfoSync().deviceId ?: ""), "usertype" to "customer", "smsType" to 1))))
                    loading = false
                    ui.showToast(ClToastOptions(null, null, null, response.msg))
                    if (response.status != "0") {
                        return@w
                    }
                    // Round-trips response.data through JSON to get a typed CtcUserInfo; a null
                    // result ends the flow without storing a user.
                    var data = JSON.parseObject<CtcUserInfo>(JSON.stringify(response.data))
                    if (data == null) {
                        return@w
                    }
                    // The user is stored before the login event is recorded and the first-login
                    // flag is set, all before any navigation.
                    appUser.set(data)
                    bury.loginOrRegisterAccount(JSON.stringify(_uO("phone" to phone.value)))
                    appCoupon.setFirstLogin(true)
                    // With stashed data present, operationNums is set to 1, the stash is submitted
                    // and the page goes back at once. Otherwise, going back waits one second after
                    // the toast is shown.
                    if (appStash.stashData.value != null) {
                        appSuccess.operationNums.value = 1
                        appStash.handleSubmit()
                        router.back()
                    } else {
                        setTimeout(fun(){
                            router.back()
                        }
                        , 1000)
                    }
                }
                )
            }
            // Stops at the first failing check: empty phone, invalid phone, empty code, then
            // agreement. Without agreement the popup opens instead, and its onConfirm sets agree
            // and calls doLogin.
            val onLoginClick = fun(){
                if (phone.value == "") {
                    ui.showToast(ClToastOptions(null, null, null, "请输入手机号码"))
                    return
                }
                if (phone.value.length != 11 || !phonePattern.test(phone.value)) {
                    ui.showToast(ClToastOptions(null, null, null, "请输入11位有效手机号码"))
                    return
                }
                if (code.value == "") {
                    ui.showToast(ClToastOptions(null, null, null, "请输入验证码"))
                    return
                }
                if (!agree.value) {
                    popupVisible.value = true
                    return
                }
                doLogin()
            }
            // redirectTo replaces this page instead of stacking the password login on top of it.
            val toPasswordLogin = fun(){
                redirectTo(RedirectToOptions(url = "/pages/auth/passLogin"))
            }
            // Render function, re-run when any ref it reads changes, such as phone, code, agree,
            // popupVisible or buttonText.
            return fun(): Any {
                // Both inputs share the resolved cl-input component; the topbar and page
                // components are resolved the same way by tag name.
                val __easycom_0 = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val __easycom_1 = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "bg-white w-full h-full"), _uA(
                            _cV(__easycom_0, _uM("title" to "", "color" to "#666", "background-color" to "transparent", "safe-area-top" to "")),
                            _cE("view", _uM("class" to "px--bracket-start-50rpx-bracket-end- box-border"), _uA(
                                _cE("view", _uM("class" to "flex flex-col"), _uA(
                                    _cE("image", _uM("src" to "/static/images/hello-icon.png", "mode" to "aspectFit", "class" to "w--bracket-start-154rpx-bracket-end- h--bracket-start-42rpx-bracket-end- mt--bracket-start-100rpx-bracket-end-")),
                                    _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end- mt--bracket-start-10rpx-bracket-end-"), "欢迎登录注册慧拖车")
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-90rpx-bracket-end- w-full"), _uA(
                                    _cV(__easycom_1, _uM("modelValue" to phone.value, "onUpdate:modelValue" to fun(`val`: String){
                                        // Each input is controlled: the prop carries the ref value
                                        // and the callback writes it back. Patch flag 8 with the
                                        // listed keys marks these props as dynamic for updates.
                                        phone.value = `val`
                                    }
                                    , "type" to "number", "placeholder" to "请输入手机号", "border" to false, "maxlength" to 11, "placeholder-style" to "color:#898989;font-size:14px", "pt" to _uO("className" to "-important-bg-transparent")), null, 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue"
                                    )),
                                    _cE("view", _uM("class" to "h--bracket-start-1px-bracket-end- bg--bracket-start--hash-D6D6D6-bracket-end- mt--bracket-start-20rpx-bracket-end-"))
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-60rpx-bracket-end- w-full"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                        _cE("view", _uM("class" to "flex-1"), _uA(
                                            _cV(__easycom_1, _uM("modelValue" to code.value, "onUpdate:modelValue" to fun(`val`: String){
                                                // Same binding for the code field; its maxlength of
                                                // 6 caps what the user can enter, but onLoginClick
                                                // only checks that the code is non-empty.
                                                code.value = `val`
                                            }
                                            , "type" to "number", "placeholder" to "请输入验证码", "border" to false, "maxlength" to 6, "placeholder-style" to "color:#898989;font-size:14px", "pt" to _uO("className" to "-important-bg-transparent")), null, 8, _uA(
                                                "modelValue",
                                                "onUpdate:modelValue"
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "ml--bracket-start-20rpx-bracket-end-", "onClick" to handleGetCode), _uA(
                                            _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end-"), _tD(buttonText.value), 1 /* TEXT */)
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "h--bracket-start-1px-bracket-end- bg--bracket-start--hash-D6D6D6-bracket-end- mt--bracket-start-20rpx-bracket-end-"))
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-40rpx-bracket-end- h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-188CFF-bracket-end- rounded--bracket-start-45rpx-bracket-end- flex flex-row justify-center items-center", "onClick" to onLoginClick), _uA(
                                    _cE("text", _uM("class" to "text--bracket-start--hash-fff-bracket-end- text-base font-bold"), "注册/登录")
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-30rpx-bracket-end- flex flex-row justify-center", "onClick" to toPasswordLogin), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), "切换密码登录")
                                ))
                            )),
                            _cV(unref(GenPagesAuthComponentsAgreementFooterClass), _uM("agree" to agree.value, "onUpdate:agree" to fun(`val`: Boolean){
                                // The agreement footer writes the checkbox state back into agree,
                                // which onLoginClick reads before deciding between the popup and
                                // doLogin.
                                agree.value = `val`
                            }
                            ), null, 8, _uA(
                                "agree",
                                "onUpdate:agree"
                            )),
                            _cV(unref(GenPagesAuthComponentsAuthPopupClass), _uM("visible" to popupVisible.value, "onUpdate:visible" to fun(`val`: Boolean){
                                // Lets the popup close itself by writing false back through this
                                // callback.
                                popupVisible.value = `val`
                            }
                            , "onConfirm" to fun(){
                                // Confirming counts as agreeing, so the login proceeds without the
                                // user tapping the button again.
                                agree.value = true
                                doLogin()
                            }
                            ), null, 8, _uA(
                                "visible",
                                "onUpdate:visible",
                                "onConfirm"
                            ))
                        ))
                    )
                }), "_" to 1))
            }
        }
        /**
         * Static component options read when the page is registered; styles is built lazily from
         * an empty list.
         */
        var name = "CodeLogin"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        /**
         * No props are declared, so propsNeedCastKeys, inject, emits and components stay empty as
         * well.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
