/*
 * Runs one of four unrelated background jobs, chosen by kind, on whatever thread executes it; the
 * five constructor slots carry that job's inputs and run() casts them back to the types each
 * branch expects. Kind 0 flushes and releases an AudioTrack, then notifies a listener and a
 * release signal. Kind 1 fetches a JSON document and hands one entry to a thread waiting on a
 * Condition. Kind 2 applies an update to work stored under a name, and any other kind waits on a
 * settings task before calling a fetcher. Callers must fill the slots in the order each branch
 * reads them, as the secondary constructor does for kind 2.
 */
package app.core2

import W2.L_2
import W2.M_2
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * A [Runnable] bundling several small background tasks; [kind] selects the one that runs.
 */
class DispatchRunnable(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {

    /**
     * Fills the slots for kind 2 and puts the fixed work name "LOCATION_WORK_TAG" in first, so
     * run() looks up and updates the work stored under that name.
     */
    constructor(
        workManager: r4.p_2,
        operation: oe.a_2,
        enqueueNew: androidx.fragment.app.m_2,
        request: q4.E_2
    ) : this(workManager, "LOCATION_WORK_TAG", operation, enqueueNew, request, 2)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val audioTrack = target as AudioTrack?
                val listener = first as Uc.p_2?
                val handler = second as Handler?
                val trackConfig = third as M_2?
                val releaseSignal = fourth as C.f_2?
                try {
                    // Flush and release sit in a try block, so the listener post, the release
                    // signal and the counter update below still happen when either call throws.
                    audioTrack!!.flush()
                    audioTrack.release()
                } finally {
                    // Posting only while the handler's looper thread is alive avoids queuing a
                    // callback that no thread will run; a null listener skips the post entirely.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        handler.post(P.o_2(19, listener, trackConfig))
                    }
                    releaseSignal!!.d()
                    // The shared release executor is shut down once no release is pending
                    synchronized(L_2.m0) {
                        // The counter o0 is decremented under the lock m0, so concurrent releases
                        // each count once; e.g. with two pending, the first brings it to 1 and
                        // only the second, reaching 0, clears n0.
                        if (--L_2.o0 == 0) {
                            L_2.n0.shutdown()
                            L_2.n0 = null
                        }
                    }
                }
            }
            1 -> {
                val condition = fourth as Condition
                val openIdKeyUrl = target as URL
                val result = first as Ref.ObjectRef<String>
                val kid = second as String
                val lock = third as ReentrantLock
                // Fetches the document at openIdKeyUrl and stores the entry under kid into result,
                // which the waiting thread reads after it is signalled.
                val connection =
                    FirebasePerfUrlConnection.instrument(openIdKeyUrl.openConnection()) as HttpURLConnection
                try {
                    val response = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    // A missing kid gives optString's default instead of an exception; a network
                    // or JSON failure leaves result unchanged and is only logged.
                    result.element = JSONObject(response).optString(kid)
                } catch (e: Exception) {
                    Log.d(X5.a_2::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    // The signal is sent with the lock held, as Condition requires, and from
                    // finally, so the waiter wakes whether or not the fetch succeeded.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }
            2 -> {
                val workManager = target as r4.p_2
                val name = first as String
                val operation = second as oe.a_2
                val enqueueNew = third as () -> Unit
                val request = fourth as q4.K_2
                // Update work
                val workSpecDao = workManager.c.x()
                val workSpecIdAndStates = workSpecDao.n(name)
                // Update handles a single piece of work: two or more entries under the same name
                // fail the operation at once, and nothing is enqueued.
                if (workSpecIdAndStates.size > 1) {
                    val error = "Can't apply UPDATE policy to the chains of work."
                    operation.v(q4.y_2(UnsupportedOperationException(error)))
                    return
                }
                val workSpecIdAndState = workSpecIdAndStates.firstOrNull()
                if (workSpecIdAndState == null) {
                    // There isn't any work to update, so just enqueue the new work.
                    enqueueNew()
                } else {
                    val workSpecId = workSpecIdAndState.a
                    val workSpecInWork = workSpecDao.m(workSpecId)
                    if (workSpecInWork == null) {
                        val error = "WorkSpec with $workSpecId, " +
                            "that matches a name \"$name\", wasn't found"
                        operation.v(q4.y_2(IllegalStateException(error)))
                    } else if (!workSpecInWork.d()) {
                        val error =
                            "Can't update OneTimeWorker to Periodic Worker. " +
                                "Update operation must preserve worker's type."
                        operation.v(q4.y_2(UnsupportedOperationException(error)))
                    } else {
                        // Cancelled work is not updated in place: its id is passed to c and the
                        // new request is enqueued as fresh work instead.
                        if (workSpecIdAndState.b == q4.H_2.CANCELLED) {
                            workSpecDao.c(workSpecId)
                            enqueueNew()
                        } else {
                            // The new spec is built from request.b together with the id of the
                            // work found under name.
                            val newWorkSpec = z4.n_2.b(
                                request.b, workSpecIdAndState.a, null, null, null,
                                0, 0L, 0, 0, 0L, 0, 8388606
                            )
                            // Success is reported as f0 only after E returns; any Throwable from E
                            // fails the operation instead of escaping run().
                            try {
                                zf.d_2.E(
                                    workManager.f,
                                    workManager.c,
                                    workManager.b,
                                    workManager.e,
                                    newWorkSpec,
                                    request.c
                                )
                                operation.v(q4.B_2.f0)
                            } catch (workFailed: Throwable) {
                                operation.v(q4.y_2(workFailed))
                            }
                        }
                    }
                }
            }
            else -> {
                val settingsTask = first as TaskCompletionSource<*>?
                val context = second as Context?
                val options = third as s8.u_2?
                val callback = fourth as y8.l?
                val fetcher = target as s8.l
                // Tasks.await blocks this thread until settingsTask completes, so this branch must
                // not run on the main thread; the task's result is cast and passed to fetcher.a
                // along with the other slots.
                try {
                    fetcher.a(
                        context,
                        Tasks.await(settingsTask!!.task) as r8.d_2?,
                        options,
                        callback as y8.f_2?
                    )
                } catch (e: InterruptedException) {
                    // Interruption and task failure are both rethrown unchecked, so run() ends
                    // with a RuntimeException and the fetcher is never called.
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
