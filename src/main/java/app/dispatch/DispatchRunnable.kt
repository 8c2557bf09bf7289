/*
 * Runs many unrelated small jobs through a single Runnable: run() switches on the integer kind and
 * casts first and second to the types that branch expects, so a wrong pairing fails with
 * ClassCastException only when the job runs. Some branches build further DispatchRunnable
 * instances and hand them to an executor, so kinds 12 and 14 continue as kinds 16 and 17 on the
 * result dispatcher's executor. Many branches are wrapped in SafeGuard.isBlocked and
 * handleThrowable, which skip the work for a blocked class and pass any Throwable to SafeGuard
 * instead of letting it escape. Kinds 5 and 6 share IndexingService state, namely its timer and
 * the last sent hash.
 */
package app.dispatch

import listutil.ListUtils
import listutil.CollectionBuilderKt

import app.common.CameraFrame
import app.common.CaptureResult
import app.common.SurfaceRequestHandle
import app.common.Callback

import results.ResultHolder

import cameraimpl.CameraCallback
import cameraimpl.SurfaceHandle
import cameraimpl.ActiveObserver
import cameraimpl.UpdateEvent

import app.util.ArrayUtils
import app.util.FutureValue

import app.imagesave.CameraFragment
import app.imagesave.RotateAndSaveImage

import app.utils.ListHolder

import app.tasks2.Session
import app.tasks2.Listener
import app.tasks2.SurfaceHolder
import app.tasks2.FrameCallback

import maps.callbacks.CameraProviderHolder

import async.CoroutineBuilders

import futures.ResultFuture
import futures.Cancelled

import fieldwatch.FieldListener

import safety.SafeGuard

import eventstore.EventCache

import indexing.AnalyticsLogger
import indexing.IndexingService
import indexing.Task

import events.EventLogger
import events.ErrorMapper
import events.Event

import hashing.HashUtils
import auth.AccessTokenInfo
import tokens.TokenStore
import requests.BundleUtils

import workerlog.WorkerLog
import workresults.Failure

import capture.CaptureHolder
import capture.ImageProcessor
import capture.ResultDispatcher
import capture.BitmapDelivery
import capture.ProcessorRegistry

import checks.Preconditions2
import logging.CameraLog
import query.RoomSqlQuery
import viewtags.TagSetter

import remoteevents.AppEventsGuard
import remoteevents.EventSender
import remoteevents.EventType

import appcheck.AppCheckStorage
import appcheck.AppCheckTags
import appcheck.StoredAppCheckToken

import ordinals.ListFormatter
import claims.ClaimsParser
import text.StringFormatter
import perfprefs.PrefsHolder
import counting.Counter
import consumers.Consumer
import callbacks.Callback2
import gl.GlUtils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.EditText

import androidx.camera.core.ImageCaptureException
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.P_2
import androidx.lifecycle.j0_2
import androidx.work.impl.workers.ConstraintTrackingWorker

import kotlin.text.b_2

