/*
 * Renders a download page: a full-width banner, a transparent fixed top bar, and a card with
 * customer and driver app download tiles chosen by the downloadType page option. The constructor
 * hooks page lifecycle events to refresh the title, forward scroll offsets and emit page.onLoad,
 * page.onShow and page.onHide events. The companion setup holds the reactive state. It reads
 * downloadType in onLoad, works out the card's top margin from device metrics in onMounted, and
 * returns a render function that reads both refs, so the view updates when they change. Tapping a
 * tile calls openDownload, which launches the installed app through its URL scheme and otherwise
 * opens its store page.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.times
import uts.sdk.modules.utsOpenSchema.canOpenURL
import uts.sdk.modules.utsOpenSchema.openSchema

open class GenPagesMineJoin : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Every scroll event passes the current scrollTop to scroller.emit, so its listeners get
        // the live offset rather than a sampled one.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }
        , __ins)
        // The title is refreshed on every show, not once at load, so it is current again after the
        // user returns from another page.
        onPageShow(fun(){
            updateTitle()
            `$emit`("page.onShow", null)
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions){
            // The locale watcher is registered during load so that a language change while the
            // page stays open also re-runs updateTitle; the show hook alone would only catch it on
            // the next show.
            watch(locale, fun(){
                updateTitle()
            }
            )
            `$emit`("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun(){
            `$emit`("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        var name = "Join"
        var setup: (__props: GenPagesMineJoin) -> Any? = fun(__props: GenPagesMineJoin): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMineJoin
            val _cache = __ins.renderCache
            // Starts at 0, which matches neither tile condition in the render function, so no
            // tiles are drawn until onLoad sets a value.
            val downloadType = ref<Number>(0)
            // Offset in px that pushes the card down over the banner; it stays 0 until onMounted
            // measures the screen.
            val marginTop = ref<Number>(0)
            onLoad(fun(options: OnLoadOptions){
                // A present downloadType is parsed in base 10, and an absent one falls back to 3,
                // which shows both tiles. A non-numeric value parses to NaN, which equals none of
                // 1, 2 or 3, so no tile is shown.
                if (options != null) {
                    val jt = options["downloadType"]
                    downloadType.value = if (jt != null) parseInt(jt, 10) else 3
                }
            }
            )
            onMounted(fun(){
                val systemInfo = getSystemInfoSync()
                // Missing metrics fall back to a 0 status bar and a 375 px screen width.
                val safeTop = systemInfo.statusBarHeight ?: 0
                val screenWidth = systemInfo.screenWidth ?: 375
                // banner is 848rpx tall on a 750rpx wide design
                val bannerHeight = Math.round((848 as Number) / (750 as Number) * screenWidth)
                // Subtracts the status bar height and a further 44 px from the banner height, for
                // example 424 - 20 - 44 = 360 px with a 20 px status bar.
                marginTop.value = bannerHeight - safeTop - 44
            }
            )
            // Type 1 selects the customer app's scheme and store page. Any other value, not only
            // 2, selects the driver app's.
            val openDownload = fun(type: Number){
                var url = if (numberEquals(type, 1)) "https://sj.qq.com/appdetail/com.shangtu.chetuoche" else "https://sj.qq.com/appdetail/com.shangtu.driver"
                var openUrl = if (numberEquals(type, 1)) "ctc://chetuoche/appstart?pagePosition=0" else "ctc://driver/appstart?pagePosition=0"
                // canOpenURL checks whether the app's scheme can be handled. If it can, the app is
                // launched directly; otherwise the store page link goes to openSchema instead.
                if (canOpenURL(openUrl)) {
                    openSchema(openUrl)
                } else {
                    openSchema(url)
                }
            }
            // Render function rebuilt on each update. It reads marginTop and downloadType, so
            // changing either ref redraws the page.
            return fun(): Any? {
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // The page component receives all content through its default slot, wrapped with
                // withSlotCtx so it renders in this component's context.
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Draws the banner first, then the top bar over it, then the card at
                    // marginTop. The card holds a section title, the tile row, a second title and
                    // an illustration box. In the tile row, downloadType 1 or 3 shows the customer
                    // tile and 2 or 3 shows the driver tile.
                    return _uA(_cE("image", _uM("class" to "absolute top-0 left-0 w-full", "style" to _nS(_uM("height" to "960rpx")), "src" to "/static/images/join-banner.png", "mode" to "scaleToFill"), null, 4), _cV(_component_cl_topbar, _uM("fixed" to "", "safe-area-top" to "", "title" to "下载APP", "color" to "#fff", "background-color" to "transparent")), _cE("view", _uM("style" to _nS(_uM("marginTop" to marginTop.value + "px")), "class" to "relative rounded--bracket-start-40rpx-bracket-end-"), _uA(_cE("image", _uM("class" to "absolute top-0 left-0 w-full", "style" to _nS(_uM("height" to "476rpx")), "src" to "/static/images/download-bg.png", "mode" to "scaleToFill"), null, 4), _cE("view", _uM("class" to "relative bg--bracket-start--hash-fff-bracket-end- pt--bracket-start-40rpx-bracket-end- pb--bracket-start-40rpx-bracket-end-"), _uA(_cE("view", _uM("class" to "w-full flex flex-row justify-center items-center"), _uA(_cE("image", _uM("class" to "w--bracket-start-33rpx-bracket-end- h--bracket-start-26rpx-bracket-end-", "src" to "/static/images/title-dot-left.png", "mode" to "aspectFit"), null), _cE("view", _uM("class" to "w--bracket-start-328rpx-bracket-end- h--bracket-start-32rpx-bracket-end- mx--bracket-start-10rpx-bracket-end- relative"), _uA(_cE("image", _uM("class" to "w-full h-full", "src" to "/static/images/download-title.png", "mode" to "aspectFit"), null), _cE("image", _uM("class" to "absolute w--bracket-start-144rpx-bracket-end- h--bracket-start-30rpx-bracket-end-", "style" to _nS(_uM("left" to "50%", "top" to "14rpx", "transform" to "translateX(-50%)")), "src" to "/static/images/title-bg.png", "mode" to "scaleToFill"), null, 4)), 0), _cE("image", _uM("class" to "w--bracket-start-33rpx-bracket-end- h--bracket-start-26rpx-bracket-end-", "src" to "/static/images/title-dot-right.png", "mode" to "aspectFit"), null)), 0), _cE("view", _uM("class" to "mt--bracket-start-77rpx-bracket-end- flex flex-row justify-center items-center"), _uA(if (isTrue(numberEquals(downloadType.value, 1) || numberEquals(downloadType.value, 3))) {
                        // This tile gets a right margin only when both tiles are shown
                        // (downloadType 3), to space it from the driver tile. Patch flag 10 marks
                        // both class and props as dynamic, with onClick as the dynamic prop.
                        _cE("view", _uM("key" to 0, "class" to _nC(_uA("flex flex-col items-center", if (numberEquals(downloadType.value, 3)) {
                            "mr--bracket-start-78rpx-bracket-end-"
                        } else {
                            ""
                        })), "onClick" to fun(){
                            openDownload(1)
                        }
                        ), _uA(_cE("image", _uM("class" to "w--bracket-start-120rpx-bracket-end- h--bracket-start-120rpx-bracket-end-", "src" to "/static/images/customer-download-icon.png", "mode" to "aspectFit"), null), _cE("view", _uM("class" to "custom-border"), _uA(_cE("text", _uM("class" to "text-sm text--bracket-start--hash-0080FF-bracket-end- font-bold"), "客户端下载")))), 10, _uA("onClick"))
                    } else {
                        // A comment node stands in for the hidden tile, so the row keeps the same
                        // number of child slots for the diff.
                        _cC("v-if", true)
                    }
                    , if (isTrue(numberEquals(downloadType.value, 2) || numberEquals(downloadType.value, 3))) {
                        // Shown for downloadType 2 or 3, after the customer tile. Its class is
                        // static, so patch flag 8 marks only onClick as a dynamic prop.
                        _cE("view", _uM("key" to 1, "class" to "flex flex-col items-center", "onClick" to fun(){
                            openDownload(2)
                        }
                        ), _uA(_cE("image", _uM("class" to "w--bracket-start-120rpx-bracket-end- h--bracket-start-120rpx-bracket-end-", "src" to "/static/images/driver-download-icon.png", "mode" to "aspectFit"), null), _cE("view", _uM("class" to "custom-border"), _uA(_cE("text", _uM("class" to "text-sm text--bracket-start--hash-0080FF-bracket-end- font-bold"), "司机端下载")))), 8, _uA("onClick"))
                    } else {
                        _cC("v-if", true)
                    }
                    ), 0), _cE("view", _uM("class" to "w-full flex flex-row justify-center items-center mt--bracket-start-70rpx-bracket-end-"), _uA(_cE("image", _uM("class" to "w--bracket-start-33rpx-bracket-end- h--bracket-start-26rpx-bracket-end-", "src" to "/static/images/title-dot-left.png", "mode" to "aspectFit"), null), _cE("view", _uM("class" to "w--bracket-start-262rpx-bracket-end- h--bracket-start-32rpx-bracket-end- mx--bracket-start-10rpx-bracket-end- relative"), _uA(_cE("image", _uM("class" to "w-full h-full", "src" to "/static/images/why-title.png", "mode" to "aspectFit"), null), _cE("image", _uM("class" to "absolute w--bracket-start-144rpx-bracket-end- h--bracket-start-30rpx-bracket-end-", "style" to _nS(_uM("left" to "50%", "top" to "14rpx", "transform" to "translateX(-50%)")), "src" to "/static/images/title-bg.png", "mode" to "scaleToFill"), null, 4)), 0), _cE("image", _uM("class" to "w--bracket-start-33rpx-bracket-end- h--bracket-start-26rpx-bracket-end-", "src" to "/static/images/title-dot-right.png", "mode" to "aspectFit"), null)), 0), _cE("view", _uM("class" to "mt--bracket-start-30rpx-bracket-end- w--bracket-start-680rpx-bracket-end- h--bracket-start-494rpx-bracket-end- rounded--bracket-start-20rpx-bracket-end- bg--bracket-start--hash-E0EDF8-bracket-end- overflow-hidden mx--bracket-start-37rpx-bracket-end- mb--bracket-start-40rpx-bracket-end-"), _uA(_cE("image", _uM("class" to "w--bracket-start-664rpx-bracket-end- h--bracket-start-664rpx-bracket-end-", "src" to "/static/images/join-why.png", "mode" to "aspectFit"), null)))), 0)), 4))
                }
                ), "_" to 1))
            }
        }
        ;
        /**
         * Built once, on first access, by normalizing styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA(
            styles0
        )) }
        /**
         * The getter builds a new map on each read; the lazy styles above reads it once.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // custom-border draws the pill-shaped 256×78rpx tile label with a 1rpx #0080ff
                // border on a white background, its text centred in a row.
                return _uM("custom-border" to _pS(_uM("borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#0080ff", "borderRightColor" to "#0080ff", "borderBottomColor" to "#0080ff", "borderLeftColor" to "#0080ff", "marginTop" to "30rpx", "display" to "flex", "height" to "78rpx", "width" to "256rpx", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "rgba(255,255,255,1)")))
            }
        /**
         * The page declares no props, injections, emits or local components.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
