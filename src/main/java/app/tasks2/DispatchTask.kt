/*
 * Packs a kind code and two untyped arguments into a Runnable, so that many unrelated small jobs
 * can be posted to a handler or executor without a class for each job. run() switches on kind,
 * casts arg0 and arg1 to the types that branch expects, and calls into them. A kind paired with
 * the wrong arguments fails with a ClassCastException only when it runs, not when it is built. The
 * task keeps no state beyond its three fields, so each branch changes only the objects it was
 * given. Three branches use finally blocks so that follow-up work or a processed mark still
 * happens when the wrapped work throws.
 */
package app.tasks2

import analytics.AnalyticsEvent
import app.binding.HomeBinding
import app.dispatch.AppSettings
import app.explore.model.HomeFragment
import app.explore.model.HomePinCardActions
import app.explore.model.StepListWrapper
import app.explore.slider.ExploreSliderInfoWrapper
import app.search.MapFeedBridge
import app.swipe.SlidingPanelListener
import app.util5.UnitsPreference
import audio.AudioEventTask
import audio.AudioOutputRenderer
import audio.AudioTrackConfig
import callbacks.KindedConsumer
import camera.OutputEvent
import camera.OutputRequest
import common.Checks
import components.LateProvider
import components.LazyValueSet
import crashguard.CrashShield
import extract.SeekIndex
import extract.UnseekableIndex
import fonts.FontLoadCallback
import functional.Consumer
import glcheck.GlChecks
import imaging.BubbleConfig
import inject.ValueProvider
import login.LoginEventLogger
import media.MediaTimeline
import perfmodel.AppProcessState
import perfmodel.CategoryInfo
import perfmodel.MapState
import perftransport.MetricTransport
import perftransport.PendingMetric
import playback.ConcatenatedTimeline
import playback.EngineListener
import playback.HostState
import playback.MapNameEvent
import playback.QueuedMessage
import playback.SourceHolderSnapshot
import preview.TexturePreview
import processing.GlFrameProcessor
import processing.SurfaceReleaseCallback
import profiling.AsyncHandlers
import profiling.ProfileTask
import relay.EventRelay
import source.StreamingPeriod
import threading.LimitedExecutor
import threading.PrioritizedThreadFactory
import threading.SettableTask
import updates.PlaybackUpdate
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.mapbox.bindgen.Expected
import com.mapbox.common.BatteryMonitorObserver
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleState
import com.mapbox.common.LifecycleUtils
import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver
import com.mapbox.common.battery.AndroidBatteryMonitor
import com.mapbox.common.movement.AndroidMovementMonitor
import com.steps.app.steps.v3.ui.scenes.home.exporeSlider.ExploreSlider
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import android.view.View
import androidx.camera.view.PreviewView
import androidx.media3.exoplayer.ExoPlaybackException
import java.util.Arrays
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one of several small tasks, selected by [kind], on [arg0] and [arg1].
 */
class DispatchTask public constructor(kind: Int, arg0: Any?, arg1: Any?) : Runnable {

    /**
     * Selects the branch in run(). Values 0 to 28 have their own branches, and every other value
     * falls through to the movement-monitor branch.
     */
    @JvmField
    val kind: Int

    /**
     * These are read differently for each kind. Some kinds put the acted-on object in arg1 rather
     * than arg0, and kinds 14 and 20 read only arg1.
     */
    @JvmField
    val arg0: Any?

    @JvmField
    val arg1: Any?

    init {
        this.kind = kind
        this.arg0 = arg0
        this.arg1 = arg1
    }

    /**
     * Builds a kind 4 task. The entry becomes arg0 and the processor arg1, which is the order
     * branch 4 casts them in.
     */
    constructor(value: GlFrameProcessor, arg: OutputSurfaceEntry) : this(4, arg, value)

