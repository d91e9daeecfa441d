// Stands in for uni-app x's Vue component runtime: descriptors, instances, vnodes, render helpers, slots, refs, emits, lifecycle.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.UTSArray

/** Component descriptor: the Gen… class (its companion holds setup/props/emits/…) and its factory. */
open class CreateVueComponent(
    val type: String,
    val componentClass: Class<*>,
    val factory: (instance: ComponentInternalInstance, renderer: String) -> VueComponent
) {
    internal val statics by lazy { UniStatics(componentClass) }
}

/** Companion statics of a Gen… class, read by reflection. */
internal class UniStatics(cls: Class<*>) {
    private val companion: Any? = runCatching { cls.getField("Companion").get(null) }.getOrNull()

    fun get(name: String): Any? {
        val c = companion ?: return null
        val m = runCatching { c.javaClass.getMethod("get" + name.replaceFirstChar { it.uppercaseChar() }) }.getOrNull() ?: return null
        m.isAccessible = true
        return m.invoke(c)
    }

    val setup: Any? get() = get("setup")
    val props: Map<*, *> by lazy { get("props") as? Map<*, *> ?: emptyMap<Any, Any>() }
    val emits: Set<String> by lazy { (get("emits") as? Map<*, *>)?.keys?.map { it.toString() }?.toSet() ?: emptySet() }
    val castKeys: Set<String> by lazy { (get("propsNeedCastKeys") as? List<*>)?.map { it.toString() }?.toSet() ?: emptySet() }
    val name: String? by lazy { get("name") as? String }
    val inheritAttrs: Boolean by lazy { get("inheritAttrs") as? Boolean ?: true }
}

/** Props map of an instance: reads are tracked, changed writes trigger. */
internal class UniPropsMap : io.dcloud.uts.Map<String, Any?>() {
    override fun get(key: String): Any? { UniReactivity.track(this, key); return super.get(key) }
    override fun put(key: String, value: Any?): Any? {
        val had = containsKey(key)
        val old = super.put(key, value)
        if (!had || UniReactivity.changed(old, value)) UniReactivity.trigger(this, key)
        return old
    }
}

typealias GenericComponentInstance = ComponentInternalInstance

open class ComponentInternalInstance(val type: CreateVueComponent?, val parent: ComponentInternalInstance? = null) {
    var proxy: VueComponent? = null
    val renderCache: UTSArray<Any?> = UTSArray()
    val props: io.dcloud.uts.Map<String, Any?> = UniPropsMap()
    val attrs: io.dcloud.uts.Map<String, Any?> = io.dcloud.uts.Map()
    val exposed: io.dcloud.uts.Map<String, Any?> = io.dcloud.uts.Map()
    val refs: io.dcloud.uts.Map<String, Any?> = io.dcloud.uts.Map()
    var slots: io.dcloud.uts.Map<String, Any?> = io.dcloud.uts.Map()
        internal set
    var isMounted = false
        internal set
    var isUnmounted = false
        internal set
    /** Component name from the companion (`name`), e.g. "cl-page". */
    val name: String? get() = type?.statics?.name

    internal var vnode: VNode? = null
    internal var vnodeProps: Map<String, Any?> = emptyMap()
    internal var render: (() -> Any?)? = null
    internal var subTree: VNode? = null
    internal var children = LinkedHashMap<String, ComponentInternalInstance>()
    internal val hooks = HashMap<String, MutableList<Any>>()
    internal val cleanups = ArrayList<() -> Unit>()
    internal var pageRoute: String? = null
    internal var pageOptions: io.dcloud.uts.Map<String, String?> = io.dcloud.uts.Map()
    internal var pageStyle: Map<String, Any?> = io.dcloud.uts.Map()
    internal var pageTitle: String? = null

    /** Calls the parent's "on" + Name handler with as many of [args] as it takes. */
    fun emit(event: String, vararg args: Any?) {
        val keys = listOf(event, UniRuntime.camelize(event), UniRuntime.hyphenate(event))
            .map { "on" + it.replaceFirstChar { c -> c.uppercaseChar() } }
        val h = keys.firstNotNullOfOrNull { vnodeProps[it] } ?: return
        UniRuntime.callAdaptive(h, args)
    }

    internal fun passedProp(name: String): Boolean =
        vnodeProps.containsKey(name) || vnodeProps.containsKey(UniRuntime.hyphenate(name))

    internal fun pageRoot(): ComponentInternalInstance { var i = this; while (i.parent != null) i = i.parent!!; return i }

