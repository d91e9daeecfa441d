package uni.UNIF3345D3

import backend.BackendServer
import com.google.gson.JsonParser
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.TextHost
import io.dcloud.uniapp.runtime.UniLoop
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app on the text host against the backend stand-in; `open` pushes a page like a navigateTo. */
internal class UiHost {
    val out = StringBuilder()
    val host: TextHost

    init {
        System.setProperty("app.baseUrl", BackendServer.start(0, Paths.get("stubs/backend/data.json")).url())
        System.setProperty("uni.storage", Files.createTempFile("uni-storage", ".json").toString())
        host = TextHost(out)
        host.start()
    }

    fun open(url: String): String {
        UniLoop.post { navigateTo(NavigateToOptions(url = url)) }
        host.command("show")
        return host.screen()
    }

    fun tap(text: String): String {
        host.command("tap $text")
        return host.screen()
    }

    /** The number of the first element whose line contains [text]. */
    fun number(text: String): String = host.screen().lines().first { it.contains(text) }.trim().substringBefore(' ').removePrefix("#")
}

class CityListViewTest {
    @Test
    fun citiesAreGroupedByLetterAndATappedCityReachesThePage() {
        val app = UiHost()
        val screen = app.open("/pages/index/city?type=start")
        val headers = screen.lines().mapNotNull { Regex("""text "([A-Z])"$""").find(it.trim())?.groupValues?.get(1) }
        val cities = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data.json"))).asJsonObject.getAsJsonArray("cities")
        assertEquals(cities.map { it.asJsonObject.get("pinyin").asString.take(1).uppercase() }.distinct().sorted(), headers)
        val lines = screen.lines()
        val c = lines.indexOfFirst { it.trim().endsWith("text \"C\"") }
        val g = lines.indexOfFirst { it.trim().endsWith("text \"G\"") }
        assertTrue(lines.indexOfFirst { it.contains("重庆") } in c..g)

        val back = app.tap("重庆")
        assertTrue(back.startsWith("page: pages/index/index"))
        assertTrue(back.contains("重庆"))
    }
}

class PopupTest {
    @Test
    fun popupOpensAndClosesThroughItsModel() {
        val app = UiHost()
        app.open("/pages/auth/codeLogin")
        app.host.command("input ${app.number("请输入手机号")} 13800138000")
        app.host.command("input ${app.number("请输入验证码")} 1234")
        assertTrue(app.tap("注册/登录").contains("用户协议与隐私政策"))
        assertFalse(app.tap("×").contains("用户协议与隐私政策"))
    }
}

class TabbarTest {
    @Test
    fun tabbarEmitsThePagePath() {
        val app = UiHost()
        assertFalse(app.host.screen().contains("客户热线"))
        assertTrue(app.tap("我的").contains("客户热线"))
    }
}

class ActionSheetTest {
    @Test
    fun actionSheetRunsTheChosenItem() {
        val app = UiHost()
        app.tap("我的")
        assertTrue(app.tap("客户热线").contains("小板快运客服"))
        val after = app.tap("大板拼车客服")
        assertTrue(app.out.contains("call: "))
        assertFalse(after.contains("小板快运客服"))
    }
}