    override fun run() {
        when (kind) {
            // The consumer is read from the AtomicReference when the task runs, not when it is
            // created. Whatever consumer is current at that moment receives the entry wrapped in
            // an OutputEvent.
            0 -> {
                val entry = arg0 as OutputSurfaceEntry
                ((arg1 as AtomicReference<*>).get() as Consumer<Any?>).accept(OutputEvent(entry))
            }

            1 -> {
                val trace = arg0 as AppStartTrace
                // The metric is built from the CategoryInfo at run time and logged through the
                // trace under the FOREGROUND_BACKGROUND state.
                val metric = (arg1 as CategoryInfo).build() as MapState
                val state = AppProcessState.FOREGROUND_BACKGROUND
                trace.x.logTrace(metric, state)
            }

            2 -> {
                val homeFragment3 = arg0 as HomeFragment
                val stepListWrapper = arg1 as StepListWrapper
                // Search is set active exactly when the wrapped step list is non-empty, and set
                // inactive when it is empty.
                HomeFragment.setSearchActive(homeFragment3, !(stepListWrapper.list as Collection<*>).isEmpty())
                if (stepListWrapper.scrollToFirstPosition) {
                    (homeFragment3.binding as HomeBinding).rvStepsList.h0(0)
                }
                // The bottom-sheet controller is created only while the fragment has none and the
                // list is non-empty. It is then kept on the fragment and added to the steps list's
                // v0 collection, so later updates skip this block.
                if (homeFragment3.bottomSheetController == null && !(stepListWrapper.list as Collection<*>).isEmpty()) {
                    val slidingPanelListener = SlidingPanelListener(
                        (homeFragment3.binding as HomeBinding).rvStepsList,
                        arrayOfNulls<View>(0) as Array<View?>,
                        HomePinCardActions(homeFragment3)
                    )
                    homeFragment3.bottomSheetController = slidingPanelListener
                    (homeFragment3.binding as HomeBinding).rvStepsList.v0.add(slidingPanelListener)
                }
            }

            3 -> {
                val processor = arg0 as GlFrameProcessor
                // The counter is raised before the GL checks, so it still grows if a check throws.
                processor.inputSurfaceCount++
                val request = arg1 as OutputRequest
                val z = request.isPrimary
                val renderer = processor.renderer
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)
                // A primary request binds to the renderer's primary texture and any other request
                // to the secondary one.
                val textureTarget = if (z) renderer.primaryTexture else renderer.secondaryTexture
                val surfaceTexture = SurfaceTexture(textureTarget)
                val size = request.resolution
                // The buffer follows the requested resolution: a 1280x720 request gives a 1280x720
                // default buffer size.
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                // The release callback is built from the processor, the texture and the surface,
                // and is given to provideSurface along with the processor's executor.
                val surfaceTextureListener = SurfaceReleaseCallback(processor, surfaceTexture, surface)
                request.provideSurface(surface, processor.executor, surfaceTextureListener)
                // The secondary texture gets the processor as its frame listener, posted on
                // glHandler. The primary texture is only stored.
                if (request.isPrimary) {
                    processor.primarySurfaceTexture = surfaceTexture
                } else {
                    processor.secondarySurfaceTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler)
                }
            }

            4 -> {
                val processor = arg1 as GlFrameProcessor
                val executor = processor.executor
                val entry = arg0 as OutputSurfaceEntry
                // Gets the entry's surface, passing the executor and a KindedConsumer built from
                // kind 2, the processor and the entry. The surface is then registered with the
                // renderer and recorded in outputSurfaces under the entry, so it can be looked up
                // by entry later.
                val surface = entry.obtainSurface(executor, KindedConsumer(2, processor, entry))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(entry, surface)
            }

            // Hands the loaded typeface, which may be null, to the callback.
            5 -> {
                (arg0 as FontLoadCallback).onTypefaceLoaded(arg1 as Typeface?)
            }

            6 -> {
                // Applies the bitmap, which may be null, to the bubble config.
                BubbleConfig.applyBitmap(arg0 as BubbleConfig, arg1 as Bitmap?)
            }

