// Out of the build. The kinds of MixedTaskAdapter that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of MixedTaskAdapter.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// MixedTaskAdapter.kt, first commit lines 3-12:
import barcodewriters.UpcAWriter
import quirkregistry.QuirkRegistry
import counters.PendingCounter
import compute.Computable
import compute.ComputeHelper
import imagerequests.ImageRequest
import quirklookup.QuirkLookup
import app.mapsearch.ui.MapSearchFragment
import frames.MapFragment
import app.common.CameraFrame

// MixedTaskAdapter.kt, first commit lines 16-36:
import imagemeta.SortSelector
import exif.ActionLambda
import exif.ExifData
import sheets.BottomSheetHost
import sheets.BottomSheetInsets
import logging.LogHelper
import futures.FutureHelpers
import futures.FutureTransform
import coordinator.ChildLayoutParams
import geometry.PackedOffset
import geometry.PackedSize
import framemetrics.FrameMetricsListener
import frametracking.FrameMetricsTracker
import processedimages.ProcessedImage
import tasks.TaskCompletionListener
import tasks.TaskHandle
import tasks.TaskResult
import markers.ParcelMarker
import traceproto.TraceProto
import deferred.PendingValue
import deferred.PendingValueImpl

// MixedTaskAdapter.kt, first commit lines 38-46:
import consumers.ValueSink
import explore.TabListener
import transforms.AsyncTransform
import codewriters.CodeWriter
import matrices.BarcodeMatrix
import session.CameraSessionController
import exifreader.ExifStreamReader
import drawing.RoomSqlQuery
import app.util.FutureValue

// MixedTaskAdapter.kt, first commit lines 49-59:
import results.LaunchResult
import results.ActivityResultListener
import imagejobs.ImageBitmapJob
import binders.NullBinder
import insets.InsetsSnapshot
import insets.InsetsApplyListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.perf.metrics.Trace

// MixedTaskAdapter.kt, first commit lines 61-90:
import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.media.Image
import android.util.Size
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.utils.ImageUtil
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.impl.WorkDatabase
import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashSet
import java.util.Objects
import java.util.UUID
import javax.crypto.NoSuchPaddingException

