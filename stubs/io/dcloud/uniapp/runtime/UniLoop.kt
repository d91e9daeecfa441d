// Stands in for the uni-app x UI thread: one loop for events, timers, promise continuations, on a virtual clock.
package io.dcloud.uniapp.runtime

import java.util.PriorityQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object UniLoop {
    private class Timer(val due: Long, val seq: Long, val id: Int, val task: () -> Unit)

    private val queue = LinkedBlockingQueue<() -> Unit>()
    private val timers = PriorityQueue<Timer>(compareBy<Timer>({ it.due }, { it.seq }))
    private val cancelled = HashSet<Int>()
    private val inFlight = AtomicInteger(0)
    private val pool = ThreadPoolExecutor(0, Int.MAX_VALUE, 1, TimeUnit.SECONDS, SynchronousQueue()) { r ->
        Thread(r, "uni-background").apply { isDaemon = true }
    }
    private var seq = 0L
    private var nextTimerId = 1
    /**
     * The clock starts at wall time but moves only in advance(), so timers never fire on their own
     * as time passes, unlike setTimeout on a real UI thread.
     */
    private var clock = System.currentTimeMillis()

    /** Longest wait for one background answer before runUntilIdle gives up waiting (ms). */
    var ioWaitMs: Long = 30_000

    fun post(task: () -> Unit) { queue.add(task) }

    fun <T> background(work: () -> T, done: (Result<T>) -> Unit) {
        inFlight.incrementAndGet()
        pool.execute {
            val r = runCatching(work)
            queue.add { try { done(r) } finally { inFlight.decrementAndGet() } }
        }
    }

    fun now(): Long = clock

    internal fun setTimer(delay: Long, task: () -> Unit): Int {
        val id = nextTimerId++
        timers.add(Timer(clock + maxOf(0L, delay), seq++, id, task))
        return id
    }

    internal fun clearTimer(id: Int) { cancelled.add(id) }

    /** Drops queued tasks and timers (a new text host session). */
    internal fun reset() { queue.clear(); timers.clear(); cancelled.clear() }

    fun runUntilIdle() {
        while (true) {
            val t = queue.poll()
            if (t != null) { run(t); continue }
            val due = timers.peek()
            if (due != null && due.due <= clock) { fireNext(); continue }
            if (inFlight.get() > 0) {
                val w = queue.poll(ioWaitMs, TimeUnit.MILLISECONDS) ?: return
                run(w); continue
            }
            return
        }
    }

    fun advance(ms: Long) {
        val target = clock + ms
        runUntilIdle()
        while (true) {
            val next = timers.peek() ?: break
            if (next.due > target) break
            if (next.due > clock) clock = next.due
            fireNext()
            runUntilIdle()
        }
        clock = target
        runUntilIdle()
    }

    private fun fireNext() {
        val t = timers.poll()
        if (cancelled.remove(t.id)) return
        run(t.task)
    }

    private fun run(task: () -> Unit) {
        try { task() } catch (e: Throwable) { System.err.println("uni-loop: uncaught $e"); e.printStackTrace() }
        try { io.dcloud.uniapp.vue.UniRuntime.flush() } catch (e: Throwable) { System.err.println("uni-loop: render failed $e"); e.printStackTrace() }
    }
}

/** Where host lines go (the text host points it at its output). */
internal var hostOut: (String) -> Unit = { println(it) }

/** Prints a device line on the host ("call: 400…", "open: …", "install: …"). */
fun hostReport(line: String) { hostOut(line) }