    internal fun addHook(name: String, hook: Any) { hooks.getOrPut(name) { ArrayList() }.add(hook) }
}

open class VueComponent(__ins: ComponentInternalInstance) {
    val `$`: ComponentInternalInstance = __ins
    init { __ins.proxy = this }

    val `$props`: io.dcloud.uts.Map<String, Any?> get() = `$`.props
    val `$attrs`: io.dcloud.uts.Map<String, Any?> get() = `$`.attrs
    val `$slots`: io.dcloud.uts.Map<String, Any?> get() = `$`.slots
    val `$refs`: io.dcloud.uts.Map<String, Any?> get() = `$`.refs
    val `$exposed`: io.dcloud.uts.Map<String, Any?> get() = `$`.exposed
    val `$parent`: VueComponent? get() = `$`.parent?.proxy

    /** Calls a function given to `expose`, else a public method of the class, by name. */
    fun `$callMethod`(methodName: String, vararg args: Any?): Any? {
        val f = `$`.exposed[methodName].let { if (it is Ref<*>) it.value else it }
        if (f is Function<*>) return UniRuntime.callAdaptive(f, args)
        val m = javaClass.methods.firstOrNull { it.name == methodName && it.parameterCount == args.size } ?: return null
        return m.invoke(this, *args)
    }

    open fun `$render`(): Any? = `$`.render?.invoke()
}

class SetupContext internal constructor(private val ins: ComponentInternalInstance) {
    val expose: (Map<String, Any?>) -> Unit = { ins.exposed.putAll(it) }
    val attrs: io.dcloud.uts.Map<String, Any?> get() = ins.attrs
    val slots: io.dcloud.uts.Map<String, Any?> get() = ins.slots
}

/** A node of a render result: element (tag String), component (descriptor), Fragment, text or comment. */
open class VNode internal constructor(val type: Any?, props: Map<String, Any?>?, val children: Any?) {
    var props: Map<String, Any?>? = props
        internal set
    val key: Any? get() = props?.get("key")
    /** The mounted component of a component vnode. */
    var component: ComponentInternalInstance? = null
        internal set
    /** False when hidden by v-show. */
    var visible = true
        internal set
    /** Text of a text vnode. */
    var text: String? = null
        internal set
    private var list: List<VNode>? = null

    /** Children as vnodes (element and Fragment vnodes; component slots are not children). */
    val childNodes: List<VNode>
        get() = list ?: (if (type is CreateVueComponent || children is Map<*, *>) emptyList() else UniRuntime.normalize(children)).also { list = it }
}

internal object UniText
internal object UniComment
internal object UniFragment
internal object UniVShow { override fun toString() = "vShow" }

val Fragment: Any = UniFragment
val vShow: Any = UniVShow

fun _cE(type: Any, props: Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0,
        dynamicProps: UTSArray<String>? = null): VNode = VNode(type, props, children)

fun _cV(type: Any?, props: Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0,
        dynamicProps: UTSArray<String>? = null): VNode = VNode(type, props, children)

fun _cC(text: String, asBlock: Boolean = false): VNode = VNode(UniComment, null, null).also { it.text = text }

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>, renderItem: (T, Number, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        ArrayList(source).forEachIndexed { i, item -> out.add(renderItem(item, i, i, null)) }
        return out
    }
}

fun withSlotCtx(fn: () -> UTSArray<Any>): Any = fn

fun <T> withScopedSlotCtx(fn: (T) -> UTSArray<Any>): Any = fn

/** Renders slot [name] of [slots] (calling it with [props] if it takes them), else [fallback]; a Fragment. */
fun renderSlot(slots: Map<String, Any?>, name: String, props: Any? = null, fallback: (() -> Any?)? = null): VNode {
    val fn = slots[name]
    val out = if (fn is Function<*>) UniRuntime.callAdaptive(fn, arrayOf(props)) else fallback?.invoke()
    return VNode(UniFragment, null, if (out is VNode) UTSArray<Any?>().also { it.add(out) } else out)
}

fun withDirectives(vnode: VNode, directives: UTSArray<UTSArray<Any?>>): VNode {
    for (d in directives) if (d.isNotEmpty() && d[0] === UniVShow) vnode.visible = isTrue(d.getOrNull(1))
    return vnode
}

/** Event handler wrapper applying modifiers ("stop", "prevent") before calling [fn]. */
internal class UniModifierHandler(val fn: Function<*>, val modifiers: List<String>) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        if ("stop" in modifiers) (event as? io.dcloud.uniapp.runtime.UniEvent)?.stopPropagation()
        if ("prevent" in modifiers) (event as? io.dcloud.uniapp.runtime.UniEvent)?.preventDefault()
        return UniRuntime.callAdaptive(fn, arrayOf(event))
    }
}

