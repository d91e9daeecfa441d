package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.setNavigationBarTitle
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.parseInt
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// Key suffix of the entry holding another entry's deadline (epoch ms)
const val EXPIRES_SUFFIX: String = "_deadtime"

// Declared before the stores: their initialisers read it
val storage = Storage()

// JVM name differs from the getter of storage
@JvmName("storageInstance")
fun getStorage(): Storage {
    return storage
}

/**
 * A missing key gives default. A stored value that is not a String makes the cast throw
 * ClassCastException.
 */
fun getStr(key: String, default: String): String {
    return storage.get(key) as String? ?: default
}

fun _loadUserInfo(): CtcUserInfo? {
    // Null when nothing is stored under "ctc_userInfo"; otherwise the stored text is parsed as
    // JSON.
    val text = storage.get("ctc_userInfo") as String?
    if (text == null) {
        return null
    }
    return JSON.parseObject<CtcUserInfo>(text)
}

/**
 * Created at load, after storage, in this order.
 */
val appUser = AppUserStore()
val appEnter = AppEnterStore()
val appAgree = AppAgreeStore()
val appCoupon = AppCouponStore()
val appPrompt = AppPromptStore()
val appService = AppServiceStore()
val appStash = AppStashStore()
val appSuccess = AppSuccessStore()

@JvmName("appStashStore")
fun getAppStash(): AppStashStore {
    return appStash
}

@JvmName("appPromptStore")
fun getAppPrompt(): AppPromptStore {
    return appPrompt
}

// pages.json: the tab bar drawn by the home page
val ctx = CtxConfig(tabBar = TabBarConfig(list = _uA(
    TabBarItem(pagePath = "pages/index/index", text = "首页", iconPath = "/static/tabbar/home.png", selectedIconPath = "/static/tabbar/home-active.png"),
    TabBarItem(pagePath = "pages/index/inquiry", text = "询价", iconPath = "/static/tabbar/inquiry.png", selectedIconPath = "/static/tabbar/inquiry-active.png"),
    TabBarItem(pagePath = "pages/index/mine", text = "我的", iconPath = "/static/tabbar/mine.png", selectedIconPath = "/static/tabbar/mine-active.png")
)))

// UI library config; null fontSize means no scaling
val config = Config(fontSize = null, zIndex = 600, startDate = "", endDate = "")

// App config; the backend address is the setting app.baseUrl
val appConfig = Config__1(name = UniAppConfig().name, website = "", host = "", baseUrl = System.getProperty("app.baseUrl", "http://127.0.0.1:8765"), wx = WxConfig())

val locale: Ref<String> = ref("zh-cn")

/**
 * Sets the native bar title from the current page's route style.
 */
fun updateTitle() {
    // The bar is left unchanged when there is no page or the top page's style has no
    // navigationBarTitleText.
    val title = getCurrentPages().lastOrNull()?.style?.get("navigationBarTitleText") as String?
    if (title != null) {
        setNavigationBarTitle(title)
    }
}

// Page scroll bus: every page emits its scrollTop, page helpers listen
open class Scroller {
    open var callbacks = UTSArray<(top: Number) -> Unit>()
    open fun emit(top: Number) {
        // Callbacks run in registration order.
        callbacks.forEach(fun(cb) {
            cb(top)
        })
    }
    open fun on(callback: (top: Number) -> Unit) {
        // Registering twice makes emit call the callback twice.
        callbacks.push(callback)
    }
    open fun off(callback: (top: Number) -> Unit) {
        // Removal matches by equality, so off needs the same function instance given to on. A
        // fresh lambda with the same body stays registered.
        callbacks.remove(callback)
    }
}

val scroller = Scroller()

val router = Router()

/**
 * Nearest ancestor component named name, as its proxy; null if none.
 */
fun useParent(name: String): Any? {
    // Starts at the parent, so the calling component never matches itself. Without a current
    // instance the result is null.
    var parent = getCurrentInstance()?.parent
    while (parent != null && parent.name != name) {
        parent = parent.parent
    }
    return parent?.proxy
}

// This app's entity id at the backend
fun getAppEntitySource(): Number {
    return 1
}

// The market code kept by appEnter, as a number
fun getChannelSource(): Number {
    // e.g. a stored "3" gives 3.
    return parseInt(appEnter.appMarketSource.value)
}

/**
 * Exact lowercase match. A platform outside these three names makes all three checks false.
 */
fun isAppIOS(): Boolean {
    return getSystemInfoSync().platform == "ios"
}

fun isHarmony(): Boolean {
    return getSystemInfoSync().platform == "harmonyos"
}

fun isAppAndroid(): Boolean {
    return getSystemInfoSync().platform == "android"
}

/**
 * Keeps the digits (and a leading "+") of a shown number: "400-123 4567" gives "4001234567".
 */
fun formatCallPhoneNumber(phone: String): String {
    val digits = phone.filter { it.isDigit() }
    // The "+" is kept only as the first character after trimming: " +86 138" gives "+86138". Any
    // other "+" is dropped.
    return if (phone.trim().startsWith("+")) "+" + digits else digits
}

/**
 * Toasts, confirms and loading go to the device's native UI.
 */
fun useUi(): UiInstance {
    return UiInstance(showConfirm = fun(options: ClConfirmOptions) {
        showModal(ShowModalOptions(title = options.title, content = options.content, confirmText = options.confirmText, cancelText = options.cancelText, success = fun(res: UniShowModalResult) {
            // Anything but confirm, such as dismissing, reports "cancel".
            options.onChose(if (res.confirm) "confirm" else "cancel")
        }))
    }, showTips = fun(content: String, callback: ((content: String) -> Unit)?) {
        showModal(ShowModalOptions(title = "温馨提示", content = content, showCancel = false, success = fun(_: UniShowModalResult) {
            // With one button, the callback always receives "confirm".
            callback?.invoke("confirm")
        }))
    }, showToast = fun(option: ClToastOptions) {
        // Only the message is passed to the native toast.
        uni_showToast(ShowToastOptions(title = option.message))
    }, showLoading = fun() {
        uni_showLoading(ShowLoadingOptions(title = "加载中"))
    }, hideLoading = fun() {
        uni_hideLoading()
    })
}

fun useBury(): BuryHelper {
    // A new helper on each call.
    return BuryHelper()
}

/**
 * Posts one event; logged-in users go to the collect path with their token. The answer is ignored.
 */
fun track(eventName: String, customData: String) {
    val info = getSystemInfoSync()
    val user = appUser.info.value
    // Logged out, customerId and phone are sent empty. userid goes as a decimal string and
    // eventTime as epoch milliseconds in decimal. osVersion, model, brand, heightWidth and
    // networkType are always empty.
    val body = BuryBody(distinctId = appEnter.deviceId.value, customerId = user?.userid?.toString(10) ?: "", userType = "customer", eventTime = Date.now().toString(10), eventType = "click", eventSource = "app", appEntitySource = getAppEntitySource(), os = info.platform ?: "", osVersion = "", model = "", brand = "", heightWidth = "", networkType = "", phone = user?.phone ?: "", eventName = eventName, customData = customData)
    // The path follows the token, not whether user info is loaded.
    request(RequestOptions__1(url = if (appUser.getToken() != null) "/api/bury/collect" else "/api/bury/collectNoLogin", method = "POST", data = body))
}
