/*
 * Renders the profile ("我的") screen. It shows a blue header with an avatar, an optional role badge
 * and the user's masked phone number or a login prompt. Below the header are rows that open the
 * company intro, a customer-hotline action sheet, an app download page and a feedback page. The
 * setup function creates reactive state once and returns a render function that reads that state
 * on every render. The status bar height stays 0 until onMounted reads system info, so the header
 * spacer starts with no height and grows after mount.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.makePhoneCall
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import uts.sdk.modules.DCloudUniMakePhoneCall.MakePhoneCallOptions

/**
 * Declares only a constructor; all state and behaviour come from the companion's setup, which
 * reads the component through the current instance's proxy.
 */
open class GenPagesIndexComponentsMineContent : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins) {}
	companion object {
		/**
		 * Runs once per component instance. Everything defined here is captured by the returned
		 * render closure and by the click handlers.
		 */
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (__props: GenPagesIndexComponentsMineContent) -> Any? = fun(__props: GenPagesIndexComponentsMineContent): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesIndexComponentsMineContent
			val _cache = __ins.renderCache
			// Starts as null and is filled only when the cl-action-sheet at the end of the render
			// tree binds to it. Before that, the ?. calls in showServiceSheet do nothing.
			val actionSheetRef = ref<GenUniModulesCoolUiComponentsClActionSheetClActionSheet?>(null)
			// A height of 0 keeps the spacer collapsed until onMounted stores the real status bar
			// height.
			val statusBarHeightRef = ref<Number>(0)
			// Maps user_role 1, 2 and 3 to the labels ordinary user, customer service and
			// salesperson. Any other role value gives the empty string, and isTrue then treats it
			// as false, which hides the role badge.
			val roleText = computed<String>(fun(): String {
				val userRole = appUser.info.value?.user_role
				if (numberEquals(userRole, 1)) {
					return "普通用户"
				}
				if (numberEquals(userRole, 2)) {
					return "客服"
				}
				if (numberEquals(userRole, 3)) {
					return "业务员"
				}
				return ""
			}
			)
			// Shows the login/register prompt whenever appUser.phone is null, whether or not a
			// token exists. The regex has no anchors and an empty flag string, so it replaces only
			// the first run of 3+4+4 digits. For example, 13812345678 becomes 138****5678, and a
			// number with fewer than 11 digits in a row is returned unchanged.
			val phoneText = computed<String>(fun(): String {
				if (appUser.phone == null) {
					return "登录/注册"
				}
				// Mask the middle four digits of the phone number
				return appUser.phone!!.replace(UTSRegExp("(\\d{3})\\d{4}(\\d{4})", ""), "$1****$2")
			}
			)
			// Uses the token, not the phone, to decide the target: with a token it opens settings,
			// and without one it opens code login.
			val onAvatarClick = fun() {
				if (appUser.token != null) {
					router.to("/pages/mine/settings")
					return
				}
				router.to("/pages/auth/codeLogin")
			}
			// Passes the path to router.to as given, so a query string such as the one on the
			// download row reaches the router unchanged.
			val navigate = fun(path: String){
				router.to(path)
			}
			// Builds the two sheet items fresh on each open, so they pick up the current
			// appService phone values. Each label shows the raw value, while the dialled number
			// goes through formatCallPhoneNumber first.
			val showServiceSheet = fun(){
				actionSheetRef.value?.open?.invoke(ClActionSheetOptions(
					items = _uA(
						ClActionSheetItem(
							label = "大板拼车客服：" + appService.phone1.value,
							click = fun(){
								// Closes the sheet right after the makePhoneCall request is
								// issued, so the sheet does not stay open behind the dialler.
								makePhoneCall(MakePhoneCallOptions(formatCallPhoneNumber(appService.phone1.value)))
								actionSheetRef.value?.close?.invoke()
							}
						),
						ClActionSheetItem(
							label = "小板快运客服：" + appService.phone2.value,
							click = fun(){
								makePhoneCall(MakePhoneCallOptions(formatCallPhoneNumber(appService.phone2.value)))
								actionSheetRef.value?.close?.invoke()
							}
						)
					)
				))
			}
			// Reading system info after mount and writing it into the ref causes the header to
			// re-render with the real spacer height.
			onMounted(fun(){
				val systemInfo = getSystemInfoSync()
				// Falls back to 0 when the platform reports no status bar height, so the spacer
				// style becomes "0px" instead of a null value.
				statusBarHeightRef.value = systemInfo.statusBarHeight ?: 0;
			}
			)
			// Resolves cl-icon and cl-action-sheet on every render; the tree below uses both
			// resolved components.
			return fun(): Any? {
				val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
				val _component_cl_action_sheet = resolveEasyComponent("cl-action-sheet", GenUniModulesCoolUiComponentsClActionSheetClActionSheetClass)
				// The root is a full-height column. The header is built first, then the four menu
				// rows in order, and the action sheet comes last so the ref can bind to it.
				return _cE("view", _uM("class" to "flex-1 flex flex-col bg--bracket-start--hash-F9FAFB-bracket-end-"), _uA(
					_cE("view", _uM("class" to "bg--bracket-start--hash-0080FF-bracket-end-"), _uA(
						_cE("view", _uM("style" to _nS(_uM("height" to plus(statusBarHeightRef.value, "px")))), null, 4),
						_cE("view", _uM("class" to "h--bracket-start-88rpx-bracket-end- flex flex-row items-center justify-center"), _uA(
							_cE("text", _uM("class" to "text--bracket-start--hash-fff-bracket-end- text--bracket-start-16px-bracket-end- font-bold"), "我的")
						)),
						_cE("view", _uM("class" to "h--bracket-start-250rpx-bracket-end- flex flex-row items-center px--bracket-start-50rpx-bracket-end- box-border relative", "onClick" to onAvatarClick), _uA(
							_cE("image", _uM("class" to "w--bracket-start-100rpx-bracket-end- h--bracket-start-100rpx-bracket-end- mr--bracket-start-20rpx-bracket-end- rounded--bracket-start-50rpx-bracket-end-", "src" to "/static/images/avatar.png", "mode" to "aspectFit")),
							if (isTrue(roleText.value)) {
								// The badge is positioned absolutely at the right edge of the
								// avatar row. It appears only while roleText is non-empty.
								_cE("view", _uM("key" to 0, "class" to "absolute right-0 top--bracket-start-15rpx-bracket-end- rounded-tl--bracket-start-25rpx-bracket-end- rounded-bl--bracket-start-25rpx-bracket-end- w--bracket-start-160rpx-bracket-end- h--bracket-start-40rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- flex flex-row justify-center items-center px--bracket-start-15rpx-bracket-end- box-border"), _uA(
									_cE("image", _uM("class" to "w--bracket-start-30rpx-bracket-end- h--bracket-start-30rpx-bracket-end- mr--bracket-start-10rpx-bracket-end-", "src" to "/static/images/role-icon.png", "mode" to "aspectFit")),
									_cE("text", _uM("class" to "text--bracket-start-12px-bracket-end- text--bracket-start--hash-222-bracket-end-"), _tD(roleText.value), 1)
								))
							} else {
								// When there is no role text, a v-if placeholder takes the badge's
								// place among the row's children.
								_cC("v-if", true)
							},
							_cE("view", _uM("class" to "flex flex-col items-start"), _uA(
								_cE("text", _uM("class" to "text--bracket-start--hash-fff-bracket-end- text--bracket-start-17px-bracket-end- font-bold"), _tD(phoneText.value), 1)
							))
						))
					)),
					_cE("view", _uM("class" to "flex flex-row justify-between items-center h--bracket-start-95rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- mt--bracket-start-20rpx-bracket-end-", "onClick" to fun(){
						// The company-intro row has the 20rpx top margin. The download and
						// feedback rows use 2rpx, so they sit close together as a group.
						navigate("/pages/mine/introduce")
					}
					), _uA(
						_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
							_cE("image", _uM("class" to "w--bracket-start-21px-bracket-end- h--bracket-start-21px-bracket-end- mr--bracket-start-16rpx-bracket-end-", "src" to "/static/images/company-menu.png", "mode" to "aspectFit")),
							_cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-222-bracket-end-"), "公司简介")
						)),
						_cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "size" to 21, "color" to "#aaa"))
					), 8, _uA(
						"onClick"
					)),
					_cE("view", _uM("class" to "flex flex-row justify-between items-center h--bracket-start-95rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- mt--bracket-start-20rpx-bracket-end-", "onClick" to showServiceSheet), _uA(
						_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
							_cE("image", _uM("class" to "w--bracket-start-21px-bracket-end- h--bracket-start-21px-bracket-end- mr--bracket-start-16rpx-bracket-end-", "src" to "/static/images/service-menu.png", "mode" to "aspectFit")),
							_cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-222-bracket-end-"), "客户热线")
						)),
						_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
							_cE("text", _uM("class" to "text-xs text--bracket-start--hash-898989-bracket-end- mr--bracket-start-10rpx-bracket-end-"), "(服务时间：08:00-20:00)"),
							_cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "size" to 21, "color" to "#aaa"))
						))
					)),
					_cE("view", _uM("class" to "flex flex-row justify-between items-center h--bracket-start-95rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- mt--bracket-start-2rpx-bracket-end-", "onClick" to fun(){
						// The downloadType=3 query is passed through navigate to the join page
						// unchanged.
						navigate("/pages/mine/join?downloadType=3")
					}
					), _uA(
						_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
							_cE("image", _uM("class" to "w--bracket-start-21px-bracket-end- h--bracket-start-21px-bracket-end- mr--bracket-start-16rpx-bracket-end-", "src" to "/static/images/download-menu.png", "mode" to "aspectFit")),
							_cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-222-bracket-end-"), "官方app下载")
						)),
						_cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "size" to 21, "color" to "#aaa"))
					), 8, _uA(
						"onClick"
					)),
					_cE("view", _uM("class" to "flex flex-row justify-between items-center h--bracket-start-95rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- px--bracket-start-30rpx-bracket-end- mt--bracket-start-2rpx-bracket-end-", "onClick" to fun(){
						// The last menu row; it opens the feedback page.
						navigate("/pages/mine/feedback")
					}
					), _uA(
						_cE("view", _uM("class" to "flex flex-row items-center"), _uA(
							_cE("image", _uM("class" to "w--bracket-start-21px-bracket-end- h--bracket-start-21px-bracket-end- mr--bracket-start-16rpx-bracket-end-", "src" to "/static/images/message-menu.png", "mode" to "aspectFit")),
							_cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-222-bracket-end-"), "用户反馈与建议")
						)),
						_cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "size" to 21, "color" to "#aaa"))
					), 8, _uA(
						"onClick"
					)),
					_cV(_component_cl_action_sheet, _uM("ref_key" to "actionSheetRef", "ref" to actionSheetRef, "pt" to _uO("item" to _uO("className" to "h--bracket-start-92rpx-bracket-end- text--bracket-start-30rpx-bracket-end-"))), null, 512 /* NEED_PATCH */)
				))
			}
		}
		/**
		 * The component name is used when registering and resolving this component.
		 */
		var name: String = "MineContent"
		/**
		 * Built lazily from an empty list, so the component has no scoped style rules of its own.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA())
		}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		/**
		 * Declares no props, so the __props argument to setup carries no values and
		 * propsNeedCastKeys stays empty.
		 */
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = _uA()
		/**
		 * Registers no local components; cl-icon and cl-action-sheet are resolved by name inside
		 * the render function instead.
		 */
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
