// Out of the build. The kinds of SearchPresenter that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of SearchPresenter.kt and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// SearchPresenter.kt, first commit lines 14-16:
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFe1kSDK
import com.appsflyer.internal.AFe1lSDK

// SearchPresenter.kt, first commit lines 22-36:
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
import io.branch.referral.Branch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

// SearchPresenter.kt, first commit lines 52-60:
) : Continuation<Any?, Any?>, Z2.w_2<Any?>, SuccessContinuation<Z8.f_2, Z8.h_2>, i6.g_2<Any?, Any?>,
    Branch.BranchReferralInitListener, AFe1lSDK, OnCompleteListener<Any?>, S7.d_2, OnFailureListener, StyleDataLoadedCallback,
    MapLoadingErrorDelegate, PlaybackFinished, RenderFrameFinishedCallback, d3.k, k6.e_2<Any?>, KeyboardVisibilityEventListener {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Every Runnable use forwards the target lambda to the recorder, whatever the kind.
        MapboxMapRecorder.a(target as () -> Unit)
    }

// SearchPresenter.kt, first commit lines 64-86:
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

// SearchPresenter.kt, first commit lines 120-150:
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


// SearchPresenter.kt, first commit lines 186-198:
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

// SearchPresenter.kt, first commit lines 203-205:
            14 -> com.google.firebase.messaging.A_2.a(target as Intent)
            // trySetResult does not throw if the result was already set.
            15 -> (target as com.google.firebase.messaging.C_2).b.trySetResult(null)

// SearchPresenter.kt, first commit lines 209-224:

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
