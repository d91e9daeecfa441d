/*
 * Builds a settings page with rows for the rules page, two web-view list pages, an update check,
 * account deletion and logging out, plus a custom overlay that confirms logout. `setup` runs once
 * per page and creates the `ui` helper, the `version` and `dialogVisible` refs and the click
 * handlers, then returns a render function. That function reads both refs, so changing either one
 * re-renders the page. The constructor registers lifecycle hooks that keep the title current and
 * forward scroll offsets. Both account deletion and logout clear `appUser` first and then switch
 * to the index tab after a short delay.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.switchTab
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult

open class GenPagesMineSettings : io.dcloud.uniapp.framework.Page {
    /**
     * Every hook is bound to `__ins`, so it fires only for this page instance.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // Passes each scroll offset to `scroller` unchanged, so anything listening there
            // follows this page's scroll position.
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun(){
            // The title is refreshed on every show, not only on load, so it is current when the
            // user returns from a sub-page.
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        onLoad(fun(_: OnLoadOptions){
            // Registering the watcher inside `onLoad` creates it once per page instance; it then
            // refreshes the title whenever `locale` changes while the page is alive.
            watch(locale, fun(){
                updateTitle()
            }
            )
            // The page lifecycle events are broadcast globally with a null payload, so listeners
            // learn that an event happened but get no page data.
            uni__emit("page.onLoad", null)
        }, __ins)
        onPageHide(fun(){
            uni__emit("page.onHide", null)
        }, __ins)
    }
    /**
     * Static component metadata for the framework: no props, emits, injections or child
     * registrations, and an empty style table.
     */
    companion object {
        var name = "Settings"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * The style table is built lazily from an empty array, so the first access produces an
         * empty map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        /**
         * Runs once per instance; the refs and closures created here are shared by every later
         * render and event handler.
         */
        var setup = fun(__props: GenPagesMineSettings): Any? {
            // `!!` makes this throw if no instance is current, which happens when `setup` is
            // called outside component setup.
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesMineSettings
            val _cache = __ins.renderCache
            val ui = useUi()
            // Visibility flag for the logout overlay. The logout row sets it to true; the
            // backdrop, Cancel and Confirm all set it back to false.
            val dialogVisible = ref<Boolean>(false)
            val version = ref("")
            // The version is read once at setup. A null `appVersion` becomes an empty string, and
            // the render function then hides the version label.
            version.value = getSystemInfoSync().appVersion ?: ""
            // 法律条款与平台规则
            val onRulesClick = fun(){
                navigateTo(NavigateToOptions(url = "/pages/mine/rules"))
            }
            // 打开隐私清单
            val openWebview = fun(link: String){
                // The link is appended to the query string exactly as given, and the webview page
                // receives it under the `link` key.
                navigateTo(NavigateToOptions(url = "/pages/mine/webview?link=" + link))
            }
            // 检查版本更新
            val onCheckUpdate = fun(){
                // The loading indicator is shown before the async check starts. The success and
                // failure paths both hide it, so it is never left on screen.
                ui.showLoading()
                checkAppUpdate()
                    .then(fun(update: UpgradeInfo?){
                        ui.hideLoading()
                        // Only a null result shows the "already up to date" toast; this handler
                        // shows nothing for a non-null update.
                        if (update == null) {
                            ui.showToast(ClToastOptions(message = "当前已是最新版本"))
                        }
                    }).`catch`(fun(){
                        ui.hideLoading()
                        ui.showToast(ClToastOptions(message = "检测更新失败，请稍后重试"))
                    });
            }
            // 确认注销账号
            val onConfirmLogout = fun(){
                // Only a confirmed tap acts; on cancel the success callback runs with `confirm`
                // false and nothing happens.
                showModal(ShowModalOptions(title = "温馨提示", content = "确定注销账号？", showCancel = true, success = fun(res: UniShowModalResult){
                    if (res.confirm) {
                        ui.showToast(ClToastOptions(message = "提交成功！您的账户将会在1~2个工作日内完成注销。"))
                        appUser.remove(); // 清除缓存
                        // The one-second delay keeps the confirmation toast visible on this page
                        // before the switch to the index tab.
                        setTimeout(fun(){
                            switchTab(SwitchTabOptions(url = "/pages/index/index"))
                        }, 1000)
                    }
                }
                ))
            }
            // 确认退出登录
            val onLogoutDone = fun(){
                // The overlay is closed first, so it is already gone from the render when the
                // toast appears.
                dialogVisible.value = false
                appUser.remove()
                ui.showToast(ClToastOptions(message = "退出成功"))
                // Logout waits 500 ms, half the delay used after account deletion, before
                // switching tabs.
                setTimeout(fun(){
                    switchTab(SwitchTabOptions(url = "/pages/index/index"))
                }, 500)
            }
            // The render function runs again whenever `version` or `dialogVisible` changes,
            // rebuilding the whole tree under `cl-page`.
            return fun(): Any? {
                // The icon component is resolved once per render and reused for every arrow on the
                // page.
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM(
                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "bg--bracket-start--hash-F9FAFB-bracket-end- flex flex-col", "style" to _nS(_uM("flex" to "1"))), _uA(
                                _cE("view", _uM("class" to "flex flex-row justify-between items-center h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- mt--bracket-start-20rpx-bracket-end-", "onClick" to onRulesClick), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), "法律条款与平台规则"),
                                    _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "size" to 21, "color" to "#aaa"))
                                )),
                                _cE("view", _uM("class" to "flex flex-row justify-between items-center h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- mt--bracket-start-2rpx-bracket-end-", "onClick" to fun(){
                                    // This handler is a new lambda on each render. The `8` patch
                                    // flag with the `onClick` list therefore marks that prop as
                                    // dynamic, so the diff rebinds it.
                                    openWebview("https://web.vendor.example/pics/pages/htc/index")
                                }
                                ), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), "收集个人信息清单"),
                                    _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "size" to 21, "color" to "#aaa"))
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "flex flex-row justify-between items-center h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- mt--bracket-start-2rpx-bracket-end-", "onClick" to fun(){
                                    // Same pattern as the row above, opening the web view with a
                                    // different fixed link.
                                    openWebview("https://web.vendor.example/pics/pages/htc/thirdparty")
                                }
                                ), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), "第三方合作清单"),
                                    _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "size" to 21, "color" to "#aaa"))
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "flex flex-row justify-between items-center h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- mt--bracket-start-2rpx-bracket-end-", "onClick" to onCheckUpdate), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), "版本更新"),
                                    _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                        if (version.value != "") {
                                            // Shown only when a version was found. For example, an
                                            // `appVersion` of "1.2.0" renders as "V1.2.0". The
                                            // trailing `1` marks the text as dynamic.
                                            _cE("text", _uM("key" to 0, "class" to "text-base text--bracket-start--hash-898989-bracket-end- mr--bracket-start-10rpx-bracket-end-"), "V" + _tD(version.value), 1)
                                        } else {
                                            // A comment placeholder fills the slot when the label
                                            // is hidden, so the arrow icon keeps the same child
                                            // position in both cases.
                                            _cC("v-if", true)
                                        },
                                        _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "size" to 21, "color" to "#aaa"))
                                    ))
                                )),
                                _cE("view", _uM("class" to "flex flex-row justify-between items-center h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- mt--bracket-start-2rpx-bracket-end-", "onClick" to onConfirmLogout), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), "注销账号"),
                                    _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "size" to 21, "color" to "#aaa"))
                                )),
                                _cE("view", _uM("class" to "mt--bracket-start-20rpx-bracket-end- h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- flex flex-row justify-center items-center", "onClick" to fun(){
                                    // Only opens the overlay; logging out happens solely through
                                    // the overlay's Confirm button.
                                    dialogVisible.value = true
                                }
                                ), _uA(
                                    _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), "退出登录")
                                ), 8, _uA(
                                    "onClick"
                                ))
                            ), 4),
                            if (isTrue(dialogVisible.value)) {
                                // The fixed overlay covers the whole screen at z-index 999, and
                                // tapping the dim backdrop closes it. The inner card's click uses
                                // the `stop` modifier, so taps inside the card never reach this
                                // backdrop handler.
                                _cE("view", _uM("key" to 0, "class" to "fixed top-0 left-0 right-0 bottom-0 z--bracket-start-999-bracket-end- flex flex-row justify-center items-center", "style" to _nS(_uM("background-color" to "rgba(0, 0, 0, 0.5)")), "onClick" to fun(){
                                    dialogVisible.value = false
                                }
                                ), _uA(
                                    _cE("view", _uM("class" to "w--bracket-start-580rpx-bracket-end- h--bracket-start-300rpx-bracket-end- rounded--bracket-start-30rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- flex flex-col items-center", "onClick" to withModifiers(fun(){}, _uA(
                                        "stop"
                                    ))), _uA(
                                        _cE("text", _uM("class" to "text-lg text--bracket-start--hash-222-bracket-end- font-bold mt--bracket-start-50rpx-bracket-end-"), "温馨提示"),
                                        _cE("text", _uM("class" to "text-sm text--bracket-start--hash-222-bracket-end- mt--bracket-start-30rpx-bracket-end-"), "确定退出登录？"),
                                        _cE("view", _uM("class" to "flex flex-row justify-between items-center w-full mt--bracket-start-20rpx-bracket-end-"), _uA(
                                            _cE("view", _uM("class" to "w--bracket-start-250rpx-bracket-end- h--bracket-start-80rpx-bracket-end- rounded--bracket-start-80rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- flex flex-row justify-center items-center", "style" to _nS(_uM("border" to "2rpx solid #979797")), "onClick" to fun(){
                                                // Cancel only hides the overlay, leaving the user
                                                // and the current page untouched.
                                                dialogVisible.value = false
                                            }
                                            ), _uA(
                                                _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), "取消")
                                            ), 12, _uA(
                                                "onClick"
                                            )),
                                            _cE("view", _uM("class" to "w--bracket-start-250rpx-bracket-end- h--bracket-start-80rpx-bracket-end- rounded--bracket-start-80rpx-bracket-end- bg--bracket-start--hash-188CFF-bracket-end- flex flex-row justify-center items-center", "onClick" to onLogoutDone), _uA(
                                                _cE("text", _uM("class" to "text-base text--bracket-start--hash-fff-bracket-end-"), "确定")
                                            ))
                                        ))
                                    ), 8, _uA(
                                        "onClick"
                                    ))
                                ), 12, _uA(
                                    "onClick"
                                ))
                            } else {
                                // The placeholder keeps the overlay's slot stable while it is
                                // hidden, so opening the overlay again inserts it at the same
                                // position.
                                _cC("v-if", true)
                            }
                        )
                    }
                    ), "_" to 1))
            }
        }
    }
}
