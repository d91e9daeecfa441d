/*
 * Shows a page with two cards of agreement links, built from one fetch that runs when the page
 * loads. The fetch fills two reactive lists. The render function draws one card for each list that
 * is not empty, and each entry in a card opens the policy page for its dictCode. The constructor
 * registers page lifecycle hooks. These forward the scroll position, refresh the title when the
 * page is shown or the locale changes, and emit global page events.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo

open class GenPagesMineRules : Page {
    companion object {
        @Suppress("USELESS_CAST")
        var setup: (__props: GenPagesMineRules) -> Any? = { __props ->
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMineRules
            val `$renderCache` = __ins.renderCache
            val legalTerms = ref<UTSArray<LegalTermsItem>>(UTSArray())
            val platformRules = ref<UTSArray<LegalTermsItem>>(UTSArray())
            val handleAgreementList = fun(): UTSPromise<Unit> {
                // The suspend block runs as a promise, so the onLoad caller below goes on without
                // waiting for the lists to fill.
                return wrapUTSPromise(suspend {
                    // A response counts as success only when status is "0" and data is present. In
                    // any other case both lists keep their current values, which start empty, so
                    // neither card renders.
                    val res = await(request(RequestOptions__1(url = "/api/agreement/list", method = "GET")))
                    if (res.status == "0" && res.data != null) {
                        // The untyped payload is serialized and parsed again to turn it into a
                        // RulesResponse. The non-null assertion throws inside the promise if
                        // stringify returns null.
                        val data = JSON.parseObject<RulesResponse>(JSON.stringify(res.data)!!)
                        if (data != null) {
                            // Each list is replaced on its own. If one field is absent, that list
                            // keeps its previous contents.
                            if (data.legal_terms != null) {
                                legalTerms.value = data.legal_terms!!
                            }
                            if (data.platform_rules != null) {
                                platformRules.value = data.platform_rules!!
                            }
                        }
                    }
                })
            }
            // Opens the policy page for the given dictionary code
            val openPolicy = fun(dictCode: String) {
                // The code is appended as it is, as the value of the dictCode query parameter.
                uni_navigateTo(NavigateToOptions(url = ("/pages/mine/policy?dictCode=" + dictCode)))
            }
            onLoad(fun(_: OnLoadOptions){
                // The lists are fetched again on every load of this page instance.
                handleAgreementList()
            }
            )
            val renderPage = fun(): Any? {
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cE("view", _uM("class" to "px--bracket-start-35rpx-bracket-end- pt--bracket-start-30rpx-bracket-end- flex flex-col"), _uA(
                        if (legalTerms.value.length > 0) {
                            // The fixed keys 0 and 1 keep the two conditional cards apart when
                            // either one appears or disappears.
                            _cE("view", _uM("key" to 0, "class" to "bg--bracket-start--hash-fff-bracket-end- rounded--bracket-start-20rpx-bracket-end- p--bracket-start-30rpx-bracket-end- mb--bracket-start-20rpx-bracket-end-"), _uA(
                                _cE("text", _uM("class" to "text-base text--bracket-start--hash-333-bracket-end- font-bold"), "法律条款"),
                                _cE("view", _uM("class" to "flex flex-row flex-wrap mt--bracket-start-30rpx-bracket-end-"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(legalTerms.value, fun(item: LegalTermsItem, __key: Number, __index: Number, _cached: Any?): Any {
                                        // Items are keyed by dictCode, so the codes should be
                                        // unique within a list. A 25% width puts four items on
                                        // each row, so six terms wrap into rows of four and two.
                                        return _cE("view", _uM("key" to item.dictCode, "class" to "flex flex-col justify-center items-center mb--bracket-start-20rpx-bracket-end-", "style" to _nS(_uM("width" to "25%")), "onClick" to fun(){
                                            openPolicy(item.dictCode)
                                        }
                                        ), _uA(
                                            _cE("image", _uM("class" to "w--bracket-start-68rpx-bracket-end- h--bracket-start-68rpx-bracket-end- mb--bracket-start-17rpx-bracket-end-", "src" to "/static/images/rule-icon.png", "mode" to "aspectFit")),
                                            _cE("text", _uM("class" to "text-xs text--bracket-start--hash-333-bracket-end- text-center"), _tD(item.title), 1)
                                        ), 12, _uA(
                                            "onClick"
                                        ))
                                    }
                                    ), 128)
                                ))
                            ))
                        } else {
                            // A comment placeholder takes the card's place when the list is empty,
                            // so the second branch stays in the same child position.
                            _cC("v-if", true)
                        }
                        ,
                        if (platformRules.value.length > 0) {
                            // Unlike the first card, this one has no bottom margin because it is
                            // the last block on the page.
                            _cE("view", _uM("key" to 1, "class" to "bg--bracket-start--hash-fff-bracket-end- rounded--bracket-start-20rpx-bracket-end- p--bracket-start-30rpx-bracket-end-"), _uA(
                                _cE("text", _uM("class" to "text-base text--bracket-start--hash-333-bracket-end- font-bold"), "平台规则"),
                                _cE("view", _uM("class" to "flex flex-row flex-wrap mt--bracket-start-30rpx-bracket-end-"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(platformRules.value, fun(item: LegalTermsItem, __key: Number, __index: Number, _cached: Any?): Any {
                                        // Platform rule entries open the same policy route as
                                        // legal terms, told apart only by their dictCode.
                                        return _cE("view", _uM("key" to item.dictCode, "class" to "flex flex-col justify-center items-center mb--bracket-start-20rpx-bracket-end-", "style" to _nS(_uM("width" to "25%")), "onClick" to fun(){
                                            openPolicy(item.dictCode)
                                        }
                                        ), _uA(
                                            _cE("image", _uM("class" to "w--bracket-start-68rpx-bracket-end- h--bracket-start-68rpx-bracket-end- mb--bracket-start-17rpx-bracket-end-", "src" to "/static/images/rule-icon.png", "mode" to "aspectFit")),
                                            _cE("text", _uM("class" to "text-xs text--bracket-start--hash-333-bracket-end- text-center"), _tD(item.title), 1)
                                        ), 12, _uA(
                                            "onClick"
                                        ))
                                    }
                                    ), 128)
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                        
                    )))
                }
                ), "_" to 1))
            }
            renderPage
        }
        /**
         * The page has no props, emits, injections, local components or scoped styles. Everything
         * it needs comes from setup and the global helpers.
         */
        var name = "Rules"
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var emits: Map<String, Any?> = _uM()
        var inject: Map<String, Map<String, Any?>> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
    }
    /**
     * Each hook is bound to this instance, so it is registered only for this page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // Every scroll event passes the current scrollTop to the shared scroller for whoever
            // listens to it.
            scroller.emit(options.scrollTop)
        }
        , __ins)
        onPageShow(fun(){
            // The title is refreshed each time the page becomes visible, including a return from
            // the policy page.
            updateTitle()
            uni__emit("page.onShow", null)
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions){
            // The watch is set up inside onLoad, so any later locale change updates the title
            // while the page is alive.
            watch(locale, fun(){
                updateTitle()
            }
            )
            // Listeners on the global bus are told about load, show and hide through these three
            // event names.
            uni__emit("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun(){
            uni__emit("page.onHide", null)
        }
        , __ins)
    }
}
