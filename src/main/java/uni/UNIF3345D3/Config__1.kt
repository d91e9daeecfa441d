/*
 * Groups application settings: a name, an optional locale, a website, host and base URL, three
 * display switches and a WxConfig. Unlike Config, it extends UTSObject and has no __v_create. It
 * is a plain object with no reactive wrapper.
 */
package uni.UNIF3345D3

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Config__1 : UTSObject {
    @JsonNotNull
    open var name: String
    open var locale: String? = null
    @JsonNotNull
    open var website: String
    @JsonNotNull
    open var host: String
    @JsonNotNull
    open var baseUrl: String
    @JsonNotNull
    open var showDarkButton: Boolean = false
    @JsonNotNull
    open var isCustomTabBar: Boolean = false
    @JsonNotNull
    open var backTop: Boolean = false
    @JsonNotNull
    open var wx: WxConfig
    /**
     * The three Boolean switches default to false when omitted, and locale defaults to null.
     */
    constructor(name: String, locale: String? = null, website: String, host: String, baseUrl: String, showDarkButton: Boolean = false, isCustomTabBar: Boolean = false, backTop: Boolean = false, wx: WxConfig) : super() {
        this.name = name
        this.locale = locale
        this.website = website
        this.host = host
        this.baseUrl = baseUrl
        this.showDarkButton = showDarkButton
        this.isCustomTabBar = isCustomTabBar
        this.backTop = backTop
        this.wx = wx
    }
}
