/*
 * Routes several unrelated roles through one class whose integer kind, fixed at construction,
 * changes only what apply does. With kind 6, apply turns a captured image and its request into an
 * ImagePacket. It reads EXIF from supported formats and, unless a rotation quirk is registered,
 * re-derives size, crop and transform from the rotation still needed; every other kind returns its
 * argument unchanged. supports, cueBehavior and createParser cover the same eight subtitle MIME
 * types, so any format that supports accepts will not reach their throws. Most other interface
 * methods return fixed defaults or do nothing, and the companion holds a public-suffix binary
 * search and a default Settings builder.
 */
package app.media2

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CaptureResult
import android.util.Size
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import app.analytics.HomeAnalyticsHolder
import app.auth.AuthMethod
import app.camera.ActionLambda
import app.camera.AdminMenuItem
import app.camera.AggregateNode
import app.camera.CaptureState
import app.camera.ResultTags
import app.captions.CaptionParser
import app.captions.CaptionParserFactory
import app.capture.CaptureInput
import app.checks.Preconditions2
import app.components.ComponentHolder
import app.context.ContextModule
import app.errors.ErrorSink
import app.events.EventHook
import app.exif.ExifReader
import app.flags.FeatureFlags
import app.util5.AppUtils
import app.gallery.GalleryMode
import app.hooks.LifecycleHook
import app.imageinfo.ResultInfo
import app.imaging.ExifData
import app.imaging.RotationMath
import app.inject.LazyRef
import app.media.Balloon
import app.packets.ImagePacket
import app.prefs.PreferencesLock
import app.quirks.QuirkRegistry
import app.recording.CameraCapture
import app.settings.Settings
import app.settings.SettingsParser
import app.subs.dvb.DvbCueReader
import app.subs.mp4vtt.Mp4VttCueReader
import app.subs.ssa.SsaCueReader
import app.subs.subrip.SubripCueReader
import app.subs.ttml.TtmlCueReader
import app.subs.tx3g.Tx3gCueReader
import app.subs.webvtt.VttCueReader
import app.timing.ClockHook
import app.ui.util.FirebaseAppHandle
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.r_2
import com.mapbox.maps.CustomLayerHost
import com.mapbox.maps.CustomLayerRenderParameters
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.Buffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.Executor
import maps.BalloonPopupWindow
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import org.json.JSONObject

