/*
 * Drives the mine tab on the text host. The header's login entry turns into the masked phone,
 * which then opens settings. The company introduction opens from its row. The download rows open a
 * store link, or open the app itself when its scheme is marked installed. Feedback is refused when
 * empty and kept by the server when filled in.
 */
package uni.UNIF3345D3

import org.junit.Assert.assertTrue
import org.junit.Test

/** Header, introduction, join and feedback on the text host. */
class MineTest {
    private val out get() = TestApp.out

    private fun openMine() {
        TestApp.start()
        TestApp.tap("我的")
    }

    @Test
    fun headerShowsLoginEntryThenPhone() {
        openMine()
        TestApp.tap("登录/注册")
        assertTrue(TestApp.screen().startsWith("page: pages/auth/codeLogin"))
        TestApp.codeLogin("13900001111")
        TestApp.host.command("wait 2000")
        assertTrue(TestApp.screen().contains("\"139****1111\""))
        TestApp.tap("139****1111")
        assertTrue(TestApp.screen().startsWith("page: pages/mine/settings"))
    }

    @Test
    fun introductionShowsTheCompany() {
        openMine()
        TestApp.tap("公司简介")
        assertTrue(TestApp.screen().startsWith("page: pages/mine/introduce"))
        assertTrue(TestApp.screen().contains("\"让汽车托运像发快递一样简单\""))
    }

    @Test
    fun joinOpensTheStoreOrTheInstalledApp() {
        openMine()
        TestApp.tap("官方app下载")
        TestApp.tap("客户端下载")
        assertTrue(Regex("open: https://\\S+\n").containsMatchIn(out))
        // Listing the driver scheme in uni.openSchemes makes the host treat that app as installed,
        // so its download row opens the app by scheme. Clearing the property right after keeps
        // later taps in this JVM unaffected.
        System.setProperty("uni.openSchemes", "ctc://driver")
        TestApp.tap("司机端下载")
        System.clearProperty("uni.openSchemes")
        assertTrue(out.contains("open: ctc://driver/appstart?pagePosition=0\n"))
    }

    @Test
    fun feedbackRefusesEmptyAndIsKeptByTheServer() {
        openMine()
        TestApp.tap("用户反馈与建议")
        TestApp.tap("提交")
        assertTrue(out.contains("toast: 请反馈您的问题与建议"))
        TestApp.input("请在此反馈您的问题和宝贵意见，我们将不断提升改进。", "司机很准时")
        TestApp.tap("提交")
        assertTrue(out.contains("toast: 反馈成功！非常感谢您的参与"))
        // kept reads the server's own feedback list, so this shows the request reached the backend
        // and was not only toasted.
        assertTrue(TestApp.kept("feedback").any { it.asJsonObject.get("content").asString == "司机很准时" })
    }
}
