// Stands in for uni-app x's app frame: the app config and the app object that main(app) receives.
package io.dcloud.uniapp.appframe

import io.dcloud.uniapp.vue.CreateVueComponent

open class AppConfig {
    open var name: String = ""
    open var appid: String = ""
    open var versionName: String = ""
    open var versionCode: String = ""
    open var uniCompilerVersion: String = ""

    companion object {
        /** The config the app passed to IApp.launch (null before launch). */
        var current: AppConfig? = null
    }
}

interface IApp {
    /** Registers a page under its route, written without the leading "/" ("pages/index/index"). */
    fun definePage(path: String, component: CreateVueComponent, style: Map<String, Any?>)
    /** Opens the entry page; the app runs from here. */
    fun launch(entryPagePath: String, config: AppConfig)
}