// MixedTaskAdapter.kt, first commit lines 95-641 (the map search's row taps, 101-113, stand in MixedTaskAdapter.kt):
class MixedTaskAdapter(var delegate: Any?, val type: Int) : CodeWriter, Computable, TabListener,
    ImageBitmapJob, SortSelector, InsetsApplyListener, FutureTransform<Any?>, TaskCompletionListener,
    ActivityResultListener {

    /** Leaves [delegate] unset; [flag] is not used. */
    constructor(type: Int, flag: Boolean) : this(null, type)

    /**
     * Type 1 with the database as delegate.
     */
    constructor(workDatabase: WorkDatabase) : this(workDatabase, 1)

    /**
     * Types not listed here get an empty HashSet as the delegate.
     */
    constructor(type: Int) : this(
        when (type) {
            2 -> UpcAWriter(0)
            4 -> QuirkRegistry.instance[SmallDisplaySizeQuirk::class.java]
            5 -> QuirkRegistry.instance[ExtraSupportedSurfaceCombinationsQuirk::class.java]
            6 -> QuirkRegistry.instance[ExtraCroppingQuirk::class.java]
            21 -> PendingCounter(3)
            23 -> FrameMetricsTracker(3)
            else -> HashSet<Any>()
        },
        type
    )

    constructor(quirks: QuirkLookup, type: Int) : this(
        when (type) {
            22 -> quirks[IncorrectJpegMetadataQuirk::class.java]
            // Wraps a type-22 adapter so that buildJpegResult can reach the metadata quirk through
            // two delegate levels.
            12 -> MixedTaskAdapter(quirks, 22)
            else -> quirks[TorchFlashRequiredFor3aUpdateQuirk::class.java]
        },
        type
    )

    /** Always uses mode 3; [code] and [payload] are not stored. */
    constructor(uuid: UUID?, code: Int, payload: ByteArray?) : this(uuid, 3)


    fun applyMode(mode: Int, attach: Boolean) {
        (delegate as PendingCounter).let {
            // Nothing is added when attach is false.
            if (attach) it.add(mode)
        }
    }

    fun toProto(): TraceProto {
        val builder = TraceProto.newBuilder()
        builder.setName((delegate as Trace).z)
        builder.setClientStartTime((delegate as Trace).m0.w)
        val trace = delegate as Trace
        builder.setDurationUs(trace.m0.b(trace.n0))

        for (counter in (delegate as Trace).X.values) {
            builder.putCounter(counter.name, counter.count.get())
        }

        // Subtraces are converted recursively with the same method, so nesting depth follows the
        // subtrace tree.
        val subtraces = (delegate as Trace).j0
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                builder.addSubtrace(MixedTaskAdapter(subtrace, 25).toProto())
            }
        }

        val attributes = (delegate as Trace).attributes
        // copyOnWrite must precede each direct write to builder.instance, so that the write lands
        // on the builder's own message.
        builder.copyOnWrite()
        TraceProto.mutableCustomAttributes(builder.instance as TraceProto).putAll(attributes)

        val sessionTrace = delegate as Trace
        // Markers are copied under the lock on Z and nulls are skipped. The converted list cannot
        // change while entries are built.
        val unmodifiableList = synchronized(sessionTrace.Z) {
            val arrayList: ArrayList<ParcelMarker> = ArrayList<ParcelMarker>()
            for (marker in sessionTrace.Z) {
                if (marker != null) arrayList.add(marker)
            }
            Collections.unmodifiableList(arrayList)
        }

        val traceEntries = ParcelMarker.toTraceEntries(unmodifiableList)
        // Entries are added only when conversion yields a non-null array.
        if (traceEntries != null) {
            val entryList = Arrays.asList(*traceEntries)
            builder.copyOnWrite()
            TraceProto.addAllEntries(builder.instance as TraceProto, entryList)
        }
        return builder.build() as TraceProto
    }

    override fun onResultReceived(result: Any?) {
        val activityResult = result as LaunchResult
        val proxyBillingActivityV2 = delegate as ProxyBillingActivityV2
        val responseCode: Int = zzb.zze(activityResult.intent, "ProxyBillingActivityV2").a

        // The response code and extras reach the receiver before the activity finishes, whatever
        // the result.
        proxyBillingActivityV2.y?.send(responseCode, activityResult.intent?.extras)

        val resultCode: Int = activityResult.resultCode
        // Only logs. The activity finishes on every outcome.
        if (resultCode != Activity.RESULT_OK || responseCode != BillingResponseCode.OK) {
            zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode")
        }
        proxyBillingActivityV2.finish()
    }

    override fun onError(e: Throwable) {
        LogHelper.error("ObserverToConsumerAdapter", "Unexpected error in Observable", e)
    }
    override fun apply(input: Any?): FutureValue<out Any?> {
        return FutureHelpers.immediateFuture((delegate as AsyncTransform).applyAsync(input))
    }

    override fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): BarcodeMatrix {
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + NullBinder.formatName(format))
        }
        // UPC-A is written as EAN-13 with a leading zero
        val paddedContents = "0" + contents
        // Format 8 goes to the inner writer. A 12-digit input becomes 13 digits.
        return (delegate as UpcAWriter).encode(paddedContents, 8, hints)
    }

    fun applyTransform(scaleX: Float, scaleY: Float, origin: Long) {
        val source = delegate as RoomSqlQuery
        val transform = source.getTransform()
        // Translating to the origin, scaling, then translating back scales around the point packed
        // in origin instead of (0,0).
        transform.translate(PackedOffset.x(origin), PackedOffset.y(origin))
        transform.scale(scaleX, scaleY)
        transform.translate(-PackedOffset.x(origin), -PackedOffset.y(origin))
    }

    override fun swipeOut(child: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>

        // Returns false without moving the child when the behavior rejects it.
        if (!behavior.v(child)) return false

        val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val direction: Int = behavior.e

        // START_TO_END moves left only in RTL, and END_TO_START only in LTR. Any other direction
        // moves right.
        val shouldMoveLeft = when (direction) {
            SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END -> isRtl
            SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START -> !isRtl
            else -> false
        }

        // One full child width, in either direction, moves the child entirely past its left or
        // right edge.
        val offscreenX = if (shouldMoveLeft) {
            -child.width
        } else {
            child.width
        }

        child.offsetLeftAndRight(offscreenX)
        child.alpha = 0f

        behavior.b?.hideView(child)

        return true
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun computeValue(): Any? {
        val heavyProcessor = delegate as ComputeHelper
        // Always called with a null argument.
        return heavyProcessor.compute(null)
    }

    override fun completeDeferred(handle: TaskHandle?, list: List<*>?) {
        val pendingResult = delegate as PendingValue
        // A null handle or list throws here, before the pending value is completed.
        val taskResult = TaskResult(handle!!, list!!)
        (pendingResult as PendingValueImpl).complete(taskResult)
    }

    @Throws(Exception::class)
    fun processImage(t: Any?): Any {
        val request = t as ImageRequest
        val image: ProcessedImage

        val processedImage = request.image
        val format = processedImage.format
        val frame = processedImage.payload as CameraFrame

        // Only JPEG, JPEG_R and YUV_420_888 are accepted. Any other format throws after the frame
        // is closed.
        try {
            image = when (format) {
                ImageFormat.JPEG, ImageFormat.JPEG_R -> buildJpegResult(request, format)
                ImageFormat.YUV_420_888 -> {
                    convertYuvToJpeg(request)
                }
                else -> throw IllegalArgumentException("Unexpected format: $format")
            }
        } catch (e: Throwable) {
            (processedImage.payload as CameraFrame).close()
            // The frame is closed on failure too, so it is released on every path before the
            // method exits.
            throw e
        }
        frame.close()
        return image
    }

    fun buildJpegResult(
        request: ImageRequest,
        format: Int
    ): ProcessedImage {
        val cleanClone = request.image
        val originalFrame = cleanClone.payload as CameraFrame
        val planes = originalFrame.planes()
        val singlePlane = planes[0]

        // The workaround applies only when the metadata quirk is present
        val jpegQuirk = (delegate as MixedTaskAdapter).delegate as IncorrectJpegMetadataQuirk?
        val shouldWorkaround = jpegQuirk != null

        val backingArray: ByteArray
        if (shouldWorkaround) {
            val buffer = singlePlane.buffer2
            val originalJpegSize = buffer.capacity()
            val originalJpegBytes = ByteArray(originalJpegSize)

            buffer.rewind()
            buffer.get(originalJpegBytes)

            // Offset 2 skips the two-byte SOI marker that opens the buffer.
            val startingOfExifDataSegment = 2

            // Walk the marker segments after SOI, looking for the start-of-scan (0xFFDA) marker
            var startPosition = startingOfExifDataSegment
            var hasScanMarker = false
            // Each segment is read as FF, marker byte, then a two-byte big-endian length. The walk
            // stops at the first byte that is not 0xFF, or when fewer than 4 bytes remain.
            while (startPosition + 4 <= originalJpegSize && originalJpegBytes[startPosition] == 0xff.toByte()) {
                if (originalJpegBytes[startPosition + 1] == 0xda.toByte()) {
                    hasScanMarker = true
                    break
                }

                // Calculate payload length to skip the segment
                val length = ((originalJpegBytes[startPosition + 2].toInt() and 0xff) shl 8) or
                        (originalJpegBytes[startPosition + 3].toInt() and 0xff)
                // The length field counts its own two bytes but not the marker, hence the +2. A
                // segment at 2 with length 16 puts the next marker at 20.
                startPosition += length + 2
            }

            backingArray = if (hasScanMarker) {
                // Copies only up to limit(), so bytes between limit and capacity are dropped.
                Arrays.copyOfRange(originalJpegBytes, 0, buffer.limit())
            } else {
                // No start-of-scan marker: find the next SOI (0xFFD8) marker and drop everything before it
                var imageOffset = -1
                var soiPos = startingOfExifDataSegment
                while (soiPos + 1 < originalJpegSize) {
                    if (originalJpegBytes[soiPos] == 0xff.toByte() && originalJpegBytes[soiPos + 1] == 0xd8.toByte()) {
                        imageOffset = soiPos
                        break
                    }
                    soiPos++
                }

                if (imageOffset != -1) {
                    // Everything before the second SOI is dropped, and the copy still ends at
                    // limit().
                    Arrays.copyOfRange(originalJpegBytes, imageOffset, buffer.limit())
                } else {
                    originalJpegBytes // fallback if no SOI found
                }
            }

        } else {
            // Without the quirk, the whole capacity is copied, including any bytes past limit().
            val buffer = singlePlane.buffer2
            backingArray = ByteArray(buffer.capacity())
            buffer.rewind()
            buffer.get(backingArray)
        }

                // Throws NullPointerException when the source image has no Exif.
                val exifData: ExifData = cleanClone.exif!!.also { Objects.requireNonNull<ExifData>(it) }

                // Rebuild the image around the extracted bytes
                return ProcessedImage(
                    backingArray,
                    exifData,
                    format,
                    cleanClone.size,
                    cleanClone.cropRect,
                    cleanClone.rotation,
                    cleanClone.matrix,
                    cleanClone.info
                )

    }


    companion object {
        @JvmField
        @Volatile
        var sInstance: MixedTaskAdapter? = null

        /**
         * Encodes a YUV image to JPEG and reads the Exif data of the result.
         */
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun convertYuvToJpeg(
            request: ImageRequest
        ) :  ProcessedImage{


            // 1. Unpack request properties
            val clone = request.image
            val cameraFrame = clone.payload as CameraFrame
            val cropRect = clone.cropRect

            // 2. Encode the image to JPEG
            val jpegBytes: ByteArray
            try {
                // Codec failures surface as ImageCaptureException with the cause kept.
                jpegBytes = AppUtils.encodeYuvToJpeg(
                    cameraFrame,
                    cropRect,
                    request.jpegQuality,
                    clone.rotation
                )
            } catch (e: ImageUtil.CodecFailedException) {
                throw ImageCaptureException(
                    "Failed to encode the image to JPEG.",
                    e
                )
            }
            // 3. Extract Exif data from the newly generated JPEG byte array
            val newExif: ExifData = try {
                val inputStream = ByteArrayInputStream(jpegBytes)
                // Exif is read back from the encoded bytes, so it describes the JPEG and not the
                // YUV source.
                ExifData(ExifStreamReader(inputStream))
            } catch (e: IOException) {
                throw ImageCaptureException(
                    "Failed to extract Exif from YUV-generated JPEG",
                    e
                )
            }

            // 4. Size and crop of the resulting JPEG, which covers only the crop area
            val outputJpegSize = Size(
                cropRect.width(),
                cropRect.height()
            )
            val outputCropRect = Rect(
                0,
                0,
                cropRect.width(),
                cropRect.height()
            )
            val outputMatrix: RectF = ActionLambda.unitRect
            // A copy, so clone.matrix is not changed. With a crop at left 100 and top 50, a point
            // at (100, 50) maps to (0, 0) in the JPEG.
            val cropOffset = Matrix(clone.matrix)
            cropOffset.postTranslate(
                -cropRect.left.toFloat(),
                -cropRect.top.toFloat()
            )

            // 5. Return the newly populated ProcessedImage
            return ProcessedImage(
                jpegBytes,
                newExif,
                ImageFormat.JPEG,
                outputJpegSize,
                outputCropRect, /* rotationDegrees= */
                clone.rotation,
                cropOffset, // Original matrix shifted by the crop origin
                clone.info, // Share the same ImageInfo
            )
        }
    }
    override fun acceptValue(value: Any?) {
        val consumer = delegate as ValueSink<Any?>
        consumer.accept(value)
    }

    /**
     * These getters require the delegate to be an Image.Plane. Any other delegate throws
     * ClassCastException.
     */
    val pixelStride2: Int
        get() {
            val plane = delegate as android.media.Image.Plane
            return plane.pixelStride
        }

    val buffer2: ByteBuffer
        get() {
            val frameExif = delegate as android.media.Image.Plane
            return frameExif.buffer
        }
    val rowStride2: Int
        get() {
            val plane = delegate as android.media.Image.Plane
            return plane.rowStride
        }

fun setPositionSize( positionX: Float,
                     positionY: Float,
                     width: Float,
                     height: Float
) {
    val source = delegate as RoomSqlQuery
    val preXform    = source.getTransform()

    // The new size is the packed size from getPosition() minus the far edge. For example, 100 -
    // (20 + 30) gives a width of 50.
    val contentSize= ViewHelpers.packSize( PackedSize.width(source.getPosition()) - (positionX + width),
        PackedSize.height(source.getPosition()) - (positionY + height))
    // A negative width or height throws IllegalArgumentException before anything is changed.
    require(
        PackedSize.width(contentSize) >= 0f && PackedSize.height(
            contentSize
        ) >= 0f
    ) {
        "Width and height must be greater than or equal to zero"
    }
    // The size is set before the transform is translated, so a failed check leaves both untouched.
    source.setSize(contentSize)
    preXform.translate(positionX, positionY)
}
    fun unregisterFrameListener(activity: Activity) {
        val frameTracker = delegate as FrameMetricsTracker

        (frameTracker.activities as ArrayList<Any?>).let { activitiesList ->
            val iterator = activitiesList.iterator()

            while (iterator.hasNext()) {
                // Entries are compared by identity with the activity, not by equals().
                val weakReference = iterator.next() as WeakReference<*>

                if (weakReference.get() === activity) {
                    // Removal goes through the list, not the iterator, so the loop must stop here.
                    // Iterating further would throw ConcurrentModificationException.
                    activitiesList.remove(weakReference)
                    break
                }
            }
        }

        // The listener is removed from the window even when no matching entry was found.
        activity.window.removeOnFrameMetricsAvailableListener(frameTracker.listener as FrameMetricsListener)
    }

    fun shouldUseTorch(): Boolean {
        val quirk: TorchFlashRequiredFor3aUpdateQuirk? = delegate as TorchFlashRequiredFor3aUpdateQuirk?
        val shouldUseTorch = quirk != null && CameraSessionController.getMode(quirk.a, 5) != 5
        LogHelper.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $shouldUseTorch")
        return shouldUseTorch
    }
    override fun onApplyWindowInsets(v: View?, insets: InsetsSnapshot): InsetsSnapshot {
        when (type) {
            16 -> {
                val host    = delegate as BottomSheetHost
                // The previous callback is removed first, so only one insets listener stays
                // registered on the sheet.
                host.insetsListener?.let {
                    host.sheetBehavior.callbacks.remove(it)
                }

                host.insetsListener = BottomSheetInsets(host.hostContext, insets).also { newListener ->
                    newListener.attach(host.window)
                    host.sheetBehavior.addBottomSheetCallback(newListener)
                }
            }
            else ->
                (delegate as CoordinatorLayout).apply {
                    // Work happens only when the insets differ from the stored ones. Equal insets
                    // skip the layout request.
                    if (!Objects.equals(s0, insets)) {
                        s0 = insets
                        val hasTopInset = insets.topInset() > 0
                        t0 = hasTopInset

                        // Drawing is skipped only when there is neither a top inset nor a background
                        setWillNotDraw(!hasTopInset && background == null)

                        var systemWindowInsets = insets
                        if (!systemWindowInsets.impl.isConsumed()) {
                            for (i in 0..<childCount) {
                                val child: View = getChildAt(i)

                                if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null) {
                                    // Each behavior gets what the ones before it left unconsumed.
                                    systemWindowInsets = (child.layoutParams as ChildLayoutParams).behavior!!.onApplyWindowInsets(this, child, systemWindowInsets)
                                    if (systemWindowInsets.impl.isConsumed()) {
                                        break
                                    }
                                }
                            }
                        }

                        requestLayout()
                    }
                }
        }
        // Both branches return the insets unchanged.
        return insets
    }

    fun refreshIfChanged() {
        val mapFragment = delegate as MapFragment
        synchronized(mapFragment.pendingRotation) {
            // getAndSet(null) consumes the pending value, so a second call does nothing until a
            // new rotation is stored.
            val andSet = mapFragment.pendingRotation.getAndSet(null) as Int?
            if (andSet != null && andSet != mapFragment.currentRotation()) {
                // Orientation is reapplied only when the pending rotation differs from the current
                // one.
                mapFragment.applyOrientation()
            }
        }
    }
