package uni.UNIF3345D3

import backend.BackendServer
import io.dcloud.uniapp.runtime.TextHost
import java.nio.file.Files
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** Issue 9: the home and inquiry tabs and double back, through the app's entry on the text host. */
class AppFlowTest {
    companion object {
        lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun setUp() {
            server = BackendServer.start(0, Path.of("stubs/backend/data.json"))
            System.setProperty("app.baseUrl", server.url())
            val storage = Files.createTempFile("uni-storage", ".json")
            Files.delete(storage)
            System.setProperty("uni.storage", storage.toString())
        }

        @AfterClass @JvmStatic
        fun tearDown() { server.stop() }
    }

    private val out = StringBuilder()
    private val host = TextHost(out)

    /** Starts the app, agreeing first if the agreement overlay shows. */
    private fun start() {
        host.start()
        if (host.screen().contains("同意并继续")) host.command("tap 同意并继续")
    }

    /** Taps the element whose text is exactly [text], or its nearest numbered ancestor. */
    private fun tap(text: String) {
        val lines = host.screen().lines()
        var i = lines.indexOfFirst { it.endsWith(" \"$text\"") }
        assertTrue("no \"$text\" on the screen", i >= 0)
        var depth = lines[i].length - lines[i].trimStart().length
        while (!lines[i].trimStart().startsWith("#")) {
            do i-- while (lines[i].length - lines[i].trimStart().length >= depth)
            depth = lines[i].length - lines[i].trimStart().length
        }
        host.command("tap " + lines[i].trimStart().substring(1).substringBefore(' '))
    }

    private fun input(placeholder: String, value: String) {
        val n = Regex("#(\\d+) \\S+ \"${Regex.escape(placeholder)}\" =").find(host.screen())!!.groupValues[1]
        host.command("input $n $value")
    }

    private fun chooseRoute() {
        tap("请选择起点"); tap("北京")
        tap("请选择终点"); tap("上海")
        tap("请选择被托运车型"); tap("轿车"); host.command("tap 提交")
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
        assertTrue(host.screen().startsWith("page: pages/auth/codeLogin"))
        input("请输入手机号", "13800138000")
        tap("获取验证码")
        input("请输入验证码", server.codeFor("13800138000"))
        tap("注册/登录")
        tap("同意")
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
        host.command("wait 2500")
        host.command("back")
        assertEquals(2, Regex("toast: 再按一次退出应用").findAll(out).count())
        host.command("back")
        assertFalse(host.command("wait 200"))
        assertTrue(out.endsWith("exit\n"))
    }
}