class FormatRouter(val kind: Int) :
    GalleryMode,
    CaptionParserFactory,
    ActionLambda,
    ClockHook,
    PreferencesLock,
    CustomLayerHost,
    SuccessContinuation<Void?, Boolean?>,
    EventHook,
    LifecycleHook,
    SettingsParser,
    CameraCapture {

    /**
     * Builds a kind-0 instance after validating the app handle, calling ensureAlive before each
     * read of its options or context. It throws ClassCastException if the shared component is not
     * a LazyRef whose value is a BalloonPopupWindow, and IllegalArgumentException when projectId
     * is null.
     */
    constructor(firebaseApp: FirebaseAppHandle, executorA: Executor, executorB: Executor) : this(0) {
        firebaseApp.ensureAlive()
        val k = firebaseApp.options.senderId
        firebaseApp.ensureAlive()
        val context = firebaseApp.context
        // Locking on the AuthMethod class means concurrent callers create at most one shared
        // ErrorSink. It is built from the application context, falling back to the given context
        // when that is null.
        val sFInstance = synchronized(AuthMethod::class.java) {
            if (AuthMethod.instance == null) {
                val applicationContext = context.applicationContext
                AuthMethod.instance = ErrorSink(applicationContext ?: context, 25)
            }
            AuthMethod.instance
        }
        val v = sFInstance.component as LazyRef
        val b = v.obtain() as BalloonPopupWindow
        firebaseApp.ensureAlive()
        firebaseApp.ensureAlive()
        val holderValue = (firebaseApp.component(ComponentHolder::class.java) as ComponentHolder).value
        Preconditions.checkNotNull(firebaseApp.context)
        val p = firebaseApp.options
        Preconditions.checkNotNull(p)
        Preconditions.checkNotNull(holderValue)
        val m = p.appId
        if (p.projectId == null) {
            throw IllegalArgumentException("FirebaseOptions#getProjectId cannot be null.")
        }
    }

    /**
     * Sets kind 15; the array and animator are not stored.
     */
    constructor(intArray: IntArray, animator: ValueAnimator) : this(15)

    /**
     * Only kind 6 does work, and it expects a CaptureInput; any other kind returns o1 as given.
     */
    override fun apply(o1: Any?): Any? {
        when (kind) {
            6 -> {
                val value = o1 as CaptureInput
                val imageProxy = value.image
                val cropRectF = value.request
                var exifData: ExifData? = null
                // EXIF is read only for formats AppUtils.isSupportedFormat accepts, so for other
                // formats exifData stays null.
                if (AppUtils.isSupportedFormat(imageProxy.imageFormat())) {
                    try {
                        // The first plane's buffer is rewound so the copy starts at byte 0, and
                        // the whole capacity is copied into the EXIF parser.
                        val buffer = imageProxy.planes()[0].buffer()
                        (buffer as Buffer).rewind()
                        val bytes = ByteArray(buffer.capacity())
                        buffer.get(bytes)
                        val stream = ByteArrayInputStream(bytes)
                        // The buffer is rewound again after parsing so later readers of the same
                        // plane also start from the beginning.
                        exifData = ExifData(ExifReader(stream))
                        (imageProxy.planes()[0].buffer() as Buffer).rewind()
                    } catch (e: IOException) {
                        // Any IOException from parsing surfaces as an ImageCaptureException
                        // carrying the original cause.
                        throw ImageCaptureException("Failed to extract EXIF data.", e)
                    }
                }
                // When the quirk is registered, or the format is unsupported, the request's own
                // crop, rotation and transform are used unchanged below.
                val rotationQuirk =
                    QuirkRegistry.instance.find(ImageCaptureRotationOptionQuirk::class.java) as ImageCaptureRotationOptionQuirk?
                // JPEG size and crop are mapped by the rotation still needed after the EXIF orientation
                if (rotationQuirk == null && AppUtils.isSupportedFormat(imageProxy.imageFormat())) {
                    Preconditions2.checkNotNull(exifData, "JPEG image must have exif.")

                    val inputSize = Size(imageProxy.getWidth(), imageProxy.getHeight())
                    val rotationDegrees = cropRectF.rotationDegrees
                    val exifOrientation = exifData!!.rotation()
                    // Example: a request rotation of 90 with EXIF rotation 90 gives 0, so no
                    // pre-rotation remains. A request of 90 with EXIF 0 gives 90, and if
                    // RotationMath.isSideways reports that as sideways, a 4000x3000 image becomes
                    // 3000x4000.
                    val rotationNeeded = rotationDegrees - exifOrientation
                    val absoluteGivenToTargetRotation =
                        RotationMath.normalize(rotationNeeded)
                    val correctedNaturalSize =
                        if (RotationMath.isSideways(absoluteGivenToTargetRotation)) {
                            Size(inputSize.height, inputSize.width)
                        } else {
                            inputSize
                        }
                    // Maps the input rectangle onto the corrected size, rotating by
                    // rotationNeeded. The crop and output transform below must pass through this
                    // same matrix to stay aligned with the corrected frame.
                    val preRotateMatrix = RotationMath.mapping(
                        RectF(
                            0f, 0f, inputSize.width.toFloat(),
                            inputSize.height.toFloat()
                        ),
                        RectF(
                            0f, 0f, correctedNaturalSize.width.toFloat(),
                            correctedNaturalSize.height.toFloat()
                        ),
                        rotationNeeded, false
                    )
                    val cropRect = RectF(cropRectF.cropRect)
                    preRotateMatrix.mapRect(cropRect)
                    // A rotated mapping can leave left greater than right or top greater than
                    // bottom, so the rectangle is sorted before being rounded to integer pixels.
                    cropRect.sort()
                    val roundedCropRect = Rect()
                    cropRect.round(roundedCropRect)
                    // In this path the packet's rotation is the EXIF rotation, not the request's
                    // rotationDegrees.
                    val exifOrientation2 = exifData.rotation()
                    val inputToOutputMatrix = Matrix(cropRectF.transform)
                    // postConcat applies the pre-rotation after the request's transform, so points
                    // go request transform first, then pre-rotation.
                    inputToOutputMatrix.postConcat(preRotateMatrix)
                    val nodeType = imageProxy.imageInfo()
                    // Uses the capture result attached to the image when there is one; otherwise a
                    // kind-7 instance, whose ActionLambda methods return UNKNOWN, empty or null
                    // values.
                    val node: ActionLambda = if (nodeType is ResultInfo) nodeType.result else FormatRouter(7)
                    val outputFormat = imageProxy.imageFormat()
                    return ImagePacket(
                        imageProxy, exifData, outputFormat,
                        correctedNaturalSize, roundedCropRect, exifOrientation2,
                        inputToOutputMatrix, node
                    )
                }

                // Fallback path: the packet keeps the input size, the request's crop, rotation and
                // transform as they are.
                val cropRect = cropRectF.cropRect
                val nodeType = imageProxy.imageInfo()
                val node: ActionLambda = if (nodeType is ResultInfo) nodeType.result else FormatRouter(7)
                val rotationDegrees = cropRectF.rotationDegrees
                val inputToOutputMatrix = cropRectF.transform
                val inputSize = Size(imageProxy.getWidth(), imageProxy.getHeight())
                if (AppUtils.isSupportedFormat(imageProxy.imageFormat())) {
                    // Supported formats still require EXIF here, because extraction above either
                    // set exifData or threw.
                    Preconditions2.checkNotNull(exifData, "JPEG image must have Exif.")
                }
                val outputFormat = imageProxy.imageFormat()
                return ImagePacket(
                    imageProxy, exifData, outputFormat, inputSize,
                    cropRect, rotationDegrees, inputToOutputMatrix,
                    node
                )
            }

            else -> return o1
        }
    }

    /**
     * The custom-layer lifecycle callbacks have empty bodies, so this host draws nothing when the
     * map renders it.
     */
    override fun initialize() {
    }

    override fun render(parameters: CustomLayerRenderParameters) {
    }

    override fun contextLost() {
    }

    override fun deinitialize() {
    }

    override fun captureState(): CaptureState {
        return CaptureState.UNKNOWN
    }

    /**
     * Ignores the previous task's result and always completes with true.
     */
    override fun then(o1: Void?): Task<Boolean?> {
        return Tasks.forResult(true)
    }

    /**
     * Returns a SHA-512 digest, from the given provider when one is passed and from the default
     * providers otherwise. NoSuchAlgorithmException propagates to the caller.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun newInstance(provider: Provider?): Any? {
        return if (provider != null) {
            MessageDigest.getInstance("SHA-512", provider)
        } else {
            MessageDigest.getInstance("SHA-512")
        }
    }

    /**
     * Fixed values: timestamp -1, no label, and adjust returns its input.
     */
    override fun timestamp(): Long {
        return -1L
    }

    override fun label(): String? {
        return null
    }

    override fun adjust(value: Long): Long {
        return value
    }

    override fun aggregateNode(): AggregateNode {
        return AggregateNode.UNKNOWN
    }

    override fun adminMenuItem(): AdminMenuItem {
        return AdminMenuItem.UNKNOWN
    }

    override fun tags(): ResultTags {
        return ResultTags.empty
    }

    override fun captureResult(): CaptureResult? {
        return null
    }

    /**
     * Returns the same default Settings as createConfig, whatever the JSON contains.
     */
    override fun parse(module: ContextModule, json: JSONObject): Settings {
        return createConfig(module)
    }

    override fun mode(): Int {
        return 1
    }

    /**
     * Any MIME type added here must also be handled in cueBehavior and createParser, or those
     * calls will throw for it.
     */
    override fun supports(format: Balloon): Boolean {
        val mimeType = format.mimeType
        return mimeType == "text/x-ssa" ||
                mimeType == "text/vtt" ||
                mimeType == "application/x-mp4-vtt" ||
                mimeType == "application/x-subrip" ||
                mimeType == "application/x-quicktime-tx3g" ||
                mimeType == "application/pgs" ||
                mimeType == "application/dvbsubs" ||
                mimeType == "application/ttml+xml"
    }

    /**
     * Returns 1 for WebVTT, SSA, SubRip and TTML, and 2 for tx3g, MP4-embedded VTT, PGS and DVB. A
     * null or unlisted MIME type throws.
     */
    override fun cueBehavior(format: Balloon): Int {
        val mimeType = format.mimeType
        if (mimeType != null) {
            when (mimeType) {
                "text/vtt" -> return 1
                "text/x-ssa", "application/x-subrip", "application/ttml+xml" -> return 1
                "application/x-quicktime-tx3g" -> return 2
                "application/x-mp4-vtt", "application/pgs", "application/dvbsubs" -> return 2
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $mimeType")
    }

    override fun createParser(format: Balloon): CaptionParser {
        val mimeType = format.mimeType
        if (mimeType != null) {
            // The format's initData is passed to the SSA, tx3g and DVB readers; the others are
            // built without it.
            val tag = format.initData
            when (mimeType) {
                "text/vtt" -> return VttCueReader(8)
                "text/x-ssa" -> return SsaCueReader(tag)
                "application/x-mp4-vtt" -> return Mp4VttCueReader(0)
                "application/x-subrip" -> return SubripCueReader()
                "application/ttml+xml" -> return TtmlCueReader()
                "application/x-quicktime-tx3g" -> return Tx3gCueReader(tag)
                "application/pgs" -> return r_2(1)
                "application/dvbsubs" -> return DvbCueReader(tag)
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $mimeType")
    }

    /**
     * Recording and reset do nothing.
     */
    override fun record(name: String, value: Long) {
    }

    override fun reset() {
    }

    companion object {
        // Binary search over the sorted, newline-separated entries of publicSuffix
        @JvmStatic
        fun findRule(publicSuffix: ByteArray, rules: Array<ByteArray>, ruleIndex: Int): String? {
            val database = PublicSuffixDatabase.get()
            var start = 0
            // start and len bound the unsearched byte range, with len exclusive. Each entry,
            // including the last, must end with a newline, because the forward scan below stops
            // only at one.
            var len = publicSuffix.size

            while (start < len) {
                // The midpoint usually falls inside an entry, so the scan walks back to the
                // previous newline. It may reach -1, which makes lineStart 0. Example: in
                // "ab\ncd\n" with range 0..6, mid 3 steps back to 2, and the entry read is "cd".
                var mid = (start + len) / 2
                while (mid > -1 && publicSuffix[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val lineStart = mid + 1
                // Starting one byte past lineStart assumes each entry has at least one byte.
                var end = lineStart + 1
                while (publicSuffix[end] != '\n'.code.toByte()) {
                    end++
                }
                val publicSuffixLength = end - lineStart
                var partIndex = ruleIndex
                var expectDot = false
                var charIndex = 0
                var matchIndex = 0
                var compareResult = 0

                // Compares rule bytes to entry bytes as unsigned values, emitting a '.' between
                // consecutive labels of rules, starting at label ruleIndex. The loop stops at the
                // first difference, at the end of the entry, or at the end of the last label.
                while (true) {
                    val ruleChar: Int
                    if (expectDot) {
                        ruleChar = '.'.code
                        expectDot = false
                    } else {
                        ruleChar = rules[partIndex][charIndex].toInt() and 255
                    }
                    val dbChar = publicSuffix[lineStart + matchIndex].toInt() and 255
                    compareResult = ruleChar - dbChar
                    if (compareResult != 0) {
                        break
                    }

                    matchIndex++
                    charIndex++
                    if (matchIndex == publicSuffixLength) {
                        break
                    }

                    if (rules[partIndex].size != charIndex) {
                        continue
                    }

                    if (partIndex == rules.size - 1) {
                        break
                    }

                    partIndex++
                    expectDot = true
                    // charIndex is set to -1 because the dot is emitted before the next increment,
                    // which moves it to 0 for the new label's first byte.
                    charIndex = -1
                }

                // A negative result means the rule sorts before this entry, so the search moves to
                // the lower half via len = mid. A positive result skips past this entry.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        start = end + 1
                        continue
                    }
                    // On a shared prefix, the remaining lengths decide the order. After a label
                    // switch, charIndex -1 counts the pending dot. Example: rules ["co","uk"]
                    // against "co.uk" leave 0 and 0, so "co.uk" is returned. Rules ["co"] against
                    // "com" leave 0 rule bytes and 1 entry byte, so the rule is shorter and the
                    // search goes lower.
                    val suffixBytesLeft = publicSuffixLength - matchIndex
                    var ruleBytesLeft = rules[partIndex].size - charIndex
                    for (i in partIndex + 1 until rules.size) {
                        ruleBytesLeft += rules[i].size
                    }

                    // A longer rule sorts after the entry, so the search continues above it. Equal
                    // lengths mean an exact match, returned as a UTF-8 string.
                    if (ruleBytesLeft >= suffixBytesLeft) {
                        if (ruleBytesLeft <= suffixBytesLeft) {
                            return String(publicSuffix, lineStart, publicSuffixLength, Charsets.UTF_8)
                        }
                        start = end + 1
                        continue
                    }
                }
                len = mid
            }
            // Returns null once the range is empty without a match.
            return null
        }

        @JvmStatic
        fun createConfig(e: ContextModule): Settings {
            val holder = HomeAnalyticsHolder(8)
            val b = FeatureFlags(true, false, false)
            // The settings expire one hour from now: 1 * 60 * 60 * 1000 = 3,600,000 ms after the
            // current time.
            val expiresAt = System.currentTimeMillis() + 1 * 60 * 60 * 1000L
            return Settings(expiresAt, holder, b, 10.0, 1.2, 60)
        }
    }
}
