/*
 * Renders a static company introduction page: a full-screen background image, a transparent top
 * bar, and a white card holding fixed paragraphs and three labelled rows. The constructor connects
 * page lifecycle hooks to title updates and to global "page.*" events. The companion's setup
 * function builds the view tree and computes a padding value once the component mounts. No data is
 * fetched; all text and image paths are literals in the render function.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.`$emit` as emit
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray

/**
 * Page subclass whose constructor only registers hooks; the companion object's members supply
 * rendering and component options.
 */
open class GenPagesMineIntroduce : Page {
	
	/**
	 * Each hook is registered against the passed instance, so it fires for this page only and must
	 * be set up here, before the page receives lifecycle events.
	 */
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		// Each scroll event forwards only the vertical offset, scrollTop, to scroller.emit; the
		// horizontal position is dropped.
		onPageScroll( fun(e: OnPageScrollOptions) {
			scroller.emit(e.scrollTop);
		}
		, __ins)
		// The title is refreshed on every show, not only on first load, so returning to this page
		// from another picks up any change; "page.onShow" then goes out with a null payload.
		onPageShow(fun() {
			updateTitle();
			emit("page.onShow", null);
		}
		, __ins)
		// The locale watcher is created on load, so updateTitle also runs whenever locale changes
		// while the page is open, in addition to the call on each show.
		onLoad(fun(options: OnLoadOptions) {
			watch(locale, fun() {
				updateTitle();
			});
			emit("page.onLoad", null);
		}
		, __ins)
		// Only a global event is sent on hide; the scroll hook and locale watcher stay registered.
		onPageHide(fun() {
			emit("page.onHide", null);
		}
		, __ins)
	}
	
	companion object {
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (__props: GenPagesMineIntroduce) -> Any? = fun(__props: GenPagesMineIntroduce): Any? {
		  // The non-null assertion requires setup to run during component creation, where a
		  // current instance exists; called anywhere else it throws.
		  val __ins = getCurrentInstance()!!
		  val _ctx = __ins.proxy as GenPagesMineIntroduce
		  val _cache = __ins.renderCache
		  // Starts at 0 and stays there until onMounted runs, so anything that reads it before
		  // mount sees zero.
		  val padding = ref<Number>(0);
		  onMounted(fun() {
		    val systemInfo = getSystemInfoSync();
		    // A missing status bar height counts as 0 and a missing screen width falls back to
		    // 375, so the sum below is always a number. For example, a status bar height of 20 on
		    // a 375-wide screen gives 20 + round(90) = 110.
		    val height = systemInfo.statusBarHeight ?: 0;
		    val width = systemInfo.screenWidth ?: 375;
		    // status bar height plus 24% of the screen width
		    padding.value = height + Math.round(0.24 * width);
		  })
		  // The returned function is the render function; it runs on each render and rebuilds the
		  // whole element tree from literals.
		  return fun(): Any? {
		    // Both components are looked up by tag name and class on every render call.
		    val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass);
		    val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass);
		    // All content is passed as the default slot of cl-page, so cl-page decides where that
		    // content sits.
		    return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
		      // The first image is pinned to all four edges at full width and height and acts as a
		      // backdrop. The topbar after it has a transparent background and white text so the
		      // backdrop shows through. The content view is positioned relative, so its absolutely
		      // placed car image sits against that view rather than the page.
		      return _uA(
		        _cE("view", null, _uA(
		        _cE("image", _uM("src" to "/static/images/introduce-bg.png", "class" to "absolute left-0 right-0 top-0 bottom-0 w-full h-full")),
		        _cV(_component_cl_topbar, _uM("safe-area-top" to "", "title" to "公司简介", "color" to "#fff", "background-color" to "transparent")),
		        _cE("view", _uM("class" to "px--bracket-start-30rpx-bracket-end- box-border relative pb--bracket-start-70rpx-bracket-end-"), _uA(
		          _cE("image", _uM("class" to "w--bracket-start-320rpx-bracket-end- h--bracket-start-220rpx-bracket-end- absolute top--bracket-start-100rpx-bracket-end- right--bracket-start-30rpx-bracket-end- z--bracket-start-1-bracket-end-", "src" to "/static/images/introduce-car.png", "mode" to "aspectFit")),
		          _cE("image", _uM("class" to "w--bracket-start-348rpx-bracket-end- h--bracket-start-56rpx-bracket-end- mt--bracket-start-86rpx-bracket-end-", "src" to "/static/images/introduce-title.png", "mode" to "aspectFit")),
		          _cE("view", _uM("class" to "bg--bracket-start--hash-fff-bracket-end- rounded--bracket-start-20rpx-bracket-end- mt--bracket-start-70rpx-bracket-end- px--bracket-start-20rpx-bracket-end- pb--bracket-start-30rpx-bracket-end- box-border"), _uA(
		            _cE("image", _uM("class" to "w--bracket-start-238rpx-bracket-end- h--bracket-start-50rpx-bracket-end- mt--bracket-start-50rpx-bracket-end- mb--bracket-start-30rpx-bracket-end-", "src" to "/static/images/introduce-logo.png", "mode" to "aspectFit")),
		            _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end- mb--bracket-start-20rpx-bracket-end-"), " 示例托运是一家致力于同城、跨城、即时轿车托运等业务的大型互联网汽车托运平台。公司是集云计算、物联网、大数据和智能算法于一体的国家高新技术企业，国家科技型中小企业 "),
		            _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end- mb--bracket-start-20rpx-bracket-end-"), " 目前示例托运平台已拥有注册客户40万+，注册板车司机用户15万+，日订单5000单，2023年全年订单金额15亿元。 "),
		            _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end- mb--bracket-start-20rpx-bracket-end-"), " 示例托运APP通过对全国板车司机与货主精准匹配，连接板车司机及货主端用户，通过资源整合和智能算法，提供便捷、安全、实惠的汽车托运信息撮合服务，具有价格透明、精准匹配、时效性高、操作便捷等特点，解决了广大货主和司机之间信息不对称、价格不透明、货主找车难、司机找货难等问题。 "),
		            _cE("text", _uM("class" to "text-base text--bracket-start--hash-222-bracket-end- mb--bracket-start-30rpx-bracket-end-"), " 通过大数据后台运营，以及构建全国运输服务网络，实现了信息互联互通、资源优化配置，大幅度提高了汽车托运的经济性和时效性。 "),
		            _cE("view", _uM("class" to "h--bracket-start-80rpx-bracket-end- bg--bracket-start--hash-F7F9FA-bracket-end- rounded--bracket-start-10rpx-bracket-end- flex flex-row mb--bracket-start-20rpx-bracket-end-"), _uA(
		              _cE("view", _uM("class" to "w--bracket-start-196rpx-bracket-end- h--bracket-start-80rpx-bracket-end- bg--bracket-start--hash-0083FF-bracket-end- rounded--bracket-start-10rpx-bracket-end- flex flex-row justify-center items-center"), _uA(
		                _cE("image", _uM("class" to "w--bracket-start-32rpx-bracket-end- h--bracket-start-32rpx-bracket-end- mr--bracket-start-20rpx-bracket-end-", "src" to "/static/images/mission-icon.png", "mode" to "aspectFit")),
		                _cE("text", _uM("class" to "text-sm text--bracket-start--hash-fff-bracket-end-"), "使命")
		              )),
		              _cE("view", _uM("class" to "flex-1 h-full pl--bracket-start-20rpx-bracket-end- flex flex-row items-center"), _uA(
		                _cE("text", _uM("class" to "text-sm text--bracket-start--hash-0080FF-bracket-end-"), "让汽车托运像发快递一样简单")
		              ))
		            )),
		            _cE("view", _uM("class" to "h--bracket-start-80rpx-bracket-end- bg--bracket-start--hash-F7F9FA-bracket-end- rounded--bracket-start-10rpx-bracket-end- flex flex-row mb--bracket-start-20rpx-bracket-end-"), _uA(
		              _cE("view", _uM("class" to "w--bracket-start-196rpx-bracket-end- h--bracket-start-80rpx-bracket-end- bg--bracket-start--hash-0083FF-bracket-end- rounded--bracket-start-10rpx-bracket-end- flex flex-row justify-center items-center"), _uA(
		                _cE("image", _uM("class" to "w--bracket-start-32rpx-bracket-end- h--bracket-start-32rpx-bracket-end- mr--bracket-start-20rpx-bracket-end-", "src" to "/static/images/vision-icon.png", "mode" to "aspectFit")),
		                _cE("text", _uM("class" to "text-sm text--bracket-start--hash-fff-bracket-end-"), "愿景")
		              )),
		              _cE("view", _uM("class" to "flex-1 h-full pl--bracket-start-20rpx-bracket-end- flex flex-row items-center"), _uA(
		                _cE("text", _uM("class" to "text-sm text--bracket-start--hash-0080FF-bracket-end-"), "拖车就用示例托运")
		              ))
		            )),
		            _cE("view", _uM("class" to "h--bracket-start-80rpx-bracket-end- bg--bracket-start--hash-F7F9FA-bracket-end- rounded--bracket-start-10rpx-bracket-end- flex flex-row"), _uA(
		              _cE("view", _uM("class" to "w--bracket-start-196rpx-bracket-end- h--bracket-start-80rpx-bracket-end- bg--bracket-start--hash-0083FF-bracket-end- rounded--bracket-start-10rpx-bracket-end- flex flex-row justify-center items-center"), _uA(
		                _cE("image", _uM("class" to "w--bracket-start-32rpx-bracket-end- h--bracket-start-32rpx-bracket-end- mr--bracket-start-20rpx-bracket-end-", "src" to "/static/images/values-icon.png", "mode" to "aspectFit")),
		                _cE("text", _uM("class" to "text-sm text--bracket-start--hash-fff-bracket-end-"), "价值观")
		              )),
		              _cE("view", _uM("class" to "flex-1 h-full pl--bracket-start-20rpx-bracket-end- flex flex-row items-center"), _uA(
		                _cE("text", _uM("class" to "text-sm text--bracket-start--hash-0080FF-bracket-end-"), "诚信、谦卑、创新、共赢")
		              ))
		            ))
		          ))
		        ))
		        ))
		      )
		    }), "_" to 1));
		  }
		  ;
		}
		/**
		 * Built lazily on first access from an empty list, so the page adds no style rules beyond
		 * the utility classes named in the markup.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				
			))
		}
		/**
		 * The empty inject, emits, props and components maps mean the page declares no inputs, no
		 * events of its own and no locally registered components; cl-page and cl-topbar are
		 * resolved in the render function instead.
		 */
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys = _uA<String>()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
