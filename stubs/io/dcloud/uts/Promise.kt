// Stands in for the uni-app x runtime's UTS promises, async/await bridge and timers (on the UI loop).
package io.dcloud.uts

import io.dcloud.uniapp.runtime.UniLoop
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

/** A rejection whose reason is not a Throwable, as seen by `await`. */
class UTSPromiseRejection(val reason: Any?) : RuntimeException(reason?.toString())

/** JS-style promise; callbacks run as tasks of the UI loop. */
open class UTSPromise<T> {
    private var state = 0 // 0 pending, 1 fulfilled, 2 rejected
    private var result: Any? = null
    private var handled = false
    private val waiters = ArrayList<() -> Unit>()

    constructor(executor: (resolve: (value: T) -> Unit, reject: (reason: Any?) -> Unit) -> Unit) {
        try { executor({ settle(1, it) }, { settle(2, it) }) } catch (e: Throwable) { settle(2, e) }
    }

    private fun settle(s: Int, v: Any?) {
        if (state != 0) return
        if (s == 1 && v is UTSPromise<*>) { v.onSettled { st, r -> settle(st, r) }; return }
        state = s; result = v
        val w = ArrayList(waiters); waiters.clear()
        w.forEach { UniLoop.post(it) }
        if (s == 2 && w.isEmpty()) UniLoop.post {
            if (!handled) System.err.println("uncaught (in promise): $v")
        }
    }

    private fun onSettled(cb: (Int, Any?) -> Unit) {
        handled = true
        if (state != 0) UniLoop.post { cb(state, result) } else waiters.add { cb(state, result) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> chain(onOk: ((T) -> R)?, onErr: ((Any?) -> R)?): UTSPromise<R> {
        lateinit var res: (Any?) -> Unit
        lateinit var rej: (Any?) -> Unit
        val next = UTSPromise<R> { a, b -> res = { a(it as R) }; rej = b }
        onSettled { s, r ->
            try {
                when {
                    s == 1 && onOk != null -> res(onOk(r as T))
                    s == 2 && onErr != null -> res(onErr(r))
                    s == 1 -> res(r)
                    else -> rej(r)
                }
            } catch (e: Throwable) { rej(e) }
        }
        return next
    }

    fun <R> then(onFulfilled: (T) -> R, onRejected: ((Any?) -> R)? = null): UTSPromise<R> = chain(onFulfilled, onRejected)

    fun <R> `catch`(onRejected: () -> R): UTSPromise<R> = chain(null) { onRejected() }

    @JvmName("catchWithReason")
    fun <R> `catch`(onRejected: (Any?) -> R): UTSPromise<R> = chain(null, onRejected)

    fun finally(onFinally: () -> Unit): UTSPromise<T> =
        chain<T>({ onFinally(); it }, { onFinally(); throw (it as? Throwable ?: UTSPromiseRejection(it)) })

    @Suppress("UNCHECKED_CAST")
    suspend fun await(): T = suspendCoroutine { c ->
        onSettled { s, r -> if (s == 1) c.resume(r as T) else c.resumeWithException(r as? Throwable ?: UTSPromiseRejection(r)) }
    }

    companion object {
        fun <T> resolve(value: T): UTSPromise<T> = UTSPromise { ok, _ -> ok(value) }
        fun <T> reject(reason: Any?): UTSPromise<T> = UTSPromise { _, no -> no(reason) }
    }
}

suspend fun <T> await(promise: UTSPromise<T>): T = promise.await()

/** Runs [block] at once up to its first suspension; the promise settles with its result. */
fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> {
    lateinit var ok: (T) -> Unit
    lateinit var no: (Any?) -> Unit
    val p = UTSPromise<T> { a, b -> ok = a; no = b }
    block.startCoroutine(Continuation(EmptyCoroutineContext) { r -> r.fold({ ok(it) }, { no(it) }) })
    return p
}

/** Calls [callback] once after [timeout] ms of the loop's virtual clock; returns the timer id. */
fun setTimeout(callback: () -> Unit, timeout: Number = 0): Number = UniLoop.setTimer(timeout.toLong(), callback)

fun clearTimeout(timerId: Number?) { if (timerId != null) UniLoop.clearTimer(timerId.toInt()) }
