/*
 * Password login page: the user enters a phone number and password, both are checked against local
 * patterns, and the login request is sent only once the agreement flag is set, either by the
 * agreement footer or by confirming the popup. `setup` creates the reactive form state and the
 * handler closures once, then returns a render function that binds the inputs, footer and popup
 * two-way to those refs. A successful response is parsed into a user record and stored; after a
 * one-second delay the page either submits the stashed data and goes back, or simply goes back.
 * The constructor registers lifecycle hooks that keep the title in sync and emit page events,
 * independent of the form logic.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise

/**
 * The page class itself holds no form state; everything the form uses lives in the closures
 * created by `setup`.
 */
class GenPagesAuthPassLogin : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Forwards every scroll offset to `scroller` so other listeners can react to this page's
        // scroll position.
        io.dcloud.uniapp.framework.onPageScroll({ options: OnPageScrollOptions ->
            scroller.emit(options.scrollTop);
        }, __ins);
        // The title is refreshed on each show, not only on load, so it is current again when the
        // user returns from another page.
        io.dcloud.uniapp.framework.onPageShow({ ->
            updateTitle();
            io.dcloud.uniapp.extapi.`$emit`("page.onShow", null);
        }, __ins);
        // The locale watcher is set up inside `onLoad`, so a language change while the page is
        // open also re-runs `updateTitle`.
        io.dcloud.uniapp.framework.onLoad({ options: OnLoadOptions ->
            watch(locale, { ->
                updateTitle();
            });
            io.dcloud.uniapp.extapi.`$emit`("page.onLoad", null);
        }, __ins);
        io.dcloud.uniapp.framework.onPageHide({ ->
            io.dcloud.uniapp.extapi.`$emit`("page.onHide", null);
        }, __ins);
    }
    companion object {
        /**
         * Runs once per page instance, and every handler below captures the same refs. The
         * returned lambda is the render function, which runs again on each reactive update.
         */
        var setup: (__props: GenPagesAuthPassLogin) -> Any? = fun(__props: GenPagesAuthPassLogin): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesAuthPassLogin;
            val _cache = __ins.renderCache;
            // 工具
            val ui = useUi()
            val bury = useBury()
            // 表单
            val phone = ref("")
            val password = ref("")
            val agree = ref(false)
            // 弹窗
            val popup = ref(false)
            // Anchored pattern whose prefix alternatives are all three digits, each followed by
            // exactly 8 digits, so any match is exactly 11 digits long.
            val phoneReg = UTSRegExp("^((13[0-9])|(14(0|[5-7]|9))|(15([0-3]|[5-9]))|(16(2|[5-7]))|(17[0-8])|(18[0-9])|(19([0-3]|[5-9])))\\d{8}\$", "")
            // The lookaheads require at least one digit and at least one letter, and the body
            // allows only letters and digits, 8 to 16 of them. For example, "abc12345" passes,
            // while "abcdefgh" (no digit) and "abc1234" (7 characters) fail.
            val passwordReg = UTSRegExp("^(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z\\d]{8,16}\$", "")
            // 登录
            var isBusy = false
            // Called only after `handleLogin` has validated the form, either directly or through
            // the popup confirm.
            val login = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Drops a second call while a request is still in flight, such as a repeated
                    // tap during the wait.
                    if (isBusy) {
                        return@w
                    }
                    isBusy = true
                    // A null `deviceId` is sent as an empty string, and the same value is used for
                    // both device fields.
                    val loginResp = await(request(RequestOptions__1(url = "/api/user/sjmmLogin", method = "POST", data = _uO("phone" to phone.value, "password" to password.value, "usertype" to "customer", "device_code" to (getSystemInfoSync().deviceId ?: ""), "oaid" to (getSystemInfoSync().deviceId ?: "")))))
                    // Cleared before the status is checked, so a rejected login leaves the button
                    // usable for another attempt.
                    isBusy = false
                    // The server message is shown whatever the status, so failures are reported
                    // here before the early return below.
                    ui.showToast(ClToastOptions(message = loginResp.msg))
                    // Only the string "0" counts as success; any other status ends the flow after
                    // the toast.
                    if (loginResp.status != "0") {
                        return@w
                    }
                    // Serializing and re-parsing turns the untyped `data` into a `CtcUserInfo`. A
                    // null result stops the flow with nothing stored.
                    val appUserData = JSON.parseObject<CtcUserInfo>(JSON.stringify(loginResp.data))
                    if (appUserData == null) {
                        return@w
                    }
                    // The user is stored before the first-login flag and the tracking call, so
                    // both run only for a successfully parsed user.
                    appUser.set(appUserData)
                    appCoupon.setFirstLogin(true)
                    bury.passwordLoginAccount(JSON.stringify(_uO("phone" to phone.value)))
                    // The 1000 ms delay leaves the toast on screen before the page is left.
                    setTimeout({
                        // If stashed data is waiting, it is submitted with `operationNums` set to
                        // 1 before returning through `router`. Otherwise the page just pops with
                        // `navigateBack`.
                        if (appStash.stashData.value != null) {
                            appSuccess.operationNums.value = 1
                            appStash.handleSubmit()
                            router.back()
                        } else {
                            navigateBack(null)
                        }
                    }, 1000)
                })
            }
            // 提交校验
            val handleLogin = fun(){
                // 校验手机号
                if (phone.value == "") {
                    // The checks run in a fixed order (empty phone, phone format, empty password,
                    // password format), and only the first failure is reported.
                    ui.showToast(ClToastOptions(message = "请输入手机号码"))
                    return
                }
                // The length test rejects input the pattern cannot match anyway; for example,
                // "12345678901" is 11 digits but fails the pattern, so it still gets this toast.
                if (phone.value.length != 11 || !phoneReg.test(phone.value)) {
                    ui.showToast(ClToastOptions(message = "请输入11位有效手机号码"))
                    return
                }
                // 校验密码
                if (password.value == "") {
                    ui.showToast(ClToastOptions(message = "请输入密码"))
                    return
                }
                if (!passwordReg.test(password.value)) {
                    ui.showToast(ClToastOptions(message = "密码格式为8~16位字母和数字组合"))
                    return
                }
                // 校验协议
                if (agree.value) {
                    // With the agreement already set, the request goes out immediately.
                    login()
                } else {
                    // Otherwise the popup opens, and its confirm handler at 188 sets `agree` and
                    // calls `login` itself.
                    popup.value = true
                }
            }
            val toCodeLogin = fun(){
                // `redirectTo` replaces this page, so going back from the code login page does not
                // return here.
                redirectTo(RedirectToOptions(url = "/pages/auth/codeLogin"))
            }
            val toForget = fun(){
                // `navigateTo` keeps this page on the stack, so returning from the forget page
                // finds the form still filled in.
                navigateTo(NavigateToOptions(url = "/pages/auth/forget"))
            }
            return fun(): Any? {
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "bg-white w-full h-full"), _uA(
                            _cV(_component_cl_topbar, _uM("title" to "", "color" to "#666", "background-color" to "transparent", "safe-area-top" to "")),
                            _cE("view", _uM("class" to "px--bracket-start-50rpx-bracket-end- box-border"), _uA(
                                _cE("view", _uM("class" to "flex flex-col"), _uA(
                                    _cE("image", _uM("src" to "/static/images/hello-icon.png", "mode" to "aspectFit", "class" to "w--bracket-start-154rpx-bracket-end- h--bracket-start-42rpx-bracket-end- mt--bracket-start-100rpx-bracket-end-")),
                                    _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end- mt--bracket-start-10rpx-bracket-end-"), "欢迎登录注册云途助手")
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-90rpx-bracket-end- w-full"), _uA(
                                    _cV(_component_cl_input, _uM("modelValue" to phone.value, "onUpdate:modelValue" to fun(`$event`: String){
                                        // Together with the `modelValue` prop, this keeps `phone`
                                        // in step with the input. The listed names mark both as
                                        // props that change between renders.
                                        phone.value = `$event`
                                    }, "type" to "number", "placeholder" to "请输入手机号", "border" to false, "maxlength" to 11, "placeholder-style" to "color:#898989;font-size:14px", "pt" to _uO("className" to "-important-bg-transparent")), null, 8, _uA(
                                        "modelValue",
                                        "onUpdate:modelValue"
                                    )),
                                    _cE("view", _uM("class" to "h--bracket-start-1px-bracket-end- bg--bracket-start--hash-D6D6D6-bracket-end- mt--bracket-start-20rpx-bracket-end-"))
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-60rpx-bracket-end- w-full"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row justify-between items-center"), _uA(
                                        _cV(_component_cl_input, _uM("modelValue" to password.value, "onUpdate:modelValue" to fun(`$event`: String){
                                            // The same two-way binding pattern as the phone input,
                                            // applied to `password`.
                                            password.value = `$event`
                                        }, "password" to "", "placeholder" to "请输入密码", "border" to false, "placeholder-style" to "color:#898989;font-size:14px", "pt" to _uO("className" to "-important-bg-transparent flex-1")), null, 8, _uA(
                                            "modelValue",
                                            "onUpdate:modelValue"
                                        )),
                                        _cE("view", _uM("onClick" to toForget), _uA(
                                            _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end- flex-shrink-0"), "忘记密码？")
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "h--bracket-start-1px-bracket-end- bg--bracket-start--hash-D6D6D6-bracket-end- mt--bracket-start-20rpx-bracket-end-"))
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-40rpx-bracket-end- h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-188CFF-bracket-end- rounded--bracket-start-45rpx-bracket-end- flex flex-row justify-center items-center", "onClick" to handleLogin), _uA(
                                    _cE("text", _uM("class" to "text--bracket-start--hash-fff-bracket-end- text-base font-bold"), "登录")
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-30rpx-bracket-end- flex flex-row justify-center", "onClick" to toCodeLogin), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), "切换验证码登录")
                                ))
                            )),
                            _cV(unref(GenPagesAuthComponentsAgreementFooterClass), _uM("agree" to agree.value, "onUpdate:agree" to fun(`$event`: Boolean){
                                // Checking the agreement in the footer updates `agree`, which
                                // `handleLogin` reads on the next submit.
                                agree.value = `$event`
                            }), null, 8, _uA(
                                "agree",
                                "onUpdate:agree"
                            )),
                            _cV(unref(GenPagesAuthComponentsAuthPopupClass), _uM("visible" to popup.value, "onUpdate:visible" to fun(`$event`: Boolean){
                                // Lets the popup close itself by writing `false` back to `popup`.
                                popup.value = `$event`
                            }, "onConfirm" to fun(){
                                // Setting `agree` first means a later tap on the login button
                                // skips the popup. `login` is called here without running
                                // `handleLogin` again, because the popup only opens after
                                // validation has passed.
                                agree.value = true
                                login()
                            }), null, 8, _uA(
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
         * Component metadata: the page declares no styles, props, emits, injections or local
         * components of its own. Child components are resolved by name inside the render function.
         */
        var name = "PassLogin"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
