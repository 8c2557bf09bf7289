// Out of the build. The kinds of DispatchHolder that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of DispatchHolder.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// DispatchHolder.kt, first commit lines 3-36:
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import androidx.camera.core.impl.DeferrableSurface
import backfill.BackfillConfig
import backfill.Startable
import callback.ResultCallback
import camera.MediaPlaybackController
import camera.SessionController
import app.ui.util.ViewHelpers
import collections.ListUtils
import com.bumptech.glide.c_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import common.Delegate
import data.DataOwner
import database.DatabaseRef
import entries.Entry
import errors.CameraFailure
import executors.FutureBridge
import ids.WorkKey
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import pending.TaskTracker
import queue.TaskQueue
import queue.TimerKind
import registry.EntryListener
import registry.KeyResolver
import app.tasks3.TaskRunnable
import session.SessionSettings
import support.CameraLog
import tokens.WorkToken


// DispatchHolder.kt, first commit lines 41-44:
class DispatchHolder : EntryListener, OnCompleteListener<Any?>, Startable, Delegate, ResultCallback<Any?> {
    val second: Any?
    val kind: Int
    val first: Any?

// DispatchHolder.kt, first commit lines 51-282:

    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) : super() {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(source: DataOwner) : super() {
        this.kind = 1
        this.second = HashMap<Any?, Any?>()
        this.first = source
    }

    /**
     * In kind 3, first is a private lock object, and every access to the map in second
     * synchronizes on it.
     */
    constructor() : super() {
        this.kind = 3
        this.first = Any()
        this.second = LinkedHashMap<Any?, Any?>()
    }

    constructor(captureSession: CameraCaptureSession, inputSurface: ViewHelpers) : super() {
        this.kind = 12
        this.second = captureSession
        this.first = inputSurface
    }

    constructor(owner: Any?) : super() {
        this.kind = 0
        val status: Status = Status.INITIAL
        c_2.V(status, "status")
        this.second = status
        this.first = owner
    }

    /**
     * In kind 2, entries are stored under the key the resolver computes. A later entry with the
     * same key replaces the earlier one.
     */
    constructor(resolver: KeyResolver) : super() {
        this.kind = 2
        this.second = ConcurrentHashMap<Any?, Any?>()
        this.first = resolver
    }

    override fun onEntry(entry: Entry?) {
        (second as ConcurrentHashMap<Any?, Any?>).put(
            (first as KeyResolver).keyOf(entry),
            entry
        )
    }

    fun contains2(id: WorkKey): Boolean {
        synchronized(first!!) {
            return (second as LinkedHashMap<Any?, Any?>).containsKey(
                id
            )
        }
    }

    fun removeByWorkSpecId(workSpecId: String): List<WorkToken?> {
        synchronized(first!!) {
            // Matches are collected first and removed afterwards, because removing from the map
            // while iterating over it would throw ConcurrentModificationException.
            val foundEntries: MutableMap<WorkKey?, WorkToken?> =
                LinkedHashMap<WorkKey?, WorkToken?>()
            for (entry in (second as LinkedHashMap<Any?, Any?>).entries) {
                // A null key in the map throws here.
                if ((entry.key as WorkKey?)!!.workSpecId == workSpecId) {
                    foundEntries[entry.key as WorkKey?] = entry.value as WorkToken?
                }
            }

            for (key in foundEntries.keys) {
                (second as LinkedHashMap<Any?, Any?>).remove(key)
            }

            return ListUtils.toList(foundEntries.values)
        }
    }

    fun remove2(id: WorkKey): WorkToken? {
        synchronized(first!!) {
            return (second as LinkedHashMap<Any?, Any?>).remove(
                id
            ) as WorkToken?
        }
    }

    fun getOrCreate(id: WorkKey): WorkToken {
        // The lookup and the insert share one lock, so repeated calls with the same id always
        // return the same token.
        synchronized(first!!) {
            var wrapper = (second as LinkedHashMap<Any?, Any?>).get(
                id
            ) as WorkToken?
            if (wrapper == null) {
                wrapper = WorkToken(id)
                val finalWrapper: WorkToken = wrapper
                (second as LinkedHashMap<Any?, Any?>).put(id, finalWrapper)
            }
            return wrapper
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val tracker = second as TaskTracker
        val source = first as TaskCompletionSource<*>
        // Once the task completes, its source is dropped from the tracker under the tracker's
        // lock.
        synchronized(tracker.lock) { tracker.sources.remove(source) }
    }

    override fun onFailure(e: Throwable) {
        // Only kind 10 expects failures. For any other kind, a failure is treated as an error
        // state.
        when (kind) {
            10 -> {
                val camera = first as MediaPlaybackController
                if (e is DeferrableSurface.SurfaceClosedException) {
                    // Find the attached session settings that own the closed surface
                    // and report the error to their listener.
                    val closedSurface = e.w
                    var closedSettings: SessionSettings? = null
                    // Only the first settings that contain the closed surface are reported.
                    for (settings in camera.attachState.attachedConfigs() as Collection<SessionSettings>) {
                        if (settings.surfaces().contains(closedSurface)) {
                            closedSettings = settings
                            break
                        }
                    }
                    if (closedSettings != null) {
                        val executor = FutureBridge.mainExecutor()
                        val owner: SessionSettings = closedSettings
                        val errorListener = owner.errorListener
                        if (errorListener != null) {
                            camera.debugLog(
                                "Posting surface closed",
                                Throwable()
                            )
                            // The listener is called on the main executor, not on the thread that
                            // reported the failure.
                            executor.execute {
                                errorListener.onError(owner)
                            }
                        }
                    }
                    // A closed surface returns here, so it neither changes the camera state nor
                    // resets the session.
                    return
                }

                if (e is CancellationException) {
                    camera.debugLog(
                        "Unable to configure camera cancelled",
                        null
                    )
                    return
                }

                if (camera.internalState == 9) {
                    camera.updateState(
                        9,
                        CameraFailure(4, e),
                        true
                    )
                }

                CameraLog.error(
                    "Camera2CameraImpl",
                    "Unable to configure camera " + camera,
                    e
                )
                // Identity comparison means the session is reset only if it is still the one this
                // callback was created for. A failure from an older session leaves the current one
                // alone.
                if (camera.captureSession === second as SessionController) {
                    camera.resetCaptureSession()
                }
            }

            else -> throw IllegalStateException(
                "Future should never fail. Did it get completed by GC?",
                e
            )
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> {
                result as Void?
                val camera = first as MediaPlaybackController
                // The state moves to 10 only when configState.mode is 2 and internalState is still
                // 9.
                if (camera.configState.mode == 2 && camera.internalState == 9) {
                    camera.setState(10)
                }
            }

            else -> {
                result as Void?
                (second as Surface).release()
                (first as SurfaceTexture).release()
            }
        }
    }

    override fun start() {
        val mode = TimerKind.INDEX_BACKFILL
        val delay = BackfillConfig.initialDelay
        // The queued task runs with this holder as its target after the configured initial delay.
        val task = TaskRunnable(this@DispatchHolder, 3)
        (second as TaskQueue).schedule(mode, delay, task)
    }

    override fun toString(): String {
        when (kind) {
            5 -> {
                return ("DatabaseInfo(" +
                        "databaseId:" +
                        (this.second as DatabaseRef) +
                        " host:" +
                        "firestore.googleapis.com" +
                        ")")
            }

            else -> return super.toString()
        }
    }
