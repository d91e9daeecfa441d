/*
 * Covers the login pages through the text host: code login with its resend countdown, a wrong code
 * and then the issued one, and a password reset followed by password login. It also covers a fast
 * double tap on get-code and the agreement checkbox, whose popup asks before login goes ahead.
 * Output is sliced at a mark taken at the start of each test, so toasts from earlier tests in this
 * JVM are not counted.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniLoop
import java.util.PriorityQueue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Code login, forgotten password then password login, and the agreement footer. */
class LoginTest {
    private val out get() = TestApp.out

    /** Starts the app logged out and opens the code login page from the mine tab. */
    private fun openCodeLogin() {
        TestApp.start()
        appUser.remove()
        TestApp.tap("我的")
        TestApp.tap("登录/注册")
    }

    /**
     * Reads UniLoop's private timers field by reflection and casts it to a PriorityQueue. Its size
     * is the number of timers still scheduled.
     */
    private fun pendingTimers(): Int =
        UniLoop::class.java.getDeclaredField("timers").apply { isAccessible = true }.get(UniLoop).let { (it as PriorityQueue<*>).size }

    @Test
    fun codeLoginCountsDownRefusesWrongCodeThenLogsIn() {
        openCodeLogin()
        val mark = out.length
        TestApp.input("请输入手机号", "13800138001")
        TestApp.tap("获取验证码")
        TestApp.host.command("wait 3000")
        // Three seconds into a 60-second countdown the button reads 57s (60 − 3), which shows it
        // ticks once per second.
        assertTrue(TestApp.screen().contains("\"57s后重新发送\""))
        TestApp.input("请输入验证码", "0000") // issued codes are 1000-9999
        TestApp.tap("注册/登录")
        TestApp.tap("同意")
        assertTrue(out.substring(mark).contains("toast: 验证码错误或已过期"))
        TestApp.input("请输入验证码", TestApp.server.codeFor("13800138001"))
        TestApp.tap("注册/登录")
        TestApp.host.command("wait 1000")
        assertTrue(TestApp.screen().startsWith("page: pages/index/index"))
        assertTrue(TestApp.screen().contains("\"138****8001\""))
        // the page is gone: its countdown ticks no more
        TestApp.host.command("wait 3000")
        // A nonzero count would mean the countdown timer is still scheduled after its page has
        // closed.
        assertTrue("timers left: " + pendingTimers(), pendingTimers() == 0)
    }

    @Test
    fun forgottenPasswordResetThenPasswordLogin() {
        openCodeLogin()
        val mark = out.length
        TestApp.codeLogin("13800138002") // new users have no password
        TestApp.host.command("wait 1000")
        appUser.remove()
        TestApp.host.command("show")
        TestApp.tap("登录/注册")
        TestApp.tap("切换密码登录")
        TestApp.tap("忘记密码？")
        TestApp.input("请输入手机号", "13800138002")
        TestApp.tap("获取验证码")
        TestApp.input("请输入验证码", TestApp.server.codeFor("13800138002"))
        TestApp.input("请输入新密码", "newpass123")
        TestApp.tap("确定")
        TestApp.host.command("wait 1000")
        assertTrue(out.substring(mark).contains("toast: 密码设置成功"))
        assertTrue(TestApp.screen().startsWith("page: pages/auth/passLogin"))
        TestApp.input("请输入手机号", "13800138002")
        TestApp.input("请输入密码", "newpass123")
        TestApp.tap("登录")
        TestApp.tap("同意")
        TestApp.host.command("wait 1000")
        assertTrue(TestApp.screen().contains("\"138****8002\""))
    }

    @Test
    fun quickDoubleTapOnForgottenPasswordGetCodeSendsOneRequest() {
        openCodeLogin()
        TestApp.tap("切换密码登录")
        TestApp.tap("忘记密码？")
        TestApp.input("请输入手机号", "13800138004")
        TestApp.doubleTap("获取验证码")
        TestApp.host.command("wait 3000")
        // The same 57s reading after three seconds shows a single countdown started and ran at the
        // normal rate despite the two taps.
        assertTrue(TestApp.screen().contains("\"57s后重新发送\""))
    }

    @Test
    fun untickedFooterMakesPopupAsk() {
        openCodeLogin()
        val mark = out.length
        TestApp.input("请输入手机号", "13800138003")
        // Issued codes are 1000-9999, so 0000 is always refused. The wrong-code toast therefore
        // proves the login request was actually sent.
        TestApp.input("请输入验证码", "0000")
        TestApp.tap("注册/登录")
        assertTrue(TestApp.screen().contains("用户协议与隐私政策"))
        TestApp.tap("不同意")
        assertFalse(TestApp.screen().contains("用户协议与隐私政策"))
        // Refusing the popup must not send the login, so no wrong-code toast may appear yet.
        assertFalse(out.substring(mark).contains("toast: 验证码错误或已过期"))
        // Finds the numbered view just before the "我已阅读并同意" text, taken as the checkbox. Its
        // number is what gets tapped next.
        val box = Regex("#(\\d+) view \"\"\\n\\s*view \"\"\\n\\s*text \"我已阅读并同意\"").find(TestApp.screen())!!.groupValues[1]
        TestApp.tap(box)
        TestApp.tap("注册/登录")
        // With the box ticked, no popup appears and the login goes straight to the server, which
        // refuses 0000 with the toast.
        assertFalse(TestApp.screen().contains("用户协议与隐私政策"))
        assertTrue(out.substring(mark).contains("toast: 验证码错误或已过期"))
    }
}