fun withModifiers(fn: Function<*>, modifiers: UTSArray<String>): Any = UniModifierHandler(fn, ArrayList(modifiers))

@Suppress("UNCHECKED_CAST")
fun setRefValue(target: Any?, key: String, value: Any?) {
    when (target) {
        is Ref<*> -> (target as Ref<Any?>).value = value
        is MutableMap<*, *> -> (target as MutableMap<String, Any?>)[key] = value
    }
}

fun getCurrentInstance(): ComponentInternalInstance? = UniRuntime.currentInstance

fun onMounted(hook: () -> Unit, target: GenericComponentInstance? = null) { (target ?: UniRuntime.currentInstance)?.addHook("mounted", hook) }

fun onUnmounted(hook: () -> Unit, target: GenericComponentInstance? = null) { (target ?: UniRuntime.currentInstance)?.addHook("unmounted", hook) }

fun resolveEasyComponent(name: String, easyComponent: Any? = null): Any = easyComponent ?: resolveComponent(name)

/** A component registered in the current component's `components`, else the tag name (base element). */
fun resolveComponent(name: String): Any {
    val c = UniRuntime.currentInstance?.type?.statics?.get("components") as? Map<*, *>
    return c?.get(name) ?: c?.get(UniRuntime.camelize(name)) ?: name
}

@Suppress("UNCHECKED_CAST")
fun <T> _nCS(styles: UTSArray<out Any?>, parentStyles: UTSArray<out Any?>? = null): io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, T>>> {
    val out = io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, T>>>()
    for (s in styles + (parentStyles ?: emptyList())) (s as? Map<String, Any?>)?.forEach { (k, v) ->
        out[k] = v as io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, T>>
    }
    return out
}

fun <V> _pS(style: io.dcloud.uts.Map<String, V>): io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>> =
    io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, V>>().also { it[""] = style }

@Suppress("UNCHECKED_CAST")
fun _nP(props: io.dcloud.uts.Map<String, Any?>): io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, Any?>> {
    val out = io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, Any?>>()
    props.forEach { (k, v) -> out[k] = (v as? io.dcloud.uts.Map<String, Any?>) ?: io.dcloud.uts.Map() }
    return out
}

/** The component machinery: mounting, re-rendering, hooks, and the flush after each loop task. */
internal object UniRuntime {
    class Watcher(val effect: UniReactivity.Effect, val run: () -> Unit) { var queued = false }

    var currentInstance: ComponentInternalInstance? = null
    /** Mounted root instances (the open pages), bottom first. */
    val roots = ArrayList<ComponentInternalInstance>()
    private val watchers = ArrayList<Watcher>()
    private val post = ArrayList<() -> Unit>()
    private var flushing = false

    fun queueWatcher(w: Watcher) { if (!w.queued) { w.queued = true; watchers.add(w) }; UniReactivity.dirty = true }

    /** Runs after every loop task: pending watchers, re-render of every mounted page, mounted hooks. */
    fun flush() {
        if (flushing) return
        flushing = true
        try {
            UniReactivity.epoch++
            var pass = 0
            do {
                UniReactivity.dirty = false
                while (watchers.isNotEmpty()) {
                    val w = watchers.removeAt(0); w.queued = false
                    if (w.effect.active) guard("watch") { w.run() }
                }
                for (r in ArrayList(roots)) if (r.isMounted && !r.isUnmounted) renderInstance(r)
                UniReactivity.dirty = false // prop updates were applied by this pass itself
                runPost()
            } while ((UniReactivity.dirty || watchers.isNotEmpty()) && ++pass < 10)
        } finally { flushing = false; UniReactivity.epoch++ }
    }

    fun runPost() { while (post.isNotEmpty()) { val p = post.removeAt(0); guard("hook") { p() } } }

    private inline fun guard(what: String, block: () -> Unit) {
        try { block() } catch (e: Throwable) { System.err.println("uni-runtime: $what failed: $e"); e.printStackTrace() }
    }

    // --- calling handlers -------------------------------------------------------------------------

    fun arity(fn: Any): Int = when (fn) {
        is kotlin.jvm.internal.FunctionBase<*> -> fn.arity
        is Function0<*> -> 0
        is Function1<*, *> -> 1
        is Function2<*, *, *> -> 2
        is Function3<*, *, *, *> -> 3
        is Function4<*, *, *, *, *> -> 4
        else -> 1
    }

