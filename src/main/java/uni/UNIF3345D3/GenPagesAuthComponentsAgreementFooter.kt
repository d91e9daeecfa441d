/*
 * Renders a bottom footer with a round check box and two tappable policy links. Tapping the box
 * flips the two-way-bound agree prop, and tapping a link opens the policy page with a dictCode
 * query. Setup builds the agree model from the component props and defines the toggle and
 * navigation helpers. It then returns a render closure that reads agree.value on each render, so
 * the box styling and check mark follow the bound value. The companion fields declare the Boolean
 * prop with default false and the update:agree event that the model writes through.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.useModel
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesAuthComponentsAgreementFooter : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Reads the parent-supplied value through $props; changes go through the model built in setup
     * rather than this property.
     */
    open var agree: Boolean by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesAuthComponentsAgreementFooter) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesAuthComponentsAgreementFooter
            val _cache = __ins.renderCache
            // two-way bound "agree" prop (v-model:agree)
            val agree = useModel<Boolean>(__ins.props, "agree")
            // Writing the negated value into the model sends update:agree to the parent. For
            // example, false becomes true, the parent's bound value updates, and the next render
            // shows the blue fill and the mark.
            fun toggleAgree(){
                agree.value = !agree.value;
            }
            fun openPolicy(dictCode: String){
                // dictCode is appended to the query as given, so "user_agreement" yields
                // "/pages/mine/policy?dictCode=user_agreement".
                uni_navigateTo(NavigateToOptions(
                    url = "/pages/mine/policy?dictCode=" + dictCode
                ))
            }
            return fun(): Any? {
                // The outer view is absolutely positioned at the bottom and spans the full width,
                // so it sits over the page's lower edge.
                return _cE("view", _uM("class" to "py--bracket-start-60rpx-bracket-end- absolute bottom--bracket-start-0-bracket-end- w-full flex flex-row justify-center items-center px--bracket-start-50rpx-bracket-end-"), _uA(
                    _cE("view", _uM(
                        "class" to _nC(_uA(
                            "w--bracket-start-36rpx-bracket-end- h--bracket-start-36rpx-bracket-end- rounded--bracket-start-18rpx-bracket-end- border border-solid mr--bracket-start-16rpx-bracket-end- flex flex-row justify-center items-center flex-shrink-0",
                            if (agree.value) "bg--bracket-start--hash-188CFF-bracket-end- border--bracket-start--hash-188CFF-bracket-end-" else "border--bracket-start--hash-D6D6D6-bracket-end-"
                        )),
                        "onClick" to ::toggleAgree
                    ), _uA(
                        if (isTrue(agree.value)) _cE("text", _uM("key" to 0, "class" to "text--bracket-start--hash-fff-bracket-end- text--bracket-start-20rpx-bracket-end-"), "\u2713") else _cC("v-if", true)
                    ), 2),
                    _cE("view", _uM("class" to "flex flex-row flex-wrap items-center"), _uA(
                        _cE("text", _uM("class" to "text-xs text--bracket-start--hash-898989-bracket-end-"), "\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f"),
                        _cE("text", _uM("class" to "text-xs text--bracket-start--hash-188CFF-bracket-end-", "onClick" to fun() {
                            // Each link passes its own dictCode, and the trailing 8 with the
                            // onClick list tells Vue that onClick is the prop to compare on
                            // update.
                            openPolicy("user_agreement")
                        }), "\u300a\u7528\u6237\u534f\u8bae\u300b", 8, _uA("onClick")),
                        _cE("text", _uM("class" to "text-xs text--bracket-start--hash-898989-bracket-end-"), "\u4e0e"),
                        _cE("text", _uM("class" to "text-xs text--bracket-start--hash-188CFF-bracket-end-", "onClick" to fun() {
                            openPolicy("privacy_agreement")
                        }), "\u300a\u9690\u79c1\u653f\u7b56\u300b", 8, _uA("onClick"))
                    ))
                ))
            }
        }
        var name: String = "AgreementFooter"
        /**
         * The style table is empty; all styling comes from the class names in the render closure.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:agree" to null)
        /**
         * With default false, a footer used without a binding starts unchecked.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("agree" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "agree"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
