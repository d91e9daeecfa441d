// Stands in for uni-app x's page framework: Page, page lifecycle hooks, the route table and the page stack.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.appframe.AppConfig
import io.dcloud.uniapp.appframe.IApp
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.runtime.hostReport
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.UniRuntime
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray

typealias OnLoadOptions = io.dcloud.uts.Map<String, String?>

open class OnPageScrollOptions(val scrollTop: Number = 0)

open class OnBackPressOptions(val from: String = "backbutton")

open class Page(__ins: ComponentInternalInstance, __renderer: String?) : VueComponent(__ins), UniPage {
    /** Route without the leading "/". */
    override val route: String get() = `$`.pageRoute ?: ""
    /** The query the page was opened with. */
    val options: OnLoadOptions get() = `$`.pageOptions
    /** The style given to definePage (navigationBarTitleText, navigationStyle, …). */
    val style: Map<String, Any?> get() = `$`.pageStyle
}

private fun pageHook(name: String, hook: Any, target: GenericComponentInstance?) {
    (target ?: UniRuntime.currentInstance)?.pageRoot()?.addHook(name, hook)
}

fun onLoad(hook: (OnLoadOptions) -> Unit, target: GenericComponentInstance? = null) = pageHook("load", hook, target)
fun onShow(hook: () -> Unit, target: GenericComponentInstance? = null) = pageHook("show", hook, target)
fun onPageShow(hook: () -> Unit, target: GenericComponentInstance? = null) = pageHook("show", hook, target)
fun onPageHide(hook: () -> Unit, target: GenericComponentInstance? = null) = pageHook("hide", hook, target)
fun onPageScroll(hook: (OnPageScrollOptions) -> Unit, target: GenericComponentInstance? = null) = pageHook("scroll", hook, target)
fun onReady(hook: () -> Unit, target: GenericComponentInstance? = null) = pageHook("ready", hook, target)
fun onBackPress(hook: (OnBackPressOptions) -> Boolean, target: GenericComponentInstance? = null) = pageHook("backPress", hook, target)

/** The page stack, top last. */
fun getCurrentPages(): UTSArray<Page> {
    val out = UTSArray<Page>()
    UniPages.stack.forEach { (it.proxy as? Page)?.let { p -> out.add(p) } }
    return out
}

/** Route table and page stack; every change runs on the UI loop. */
internal object UniPages : IApp {
    class Route(val component: CreateVueComponent, val style: Map<String, Any?>)

    val routes = LinkedHashMap<String, Route>()
    val stack = ArrayList<ComponentInternalInstance>()
    var exited = false
        private set

    fun reset() {
        stack.toList().forEach { close(it) }
        routes.clear(); exited = false
    }

    override fun definePage(path: String, component: CreateVueComponent, style: Map<String, Any?>) {
        routes[path.removePrefix("/")] = Route(component, style)
    }

    override fun launch(entryPagePath: String, config: AppConfig) {
        AppConfig.current = config
        open(entryPagePath)
    }

    fun parse(url: String): Pair<String, io.dcloud.uts.Map<String, String?>> {
        val q = io.dcloud.uts.Map<String, String?>()
        val i = url.indexOf('?')
        val path = (if (i < 0) url else url.substring(0, i)).removePrefix("/")
        if (i >= 0) for (part in url.substring(i + 1).split('&')) {
            if (part.isEmpty()) continue
            val e = part.indexOf('=')
            if (e < 0) q[part] = "" else q[part.substring(0, e)] = java.net.URLDecoder.decode(part.substring(e + 1), "UTF-8")
        }
        return path to q
    }

    /** Opens [url] on top of the stack (the previous top gets its hide hooks). False if no such page. */
    fun open(url: String, hidePrevious: Boolean = true): Boolean {
        val (path, query) = parse(url)
        val r = routes[path] ?: run { System.err.println("uni-pages: no page $path"); return false }
        if (hidePrevious) stack.lastOrNull()?.let { UniRuntime.callHooks(it, "hide") }
        val ins = ComponentInternalInstance(r.component, null)
        ins.pageRoute = path; ins.pageOptions = query; ins.pageStyle = r.style
        stack.add(ins)
        UniRuntime.setup(ins)
        UniRuntime.callHooks(ins, "load", query)
        UniRuntime.callHooks(ins, "show")
        UniRuntime.roots.add(ins)
        UniRuntime.mount(ins)
        UniRuntime.runPost()
        UniRuntime.callHooks(ins, "ready")
        return true
    }

    private fun close(ins: ComponentInternalInstance) {
        stack.remove(ins); UniRuntime.roots.remove(ins); UniRuntime.unmount(ins)
    }

    fun back(delta: Int = 1): Boolean {
        if (stack.size < 2) return false
        repeat(minOf(delta, stack.size - 1)) { close(stack.last()) }
        UniRuntime.callHooks(stack.last(), "show")
        return true
    }

    fun redirect(url: String): Boolean {
        val (path, _) = parse(url)
        if (!routes.containsKey(path)) return open(url)
        stack.lastOrNull()?.let { close(it) }
        return open(url, hidePrevious = false)
    }

    fun switchTab(url: String): Boolean {
        val (path, _) = parse(url)
        if (!routes.containsKey(path)) return open(url)
        val bottom = stack.firstOrNull()
        if (bottom != null && bottom.pageRoute == path) {
            if (stack.size == 1) return true
            while (stack.size > 1) close(stack.last())
            UniRuntime.callHooks(bottom, "show")
            return true
        }
        stack.toList().forEach { close(it) }
        return open(url, hidePrevious = false)
    }

    /** The system back key: onBackPress hooks may take it; else back, or exit on the last page. */
    fun pressBack() {
        val top = stack.lastOrNull() ?: return
        if (UniRuntime.callHooks(top, "backPress", OnBackPressOptions()).any { it == true }) return
        if (!back()) exit()
    }

    fun exit() {
        if (exited) return
        exited = true
        hostReport("exit")
    }
}