    /** Calls [fn] with as many of [args] as it takes (missing ones null). */
    @Suppress("UNCHECKED_CAST")
    fun callAdaptive(fn: Any?, args: Array<out Any?>): Any? {
        if (fn == null) return null
        if (fn is List<*>) { var r: Any? = null; fn.forEach { r = callAdaptive(it, args) }; return r }
        val a = { i: Int -> args.getOrNull(i) }
        return when (arity(fn)) {
            0 -> (fn as () -> Any?)()
            1 -> (fn as (Any?) -> Any?)(a(0))
            2 -> (fn as (Any?, Any?) -> Any?)(a(0), a(1))
            3 -> (fn as (Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2))
            else -> (fn as (Any?, Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2), a(3))
        }
    }

    /** Calls the [name] hooks of [ins] in registration order, with [ins] as the current instance. */
    fun callHooks(ins: ComponentInternalInstance, name: String, vararg args: Any?): List<Any?> {
        val prev = currentInstance
        currentInstance = ins
        try {
            return ArrayList(ins.hooks[name] ?: emptyList<Any>()).map { h ->
                try { callAdaptive(h, args) } catch (e: Throwable) { System.err.println("uni-runtime: $name hook failed: $e"); e.printStackTrace(); null }
            }
        } finally { currentInstance = prev }
    }

    // --- names ------------------------------------------------------------------------------------

    fun camelize(s: String): String = Regex("-(\\w)").replace(s) { it.groupValues[1].uppercase() }
    fun hyphenate(s: String): String = Regex("\\B([A-Z])").replace(s) { "-" + it.groupValues[1].lowercase() }

    // --- vnodes -----------------------------------------------------------------------------------

    fun text(s: String): VNode = VNode(UniText, null, null).also { it.text = s }

    fun normalize(c: Any?): List<VNode> = when (c) {
        null -> emptyList()
        is VNode -> listOf(c)
        is List<*> -> c.map { child ->
            when (child) {
                is VNode -> child
                null -> VNode(UniComment, null, null)
                is List<*> -> VNode(UniFragment, null, child)
                else -> text(child.toString())
            }
        }
        else -> listOf(text(c.toString()))
    }

    private fun rootOf(out: Any?): VNode? = when (out) {
        null -> null
        is VNode -> out
        else -> VNode(UniFragment, null, out as? List<*> ?: listOf(out))
    }

    // --- instances --------------------------------------------------------------------------------

    /** Fills props (declared keys, camel or kebab, defaults, Boolean casts), attrs and slots from [vnode]. */
    fun applyVNode(ins: ComponentInternalInstance, vnode: VNode) {
        ins.vnode = vnode
        val raw = LinkedHashMap<String, Any?>()
        vnode.props?.forEach { (k, v) -> raw[if (k.startsWith("on")) k else camelize(k)] = v }
        ins.vnodeProps = raw
        val st = ins.type?.statics ?: return
        val declared = st.props
        for ((k0, opt0) in declared) {
            val k = k0.toString()
            val opt = opt0 as? Map<*, *>
            val present = raw.containsKey(k)
            var v = if (present) raw[k] else opt?.get("default").let { d ->
                if (d is Function0<*> && opt?.get("type") != "Function") d() else d
            }
            if (opt?.get("type") == "Boolean" || (k in st.castKeys && opt?.get("type") == null)) {
                if (!present && opt?.containsKey("default") != true) v = false
                else if (v == "" || v == hyphenate(k)) v = true
            }
            ins.props[k] = v
        }
        ins.attrs.clear()
        val emitKeys = st.emits.flatMap { e -> listOf(e, camelize(e)).map { "on" + it.replaceFirstChar { c -> c.uppercaseChar() } } }.toSet()
        for ((k, v) in raw) {
            if (declared.containsKey(k) || k in emitKeys || k == "key" || k == "ref" || k == "ref_key" || k == "ref_for") continue
            ins.attrs[k] = v
        }
        val slots = io.dcloud.uts.Map<String, Any?>()
        when (val c = vnode.children) {
            null -> {}
            is Map<*, *> -> c.forEach { (k, v) -> if (k != "_") slots[k.toString()] = v }
            is Function<*> -> slots["default"] = c
            else -> slots["default"] = { c }
        }
        ins.slots = slots
    }

    fun create(type: CreateVueComponent, parent: ComponentInternalInstance?, vnode: VNode?): ComponentInternalInstance {
        val ins = ComponentInternalInstance(type, parent)
        if (vnode != null) applyVNode(ins, vnode) else applyVNode(ins, VNode(type, null, null))
        return ins
    }

