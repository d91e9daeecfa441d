/*
 * Drives the settings page opened from the mine tab's header. It covers the version text, the
 * server's terms and one term's content, the privacy web views, the update toasts, log out, and
 * account deletion. openSettings logs in only when no token is held, because appUser outlives app
 * restarts in this JVM.
 */
package uni.UNIF3345D3

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Version, rules, privacy links, update toasts, log out and account deletion. */
class SettingsTest {
    private val out get() = TestApp.out

    /** Starts the app, logs in when logged out, and opens settings from the mine tab's header. */
    private fun openSettings() {
        TestApp.start()
        TestApp.tap("我的")
        if (appUser.token == null) {
            TestApp.tap("登录/注册")
            TestApp.codeLogin("13900002222")
            TestApp.host.command("wait 2000")
        }
        // The header shows the phone as its first three digits, four stars and its last four:
        // 13900002222 gives 139****2222.
        TestApp.tap("139****2222")
    }

    private fun assertLoggedOutAtHome() {
        assertNull(appUser.token)
        assertTrue(TestApp.screen().startsWith("page: pages/index/index"))
        assertTrue(TestApp.screen().contains("\"登录/注册\""))
    }

    @Test
    fun versionShown() {
        openSettings()
        assertTrue(TestApp.screen().contains("\"V1.1.1\""))
    }

    @Test
    fun rulesListTheServerTermsAndOpenOne() {
        openSettings()
        TestApp.tap("法律条款与平台规则")
        listOf("用户协议", "隐私政策", "平台服务规则", "车辆托运须知").forEach { assertTrue(it, TestApp.screen().contains("\"$it\"")) }
        TestApp.tap("车辆托运须知")
        assertTrue(TestApp.screen().startsWith("page: pages/mine/policy"))
        assertTrue(TestApp.screen().contains("托运前请清空车内贵重物品"))
    }

    @Test
    fun privacyLinksOpenTheWebView() {
        openSettings()
        TestApp.tap("收集个人信息清单")
        assertTrue(TestApp.screen().startsWith("page: pages/mine/webview"))
        assertTrue(TestApp.screen().contains("/pics/pages/htc/index"))
        TestApp.host.command("back")
        TestApp.tap("第三方合作清单")
        assertTrue(TestApp.screen().contains("/pics/pages/htc/thirdparty"))
    }

    @Test
    fun updateRowSaysCurrentOrFailed() {
        openSettings()
        // V1.1.1 written as digits is 111, so serving that Android version number makes the check
        // find the app already current.
        TestApp.serve { it.replace("\"androidVersionNum\": \"120\"", "\"androidVersionNum\": \"111\"") }
        TestApp.tap("版本更新")
        assertTrue(out.contains("toast: 当前已是最新版本"))
        // With the server stopped the update check fails. serve runs before the assertion, so the
        // backend is back for later tests even if the assertion fails.
        TestApp.server.stop()
        TestApp.tap("版本更新")
        TestApp.serve()
        assertTrue(out.contains("toast: 检测更新失败，请稍后重试"))
    }

    @Test
    fun logOutClearsTheUserAndReturnsHome() {
        openSettings()
        TestApp.tap("退出登录")
        TestApp.tap("确定")
        TestApp.host.command("wait 500")
        assertTrue(out.contains("toast: 退出成功"))
        assertLoggedOutAtHome()
    }

    @Test
    fun accountDeletionClearsTheUserAndReturnsHome() {
        openSettings()
        TestApp.tap("注销账号")
        // Confirms the deletion through the host's modal command rather than a tap.
        TestApp.host.command("modal confirm")
        TestApp.host.command("wait 1000")
        assertLoggedOutAtHome()
    }
}
