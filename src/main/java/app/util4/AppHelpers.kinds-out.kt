// Out of the build. The kinds of AppHelpers that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of AppHelpers.kt and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// AppHelpers.kt, first commit lines 6-12:
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build

// AppHelpers.kt, first commit lines 72-75:
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule

// AppHelpers.kt, first commit lines 86-90:
import fields.getDrawableCompat
import focus.FocusHandler
import holder.HolderActions
import holder.HolderContent
import holder.HolderData

// AppHelpers.kt, first commit lines 92-97:
import j5.G_2
import j5.L_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

// AppHelpers.kt, first commit lines 449-568:
@Composable
fun GlideImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    loading: v0_2? = null,
    failure: v0_2? = null,
    transition: X4.a_2? = null,
    requestTransform: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = X4.c_2.x,
) {
    // Glide.with is remembered per context, so a new request manager is fetched only when
    // LocalContext changes; the builder below is keyed on it and is rebuilt along with it.
    val requestManager = LocalContext.current.let { remember(it) { Glide.with(it) } }
    // The builder is rebuilt only when the model, manager, transform lambda or content scale
    // changes; a caller that passes a fresh lambda on each composition makes it rebuild every
    // time.
    val requestBuilder = remember(model, requestManager, requestTransform, contentScale) {
        var builder = requestManager.load(model)
        // Match Glide's scaling to the content scale
        if (contentScale == ContentScale.Crop) {
            // Crop maps to a center crop, and Inside or Fit map to center-inside; any other
            // ContentScale, such as FillBounds, adds no Glide transform.
            builder = builder.optionalCenterCrop()
        } else if (contentScale == ContentScale.Inside || contentScale == ContentScale.Fit) {
            builder = builder.optionalCenterInside()
        }
        // The caller's transform runs last, after the scale option, so it can add to it or
        // override it; its return value becomes the remembered builder.
        requestTransform(builder)
    }
    // Two lambdas are passed, one for a resource id and one for a Drawable, and each sets the
    // placeholder on the remembered builder; with loading null the builder passes through
    // unchanged.
    val withPlaceholder = loading?.i(
        { resourceId: Int -> requestBuilder.placeholder(resourceId) },
        { drawable: Drawable? -> requestBuilder.placeholder(drawable) }
    ) ?: requestBuilder
    // The error image is chained onto withPlaceholder rather than requestBuilder, so the
    // placeholder set just above is kept; a null failure leaves withPlaceholder as it is.
    val withError = failure?.i(
        { resourceId: Int -> withPlaceholder.error(resourceId) },
        { drawable: Drawable? -> withPlaceholder.error(drawable) }
    ) ?: withPlaceholder

    // In previews a resource placeholder is drawn directly instead of loading
    if (LocalInspectionMode.current) {
        // Only an X4.w_2 loading value counts; an X4.v_2 value gives false, and a null loading
        // gives null, which the comparison with true also turns into false.
        val isResource = loading?.let {
            when (it) {
                is X4.w_2 -> true
                is X4.v_2 -> false
            }
        } == true
        if (isResource) {
            VectorImage(loading!!, contentDescription, modifier)
            // Returning here skips the Glide request entirely, so in inspection mode nothing is
            // loaded from the model.
            return
        }
    }

    // Only X4.v_2 loading and failure values are passed on here, through their a field; any other
    // kind reaches this call as null and was already applied to the request above.
    BoxWrapper(
        X4.i_2.a(
            modifier,
            withError,
            contentDescription,
            alignment,
            contentScale,
            alpha,
            null,
            null,
            null,
            null,
            (loading as? X4.v_2)?.a,
            (failure as? X4.v_2)?.a,
            384
        )
    )
}

/**
 * Unlike GlideImage, this applies no content-scale option and leaves the drawing to the caller's
 * content, which runs with X4.u_2 as its receiver.
 */
