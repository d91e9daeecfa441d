// Stands in for the uni-app x runtime's io.dcloud.uts: JSON (untyped and reflective typed parsing, stringify).
package io.dcloud.uts

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object JSON {
    /** Text of [text] as [type]: untyped values for Any/UTSJSONObject, objects built by field name; null if it does not fit. */
    @PublishedApi
    internal fun parseTyped(text: String, type: Type): Any? =
        try { convert(JsonParser.parseString(text), type) } catch (e: Exception) { null }

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> parse(text: String): T? = parseTyped(text, typeOf<T>().javaType) as T?

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> parseObject(text: String): T? = parseTyped(text, typeOf<T>().javaType) as T?

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> parseArray(text: String): UTSArray<T>? = parseTyped(text, typeOf<UTSArray<T>>().javaType) as UTSArray<T>?

    fun stringify(value: Any?): String = StringBuilder().also { write(it, value) }.toString()

    private class Mismatch : Exception()

    private fun untyped(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> UTSJSONObject().also { o -> for ((k, v) in e.asJsonObject.entrySet()) o[k] = untyped(v) }
        e.isJsonArray -> UTSArray<Any?>().also { a -> for (v in e.asJsonArray) a.add(untyped(v)) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> number(e.asString)
        else -> e.asString
    }

    private fun number(s: String): Number {
        if (s.none { it == '.' || it == 'e' || it == 'E' }) s.toLongOrNull()?.let { return jsNum(it) }
        return jsNum(s.toDoubleOrNull() ?: throw Mismatch())
    }

    private fun raw(t: Type): Class<*> = when (t) {
        is Class<*> -> t
        is ParameterizedType -> t.rawType as Class<*>
        is java.lang.reflect.WildcardType -> raw(t.upperBounds[0])
        else -> Any::class.java
    }

    private fun arg(t: Type, i: Int): Type = (t as? ParameterizedType)?.actualTypeArguments?.getOrNull(i) ?: Any::class.java

    private fun convert(e: JsonElement, t: Type): Any? {
        if (e.isJsonNull) return null
        val c = raw(t)
        val box = c.kotlin.javaObjectType
        return when {
            c == Any::class.java || c == UTSJSONObject::class.java && e.isJsonObject -> untyped(e)
            box == String::class.java -> if (e.isJsonPrimitive) e.asString else throw Mismatch()
            box == java.lang.Boolean::class.java -> if (e.isJsonPrimitive && e.asJsonPrimitive.isBoolean) e.asBoolean else throw Mismatch()
            Number::class.java.isAssignableFrom(box) -> {
                if (!e.isJsonPrimitive) throw Mismatch()
                val n = number(e.asString)
                when (box) {
                    Integer::class.java -> n.toInt(); java.lang.Long::class.java -> n.toLong()
                    java.lang.Double::class.java -> n.toDouble(); java.lang.Float::class.java -> n.toFloat()
                    else -> n
                }
            }
            List::class.java.isAssignableFrom(c) -> {
                if (!e.isJsonArray) throw Mismatch()
                UTSArray<Any?>().also { a -> for (v in e.asJsonArray) a.add(convert(v, arg(t, 0))) }
            }
            kotlin.collections.Map::class.java.isAssignableFrom(c) -> {
                if (!e.isJsonObject) throw Mismatch()
                val m: MutableMap<String, Any?> = if (c.isAssignableFrom(Map::class.java)) Map() else UTSJSONObject()
                for ((k, v) in e.asJsonObject.entrySet()) m[k] = convert(v, arg(t, 1))
                m
            }
            e.isJsonObject -> build(c, e.asJsonObject)
            else -> throw Mismatch()
        }
    }

    private val unsafe: sun.misc.Unsafe by lazy {
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }

    /** Fields that make up a data object, superclass first; the runtime's own bases contribute none. */
    private fun fields(c: Class<*>): List<Field> {
        val out = ArrayList<Field>()
        var k: Class<*>? = c
        while (k != null && !k.name.startsWith("io.dcloud.") && !k.name.startsWith("java.") && !k.name.startsWith("kotlin.")) {
            out.addAll(0, k.declaredFields.filter {
                !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic && !it.name.contains('$')
            })
            k = k.superclass
        }
        return out
    }

    /** An instance from the no-argument constructor (all defaults) or allocated bare, then filled by field name. */
    private fun build(c: Class<*>, o: com.google.gson.JsonObject): Any {
        val obj = try { c.getDeclaredConstructor().apply { isAccessible = true }.newInstance() } catch (e: NoSuchMethodException) { unsafe.allocateInstance(c) }
        for (f in fields(c)) {
            f.isAccessible = true
            val v = o.get(f.name)?.let { convert(it, f.genericType) }
            if (v != null) f.set(obj, v)
            else if (f.isAnnotationPresent(JsonNotNull::class.java) && !f.type.isPrimitive) throw Mismatch()
        }
        return obj
    }

    private fun write(sb: StringBuilder, v: Any?) {
        // Dates go through Instant.toString, which leaves out the milliseconds when they are zero,
        // while JS toISOString always writes three digits.
        when (v) {
            null, is Function<*> -> sb.append("null")
            is String, is Char -> quote(sb, v.toString())
            is Number -> { val d = v.toDouble(); sb.append(if (d.isNaN() || d.isInfinite()) "null" else v.toString(10)) }
            is Boolean -> sb.append(v)
            is kotlin.collections.Map<*, *> -> {
                sb.append('{'); var first = true
                for ((k, x) in v) {
                    if (x is Function<*>) continue
                    if (!first) sb.append(','); first = false
                    quote(sb, k.toString()); sb.append(':'); write(sb, x)
                }
                sb.append('}')
            }
            is Iterable<*> -> { sb.append('['); v.forEachIndexed { i, x -> if (i > 0) sb.append(','); write(sb, x) }; sb.append(']') }
            is Array<*> -> write(sb, v.asList())
            is Date -> quote(sb, java.time.Instant.ofEpochMilli(v.time.toLong()).toString())
            else -> {
                val rawGetter = v.javaClass.methods.firstOrNull { it.name == "get__v_raw" && it.parameterCount == 0 }
                if (rawGetter != null) return write(sb, rawGetter.invoke(v))
                sb.append('{'); var first = true
                for (f in fields(v.javaClass)) {
                    f.isAccessible = true
                    val x = f.get(v)
                    if (x is Function<*>) continue
                    if (!first) sb.append(','); first = false
                    quote(sb, f.name); sb.append(':'); write(sb, x)
                }
                sb.append('}')
            }
        }
    }

    private fun quote(sb: StringBuilder, s: String) {
        sb.append('"')
        for (ch in s) when {
            ch == '"' -> sb.append("\\\"")
            ch == '\\' -> sb.append("\\\\")
            ch == '\n' -> sb.append("\\n")
            ch == '\r' -> sb.append("\\r")
            ch == '\t' -> sb.append("\\t")
            ch < ' ' -> sb.append(String.format("\\u%04x", ch.code))
            else -> sb.append(ch)
        }
        sb.append('"')
    }
}
