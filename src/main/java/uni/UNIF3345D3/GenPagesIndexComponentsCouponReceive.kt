/*
 * Renders a modal coupon popup whose visibility is two-way bound to the modelValue prop, listing
 * the coupons from the list prop under the background image. setup builds the shared state
 * (visible, submitting, couponItems) and the label helpers, then returns the render function that
 * reads them on every render. Closing always emits "close" and then sets visible to false. The
 * confirm button either just closes (type 2) or awaits a join request built from the id prop,
 * shows a toast when the status is "0", and then closes.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.useModel
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

/**
 * Props are read through the `$props` delegate, so these fields always reflect the latest values
 * the parent passed in.
 */
open class GenPagesIndexComponentsCouponReceive: VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var type: Number by `$props`
    open var list: UTSArray<CouponItem> by `$props`
    open var background: String by `$props`
    open var id: Number by `$props`
    open var modelValue: Boolean by `$props`
    companion object {
        /**
         * Runs once per component instance. Everything declared here is captured by the returned
         * render closure, so refs such as submitting persist across re-renders but not across
         * instances.
         */
        var setup: (__props: GenPagesIndexComponentsCouponReceive) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexComponentsCouponReceive
            val _cache = __ins.renderCache
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            val props = __props
            // visible mirrors modelValue. Writing to it, as close does, emits "update:modelValue"
            // so a parent using v-model sees the popup as hidden.
            val visible = useModel<Boolean>(__ins.props, "modelValue")
            val ui = useUi()
            // Re-entry guard for onConfirm, so a second tap while a request is pending does
            // nothing.
            val submitting = ref(false)
            // Round-trip the prop through JSON to get typed CouponItem instances
            val couponItems = computed(fun(): UTSArray<CouponItem> {
                val json = JSON.stringify(props.list)
                return JSON.parseArray<CouponItem>(json) ?: _uA()
            }
            )
            // Emits "close" before flipping visible, so listeners get the event while the model
            // value is still true.
            val close = fun() {
                emit("close")
                visible.value = false
            }
            // bizType 3 takes priority over couponType. Otherwise couponType is 1-based into the
            // five names: couponType 3 gives index 2, "信息费券". Values of 0 or below, or 6 and
            // above, fall through to an empty badge text.
            val couponTitle = fun(item: CouponItem): String {
                if (numberEquals(item.bizType, 3)) {
                    return "大板券"
                }
                val names = _uA(
                    "拖车券",
                    "保障券",
                    "信息费券",
                    "黄金会员券",
                    "代驾券"
                )
                val idx = item.couponType - 1
                if (idx >= 0 && idx < names.length) {
                    return names[idx]
                }
                return ""
            }
            // discountType 1 shows discountAmount as is, for example 20 becomes "20". For any
            // other type, a rate of 0 shows "免单", and a non-zero rate is divided by 10, so 85
            // becomes "8.5".
            val discountText = fun(item: CouponItem): String {
                if (numberEquals(item.discountType, 1)) {
                    return item.discountAmount.toString(10)
                }
                if (numberEquals(item.discountRate, 0)) {
                    return "免单"
                }
                return (item.discountRate / 10).toString(10)
            }
            // Pairs with discountText. It returns an empty unit only for type 2 with rate 0, so
            // the "免单" text has no suffix. Type 1 gets "元", and every other type gets "折".
            val discountUnit = fun(item: CouponItem): String {
                if (numberEquals(item.discountType, 2) && numberEquals(item.discountRate, 0)) {
                    return ""
                }
                return if (numberEquals(item.discountType, 1)){
                    "元"
                }else{
                    "折"
                }
            }
            // Returned as a promise so it can be bound directly as a click handler. The suspend
            // body runs the request sequentially and resets submitting before closing.
            val onConfirm = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (submitting.value) {
                        return@w
                    }
                    submitting.value = true
                    // Type 2 coupons need no server call, so confirming only dismisses the popup.
                    // submitting is reset here because the request path below is skipped.
                    if (numberEquals(props.type, 2)) {
                        close()
                        submitting.value = false
                        return@w
                    }
                    // The id prop is formatted in base 10 and appended to the fixed path.
                    val path = "/couponActivity/join/" + props.id.toString(10)
                    // Suspends until the request completes. The status is compared as the string
                    // "0".
                    val response: Response = await(request(RequestOptions__1(url = path)))
                    // Any other status skips the toast, but the popup still closes below.
                    if (response.status == "0") {
                        ui.showToast(ClToastOptions(message = "领取成功"))
                    }
                    submitting.value = false
                    close()
                }
                )
            }
            // The per-coupon pill acts only for type 2, and there it behaves exactly like the main
            // confirm button (which just closes). For other types, tapping the pill does nothing.
            val onUseClick = fun() {
                if (numberEquals(props.type, 2)) {
                    onConfirm()
                }
            }
            // Render function: components are resolved on each call, and the whole tree depends on
            // visible.value.
            return fun(): Any? {
                val clText = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val clIcon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                // The outer full-screen overlay closes on click. The inner panel's empty handler
                // with the "stop" modifier keeps clicks inside the card from bubbling up to that
                // close.
                return if (isTrue(visible.value)) {
                    _cE("view", _uM("key" to 0, "class" to "fixed top-0 left-0 right-0 bottom-0 z--bracket-start-999-bracket-end- flex flex-row justify-center items-center", "style" to _nS(_uM("background-color" to "rgba(0, 0, 0, 0.5)")), "onClick" to close), _uA(_cE("view", _uM("class" to "flex flex-col w--bracket-start-590rpx-bracket-end-", "onClick" to withModifiers(fun() {
                    }
                    , _uA(
                        "stop"
                    ))), _uA(_cE("view", _uM("class" to "w--bracket-start-590rpx-bracket-end- overflow-hidden rounded-tl--bracket-start-60rpx-bracket-end- rounded-tr--bracket-start-60rpx-bracket-end- bg--bracket-start--hash-fe780f-bracket-end-"), _uA(_cE("image", _uM("class" to "w-full", "src" to _ctx.background, "mode" to "widthFix"), null, 8, _uA(
                        "src"
                    )))), _cE("view", _uM("class" to "flex flex-col items-center bg--bracket-start--hash-fffbf8-bracket-end- pt--bracket-start-30rpx-bracket-end- pb--bracket-start-25rpx-bracket-end-", "style" to _nS(_uM("border-bottom-left-radius" to "60rpx", "border-bottom-right-radius" to "60rpx"))), _uA(_cE("scroll-view", _uM("class" to "w--bracket-start-560rpx-bracket-end-", "style" to _nS(_uM("height" to "200px")), "direction" to "vertical"), _uA(_cE("view", _uM("class" to "px--bracket-start-15rpx-bracket-end-"), _uA(_cE(Fragment, null, RenderHelpers.renderList(couponItems.value, fun(item, _, _, _): VNode {
                        // Each coupon row is keyed by item.name, so names are expected to be
                        // distinct within the list.
                        return _cE("view", _uM("key" to item.name, "class" to "flex flex-row w-full h--bracket-start-138rpx-bracket-end- mb--bracket-start-30rpx-bracket-end- overflow-hidden rounded--bracket-start-20rpx-bracket-end-"), _uA(
                            _cE("view", _uM("class" to "flex flex-row flex-1 items-center pl--bracket-start-20rpx-bracket-end-", "style" to _nS(_uM("background-image" to "linear-gradient(to right, #ffe6da, #fff7f0)"))), _uA(_cE("view", _uM("class" to "flex flex-col"), _uA(_cV(clText, _uM("size" to 15, "color" to "#222", "ellipsis" to true, "lines" to 1, "pt" to _uO("className" to "w--bracket-start-300rpx-bracket-end- font-bold mb--bracket-start-15rpx-bracket-end-")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The item name is passed as the default slot of cl-text, which is
                                // limited to one line with ellipsis.
                                return _uA(
                                    _tD(item.name)
                                )
                            }
                            ), "_" to 2), 1024), _cE("view", _uM("class" to "flex flex-row items-center"), _uA(_cE("view", _uM("class" to "w--bracket-start-70rpx-bracket-end- h--bracket-start-32rpx-bracket-end- mr--bracket-start-10rpx-bracket-end- rounded--bracket-start-4rpx-bracket-end- flex flex-row justify-center items-center", "style" to _nS(_uM("background-color" to "#fbd894"))), _uA(_cE("text", _uM("class" to "text--bracket-start-20rpx-bracket-end- text--bracket-start--hash-6f5433-bracket-end-"), _tD(couponTitle(item)), 1)), 4), _cE("text", _uM("class" to "text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-898989-bracket-end-"), _tD(if (item.minAmount > 0) {
                                "满" + item.minAmount.toString(10) + "元可用"
                            } else {
                                "无门槛"
                            }
                            ), 1)))))), 4),
                            _cE("view", _uM("class" to "relative flex flex-col items-center justify-center w--bracket-start-200rpx-bracket-end- h-full bg--bracket-start--hash-fe780f-bracket-end-"), _uA(_cE("view", _uM("class" to "absolute top--bracket-start--10rpx-bracket-end- left--bracket-start--12rpx-bracket-end- w--bracket-start-27rpx-bracket-end- h--bracket-start-27rpx-bracket-end- rounded-full bg--bracket-start--hash-fff7ef-bracket-end-")), _cE("view", _uM("class" to "absolute bottom--bracket-start--10rpx-bracket-end- left--bracket-start--12rpx-bracket-end- w--bracket-start-27rpx-bracket-end- h--bracket-start-27rpx-bracket-end- rounded-full bg--bracket-start--hash-fff7ef-bracket-end-")), _cE("view", _uM("class" to "flex flex-row"), _uA(_cE("view", _uM("class" to "flex flex-row items-center"), _uA(_cE("text", _uM("class" to "text--bracket-start-40rpx-bracket-end- font-bold text--bracket-start--hash-fff-bracket-end-"), _tD(discountText(item)), 1), if (discountUnit(item) != "") {
                                // The unit text node is created only when discountUnit is
                                // non-empty. Otherwise a "v-if" comment placeholder keeps the
                                // child positions stable.
                                _cE("text", _uM("key" to 0, "class" to "text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-fff-bracket-end- ml--bracket-start-5rpx-bracket-end-"), _tD(discountUnit(item)), 1)
                            } else {
                                // Placeholder for the hidden unit, so the sibling list keeps the
                                // same shape.
                                _cC("v-if", true)
                            }
                            )), if (item.couponCount > 1) {
                                // Shows the coupon count between the "×" and "张" labels, for
                                // example couponCount 3 renders "× 3 张".
                                _cE("view", _uM("key" to 0, "class" to "flex flex-row items-center mt--bracket-start-4rpx-bracket-end-"), _uA(_cE("text", _uM("class" to "text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-fff-bracket-end- mx--bracket-start-10rpx-bracket-end-"), "×"), _cE("text", _uM("class" to "text--bracket-start-32rpx-bracket-end- text--bracket-start--hash-fff-bracket-end-"), _tD(item.couponCount), 1), _cE("text", _uM("class" to "text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-fff-bracket-end- ml--bracket-start-5rpx-bracket-end-"), "张")))
                            } else {
                                // Placeholder when couponCount is 1 or less.
                                _cC("v-if", true)
                            }
                            )), _cE("view", _uM("class" to "w--bracket-start-135rpx-bracket-end- h--bracket-start-40rpx-bracket-end- mt--bracket-start-10rpx-bracket-end- rounded--bracket-start-60rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- flex flex-row justify-center items-center", "onClick" to onUseClick), _uA(_cE("text", _uM("class" to "text--bracket-start-22rpx-bracket-end- text--bracket-start--hash-fe780f-bracket-end-"), _tD(if (numberEquals(_ctx.type, 1)) {
                                "待领取"
                            } else {
                                "已到账"
                            }
                            ), 1)))))
                        ))
                    }
                    ), 128)))), 4), _cE("view", _uM("class" to "w--bracket-start-332rpx-bracket-end- mt--bracket-start-25rpx-bracket-end- h--bracket-start-82rpx-bracket-end- flex flex-row justify-center items-center rounded--bracket-start-60rpx-bracket-end- bg--bracket-start--hash-fe5b00-bracket-end-", "onClick" to onConfirm), _uA(_cE("text", _uM("class" to "text--bracket-start-30rpx-bracket-end- text--bracket-start--hash-fff-bracket-end-"), _tD(if (numberEquals(_ctx.type, 1)) {
                        "立即领取"
                    } else {
                        "开心收下"
                    }
                    ), 1)))), 4), _cE("view", _uM("class" to "flex flex-row justify-center mt--bracket-start-20rpx-bracket-end-"), _uA(_cV(clIcon, _uM("name" to "shibai", "size" to 30, "color" to "#fff", "onClick" to close))))), 8, _uA(
                        "onClick"
                    ))), 4)
                } else {
                    // When hidden, only a comment node is rendered, so the popup is fully removed
                    // from the tree rather than styled invisible.
                    _cC("v-if", true)
                }
            }
        }
        var name = "CouponReceive"
        /**
         * The empty style map is built lazily on first access. All styling comes from the class
         * strings.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * "update:modelValue" must be declared here for the useModel write in close to reach the
         * parent.
         */
        var emits: Map<String, Any?> = _uM("close" to null, "update:modelValue" to null)
        /**
         * type, list, background and id are required. modelValue defaults to false, so the popup
         * starts hidden when no v-model is bound.
         */
        var props = _nP(_uM("type" to _uM("type" to "Number", "required" to true), "list" to _uM("type" to "Array", "required" to true), "background" to _uM("type" to "String", "required" to true), "id" to _uM("type" to "Number", "required" to true), "modelValue" to _uM("type" to "Boolean", "default" to false)))
        /**
         * modelValue is listed for casting as a Boolean prop, so a missing value becomes false
         * rather than null before useModel reads it.
         */
        var propsNeedCastKeys = _uA(
            "modelValue"
        )
        /**
         * No locally registered components; cl-text and cl-icon are resolved by name at render
         * time.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
