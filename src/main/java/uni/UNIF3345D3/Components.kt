/*
 * Top-level Vue component descriptors for the index and auth page subcomponents. Each pairs the
 * component class with a factory that builds an instance from the framework's internal instance,
 * and ignores the second factory parameter, the renderer. Render functions pass these values to
 * _cV or resolveEasyComponent to create the components. All top-level vals in this file are
 * created together when any one of them is first read.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent

// Descriptors of the app's own components, as the pages create them
val GenPagesIndexComponentsIndexContentClass = CreateVueComponent("component", GenPagesIndexComponentsIndexContent::class.java, fun(instance, _): VueComponent = GenPagesIndexComponentsIndexContent(instance))
val GenPagesIndexComponentsMineContentClass = CreateVueComponent("component", GenPagesIndexComponentsMineContent::class.java, fun(instance, _): VueComponent = GenPagesIndexComponentsMineContent(instance))
val GenPagesIndexComponentsTabbarClass = CreateVueComponent("component", GenPagesIndexComponentsTabbar::class.java, fun(instance, _): VueComponent = GenPagesIndexComponentsTabbar(instance))
val GenPagesIndexComponentsAgreementOverlayClass = CreateVueComponent("component", GenPagesIndexComponentsAgreementOverlay::class.java, fun(instance, _): VueComponent = GenPagesIndexComponentsAgreementOverlay(instance))
val GenPagesIndexComponentsVehiclePopupClass = CreateVueComponent("component", GenPagesIndexComponentsVehiclePopup::class.java, fun(instance, _): VueComponent = GenPagesIndexComponentsVehiclePopup(instance))
val GenPagesIndexComponentsCouponReceiveClass = CreateVueComponent("component", GenPagesIndexComponentsCouponReceive::class.java, fun(instance, _): VueComponent = GenPagesIndexComponentsCouponReceive(instance))
val GenPagesIndexComponentsSuccessPopupClass = CreateVueComponent("component", GenPagesIndexComponentsSuccessPopup::class.java, fun(instance, _): VueComponent = GenPagesIndexComponentsSuccessPopup(instance))
val GenPagesIndexComponentsPromptPopupClass = CreateVueComponent("component", GenPagesIndexComponentsPromptPopup::class.java, fun(instance, _): VueComponent = GenPagesIndexComponentsPromptPopup(instance))
/**
 * From here on the descriptors belong to the auth pages' components; they are built the same way,
 * and only the class differs.
 */
val GenPagesAuthComponentsAgreementFooterClass = CreateVueComponent("component", GenPagesAuthComponentsAgreementFooter::class.java, fun(instance, _): VueComponent = GenPagesAuthComponentsAgreementFooter(instance))
val GenPagesAuthComponentsAuthPopupClass = CreateVueComponent("component", GenPagesAuthComponentsAuthPopup::class.java, fun(instance, _): VueComponent = GenPagesAuthComponentsAuthPopup(instance))
