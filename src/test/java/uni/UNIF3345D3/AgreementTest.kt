package uni.UNIF3345D3

import backend.BackendServer
import io.dcloud.uniapp.runtime.TextHost
import java.nio.file.Files
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** Issue 9: the first-run agreement; restarts are new JVMs through the text host's main. */
class AgreementTest {
    companion object {
        lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun setUp() { server = BackendServer.start(0, Path.of("stubs/backend/data.json")) }

        @AfterClass @JvmStatic
        fun tearDown() { server.stop() }
    }

    /** Runs the app with [storage], feeding [commands]; returns everything it printed. */
    private fun run(storage: Path, vararg commands: String): String {
        val java = Path.of(System.getProperty("java.home"), "bin", "java").toString()
        val p = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "-Dapp.baseUrl=" + server.url(),
            "-Duni.storage=$storage", "io.dcloud.uniapp.runtime.TextHost").redirectErrorStream(true).start()
        p.outputStream.use { it.write(commands.joinToString("\n", postfix = "\n").toByteArray()) }
        val text = String(p.inputStream.readAllBytes(), Charsets.UTF_8)
        p.waitFor()
        return text
    }

    private fun newStorage(): Path = Files.createTempFile("uni-storage", ".json").also { Files.delete(it) }

    @Test
    fun agreeingHidesOverlayForGood() {
        val storage = newStorage()
        val first = run(storage, "tap 《用户协议》", "back", "tap 同意并继续")
        assertTrue(first.contains("page: pages/mine/policy"))
        assertTrue(first.contains("欢迎使用本平台的车辆托运服务"))
        assertFalse(first.substringAfterLast("page: ").contains("同意并继续"))
        val again = run(storage)
        assertTrue(again.contains("page: pages/index/index"))
        assertFalse(again.contains("同意并继续"))
    }

    @Test
    fun refusingAsksThenExits() {
        // In this JVM: nothing agreed yet.
        System.setProperty("app.baseUrl", server.url())
        System.setProperty("uni.storage", newStorage().toString())
        val out = StringBuilder()
        val host = TextHost(out)
        host.start()
        val n = Regex("#(\\d+) view \"\"\\n\\s*text \"不同意\"").find(host.screen())!!.groupValues[1]
        host.command("tap $n")
        assertTrue(out.contains("modal: 温馨提示"))
        assertFalse(host.command("modal confirm"))
        assertTrue(out.endsWith("exit\n"))
    }
}