            // Installs provider as the LateProvider's delegate. Any later call finds the delegate
            // no longer EMPTY and throws. The pending handler is read and cleared in the same
            // locked block that sets the delegate, and is then invoked outside the lock with the
            // new provider.
            7 -> {
                val lateProvider = arg0 as LateProvider
                val provider = arg1 as ValueProvider<Any?>?
                if (lateProvider.delegate !== LateProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(lateProvider) {
                    val pending = lateProvider.pendingHandler
                    lateProvider.pendingHandler = null
                    lateProvider.delegate = provider
                    pending
                }
                handler.handle(provider)
            }

            8 -> {
                val valueSet = arg0 as LazyValueSet
                val provider = arg1 as ValueProvider<Any?>?
                synchronized(valueSet) {
                    if (valueSet.values == null) {
                        valueSet.providers.add(provider)
                    } else {
                        valueSet.values.add(provider!!.get())
                    }
                }
            }

            9 -> {
                val model = arg0 as ExploreSliderInfoWrapper
                val fragment = arg1 as ExploreSlider
                // Layout is observed only when the slider has items and updateHeight is set.
                if (!(model.exploreSliderInfo as Collection<*>).isEmpty() && model.updateHeight) {
                    fragment.observeRvLayout()
                }
            }

            // Runs the wrapped runnable on the current thread after giving that thread the
            // factory's priority and, when one is set, its StrictMode thread policy. Both stay in
            // effect on the thread after the runnable returns.
            10 -> {
                val factory = arg0 as PrioritizedThreadFactory
                Process.setThreadPriority(factory.priority)
                val threadPolicy = factory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (arg1 as Runnable).run()
            }

            11 -> {
                val callable = arg0 as Callable<*>
                val unitsPreference = arg1 as UnitsPreference
                // The callable's result completes the preference task, and any Exception it throws
                // fails the task. Errors are not caught and escape run.
                try {
                    val result = callable.call()
                    (unitsPreference.preference as SettableTask<Any?>).complete(result)
                } catch (throwable: Exception) {
                    (unitsPreference.preference as SettableTask<Any?>).fail(throwable)
                }
            }

            12 -> {
                val runnable = arg1 as Runnable
                val executor = arg0 as LimitedExecutor
                val semaphore = executor.permits as Semaphore
                // Runs one queued job, then in finally returns its permit and starts the next. A
                // job that throws still frees its slot and does not stall the queue.
                try {
                    runnable.run()
                } finally {
                    semaphore.release()
                    executor.scheduleNext()
                }
            }

            13 -> {
                val host = arg0 as HostState
                val update = arg1 as PlaybackUpdate
                // The update is applied only once every acknowledgement the host waits for has
                // arrived. Example: with 3 pending, an update carrying 2 leaves 1, so only its
                // discontinuity is recorded; a following update carrying 1 brings the count to 0,
                // and its playbackInfo is applied.
                host.pendingOperationAcks -= update.operationAcks
                val remaining = host.pendingOperationAcks
                // A discontinuity from any update, including one not yet applied, is kept until
                // the applying update clears it below.
                if (update.positionDiscontinuity) {
                    host.pendingDiscontinuityReason = update.discontinuityReason
                    host.pendingDiscontinuity = true
                }
                if (remaining == 0) {
                    val newInfo = update.playbackInfo as MapNameEvent
                    val timeline = newInfo.timeline
                    // Moving from a non-empty timeline to an empty one resets the masking window
                    // index to -1 and its position to 0.
                    if (!host.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        host.maskingWindowIndex = -1
                        host.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // Each child timeline is copied onto the source holder at the same index.
                        // checkState requires the two lists to have the same size.
                        val list = Arrays.asList(*(timeline as ConcatenatedTimeline).childTimelines)
                        Checks.checkState(list.size == host.sourceHolders.size)
                        for (i in 0 until list.size) {
                            (host.sourceHolders.get(i) as SourceHolderSnapshot).timeline = list.get(i) as MediaTimeline
                        }
                    }
                    // positionChanged stays true unless the new info is in the same period and its
                    // discontinuity start equals the old position. With no pending discontinuity
                    // it is false, and the position keeps the -9223372036854775807 default.
                    var positionChanged = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (host.pendingDiscontinuity) {
                        if (newInfo.periodKey.equals(host.playbackInfo.periodKey) &&
                            newInfo.discontinuityStartPositionUs == host.playbackInfo.positionUs
                        ) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            if (!timeline.isEmpty() && !newInfo.periodKey.isAd()) {
                                val periodKey = newInfo.periodKey
                                val startPositionUs = newInfo.discontinuityStartPositionUs
                                val period = host.period
                                timeline.fillPeriod(periodKey.periodUid, period)
                                // Converts the period-relative start to a window position. A start
                                // of 2,000,000 us with positionInWindowUs of 500,000 gives
                                // 2,500,000. Empty timelines and ad periods use the raw start
                                // instead.
                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = newInfo.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionChanged = false
                    }
                    // Cleared before the update is applied, so the same discontinuity is not
                    // reported again by a later update.
                    host.pendingDiscontinuity = false
                    host.updatePlaybackInfo(
                        newInfo,
                        1,
                        positionChanged,
                        host.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }
            }

            14 -> {
                val message = arg1 as QueuedMessage
                // Delivers the message to its target on the calling thread. The message is marked
                // processed in finally, so it is marked even if handleMessage throws. An
                // ExoPlaybackException is logged and then rethrown wrapped in a RuntimeException.
                try {
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (exoPlaybackException: ExoPlaybackException) {
                    Checks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exoPlaybackException)
                    throw RuntimeException(exoPlaybackException)
                }
            }

            15 -> {
                val transport = arg0 as MetricTransport
                val pending = arg1 as PendingMetric
                // Unpacks the pending metric into its builder and app state and dispatches both
                // through the transport.
                transport.dispatchPending(pending.metricBuilder, pending.appState)
            }

            16 -> {
                // Passes the output request, which may be null, to the PreviewView held by the
                // preference.
                val unitsPreference = arg0 as UnitsPreference
                (unitsPreference.preference as PreviewView).q0.z(arg1 as OutputRequest?)
            }

            17 -> {
                val preview = arg0 as TexturePreview
                val surfaceRequest = preview.surfaceRequest
                // The request and its release future are cleared only if arg1 is the same instance
                // the preview still holds, so an older request cannot wipe a newer one. Any
                // pending frame completer is completed and cleared either way.
                if (surfaceRequest != null && surfaceRequest === arg1 as OutputRequest?) {
                    preview.surfaceRequest = null
                    preview.surfaceReleaseFuture = null
                }
                val completer = preview.frameCompleter
                if (completer != null) {
                    completer.complete()
                    preview.frameCompleter = null
                }
            }

            18 -> {
                val relay = arg0 as EventRelay
                // The analytics collector is reached through the relay's listener engine. The
                // event carries the name and is stamped with the collector's current event time.
                val collector = (relay.listener as EngineListener).engine.analyticsCollector
                val eventTime = collector.currentEventTime()
                val name = arg1 as String?
                collector.sendEvent(eventTime, 1012, AnalyticsEvent(eventTime, name, 27))
            }

            19 -> {
                val relay = ((arg0 as MapFeedBridge).target as AudioOutputRenderer).eventRelay
                // When the relay has no handler, the config event is dropped rather than posted.
                val handler = relay.handler as Handler?
                if (handler != null) {
                    val config = arg1 as AudioTrackConfig?
                    handler.post(AudioEventTask(relay, config, 1))
                }
            }

            20 -> {
                val handler = AsyncHandlers.create(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so nextInt is 0 to 999. The ProfileTask runs on the
                // main looper 5000 to 5999 ms from now.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                val context = arg1 as Context
                handler.postDelayed(ProfileTask(context, 0), (nextInt + 5000).toLong())
            }

            21 -> {
                val logger = arg0 as LoginEventLogger
                val bundle = arg1 as Bundle?
                if (!CrashShield.isDisabled(LoginEventLogger::class.java)) {
                    try {
                        logger.eventsLogger.logImplicitly(bundle, "fb_mobile_login_heartbeat")
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(throwable, LoginEventLogger::class.java)
                    }
                }
            }

            22 -> {
                val command = arg0 as Runnable
                val appSettings = arg1 as AppSettings
                // Works like kind 12 but without a permit: the next command is scheduled in
                // finally even if this one throws.
                try {
                    command.run()
                } finally {
                    appSettings.scheduleNext()
                }
            }

            23 -> {
                val period = arg0 as StreamingPeriod
                val headers = period.streamHeaders
                val seekIndex = arg1 as SeekIndex
                // When stream headers are present, the given index is replaced by an
                // UnseekableIndex, yet durationUs is still read from the given index.
                period.seekIndex = if (headers == null) seekIndex else UnseekableIndex(-9223372036854775807L)
                period.durationUs = seekIndex.getDurationUs()
                // The period counts as live when its length is not known and the duration is
                // -9223372036854775807. Live periods get dataType 7 and all others get 1.
                val live = !period.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L
                period.isLive = live
                period.dataType = if (live) 7 else 1
                // An already prepared period reports the refreshed seekability, liveness and
                // duration to its listener. Otherwise maybeFinishPrepare runs now that an index is
                // set.
                if (period.prepared) {
                    val durationUs = period.durationUs
                    val seekable = seekIndex.isSeekable()
                    val isLive = period.isLive
                    period.listener.onSourceInfoRefreshed(seekable, isLive, durationUs)
                } else {
                    period.maybeFinishPrepare()
                }
            }

            24 -> {
                val value = arg1 as TaskCompletionSource<Any?>
                val messaging = arg0 as FirebaseMessaging
                // Calls a() synchronously and settles the TaskCompletionSource with its result, or
                // with the Exception it throws.
                try {
                    value.setResult(messaging.a())
                } catch (throwable: Exception) {
                    value.setException(throwable)
                }
            }

            25 -> {
                val value = arg1 as TaskCompletionSource<Any?>
                val source = arg0 as com.google.firebase.messaging.l
                // Same pattern as kind 24, using the object in arg0 instead.
                try {
                    value.setResult(source.a())
                } catch (throwable: Exception) {
                    value.setException(throwable)
                }
            }

            26 -> {
                // Kinds 26 to 28 only cast both arguments to nullable types and forward them to
                // the Mapbox call shown.
                LifecycleMonitorAndroid.b(arg0 as Map.Entry<*, *>?, arg1 as LifecycleState?)
            }

            27 -> {
                LifecycleUtils.e(arg0 as ((LifecycleState) -> Unit)?, arg1 as LifecycleState?)
            }

            28 -> {
                AndroidBatteryMonitor.a(arg0 as BatteryMonitorObserver?, arg1 as Expected<*, *>?)
            }

            else -> {
                // Any kind not matched above, including values outside 0 to 28, ends here and is
                // handled as a movement update.
                AndroidMovementMonitor.a(arg0 as MovementModeObserver?, arg1 as MovementInfo?)
            }
        }
    }
}
