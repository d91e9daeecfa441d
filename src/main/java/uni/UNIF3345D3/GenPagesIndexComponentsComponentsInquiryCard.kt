/*
 * Renders one inquiry card as a uni-app Vue component. It shows a submission time beside a clock
 * icon with a fixed status label, then a thin divider, then the origin and destination cities
 * joined by an arrow image, and finally the car type in a blue-bordered badge. The four string
 * props reach the render tree through the component proxy. The companion object holds the
 * component's registration data: its name, prop declarations, cast keys and styles.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesIndexComponentsComponentsInquiryCard : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Each of these four properties reads from and writes to the `$props` map by delegation, so
     * its value is whatever the parent passed or the empty-string default declared in `props`.
     */
    open var ctime: String by `$props`
    open var originCity: String by `$props`
    open var destCity: String by `$props`
    open var carType: String by `$props`
    companion object {
        /**
         * Runs once per instance and returns a render closure. The closure reads the props through
         * the proxy `__ctx` on every call, so a changed prop shows up on the next render.
         */
        var setup: (GenPagesIndexComponentsComponentsInquiryCard) -> Any? = fun(props: GenPagesIndexComponentsComponentsInquiryCard): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesIndexComponentsComponentsInquiryCard
            val _cache = __ins.renderCache
            return fun(): Any? {
                // Builds a root view with three blocks: the time row, the city route row and the
                // car-type badge. A 1px view between the time row and the route row draws the
                // divider. The layout comes from the utility class strings and one inline border
                // style.
                return _cE("view", _uM("class" to "w-full bg--bracket-start--hash-fff-bracket-end- pl--bracket-start-22rpx-bracket-end- pr--bracket-start-18rpx-bracket-end- mt--bracket-start-20rpx-bracket-end- rounded--bracket-start-20rpx-bracket-end- pb--bracket-start-30rpx-bracket-end-"), _uA(
                    _cE("view", _uM("class" to "flex flex-row justify-between items-center h--bracket-start-80rpx-bracket-end-"), _uA(
                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                            _cE("image", _uM("class" to "w--bracket-start-28rpx-bracket-end- h--bracket-start-28rpx-bracket-end-", "src" to "/static/images/clock-icon.png", "mode" to "aspectFit")),
                            _cE("text", _uM("class" to "text-xs text--bracket-start--hash-898989-bracket-end- ml--bracket-start-7rpx-bracket-end-"), _tD(__ctx.ctime), 1)
                        )),
                        _cE("text", _uM("class" to "text-xs text--bracket-start--hash-898989-bracket-end-"), "已提交")
                    )),
                    _cE("view", _uM("class" to "h--bracket-start-1px-bracket-end- bg--bracket-start--hash-E8E8E8-bracket-end-")),
                    _cE("view", _uM("class" to "h--bracket-start-107rpx-bracket-end- flex flex-row justify-between items-center"), _uA(
                        _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), _tD(__ctx.originCity), 1),
                        _cE("image", _uM("class" to "w--bracket-start-48rpx-bracket-end- h--bracket-start-16rpx-bracket-end-", "src" to "/static/images/inquiry-arrow.png", "mode" to "aspectFit")),
                        _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end-"), _tD(__ctx.destCity), 1)
                    )),
                    _cE("view", _uM("class" to "flex flex-row"), _uA(
                        _cE("view", _uM("class" to "h--bracket-start-44rpx-bracket-end- rounded--bracket-start-8rpx-bracket-end- flex flex-row justify-center items-center px--bracket-start-16rpx-bracket-end-", "style" to _nS(_uM("border" to "1rpx solid #0080ff"))), _uA(
                            _cE("text", _uM("class" to "text-xs text--bracket-start--hash-0080FF-bracket-end-"), _tD(__ctx.carType), 1)
                        ), 4)
                    ))
                ))
            }
        }
        var name = "InquiryCard"
        /**
         * Built lazily from an empty list, so the card has no style sheet of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        /**
         * All four props are typed String, optional and default to "". A card mounted with no
         * props still renders, with empty text in each slot.
         */
        var props = _nP(_uM("ctime" to _uM("type" to "String", "required" to false, "default" to ""), "originCity" to _uM("type" to "String", "required" to false, "default" to ""), "destCity" to _uM("type" to "String", "required" to false, "default" to ""), "carType" to _uM("type" to "String", "required" to false, "default" to "")))
        /**
         * Lists the same four names as `props`. A new prop must be added to both lists.
         */
        var propsNeedCastKeys = _uA(
            "ctime",
            "originCity",
            "destCity",
            "carType"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
