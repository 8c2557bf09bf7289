/*
 * Provides a single Runnable that picks its job from the integer `method` and casts `target` to
 * the type that branch expects. Each value from 0 to 17 has its own branch, and any other value
 * falls through to the last one. The branches cover many small jobs: closing a transport after an
 * address change, removing a holder and tidying up when its collection becomes empty, flushing and
 * closing a buffered sink, doubling a counter with compare-and-set, draining a task queue with
 * timing logs, and recording a session-length analytics event.
 */
package app.task

import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import org.json.JSONException
import org.json.JSONObject
import app.task.L0_2
import app.task.N_2
import app.task.O0_2
import app.task.R1_2
import app.task.S0_2
import app.task.V0_2
import app.task.V_2
import app.task.W0_2
import app.task.Z1_2
import app.task.a_2
import app.task.f_2
import app.task.i_2
import app.task.q1_2
import app.task.s0_2
import app.task.s1_2
import app.task.y0_2

/**
 * `target` must have the runtime type that the branch for `method` casts it to. Otherwise run()
 * throws ClassCastException.
 */
class DelegatingRunnable(
        val target: Any,
        val method: Int
) : Runnable {

    override fun run() {
        when (method) {
            // ye.b_2.a is used through `use`, so it is closed after the request. Any Throwable,
            // including one from ye.b_2.c(), goes to d on the same object cast to re.k, so the
            // request must be an re.k as well.
            0 -> {
                val request = target as a_2
                try {
                    ye.b_2.c()
                    ye.b_2.a.use {
                        request.w.request()
                    }
                } catch (e: Throwable) {
                    (request as re.k).d(e)
                }
            }
            1 -> (target as N_2).d.m()
            2 -> (target as V_2).a.f()
            3 -> {
                val subchannel = (target as f_2).y as y0_2
                // The transport is copied to a local first, because both fields are set to null
                // before b is called on it.
                val transport = subchannel.s
                subchannel.r = null
                subchannel.s = null
                transport.b(oe.q0_2.n.g("InternalSubchannel closed transport due to address change"))
            }
            4 -> ((target as c5.l).w as W0_2).B()
            5 -> {
                val channel = (target as O0_2).b
                channel.m.e()
                // v.n() runs only when the flag w is set.
                if (channel.w) {
                    channel.v.n()
                }
            }
            6 -> {
                val holder = target as S0_2
                val collection = holder.o.d.B
                // If B is already null, this branch does nothing.
                if (collection != null) {
                    collection.remove(holder)
                    val owner = holder.o
                    // Only the removal that empties B calls S with C and false and then sets B to
                    // null, so a later run of this branch stops at the null check. F.P(W0_2.g0)
                    // follows only when G is true.
                    if (owner.d.B.isEmpty()) {
                        val channel = owner.d
                        channel.Z.S(channel.C, false)
                        val sameChannel = owner.d
                        sameChannel.B = null
                        if (sameChannel.G.get()) {
                            owner.d.F.P(W0_2.g0)
                        }
                    }
                }
            }
            7 -> {
                val subchannel = (target as V0_2).i
                val status = W0_2.h0
                // The status job is run on the subchannel's executor l, not on the current thread.
                subchannel.l.execute(s0_2(subchannel, status, 0))
            }
            8 -> {
                val holder = target as s1_2
                // k_2 is cleared before h.b() decides whether e() runs.
                holder.k_2 = null
                if (holder.h.b()) {
                    holder.e()
                }
            }
            9 -> ((target as q1_2).c as oe.e_2).o()
            10 -> {
                val stream = target as L0_2
                // u.f() is skipped when z is set.
                if (!stream.z) {
                    stream.u.f()
                }
            }
            11 -> {
                val holder = target as R1_2
                val stream = holder.y.c as L0_2
                stream.s(holder.x)
            }
            12 -> (target as Z1_2).n()
            13 -> {
                val sink = target as re.c_2
                try {
                    // The buffer is written only when an output exists and holds more than 0
                    // bytes. Write failures go to z's q handler, and closing still follows.
                    val output = sink.k0
                    if (output != null) {
                        val buffer = sink.x
                        val size = buffer.x
                        if (size > 0L) {
                            output.H(buffer, size)
                        }
                    }
                } catch (e: IOException) {
                    (sink.z as re.o_2).q(e)
                }
                val errorHandler = sink.z
                sink.x.close()
                // k0 and l0 are each closed in their own try, so a failure closing one still lets
                // the other close.
                try {
                    sink.k0?.close()
                } catch (e: IOException) {
                    (errorHandler as re.o_2).q(e)
                }
                try {
                    sink.l0?.close()
                } catch (e: IOException) {
                    (errorHandler as re.o_2).q(e)
                }
            }
            14 -> {
                val holder = target as W2.G_2
                val current = holder.x
                // With current 5, this gives max(10, 5) = 10. If 2 * current overflows to a
                // negative number, max keeps current unchanged.
                val increased = Math.max(2L * current, current)
                val backoff = holder.y as i_2
                // b is updated, and the change logged, only if it still equals the value read from
                // x. A concurrent change makes this a no-op.
                if (backoff.b.compareAndSet(current, increased)) {
                    i_2.c.log(Level.WARNING, "Increased {0} to {1}", arrayOf<Any?>(backoff.a, increased))
                }
            }
            15 -> {
                val transport = target as re.o_2
                transport.o.execute(transport.t)
                // t is handed to executor o before the lock on k is taken. Under that lock, C is
                // set to Int.MAX_VALUE and then u() is called.
                synchronized(transport.k) {
                    transport.C = Int.MAX_VALUE
                    transport.u()
                }
            }
            16 -> {
                val runner = target as uf.d_2
                while (true) {
                    // Tasks are taken under the runner's lock until c() returns null, which ends
                    // this run. A task whose c is null throws at the !! below.
                    val task = synchronized(runner) { runner.c() } ?: return
                    val logger = runner.b
                    val queue = task.c!!
                    val loggable = logger.isLoggable(Level.FINE)
                    // startNs stays -1 unless FINE logging is on, and durations are only computed
                    // in that case.
                    var startNs = -1L
                    if (loggable) {
                        startNs = System.nanoTime()
                        E7.b_2.p(logger, task, queue, "starting")
                    }
                    try {
                        try {
                            // Resubmitting this runnable means c() is called again on another run,
                            // so the remaining tasks keep being served after this thread rethrows.
                            uf.d_2.a(runner, task)
                        } catch (e: Throwable) {
                            // the task failed: hand this runnable back to the executor before rethrowing
                            synchronized(runner) {
                                (runner.a.x as ThreadPoolExecutor).execute(this)
                            }
                            throw e
                        }
                    } catch (e: Throwable) {
                        if (loggable) {
                            E7.b_2.p(logger, task, queue, "failed a run in ".plus(E7.b_2.B(System.nanoTime() - startNs)))
                        }
                        throw e
                    }
                    if (loggable) {
                        E7.b_2.p(logger, task, queue, "finished run in ".plus(E7.b_2.B(System.nanoTime() - startNs)))
                    }
                }
            }
            17 -> {
                val tracker = target as xa.o_2
                // y is cleared first, so running this branch again does nothing until y becomes
                // true again.
                if (tracker.y && tracker.z) {
                    tracker.y = false
                    try {
                        val sessionLength = (System.currentTimeMillis() - xa.o_2.Z).toDouble()
                        val config = tracker.Y
                        // The session length is measured in ms from the static Z and reported only
                        // if it falls in [m, n) and X.d is true.
                        if (sessionLength >= config.m && sessionLength < config.n && tracker.X.d) {
                            // For 12345 ms: 12.345 * 10 = 123.45, which rounds to 123 and divides
                            // to 12.3 seconds.
                            val seconds = Math.round(sessionLength / 1000.0 * 10.0) / 10.0
                            val properties = JSONObject()
                            properties.put("\$ae_session_length", seconds)
                            tracker.X.f.k("\$ae_total_app_sessions", 1.0)
                            tracker.X.f.k("\$ae_total_app_session_length", seconds)
                            tracker.X.k(properties, "\$ae_session", true)
                        }
                    } catch (e: JSONException) {
                        // A JSONException only prints a stack trace, and the check below still
                        // runs.
                        e.printStackTrace()
                    }
                    val analytics = tracker.X
                    if (analytics.c.c) {
                        analytics.c()
                    }
                }
            }
            else -> {
                val stream = target as y8.b_2
                // The default branch handles every `method` outside 0 to 17, and it calls a() only
                // when c() returns true.
                if (stream.c()) {
                    stream.a(y8.r_2.Initial, oe.q0_2.e)
                }
            }
        }
    }
}
