// Stands in for the uni-app x network APIs uni.request, uni.downloadFile and uni.installApk (real HTTP; install is printed).
package io.dcloud.uniapp.extapi

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import io.dcloud.uniapp.runtime.UniLoop
import io.dcloud.uniapp.runtime.hostReport
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.nio.file.Files
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniNetwork.*

private class HttpCall(val url: String) {
    @Volatile var aborted = false
    @Volatile var conn: HttpURLConnection? = null

    fun open(method: String): HttpURLConnection {
        if (aborted) throw IllegalStateException("abort")
        val c = URI(url).toURL().openConnection() as HttpURLConnection
        c.requestMethod = method
        // These timeouts are fixed in this stub, and the request's own timeout option is never
        // read, unlike uni-app x, which honours it.
        c.connectTimeout = 10_000
        c.readTimeout = 30_000
        conn = c
        return c
    }

    fun abort() { aborted = true; conn?.disconnect() }
}

/** A JSON value as a flat text (strings unquoted) for query strings and headers. */
private fun text(e: JsonElement): String = if (e.isJsonPrimitive) e.asString else e.toString()

private fun jsonOf(value: Any?): JsonElement = JsonParser.parseString(if (value is String) value else JSON.stringify(value))

/** Answer of a request as the runtime gives it: parsed JSON untyped, else the text. */
private fun parseBody(body: String): Any? = if (body.isBlank()) body else try { JSON.parse<Any>(body) ?: body.takeIf { it.trim() != "null" } } catch (e: Exception) { body }

fun <T> request(options: RequestOptions<T>): RequestTask? {
    val method = (options.method ?: "GET").uppercase()
    var url = options.url
    val data = options.data
    var body: String? = null
    if (data != null) {
        if (method == "GET") {
            val q = if (data is String) data else jsonOf(data).asJsonObject.entrySet()
                .joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(text(it.value), "UTF-8") }
            if (q.isNotEmpty()) url += (if ('?' in url) "&" else "?") + q
        } else body = if (data is String) data else JSON.stringify(data)
    }
    val headers = options.header?.let { h -> jsonOf(h).asJsonObject.entrySet().associate { it.key to text(it.value) } } ?: emptyMap()
    val call = HttpCall(url)
    UniLoop.background({
        val c = call.open(method)
        headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
        if (body != null) {
            if (headers.keys.none { it.equals("content-type", true) }) c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = c.responseCode
        val text = (if (status >= 400) c.errorStream else c.inputStream)?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
        val header = UTSJSONObject()
        c.headerFields.forEach { (k, v) -> if (k != null) header[k] = v.joinToString(",") }
        Triple(status, text, header)
    }) { r ->
        val res: Any = r.fold({ (status, text, header) ->
            @Suppress("UNCHECKED_CAST")
            RequestSuccess(parseBody(text) as T?, status, header).also { options.success?.invoke(it) }
        }, { e ->
            RequestFail(if (call.aborted) 2 else 1, "request:fail " + (if (call.aborted) "abort" else e.toString())).also { options.fail?.invoke(it) }
        })
        options.complete?.invoke(res)
    }
    return object : RequestTask { override fun abort() = call.abort() }
}

fun downloadFile(options: DownloadFileOptions): DownloadTask {
    val call = HttpCall(options.url)
    val listeners = java.util.concurrent.CopyOnWriteArrayList<(OnProgressDownloadResult) -> Unit>()
    UniLoop.background({
        val c = call.open("GET")
        val status = c.responseCode
        val name = URI(options.url).path.substringAfterLast('/').replace(Regex("[^A-Za-z0-9._-]"), "_")
        // The download goes to a JVM temporary file that is deleted on exit in this stub, not to
        // the app's own storage as in uni-app x.
        val file = Files.createTempFile("download-", "-$name").toFile().apply { deleteOnExit() }
        val total = c.contentLengthLong
        var written = 0L
        var lastPercent = -1
        ((if (status >= 400) c.errorStream else c.inputStream) ?: ByteArray(0).inputStream()).use { input ->
            file.outputStream().use { out ->
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (call.aborted) throw IllegalStateException("abort")
                    if (n < 0) break
                    out.write(buf, 0, n)
                    written += n
                    val percent = if (total > 0) (written * 100 / total).toInt() else 0
                    if (percent != lastPercent) {
                        lastPercent = percent
                        val p = OnProgressDownloadResult(percent, written, maxOf(total, 0L))
                        UniLoop.post { listeners.forEach { it(p) } }
                    }
                }
            }
        }
        // This stub never calls options.complete for downloadFile, unlike uni-app x, which calls
        // it after success or fail.
        DownloadFileSuccess(file.path, status)
    }) { r ->
        r.fold({ options.success?.invoke(it) }, { e ->
            options.fail?.invoke(DownloadFileFail(if (call.aborted) 2 else 1, "downloadFile:fail " + (if (call.aborted) "abort" else e.toString())))
        })
    }
    return object : DownloadTask {
        override fun abort() = call.abort()
        override fun onProgressUpdate(callback: (OnProgressDownloadResult) -> Unit) { listeners.add(callback) }
    }
}

/** The device installer; the host prints `install: <path>`. */
fun installApk(options: InstallApkOptions) {
    // Nothing is installed in this stub. The path is printed and success runs at once, while
    // complete is never called, unlike uni-app x.
    hostReport("install: " + options.filePath)
    options.success?.invoke(null)
}
