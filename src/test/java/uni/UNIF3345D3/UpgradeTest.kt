/*
 * Tests checkAppUpdate and its popup, with the backend serving a latest version edited per test. A
 * newer version opens the popup, the current number resolves null, and a forced upgrade hides
 * close and ignores back. A download must be installed byte for byte as served. check posts the
 * call into the loop and the show command runs it, so the promise has to have settled when show
 * returns.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniLoop
import java.net.URI
import java.nio.file.Files
import java.nio.file.Path
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import uni.UNIF3345D3.TestApp.host
import uni.UNIF3345D3.TestApp.out

/** checkAppUpdate and the upgrade popup on the text host, against the backend stand-in. */
class UpgradeTest {
    companion object {
        const val POPUP = "page: uni_modules/uts-upgrade-center/pages/upgrade-popup"
    }

    /** Serves the data file with [edit] applied, starts the app and runs checkAppUpdate to its end. */
    private fun check(edit: (String) -> String = { it }): UpgradeInfo? {
        TestApp.serve(edit)
        host.start()
        var settled = false
        var result: UpgradeInfo? = null
        // Posted instead of called directly, so the call runs inside the loop that the following
        // show command drives.
        UniLoop.post { checkAppUpdate().then(fun(info: UpgradeInfo?) { settled = true; result = info }) }
        host.command("show")
        assertTrue(settled)
        return result
    }

    @Test
    fun newerOpensPopup() {
        assertEquals("1.2.0", check()?.version)
        assertTrue(host.screen().startsWith(POPUP))
        assertTrue(host.screen().contains("V1.2.0"))
    }

    @Test
    fun currentResolvesNull() {
        // 111 is the installed V1.1.1, so the served version is not newer and the check resolves
        // null with no popup.
        assertNull(check { it.replace("\"androidVersionNum\": \"120\"", "\"androidVersionNum\": \"111\"") })
        assertFalse(host.screen().startsWith(POPUP))
    }

    @Test
    fun mandatoryRefusesClose() {
        check { it.replace("\"androidForcedUpgrade\": 0", "\"androidForcedUpgrade\": 1") }
        assertFalse(host.screen().contains("关闭"))
        host.command("back")
        assertTrue(host.screen().startsWith(POPUP))
    }

    @Test
    fun downloadIsInstalled() {
        check()
        host.command("tap 立即下载更新")
        val path = Regex("install: (\\S+)").find(out)!!.groupValues[1]
        // The installed file must equal the bytes the server generates for that download path.
        val served = URI("${TestApp.server.url()}/download/app-1.2.0.apk").toURL().readBytes()
        assertArrayEquals(served, Files.readAllBytes(Path.of(path)))
    }
}
