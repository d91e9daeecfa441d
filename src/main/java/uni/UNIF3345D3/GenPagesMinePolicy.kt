/*
 * Shows an agreement page whose title and rich-text body come from a server lookup keyed by the
 * `dictCode` page option. Setup creates two reactive refs, fetches on load to fill them, and
 * returns a render function that reads them, so a successful response re-renders the topbar title
 * and body. The class constructor separately registers page lifecycle hooks that forward scroll
 * positions, refresh the title on show and locale change, and broadcast `page.onShow`,
 * `page.onLoad` and `page.onHide` events.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.await

open class GenPagesMinePolicy(__ins: ComponentInternalInstance, __renderer: String?) : Page(__ins, __renderer) {
    companion object {
        var setup: (GenPagesMinePolicy) -> Any = fun(__props: GenPagesMinePolicy): Any {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesMinePolicy;
            val _cache = __ins.renderCache;
            // Placeholder title shown until a fetched title replaces it; content starts empty, so
            // the body renders nothing until a successful load.
            val title = ref("协议");
            val content = ref("");
            // Loads the agreement title and content for the given dictionary code
            val getAgreement = fun(dictCode: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // The code is appended to the path unencoded, so `dictCode` "privacy" requests
                    // "/api/agreement/info/privacy".
                    val res = await(request(RequestOptions__1(url = "/api/agreement/info/" + dictCode, method = "GET")));
                    // Only a status of "0" with non-null data updates the refs; any other response
                    // leaves the previous title and content in place.
                    if (res.status == "0") {
                        if (res.data != null) {
                            title.value = (res.data as UTSJSONObject).get("agreementTitle") as String;
                            content.value = (res.data as UTSJSONObject).get("agreementContent") as String;
                        }
                    }
                });
            }
            // A missing or empty `dictCode` skips the request entirely, and the returned promise
            // is not awaited, so the page renders before the data arrives.
            onLoad(fun(option: OnLoadOptions){
                val dictCode = option.get("dictCode");
                if (dictCode != null && dictCode != "") {
                    getAgreement(dictCode);
                }
            });
            // Runs on each re-render, reading `title.value` and `content.value` so either ref
            // changing updates the view.
            return fun(): Any? {
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass);
                val _component_rich_text = resolveComponent("rich-text");
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass);
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM("fixed" to "", "safe-area-top" to "", "title" to title.value), null, 8, _uA(
                            "title"
                        )),
                        _cE("view", _uM("class" to "px--bracket-start-30rpx-bracket-end- py--bracket-start-20rpx-bracket-end-"), _uA(
                            _cV(_component_rich_text, _uM("nodes" to content.value), null, 8, _uA(
                                "nodes"
                            ))
                        ))
                    );
                }), "_" to 1));
            };
        };
        /**
         * Component options stay empty: the page takes no props, injections, emits or child
         * component registrations, and has no scoped styles.
         */
        var name: String = "Policy";
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray<Map<String, Map<String, Any>>?>())
        }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
    /**
     * Registered per instance alongside the setup's own `onLoad`, so on load both the fetch and
     * the locale watcher start.
     */
    init {
        onPageScroll(fun(e: OnPageScrollOptions){
            scroller.emit(e.scrollTop);
        }, __ins);
        onPageShow(fun(){
            updateTitle();
            uni__emit("page.onShow", null);
        }, __ins);
        onLoad(fun(options: OnLoadOptions){
            // Re-applies the title whenever the shared locale changes after load.
            watch(locale, fun(){
                updateTitle();
            });
            uni__emit("page.onLoad", null);
        }, __ins);
        onPageHide(fun(){
            uni__emit("page.onHide", null);
        }, __ins);
    }
}
