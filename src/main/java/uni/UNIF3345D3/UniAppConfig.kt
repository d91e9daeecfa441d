/*
 * Overrides AppConfig properties to supply the app's fixed name, app id, version strings and
 * compiler version.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.appframe.AppConfig

open class UniAppConfig : AppConfig {
    override var name: String = "慧拖车"
    override var appid: String = "__UNI__APPID"
    override var versionName: String = "1.1.1"
    override var versionCode: String = "111"
    override var uniCompilerVersion: String = "5.07"
    constructor() : super() {
    }
}
