// Stands in for the uni-app x runtime's io.dcloud.uts: JS numbers, strings, RegExp, Date, Math, console, typeof.
package io.dcloud.uts

import kotlin.text.indexOf as ktIndexOf

private fun integral(n: Number) = n is Int || n is Long || n is Short || n is Byte

/** A JS number as the most natural Kotlin value: whole values become Int (or Long), the rest Double. */
internal fun jsNum(d: Double): Number {
    if (d.isNaN() || d.isInfinite() || d % 1.0 != 0.0 || kotlin.math.abs(d) > 9.007199254740991E15) return d
    return jsNum(d.toLong())
}

internal fun jsNum(l: Long): Number = if (l in Int.MIN_VALUE..Int.MAX_VALUE) l.toInt() else l

/** JS text of a value, as string concatenation gives it. */
internal fun jsString(v: Any?): String = when (v) {
    null -> "null"
    is Number -> v.toString(10)
    else -> v.toString()
}

operator fun Number.compareTo(other: Number): Int =
    if (integral(this) && integral(other)) toLong().compareTo(other.toLong()) else toDouble().compareTo(other.toDouble())

operator fun Number.plus(other: Number): Number =
    if (integral(this) && integral(other)) jsNum(toLong() + other.toLong()) else jsNum(toDouble() + other.toDouble())

operator fun Number.plus(other: String): String = toString(10) + other

operator fun Number.minus(other: Number): Number =
    if (integral(this) && integral(other)) jsNum(toLong() - other.toLong()) else jsNum(toDouble() - other.toDouble())

operator fun Number.times(other: Number): Number =
    if (integral(this) && integral(other)) jsNum(toLong() * other.toLong()) else jsNum(toDouble() * other.toDouble())

/** Floating division, as in JS. */
operator fun Number.div(other: Number): Number = jsNum(toDouble() / other.toDouble())

operator fun Number.rem(other: Number): Number =
    if (integral(this) && integral(other) && other.toLong() != 0L) jsNum(toLong() % other.toLong())
    else jsNum(toDouble() % other.toDouble())

operator fun Number.inc(): Number = this + 1

/** JS Number.prototype.toString: whole values print without ".0". */
fun Number.toString(radix: Number = 10): String {
    val r = radix.toInt()
    val d = toDouble()
    if (integral(this) || (!d.isNaN() && !d.isInfinite() && d % 1.0 == 0.0 && kotlin.math.abs(d) < 1e21)) {
        val l = if (integral(this)) toLong() else d.toLong()
        return java.lang.Long.toString(l, r)
    }
    if (d.isNaN()) return "NaN"
    if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
    return d.toString()
}

fun numberEquals(a: Number?, b: Number?): Boolean {
    if (a == null || b == null) return a == null && b == null
    return if (integral(a) && integral(b)) a.toLong() == b.toLong() else a.toDouble() == b.toDouble()
}

/** JS parseInt: leading whitespace, sign, digits of the radix; NaN when none. */
fun parseInt(string: String, radix: Number? = null): Number {
    var s = string.trim()
    var sign = 1L
    if (s.startsWith("-") || s.startsWith("+")) { if (s[0] == '-') sign = -1L; s = s.substring(1) }
    var r = radix?.toInt() ?: 0
    if ((r == 0 || r == 16) && (s.startsWith("0x") || s.startsWith("0X"))) { s = s.substring(2); r = 16 }
    if (r == 0) r = 10
    if (r < 2 || r > 36) return Double.NaN
    val digits = s.takeWhile { Character.digit(it, r) >= 0 }
    if (digits.isEmpty()) return Double.NaN
    val v = digits.toBigInteger(r).toDouble() * sign
    return jsNum(v)
}

@JvmName("remOf")
fun rem(a: Number, b: Number): Number = a.rem(b)

/** JS `+`: concatenation when either side is a String, else numeric addition. */
fun plus(a: Any?, b: Any?): Any =
    if (a is Number && b is Number) a.plus(b) else jsString(a) + jsString(b)

fun String.includes(searchString: String, position: Number = 0): Boolean =
    ktIndexOf(searchString, position.toInt().coerceIn(0, length)) >= 0

fun String.indexOf(searchString: String, position: Number = 0): Number =
    ktIndexOf(searchString, position.toInt().coerceIn(0, length))

fun String.charAt(pos: Number): String { val i = pos.toInt(); return if (i in 0 until length) this[i].toString() else "" }

fun String.toLowerCase(): String = lowercase()

fun String.toUpperCase(): String = uppercase()

/** Replaces the first occurrence only, as JS does with a string pattern. */
fun String.replace(pattern: String, replacement: String): String {
    val i = ktIndexOf(pattern)
    return if (i < 0) this else substring(0, i) + replacement + substring(i + pattern.length)
}

/** Replaces the first match (every match with flag "g"); `$1`, `$2` name groups. */
fun String.replace(pattern: UTSRegExp, replacement: String): String {
    val m = pattern.regex.matcher(this)
    val r = replacement.replace("\\", "\\\\").replace("$&", "$0")
    return if (pattern.global) m.replaceAll(r) else m.replaceFirst(r)
}

/** JS substring: clamps both ends and swaps them when start > end. */
fun String.substring(start: Number, end: Number? = null): String {
    var a = start.toInt().coerceIn(0, length)
    var b = (end?.toInt() ?: length).coerceIn(0, length)
    if (a > b) { val t = a; a = b; b = t }
    return subSequence(a, b).toString()
}

class UTSRegExp(pattern: String, flags: String) {
    internal val global = flags.contains('g')
    internal val regex: java.util.regex.Pattern = java.util.regex.Pattern.compile(pattern,
        (if (flags.contains('i')) java.util.regex.Pattern.CASE_INSENSITIVE else 0) or
            (if (flags.contains('m')) java.util.regex.Pattern.MULTILINE else 0) or
            (if (flags.contains('s')) java.util.regex.Pattern.DOTALL else 0))

    fun test(str: String): Boolean = regex.matcher(str).find()
}

/** JS Date over epoch milliseconds. */
class Date(ms: Number) {
    constructor() : this(now())

    val time: Number = jsNum(ms.toDouble())

    companion object {
        fun now(): Number = jsNum(io.dcloud.uniapp.runtime.UniLoop.now())
    }
}

object Math {
    /** JS rounding: halves go up (-2.5 gives -2). */
    fun round(x: Number): Number = jsNum(kotlin.math.floor(x.toDouble() + 0.5))
}

object console {
    /** Writes to standard error, like a device log; stdout belongs to the text host. */
    fun log(vararg args: Any?) {
        System.err.println(args.joinToString(" ") { if (it is String) it else if (it is Number) it.toString(10) else JSON.stringify(it) })
    }
}

object UTSAndroid {
    fun `typeof`(value: Any?): String = when (value) {
        is String -> "string"
        is Number -> "number"
        is Boolean -> "boolean"
        is Function<*> -> "function"
        else -> "object"
    }
}
