// Out of the build. The kinds of ProfileStyleHelper that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ProfileStyleHelper.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ProfileStyleHelper.kt, first commit lines 3-6:
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.media.MediaCodec

// ProfileStyleHelper.kt, first commit lines 11-16:
import checks.Preconditions2
import codec.CodecAdapter
import codec.CodecConfiguration
import codec.CodecFactory
import collectionutils.ListFunctions
import collectionutils.MapFunctions

// ProfileStyleHelper.kt, first commit lines 18-20:
import com.google.android.gms.internal.play_billing.zzhe
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

// ProfileStyleHelper.kt, first commit lines 22-37:
import config.ProfileConfig
import crypto.EngineFactory
import digests.DigestHolder
import dsl.ExpressionDsl
import expression.ExpressionBuilder
import expression.StyleExpression
import installer.InstallDiagnostics
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import keys.DigestUpdater

// ProfileStyleHelper.kt, first commit lines 42-48:
import mapstyle.LayerStyleBlock
import mapstyle.LoadingLayerBlock
import mapstyles.StyleUtils
import maputils.LatLngUtils
import markers.RegisteredComponent
import markers.TaggedComponent
import mediacodec.ExpandAnimatorHolder

// ProfileStyleHelper.kt, first commit lines 50-60:
import pathinternal.PathParsing
import pathinternal.ResourcePaths
import paths.FilePath
import paths.TextBuffer
import pools.PoolFactory
import properties.LayerProperty
import ranges.Bound
import res.Styleable
import shape.DefaultCornerSize
import shape.ShapeModel
import state.ErrorState

