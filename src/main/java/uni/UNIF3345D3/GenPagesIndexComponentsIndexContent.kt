/*
 * Drives the home page of a vehicle-shipping inquiry flow. The page collects origin, destination,
 * car type and an optional remark, checks them, and hands the inquiry to the shared appStash
 * store. Around the form it shows an ad banner, an unused-coupon strip, a coupon popup, FAQ and
 * hotline sections. `setup` creates the per-instance refs and handler closures, registers
 * event-bus listeners on mount, and removes them on unmount. It returns a render closure that
 * passes every ref and handler into `setupRender`. Values picked on other pages come back only
 * through the "start", "end" and "onRemarkUpdate" events, so those listeners must be registered
 * before the user leaves the page.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.makePhoneCall
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniMakePhoneCall.MakePhoneCallOptions

/**
 * Vue component class for the page content; all behaviour lives in the companion object's `setup`
 * and `setupRender`, and the instance itself only forwards the internal instance to
 * `VueComponent`.
 */
open class GenPagesIndexComponentsIndexContent : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        /**
         * Runs once per mounted instance, so every ref declared here is private to that instance,
         * while the app-level stores (appService, appStash, appUser, appSuccess, appCoupon,
         * appAgree, appPrompt) are shared. The function returned at the end is the render
         * function, which is re-invoked whenever a ref it reads changes.
         */
        var setup: (__props: GenPagesIndexComponentsIndexContent) -> Any? = fun(__props): Any? {
            // The non-null assertion throws if no component instance is active, so this lambda
            // only works when invoked by the framework during component setup.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexComponentsIndexContent
            val __renderCache = __ins.renderCache
            val ui = useUi()
            val helper = useBury()
            // Starts as a bundled local image, so the banner shows something before `loadTopAd`
            // has replaced it with the remote ad image.
            var bannerImage: Ref<String> = ref("/static/images/home-bg.png")
            // Stays null until `loadTopAd` fills it; while it is null a banner tap is ignored by
            // `onAdClick`.
            var adBanner: Ref<AdBannerItem?> = ref(null as AdBannerItem?)
            // An empty string means "not chosen yet"; `submitOrder` treats exactly "" as missing,
            // and the render shows a grey placeholder in that case.
            var startAddress: Ref<String> = ref("")
            var endAddress: Ref<String> = ref("")
            var carTypeName: Ref<String> = ref("")
            // Zero means no car type has been picked; `submitOrder` rejects the form when the code
            // is 0, even if a name is present.
            var carTypeCode: Ref<Number> = ref<Number>(0)
            // Optional free text; `submitOrder` does not validate it, and it is only filled
            // through the "onRemarkUpdate" event from the notes page.
            var remark: Ref<String> = ref("")
            // Two-way bound to the vehicle popup's modelValue: the car-type row sets it to true
            // and the popup writes it back through onUpdate:modelValue.
            var vehiclePopupVisible: Ref<Boolean> = ref(false)
            // Default button captions; `loadButtonConfig` receives these refs and may overwrite
            // them once its request completes.
            var largeBoardText: Ref<String> = ref("大板拼车询价")
            var smallBoardText: Ref<String> = ref("小板快运询价")
            // The same Ref object held by appService, not a new ref, so any change
            // `appService.fetchHotline` makes there shows up in the hotline bar without further
            // wiring.
            var phone1: Ref<String> = appService.phone1
            var phone2: Ref<String> = appService.phone2
            // Filled by `getCouponCount` together with `couponAmount`; the coupon strip is
            // rendered only while this is greater than 0.
            var couponCount: Ref<Number> = ref<Number>(0)
            var couponAmount: Ref<Number> = ref<Number>(0)
            // The five coupon-popup refs below are all derived from the first entry of
            // `activityList` by `loadCouponInfo`, and are passed as props to the coupon popup.
            var couponPopupVisible: Ref<Boolean> = ref(false)
            var couponType: Ref<Number> = ref<Number>(1)
            var couponList: Ref<UTSArray<CouponItem__1>> = ref(UTSArray<CouponItem__1>())
            var couponBackground: Ref<String> = ref("")
            var couponId: Ref<Number> = ref<Number>(0)
            // Queue of activities still to show; `getCouponInfo` fills it and `nextActivity`
            // removes the head after each popup closes.
            var activityList: Ref<UTSArray<ActivityItem>> = ref(UTSArray<ActivityItem>())
            // Receives the vehicle popup's component instance through the "ref" binding in the
            // render; it is null before that child has mounted.
            var vehiclePopupRef: Ref<VueComponent?> = ref(null as VueComponent?)
            // Plain arrays rather than refs because they never change. Each string is also used as
            // its row's key, so two identical entries would produce duplicate keys.
            val largeBoardFeatures = _uA(
                "价格实惠",
                "全程保障",
                "网点取送车便利",
                "服务网点全国覆盖",
                "时效偏慢，适合中长途"
            )
            val smallBoardFeatures = _uA(
                "价格透明，低于市场价",
                "全程保障",
                "门到门服务",
                "承运司机全国覆盖",
                "时效极快"
            )
            // Static service tiles keyed by title in the render; the render places them in rows of
            // two by giving even indices a right margin.
            var services: Ref<UTSArray<ServiceItem>> = ref(_uA(
                ServiceItem("/static/images/service-1.png", "快速报价", "15秒免费获取报价"),
                ServiceItem("/static/images/service-2.png", "门到门服务", "提供上门取送服务"),
                ServiceItem("/static/images/service-3.png", "全程保障", "安全运输"),
                ServiceItem("/static/images/service-4.png", "全国覆盖", "服务网点"),
                ServiceItem("/static/images/service-5.png", "一对一服务", "专属客服全程服务")
            ))
            // Each FAQ entry carries an `open` flag, all false initially; `toggleFaq` flips it and
            // the render reads it for both the arrow rotation and the collapse state.
            var faqList: Ref<UTSArray<FaqItem>> = ref<UTSArray<FaqItem>>(_uA(
                FaqItem(
                    "故障车/事故车是否可以托运？",
                    "可以托运。需要您告知客服车辆的损坏情况，以及是否需要提送车，此类车辆会产生额外的装卸费用，客服会给您统一报价。",
                    false
                ),
                FaqItem(
                    "运车有何保障？出现剐蹭/事故怎么办？",
                    "所有托运车辆我们都会上足额人保轿运险，在支付定金后会将保单发送给您。损失2000以上的大事故由保险公司理赔处理，小剐蹭现场处理，当场赔付现金或给您修车。",
                    false
                ),
                FaqItem(
                    "价格是否会变动？",
                    "轿车托运会受线路、季节、天气情况、淡旺季的影响，价格会有较大浮动，需要以您运输时下单价格为准。",
                    false
                ),
                FaqItem(
                    "托运车辆上能否放些个人物品？",
                    "可以。但不能放置贵重物品及易燃易爆的物品，如汽油、酒精，同时，放置的物品也请固定牢靠，以免运输和装卸过程中出现问题。",
                    false
                )
            ))
            // Opens the city page with type "start"; the chosen address comes back through the
            // "start" event registered in onMounted, not through a return value.
            fun openStart() {
                router.push(PushOptions(
                    url = "/pages/index/city",
                    query = _uO("type" to "start")
                ))
            }
            // Same as `openStart` but tagged "end", so the city page's choice arrives through the
            // "end" event and fills `endAddress`.
            fun openEnd() {
                router.push(PushOptions(
                    url = "/pages/index/city",
                    query = _uO("type" to "end")
                ))
            }
            // Passes the current remark as a query so the notes page can start from the existing
            // text; the edited text returns through "onRemarkUpdate".
            fun openNotes() {
                helper.remarkSelect()
                router.push(PushOptions(
                    url = "/pages/index/notes",
                    query = _uO("remark" to remark.value)
                ))
            }
            // Confirm handler for the vehicle popup; name and code are stored together so the name
            // shown in the render and the code checked in `submitOrder` stay in step.
            fun onConfirm(name: String, code: Number) {
                carTypeName.value = name
                carTypeCode.value = code
            }
            // Clears only the inquiry inputs; coupon state, banner and FAQ state are left
            // untouched.
            fun resetForm() {
                startAddress.value = ""
                endAddress.value = ""
                carTypeName.value = ""
                carTypeCode.value = 0
                remark.value = ""
            }
            // Handles both inquiry buttons: the render passes 0 for the large-board button and 1
            // for the small-board one. The click is reported to `helper` before any check, so
            // invalid attempts are reported too. The checks run in a fixed order (origin,
            // destination, car type), and only the first failing one shows a toast. Example: with
            // no origin and no destination, only the origin toast appears.
            fun submitOrder(kind: Number) {
                if (numberEquals(kind, 0)) {
                    helper.largeBoardInquiryButton()
                } else {
                    helper.smallBoardInquiryButton()
                }
                if (startAddress.value == "") {
                    ui.showToast(ClToastOptions(
                        message = "请选择始发地"
                    ))
                    return
                }
                if (endAddress.value == "") {
                    ui.showToast(ClToastOptions(
                        message = "请选择目的地"
                    ))
                    return
                }
                // Both halves are checked: an empty name or a zero code counts as no car type
                // selected.
                if (carTypeName.value == "" || numberEquals(carTypeCode.value, 0)) {
                    ui.showToast(ClToastOptions(
                        message = "请选择车型"
                    ))
                    return
                }
                // The inquiry is copied into a `StashData` record before `resetForm` runs, so the
                // values survive the reset in `appStash` only.
                val data = StashData(carTypeName.value, carTypeCode.value, startAddress.value, endAddress.value, remark.value, kind, 1)
                appStash.set(data)
                // The form is cleared before the login check, so it is empty in both branches; a
                // user sent to login finds a blank form on return, with the inquiry held in
                // `appStash`.
                resetForm()
                // A null token means the user is not signed in; the stash is kept and the user is
                // sent to the code-login page instead of submitting.
                if (appUser.token == null) {
                    router.push(PushOptions(
                        url = "/pages/auth/codeLogin"
                    ))
                    return
                }
                appSuccess.operationNums.value = 1
                appStash.handleSubmit()
            }
            // Opens the banner ad's target according to its link type
            fun onAdClick() {
                // Reads the ad once into a local, so the null check and the later reads of
                // `ad.link` see the same object.
                val ad = adBanner.value
                if (ad == null) {
                    return
                }
                // linkType 1 treats `link` as an in-app page path and pushes it directly.
                if (numberEquals(ad.linkType, 1)) {
                    router.push(PushOptions(
                        url = ad.link
                    ))
                } else if (numberEquals(ad.linkType, 2)) {
                    // linkType 2 opens the in-app webview with `link` and `linkParam` joined by
                    // "&". For example, a link ending in "?id=5" with linkParam "from=home" gives
                    // a url ending in "?id=5&from=home". The join assumes `link` already carries a
                    // query.
                    router.push(PushOptions(
                        url = "/pages/webview/index",
                        query = _uO("url" to (ad.link + "&" + ad.linkParam))
                    ))
                } else if (numberEquals(ad.linkType, 4)) {
                    // linkType 4 treats `link` as a phone number and dials it after
                    // `formatCallPhoneNumber`; any other linkType falls through and does nothing.
                    makePhoneCall(MakePhoneCallOptions(formatCallPhoneNumber(ad.link)))
                }
            }
            // Reports the tap as large-board only when `type` is exactly "large"; every other
            // value is reported as small-board, and then the given number is dialled either way.
            fun onServiceCall(value: String, type: String) {
                if (type == "large") {
                    helper.largeBoardServiceHotline()
                } else {
                    helper.smallBoardServiceHotline()
                }
                makePhoneCall(MakePhoneCallOptions(formatCallPhoneNumber(value)))
            }
            fun openMore() {
                router.to("/pages/index/more")
            }
            // Indices outside 0 until the list length are ignored. The flag is flipped in place on
            // the list item, and the render reads it through `faqList.value`.
            fun toggleFaq(index: Number) {
                if (index >= 0 && index < faqList.value.length) {
                    faqList.value[index].open = !faqList.value[index].open
                }
            }
            // The local function shares its name with the package-level loader, so the call inside
            // is fully qualified; an unqualified call would recurse into this wrapper.
            fun loadTopAd(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    uni.UNIF3345D3.loadTopAd(adBanner, bannerImage)
                })
            }
            // Shows the head of the activity queue. An empty queue returns at once and leaves the
            // coupon refs as they were. The popup opens only when the head activity has at least
            // one coupon, so an activity with none updates the props but stays hidden.
            fun loadCouponInfo() {
                if (numberEquals(activityList.value.length, 0)) {
                    return
                }
                val current = activityList.value[0]
                couponId.value = current.activityId
                couponType.value = current.status
                couponBackground.value = current.background
                couponList.value = current.coupons
                couponPopupVisible.value = current.coupons.length > 0
            }
            // Wraps the suspend loader in a promise so the synchronous `initPage` can start it
            // without awaiting.
            fun loadButtonConfig(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    uni.UNIF3345D3.loadButtonConfig(largeBoardText, smallBoardText)
                })
            }
            // Refreshes `couponCount` and `couponAmount` together through the same loader.
            fun getCoupon(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    getCouponCount(couponCount, couponAmount)
                })
            }
            // Passes `loadCouponInfo` as a callback so the popup can be populated after
            // `activityList` has been filled, rather than right after this call returns.
            fun getCouponInfo(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    uni.UNIF3345D3.getCouponInfo(activityList, ::loadCouponInfo)
                })
            }
            // Starts the loaders without awaiting them, so they run concurrently and may finish in
            // any order. The coupon calls need a token, so guests never fetch coupons. The safe
            // call on `vehiclePopupRef` skips `loadCarList` if the popup instance is not set yet.
            fun initPage() {
                loadTopAd()
                loadButtonConfig()
                if (appUser.token != null) {
                    getCoupon()
                    getCouponInfo()
                }
                appAgree.fetchAgreementTitles()
                appService.fetchHotline()
                vehiclePopupRef.value?.`$callMethod`("loadCarList")
            }
            // Bound to the coupon popup's close event. It drops the activity just shown, refreshes
            // the coupon totals, and after 500 ms shows the next activity. When the shift empties
            // the queue, `loadCouponInfo` returns early and nothing further opens.
            fun nextActivity() {
                activityList.value.shift()
                getCoupon()
                setTimeout(fun() {
                    loadCouponInfo()
                }, 500)
            }
            // `initPage` runs before the listeners are registered; both happen on mount, so the
            // city and notes pages can only be opened after the listeners exist.
            onMounted(fun() {
                initPage()
                // Stores the edited remark and reports it to `helper` as a JSON object with a
                // single "content" field.
                `$on`("onRemarkUpdate", fun(content: String) {
                    remark.value = content
                    helper.remarkSelectFinish(JSON.stringify(_uO("content" to content)))
                }
                )
                // Receives the origin chosen on the city page opened by `openStart`, stores it,
                // and reports it as JSON.
                `$on`("start", fun(address: String) {
                    startAddress.value = address
                    helper.originSelect(JSON.stringify(_uO("address" to address)))
                }
                )
                // Counterpart of the "start" listener for the destination chosen through
                // `openEnd`.
                `$on`("end", fun(address: String) {
                    endAddress.value = address
                    helper.destinationSelect(JSON.stringify(_uO("address" to address)))
                }
                )
                // Refreshes the coupon totals whenever this event fires for a signed-in user; the
                // activity queue is fetched again only while `appCoupon.firstLogin` is true.
                `$on`("indexPageShow", fun() {
                    if (appUser.token != null) {
                        getCoupon()
                        if (appCoupon.firstLogin.value) {
                            getCouponInfo()
                        }
                    }
                }
                )
            }
            )
            // Each `$off` passes no specific callback, so it detaches listeners by event name;
            // this stops a destroyed instance from writing into its refs when those events fire
            // later.
            onUnmounted(fun() {
                `$off`("onRemarkUpdate", null)
                `$off`("start", null)
                `$off`("end", null)
                `$off`("indexPageShow", null)
            }
            )
            // Render closure. It reads refs inside `setupRender` on every call, so the framework
            // tracks them as dependencies and re-renders when any of them changes.
            return fun(): Any? {
                return setupRender(bannerImage, ::onAdClick, couponCount, couponAmount, ::openStart, startAddress, ::openEnd, endAddress, carTypeName, ::openNotes, remark, largeBoardText, smallBoardText, largeBoardFeatures, smallBoardFeatures, services, ::openMore, faqList, phone1, phone2, vehiclePopupRef, vehiclePopupVisible, carTypeCode, ::onConfirm, couponId, couponPopupVisible, couponType, couponList, couponBackground, ::nextActivity, ::submitOrder, ::toggleFaq, ::onServiceCall)
            }
        }
        /**
         * Builds the element tree from the values passed in. The numeric patch flags after
         * elements mark which parts are dynamic, and the following name lists say which props to
         * diff. The root holds the scrolling content and, as siblings, four popups: vehicle,
         * coupon, success and prompt.
         */
        private fun setupRender(bannerImage: Ref<String>, onAdClick: () -> Unit, couponCount: Ref<Number>, couponAmount: Ref<Number>, openStart: () -> Unit, startAddress: Ref<String>, openEnd: () -> Unit, endAddress: Ref<String>, carTypeName: Ref<String>, openNotes: () -> Unit, remark: Ref<String>, largeBoardText: Ref<String>, smallBoardText: Ref<String>, largeBoardFeatures: UTSArray<String>, smallBoardFeatures: UTSArray<String>, services: Ref<UTSArray<ServiceItem>>, openMore: () -> Unit, faqList: Ref<UTSArray<FaqItem>>, phone1: Ref<String>, phone2: Ref<String>, vehiclePopupRef: Ref<VueComponent?>, vehiclePopupVisible: Ref<Boolean>, carTypeCode: Ref<Number>, onConfirm: (name: String, code: Number) -> Unit, couponId: Ref<Number>, couponPopupVisible: Ref<Boolean>, couponType: Ref<Number>, couponList: Ref<UTSArray<CouponItem__1>>, couponBackground: Ref<String>, nextActivity: () -> Unit, submitOrder: (kind: Number) -> Unit, toggleFaq: (index: Number) -> Unit, onServiceCall: (value: String, type: String) -> Unit): Any? {
            // Resolves the cl-collapse component once per render; the FAQ rows use it to show and
            // hide each answer.
            val _component_cl_collapse = resolveEasyComponent("cl-collapse", GenUniModulesCoolUiComponentsClCollapseClCollapseClass)
            return _cE("view", null, _uA(
                _cE("view", _uM("class" to "relative z--bracket-start-0-bracket-end- bg--bracket-start--hash-f9fafb-bracket-end-"), _uA(
                    _cE("image", _uM("class" to "w-full absolute top-0 left-0 z--bracket-start-0-bracket-end-", "src" to bannerImage.value, "mode" to "widthFix", "onClick" to onAdClick), null, 8 /* PROPS */, _uA(
                        "src"
                    )),
                    _cE("view", _uM("class" to "relative z--bracket-start-1-bracket-end- pt--bracket-start-530rpx-bracket-end-"), _uA(
                        if (couponCount.value > 0) {
                            // The coupon strip is built only when `couponCount` is above 0; its
                            // text reads "you still have N coupons unused, worth M yuan".
                            _cE("view", _uM("key" to 0, "class" to "relative z--bracket-start-1-bracket-end- mx--bracket-start-30rpx-bracket-end- h--bracket-start-92rpx-bracket-end- pt--bracket-start-12rpx-bracket-end- pl--bracket-start-20rpx-bracket-end- overflow-hidden border border-solid border--bracket-start--hash-fff-bracket-end- rounded-t--bracket-start-20rpx-bracket-end- coupon-container"), _uA(
                                _cE("view", _uM("class" to "flex flex-row items-center text--bracket-start-28rpx-bracket-end- font-bold text--bracket-start--hash-df883a-bracket-end-"), _uA(
                                    _cE("image", _uM("class" to "w--bracket-start-34rpx-bracket-end- h--bracket-start-34rpx-bracket-end- mr--bracket-start-10rpx-bracket-end-", "src" to "/static/images/coupon-icon-home.png", "mode" to "scaleToFill")),
                                    _cE("text", null, "您还有"),
                                    _cE("text", _uM("class" to "text--bracket-start--hash-ff3f40-bracket-end-"), _tD(couponCount.value) + "张", 1 /* TEXT */),
                                    _cE("text", null, "优惠券未使用，可抵扣"),
                                    _cE("text", _uM("class" to "text--bracket-start--hash-ff3f40-bracket-end-"), _tD(couponAmount.value) + "元", 1 /* TEXT */)
                                ))
                            ))
                        } else {
                            // Comment placeholder for the false branch, so the child list keeps
                            // the same shape whether or not the strip is shown.
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("class" to "relative z--bracket-start-99-bracket-end-", "style" to _nS(_uM("margin-top" to "-30rpx"))), _uA(
                            _cE("view", _uM("class" to "mx--bracket-start-30rpx-bracket-end- px--bracket-start-20rpx-bracket-end- py--bracket-start-30rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- rounded--bracket-start-20rpx-bracket-end-"), _uA(
                                _cE("view", _uM("class" to "flex flex-row justify-between items-center mb--bracket-start-20rpx-bracket-end-"), _uA(
                                    _cE("view", _uM("class" to "choose-place-item", "onClick" to openStart), _uA(
                                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                            _cE("image", _uM("class" to "w--bracket-start-24rpx-bracket-end- h--bracket-start-24rpx-bracket-end- mr--bracket-start-10rpx-bracket-end-", "src" to "/static/images/start-dot.png", "mode" to "scaleToFill")),
                                            _cE("text", _uM("class" to "overflow-hidden", "style" to _nS(_uM("color" to if (startAddress.value != "") {
                                                "#222"
                                            } else {
                                                "#757575"
                                            }))), _tD(if (startAddress.value != "") {
                                                // Shows the chosen origin in dark text, or a grey
                                                // "select starting point" prompt while
                                                // `startAddress` is empty.
                                                startAddress.value
                                            } else {
                                                "请选择起点"
                                            }), 5 /* TEXT, STYLE */)
                                        )),
                                        _cE("image", _uM("class" to "w--bracket-start-22rpx-bracket-end- h--bracket-start-22rpx-bracket-end-", "src" to "/static/images/right-arrow.png", "mode" to "aspectFit"))
                                    )),
                                    _cE("view", _uM("class" to "choose-place-item", "onClick" to openEnd), _uA(
                                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                            _cE("image", _uM("class" to "w--bracket-start-24rpx-bracket-end- h--bracket-start-24rpx-bracket-end- mr--bracket-start-10rpx-bracket-end-", "src" to "/static/images/end-dot.png", "mode" to "scaleToFill")),
                                            _cE("text", _uM("class" to "overflow-hidden", "style" to _nS(_uM("color" to if (endAddress.value != "") {
                                                "#222"
                                            } else {
                                                "#898989"
                                            }))), _tD(if (endAddress.value != "") {
                                                // Same pattern for the destination, with its own
                                                // placeholder and a slightly different grey.
                                                endAddress.value
                                            } else {
                                                "请选择终点"
                                            }), 5 /* TEXT, STYLE */)
                                        )),
                                        _cE("image", _uM("class" to "w--bracket-start-22rpx-bracket-end- h--bracket-start-22rpx-bracket-end-", "src" to "/static/images/right-arrow.png", "mode" to "aspectFit"))
                                    ))
                                )),
                                _cE("view", _uM("class" to "px--bracket-start-12rpx-bracket-end- flex flex-row justify-start items-center rounded--bracket-start-20rpx-bracket-end- h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-F9FAFB-bracket-end- mb--bracket-start-20rpx-bracket-end- text-sm", "onClick" to fun(){
                                    // Tapping the car-type row only opens the vehicle popup; the
                                    // selection arrives later through `onConfirm`.
                                    vehiclePopupVisible.value = true
                                }), _uA(
                                    if (isTrue(carTypeName.value)) {
                                        // `isTrue` is false for an empty name, so the placeholder
                                        // branch (key 1) shows until a car type is confirmed.
                                        _cE("text", _uM("key" to 0, "class" to "text--bracket-start--hash-222-bracket-end-"), "车型：" + _tD(carTypeName.value), 1 /* TEXT */)
                                    } else {
                                        // The distinct keys 0 and 1 let the framework replace the
                                        // node when switching between the selected and placeholder
                                        // texts.
                                        _cE("text", _uM("key" to 1, "class" to "text--bracket-start--hash-898989-bracket-end-"), "请选择被托运车型")
                                    }
                                ), 8 /* PROPS */, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "px--bracket-start-12rpx-bracket-end- flex flex-row justify-start items-center rounded--bracket-start-20rpx-bracket-end- h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-F9FAFB-bracket-end-", "onClick" to openNotes), _uA(
                                    if (isTrue(remark.value)) {
                                        // Rendered only when the remark is non-empty; tapping the
                                        // row opens the notes page through `openNotes`.
                                        _cE("text", _uM("key" to 0, "class" to "text-sm"), _uA(
                                            _cE("text", _uM("class" to "text--bracket-start--hash-898989-bracket-end-"), "备注："),
                                            _cE("text", _uM("class" to "text--bracket-start--hash-222-bracket-end-"), _tD(if (remark.value.length > 15) {
                                                // Remarks longer than 15 characters are cut to their
                                                // first 15 plus "..."; e.g. a 20-character remark
                                                // shows 15 characters and the ellipsis, while one of
                                                // exactly 15 is shown whole.
                                                remark.value.substring(0 as Number, 15 as Number) + "..."
                                            } else {
                                                remark.value
                                            }), 1 /* TEXT */)
                                        ))
                                    } else {
                                        // Placeholder prompting the user to enter a remark.
                                        _cE("text", _uM("key" to 1, "class" to "text-sm text--bracket-start--hash-898989-bracket-end-"), "请输入备注")
                                    }
                                )),
                                _cE("view", _uM("class" to "flex flex-row justify-between items-center mt--bracket-start-20rpx-bracket-end-"), _uA(
                                    _cE("view", _uM("class" to "bg--bracket-start--hash-FE7002-bracket-end- w--bracket-start-316rpx-bracket-end- h--bracket-start-90rpx-bracket-end- rounded--bracket-start-100rpx-bracket-end- flex justify-center items-center", "onClick" to fun(){
                                        // Kind 0: the large-board inquiry, labelled with
                                        // `largeBoardText`.
                                        submitOrder(0)
                                    }), _uA(
                                        _cE("text", _uM("class" to "text--bracket-start--hash-fff-bracket-end- text-base font-bold"), _tD(largeBoardText.value), 1 /* TEXT */)
                                    ), 8 /* PROPS */, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to "w--bracket-start-316rpx-bracket-end- h--bracket-start-90rpx-bracket-end- bg--bracket-start--hash-0080FF-bracket-end- rounded--bracket-start-100rpx-bracket-end- flex justify-center items-center", "onClick" to fun(){
                                        // Kind 1: the small-board inquiry, labelled with
                                        // `smallBoardText`.
                                        submitOrder(1)
                                    }), _uA(
                                        _cE("text", _uM("class" to "text--bracket-start--hash-fff-bracket-end- text-base font-bold"), _tD(smallBoardText.value), 1 /* TEXT */)
                                    ), 8 /* PROPS */, _uA(
                                        "onClick"
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "my--bracket-start-20rpx-bracket-end- mx--bracket-start-30rpx-bracket-end- relative h--bracket-start-408rpx-bracket-end-"), _uA(
                                _cE("view", _uM("class" to "absolute left-0 top-0 h-full w--bracket-start-380rpx-bracket-end-"), _uA(
                                    _cE("image", _uM("class" to "absolute top-0 left-0 w-full h-full z--bracket-start-0-bracket-end-", "src" to "/static/images/carpool-1.png", "mode" to "scaleToFill")),
                                    _cE("image", _uM("class" to "absolute top-0 left-0 z--bracket-start-1-bracket-end-", "style" to _nS(_uM("width" to "306rpx", "height" to "80rpx")), "src" to "/static/images/carpool-banner-1.png", "mode" to "scaleToFill"), null, 4 /* STYLE */),
                                    _cE("view", _uM("class" to "relative z--bracket-start-2-bracket-end- h--bracket-start-80rpx-bracket-end- px--bracket-start-20rpx-bracket-end- flex flex-row items-center"), _uA(
                                        _cE("text", _uM("class" to "font-bold text--bracket-start-15px-bracket-end- text--bracket-start--hash-fff-bracket-end-"), "大板拼车"),
                                        _cE("image", _uM("src" to "/static/images/large-board.png", "class" to "w--bracket-start-54rpx-bracket-end- h--bracket-start-40rpx-bracket-end- ml--bracket-start-86rpx-bracket-end-", "mode" to "scaleToFill"))
                                    )),
                                    _cE("view", _uM("class" to "relative z--bracket-start-2-bracket-end- h--bracket-start-328rpx-bracket-end- px--bracket-start-20rpx-bracket-end- my--bracket-start-20rpx-bracket-end-"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(largeBoardFeatures, { item, _, _, _ ->
                                            _cE("view", _uM("key" to item, "class" to "flex flex-row items-center mb--bracket-start-20rpx-bracket-end-"), _uA(
                                                _cE("image", _uM("class" to "w--bracket-start-12rpx-bracket-end- h--bracket-start-12rpx-bracket-end- mr--bracket-start-10rpx-bracket-end-", "src" to "/static/images/orange-dot.png", "mode" to "scaleToFill")),
                                                _cE("text", _uM("class" to "text--bracket-start--hash-FE7002-bracket-end- text-sm"), _tD(item), 1 /* TEXT */)
                                            ))
                                        }
                                        ), 64 /* STABLE_FRAGMENT */)
                                    ))
                                )),
                                _cE("view", _uM("class" to "absolute top-0 left-0 right-0 bottom-0 z--bracket-start-2-bracket-end- flex justify-center items-center"), _uA(
                                    _cE("image", _uM("class" to "w--bracket-start-144rpx-bracket-end- h--bracket-start-144rpx-bracket-end-", "src" to "/static/images/VS-icon.png", "mode" to "aspectFit"))
                                )),
                                _cE("view", _uM("class" to "absolute right-0 top-0 h-full w--bracket-start-380rpx-bracket-end-"), _uA(
                                    _cE("image", _uM("class" to "absolute top-0 left-0 w-full h-full z--bracket-start-0-bracket-end-", "src" to "/static/images/carpool-2.png", "mode" to "scaleToFill")),
                                    _cE("image", _uM("class" to "absolute top-0 left-0 z--bracket-start-1-bracket-end-", "style" to _nS(_uM("width" to "380rpx", "height" to "80rpx")), "src" to "/static/images/carpool-banner-2.png", "mode" to "scaleToFill"), null, 4 /* STYLE */),
                                    _cE("view", _uM("class" to "relative z--bracket-start-2-bracket-end- h--bracket-start-80rpx-bracket-end- px--bracket-start-66rpx-bracket-end- flex flex-row items-center"), _uA(
                                        _cE("text", _uM("class" to "font-bold text--bracket-start-15px-bracket-end- text--bracket-start--hash-fff-bracket-end-"), "小板快运")
                                    )),
                                    _cE("view", _uM("class" to "relative z--bracket-start-2-bracket-end- h--bracket-start-328rpx-bracket-end- px--bracket-start-11rpx-bracket-end- my--bracket-start-20rpx-bracket-end-"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(smallBoardFeatures, { item, _, _, _ ->
                                            _cE("view", _uM("key" to item, "class" to "flex flex-row justify-end items-center mb--bracket-start-20rpx-bracket-end-"), _uA(
                                                _cE("image", _uM("class" to "w--bracket-start-12rpx-bracket-end- h--bracket-start-12rpx-bracket-end- mr--bracket-start-10rpx-bracket-end-", "src" to "/static/images/blue-dot.png", "mode" to "scaleToFill")),
                                                _cE("text", _uM("class" to "text--bracket-start--hash-0E82FD-bracket-end- text-sm"), _tD(item), 1 /* TEXT */)
                                            ))
                                        }
                                        ), 64 /* STABLE_FRAGMENT */)
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "bg--bracket-start--hash-fff-bracket-end- mx--bracket-start-30rpx-bracket-end- px--bracket-start-20rpx-bracket-end- py--bracket-start-30rpx-bracket-end- mb--bracket-start-20rpx-bracket-end- rounded--bracket-start-20rpx-bracket-end-"), _uA(
                                _cE("text", _uM("class" to "font-bold text-base text--bracket-start--hash-222-bracket-end-"), "服务优势"),
                                _cE("view", _uM("class" to "mt--bracket-start-20rpx-bracket-end- flex flex-row flex-wrap"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(services.value, { item, index, _, _ ->
                                        _cE("view", _uM("key" to item.title, "class" to "bg--bracket-start--hash-F9FAFB-bracket-end- h--bracket-start-108rpx-bracket-end- rounded--bracket-start-10rpx-bracket-end- px--bracket-start-20rpx-bracket-end- flex flex-row items-center w--bracket-start-315rpx-bracket-end-", "style" to _nS(_uM("marginRight" to if (numberEquals(index % 2, 0)) {
                                            "18rpx"
                                        } else {
                                            "0rpx"
                                        }, "marginBottom" to "20rpx"))), _uA(
                                            _cE("image", _uM("class" to "w--bracket-start-48rpx-bracket-end- h--bracket-start-48rpx-bracket-end- mr--bracket-start-10rpx-bracket-end-", "src" to item.icon, "mode" to "scaleToFill"), null, 8 /* PROPS */, _uA(
                                                "src"
                                            )),
                                            _cE("view", _uM("class" to "flex flex-col"), _uA(
                                                _cE("text", _uM("class" to "text--bracket-start-13px-bracket-end- text--bracket-start--hash-222-bracket-end-"), _tD(item.title), 1 /* TEXT */),
                                                _cE("text", _uM("class" to "text-xs text--bracket-start--hash-898989-bracket-end-"), _tD(item.desc), 1 /* TEXT */)
                                            ))
                                        ), 4 /* STYLE */)
                                    }
                                    ), 128 /* KEYED_FRAGMENT */)
                                ))
                            )),
                            _cE("view", _uM("class" to "mt--bracket-start-20rpx-bracket-end- mx--bracket-start-30rpx-bracket-end- mb--bracket-start-20rpx-bracket-end- px--bracket-start-20rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- rounded--bracket-start-20rpx-bracket-end- pt--bracket-start-30rpx-bracket-end- pb--bracket-start-10rpx-bracket-end-"), _uA(
                                _cE("view", _uM("class" to "flex flex-row justify-between items-center pb--bracket-start-20rpx-bracket-end-"), _uA(
                                    _cE("text", _uM("class" to "text--bracket-start--hash-222-bracket-end- text-base font-bold"), "常见问题"),
                                    _cE("view", _uM("class" to "flex flex-row items-center", "onClick" to openMore), _uA(
                                        _cE("text", _uM("class" to "text--bracket-start-13px-bracket-end- text--bracket-start--hash-898989-bracket-end-"), "更多"),
                                        _cE("image", _uM("src" to "/static/images/arrow-right-icon.png", "class" to "w--bracket-start-26rpx-bracket-end- h--bracket-start-26rpx-bracket-end- ml--bracket-start-6rpx-bracket-end-", "mode" to "scaleToFill"))
                                    ))
                                )),
                                _cE(Fragment, null, RenderHelpers.renderList(faqList.value, { item, index, _, _ ->
                                    _cE("view", _uM("key" to index, "class" to "bg--bracket-start--hash-F9FAFB-bracket-end- rounded--bracket-start-10rpx-bracket-end- mb--bracket-start-20rpx-bracket-end- px--bracket-start-20rpx-bracket-end-"), _uA(
                                        _cE("view", _uM("class" to "flex flex-row justify-between items-center py--bracket-start-20rpx-bracket-end-", "onClick" to fun(){
                                            // Toggles this FAQ entry by its list position, which
                                            // is also the row key, so reordering `faqList` would
                                            // change which row a key refers to.
                                            toggleFaq(index)
                                        }), _uA(
                                            _cE("image", _uM("src" to "/static/images/ask-icon.png", "class" to "w--bracket-start-60rpx-bracket-end- h--bracket-start-40rpx-bracket-end- mr--bracket-start-14rpx-bracket-end- flex-shrink-0", "mode" to "scaleToFill")),
                                            _cE("text", _uM("class" to "text--bracket-start--hash-222-bracket-end- text-sm flex-1 font-bold"), _tD(item.title), 1 /* TEXT */),
                                            _cE("image", _uM("src" to "/static/images/arrow-down.png", "class" to "w--bracket-start-36rpx-bracket-end- h--bracket-start-36rpx-bracket-end- ml--bracket-start-10rpx-bracket-end- flex-shrink-0", "mode" to "scaleToFill", "style" to _nS(_uM("transform" to if (item.open) {
                                                "rotate(180deg)"
                                            } else {
                                                "rotate(0deg)"
                                            }))), null, 4 /* STYLE */)
                                        ), 8 /* PROPS */, _uA(
                                            "onClick"
                                        )),
                                        _cV(_component_cl_collapse, _uM("model-value" to item.open), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // Slot content of the collapse, holding the answer
                                            // text; expansion follows `item.open`. No update
                                            // handler is bound, so only `toggleFaq` changes it.
                                            return _uA(
                                                _cE("text", _uM("class" to "text--bracket-start--hash-898989-bracket-end- text-sm pb--bracket-start-20rpx-bracket-end-"), _tD(item.content), 1 /* TEXT */)
                                            )
                                        }
                                        ), "_" to 2), 1032 /* PROPS, DYNAMIC_SLOTS */, _uA(
                                            "model-value"
                                        ))
                                    ))
                                }
                                ), 128 /* KEYED_FRAGMENT */)
                            )),
                            _cE("view", _uM("class" to "w-full h--bracket-start-310rpx-bracket-end- relative overflow-hidden"), _uA(
                                _cE("image", _uM("class" to "absolute top-0 left-0 w-full h-full", "src" to "/static/images/advert-banner.png", "mode" to "scaleToFill")),
                                _cE("view", _uM("class" to "relative z--bracket-start-1-bracket-end- mt--bracket-start-76rpx-bracket-end- mx--bracket-start-40rpx-bracket-end- h--bracket-start-60rpx-bracket-end- rounded--bracket-start-10rpx-bracket-end- px--bracket-start-15rpx-bracket-end- flex flex-row justify-between items-center", "style" to _nS(_uM("background-color" to "rgba(51, 76, 129, 0.66)"))), _uA(
                                    _cE("view", _uM("class" to "flex flex-row items-center", "onClick" to fun(){
                                        // `unref` reads the current hotline value at tap time;
                                        // "large" makes `onServiceCall` report the large-board
                                        // hotline.
                                        onServiceCall(unref(phone1), "large")
                                    }), _uA(
                                        _cE("text", _uM("class" to "text--bracket-start-10px-bracket-end- text--bracket-start--hash-fff-bracket-end- font-bold"), "大板拼车："),
                                        _cE("text", _uM("class" to "text--bracket-start-14px-bracket-end- text--bracket-start--hash-fff-bracket-end- font-bold"), _tD(unref(phone1)), 1 /* TEXT */)
                                    ), 8 /* PROPS */, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to "w--bracket-start-2rpx-bracket-end- h--bracket-start-22rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- mx--bracket-start-20rpx-bracket-end- flex-shrink-0")),
                                    _cE("view", _uM("class" to "flex flex-row items-center", "onClick" to fun(){
                                        // Same for the second hotline; "small" falls into the
                                        // non-large branch of `onServiceCall`.
                                        onServiceCall(unref(phone2), "small")
                                    }), _uA(
                                        _cE("text", _uM("class" to "text--bracket-start-10px-bracket-end- text--bracket-start--hash-fff-bracket-end- font-bold"), "小板快运："),
                                        _cE("text", _uM("class" to "text--bracket-start-14px-bracket-end- text--bracket-start--hash-fff-bracket-end- font-bold"), _tD(unref(phone2)), 1 /* TEXT */)
                                    ), 8 /* PROPS */, _uA(
                                        "onClick"
                                    ))
                                ), 4 /* STYLE */)
                            ))
                        ), 4 /* STYLE */)
                    ))
                )),
                _cV(unref(GenPagesIndexComponentsVehiclePopupClass), _uM("ref_key" to "vehiclePopupRef", "ref" to vehiclePopupRef, "modelValue" to vehiclePopupVisible.value, "onUpdate:modelValue" to fun(value: Boolean){
                    // Lets the popup close itself by writing false back. `car-type-code` passes
                    // the current selection in, and `onConfirm` receives the new name and code.
                    vehiclePopupVisible.value = value
                }, "car-type-code" to carTypeCode.value, "onConfirm" to onConfirm), null, 8 /* PROPS */, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "car-type-code"
                )),
                _cV(unref(GenPagesIndexComponentsCouponReceiveClass), _uM("id" to couponId.value, "modelValue" to couponPopupVisible.value, "onUpdate:modelValue" to fun(value: Boolean){
                    // The popup's props all come from `loadCouponInfo`; its close event runs
                    // `nextActivity`, which advances to the next queued activity.
                    couponPopupVisible.value = value
                }, "type" to couponType.value, "list" to couponList.value, "background" to couponBackground.value, "onClose" to nextActivity), null, 8 /* PROPS */, _uA(
                    "id",
                    "modelValue",
                    "onUpdate:modelValue",
                    "type",
                    "list",
                    "background"
                )),
                _cV(unref(GenPagesIndexComponentsSuccessPopupClass), _uM("modelValue" to unref(appSuccess).successShow.value, "onUpdate:modelValue" to fun(value: Boolean){
                    // Visibility lives in the shared `appSuccess` store rather than in this
                    // component, so code outside this page can open or close this popup.
                    unref(appSuccess).successShow.value = value
                }), null, 8 /* PROPS */, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                )),
                _cV(unref(GenPagesIndexComponentsPromptPopupClass), _uM("modelValue" to unref(appPrompt).promptShow.value, "onUpdate:modelValue" to fun(value: Boolean){
                    // Like the success popup, visibility is held in the shared `appPrompt` store,
                    // and this binding only mirrors and writes it.
                    unref(appPrompt).promptShow.value = value
                }), null, 8 /* PROPS */, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ))
            ))
        }
        /**
         * Component name registered with the framework.
         */
        var name = "IndexContent"
        /**
         * Computed on first access and cached, so `styles0` is normalised by `_nCS` only once.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The component declares no props, emits, injections or local components; child components
         * are resolved in `setupRender` instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Scoped styles for the two custom classes used in the render: "coupon-container" gives
         * the coupon strip its gradient background, and "choose-place-item" lays out the origin
         * and destination tiles. The getter rebuilds the map on each read, but `styles` reads it
         * once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("coupon-container" to _pS(_uM("backgroundImage" to "linear-gradient(85deg, #ffe6da 0%, #fff7f0 100%)")), "choose-place-item" to _pS(_uM("width" to "316rpx", "height" to "90rpx", "paddingTop" to 0, "paddingRight" to "20rpx", "paddingBottom" to 0, "paddingLeft" to "20rpx", "boxSizing" to "border-box", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#f9fafb")))
            }
    }
}