@Composable
fun ImageWithRequest(
    model: Comparable<*>?,
    modifier: Modifier,
    requestOptionsMutator: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = X4.c_2.y,
    content: @Composable X4.u_2.() -> Unit,
) {
    val requestManager = LocalContext.current.let { remember(it) { Glide.with(it) } }
    // The model is widened to Any? for load, and requestOptionsMutator is the only change made to
    // the request.
    val requestBuilder = remember(model, requestManager, requestOptionsMutator) {
        requestOptionsMutator(requestManager.load(model as Any?))
    }
    // loadState, painter and listener share the same three keys, so a new model, manager or
    // mutator resets all of them together: the state starts at X4.y_2.a and the painter at null.
    val loadState = remember(model, requestManager, requestOptionsMutator) {
        mutableStateOf<X4.A_2>(X4.y_2.a)
    }
    val painter = remember(model, requestManager, requestOptionsMutator) {
        mutableStateOf<Painter?>(null)
    }
    val listener = remember(model, requestManager, requestOptionsMutator) {
        X4.B_2(loadState, painter)
    }
    // Reading painter.value and loadState.value here subscribes this composable to both states, so
    // any write to them recomposes it and builds a fresh scope.
    val scope = X4.u_2(painter.value, loadState.value)
    Box(
        X4.i_2.a(
            modifier,
            requestBuilder,
            null,
            null,
            null,
            null,
            null,
            null,
            listener,
            false,
            null,
            null,
            1662
        )
    ) {
        scope.content()
    }
}


// AppHelpers.kt, first commit lines 611-643:
@Composable
fun VectorImage(
    image: v0_2,
    contentDescription: String?,
    modifier: Modifier
) {
    // The X4.w_2 branch looks up a drawable from the current context by the id in image.a and
    // hands it to a.a_2.B; an X4.v_2 value already holds a Painter in image.a.
    val painter: Painter = when (image) {
        is X4.w_2 -> a.a_2.B(LocalContext.current.getDrawable(image.a))
        is X4.v_2 -> image.a
    }
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
    )
}

@Composable
fun ContentHolder(
    data: HolderData,
    handler: HolderActions,
    focusManager: FocusHandler
) {
    Surface(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // Note the argument order: focusManager comes before handler here, the reverse of this
        // function's own parameters.
        HolderContent(data, focusManager, handler)
    }
}

@Composable
fun BoxWrapper(modifier: Modifier) {
    // No children are passed to Layout, so what this shows depends only on the caller's modifier
    // chain and on X4.e_2.a.
    Layout(modifier = modifier, measurePolicy = X4.e_2.a)
}


// AppHelpers.kt, first commit lines 649-972:
/**
 * Applies all properties from the params to a TextView.
 */
fun applyVectorTextParams(view: TextView, vectorTextViewParams: Fa.a_2) {

    //.. Explicit size first, then the dimension resource, then the shared size resource
    val iconWidth: Int? = vectorTextViewParams.m
        ?: vectorTextViewParams.q?.let { view.context.resources.getDimensionPixelSize(it) }
        ?: vectorTextViewParams.r?.let { view.context.resources.getDimensionPixelSize(it) }
    // Height follows the same order as width: explicit l, then dimension resource p, then the
    // shared r. For example, with l null and p set, p's pixel size is used; with all three null
    // the height stays null.
    val iconHeight: Int? = vectorTextViewParams.l
        ?: vectorTextViewParams.p?.let { view.context.resources.getDimensionPixelSize(it) }
        ?: vectorTextViewParams.r?.let { view.context.resources.getDimensionPixelSize(it) }

    val tint = vectorTextViewParams.o

    // Left icon
    val left = (vectorTextViewParams.e
        ?: vectorTextViewParams.a?.let { getDrawableCompat(view.context, it) })
        ?.let {
            // Note that Q receives the height before the width. The left icon takes the drawable
            // in e first and loads resource a only when e is null; if both are null the icon stays
            // null and this block is skipped.
            val resized = V0.c_2.Q(it, view.context, iconHeight, iconWidth)
            V0.c_2.V(resized, tint)
            resized
        }

    // Right icon
    val right = (vectorTextViewParams.f
        ?: vectorTextViewParams.b?.let { getDrawableCompat(view.context, it) })
        ?.let {
            val resized = V0.c_2.Q(it, view.context, iconHeight, iconWidth)
            V0.c_2.V(resized, tint)
            resized
        }

    // Bottom icon
    val bottom = (vectorTextViewParams.g
        ?: vectorTextViewParams.c?.let { getDrawableCompat(view.context, it) })
        ?.let {
            val resized = V0.c_2.Q(it, view.context, iconHeight, iconWidth)
            V0.c_2.V(resized, tint)
            resized
        }

    // Top icon
    val top = (vectorTextViewParams.h
        ?: vectorTextViewParams.d?.let { getDrawableCompat(view.context, it) })
        ?.let {
            val resized = V0.c_2.Q(it, view.context, iconHeight, iconWidth)
            V0.c_2.V(resized, tint)
            resized
        }

    // Set positions
    if (vectorTextViewParams.i) view.setCompoundDrawablesWithIntrinsicBounds(right, top, left, bottom) else view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

    // Padding between drawable and text
    val padding = vectorTextViewParams.k
    // An explicit padding in k wins. Only when it is null is the dimension resource n used, and
    // when both are null the view's current padding is left untouched.
    if (padding != null) {
        view.compoundDrawablePadding = padding
    } else {
        vectorTextViewParams.n?.let {
            view.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(it)
        }
    }

    // Accessibility
    view.contentDescription = vectorTextViewParams.j
}

