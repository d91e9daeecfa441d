/*
 * Drives the home and inquiry tabs by tapping the text host. It covers the home screen's
 * server-given image, button names and hotlines, then a route and remark choice. It also covers a
 * large-board inquiry that first sends a logged-out user to code login and then appears in the
 * inquiry list, and the double back that exits. Checks match quoted strings in the screen dump, so
 * a value must be shown as a whole.
 */
package uni.UNIF3345D3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import uni.UNIF3345D3.TestApp.codeLogin
import uni.UNIF3345D3.TestApp.host
import uni.UNIF3345D3.TestApp.input
import uni.UNIF3345D3.TestApp.out
import uni.UNIF3345D3.TestApp.server
import uni.UNIF3345D3.TestApp.start
import uni.UNIF3345D3.TestApp.tap

/** The home and inquiry tabs and double back, through the app's entry on the text host. */
class AppFlowTest {
    private fun chooseRoute() {
        tap("请选择起点"); tap("北京")
        tap("请选择终点"); tap("上海")
        tap("请选择被托运车型"); tap("轿车"); tap("提交")
    }

    @Test
    fun homeTabShowsServerDataAndTakesChoices() {
        start()
        val home = host.screen()
        assertTrue(home.contains("\"" + server.url() + "/static/home_top.png\""))
        assertTrue(home.contains("\"大板询价\"") && home.contains("\"小板询价\""))
        assertTrue(home.contains("\"4001234567\"") && home.contains("\"4007654321\""))
        chooseRoute()
        tap("请输入备注"); input("请输入备注", "易碎品"); tap("完成")
        val s = host.screen()
        assertTrue(s.contains("\"北京\"") && s.contains("\"上海\"") && s.contains("车型：轿车") && s.contains("易碎品"))
    }

    @Test
    fun largeBoardInquiryLogsInAndIsListed() {
        start()
        chooseRoute()
        tap("大板询价")
        // The app is logged out after start here, so the large-board button is expected to open
        // code login before submitting.
        assertTrue(host.screen().startsWith("page: pages/auth/codeLogin"))
        codeLogin()
        assertTrue(host.screen().startsWith("page: pages/index/index"))
        assertTrue(host.screen().contains("提交成功"))
        tap("确定")
        tap("询价")
        val list = host.screen()
        assertTrue(list.contains("询价记录") && list.contains("\"北京\"") && list.contains("\"上海\"") && list.contains("\"轿车\""))
    }

    @Test
    fun twoBacksWithinTwoSecondsExit() {
        start()
        assertTrue(host.command("back"))
        assertTrue(out.contains("toast: 再按一次退出应用"))
        // Waiting 2.5 s lets the first back's two-second window lapse, so the next back shows the
        // toast again instead of exiting. The back after that falls inside the new window.
        host.command("wait 2500")
        host.command("back")
        assertEquals(2, Regex("toast: 再按一次退出应用").findAll(out).count())
        host.command("back")
        // After the quick second back the app is expected to have exited, so the next host command
        // reports false and the output ends with exit.
        assertFalse(host.command("wait 200"))
        assertTrue(out.endsWith("exit\n"))
    }
}
