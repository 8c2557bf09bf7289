/*
 * Runs one of five deferred actions picked by kind: unregistering camera animators, removing a
 * preference key, running a callback or disposing an owner depending on a condition, launching a
 * collect job once a Closed state change is confirmed, and applying new connection settings. The
 * target and argument fields are cast to whatever type the chosen branch expects. The settings
 * branch locks the settings writer, then the session. It swaps in the settings and schedules the
 * settings dispatch, then writes them. Only after releasing both locks does it adjust the pending
 * counts of the streams.
 */
package app.camera

import action.Callback
import android.animation.ValueAnimator
import animation.CameraAnimator
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.threading.AnimationThreadController
import coroutine.Launcher
import coroutine.TaskScope
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import sheet.CollectJob
import sheet.ModifierChain
import sheet.State
import state.ConditionHolder
import state.DispatchTask
import storage.PrefStore
import tasks.Scheduler
import transport.Connection
import transport.Settings
import transport.Stream
import ui.Disposable
import java.io.IOException

/** Deferred action whose behaviour is selected by [kind]. */
class DeferredTask(
    val target: Any?,
    val argument: Any?,
    val flag: Boolean,
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * This constructor always selects the settings branch with flag false, so the given settings
     * are merged over the session's current ones rather than replacing them.
     */
    constructor(session: Connection, settings: Settings) : this(
        target = session,
        argument = settings,
        flag = false,
        kind = 4,
    )

    constructor(flag: Boolean, target: Any?, argument: Any?, kind: Int) : this(
        target = target,
        argument = argument,
        flag = flag,
        kind = kind,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // A target or argument of the wrong type throws ClassCastException here, when the task is
        // invoked. Any kind other than 0 to 3 runs the settings branch.
        return when (kind) {
            0 -> {
                val animators = target as Array<ValueAnimator>
                for (animator in animators) {
                    // The check runs per element, so animators earlier in the array have already
                    // been posted when this returns, and the registry removal below does not run.
                    if (animator !is CameraAnimator<*>) {
                        MapboxLogger.logE(
                            "Mbgl-CameraManager",
                            "All animators must be CameraAnimator's to be unregistered!",
                        )
                        return Unit
                    }
                    AnimationThreadController.postOnAnimatorThread(
                        DeferredAction(flag, animator, 0),
                    )
                }

                // The unchecked cast holds because the loop returned early unless every element
                // was a CameraAnimator.
                val unchecked = animators.toList() as List<CameraAnimator<*>>
                (argument as AnimatorRegistry).animators.removeAll(unchecked)
                Unit
            }

            1 -> {
                // With flag false this kind does nothing.
                if (flag) {
                    val store = target as PrefStore
                    val key = argument as String
                    store.prefs.remove(key)
                }
                Unit
            }

            2 -> {
                val condition = target as ConditionHolder
                // Disposed with flag true does nothing. This branch returns true in every case.
                if (!condition.isDisposed()) {
                    (argument as Callback).invoke()
                } else if (!flag) {
                    val owner = condition.owner
                    if (owner != null) {
                        (owner as Disposable).dispose()
                    }
                }
                true
            }

            3 -> {
                if (flag) {
                    val modifierChain = target as ModifierChain
                    // The job is launched only when the owner accepts the change to Closed.
                    if (modifierChain.owner.confirmStateChange(State.Closed) as Boolean) {
                        val job = CollectJob(modifierChain, null)
                        Launcher.launch(argument as TaskScope, null, null, job, 3)
                    }
                }
                Unit
            }

            else -> {
                val connection = target as Connection
                var settings = argument as Settings
                val ref = Ref.ObjectRef<Settings>()

                val session = connection.session
                var streams: Array<Stream>? = null
                var diff = 0L
                // Locks are taken writer first, then session. The write below stays under the
                // writer lock but outside the session lock.
                synchronized(session.settingsWriter) {
                    synchronized(session) {
                        val oldSettings = session.settings
                        // With flag false the old settings are merged first and the new ones
                        // second into a fresh object. With flag true the new settings replace the
                        // old outright.
                        if (!flag) {
                            val merged = Settings()
                            merged.merge(oldSettings)
                            merged.merge(settings)
                            settings = merged
                        }
                        ref.element = settings
                        // For example, a new total of 10 against an old total of 6 gives a diff of
                        // 4.
                        diff = settings.total().toLong() - oldSettings.total()
                        if (diff != 0L) {
                            val current = session.streams
                            if (current.isNotEmpty()) {
                                // The streams are copied into an array so they can be updated
                                // after the session lock is released.
                                streams = current.values.toTypedArray()
                            }
                        }
                        session.settings = ref.element
                        Scheduler.schedule(
                            session.executor,
                            "${session.name} onSettings",
                            0L,
                            DispatchTask(11, session, ref),
                            6,
                        )
                    }

                    // On an IOException the error is reported and not rethrown. The session
                    // already holds the new settings by this point.
                    try {
                        session.settingsWriter.write(ref.element)
                    } catch (e: IOException) {
                        session.reportError(e)
                    }
                }
                // Each stream's pending count changes by diff under that stream's monitor. Waiters
                // are woken only when diff is positive, so a diff of -3 lowers pending without
                // notifying anyone.
                streams?.forEach { stream ->
                    synchronized(stream) {
                        stream.pending += diff
                        if (diff > 0) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
                Unit
            }
        }
    }
}
