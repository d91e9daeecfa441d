package uni.UNIF3345D3

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * One service tile of the home page.
 */
open class ServiceItem(
    @JsonNotNull
    open var icon: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var desc: String
) : UTSReactiveObject() {
    /**
     * This is the same wrapping factory as ToastItem's, here for the home page tiles.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ServiceItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

open class CityRaw(
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var pinyin: String
) : UTSObject()

open class CarItem(
    @JsonNotNull
    open var carType: String,
    @JsonNotNull
    open var carTypeCode: Number
) : UTSObject()

/**
 * Either list may be missing from the answer.
 */
open class RulesResponse(
    open var legal_terms: UTSArray<LegalTermsItem>? = null,
    open var platform_rules: UTSArray<LegalTermsItem>? = null
) : UTSObject()

/**
 * query values are URL-encoded onto url by router.push.
 */
open class PushOptions(
    @JsonNotNull
    open var url: String,
    open var query: UTSJSONObject? = null
) : UTSObject()

open class RouteInfo(
    @JsonNotNull
    open var path: String,
    open var query: UTSJSONObject? = null,
    open var meta: UTSJSONObject? = null
) : UTSObject()

/**
 * One entry of the tab bar list; pagePath has no leading "/", as router.path() returns it.
 */
open class TabBarItem(
    @JsonNotNull
    open var pagePath: String,
    @JsonNotNull
    open var text: String,
    @JsonNotNull
    open var iconPath: String,
    @JsonNotNull
    open var selectedIconPath: String
) : UTSObject()

/**
 * A missing list means no page is a tab, and router.push then always opens a new page.
 */
open class TabBarConfig(
    open var list: UTSArray<TabBarItem>? = null
) : UTSObject()

/**
 * The parts of the pages config read at run time.
 */
open class CtxConfig(
    @JsonNotNull
    open var tabBar: TabBarConfig
) : UTSObject()
