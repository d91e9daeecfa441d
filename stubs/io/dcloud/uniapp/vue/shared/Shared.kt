// Stands in for uni-app x's Vue shared helpers: display strings, style/class normalisers, JS truthiness.
package io.dcloud.uniapp.vue.shared

/** Text of an interpolation: "" for null, numbers without a trailing ".0". */
fun _tD(value: Any?): String = when (value) {
    null -> ""
    is Double -> if (value % 1.0 == 0.0 && !value.isInfinite() && Math.abs(value) < 1e21) value.toLong().toString() else value.toString()
    is Float -> _tD(value.toDouble())
    is io.dcloud.uts.UTSJSONObject, is io.dcloud.uts.UTSArray<*> -> io.dcloud.uts.JSON.stringify(value)
    else -> value.toString()
}

/** Style normaliser: maps pass through, a list of maps is merged, strings stay strings. */
fun _nS(value: Any?): Any = when (value) {
    null -> io.dcloud.uts.Map<String, Any?>()
    is List<*> -> io.dcloud.uts.Map<String, Any?>().also { m -> value.forEach { v -> (_nS(v) as? Map<*, *>)?.forEach { (k, x) -> m[k.toString()] = x } } }
    else -> value
}

/** Class normaliser over strings, lists and {class: Boolean} maps. */
fun _nC(value: Any?): String = when (value) {
    null -> ""
    is String -> value
    is List<*> -> value.map { _nC(it) }.filter { it.isNotEmpty() }.joinToString(" ")
    is Map<*, *> -> value.filter { isTrue(it.value) }.keys.joinToString(" ")
    else -> value.toString()
}

/** JS truthiness. */
fun isTrue(value: Any?): Boolean = when (value) {
    null -> false
    is Boolean -> value
    is String -> value.isNotEmpty()
    is Number -> value.toDouble().let { it != 0.0 && !it.isNaN() }
    else -> true
}
