package uni.UNIF3345D3

import backend.BackendServer
import io.dcloud.uniapp.runtime.TextHost
import io.dcloud.uniapp.runtime.UniLoop
import java.net.URI
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** Issue 10: checkAppUpdate and the upgrade popup on the text host, against the backend stand-in. */
class UpgradeTest {
    companion object {
        const val POPUP = "page: uni_modules/uts-upgrade-center/pages/upgrade-popup"
        var port = 0

        @BeforeClass @JvmStatic
        fun setUp() {
            // One port for the whole class: the app reads app.baseUrl once.
            val probe = BackendServer.start(0, Path.of("stubs/backend/data.json"))
            port = probe.port()
            probe.stop()
            System.setProperty("app.baseUrl", "http://127.0.0.1:$port")
            val storage = Files.createTempFile("uni-storage", ".json")
            Files.delete(storage)
            System.setProperty("uni.storage", storage.toString())
        }
    }

    private val out = StringBuilder()
    private val host = TextHost(out)
    private var server: BackendServer? = null

    @After
    fun stop() { server?.stop() }

    /** Serves the data file with [edit] applied, starts the app and runs checkAppUpdate to its end. */
    private fun check(edit: Pair<String, String>? = null): UpgradeInfo? {
        var text = Files.readString(Path.of("stubs/backend/data.json"))
        if (edit != null) text = text.replace(edit.first, edit.second)
        val data = Files.createTempFile("data", ".json")
        Files.writeString(data, text)
        server = BackendServer.start(port, data)
        host.start()
        var settled = false
        var result: UpgradeInfo? = null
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
        assertNull(check("\"androidVersionNum\": \"120\"" to "\"androidVersionNum\": \"111\""))
        assertFalse(host.screen().startsWith(POPUP))
    }

    @Test
    fun mandatoryRefusesClose() {
        check("\"androidForcedUpgrade\": 0" to "\"androidForcedUpgrade\": 1")
        assertFalse(host.screen().contains("关闭"))
        host.command("back")
        assertTrue(host.screen().startsWith(POPUP))
    }

    @Test
    fun downloadIsInstalled() {
        check()
        host.command("tap 立即下载更新")
        val path = Regex("install: (\\S+)").find(out)!!.groupValues[1]
        val served = URI("http://127.0.0.1:$port/download/app-1.2.0.apk").toURL().readBytes()
        assertArrayEquals(served, Files.readAllBytes(Path.of(path)))
    }
}
