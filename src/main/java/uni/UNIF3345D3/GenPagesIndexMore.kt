/*
 * Renders a help page of nine fixed question-and-answer entries about car shipping, where tapping
 * a question row expands or collapses its answer and turns its arrow icon. The constructor
 * attaches page lifecycle hooks: each scroll position goes to scroller, the title is refreshed on
 * show and again whenever locale changes after load, and global page.onLoad, page.onShow and
 * page.onHide events are emitted. The setup function builds the reactive entry list and the toggle
 * function once per page instance, then returns a render function. That render function reads
 * items.value, so toggling an entry's open flag redraws the list.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo

open class GenPagesIndexMore : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Only scrollTop is forwarded, on every scroll event; nothing else in this class reads
        // scroll data.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop);
        }
        , __ins);
        // The title is refreshed before page.onShow is emitted, so listeners of that event run
        // after updateTitle has been called.
        onPageShow(fun(){
            updateTitle();
            uni__emit("page.onShow", null);
        }
        , __ins);
        onLoad(fun(options: OnLoadOptions){
            // The watcher is registered inside onLoad, so locale changes refresh the title only
            // after the page has loaded; onPageShow covers the title on every show.
            watch(locale, fun(){
                updateTitle();
            }
            );
            uni__emit("page.onLoad", null);
        }
        , __ins);
        onPageHide(fun(){
            uni__emit("page.onHide", null);
        }
        , __ins);
    }
    companion object {
        /**
         * Runs once per page instance: the entry list and setFaqOpen are created here and captured
         * by the returned render closure, which can run many times.
         */
        var setup: (__props: GenPagesIndexMore) -> Any? = fun(__props: GenPagesIndexMore): Any? {
            val instance = getCurrentInstance()!!;
            val _ctx = instance.proxy as GenPagesIndexMore;
            val _cache = instance.renderCache;
            // Every entry starts with open set to false. Each FaqItem__1 takes a title, a content
            // text and the open flag, in that order. The list is held in a ref so that flipping
            // open on an element makes the render function run again.
            val items = ref(_uA<FaqItem__1>(FaqItem__1("故障车/事故车是否可以托运？", "可以托运。需要您告知客服车辆的损坏情况，以及是否需要提送车，此类车辆会产生额外的装卸费用，客服会给您统一报价。", false), FaqItem__1("如何付款？", "安途托运支持微信支付宝对公转账等各种付款方式，下单预付少量定金，尾款目的地验车无误后到付。", false), FaqItem__1("运车有何保障？出现剐蹭/事故怎么办？", "所有托运车辆我们都会上足额人保轿运险，在支付定金后会将保单发送给您。损失2000以上的大事故由保险公司理赔处理，小剐蹭现场处理，当场赔付现金或给您修车。", false), FaqItem__1("价格是否会变动？", "轿车托运会受线路、季节、天气情况、淡旺季的影响，价格会有较大浮动，需要以您运输时下单价格为准。", false), FaqItem__1("托运车辆上能否放些个人物品？", "可以。但不能放置贵重物品及易燃易爆的物品，如汽油、酒精，同时，放置的物品也请固定牢靠，以免运输和装卸过程中出现问题。", false), FaqItem__1("下单后多久可以发车?", "大板拼车需要根据来车时间按计划发车，一般车收到后2天内发出，预计时效客服人员发车前会给您确认。", false), FaqItem__1("取车时的注意事项？", "取车时务必仔细检查车辆，出现问题当场协商处理。", false), FaqItem__1("为什么要到物流点取车，是否可以大车直接送到我家附近？", "大板车属于超长超宽的大型运输车辆，因为车型较大市区内限行，所以一般是运输到停车场；大板车托运一车满载有6-8辆轿车，所以大板车通常卸车在指定的停车场。车主不想取车可以跟对接客服提出要求，我们可以使用小板车或者代驾送到车主家。", false), FaqItem__1("为什么有些线路不能直达需要中转？", "轿车不像快递属于高频运输商品，大部分时候都是需要拼板的，而且一个省份一般只有集中的几个发车地，一般都是在省会。所以省会间直达线路的时效一般比较快，其他城市每周转一次需要2天左右拼板时间。", false)));
            // Flips one entry's open flag. Entries toggle independently, so several answers can be
            // open at once. With nine entries, index 2 turns the third entry open, and a second
            // tap closes it again. Index -1 or 9 fails the range check and changes nothing.
            val setFaqOpen = fun(index: Number){
                if (index >= 0 && index < items.value.length) {
                    items.value[index]!!.open = !items.value[index]!!.open;
                }
            }
            ;
            return fun(): Any? {
                // The collapse component is resolved on each render and then used once per entry
                // inside the list.
                val _component_cl_collapse = resolveEasyComponent("cl-collapse", GenUniModulesCoolUiComponentsClCollapseClCollapseClass);
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "px--bracket-start-30rpx-bracket-end- pt--bracket-start-20rpx-bracket-end- pb--bracket-start-20rpx-bracket-end-"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(items.value, fun(item, index, __index, _cached): Any {
                                // The list index serves as the key. The list is built once and
                                // never reordered or resized, so each index always stays with the
                                // same entry.
                                return _cE("view", _uM("key" to index, "class" to "bg--bracket-start--hash-F9FAFB-bracket-end- rounded--bracket-start-10rpx-bracket-end- mb--bracket-start-20rpx-bracket-end- px--bracket-start-20rpx-bracket-end-"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row justify-between items-center py--bracket-start-20rpx-bracket-end-", "onClick" to fun(){
                                        // Clicking anywhere on the header row toggles this entry.
                                        // The icon, the title and the arrow sit inside this row
                                        // and share its handler.
                                        setFaqOpen(index);
                                    }), _uA(
                                        _cE("image", _uM("src" to "/static/images/ask-icon.png", "class" to "w--bracket-start-60rpx-bracket-end- h--bracket-start-40rpx-bracket-end- mr--bracket-start-14rpx-bracket-end- flex-shrink-0", "mode" to "scaleToFill")),
                                        _cE("text", _uM("class" to "text--bracket-start--hash-222-bracket-end- text-sm flex-1 font-bold"), _tD(item.title), 1),
                                        _cE("image", _uM("src" to "/static/images/arrow-down.png", "class" to "w--bracket-start-36rpx-bracket-end- h--bracket-start-36rpx-bracket-end- ml--bracket-start-10rpx-bracket-end- flex-shrink-0", "mode" to "scaleToFill", "style" to _nS(_uM("transform" to if (item.open) {
                                            "rotate(180deg)";
                                        } else {
                                            "rotate(0deg)";
                                        }
                                        ))), null, 4)
                                    ), 8, _uA(
                                        "onClick"
                                    )),
                                    _cV(_component_cl_collapse, _uM("model-value" to item.open), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The answer text is slot content of the collapse. The
                                        // collapse receives item.open as model-value, so it
                                        // expands exactly when the arrow above shows
                                        // rotate(180deg).
                                        return _uA(
                                            _cE("text", _uM("class" to "text--bracket-start--hash-898989-bracket-end- text-sm pb--bracket-start-20rpx-bracket-end-"), _tD(item.content), 1)
                                        );
                                    }), "_" to 2), 1032, _uA(
                                        "model-value"
                                    ))
                                ));
                            }), 128)
                        ))
                    );
                }), "_" to 1));
            }
            ;
        }
        ;
        /**
         * The component is registered as IndexMore. It declares no props, emits, injections or
         * local components, and its style map is built from an empty array.
         */
        var name: String = "IndexMore";
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray());
        }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
