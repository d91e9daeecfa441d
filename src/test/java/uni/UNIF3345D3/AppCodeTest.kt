/*
 * Calls the app's code directly instead of tapping the screen: its request helper, the stash with
 * its success and prompt globals, tracking, and the router. Class-level setup logs one phone in
 * with the same two requests the login page makes, so later requests carry that user. Every test
 * runs the loop until idle after acting and before asserting.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.runtime.UniLoop
import io.dcloud.uts.JSON
import io.dcloud.uts._uO
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

class AppCodeTest {
    companion object {
        const val PHONE = "13800000001"
        val server = TestApp.server

        @BeforeClass
        @JvmStatic
        fun start() {
            // Code login through the app's own request
            request(RequestOptions__1("/api/user/sendYzmV2", "POST", _uO("phone" to PHONE)))
            UniLoop.runUntilIdle()
            // The code comes from the server's record of issued codes. It is read only after
            // runUntilIdle, so the send request has already been handled.
            request(RequestOptions__1("/api/user/sjyzmLoginV2", "POST", _uO("phone" to PHONE, "verify_code" to server.codeFor(PHONE)))).then(fun(res: Response) {
                appUser.set(JSON.parseObject<CtcUserInfo>(JSON.stringify(res.data))!!)
            })
            UniLoop.runUntilIdle()
        }
    }

    @Test
    fun stashSubmitsInquiryAndShowsSuccess() {
        // Resets the success flag first, so a flag left true by an earlier test cannot make the
        // assertion pass.
        appSuccess.cancel()
        appStash.set(StashData("轿车", 1, "北京", "上海", "", 0, 1))
        appStash.handleSubmit()
        UniLoop.runUntilIdle()
        assertTrue(appSuccess.successShow.value)
    }

    @Test
    fun refusedSubmitShowsPrompt() {
        appSuccess.cancel()
        // Giving the same city at both ends makes the backend refuse the inquiry. The assertions
        // then expect its message as the prompt text and no success popup.
        appStash.set(StashData("轿车", 1, "北京", "北京", "", 1, 1))
        appStash.handleSubmit()
        UniLoop.runUntilIdle()
        assertFalse(appSuccess.successShow.value)
        assertTrue(appPrompt.promptShow.value)
        assertEquals("出发地和目的地不能相同", appPrompt.promptContent.value)
    }

    @Test
    fun trackPostsEventWithUserPhone() {
        useBury().remarkSelect()
        UniLoop.runUntilIdle()
        val event = TestApp.kept("events").last { it.asJsonObject.get("eventName").asString == "app_matrix_select_remark" }.asJsonObject
        assertEquals(PHONE, event.get("phone").asString)
    }

    @Test
    fun routerEncodesQueryAndGoesBack() {
        TestApp.start(agree = false)
        // The query value holds a space, & and =, so it must be encoded to stay a single key.
        // Decoding the page option gives the original string back.
        router.push(PushOptions(url = "/pages/mine/policy", query = _uO("dictCode" to "a b&c=d")))
        UniLoop.runUntilIdle()
        assertEquals("pages/mine/policy", router.path())
        val options = getCurrentPages().last().options
        assertEquals(setOf("dictCode"), options.keys)
        assertEquals("a b&c=d", URLDecoder.decode(options["dictCode"], "UTF-8"))
        router.back()
        UniLoop.runUntilIdle()
        assertEquals("pages/index/index", router.path())
    }
}
