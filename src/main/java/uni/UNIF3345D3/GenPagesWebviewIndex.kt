/*
 * Page that shows the address passed in its query as plain text. onLoad stores url in the reactive
 * src, falling back to link and then to an empty string, and the render function displays it in a
 * single text node. The constructor also registers onPageShow, so updateTitle runs each time the
 * page becomes visible.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Web-view page, registered as pages/webview/index (query url) and pages/mine/webview (query link);
 * it shows the address it was given.
 */
open class GenPagesWebviewIndex : Page {
    /**
     * The page-show hook is registered in the constructor with __ins given explicitly, so it is
     * bound to this page instance.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageShow(fun() {
            updateTitle()
        }
        , __ins)
    }
    companion object {
        var setup: (__props: GenPagesWebviewIndex) -> Any? = fun(__props: GenPagesWebviewIndex): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesWebviewIndex
            val _cache = __ins.renderCache
            val src = ref("")
            onLoad(fun(options: OnLoadOptions) {
                // Example: a query with both url=a and link=b shows a; with only link=b it shows
                // b.
                src.value = options["url"] ?: options["link"] ?: ""
            }
            )
            return fun(): Any? {
                return _cE("view", _uM("class" to "flex-1 flex flex-col"), _uA(
                    _cE("text", _uM("class" to "text-sm text--bracket-start--hash-898989-bracket-end- p--bracket-start-20rpx-bracket-end-"), _tD(src.value), 1)
                ))
            }
        }
        var name = "Webview"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}

/**
 * Unlike the component descriptors, this page descriptor passes the renderer through to the
 * constructor.
 */
val GenPagesWebviewIndexClass = CreateVueComponent("page", GenPagesWebviewIndex::class.java, fun(instance, renderer): VueComponent = GenPagesWebviewIndex(instance, renderer))
