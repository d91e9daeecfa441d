/*
 * Builds one component class per page, maps each app route to one of them, then opens the app at
 * the home route. Each CreateVueComponent value pairs the kind "page" with a factory that builds
 * the page from an instance and a renderer. definePageRoutes passes these values to app.definePage
 * together with each route's style map. main calls it before app.launch, so the start route is
 * already registered when the app opens.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.appframe.IApp
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts._uM

/**
 * Each value is created once and then only referenced by the routes below, so several routes can
 * share one class.
 */
val GenPagesIndexIndexClass = CreateVueComponent("page", GenPagesIndexIndex::class.java, fun(instance, renderer): VueComponent = GenPagesIndexIndex(instance, renderer))
val GenPagesIndexInquiryClass = CreateVueComponent("page", GenPagesIndexInquiry::class.java, fun(instance, renderer): VueComponent = GenPagesIndexInquiry(instance, renderer))
val GenPagesIndexCityClass = CreateVueComponent("page", GenPagesIndexCity::class.java, fun(instance, renderer): VueComponent = GenPagesIndexCity(instance, renderer))
val GenPagesIndexNotesClass = CreateVueComponent("page", GenPagesIndexNotes::class.java, fun(instance, renderer): VueComponent = GenPagesIndexNotes(instance, renderer))
val GenPagesIndexMoreClass = CreateVueComponent("page", GenPagesIndexMore::class.java, fun(instance, renderer): VueComponent = GenPagesIndexMore(instance, renderer))
val GenPagesAuthCodeLoginClass = CreateVueComponent("page", GenPagesAuthCodeLogin::class.java, fun(instance, renderer): VueComponent = GenPagesAuthCodeLogin(instance, renderer))
val GenPagesAuthPassLoginClass = CreateVueComponent("page", GenPagesAuthPassLogin::class.java, fun(instance, renderer): VueComponent = GenPagesAuthPassLogin(instance, renderer))
val GenPagesAuthForgetClass = CreateVueComponent("page", GenPagesAuthForget::class.java, fun(instance, renderer): VueComponent = GenPagesAuthForget(instance, renderer))
val GenPagesMineSettingsClass = CreateVueComponent("page", GenPagesMineSettings::class.java, fun(instance, renderer): VueComponent = GenPagesMineSettings(instance, renderer))
val GenPagesMinePolicyClass = CreateVueComponent("page", GenPagesMinePolicy::class.java, fun(instance, renderer): VueComponent = GenPagesMinePolicy(instance, renderer))
val GenPagesMineRulesClass = CreateVueComponent("page", GenPagesMineRules::class.java, fun(instance, renderer): VueComponent = GenPagesMineRules(instance, renderer))
val GenPagesMineFeedbackClass = CreateVueComponent("page", GenPagesMineFeedback::class.java, fun(instance, renderer): VueComponent = GenPagesMineFeedback(instance, renderer))
val GenPagesMineIntroduceClass = CreateVueComponent("page", GenPagesMineIntroduce::class.java, fun(instance, renderer): VueComponent = GenPagesMineIntroduce(instance, renderer))
val GenPagesMineJoinClass = CreateVueComponent("page", GenPagesMineJoin::class.java, fun(instance, renderer): VueComponent = GenPagesMineJoin(instance, renderer))

/**
 * pages.json: routes without the leading "/"; "custom" pages draw their own top bar.
 */
fun definePageRoutes(app: IApp) {
    app.definePage("pages/index/index", GenPagesIndexIndexClass, _uM("navigationStyle" to "custom"))
    app.definePage("pages/index/inquiry", GenPagesIndexInquiryClass, _uM("navigationStyle" to "custom"))
    // The mine tab page is the same empty placeholder: the home page draws every tab
    app.definePage("pages/index/mine", GenPagesIndexInquiryClass, _uM("navigationStyle" to "custom"))
    app.definePage("pages/index/city", GenPagesIndexCityClass, _uM("navigationStyle" to "custom"))
    // Pages given navigationBarTitleText set no navigationStyle, so they keep the standard top bar
    // and show this text as its title.
    app.definePage("pages/index/notes", GenPagesIndexNotesClass, _uM("navigationBarTitleText" to "备注"))
    app.definePage("pages/index/more", GenPagesIndexMoreClass, _uM("navigationBarTitleText" to "常见问题"))
    app.definePage("pages/auth/codeLogin", GenPagesAuthCodeLoginClass, _uM("navigationStyle" to "custom"))
    app.definePage("pages/auth/passLogin", GenPagesAuthPassLoginClass, _uM("navigationStyle" to "custom"))
    app.definePage("pages/auth/forget", GenPagesAuthForgetClass, _uM("navigationStyle" to "custom"))
    app.definePage("pages/mine/settings", GenPagesMineSettingsClass, _uM("navigationBarTitleText" to "设置"))
    app.definePage("pages/mine/policy", GenPagesMinePolicyClass, _uM("navigationStyle" to "custom"))
    app.definePage("pages/mine/rules", GenPagesMineRulesClass, _uM("navigationBarTitleText" to "法律条款与平台规则"))
    app.definePage("pages/mine/feedback", GenPagesMineFeedbackClass, _uM("navigationBarTitleText" to "用户反馈与建议"))
    app.definePage("pages/mine/introduce", GenPagesMineIntroduceClass, _uM("navigationStyle" to "custom"))
    app.definePage("pages/mine/join", GenPagesMineJoinClass, _uM("navigationStyle" to "custom"))
    // This route and the next both map to the same class, and the empty map sets neither a title
    // nor a custom top bar for them.
    app.definePage("pages/mine/webview", GenPagesWebviewIndexClass, _uM())
    app.definePage("pages/webview/index", GenPagesWebviewIndexClass, _uM())
    // This is the only route outside pages/; its path starts with the module folder it sits in.
    app.definePage("uni_modules/uts-upgrade-center/pages/upgrade-popup", GenUniModulesUtsUpgradeCenterPagesUpgradePopupClass, _uM("navigationStyle" to "custom"))
}

/**
 * Entry the host calls: registers the routes and opens the home page.
 */
fun main(app: IApp) {
    // Routes are registered first, so the launch route below already maps to a page class.
    definePageRoutes(app)
    // The launch route is the first one defined above, and a new UniAppConfig is built here for
    // the launch.
    app.launch("pages/index/index", UniAppConfig())
}
