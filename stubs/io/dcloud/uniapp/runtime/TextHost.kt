// Stands in for the uni-app x native renderer and app start: prints pages as text and takes tap/input/back/wait commands.
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.appframe.IApp
import io.dcloud.uniapp.extapi.UniBus
import io.dcloud.uniapp.extapi.UniModals
import io.dcloud.uniapp.framework.UniPages
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.UniRuntime
import io.dcloud.uniapp.vue.UniText
import io.dcloud.uniapp.vue.VNode
import java.io.BufferedReader
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.PrintStream

class TextHost(private val out: Appendable = System.out) {
    private class Line(val node: VNode, val tag: String, val text: String, val value: String?, val depth: Int, val parent: Line?) {
        var num = 0
        val handler: Any? get() = node.props?.get("onClick") ?: node.props?.get("onTap")
    }

    private var done = false

    /** Calls uni.main's main(app), which opens the entry page, then prints it. */
    fun start() {
        hostOut = { out.append(it).append('\n') }
        UniLoop.reset()
        UniPages.reset()
        UniBus.listeners.clear()
        UniModals.pending.clear()
        done = false
        val main = Class.forName(System.getProperty("uni.main", "uni.UNIF3345D3.MainKt")).getMethod("main", IApp::class.java)
        UniLoop.post { main.invoke(null, UniPages) }
        UniLoop.runUntilIdle()
        out.append(screen())
    }

    /** Runs one command, lets the loop go idle and prints the page; false once the app exited or quit. */
    fun command(line: String): Boolean {
        if (done || UniPages.exited) return false
        val cmd = line.trim()
        if (cmd.isEmpty()) return true
        val word = cmd.substringBefore(' ')
        val arg = cmd.substringAfter(' ', "").trim()
        // The "wait" command moves UniLoop's virtual clock forward and fires every timer that
        // falls due along the way at once, while timers in the uni-app x runtime only fire after
        // that much real time has passed.
        when (word) {
            "quit" -> { done = true; return false }
            "show" -> {}
            "back" -> UniLoop.post { UniPages.pressBack() }
            "wait" -> UniLoop.advance(arg.toLongOrNull() ?: return error("wait <ms>"))
            "modal" -> when (arg) {
                "confirm", "cancel" -> UniLoop.post { if (!UniModals.answer(arg == "confirm")) report("error: no modal open") }
                else -> return error("modal confirm|cancel")
            }
            "tap" -> {
                val target = find(arg) ?: return error("nothing to tap: $arg")
                UniLoop.post { tap(target) }
            }
            "input" -> {
                val n = arg.substringBefore(' ').toIntOrNull() ?: return error("input N <text>")
                val text = arg.substringAfter(' ', "")
                val l = lines().firstOrNull { it.num == n && it.value != null } ?: return error("no input #$n")
                // The handler gets the typed text as a plain String, while a uni-app x input event
                // handler gets a UniInputEvent whose detail.value holds the text. The printed
                // value changes only if the handler itself updates the bound value.
                UniLoop.post { UniRuntime.callAdaptive(l.node.props?.get("onInput"), arrayOf(text)) }
            }
            else -> return error("unknown command: $cmd")
        }
        UniLoop.runUntilIdle()
        if (UniPages.exited) { done = true; return false }
        out.append(screen())
        return true
    }

    /** The current page as printed: `page: <route>`, then one line per visible element. */
    fun screen(): String {
        UniRuntime.flush()
        val sb = StringBuilder("page: ").append(UniPages.stack.lastOrNull()?.pageRoute ?: "").append('\n')
        for (l in lines()) {
            sb.append("  ".repeat(l.depth))
            if (l.num > 0) sb.append('#').append(l.num).append(' ')
            sb.append(l.tag).append(" \"").append(l.text).append('"')
            if (l.value != null) sb.append(" = \"").append(l.value).append('"')
            sb.append('\n')
        }
        return sb.toString()
    }

    private fun error(msg: String): Boolean { report("error: $msg"); return true }

    private fun report(s: String) { out.append(s).append('\n') }

    private fun find(arg: String): Line? {
        val all = lines()
        arg.toIntOrNull()?.let { n -> return all.firstOrNull { it.num == n } }
        var l = all.firstOrNull { it.text == arg } ?: all.firstOrNull { it.text.contains(arg) } ?: return null
        while (l.handler == null) l = l.parent ?: return l
        return l
    }

    /** A click on [target], bubbling to the enclosing elements until a handler stops it. */
    private fun tap(target: Line) {
        val ev = UniPointerEvent("click")
        var l: Line? = target
        while (l != null && !ev.isPropagationStopped) {
            l.handler?.let { UniRuntime.callAdaptive(it, arrayOf(ev)) }
            l = l.parent
        }
    }

    private fun lines(): List<Line> {
        val out = ArrayList<Line>()
        UniPages.stack.lastOrNull()?.subTree?.let { walk(it, 0, null, false, out) }
        var n = 0
        out.forEach { l -> if (l.value != null || l.node.props?.any { (k, v) -> v != null && k.length > 2 && k.startsWith("on") && k[2].isUpperCase() } == true) l.num = ++n }
        return out
    }

    private fun walk(v: VNode, depth: Int, parent: Line?, inElement: Boolean, out: MutableList<Line>) {
        if (!v.visible) return
        when (val t = v.type) {
            is String -> {
                val p = v.props
                val input = t == "input" || t == "textarea"
                val text = when (t) {
                    "image" -> p?.get("src")?.toString() ?: ""
                    "rich-text" -> p?.get("nodes")?.toString()?.replace(Regex("<[^>]*>"), "") ?: ""
                    "input", "textarea" -> p?.get("placeholder")?.toString() ?: ""
                    else -> directText(v)
                }
                val value = if (input) (p?.get("value") ?: p?.get("modelValue"))?.toString() ?: "" else null
                val line = Line(v, t, text.replace("\n", "\\n"), value, depth, parent)
                out.add(line)
                v.childNodes.forEach { walk(it, depth + 1, line, true, out) }
            }
            is CreateVueComponent -> v.component?.subTree?.let { walk(it, depth, parent, false, out) }
            UniText -> if (!inElement) out.add(Line(v, "text", v.text ?: "", null, depth, parent))
            else -> v.childNodes.forEach { walk(it, depth, parent, inElement, out) }
        }
    }

    private fun directText(v: VNode): String = v.childNodes.joinToString("") { c ->
        when {
            c.type === UniText -> c.text ?: ""
            c.type is String || c.type is CreateVueComponent -> ""
            else -> directText(c)
        }
    }

    companion object {
        /** Commands from standard input, pages and device lines to standard output. */
        @JvmStatic
        fun main(args: Array<String>) {
            val stdout = PrintStream(FileOutputStream(FileDescriptor.out), true, "UTF-8")
            val host = TextHost(stdout)
            host.start()
            val input = BufferedReader(InputStreamReader(System.`in`, Charsets.UTF_8))
            while (true) {
                val line = input.readLine() ?: break
                if (!host.command(line)) break
            }
            stdout.flush()
        }
    }
}
