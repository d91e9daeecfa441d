/*
 * Inquiry tab content component. setup builds a reactive list and a refresh function. Without a
 * token, refresh empties the list; otherwise it loads /api/inquiry/list and maps each JSON object
 * to an InquiryItem. refresh runs once during setup and again whenever appUser.info changes, and
 * it is exposed so a parent can call it. The render shows a blue header padded by the status bar
 * height, then one of three bodies chosen by token and list length: a login prompt, an empty
 * message, or a scroll view of inquiry cards.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

/**
 * Inquiry tab: the logged-in user's submitted inquiries, newest first, or a login entry without a
 * user.
 */
open class GenPagesIndexComponentsInquiryContent : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Reads and writes go through $exposed, so this property only works after setup has passed
     * refresh to __expose.
     */
    open var refresh: () -> UTSPromise<Unit>
        get() {
            return unref(this.`$exposed`.get("refresh")) as () -> UTSPromise<Unit>
        }
        set(value) {
            setRefValue(this.`$exposed`, "refresh", value)
        }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup = fun(props: GenPagesIndexComponentsInquiryContent, ctx: SetupContext): Any? {
            val __expose = ctx.expose
            // getCurrentInstance returns an instance only while setup runs, which is why the
            // non-null assertion holds here.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexComponentsInquiryContent
            val _cache = __ins.renderCache
            // Starts at 0, so the first render has a 0px spacer until onMounted stores the real
            // status bar height.
            val statusBarHeightRef = ref<Number>(0)
            val list = ref(UTSArray<InquiryItem>())
            val refresh = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Without a token the list is emptied before any request, so a logout leaves
                    // no earlier user's rows on screen.
                    if (appUser.token == null) {
                        list.value = UTSArray<InquiryItem>()
                        return@w
                    }
                    val res = await(request(RequestOptions__1(url = "/api/inquiry/list")))
                    // A failed request keeps the list shown so far.
                    if (res.status == "0" && res.data != null) {
                        // The cast expects data to be an array of JSON objects. Each field is read
                        // as nullable, so a missing key becomes null instead of failing.
                        list.value = (res.data as UTSArray<UTSJSONObject>).map(fun(item): InquiryItem {
                            return InquiryItem(id = item.get("id") as Number?, ctime = item.get("ctime") as String?, originCity = item.get("originCity") as String?, destCity = item.get("destCity") as String?, carType = item.get("carType") as String?)
                        }
                        )
                    }
                }
                )
            }
            // Not awaited: the first render shows the login or empty body, and it switches to the
            // list when the request resolves.
            refresh()
            // Login and logout change the list.
            watch(appUser.info, fun(){
                refresh()
            }
            )
            val toLogin = fun(){
                router.to("/pages/auth/codeLogin")
            }
            onMounted(fun(){
                // getSystemInfoSync may give a null statusBarHeight, which falls back to 0.
                statusBarHeightRef.value = getSystemInfoSync().statusBarHeight ?: 0
            }
            )
            __expose(_uM("refresh" to refresh))
            return fun(): Any? {
                return _cE("view", _uM("class" to "flex-1 flex flex-col bg--bracket-start--hash-F9FAFB-bracket-end-"), _uA(
                    _cE("view", _uM("class" to "bg--bracket-start--hash-0080FF-bracket-end-"), _uA(
                        _cE("view", _uM("style" to _nS(_uM("height" to plus(statusBarHeightRef.value, "px")))), null, 4),
                        _cE("view", _uM("class" to "h--bracket-start-88rpx-bracket-end- flex flex-row items-center justify-center"), _uA(
                            _cE("text", _uM("class" to "text--bracket-start--hash-fff-bracket-end- text--bracket-start-16px-bracket-end- font-bold"), "询价记录")
                        ))
                    )),
                    if (appUser.token == null) {
                        // Keys 0, 1 and 2 let the renderer tell the three bodies apart, so a
                        // branch change replaces the body instead of patching it.
                        _cE("view", _uM("key" to 0, "class" to "flex flex-col items-center mt--bracket-start-200rpx-bracket-end-"), _uA(
                            _cE("text", _uM("class" to "text-sm text--bracket-start--hash-898989-bracket-end-"), "登录后查看询价记录"),
                            _cE("view", _uM("class" to "mt--bracket-start-30rpx-bracket-end- px--bracket-start-60rpx-bracket-end- h--bracket-start-70rpx-bracket-end- rounded--bracket-start-35rpx-bracket-end- bg--bracket-start--hash-0080FF-bracket-end- flex justify-center items-center", "onClick" to toLogin), _uA(
                                _cE("text", _uM("class" to "text-sm text--bracket-start--hash-fff-bracket-end-"), "去登录")
                            ))
                        ))
                    } else if (numberEquals(list.value.length, 0)) {
                        // Shown with a token and zero items, which includes the time while the
                        // first load is pending and a failed load that loaded nothing.
                        _cE("view", _uM("key" to 1, "class" to "flex flex-col items-center mt--bracket-start-200rpx-bracket-end-"), _uA(
                            _cE("text", _uM("class" to "text-sm text--bracket-start--hash-898989-bracket-end-"), "暂无询价记录")
                        ))
                    } else {
                        // Each card is keyed by the item's id. Null text fields are passed as
                        // empty strings, and patch flag 8 with the four-name list limits diffing
                        // to those props.
                        _cE("scroll-view", _uM("key" to 2, "class" to "flex-1 px--bracket-start-30rpx-bracket-end- box-border", "direction" to "vertical"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(list.value, { item, _, _, _ ->
                                _cV(unref(GenPagesIndexComponentsComponentsInquiryCardClass), _uM("key" to item.id, "ctime" to (item.ctime ?: ""), "originCity" to (item.originCity ?: ""), "destCity" to (item.destCity ?: ""), "carType" to (item.carType ?: "")), null, 8, _uA(
                                    "ctime",
                                    "originCity",
                                    "destCity",
                                    "carType"
                                ))
                            }), 128)
                        ))
                    }
                ))
            }
        }
        var name: String = "InquiryContent"
        /**
         * No styles of its own; the lazy delegate builds the empty style table on first use.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Declares no props; a parent reaches this component only through the exposed refresh.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}

/**
 * Descriptor for this component, built like those in the shared descriptor list.
 */
val GenPagesIndexComponentsInquiryContentClass = CreateVueComponent("component", GenPagesIndexComponentsInquiryContent::class.java, fun(instance, _): VueComponent = GenPagesIndexComponentsInquiryContent(instance))

/**
 * Descriptor for the inquiry card that each row of the list body renders.
 */
val GenPagesIndexComponentsComponentsInquiryCardClass = CreateVueComponent("component", GenPagesIndexComponentsComponentsInquiryCard::class.java, fun(instance, _): VueComponent = GenPagesIndexComponentsComponentsInquiryCard(instance))
