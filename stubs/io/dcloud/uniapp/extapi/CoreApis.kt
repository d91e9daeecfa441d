// Stands in for uni-app x's core uni.* APIs: navigation, event bus, storage (a JSON file), toast/loading/modal, title, tab bar, exit.
package io.dcloud.uniapp.extapi

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import io.dcloud.uniapp.framework.UniPages
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.runtime.UniLoop
import io.dcloud.uniapp.runtime.hostReport
import io.dcloud.uniapp.vue.UniRuntime
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageInfoSuccess
import java.io.File

// --- navigation (runs as a loop task, like the real asynchronous API) -----------------------------

private fun navigate(ok: () -> Boolean, success: ((Any?) -> Unit)?, fail: ((Any?) -> Unit)?, complete: ((Any?) -> Unit)?) {
    UniLoop.post {
        if (ok()) success?.invoke(null) else fail?.invoke(null)
        complete?.invoke(null)
    }
}

fun navigateTo(options: NavigateToOptions) = navigate({ UniPages.open(options.url) }, options.success, options.fail, options.complete)

fun redirectTo(options: RedirectToOptions) = navigate({ UniPages.redirect(options.url) }, options.success, options.fail, options.complete)

fun switchTab(options: SwitchTabOptions) = navigate({ UniPages.switchTab(options.url) }, options.success, options.fail, options.complete)

fun navigateBack(options: NavigateBackOptions? = null) =
    navigate({ UniPages.back(options?.delta?.toInt() ?: 1) }, options?.success, options?.fail, options?.complete)

/** Ends the app (the host prints `exit`). */
fun exit(options: Any? = null) = UniPages.exit()

// --- global event bus -------------------------------------------------------------------------

internal object UniBus {
    val listeners = LinkedHashMap<String, MutableList<Function<*>>>()
}

fun `$on`(eventName: String, callback: Function<*>): Any {
    UniBus.listeners.getOrPut(eventName) { ArrayList() }.add(callback)
    return callback
}

/** Removes [callback], or every listener of [eventName] when it is null. */
fun `$off`(eventName: String, callback: Function<*>? = null) {
    if (callback == null) UniBus.listeners.remove(eventName) else UniBus.listeners[eventName]?.remove(callback)
}

/** Calls every listener now, with [args] if it takes a parameter. */
fun `$emit`(eventName: String, args: Any? = null) {
    ArrayList(UniBus.listeners[eventName] ?: return).forEach { UniRuntime.callAdaptive(it, arrayOf(args)) }
}

// --- storage: one JSON file (setting uni.storage), value types kept -------------------------------

internal object UniStorage {
    private var path: String? = null
    private val data = LinkedHashMap<String, JsonElement>()

    private fun file() = File(System.getProperty("uni.storage", "target/uni-storage.json"))

    fun load(): LinkedHashMap<String, JsonElement> {
        val f = file()
        if (f.path != path) {
            path = f.path
            data.clear()
            if (f.isFile) runCatching { JsonParser.parseString(f.readText()).asJsonObject.entrySet().forEach { data[it.key] = it.value } }
        }
        return data
    }

    fun save() {
        val f = file()
        f.absoluteFile.parentFile?.mkdirs()
        val o = com.google.gson.JsonObject()
        data.forEach { (k, v) -> o.add(k, v) }
        f.writeText(o.toString())
    }

    fun toJson(v: Any?): JsonElement = when (v) {
        null -> com.google.gson.JsonNull.INSTANCE
        is String -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        else -> JsonParser.parseString(JSON.stringify(v))
    }

    fun fromJson(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> UTSJSONObject().also { o -> e.asJsonObject.entrySet().forEach { o[it.key] = fromJson(it.value) } }
        e.isJsonArray -> UTSArray<Any?>().also { a -> e.asJsonArray.forEach { a.add(fromJson(it)) } }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asString.let { s ->
            if (s.contains('.') || s.contains('e') || s.contains('E')) s.toDouble()
            else s.toLong().let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it }
        }
        else -> e.asString
    }
}

fun setStorageSync(key: String, data: Any) { UniStorage.load()[key] = UniStorage.toJson(data); UniStorage.save() }

/** The stored value with its type (String, Number, Boolean, UTSJSONObject, UTSArray), or null if absent. */
fun getStorageSync(key: String): Any? = UniStorage.load()[key]?.let { UniStorage.fromJson(it) }

fun removeStorageSync(key: String) { if (UniStorage.load().remove(key) != null) UniStorage.save() }

fun clearStorageSync() { UniStorage.load().clear(); UniStorage.save() }

fun getStorageInfoSync(): GetStorageInfoSuccess {
    val d = UniStorage.load()
    val keys = UTSArray<String>().also { it.addAll(d.keys) }
    return GetStorageInfoSuccess(keys, d.entries.sumOf { it.key.length + it.value.toString().length } / 1024)
}

// --- prompts ----------------------------------------------------------------------------------

internal object UniModals {
    val pending = ArrayList<ShowModalOptions>()

    /** Answers the oldest open modal (host command `modal confirm|cancel`); false if none is open. */
    fun answer(confirm: Boolean): Boolean {
        if (pending.isEmpty()) return false
        val m = pending.removeAt(0)
        m.success?.invoke(UniShowModalResult(confirm = confirm, cancel = !confirm))
        m.complete?.invoke(null)
        return true
    }
}

fun showToast(options: ShowToastOptions) {
    // Nothing is shown on screen in this stub. The title only goes to hostReport, and success and
    // complete run at once.
    hostReport("toast: " + options.title)
    options.success?.invoke(null); options.complete?.invoke(null)
}

fun showLoading(options: ShowLoadingOptions = ShowLoadingOptions()) {
    hostReport("loading: " + options.title)
    options.success?.invoke(null); options.complete?.invoke(null)
}

/**
 * Does nothing in this stub, unlike uni-app x, where hideLoading closes the loading box that
 * showLoading opened.
 */
fun hideLoading() {}

/** Prints `modal: <title> / <content>`; the host command `modal confirm|cancel` answers it. */
fun showModal(options: ShowModalOptions) {
    // No dialog appears in this stub. The options wait in UniModals.pending, and success and
    // complete run only when UniModals.answer is called, not when a user taps a button as in
    // uni-app x.
    hostReport("modal: " + (options.title ?: "") + " / " + (options.content ?: ""))
    UniModals.pending.add(options)
}

/** Prints `title: <title>`. */
fun setNavigationBarTitle(title: String) {
    UniPages.stack.lastOrNull()?.let { it.pageTitle = title }
    hostReport("title: $title")
}

/**
 * Does nothing in this stub and ignores its options, unlike uni-app x, where hideTabBar hides the
 * tab bar.
 */
fun hideTabBar(options: Any? = null) {}