    /** Constructs the class (constructor hooks) and runs the companion's setup (setup hooks, render function). */
    @Suppress("UNCHECKED_CAST")
    fun setup(ins: ComponentInternalInstance) {
        val prev = currentInstance
        currentInstance = ins
        try {
            val proxy = ins.type!!.factory(ins, "text")
            ins.proxy = proxy
            val s = ins.type.statics.setup
            if (s is Function<*>) {
                val r = callAdaptive(s, arrayOf(proxy, SetupContext(ins)))
                if (r is Function0<*>) ins.render = r as () -> Any?
            }
        } finally { currentInstance = prev }
    }

    fun mount(ins: ComponentInternalInstance) {
        renderInstance(ins)
        ins.isMounted = true
        post.add { if (!ins.isUnmounted) callHooks(ins, "mounted") }
    }

    fun renderInstance(ins: ComponentInternalInstance) {
        val prev = currentInstance
        currentInstance = ins
        val root: VNode?
        try {
            root = rootOf(ins.proxy!!.`$render`())
        } catch (e: Throwable) {
            System.err.println("uni-runtime: render of ${ins.type?.componentClass?.simpleName} failed: $e"); e.printStackTrace()
            return
        } finally { currentInstance = prev }
        if (root != null) fallthrough(ins, root)
        val next = LinkedHashMap<String, ComponentInternalInstance>()
        if (root != null) patch(ins, root, "0", next)
        for ((k, c) in ins.children) if (next[k] !== c) unmount(c)
        ins.children = next
        ins.subTree = root
    }

    private fun fallthrough(ins: ComponentInternalInstance, root: VNode) {
        if (ins.attrs.isEmpty() || ins.type?.statics?.inheritAttrs == false) return
        if (root.type === UniFragment || root.type === UniText || root.type === UniComment) return
        val merged = LinkedHashMap<String, Any?>(root.props ?: emptyMap())
        for ((k, v) in ins.attrs) {
            val old = merged[k]
            merged[k] = when {
                old == null -> v
                k == "class" -> "$old $v"
                k == "style" && old is Map<*, *> && v is Map<*, *> -> io.dcloud.uts.Map<Any?, Any?>().also { it.putAll(old); it.putAll(v) }
                k.startsWith("on") && old is Function<*> && v is Function<*> -> listOf(old, v)
                else -> v
            }
        }
        root.props = merged
    }

    private fun patch(ins: ComponentInternalInstance, vnode: VNode, path: String, acc: MutableMap<String, ComponentInternalInstance>) {
        val t = vnode.type
        if (t is CreateVueComponent) {
            var child = ins.children[path]?.takeIf { it.type === t && !it.isUnmounted }
            if (child == null) {
                child = create(t, ins, vnode)
                try { setup(child) } catch (e: Throwable) {
                    System.err.println("uni-runtime: setup of ${t.componentClass.simpleName} failed: $e"); e.printStackTrace(); return
                }
                mount(child)
            } else {
                applyVNode(child, vnode)
                renderInstance(child)
            }
            vnode.component = child
            acc[path] = child
            setRef(ins, vnode, child.proxy)
        } else {
            vnode.childNodes.forEachIndexed { i, c -> patch(ins, c, path + "/" + (c.key?.let { "k$it" } ?: i.toString()), acc) }
            if (vnode.props?.get("ref") != null) setRef(ins, vnode, vnode)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setRef(owner: ComponentInternalInstance, vnode: VNode, value: Any?) {
        val r = vnode.props?.get("ref") ?: return
        when (r) {
            is Ref<*> -> (r as Ref<Any?>).let { if (it.value !== value) it.value = value }
            is String -> owner.refs[r] = value
            is Function<*> -> callAdaptive(r, arrayOf(value))
        }
        (vnode.props?.get("ref_key") as? String)?.let { owner.refs[it] = value }
    }

    @Suppress("UNCHECKED_CAST")
    fun unmount(ins: ComponentInternalInstance) {
        if (ins.isUnmounted) return
        ins.children.values.forEach { unmount(it) }
        ins.cleanups.forEach { guard("cleanup") { it() } }
        callHooks(ins, "unmounted")
        ins.isUnmounted = true
        ins.isMounted = false
        val r = ins.vnode?.props?.get("ref")
        if (r is Ref<*> && r.value === ins.proxy) (r as Ref<Any?>).value = null
    }
}
