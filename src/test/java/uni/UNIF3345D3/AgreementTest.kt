/*
 * Checks the first-run agreement overlay both ways. Agreeing is tested across separate app runs in
 * child JVMs that share one storage path and the in-process backend's URL, so the stored agreement
 * has to survive a restart. Refusing is driven inside this JVM through TestApp, where nothing has
 * been agreed yet.
 */
package uni.UNIF3345D3

import java.nio.file.Files
import java.nio.file.Path
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import uni.UNIF3345D3.TestApp.host
import uni.UNIF3345D3.TestApp.out
import uni.UNIF3345D3.TestApp.server
import uni.UNIF3345D3.TestApp.start
import uni.UNIF3345D3.TestApp.tap

/** The first-run agreement; restarts are new JVMs through the text host's main. */
class AgreementTest {
    /** Runs the app with [storage], feeding [commands]; returns everything it printed. */
    private fun run(storage: Path, vararg commands: String): String {
        // Launches the child with the same JDK and classpath as the test, so it can load TextHost
        // and the app classes.
        val java = Path.of(System.getProperty("java.home"), "bin", "java").toString()
        val p = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "-Dapp.baseUrl=" + server.url(),
            "-Duni.storage=$storage", "io.dcloud.uniapp.runtime.TextHost").redirectErrorStream(true).start()
        // Writes every command as its own line and then closes the child's input. readAllBytes on
        // the next line blocks until the child closes its output, so the whole transcript is
        // returned.
        p.outputStream.use { it.write(commands.joinToString("\n", postfix = "\n").toByteArray()) }
        val text = String(p.inputStream.readAllBytes(), Charsets.UTF_8)
        p.waitFor()
        return text
    }

    /**
     * Creates a temp file only to get a unique path, then deletes it, so the first run finds no
     * storage file at that path.
     */
    private fun newStorage(): Path = Files.createTempFile("uni-storage", ".json").also { Files.delete(it) }

    @Test
    fun agreeingHidesOverlayForGood() {
        val storage = newStorage()
        val first = run(storage, "tap 《用户协议》", "back", "tap 同意并继续")
        assertTrue(first.contains("page: pages/mine/policy"))
        assertTrue(first.contains("欢迎使用本平台的车辆托运服务"))
        // Only the text after the last "page: " header is checked, so earlier screens may still
        // show the overlay button but the final one must not.
        assertFalse(first.substringAfterLast("page: ").contains("同意并继续"))
        val again = run(storage)
        assertTrue(again.contains("page: pages/index/index"))
        assertFalse(again.contains("同意并继续"))
    }

    @Test
    fun refusingAsksThenExits() {
        // In this JVM: nothing agreed yet.
        start(agree = false)
        tap("不同意")
        assertTrue(out.contains("modal: 温馨提示"))
        assertFalse(host.command("modal confirm"))
        assertTrue(out.endsWith("exit\n"))
    }
}
