package app.core2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import enterphone.EnterPhoneFragment
import app.binding.EnterPhoneBinding
import app.binding.ImageViewerBinding
import app.deeplink.BranchSessionActivity
import app.errors.ErrorMapper
import app.imageviewer.ImageViewerFragment
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFe1kSDK
import com.appsflyer.internal.AFe1lSDK
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.StorageRegistrar
import com.mapbox.common.location.GoogleDeviceLocationProvider
import com.mapbox.maps.MapController
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapLoadingErrorDelegate
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.MapboxMapRecorder
import com.mapbox.maps.NativeObserver
import com.mapbox.maps.PlaybackFinished
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.RenderFrameFinishedCallback
import com.mapbox.maps.StyleDataLoaded
import com.mapbox.maps.StyleDataLoadedCallback
import com.mapbox.maps.renderer.MapboxRenderer
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Bundles several small callbacks in one class; [kind] selects the behaviour where one
 * callback type is shared by several uses.
 */
class SearchPresenter(
    val target: Any?,
    val kind: Int
) : Continuation<Any?, Any?>, Z2.w_2<Any?>, SuccessContinuation<Z8.f_2, Z8.h_2>, i6.g_2<Any?, Any?>,
    ke.c_2, AFe1lSDK, OnCompleteListener<Any?>, S7.d_2, OnFailureListener, StyleDataLoadedCallback,
    MapLoadingErrorDelegate, PlaybackFinished, RenderFrameFinishedCallback, d3.k, k6.e_2<Any?>, qf.c_2 {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Every Runnable use forwards the target lambda to the recorder, whatever the kind.
        MapboxMapRecorder.a(target as () -> Unit)
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            3 -> {
                // Returns true only when enqueueing succeeded. On failure the report file is not
                // touched and stays on disk.
                if (task.isSuccessful) {
                    val report = task.result as Y7.a_2
                    val logger = V7.c_2.a
                    logger.c("Crashlytics report successfully enqueued to DataTransport: " + report.b)
                    val reportFile = report.c
                    if (reportFile.delete()) {
                        logger.c("Deleted report file: " + reportFile.path)
                    } else {
                        // A failed delete is only logged, and the result stays true.
                        logger.g("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    true
                } else {
                    Log.w(
                        "FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    false
                }
            }
            4 -> {
                (target as CountDownLatch).countDown()
                null
            }
            else -> {
                // getResult rethrows an IOException failure as is. A null bundle is treated as the
                // service being unavailable.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Precedence is registration_id, then unregistered, then error. "RST" becomes
                // INSTANCE_ID_RESET, any other error string is thrown as given, and none at all
                // means SERVICE_NOT_AVAILABLE.
                var token = result.getString("registration_id")
                if (token == null) {
                    token = result.getString("unregistered")
                    if (token == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        // Throwable() is passed only so the log shows the calling stack.
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                token
            }
        }
    }

    override fun run(finished: RenderFrameFinished) {
        MapboxRenderer.c(target as MapboxRenderer, finished)
    }

    override fun run(loaded: StyleDataLoaded) {
        MapController.e(target as MapController, loaded)
    }

    override fun then(settings: Z8.f_2): Task<Z8.h_2> {
        return Tasks.forResult(target as Z8.h_2)
    }

    override fun a(codec: Any?): Int {
        val codecInfo = codec as Z2.m_2
        val format = target as L2.q_2
        val sampleMimeType = format.n
        val mimeType = codecInfo.b
        // A codec matches on the sample MIME type or on the alternative from Z2.x_2.b. The 1 or 0
        // result also requires the codec to accept the format.
        val mimeTypeMatches = mimeType == sampleMimeType || mimeType == Z2.x_2.b(format)
        return if (mimeTypeMatches && codecInfo.c(format, false)) 1 else 0
    }

    override fun apply_2(value: Any?): Any? {
        val event = value as d9.G_2
        val json: String = d9.H_2.b.n(event)
        Log.d("EventGDTLogger", "Session Event: $json")
        // Kotlin's toByteArray encodes as UTF-8.
        return json.toByteArray()
    }

    override fun b(referringParams: JSONObject?, error: ke.i_2?) {
        val activity = target as BranchSessionActivity
        // The error is reported but linkParams is still updated, possibly with null params.
        if (error != null) {
            ErrorMapper.report(
                activity.errorManager,
                (activity.errorManager as ErrorManagerImpl).createError(AppError.UnknownError::class, error.a)
            )
        }
        activity.linkParams.u(referringParams)
    }

    override fun c(isOpen: Boolean) {
        val fragment = target as EnterPhoneFragment
        val tvPolicy: View = (fragment.binding!! as EnterPhoneBinding).tvPolicy
        // The policy text is visible only while isOpen is false.
        tvPolicy.visibility = if (!isOpen) View.VISIBLE else View.GONE
    }

    fun setPagerInputEnabled(enabled: Boolean, deferred: Boolean) {
        val fragment = target as ImageViewerFragment
        // Nothing happens when the pager already has the requested state.
        if ((fragment.binding!! as ImageViewerBinding).pager.isUserInputEnabled != enabled) {
            if (!deferred) {
                (fragment.binding!! as ImageViewerBinding).pager.isUserInputEnabled = enabled
            } else {
                // The deferred path runs later on lifecycleScope and re-reads binding there. It is
                // cancelled if the lifecycle is destroyed first.
                fragment.lifecycleScope.launch {
                    (fragment.binding!! as ImageViewerBinding).pager.isUserInputEnabled = enabled
                }
            }
        }
    }

    override fun g(rendererIndex: Int, group: L2.P_2, support: IntArray): w7.s0_2<d3.e_2> {
        val builder = w7.P_2.p<d3.e_2>()
        // Adds one entry per track in the group. support must hold at least group.a values.
        for (trackIndex in 0 until group.a) {
            val formatSupport = support[trackIndex]
            val parameters = target as d3.h_2
            builder.a(d3.e_2(rendererIndex, group, trackIndex, parameters, formatSupport))
        }
        return builder.i()
    }

    override fun j(container: y.d0_2): Any? {
        return StorageRegistrar.a(target as StorageRegistrar, container)
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            14 -> com.google.firebase.messaging.A_2.a(target as Intent)
            // trySetResult does not throw if the result was already set.
            15 -> (target as com.google.firebase.messaging.C_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onFailure(e: Exception) {
        GoogleDeviceLocationProvider.i(target as GoogleDeviceLocationProvider, e)
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFe1kSDK) {
        AFa1cSDK.c(target as AFa1cSDK, sdk)
    }

    override fun sendMapLoadingError(error: MapLoadingError) {
        when (kind) {
            // Kind 20 targets a NativeObserver, and every other kind a MapboxMap.
            20 -> MapboxMap.q(target as NativeObserver, error)
            else -> MapboxMap.u(target as MapboxMap, error)
        }
    }
}
