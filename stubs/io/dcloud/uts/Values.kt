// Stands in for the uni-app x runtime's io.dcloud.uts: base objects, arrays, maps and JSON objects.
package io.dcloud.uts

/** Base of plain UTS data classes; holds no state of its own. */
open class UTSObject {
    open fun toJSON(): Any? = this
    open fun toLog(): Any? = this
    open fun toLogV2Simple(): Any? = this
}

/** Marks a field that JSON.parse requires to be present and non-null. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull

/** JS Map: insertion-ordered. */
open class Map<K, V>() : LinkedHashMap<K, V>()

/** JS Array over an ArrayList. */
open class UTSArray<E>() : ArrayList<E>() {
    val length: Number get() = size

    operator fun get(index: Number): E = get(index.toInt())

    fun push(vararg items: E): Number { addAll(items); return size }

    fun shift(): E? = if (isEmpty()) null else removeAt(0)

    fun <R> map(cb: (E) -> R): UTSArray<R> { val r = UTSArray<R>(); for (e in this) r.add(cb(e)); return r }

    fun filter(cb: (E) -> Boolean): UTSArray<E> { val r = UTSArray<E>(); for (e in this) if (cb(e)) r.add(e); return r }

    fun forEach(cb: (E) -> Unit) { for (e in ArrayList(this)) cb(e) }

    fun find(cb: (E) -> Boolean): E? { for (e in this) if (cb(e)) return e; return null }

    fun findIndex(cb: (E) -> Boolean): Number { for (i in indices) if (cb(get(i))) return i; return -1 }

    fun sort(compareFn: (E, E) -> Number): UTSArray<E> {
        sortWith { a, b -> compareFn(a, b).toDouble().let { if (it < 0) -1 else if (it > 0) 1 else 0 } }
        return this
    }

    override fun toString(): String = joinToString(",") { it?.toString() ?: "" }

    companion object {
        fun isArray(value: Any?): Boolean = value is UTSArray<*>
    }
}

/** JS object: insertion-ordered string keys. */
open class UTSJSONObject() : LinkedHashMap<String, Any?>() {
    operator fun set(key: String, value: Any?) { put(key, value) }

    fun toJSONObject(): UTSJSONObject = this

    fun toJSONString(): String = JSON.stringify(this)

    override fun toString(): String = "[object Object]"
}

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject { val o = UTSJSONObject(); for ((k, v) in pairs) o[k] = v; return o }

fun <T> _uA(vararg elements: T): UTSArray<T> { val a = UTSArray<T>(); a.addAll(elements); return a }

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> { val m = Map<K, V>(); for ((k, v) in pairs) m[k] = v; return m }