// ProfileStyleHelper.kt, first commit lines 70-103:
) : StackTraceTrimmer, ResultMapper, EngineFactory, Continuation<Any?, Any?>, DigestUpdater, CodecFactory,
    PoolFactory, InstallDiagnostics, JsonEventSink, TaggedComponent, RegisteredComponent {

    constructor(
        fillColor: ColorStateList?,
        textColor: ColorStateList?,
        strokeColor: ColorStateList?,
        strokeWidth: Int,
        shapeModel: ShapeModel,
        insets: Rect
    ) : this(26) {
        Preconditions2.checkNonNegative(insets.left)
        Preconditions2.checkNonNegative(insets.top)
        Preconditions2.checkNonNegative(insets.right)
        Preconditions2.checkNonNegative(insets.bottom)
    }

    constructor(block: ErrorState) : this(1)

    constructor(start: Bound, end: Bound) : this(10) {
        Preconditions2.check(0.0f <= 0.0f)
    }

    /**
     * Builds the default config on the first call and returns that same cached object on every
     * later call.
     */
    @Synchronized
    fun getConfig(): ProfileConfig {
        if (ProfileConfig.cached == null) {
            ProfileConfig.cached = createDefaultConfig()
        }
        return ProfileConfig.cached as ProfileConfig
    }

// ProfileStyleHelper.kt, first commit lines 106-164:
        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            val root = ResourcePaths.ROOT
            // The check ignores case, so ".CLASS" files are excluded too.
            return !path.name().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun fromStyle(styleResId: Int, context: Context): ProfileStyleHelper {
            // Id 0 is rejected before any attributes are read.
            Preconditions2.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val styledAttributes = context.obtainStyledAttributes(styleResId, Styleable.MaterialCalendarItem)
            val i: Int = styledAttributes.getDimensionPixelOffset(
                Styleable.MaterialCalendarItem_android_insetLeft, 0)
            val i1: Int = styledAttributes.getDimensionPixelOffset(
                Styleable.MaterialCalendarItem_android_insetTop, 0)
            val i2: Int = styledAttributes.getDimensionPixelOffset(
                Styleable.MaterialCalendarItem_android_insetRight, 0)
            val i3: Int = styledAttributes.getDimensionPixelOffset(
                Styleable.MaterialCalendarItem_android_insetBottom, 0)
            val rect1: Rect = Rect(i, i1, i2, i3)
            val colorStateList: ColorStateList? = ColorResources.getColorStateList(
                context, styledAttributes, Styleable.MaterialCalendarItem_itemFillColor)
            val colorStateList1: ColorStateList? = ColorResources.getColorStateList(
                context, styledAttributes, Styleable.MaterialCalendarItem_itemTextColor)
            val colorStateList2: ColorStateList? = ColorResources.getColorStateList(
                context, styledAttributes, Styleable.MaterialCalendarItem_itemStrokeColor)
            val i4: Int = styledAttributes.getDimensionPixelSize(
                Styleable.MaterialCalendarItem_itemStrokeWidth, 0)
            val resourceId: Int = styledAttributes.getResourceId(
                Styleable.MaterialCalendarItem_itemShapeAppearance, 0)
            val resourceId1: Int = styledAttributes.getResourceId(
                Styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)
            val shapeModel: ShapeModel = ShapeModel.builder(
                context, resourceId, resourceId1, DefaultCornerSize(0)).build()
            // Recycled only after every attribute, including the shape model ids, has been read.
            styledAttributes.recycle()
            return ProfileStyleHelper(
                colorStateList,
                colorStateList1,
                colorStateList2,
                i4,
                shapeModel,
                rect1
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecInfo: CodecConfiguration): MediaCodec {
            val safeName: String = codecInfo.codecInfo.name
            // The trace section is named after the codec so each creation can be told apart in a
            // trace.
            Trace.beginSection("createCodec:$safeName")
            val byCodecName: MediaCodec = MediaCodec.createByCodecName(safeName)
            Trace.endSection()
            return byCodecName
        }


// ProfileStyleHelper.kt, first commit lines 177-239:
        fun toPath(path: String, normalize: Boolean): FilePath {
            val slash = PathParsing.SLASH
            val buffer = TextBuffer()
            buffer.writeText(path)
            return PathParsing.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fileToPath(file: File): FilePath {
            val separator = FilePath.DIRECTORY_SEPARATOR
            // The path is taken as the file's string without normalizing.
            return toPath(file.toString(), false)
        }

        @JvmStatic
        fun createDefaultConfig(): ProfileConfig {
            val primaryCodes = MapFunctions.hashMapOfPairs(
                Pair(2, null),
                Pair(4, null),
                Pair(9, null),
                Pair(17, null),
                Pair(341, null)
            )
            val secondaryCodes = MapFunctions.hashMapOfPairs(
                Pair(102, null),
                Pair(190, null),
                Pair(412, null)
            )
            return ProfileConfig(null, primaryCodes, secondaryCodes, null, null, null)
        }

        // Maps each non-zero "code" of "items" to its non-zero "subcodes", or to null when it has none.
        @JvmStatic
        fun parseItems(json: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val array = json.optJSONArray("items")
            if (array == null || array.length() == 0) {
                return null
            }
            val arrayList1 = HashMap<Int, HashSet<Int>?>()
            for (j in 0 until array.length()) {
                val obj1: JSONObject = array.optJSONObject(j) ?: continue
                val i1: Int = obj1.optInt("code")
                if (i1 == 0) {
                    continue
                }
                val array1 = obj1.optJSONArray("subcodes")
                var subcodes: HashSet<Int>? = null
                if (array1 != null && array1.length() > 0) {
                    subcodes = HashSet()
                    for (j1 in 0 until array1.length()) {
                        val i3: Int = array1.optInt(j1)
                        if (i3 != 0) {
                            subcodes.add(i3)
                        }
                    }
                }
                arrayList1[i1] = subcodes
            }
            return arrayList1
        }

        @JvmStatic
        fun removeText(style: Style) {

// ProfileStyleHelper.kt, first commit lines 273-275:
            symbolLayer.setProperty(LayerProperty("text-justify", textJustify))
            val textOffset: StyleExpression = ExpressionDsl.build(LayerBlock(10))
            symbolLayer.setProperty(LayerProperty("text-offset", textOffset))

// ProfileStyleHelper.kt, first commit lines 288-291:
            symbolLayer.setProperty(LayerProperty("symbol-placement", symbolPlacement))
            symbolLayer.setProperty(LayerProperty("text-max-width", 50.0))
            symbolLayer.setProperty(LayerProperty("text-letter-spacing", 0.02))
            symbolLayer.setProperty(LayerProperty("text-size", 13.0))

// ProfileStyleHelper.kt, first commit lines 293-295:
            val fonts = ListFunctions.listOfValues("Inter Bold", "Rubik Bold")
            symbolLayer.setProperty(LayerProperty("text-font", fonts))
            symbolLayer.setProperty(LayerProperty("text-color", "#212B37"))

// ProfileStyleHelper.kt, first commit lines 299-347:
    @Throws(IOException::class)
    override fun openCodec(
        enqueueSignal: CodecConfiguration
    ): CodecAdapter {
        var codec: MediaCodec? = null
        // codec stays null if creation throws, so the catch blocks release only a codec that
        // exists.
        try {
            codec = createCodec(enqueueSignal)
            Trace.beginSection("configureCodec")
            codec.configure(
                enqueueSignal.mediaFormat,
                enqueueSignal.surface,
                enqueueSignal.crypto,
                0
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return ExpandAnimatorHolder(codec)
        } catch (iOException0: IOException) {
            codec?.release()
            throw iOException0
        } catch (runtimeException0: RuntimeException) {
            codec?.release()
            throw runtimeException0
        }
    }

    override fun apply(task: Any?): Any? {
        // Any task that is not a zzhe throws ClassCastException here.
        return (task as zzhe).zzc()
    }

    override fun updateDigest(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    override fun create(): Any {
        try {
            // Java platforms are required to provide SHA-256, so the wrap into RuntimeException is
            // only reached if that requirement is broken.
            return DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    fun configureText(style: Style, boolean_2: Boolean) {

// ProfileStyleHelper.kt, first commit lines 353-358:
        LatLngUtils.addLayer(style, c_2.y0("layer_dots", "source_map_dots_loading", LayerBlock(5)))
        LatLngUtils.addLayer(style, c_2.y0("layer_map_loading", "source_map_loading", LayerBlock(11)))
        LatLngUtils.addLayer(style, c_2.y0("layer_user_loading", "source_user_loading", LayerBlock(22)))
        LatLngUtils.addLayer(style, c_2.y0("layer_not_context_dots", "source_not_context_dots", LayerStyleBlock(this, 5)))
        LatLngUtils.addLayer(style, c_2.y0("layer_main_user", "source_main_user", LayerStyleBlock(this, 6)))
        LatLngUtils.addLayer(style, c_2.y0("layer_main_map", "source_main_map", LayerStyleBlock(this, 7)))

// ProfileStyleHelper.kt, first commit lines 366-371:
        LatLngUtils.addLayer(style, c_2.y0("layer_dots", "source_map_dots_loading", LayerBlock(29)))
        LatLngUtils.addLayer(style, c_2.y0("layer_category_loading", "source_category_loading", LoadingLayerBlock(0)))
        LatLngUtils.addLayer(style, c_2.y0("layer_user_loading", "source_user_loading", LayerBlock(6)))
        LatLngUtils.addLayer(style, c_2.y0("layer_main_category", "source_main_category", LayerStyleBlock(this, 0)))
        LatLngUtils.addLayer(style, c_2.y0("layer_not_context_dots", "source_not_context_dots", LayerStyleBlock(this, 1)))
        LatLngUtils.addLayer(style, c_2.y0("layer_main_user", "source_main_user", LayerStyleBlock(this, 2)))

// ProfileStyleHelper.kt, first commit lines 377-486:
        LatLngUtils.addLayer(style, c_2.y0("SEARCH_LAYER", "SEARCH_SOURCE_ID", LayerStyleBlock(this, 4)))
    }

    override fun onResult(
        resultCode: Int,
        serializable: Serializable?
    ) {
        val obj = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only these three results carry a failure. For them the payload must be a Throwable or
        // null, or the cast throws.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            val th: Throwable? = serializable as Throwable?
            Log.e("ProfileInstaller", obj, th)
            return
        }
        Log.d("ProfileInstaller", obj)
    }

    // Collapses repeated runs of frames, keeping each run at most ten times in a row.
    override fun compressStackTrace(
        stackTrace: Array<StackTraceElement>
    ): Array<StackTraceElement> {
        val lastIndexes = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var repeatCount = 1
        var size = 0
        var index = 0
        while (index < stackTrace.size) {
            val stackTraceElement: StackTraceElement = stackTrace[index]
            val previousIndex: Int? = lastIndexes[stackTraceElement]
            var next = index
            var z = false
            if (previousIndex != null) {
                val length = index - previousIndex
                // The span must fit before the end of the trace, so the comparison never reads
                // past the last frame.
                if (index + length <= stackTrace.size) {
                    var offset = 0
                    while (offset < length && stackTrace[previousIndex + offset] == stackTrace[index + offset]) {
                        offset++
                    }
                    if (offset >= length) {
                        val span = index - previousIndex
                        // Matches past the tenth copy are still skipped over, just not copied.
                        if (repeatCount < 10) {
                            System.arraycopy(stackTrace, index, buffer, size, span)
                            size += span
                            repeatCount++
                        }
                        // Jumps past the matched span. Only the first frame of the span has its
                        // last index updated below.
                        next = span - 1 + index
                        z = true
                    }
                }
            }

            if (!z) {
                buffer[size] = stackTrace[index]
                size++
                repeatCount = 1
                next = index
            }

            lastIndexes[stackTraceElement] = index
            index = next + 1
        }

        val trimmed = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(buffer, 0, trimmed, 0, size)
        @Suppress("UNCHECKED_CAST")
        return if (size < stackTrace.size) {
            trimmed as Array<StackTraceElement>
        } else {
            stackTrace
        }
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getDigestInstance(provider: Provider?): Any {
        // A null provider falls back to the default provider lookup.
        return when (kind) {
            2 -> if (provider == null) Cipher.getInstance("SHA-512") else Cipher.getInstance("SHA-512", provider)
            else -> if (provider == null) MessageDigest.getInstance("SHA-512")
            else MessageDigest.getInstance("SHA-512", provider)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Failures are only logged. The result is null whether or not the task succeeded.
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
