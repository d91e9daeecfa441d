/*
 * Exercises the cl-* components through the app's own pages. The city list must be grouped under
 * letter headers built from each city's pinyin. The login popup must close with ×, the tab bar
 * must switch to the mine tab, and the action sheet must call the chosen hotline and then close.
 * The local tap returns the new screen so checks can chain.
 */
package uni.UNIF3345D3

import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import uni.UNIF3345D3.TestApp.input
import uni.UNIF3345D3.TestApp.out
import uni.UNIF3345D3.TestApp.screen
import uni.UNIF3345D3.TestApp.start

/** The cl-* components on the text host, reached through the app's own pages. */
class UiLibraryTest {
    private fun tap(text: String): String { TestApp.tap(text); return screen() }

    @Test
    fun citiesAreGroupedByLetterAndATappedCityReachesThePage() {
        start()
        val screen = tap("请选择起点")
        val headers = screen.lines().mapNotNull { Regex("""text "([A-Z])"$""").find(it.trim())?.groupValues?.get(1) }
        val cities = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data.json"))).asJsonObject.getAsJsonArray("cities")
        // Expected headers are the first letter of each city's pinyin, upper-cased, deduplicated
        // and sorted: a city whose pinyin starts with c falls under C.
        assertEquals(cities.map { it.asJsonObject.get("pinyin").asString.take(1).uppercase() }.distinct().sorted(), headers)
        val lines = screen.lines()
        val c = lines.indexOfFirst { it.trim().endsWith("text \"C\"") }
        val g = lines.indexOfFirst { it.trim().endsWith("text \"G\"") }
        // 重庆 must appear between the C and G headers, that is, in a group no later than the letter
        // before G.
        assertTrue(lines.indexOfFirst { it.contains("重庆") } in c..g)

        val back = tap("重庆")
        assertTrue(back.startsWith("page: pages/index/index"))
        assertTrue(back.contains("重庆"))
    }

    @Test
    fun popupOpensAndClosesThroughItsModel() {
        start()
        tap("我的"); tap("登录/注册")
        input("请输入手机号", "13800138000")
        input("请输入验证码", "1234")
        assertTrue(tap("注册/登录").contains("用户协议与隐私政策"))
        assertFalse(tap("×").contains("用户协议与隐私政策"))
    }

    @Test
    fun tabbarEmitsThePagePath() {
        start()
        assertFalse(screen().contains("客户热线"))
        assertTrue(tap("我的").contains("客户热线"))
    }

    @Test
    fun actionSheetRunsTheChosenItem() {
        start()
        tap("我的")
        assertTrue(tap("客户热线").contains("小板快运客服"))
        val after = tap("大板拼车客服")
        assertTrue(out.contains("call: "))
        assertFalse(after.contains("小板快运客服"))
    }
}
