package uni.UNIF3345D3

import backend.BackendServer
import com.google.gson.JsonElement
import io.dcloud.uniapp.runtime.TextHost
import io.dcloud.uniapp.runtime.UniLoop
import java.nio.file.Files
import java.nio.file.Path
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

/**
 * The app on the text host against the backend stand-in, for the tests of one class (each class runs in its own
 * JVM). The backend keeps one port: the app reads app.baseUrl once.
 */
object TestApp {
    /**
     * Starts on a free port only to learn its number, then stops; every later serve() binds that
     * same port, so app.baseUrl stays valid.
     */
    val port: Int = BackendServer.start(0, Path.of("stubs/backend/data.json")).run { val p = port(); stop(); p }
    private var running: BackendServer? = null
    val server: BackendServer get() = running ?: serve()
    val out = StringBuilder()
    val host = TextHost(out)

    init {
        System.setProperty("app.baseUrl", "http://127.0.0.1:$port")
        // Deleted so the app starts with no stored state, the agreement included.
        val storage = Files.createTempFile("uni-storage", ".json")
        Files.delete(storage)
        System.setProperty("uni.storage", storage.toString())
        serve()
    }

    /** (Re)starts the backend on the data file, with [edit] applied to its text. */
    fun serve(edit: (String) -> String = { it }): BackendServer {
        // The old server is stopped first because the new one binds the same port.
        running?.stop()
        val data = Files.createTempFile("data", ".json")
        Files.writeString(data, edit(Files.readString(Path.of("stubs/backend/data.json"))))
        return BackendServer.start(port, data).also { running = it }
    }

    /** Starts the app, agreeing first when the agreement overlay shows. */
    fun start(agree: Boolean = true) {
        host.start()
        // Storage outlives start() in this JVM, so the overlay shows only until it has been agreed
        // to once.
        if (agree && host.screen().contains("同意并继续")) tap("同意并继续")
    }

    fun screen(): String = host.screen()

    /** What the backend kept of the app's posts: its list [name] ("events" or "feedback"). */
    @Suppress("UNCHECKED_CAST")
    fun kept(name: String): List<JsonElement> =
        BackendServer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(server) as List<JsonElement>

    /** Taps the element showing [text] (exactly, else containing it), or its nearest ancestor with a handler. */
    fun tap(text: String) {
        val before = out.length
        host.command("tap $text")
        // A reply starting with error: fails the test, with what the host printed as the message.
        assertFalse(out.substring(before), out.substring(before).startsWith("error:"))
    }

    /** Taps the element showing [text] twice in one turn of the loop, as a quick double tap does before any answer. */
    fun doubleTap(text: String) {
        // Reaches TextHost's private find and tap so both taps can run with no loop turn between
        // them.
        val find = TextHost::class.java.getDeclaredMethod("find", String::class.java).apply { isAccessible = true }
        val tap = TextHost::class.java.declaredMethods.first { it.name == "tap" && it.parameterTypes[0] == find.returnType }.apply { isAccessible = true }
        val target = find.invoke(host, text)
        UniLoop.post { tap.invoke(host, target); tap.invoke(host, target) }
        // show runs the loop, so both taps and their answers are handled before the test checks
        // the screen.
        host.command("show")
    }

    /** Types [value] into the input or textarea with [placeholder]. */
    fun input(placeholder: String, value: String) {
        // Inputs appear on screen as #n kind "placeholder" = value; n is the id the input command
        // takes.
        val n = Regex("#(\\d+) \\S+ \"${Regex.escape(placeholder)}\" =").find(screen())
        assertTrue("no input \"$placeholder\"", n != null)
        host.command("input ${n!!.groupValues[1]} $value")
    }

    /** Logs in with a code from the code login page, ticking the agreement through its popup. */
    fun codeLogin(phone: String = "13800138000") {
        input("请输入手机号", phone)
        tap("获取验证码")
        input("请输入验证码", server.codeFor(phone))
        tap("注册/登录")
        // The footer is unticked, so the agreement popup has to be agreed to.
        tap("同意")
    }
}
