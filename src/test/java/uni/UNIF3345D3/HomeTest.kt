/*
 * Drives the home tab. Tests that depend on coupons, inquiries or tracking each log in with their
 * own phone, so the backend's per-user coupon and inquiry state starts empty for them. loginAs
 * restarts the app, clears the stored user and the stash and success globals, and logs in from the
 * mine tab before returning home. Banner tests rewrite the served data through serve and restore
 * it at the end.
 */
package uni.UNIF3345D3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import uni.UNIF3345D3.TestApp.codeLogin
import uni.UNIF3345D3.TestApp.host
import uni.UNIF3345D3.TestApp.out
import uni.UNIF3345D3.TestApp.screen
import uni.UNIF3345D3.TestApp.serve
import uni.UNIF3345D3.TestApp.start
import uni.UNIF3345D3.TestApp.tap

/** Coupon popup, FAQ, hotline and banner links, inquiries and their popups, tracking. */
class HomeTest {
    /** Starts the app on the home tab, logged in as [phone] through the mine tab's login entry. */
    private fun loginAs(phone: String) {
        start()
        appUser.remove()
        appStash.set(null); appSuccess.cancel() // globals outlive a restart in this JVM
        tap("我的"); tap("登录/注册")
        codeLogin(phone)
        // Gives timed steps after login a chance to run before the home tab is tapped.
        host.command("wait 2000")
        tap("首页")
    }

    private fun inquire(end: String, button: String) {
        tap("请选择起点"); tap("北京")
        tap("请选择终点"); tap(end)
        tap("请选择被托运车型"); tap("轿车"); tap("提交")
        tap(button)
    }

    /**
     * The quotes make text match a whole displayed string, not part of a longer one.
     */
    private fun shown(text: String) = screen().contains("\"$text\"")

    @Test
    fun couponPopupAfterFirstLoginJoins() {
        loginAs("13700000001")
        assertTrue(shown("大板立减券"))
        tap("立即领取")
        assertTrue(out.contains("toast: 领取成功"))
        assertTrue(shown("3张")) // the server counts the joined two beside the auto-joined one
    }

    @Test
    fun faqExpandsAndMoreOpensFaqPage() {
        start()
        val answer = "轿车托运会受线路、季节、天气情况、淡旺季的影响，价格会有较大浮动，需要以您运输时下单价格为准。"
        assertFalse(shown(answer))
        tap("价格是否会变动？")
        assertTrue(shown(answer))
        tap("更多")
        assertTrue(screen().startsWith("page: pages/index/more"))
    }

    @Test
    fun hotlineAndBannerLinks() {
        // This literal must match the data file's text exactly. Otherwise replace changes nothing
        // and the edited runs below serve the original banner.
        val banner = "\"linkType\": 1, \"link\": \"/pages/mine/introduce\", \"linkParam\": \"\""
        start()
        tap("4001234567")
        assertTrue(out.contains("call: 4001234567"))
        tap("home_top.png")
        assertTrue(screen().startsWith("page: pages/mine/introduce"))
        serve { it.replace(banner, "\"linkType\": 2, \"link\": \"https://example.com/a?x=1\", \"linkParam\": \"y=2\"") }
        start()
        tap("home_top.png")
        // The banner's linkParam is appended to a link that already has a query, joined with &:
        // a?x=1 plus y=2 gives a?x=1&y=2.
        assertTrue(screen().startsWith("page: pages/webview/index") && shown("https://example.com/a?x=1&y=2"))
        serve { it.replace(banner, "\"linkType\": 4, \"link\": \"400-111 2222\", \"linkParam\": \"\"") }
        start()
        tap("home_top.png")
        // The phone link "400-111 2222" is dialled with its dash and space dropped, giving
        // 4001112222.
        assertTrue(out.contains("call: 4001112222"))
        // Serving without an edit restores the unedited data for later tests in this JVM.
        serve()
    }

    @Test
    fun smallBoardInquirySubmitsAtOnce() {
        loginAs("13700000002")
        inquire("上海", "小板询价")
        assertTrue(shown("提交成功") && shown("获取大板拼车报价"))
    }

    @Test
    fun successPopupSecondButtonSubmitsOtherBoard() {
        loginAs("13700000003")
        inquire("上海", "小板询价")
        tap("获取大板拼车报价")
        tap("确定")
        tap("询价")
        // Two "上海" rows are expected: the small-board inquiry and the large-board one sent from
        // the success popup's second button.
        assertEquals(2, Regex("\"上海\"").findAll(screen()).count())
    }

    @Test
    fun refusedInquiryShowsPromptUntilClosed() {
        loginAs("13700000004")
        inquire("北京", "小板询价")
        assertTrue(shown("出发地和目的地不能相同") && !shown("提交成功"))
        tap("我已知晓")
        assertFalse(shown("出发地和目的地不能相同"))
        // Closing the refusal prompt is expected to also clear the stash, so nothing is left to
        // resubmit.
        assertTrue(appStash.stashData.value == null)
    }

    @Test
    fun trackedActionsReachBackend() {
        val events = TestApp.kept("events")
        // events is the server's live list. Its size before login marks where this test's events
        // begin, so events from earlier tests are skipped.
        val mark = events.size
        loginAs("13700000005")
        tap("请输入备注"); TestApp.input("请输入备注", "易碎品"); tap("完成")
        inquire("上海", "大板询价")
        tap("确定")
        tap("小板询价")
        tap("4001234567"); tap("4007654321")
        val names = events.drop(mark).map { it.asJsonObject.get("eventName").asString }
        // The names must arrive in exactly the order the actions were taken, each with the
        // app_matrix_ prefix.
        assertEquals(listOf("login_or_register_account", "bottom_home_page", "select_remark", "select_finish", "select_origin",
            "select_destination", "select_cartype", "large_board_inquiry_button", "small_board_inquiry_button",
            "large_board_service_hotline", "small_board_service_hotline").map { "app_matrix_$it" }, names)
    }
}
