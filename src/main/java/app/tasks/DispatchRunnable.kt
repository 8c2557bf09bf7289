/*
 * Runs one of several unrelated tasks on target, chosen by kind, and each task reads flag as its
 * only boolean input. Kind 0 refreshes a Firebase Installations entry in stages: it reads the
 * stored entry under a class-wide lock, registers or refreshes it outside that lock, writes the
 * result back under the lock, and then reports either the new state or an exception. Kinds 1 to 4
 * toggle camera control activity, start camera provider setup, show the soft keyboard and toggle a
 * host flag. Any other kind sets media playback activity. The secondary constructor sets flag to
 * false.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.CameraControl
import app.callbacks.ProviderCallback
import app.camera.CameraSessionController
import app.camera.MediaPlaybackController
import app.camera.state.CameraControlState
import app.camera.tasks.ResolverTask
import app.imagesave.CameraFragment
import app.common.ContextHolder
import app.completer.CallbackCompleter
import app.concurrent.FutureAdapters
import app.functions.ContextFunction
import app.functions.adapters.FunctionAdapter
import app.futures.FutureUtils
import app.host.FlagUpdateTask
import app.host.HostDelegate
import app.insets.InsetsController
import app.insets.InsetsControllerFactory
import app.installations.InstallationStatusPair
import app.locks.WakeLockGuard
import maps.callbacks.CallbackAdapter
import maps.callbacks.CameraProviderHolder
import app.provider.init.ProviderInitTask
import app.runnables.StateRunnable
import app.util.ContextColors
import com.google.firebase.installations.FirebaseInstallationsException
import java.io.IOException
import java.util.concurrent.Executor

/** Runs one of several small tasks, chosen by [kind], on [target]. */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Used where flag is unused or should be false. For kind 0 this means no forced refresh, and
     * for kind 2 it means controls are not bound.
     */
    constructor(target: Any?, kind: Int) : this(target, false, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val installationsWorker = target as InstallationsWorker
                val forceRefresh = flag
                val lock = InstallationsWorker.lock
                // checkNotDeleted runs before the read, so a deleted app fails without touching
                // persistence. The wake-lock guard wraps only the read and is released in finally,
                // even if the read throws.
                val entry: InstallationStatusPair = synchronized(lock) {
                    val app = installationsWorker.app
                    app.checkNotDeleted()
                    val guard = WakeLockGuard.acquire(app.applicationContext)
                    try {
                        installationsWorker.persistence.readEntry()
                    } finally {
                        guard?.release()
                    }
                }
                val updated: InstallationStatusPair = try {
                    val status = entry.status
                    // Status 5 or 3 sends the entry to registerFid. Any other status fetches a new
                    // auth token only when forceRefresh is set or the entry has expired; otherwise
                    // the task returns with nothing written or reported.
                    if (status != 5 && status != 3) {
                        if (!forceRefresh && !installationsWorker.utils.isExpired(entry)) {
                            return
                        }
                        // The registration and the token fetch run outside lock, so lock is held
                        // only for the storage read and write.
                        installationsWorker.fetchAuthToken(entry)
                    } else {
                        installationsWorker.registerFid(entry)
                    }
                } catch (ex: FirebaseInstallationsException) {
                    // A failure goes to the worker's exception hook, and the return skips the
                    // write-back, so nothing is stored.
                    installationsWorker.triggerOnException(ex)
                    return
                }
                // The write-back repeats the read's pattern: the same class-wide lock, the deleted
                // check, and a guard released in finally.
                synchronized(lock) {
                    val app = installationsWorker.app
                    app.checkNotDeleted()
                    val guard = WakeLockGuard.acquire(app.applicationContext)
                    try {
                        installationsWorker.persistence.insertOrUpdate(updated)
                    } finally {
                        guard?.release()
                    }
                }
                synchronized(installationsWorker) {
                    // Listeners are considered only when at least one exists and the fid differs
                    // between the stored and updated entries. TextUtils.equals treats two nulls as
                    // equal.
                    if (installationsWorker.listeners.size != 0 && !TextUtils.equals(entry.fid, updated.fid)) {
                        val iterator = installationsWorker.listeners.iterator()
                        if (iterator.hasNext()) {
                            // The listener type no longer exists: a non-null entry fails the cast.
                            if (iterator.next() != null) {
                                throw ClassCastException()
                            }
                            throw NullPointerException()
                        }
                    }
                }
                // Only an updated entry with status 4 has its fid cached, under the worker's own
                // monitor, which also guards listeners.
                if (updated.status == 4) {
                    val fid = updated.fid
                    synchronized(installationsWorker) {
                        installationsWorker.cachedFid = fid
                    }
                }
                val status = updated.status
                // Status 5 reports a FirebaseInstallationsException, status 1 or 2 reports an
                // IOException asking for a retry, and any other status passes the updated entry to
                // triggerOnStateReached.
                if (status == 5) {
                    installationsWorker.triggerOnException(FirebaseInstallationsException())
                } else if (status != 2 && status != 1) {
                    installationsWorker.triggerOnStateReached(updated)
                } else {
                    installationsWorker.triggerOnException(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                }
                return
            }
            1 -> {
                val cameraControlState = target as CameraControlState
                val active = cameraControlState.active
                val newActive = flag
                // When flag equals the current active value nothing happens, so repeating the same
                // flag is a no-op.
                if (active != newActive) {
                    cameraControlState.active = newActive
                    if (newActive) {
                        // Becoming active runs deferred work only if pending was set. A resolver
                        // task for the controller becomes a future, and a StateRunnable on this
                        // state is attached to run on the state's executor when that future
                        // completes. Clearing pending makes this happen once per pending request.
                        if (cameraControlState.pending) {
                            val controller = cameraControlState.controller as CameraSessionController
                            FutureUtils.wrap(FutureAdapters.getFuture(ResolverTask(controller, 22)))
                                .addListener(StateRunnable(cameraControlState, 5), cameraControlState.executor as Executor)
                            cameraControlState.pending = false
                        }
                    } else {
                        val ex = CameraControl.OperationCanceledException("The camera control has became inactive.")
                        // Becoming inactive fails any outstanding completer with
                        // OperationCanceledException and then clears it, so the completer is not
                        // completed again later.
                        val completer = cameraControlState.completer as CallbackCompleter?
                        if (completer != null) {
                            completer.setException(ex)
                            cameraControlState.completer = null
                        }
                    }
                }
                return
            }
            2 -> {
                val cameraFragment = target as CameraFragment
                val bind = flag
                val context = cameraFragment.requireContext()
                val holder = CameraProviderHolder.instance
                // The provider future is created at most once per holder. The first call builds it
                // from a ProviderInitTask while holding holder.lock and stores it, and later calls
                // reuse the stored future.
                val providerFuture = synchronized(holder.lock) {
                    var future = holder.future
                    if (future == null) {
                        val contextHolder = ContextHolder(context)
                        future = FutureAdapters.getFuture(ProviderInitTask(14, holder, contextHolder))
                        holder.future = future
                    }
                    future
                }
                val contextFunction = ContextFunction(context, 7)
                val callbackAdapter = CallbackAdapter(1, contextFunction)
                val executor = FutureAdapters.directExecutor()
                // The provider result is transformed using the direct executor, and the fragment's
                // ProviderCallback is attached to the transformed future to run on the context's
                // main executor.
                val future = FutureUtils.transform(providerFuture, FunctionAdapter(callbackAdapter, 19), executor)
                future.addListener(
                    ProviderCallback(23, cameraFragment, future),
                    ContextColors.getMainExecutor(cameraFragment.requireContext())
                )
                // bindControls is called immediately when bind is set and does not wait for the
                // provider future.
                if (bind) {
                    cameraFragment.bindControls()
                }
                return
            }
            3 -> {
                // Shows the keyboard; flag prefers the window's insets controller.
                val useController = flag
                val view = target as View
                if (useController) {
                    var controller: InsetsController? = null
                    // Below API 30 the controller is built from the Activity's window, found by
                    // unwrapping ContextWrapper base contexts until an Activity appears. If no
                    // Activity is found or its window is null, controller stays null. From API 30
                    // on, the controller comes from the view.
                    if (Build.VERSION.SDK_INT < 30) {
                        var context: Context? = view.context
                        while (context is ContextWrapper) {
                            if (context is Activity) {
                                val window = context.window
                                if (window != null) {
                                    controller = InsetsController(window, view)
                                }
                                break
                            }
                            context = context.baseContext
                        }
                    } else {
                        controller = InsetsControllerFactory.fromView(view)
                    }
                    if (controller != null) {
                        // 8 is the IME inset type
                        controller.impl.show(8)
                        return
                    }
                }
                // Reached when useController is false or no controller was obtained. The !! throws if
                // the service is unavailable, and 1 is InputMethodManager.SHOW_IMPLICIT.
                ContextColors.getSystemService(view.context, InputMethodManager::class.java)!!.showSoftInput(view, 1)
                return
            }
            4 -> {
                val wakeLockGuard = target as WakeLockGuard
                val state = (wakeLockGuard.owner as HostDelegate).state
                val enabled = flag
                // Only a real change to flagEnabled is stored and sent to the listeners, as a
                // FlagUpdateTask carrying the new value, so repeating the same flag sends nothing.
                if (state.flagEnabled != enabled) {
                    state.flagEnabled = enabled
                    val task = FlagUpdateTask(enabled, 1)
                    state.listeners.sendEvent(23, task)
                }
                return
            }
            else -> {
                val mediaPlaybackController = target as MediaPlaybackController
                // active is always set from flag. refresh(false) runs only when active is true and
                // state is 4, so passing false never triggers a refresh.
                mediaPlaybackController.active = flag
                if (mediaPlaybackController.active && mediaPlaybackController.state == 4) {
                    mediaPlaybackController.refresh(false)
                }
                return
            }
        }
    }
}