/**
 * Builds a new Glide Registry. It adds decoders, encoders, model loaders and transcoders in a
 * fixed order, then lets each module in manifest add its own. Because append places an entry after
 * those already present for the same types, the order below decides which entries Glide tries
 * first.
 */
fun createGlide(glide: Glide, manifest: List<OkHttpGlideModule>): Registry {
    val bitmapPool = glide.w
    val glideContext = glide.y
    val applicationContext = glideContext.applicationContext
    val experiments = glideContext.h
    val registry = Registry()
    registry.register(j5.o_2())
    val sdkInt = Build.VERSION.SDK_INT
    registry.register(j5.w_2())
    val resources = applicationContext.resources
    val imageHeaderParsers = registry.imageHeaderParsers
    val arrayPool = glide.z
    val gifDecoder = n5.a_2(applicationContext, imageHeaderParsers, bitmapPool, arrayPool)
    val parcelVideoDecoder = L_2(bitmapPool, j4.o_2(1))
    // The downsampler is shared. It backs both Bitmap decoders in the else branch below and the
    // ParcelFileDescriptor decoder added under the Robolectric check.
    val downsampler = j5.s_2(registry.imageHeaderParsers, resources.displayMetrics, bitmapPool, arrayPool)
    val byteBufferBitmapDecoder: k
    val streamBitmapDecoder: k
    // When the class key is present in experiments.w, both Bitmap decoders come from j5.g_2 and do
    // not use the downsampler; otherwise both wrap it, and the BitmapDrawable decoders later wrap
    // whichever pair was chosen.
    if ((experiments.w as Map<*, *>).containsKey(com.bumptech.glide.c_2::class.java)) {
        streamBitmapDecoder = j5.g_2(1)
        byteBufferBitmapDecoder = j5.g_2(0)
    } else {
        byteBufferBitmapDecoder = j5.f_2(downsampler, 0)
        streamBitmapDecoder = j5.a_2(2, downsampler, arrayPool)
    }
    // These Animation entries to Drawable are added before every Bitmap entry in this function.
    registry.append("Animation", InputStream::class.java, Drawable::class.java, l5.a_2(z4.j_2(imageHeaderParsers, arrayPool), 1))
    registry.append("Animation", ByteBuffer::class.java, Drawable::class.java, l5.a_2(z4.j_2(imageHeaderParsers, arrayPool), 0))
    val resourceDrawableDecoder = l5.c_2(applicationContext)
    val bitmapEncoder = j5.b_2(arrayPool)
    val bitmapBytesTranscoder = Ad.c_2(11)
    val gifBytesTranscoder = o5.c_2(1)
    val contentResolver = applicationContext.contentResolver
    registry.append(ByteBuffer::class.java, g5.c_2(2))
    registry.append(InputStream::class.java, f3.h_2(arrayPool, 5))
    registry.append("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
    registry.append("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
    val fingerprint = Build.FINGERPRINT
    // Build.FINGERPRINT equals "robolectric" under the Robolectric test runner, so this decoder,
    // and the registration at the second such check, are skipped in those tests.
    if ("robolectric" != fingerprint) {
        registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, j5.f_2(downsampler, 1))
    }
    registry.append("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, L_2(bitmapPool, j5.H_2()))
    registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelVideoDecoder)
    val unitLoaderFactory = g5.B_2.b
    // unitLoaderFactory is reused for every pairing in which the model and data classes are the
    // same: Bitmap, W4.d_2, File, Uri and Drawable.
    registry.append(Bitmap::class.java, Bitmap::class.java, unitLoaderFactory)
    registry.append("Bitmap", Bitmap::class.java, Bitmap::class.java, G_2(0))
    registry.append(Bitmap::class.java, bitmapEncoder)
    registry.append("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, j5.a_2(resources, byteBufferBitmapDecoder))
    registry.append("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, j5.a_2(resources, streamBitmapDecoder))
    registry.append("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, j5.a_2(resources, parcelVideoDecoder))
    registry.append(BitmapDrawable::class.java, z4.b_2(29, bitmapPool, bitmapEncoder))
    registry.append("Animation", InputStream::class.java, n5.b_2::class.java, n5.h_2(imageHeaderParsers, gifDecoder, arrayPool))
    registry.append("Animation", ByteBuffer::class.java, n5.b_2::class.java, gifDecoder)
    registry.append(n5.b_2::class.java, i9.a_2())
    registry.append(W4.d_2::class.java, W4.d_2::class.java, unitLoaderFactory)
    registry.append("Bitmap", W4.d_2::class.java, Bitmap::class.java, j5.c_2(bitmapPool))
    registry.append("legacy_append", Uri::class.java, Drawable::class.java, resourceDrawableDecoder)
    registry.append("legacy_append", Uri::class.java, Bitmap::class.java, j5.a_2(1, resourceDrawableDecoder, bitmapPool))
    registry.register(com.bumptech.glide.load.data.h_2(2))
    registry.append(File::class.java, ByteBuffer::class.java, g5.B_2(3))
    registry.append(File::class.java, InputStream::class.java, g5.g_2(g5.c_2(5)))
    registry.append("legacy_append", File::class.java, File::class.java, G_2(2))
    registry.append(File::class.java, ParcelFileDescriptor::class.java, g5.g_2(g5.c_2(4)))
    registry.append(File::class.java, File::class.java, unitLoaderFactory)
    registry.register(com.bumptech.glide.load.data.m_2(arrayPool))
    if ("robolectric" != fingerprint) {
        registry.register(com.bumptech.glide.load.data.h_2(1))
    }
    val streamResourceFactory = g5.e_2(applicationContext, 2)
    val assetResourceFactory = g5.e_2(applicationContext, 0)
    val drawableResourceFactory = g5.e_2(applicationContext, 1)
    // Each Int pairing is added for both the primitive int class and the boxed Integer class, so a
    // model of either class finds a match.
    registry.append(Int::class.java, InputStream::class.java, streamResourceFactory)
    registry.append(Int::class.javaObjectType, InputStream::class.java, streamResourceFactory)
    registry.append(Int::class.java, AssetFileDescriptor::class.java, assetResourceFactory)
    registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, assetResourceFactory)
    registry.append(Int::class.java, Drawable::class.java, drawableResourceFactory)
    registry.append(Int::class.javaObjectType, Drawable::class.java, drawableResourceFactory)
    registry.append(Uri::class.java, InputStream::class.java, g5.e_2(applicationContext, 5))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, g5.e_2(applicationContext, 4))
    // These resource loaders are appended after the factories above for the same Int pairings, so
    // those factories are tried first.
    val uriResourceLoader = g5.z_2(resources, 2)
    val assetResourceLoader = g5.z_2(resources, 0)
    val streamResourceLoader = g5.z_2(resources, 1)
    registry.append(Int::class.javaObjectType, Uri::class.java, uriResourceLoader)
    registry.append(Int::class.java, Uri::class.java, uriResourceLoader)
    registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, assetResourceLoader)
    registry.append(Int::class.java, AssetFileDescriptor::class.java, assetResourceLoader)
    registry.append(Int::class.javaObjectType, InputStream::class.java, streamResourceLoader)
    registry.append(Int::class.java, InputStream::class.java, streamResourceLoader)
    registry.append(String::class.java, InputStream::class.java, Z4.b_2(1))
    registry.append(Uri::class.java, InputStream::class.java, Z4.b_2(1))
    registry.append(String::class.java, InputStream::class.java, g5.B_2(6))
    registry.append(String::class.java, ParcelFileDescriptor::class.java, g5.B_2(5))
    registry.append(String::class.java, AssetFileDescriptor::class.java, g5.B_2(4))
    registry.append(Uri::class.java, InputStream::class.java, g5.a_2(applicationContext.assets, 1))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, g5.a_2(applicationContext.assets, 0))
    registry.append(Uri::class.java, InputStream::class.java, g5.e_2(applicationContext, 6))
    registry.append(Uri::class.java, InputStream::class.java, g5.e_2(applicationContext, 7))
    // The two loaders here are added only on API level 29 and above; older devices use only the
    // other Uri loaders.
    if (sdkInt >= 29) {
        registry.append(Uri::class.java, InputStream::class.java, h5.b_2(applicationContext, InputStream::class.java))
        registry.append(Uri::class.java, ParcelFileDescriptor::class.java, h5.b_2(applicationContext, ParcelFileDescriptor::class.java))
    }
    registry.append(Uri::class.java, InputStream::class.java, g5.D(contentResolver, 2))
    registry.append(Uri::class.java, ParcelFileDescriptor::class.java, g5.D(contentResolver, 1))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, g5.D(contentResolver, 0))
    registry.append(Uri::class.java, InputStream::class.java, g5.B_2(7))
    registry.append(URL::class.java, InputStream::class.java, h5.e_2())
    registry.append(Uri::class.java, File::class.java, g5.e_2(applicationContext, 3))
    registry.append(g5.h_2::class.java, InputStream::class.java, Z4.b_2(2))
    registry.append(ByteArray::class.java, ByteBuffer::class.java, g5.B_2(1))
    registry.append(ByteArray::class.java, InputStream::class.java, g5.B_2(2))
    registry.append(Uri::class.java, Uri::class.java, unitLoaderFactory)
    registry.append(Drawable::class.java, Drawable::class.java, unitLoaderFactory)
    registry.append("legacy_append", Drawable::class.java, Drawable::class.java, G_2(1))
    // Each register call with two classes and a third object adds a transcoder: Bitmap to
    // BitmapDrawable, Bitmap and n5.b_2 to byte arrays, and Drawable to bytes through one object
    // that holds both byte transcoders.
    registry.register(Bitmap::class.java, BitmapDrawable::class.java, Q3.f_2(resources, 1))
    registry.register(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
    registry.register(Drawable::class.java, ByteArray::class.java, z4.s_2(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 25))
    registry.register(n5.b_2::class.java, ByteArray::class.java, gifBytesTranscoder)
    val byteBufferVideoDecoder = L_2(bitmapPool, hb.u_2())
    registry.append("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferVideoDecoder)
    registry.append("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, j5.a_2(resources, byteBufferVideoDecoder))
    // Modules run after every built-in entry, so anything they append lands behind these entries.
    // They receive the same registry object that is returned.
    for (module in manifest) {
        try {
            module.a(registry)
        } catch (e: AbstractMethodError) {
            // A module whose method is missing at run time throws AbstractMethodError. It is
            // rethrown as IllegalStateException naming the module's class, with the original error
            // kept as its cause, and the loop stops at that module.
            throw IllegalStateException(
                "Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: " +
                    module.javaClass.name,
                e
            )
        }
    }
    return registry
}


/**
 * Merges camera state callbacks into one. An empty list yields a new y.P_2, a single callback is
 * returned as it is with no wrapper, and two or more are handed to O_2 as the same list object.
 */
fun combineStateCallbacks(callbacks: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback {

    if (callbacks.isEmpty()) {
        return y.P_2()
    }

    if (callbacks.size == 1) {
        return callbacks[0]
    }

    val stateCallback = O_2(callbacks)
    return stateCallback
}

/**
 * Find and return the EndOfCentralDirectory record from RandomAccessFile.
 *
 * @param raf RandomAccessFile representing the Zip file being read.
 * @return the EndOfCentralDirectory record for the zip file.
 * @throws IOException
 */
@Throws(IOException::class)
fun findEndOfCentralDirectory(raf: RandomAccessFile): Gf.d_2 {
    val length = raf.length()
    // The search starts 22 bytes before the end, the fixed size of the record when it has an empty
    // comment; a file shorter than that is rejected at once.
    var eocLocation = length - 22
    var lowestLocation = 0L
    if (eocLocation < 0L) {
        throw ZipException("File too short to be a zip file: " + raf.length())
    }
    // The record can be preceded by a comment of at most 0xFFFF bytes
    val lowestPossible = length - 65558
    // The scan floor stays 0 for small files. A 100-byte file scans offsets 78 down to 0, while a
    // 100,000-byte file scans 99,978 down to 34,442.
    if (lowestPossible >= 0L) {
        lowestLocation = lowestPossible
    }
    // End of central directory signature, read little-endian
    val signature = Integer.reverseBytes(101010256)
    // RandomAccessFile.readInt reads big-endian, which is why the constant above is byte-reversed.
    // The loop steps back one byte at a time and returns at the first match, so the match closest
    // to the end wins.
    do {
        raf.seek(eocLocation)
        if (raf.readInt() == signature) {
            // The four 2-byte fields after the signature are skipped, which leaves the file
            // position at the directory size.
            raf.skipBytes(2) // this.numberOfThisDisk
            raf.skipBytes(2) // this.diskWithCentralDir
            raf.skipBytes(2) // this.numEntriesOnThisDisk
            raf.skipBytes(2) // this.numEntriesInTotal
            val eocd = Gf.d_2(2)
            // Each 4-byte value is byte-reversed from little-endian and masked so it stays
            // unsigned; a field that reads as -1 becomes 4294967295 rather than a negative long.
            eocd.c = Integer.reverseBytes(raf.readInt()).toLong() and 0xFFFFFFFFL // this.centralDirSize
            eocd.b = Integer.reverseBytes(raf.readInt()).toLong() and 0xFFFFFFFFL // this.dirOffset
            return eocd
        }
        eocLocation--
    } while (eocLocation >= lowestLocation)
    throw ZipException("End Of Central Directory signature not found")
}

/**
 * Returns the value of z5.k.a(). On first use that value is filled from shared preferences or, if
 * nothing was stored, from a newly generated string that is then saved.
 */
fun getAnonymousDeviceId(context: Context): String {
    if (z5.k.a() == null) {
        // The null check is repeated after taking the lock on z5.k.c(), so when two threads arrive
        // together only one of them reads or generates the value.
        synchronized(z5.k.c()) {
            if (z5.k.a() == null) {
                val stored = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getString("anonymousAppDeviceGUID", null)
                // Each write to z5.k.f is skipped when U5.a_2.b returns true, and any Throwable it
                // raises goes to U5.a_2.a instead of escaping.
                if (!U5.a_2.b(z5.k::class.java)) {
                    try {
                        z5.k.f = stored
                    } catch (e: Throwable) {
                        U5.a_2.a(e, z5.k::class.java)
                    }
                }
                // A null value here means nothing was stored or the write was skipped, so a random
                // UUID with a fixed prefix is made.
                if (z5.k.a() == null) {
                    val generated = "XZ" + UUID.randomUUID()
                    if (!U5.a_2.b(z5.k::class.java)) {
                        try {
                            z5.k.f = generated
                        } catch (e: Throwable) {
                            U5.a_2.a(e, z5.k::class.java)
                        }
                    }
                    // The saved value is read back through z5.k.a() rather than taken from
                    // generated. apply() writes to disk asynchronously, so the file may not be
                    // updated yet when this returns.
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putString("anonymousAppDeviceGUID", z5.k.a())
                        .apply()
                }
            }
        }
    }
    // checkNotNull throws IllegalStateException if the value is still null, for example when both
    // writes were skipped.
    return checkNotNull(z5.k.a())
}


// AppHelpers.kt, first commit lines 1054-1075:
fun Modifier.withShadow(
    elevation: Float,
    shape: Shape,
    flags: Int
): Modifier {
    // Clipping follows the elevation only when it was left at its default
    val clip = if (flags and 4 != 0) elevation.compareTo(0f) > 0 else false
    val shadowColor = N0.v_2.a
    // clip can only be true when elevation is positive, so this branch is taken exactly when
    // elevation compares above zero. Both 0f and -0f return the receiver unchanged, while NaN
    // compares above zero and takes this branch.
    return if (elevation.compareTo(0f) > 0 || clip) {
        d1.H_2.i(
            this,
            d1.p_2.X,
            androidx.compose.ui.graphics.a_2.a(K0.j_2(elevation, shape, clip, shadowColor, shadowColor))
        )
    } else {
        this
    }
}


// AppHelpers.kt, first commit lines 1085-1107:

abstract class AppHelpersBase {
    abstract val itemProvider: F0.z_2

    fun getItemKey(index: Int): Any {
        // The interval holding index is fetched, and the index is made relative to that interval's
        // start: with index 12 and an interval starting at 10, localIndex is 2.
        val interval = itemProvider.p(index)
        val localIndex = index - interval.a
        // interval.c must be a k0.w_2, or the cast throws ClassCastException; its key function may
        // be absent.
        val key = (interval.c as k0.w_2).key
        if (key != null) {
            val itemKey = key.invoke(localIndex)
            if (itemKey != null) {
                return itemKey
            }
        }
        // This is used when there is no key function or when it returns null for localIndex. The
        // fallback is built from the global index, not from localIndex.
        return k0.d_2(index)
    }
    abstract fun getItemSize(key: Any): Float
    abstract fun setItemSize(size: Float, key: Any?)
}