import com.facebook.FacebookSdk
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Runs one of several small tasks, chosen by [kind], on the two values it was created with.
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * Kinds 0 through 28 each have a branch; any other value, negatives included, falls into the
     * final else branch, which expects a Session and a SurfaceRequestHandle. Nothing is returned,
     * so every result leaves through a future, a callback, an executor or shared state.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val first = first as PendingWork
                val second = second as ResultFuture
                // A Cancelled value in the pending work's future cancels the result future with
                // interruption allowed; any other value completes it with the source's result, so
                // the result future follows the outcome of the pending work.
                if (first.future.value is Cancelled) {
                    second.cancel(true)
                } else {
                    second.set(first.source.result())
                }
            }
            1 -> {
                val first = first as View
                val second = second as FieldListener
                if (!SafeGuard.isBlocked(FieldListener::class.java)) {
                    try {
                        // Views that are not EditText are ignored without error, so only text
                        // fields reach processView.
                        if (first is EditText) {
                            second.processView(first)
                        }
                    } catch (th: Throwable) {
                        SafeGuard.handleThrowable(th, FieldListener::class.java)
                    }
                }
            }
            2 -> {
                // The violation is logged and then thrown out of run(), so it propagates to
                // whatever thread or executor runs this job rather than being swallowed.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${first as String}", second as Violation)
                throw (second as Violation)
            }
            3 -> {
                val second = second as List<Int>
                // The code may be null; it is only used in the two membership checks, and a code
                // in the ignored list is skipped even if it is also retained.
                val code = first as Int?
                if (!ListUtils.contains(EventCache.ignoredCodes, code) && ListUtils.contains(EventCache.retainedCodes, code)) {
                    // After five retained batches the backlog is dropped instead of growing further
                    if (EventCache.retainCount >= 5) {
                        // retainCount runs from 0 to 4 while batches are added, so the sixth
                        // qualifying call clears the list and resets the count to 0, and the
                        // seventh starts adding again.
                        EventCache.retainedEvents().clear()
                        EventCache.retainCount = 0
                    } else {
                        // Inserting at index 0 puts the newest batch in front of older ones.
                        EventCache.retainedEvents().addAll(0, second)
                        EventCache.retainCount++
                    }
                }
            }
            4 -> {
                val first = first as String
                val second = second as Bundle
                if (!SafeGuard.isBlocked(AnalyticsLogger::class.java)) {
                    try {
                        val applicationContext = FacebookSdk.getApplicationContext()
                        // A new EventLogger is built on every run, using the application context
                        // from the SDK.
                        EventLogger(applicationContext, null).logEvent(second, first)
                    } catch (th: Throwable) {
                        SafeGuard.handleThrowable(th, AnalyticsLogger::class.java)
                    }
                }
            }
            5 -> {
                val first = first as IndexingService
                val second = second as TimerTask
                if (!SafeGuard.isBlocked(IndexingService::class.java)) {
                    try {
                        try {
                            // Any earlier timer is cancelled before a new one is made, so one
                            // service never keeps two timers firing.
                            first.timer?.cancel()
                            // Clearing lastHash means the next tree checked in kind 6 compares
                            // against null, so it is submitted even if it matches the last one
                            // sent.
                            first.lastHash = null
                            val timer = Timer()
                            // The task starts at once (delay 0) and then repeats every 1000 ms at
                            // a fixed rate until the timer is cancelled.
                            timer.scheduleAtFixedRate(second, 0L, 1000L)
                            first.timer = timer
                        } catch (e: Exception) {
                            // Scheduling errors are only logged here; the outer catch sees
                            // Throwables that are not Exceptions.
                            Log.e(IndexingService.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (th: Throwable) {
                        SafeGuard.handleThrowable(th, IndexingService::class.java)
                    }
                }
            }
            6 -> {
                val first = first as String
                val second = second as IndexingService
                if (!SafeGuard.isBlocked(IndexingService::class.java)) {
                    try {
                        // The digest is taken over the encoded tree string; HashUtils.digest can
                        // return null, and a null digest is always submitted by the check below.
                        val messageDigest = HashUtils.digest("MD5", first.toByteArray(b_2.b))
                        AccessTokenInfo.lastRefreshTime
                        val token = TokenStore.current()
                        // Only send the tree when it differs from the last one sent
                        if (messageDigest == null || messageDigest != second.lastHash) {
                            val tag = IndexingService.TAG
                            // The request parameters are built from the tree string, the current
                            // token and the application id, and the digest travels with them to
                            // submitTree.
                            second.submitTree(BundleUtils.createParams(first, token, FacebookSdk.getApplicationId()), messageDigest)
                        }
                    } catch (th: Throwable) {
                        SafeGuard.handleThrowable(th, IndexingService::class.java)
                    }
                }
            }
            7 -> {
                val first = first as ConstraintTrackingWorker
                val second = second as FutureValue
                // The check and the completion happen under the worker's lock, so the flag cannot
                // change between reading it and setting the future.
                synchronized(first.Y) {
                    // When the flag is set, the future fails with a Failure instead of taking the
                    // supplied value.
                    if (first.Z) {
                        val future = first.future
                        WorkerLog.TAG
                        future.setException(Failure())
                    } else {
                        first.future.set(second)
                    }
                }
            }
            8 -> {
                // Kinds 8, 9 and 10 only forward their second or first value to a callback, on
                // whichever thread runs this job.
                val first = first as ResultHolder
                (second as CameraCallback).onResult(first)
            }
            9 -> {
                val first = first as CaptureResult
                (second as CameraCallback).onCaptureResult(first)
            }
            10 -> {
                (first as Callback).onSurfaceRequested(second as SurfaceRequestHandle)
            }
            11 -> {
                val first = first as ListHolder
                val second = second as Runnable
                if (!SafeGuard.isBlocked(ListHolder::class.java)) {
                    try {
                        first.queryHistory(ArrayList(first.items), second)
                    } catch (th: Throwable) {
                        SafeGuard.handleThrowable(th, ListHolder::class.java)
                    }
                }
            }
            12 -> {
                val processor = (first as CaptureHolder).processor
                // The main-thread check comes before the finished flag is read, so the processor
                // state is only touched on the main thread.
                ArrayUtils.checkMainThread()
                val finished = processor.finished
                val frame = second as CameraFrame
                if (finished) {
                    // A frame that arrives after the processor has finished is closed here so it
                    // is not passed on.
                    frame.close()
                } else {
                    // The capture request's future must be done before this point; markComplete
                    // then marks the processor finished, so a later frame or error for it is
                    // dropped.
                    Preconditions2.check("onImageCaptured() must be called before onFinalResult()", processor.captureRequest.future.isDone)
                    processor.markComplete()
                    val dispatcher = processor.dispatcher
                    // The frame is handed on as kind 16, which runs on the dispatcher's executor
                    // rather than the main thread.
                    dispatcher.executor.execute(DispatchRunnable(16, dispatcher, frame))
                }
            }
            13 -> {
                val processor2 = (first as CaptureHolder).processor
                ArrayUtils.checkMainThread()
                if (!processor2.finished) {
                    val dispatcher = processor2.dispatcher
                    // A bitmap is delivered only while the processor is still unfinished; unlike
                    // kinds 12 and 14, this branch does not call markComplete.
                    dispatcher.executor.execute(BitmapDelivery(dispatcher, second as Bitmap))
                }
            }
            14 -> {
                val processor3 = (first as CaptureHolder).processor
                ArrayUtils.checkMainThread()
                if (!processor3.finished) {
                    Preconditions2.check("onImageCaptured() must be called before onFinalResult()", processor3.captureRequest.future.isDone)
                    processor3.markComplete()
                    ArrayUtils.checkMainThread()
                    val dispatcher = processor3.dispatcher
                    // The capture error continues as kind 17 on the dispatcher's executor, after
                    // markComplete has made the processor drop anything that arrives later.
                    dispatcher.executor.execute(DispatchRunnable(17, dispatcher, second as ImageCaptureException))
                }
            }
            15 -> {
                (first as ProcessorRegistry).processors.remove(second as ImageProcessor)
            }
            16 -> {
                // The callback must be set; the non-null assertion throws NullPointerException
                // otherwise, while kind 17 throws IllegalStateException for the same case.
                val callback = (first as ResultDispatcher).callback!!
                val frame = second as CameraFrame
                val cameraFragment = callback.owner as CameraFragment
                // Orientation updates are switched off before rotationDegrees is read below.
                cameraFragment.orientationListener.value.disable()
                if (frame.getImage() == null) {
                    frame.close()
                }
                // The current coordinates are copied into a Location with the provider name "gps"
                // so they can travel with the saved image.
                val latLng = cameraFragment.stepsLocationManager.getCurrentLocation()
                val location = Location("gps")
                location.setLatitude(latLng.latitude)
                location.setLongitude(latLng.longitude)
                val rotation = cameraFragment.rotationDegrees
                // A rotation of 90 or 270 degrees switches the fragment out of portrait; 0 and 180
                // leave the setting unchanged.
                if (rotation == 270 || rotation == 90) {
                    cameraFragment.setPortrait(false)
                }
                val viewModel = cameraFragment.imageSaveViewModel.value
                // The image is flipped only when the callback is not mirrored.
                val shouldFlip = !callback.mirrored
                val cacheDir = cameraFragment.requireContext().cacheDir
                val rotationDegrees = cameraFragment.rotationDegrees
                val frameImage = frame.getImage()
                // The save only starts when the frame still holds an image; it runs as a coroutine
                // on the view model's dispatcher, given the cache directory, rotation and
                // location.
                if (frameImage != null) {
                    val scope = j0_2.j(viewModel)
                    val saveTask = RotateAndSaveImage(viewModel, frameImage, frame, shouldFlip, rotationDegrees, cacheDir, location, null)
                    CoroutineBuilders.launch(scope, viewModel.dispatcher, null, saveTask, 2)
                }
            }
            17 -> {
                val callback2 = (first as ResultDispatcher).callback
                    ?: throw IllegalStateException("One and only one callback is allowed.")
                val cause = second as ImageCaptureException
                val fragment = callback2.owner as CameraFragment
                // The capture error goes to the fragment's error manager through ErrorMapper.
                ErrorMapper.handle(fragment.errorManager, cause)
            }
            18 -> {
                val deferrableSurface = first as SurfaceHandle
                val stackTraceElement = second as String
                try {
                    // get() blocks until the surface's future completes; only a normal completion
                    // reaches the decrement of the shared use count and the log line.
                    deferrableSurface.future.get()
                    deferrableSurface.logCounts(SurfaceHandle.useCount.decrementAndGet(), SurfaceHandle.surfaceCount.get(), "Surface terminated")
                } catch (e: Exception) {
                    // Any failure of the future is logged together with the stack trace text
                    // passed in as the second value.
                    CameraLog.w("DeferrableSurface", "Unexpected surface termination for $deferrableSurface\nStack Trace:\n$stackTraceElement")
                    synchronized(deferrableSurface.lock) {
                        // The closed flag and use count are read inside the lock so the message
                        // matches one consistent state; the thrown IllegalArgumentException keeps
                        // the original exception as its cause.
                        throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, deferrableSurface.closed, deferrableSurface.currentUseCount), e)
                    }
                }
            }
            19 -> {
                ((first as RoomSqlQuery).source as P_2).j(second as ActiveObserver)
            }
            20 -> {
                val observer = first as ActiveObserver
                // An observer that is no longer active drops the update, so nothing is posted to
                // its target.
                if (observer.active.get()) {
                    val event = second as UpdateEvent
                    observer.target.post(event.value)
                }
            }
            21 -> {
                val tagSetter = first as TagSetter
                val views = second as Array<View>
                // A tag id of -1 means that tag is not set; for example, with both ids set, every
                // view gets a nanoTime timestamp and then its clear tag set to null.
                if (tagSetter.timestampTagId != -1) {
                    for (view in views) {
                        view.setTag(tagSetter.timestampTagId, System.nanoTime())
                    }
                }
                if (tagSetter.clearTagId != -1) {
                    // This loop runs after the timestamp loop, so if both ids were equal the tag
                    // would end up null.
                    for (view in views) {
                        view.setTag(tagSetter.clearTagId, null)
                    }
                }
            }
            22 -> {
                val applicationId = first as String
                val event = second as Event
                if (!SafeGuard.isBlocked(AppEventsGuard::class.java)) {
                    try {
                        // The single event is wrapped in a list, and each of the two guards
                        // catches its own failures.
                        val appEvents = CollectionBuilderKt.asList(event)
                        if (!SafeGuard.isBlocked(EventSender::class.java)) {
                            try {
                                EventSender.instance.send(EventType.CUSTOM_APP_EVENTS, applicationId, appEvents)
                            } catch (th: Throwable) {
                                SafeGuard.handleThrowable(th, EventSender::class.java)
                            }
                        }
                    } catch (th: Throwable) {
                        SafeGuard.handleThrowable(th, AppEventsGuard::class.java)
                    }
                }
            }
            23 -> {
                val fragment = first as CameraFragment
                val providerFuture = second as FutureValue
                // get() on the provider future can block until the provider is ready; the camera
                // is bound only after the provider field is set.
                fragment.cameraProvider = providerFuture.get() as CameraProviderHolder
                fragment.bindCamera(1)
            }
            24 -> {
                val storage = first as AppCheckStorage
                val tag = AppCheckTags.instance.tag
                val preferences = storage.storageHelper.preferences
                // Both the type and the token are read from the same shared preferences, and
                // parsing runs only when both are present.
                val tokenType = (preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val storedToken = (preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var token: StoredAppCheckToken? = null
                if (tokenType != null && storedToken != null) {
                    try {
                        // A stored type that is neither known name throws
                        // IllegalArgumentException, which the catch below handles by wiping the
                        // stored token.
                        val typeIndex = when (tokenType) {
                            "DEFAULT_APP_CHECK_TOKEN" -> 1
                            "UNKNOWN_APP_CHECK_TOKEN" -> 2
                            else -> throw IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.$tokenType")
                        }
                        // The type index is mapped through ListFormatter.ordinalOf; ordinal 0
                        // parses the stored string as a whole, ordinal 1 reads its iat and exp
                        // claims, and any other value only logs.
                        val ordinal = ListFormatter.ordinalOf(typeIndex)
                        if (ordinal == 0) {
                            token = StoredAppCheckToken.parse(storedToken)
                        } else {
                            if (ordinal != 1) {
                                Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                            } else {
                                Preconditions.checkNotNull(storedToken)
                                val claims = ClaimsParser.parse(storedToken)
                                val issuedAt = StoredAppCheckToken.readClaim("iat", claims)
                                // Claim values are multiplied by 1000; for example iat 1000 and
                                // exp 4600 give validity (4600 − 1000) × 1000 = 3,600,000 and an
                                // issued time of 1,000,000.
                                val validity = (StoredAppCheckToken.readClaim("exp", claims) - issuedAt) * 1000
                                token = StoredAppCheckToken(storedToken, validity, issuedAt * 1000)
                            }
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.e(tag, StringFormatter.startBuilder("Failed to parse TokenType of stored token  with type [", tokenType, "] with exception: ").append(e.message).toString(), null)
                        (preferences.get() as SharedPreferences).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                        token = null
                    }
                }
                if (token != null) {
                    // A missing or unparsable token leaves any cached token as it was.
                    storage.cachedToken = token
                }
                (second as TaskCompletionSource<Any?>).setResult(null)
            }
            25 -> {
                val prefsHolder = first as PrefsHolder
                val context = second as Context?
                if (prefsHolder.preferences == null && context != null) {
                    // The preferences are created only once, in private mode (0); a null context
                    // leaves the field null for a later call.
                    prefsHolder.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            26 -> {
                // The count is read once and handed to the consumer.
                val count = (first as Counter).count()
                (second as Consumer).accept(count)
            }
            27 -> {
                (first as Session).listeners.add(second as Listener)
            }
            28 -> {
                val session = first as Session
                val executor = session.executor
                val holder = second as SurfaceHolder
                // The surface is created on the session's executor with a callback that refers
                // back to the session and holder.
                val surface = holder.createSurface(executor, Callback2(1, session, holder))
                session.renderer.attach(surface)
                // The surface is recorded under its holder after the renderer has attached it.
                session.surfaces.put(holder, surface)
            }
            else -> {
                val session = first as Session
                // The frame count is raised before any GL work, so it rises even if a later step
                // throws.
                session.frameCount++
                val renderer = session.renderer
                // The renderer's flag is set and its GL state checked before the texture is made
                // from the renderer's texture id.
                GlUtils.setFlag(renderer.initFlag, true)
                GlUtils.checkState(renderer.glState)
                val texture = SurfaceTexture(renderer.textureId)
                val request = second as SurfaceRequestHandle
                // The buffer size matches the requested resolution, for example 1920 by 1080 for a
                // 1920x1080 request.
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                val task = Task(9, session, request)
                val executor = session.executor
                // The task is registered before the surface is provided, and both use the
                // session's executor.
                request.register(executor, task)
                val frameCallback = FrameCallback(session, request, texture, surface)
                request.provideSurface(surface, executor, frameCallback)
                // Frame-available events go to the session itself, delivered on the session's
                // handler.
                texture.setOnFrameAvailableListener(session, session.handler)
            }
        }
    }
}
