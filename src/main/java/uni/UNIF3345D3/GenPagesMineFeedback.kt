/*
 * A feedback page where the user types a message and submits it. The constructor registers
 * lifecycle hooks that forward scroll offsets, refresh the title and emit page events. setup
 * creates two reactive refs, feedback and btnLoading, and returns a render function that binds the
 * textarea two-way to feedback and the button's loading state to btnLoading. Clicking the button
 * runs handleSubmit, which rejects empty text, POSTs it, and on status "0" clears the text and
 * goes back one page a second later.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise

open class GenPagesMineFeedback : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll event pushes the current scrollTop into scroller.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun(){
            updateTitle()
            `$emit`("page.onShow", null)
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions){
            // The watch is set up inside onLoad, so it exists once the page has loaded; after
            // that, any change to locale refreshes the title, not only onPageShow.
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
        /**
         * setup runs inside the component instance, so getCurrentInstance() is expected to be
         * non-null here; the refs it creates live as long as this page instance.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup = fun(__props: GenPagesMineFeedback): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMineFeedback
            val _cache = __ins.renderCache
            val ui = useUi()
            val feedback = ref("")
            val btnLoading = ref(false)
            val handleSubmit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Only the exact empty string is rejected; text made of spaces alone passes
                    // and is sent.
                    if (feedback.value == "") {
                        ui.showToast(ClToastOptions(message = "请反馈您的问题与建议"));
                        return@w
                    }
                    // btnLoading is set before the await so the button shows loading while the
                    // request is pending. It is cleared once a response arrives, whatever its
                    // status.
                    btnLoading.value = true;
                    // The body is a single field, content, holding the current text.
                    val res: Response = request(RequestOptions__1("/api/appMatrixFeedback/add", "POST", _uO("content" to feedback.value))).await();
                    btnLoading.value = false;
                    // Only status "0" counts as success. Any other status leaves the text in place
                    // and shows no message.
                    if (res.status == "0") {
                        ui.showToast(ClToastOptions(message = "反馈成功！非常感谢您的参与"));
                        // Clearing the ref also empties the textarea through its modelValue
                        // binding.
                        feedback.value = "";
                        // navigateBack runs 1000 ms later, which leaves the success toast on
                        // screen for that second.
                        setTimeout(fun(){
                            navigateBack(null);
                        }
                        , 1000);
                    }
                }
                )
            }
            // The returned function is the render function, and it is re-run whenever feedback or
            // btnLoading changes.
            return fun(): Any? {
                val _component_cl_textarea = resolveEasyComponent("cl-textarea", GenUniModulesCoolUiComponentsClTextareaClTextareaClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // The flag 8 with the listed names marks modelValue and onUpdate:modelValue (and
                // loading on the button below) as the props to re-check on each patch.
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "px--bracket-start-30rpx-bracket-end- mt--bracket-start-20rpx-bracket-end- box-border"), _uA(
                            _cV(_component_cl_textarea, _uM("modelValue" to feedback.value, "onUpdate:modelValue" to fun(`$event`: String){
                                // Each edit in the textarea writes back into feedback; the
                                // textarea caps input at 200 characters and shows the count.
                                feedback.value = `$event`
                            }
                            , "pt" to _uO("className" to "rounded-lg pt--bracket-start-20rpx-bracket-end-"), "placeholder" to "请在此反馈您的问题和宝贵意见，我们将不断提升改进。", "show-word-limit" to true, "maxlength" to 200, "height" to 130, "border" to false, "placeholder-style" to "color:#898989;font-size:14px"), null, 8, _uA(
                                "modelValue",
                                "onUpdate:modelValue"
                            )),
                            _cE("view", _uM("class" to "mt--bracket-start-28rpx-bracket-end-"), _uA(
                                _cV(_component_cl_button, _uM("loading" to btnLoading.value, "rounded" to "", "pt" to _uO("className" to "-important-h--bracket-start-95rpx-bracket-end- -important-bg--bracket-start--hash-0080FF-bracket-end-"), "onClick" to handleSubmit), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("text", _uM("class" to "text--bracket-start--hash-fff-bracket-end- text-base"), "提交")
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "loading"
                                ))
                            ))
                        ))
                    )
                }
                ), "_" to 1))
            }
            ;
        }
        ;
        var name = "Feedback"
        /**
         * styles is built lazily from an empty list, so the page adds no styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
