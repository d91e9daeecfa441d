// Stands in for uni-app x's Vue reactivity: refs, computed, watch, v-model refs and the *ReactiveObject proxy hooks.
package io.dcloud.uniapp.vue

import io.dcloud.uts.UTSObject
import java.util.IdentityHashMap

/** Dependency tracking: effects (computed, watch) subscribe to (target, key) reads. */
internal object UniReactivity {
    class Effect(val fn: () -> Any?, val onTrigger: () -> Unit) {
        val deps = ArrayList<MutableSet<Effect>>()
        var active = true
        fun run(): Any? {
            cleanup()
            val prev = current
            current = this
            try { return fn() } finally { current = prev }
        }
        fun cleanup() { deps.forEach { it.remove(this) }; deps.clear() }
        fun stop() { active = false; cleanup() }
    }

    var current: Effect? = null
    /** Bumped around every flush (after each loop task): computed values are cached within one epoch. */
    var epoch = 0L
    /** Set by writes; the renderer re-renders while it is set. */
    var dirty = false
    private val targets = IdentityHashMap<Any, HashMap<Any?, MutableSet<Effect>>>()

    fun track(target: Any, key: Any?) {
        val e = current ?: return
        val set = targets.getOrPut(target) { HashMap() }.getOrPut(key) { LinkedHashSet() }
        if (set.add(e)) e.deps.add(set)
    }

    fun trigger(target: Any, key: Any?) {
        dirty = true
        val set = targets[target]?.get(key) ?: return
        ArrayList(set).forEach { if (it.active) it.onTrigger() }
    }

    fun changed(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) a.toDouble() != b.toDouble() && !(a.toDouble().isNaN() && b.toDouble().isNaN())
        else if (a is String || a is Boolean) a != b else a !== b
}

/**
 * An object value is stored as it is, unlike Vue, where ref() makes it deeply reactive.
 */
open class Ref<T>(private var raw: T) {
    open var value: T
        get() { UniReactivity.track(this, null); return raw }
        set(v) { val old = raw; raw = v; if (UniReactivity.changed(old, v)) UniReactivity.trigger(this, null) else UniReactivity.dirty = true }
}

class ComputedRef<T>(private val getter: () -> T) {
    private var cached: Any? = null
    private var at = -1L
    private var stale = true
    private val effect = UniReactivity.Effect({ getter() }) {
        if (!stale) { stale = true; UniReactivity.trigger(this, null) }
    }

    @Suppress("UNCHECKED_CAST")
    val value: T
        get() {
            UniReactivity.track(this, null)
            // The value is recomputed in every new epoch even when nothing it read has changed,
            // unlike Vue, whose computed keeps its cache until a dependency triggers.
            if (stale || at != UniReactivity.epoch) {
                val v = effect.run()
                stale = false
                at = UniReactivity.epoch
                cached = v
            }
            return cached as T
        }
}

fun <T> ref(value: T): Ref<T> = Ref(value)

fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)

fun <T> unref(ref: Ref<T>): T = ref.value

fun <T> unref(value: T): T = value

/** Proxy of a UTSReactiveObject for `reactive(obj)`; other values come back unchanged. */
@Suppress("UNCHECKED_CAST")
fun <T> reactive(target: T): T =
    if (target is UTSReactiveObject && target !is IUTSReactive<*>) target.__v_create(false, false, false) as T else target

/**
 * Calls [callback] after what [source] reads changed: a Ref, a ComputedRef or a getter function, not a reactive
 * proxy; the callback gets (new, old) as far as it takes parameters. Returns the stop function.
 */
fun watch(source: Any?, callback: Function<*>): () -> Unit {
    // A reactive proxy or any other source gives a no-op stop and never calls back, unlike Vue,
    // which watches a reactive object deeply.
    val getter: () -> Any? = when (source) {
        is Ref<*> -> { { source.value } }
        is ComputedRef<*> -> { { source.value } }
        is Function0<*> -> { { source() } }
        else -> return {}
    }
    var old: Any? = null
    lateinit var w: UniRuntime.Watcher
    val effect = UniReactivity.Effect(getter) { UniRuntime.queueWatcher(w) }
    w = UniRuntime.Watcher(effect) {
        val v = effect.run()
        if (UniReactivity.changed(v, old)) {
            val prev = old
            old = v
            UniRuntime.callAdaptive(callback, arrayOf(v, prev))
        }
    }
    old = effect.run()
    val stop = { effect.stop() }
    UniRuntime.currentInstance?.let { it.cleanups.add(stop) }
    return stop
}

/** v-model inside a component: reads props[name], writes emit "update:name" (kept locally if the parent passed none). */
fun <T> useModel(props: io.dcloud.uts.Map<String, Any?>, name: String): Ref<T> {
    val ins = UniRuntime.currentInstance
    return ModelRef(props, name, ins)
}

internal class ModelRef<T>(private val props: io.dcloud.uts.Map<String, Any?>, private val name: String,
                           private val ins: ComponentInternalInstance?) : Ref<T>(props[name] as T) {
    private var local: Any? = props[name]
    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() = (if (ins == null || ins.passedProp(name)) props[name] else { UniReactivity.track(this, null); local }) as T
        set(v) {
            if (!UniReactivity.changed(value, v)) return
            if (ins == null || !ins.passedProp(name)) { local = v; UniReactivity.trigger(this, null) }
            ins?.emit("update:$name", v)
        }
}

/** Getter hook of the *ReactiveObject proxies: tracks the read. */
fun <T> _tRG(target: Any, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T {
    if (!isReadonly) UniReactivity.track(target, key)
    return value
}

/** Setter hook of the *ReactiveObject proxies: triggers what read the key. */
fun _tRS(target: Any, key: String, oldValue: Any?, newValue: Any?) {
    if (UniReactivity.changed(oldValue, newValue)) UniReactivity.trigger(target, key) else UniReactivity.dirty = true
}

/** Base of data classes that have a generated reactive proxy. */
abstract class UTSReactiveObject : UTSObject() {
    abstract fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject

    /** False for readonly proxies and while a proxy is still being constructed (its raw object not yet set). */
    fun __v_canSet(key: String): Boolean {
        val self = this as? IUTSReactive<*> ?: return true
        if (self.__v_raw == null) return false
        return !self.__v_isReadonly
    }
}

interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    fun toJSON(): Any?
    fun toLog(): Any?
    fun toLogV2Simple(): Any?

    object DefaultImpls {
        fun toJSON(self: IUTSReactive<*>): Any? = self.__v_raw.let { if (it is UTSObject) it.toJSON() else it }
        fun toLog(self: IUTSReactive<*>): Any? = self.__v_raw.let { if (it is UTSObject) it.toLog() else it }
        fun toLogV2Simple(self: IUTSReactive<*>): Any? = self.__v_raw.let { if (it is UTSObject) it.toLogV2Simple() else it }
    }
}
