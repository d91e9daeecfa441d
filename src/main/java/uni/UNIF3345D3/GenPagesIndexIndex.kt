/*
 * Hosts a tab-bar home screen that switches between home, inquiry and mine panels inside one page
 * rather than navigating to other pages. The constructor registers page lifecycle hooks that pass
 * scroll positions to scroller, refresh the title on show and on locale changes, and broadcast
 * page.onLoad, page.onShow and page.onHide events. setup builds the reactive tab state and a ref
 * to the inquiry panel, passes handleTabChange to the tab bar as its onChange handler, and returns
 * a render function. In that render function v-show hides inactive panels instead of destroying
 * them. Back presses are intercepted so that a single press never leaves the app.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.minus
import io.dcloud.uts.setTimeout

open class GenPagesIndexIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }
        , __ins)
        onPageShow(fun() {
            updateTitle()
            uni__emit("page.onShow", null)
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions) {
            // The watcher is registered inside onLoad, so the title keeps following locale
            // switches made while the page is alive, not only the locale in effect at load.
            watch(locale, fun(){
                updateTitle()
            }
            )
            uni__emit("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun() {
            uni__emit("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        var inheritAttrs = true;
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesIndexIndex) -> Any? = fun(__props: GenPagesIndexIndex): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesIndexIndex;
            val _cache = __ins.renderCache;
            val ui = useUi();
            val bury = useBury();
            val tabList = ctx.tabBar.list ?: UTSArray();
            val currentTab = ref("index");
            val currentPath = ref("");
            val inquiryShown = ref(false);
            val inquiryRef = ref<VueComponent?>(null);
            // This is a plain captured variable, not reactive state. It is still false during the
            // first handleTabChange call from onMounted, so that call records no home click; only
            // later selections of the home tab reach bury.
            var isMounted: Boolean = false;
            // The inquiry tab is created on first visit; later visits ask it to refresh
            val handleTabChange = fun(path: String){
                if (path.includes("inquiry")) {
                    // wasShown is read before the flag is set. The first switch only creates the
                    // panel through v-if, and refresh is called only on later switches, when
                    // inquiryRef can already hold the instance.
                    val wasShown = inquiryShown.value;
                    inquiryShown.value = true;
                    currentTab.value = "inquiry";
                    if (wasShown) {
                        inquiryRef.value?.`$callMethod`("refresh");
                    }
                } else if (path.includes("mine")) {
                    currentTab.value = "mine";
                } else {
                    currentTab.value = "index";
                    if (isMounted) {
                        bury.homePageBottomClick();
                    }
                }
                // The stored path is passed back to the tab bar as its current-path prop, so the
                // bar's highlight follows the tab chosen here.
                currentPath.value = path;
                // This fires every time home is selected, including when it is selected again
                // while already active.
                if (currentTab.value == "index") {
                    uni__emit("indexPageShow", null);
                }
            }
            ;
            onMounted(fun(){
                // Only the first tab bar entry matters here; an empty or missing path leaves the
                // home tab showing with no current path until the tab bar reports a change.
                val firstPath = tabList[0]?.pagePath ?: "";
                if (firstPath != "") {
                    handleTabChange(firstPath);
                }
                isMounted = true;
            }
            );
            // Zero means no recent press. onShow resets it, so after returning to this page the
            // first back press shows the toast again.
            var backQuitTime: Number = 0;
            onShow(fun(){
                backQuitTime = 0;
                console.log("onShow");
                if (currentTab.value == "index") {
                    uni__emit("indexPageShow", null);
                }
            }
            );
            // A second back press within 2 seconds exits the app
            onBackPress(fun(options: OnBackPressOptions): Boolean {
                val now = Date.now();
                // Example: a first press at time 10000 stores 10000 and shows the toast. A press
                // at 11500 gives a difference of 1500, which is under 2000, so the exit is
                // scheduled 100 ms later. A press at 12500 instead gives 2500 and starts a new
                // window.
                if (now - backQuitTime < 2000) {
                    setTimeout(fun(){
                        uni_exit(null);
                    }
                    , 100);
                } else {
                    backQuitTime = now;
                    ui.showToast(ClToastOptions(message = "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5e94\u7528"));
                }
                // Returning true consumes every back press, so the default back navigation never
                // runs from this page.
                return true;
            }
            );
            return fun(): Any? {
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("class" to "flex-1 flex flex-col"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        withDirectives(_cV(unref(GenPagesIndexComponentsIndexContentClass), null, null, 512), _uA(
                            _uA(
                                vShow,
                                currentTab.value == "index"
                            )
                        )),
                        if (isTrue(inquiryShown.value)) {
                            // The inquiry panel exists only after inquiryShown turns true; from
                            // then on it stays mounted and is hidden with v-show. Its ref binding
                            // fills inquiryRef, which is what handleTabChange uses to call
                            // refresh.
                            withDirectives(_cV(unref(GenPagesIndexComponentsInquiryContentClass), _uM("key" to 0, "ref_key" to "inquiryRef", "ref" to inquiryRef, "class" to "flex-1"), null, 512), _uA(
                                _uA(
                                    vShow,
                                    currentTab.value == "inquiry"
                                )
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                        ,
                        withDirectives(_cV(unref(GenPagesIndexComponentsMineContentClass), _uM("class" to "flex-1"), null, 512), _uA(
                            _uA(
                                vShow,
                                currentTab.value == "mine"
                            )
                        )),
                        _cV(unref(GenPagesIndexComponentsTabbarClass), _uM("current-path" to currentPath.value, "onChange" to handleTabChange), null, 8, _uA(
                            "current-path"
                        )),
                        if (isTrue(unref(appEnter).hasShowPopup)) {
                            // The agreement overlay is rendered only while appEnter.hasShowPopup
                            // is true; otherwise a placeholder comment node takes its slot.
                            _cV(unref(GenPagesIndexComponentsAgreementOverlayClass), _uM("key" to 1))
                        } else {
                            _cC("v-if", true)
                        }
                    )
                }
                ), "_" to 1));
            }
            ;
        }
        ;
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
