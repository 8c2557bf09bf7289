package app.util4

import a8.v0_2
import a5.k
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.facebook.FacebookSdk
import com.steps.app.steps.v3.ui.model.post.Post
import common.BottomDivider
import common.FocusOnLaunch
import components.AppTopBar
import components.shimmer
import design.accentColors
import design.appColors
import design.appTypography
import fields.AppTextField
import fields.getDrawableCompat
import focus.FocusHandler
import holder.HolderActions
import holder.HolderContent
import holder.HolderData
import inputs.FormTextField
import j5.G_2
import j5.L_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.ZipException
import media.isUsable
import org.json.JSONObject
import posts.PostFragment
import profile.BioPlaceholder
import profile.EditProfileEvent
import app.onboarding.EditProfileState
import search.SearchPlaceholder
import storage.imageReference
import textlimits.LineLimits
import textlimits.LineRange
import theme.LocalAppTheme
import y.O_2

fun verifySignature(
    publicKey: PublicKey,
    data: String,
    signature: String
): Boolean {
    // Any failure, including a wrong key type, bad Base64 or an unavailable algorithm, returns
    // false instead of throwing. Callers cannot tell a bad signature from broken input.
    return try {
        val sig = Signature.getInstance("SHA256withRSA")
        sig.initVerify(publicKey)
        // Kotlin's toByteArray encodes as UTF-8, so the signature must cover the UTF-8 bytes of
        // the same string.
        sig.update(data.toByteArray())
        // Decoded with the URL-safe alphabet, '-' and '_' in place of '+' and '/'. Input
        // containing '+' or '/' fails to decode, so the call returns false.
        sig.verify(Base64.decode(signature, Base64.URL_SAFE))
    } catch (e: Exception) {
        false
    }
}

fun createGoogleLoginBundle(filter: Boolean): Bundle {
    val bundle = Bundle()
    bundle.putString(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID",
        "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    )
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null)

    // When filter is true, only accounts already authorized for this app are offered.
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", filter)

    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
    bundle.putStringArrayList(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES",
        null
    )
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
    // With auto-select off, the user must pick an account even when only one matches.
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false)
    return bundle
}

@Composable
fun ScaffoldSection(
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    showHandle: Boolean = true,
    backgroundColor: Color = LocalAppTheme.current.colors.sheetBackground,
    shape: RoundedCornerShape = RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    ),
    content: @Composable ColumnScope.() -> Unit
) {
    // The background comes before the padding, so the sheet colour also fills the 32dp at the
    // bottom. The scroll is innermost, so that padding stays outside the scrolled content.
    Column(
        modifier = a.a_2.v(
            Modifier
                .fillMaxWidth()
                .background(backgroundColor, shape)
        )
            .padding(bottom = 32.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        ProgressColumn(Modifier.height(16.dp))
        if (showHandle) {
            // Drag handle at the top of the sheet
            Box(
                modifier = Modifier
                    .size(36.dp, 4.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(LocalAppTheme.current.colors.handle, RoundedCornerShape(4.dp))
            )
        }
        content()
    }
}

/**
 * A one-line search field with a cancel label.
 * @param searchQuery Text put into the field while it is still empty.
 * @param onSearchQueryChange Invoked with the current query when the keyboard's done action is pressed.
 * @param onCloseSearch Invoked when the cancel label is clicked.
 */
@Composable
fun SearchField(
    searchQuery: String? = null,
    onSearchQueryChange: (String) -> Unit,
    onCloseSearch: () -> Unit,
) {
    var query by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // This runs during composition. While searchQuery is non-null, an empty field is refilled with
    // it, so clearing the text brings searchQuery back on the next recomposition.
    if (searchQuery != null && query.isEmpty()) {
        query = searchQuery
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    Row(
        modifier = Modifier
            .background(LocalAppTheme.current.colors.searchBackground)
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        AppTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier
                .focusRequester(focusRequester)
                .height(36.dp)
                .weight(1f),
            placeholder = { SearchPlaceholder() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                onSearchQueryChange(query)
            }),
            shape = RoundedCornerShape(4.dp)
        )
        // Makes the keyboard appear shortly after the field is shown
        FocusOnLaunch(focusRequester, 150L)
        // Cancel only calls onCloseSearch; the typed query is never reported from here.
        Text(
            text = stringResource(2131886215),
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically)
                .clickable { onCloseSearch() }
        )
    }
    BottomDivider()
}

@Composable
fun StatusScreen(
    state: EditProfileState,
    onEvent: (EditProfileEvent) -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = a.a_2.v(
            Modifier
                .fillMaxSize()
                .background(appColors().background)
                .verticalScroll(scrollState)
        )
    ) {
        // Save stays visible but drops to 30% alpha while canSave is false. actionEnabled is what
        // blocks the click.
        val actionColor = if (state.canSave) {
            accentColors().primary
        } else {
            accentColors().primary.copy(alpha = 0.3f)
        }
        AppTopBar(
            onBack = { onEvent(EditProfileEvent.Back) },
            title = stringResource(2131886366),
            titleStyle = appTypography().title,
            onAction = { onEvent(EditProfileEvent.Save) },
            actionLabel = 2131886355,
            actionColor = actionColor,
            actionEnabled = state.canSave
        )
        ProgressColumn(Modifier.height(32.dp))

        // A freshly picked photo wins over the stored one
        val photo: Any? = state.photoUri.takeIf { isUsable(it) }
            ?: state.photoUrl?.let { imageReference(it) }
        GlideImage(
            model = photo,
            contentDescription = stringResource(2131887055),
            modifier = Modifier
                .size(104.dp)
                .clip(CircleShape)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Crop
        )
        Text(
            text = stringResource(2131886223),
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally)
                .clickable { onEvent(EditProfileEvent.ChangePhoto) },
            color = accentColors().primary,
            style = appTypography().body
        )
        Divider(modifier = Modifier.padding(vertical = 35.dp))

        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131886479),
                color = appColors().secondaryText,
                style = appTypography().body
            )
            FormTextField(
                state.name,
                { onEvent(EditProfileEvent.NameChanged(it)) },
                Modifier.padding(start = 24.dp),
                false,
                false,
                appTypography().body,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = accentColors().cursor,
                    focusedIndicatorColor = appColors().divider
                ),
                null
            )
        }

        Row(
            modifier = Modifier.padding(start = 24.dp, top = 40.dp, end = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131886572),
                color = appColors().secondaryText,
                style = appTypography().body
            )
            FormTextField(
                state.username,
                { onEvent(EditProfileEvent.UsernameChanged(it)) },
                Modifier.padding(start = 24.dp),
                false,
                false,
                appTypography().body,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = accentColors().cursor,
                    focusedIndicatorColor = appColors().divider
                ),
                null
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 40.dp, end = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = stringResource(2131886109), style = appTypography().body)
            Text(text = "${state.bioLength}/${state.bioMaxLength}", style = appTypography().body)
        }

        AppTextField(
            value = state.bio,
            onValueChange = { onEvent(EditProfileEvent.BioChanged(it)) },
            modifier = Modifier
                .height(150.dp)
                .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                .fillMaxWidth()
                .background(appColors().background),
            textStyle = appTypography().body,
            placeholder = { BioPlaceholder() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            lineLimits = LineLimits(range = LineRange(4, 100)),
            shape = RoundedCornerShape(4.dp),
            contentPadding = PaddingValues(16.dp)
        )
    }
}

@Composable
fun LoadMoreContainer(
    allowMore: Boolean,
    onLoadMore: () -> Unit,
    threshold: Int = 1,
    content: @Composable (LazyListState) -> Unit
) {
    val listState = rememberLazyListState()
    // derivedStateOf reduces every scroll change to one boolean, so readers recompose only when it
    // flips. With 20 items and threshold 1 it turns true once index 19 is visible; with threshold
    // 3, once index 17 is. An empty list also counts as the end, because index 0 >= 0 - 1.
    val shouldLoadMore = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisibleIndex >= layoutInfo.totalItemsCount - threshold
        }
    }
    // Keyed on the boolean, so onLoadMore runs once per false-to-true change, not on every frame
    // while the end stays visible. allowMore is not a key, so turning it on while the flag is
    // already true starts no load until the flag drops and rises again.
    LaunchedEffect(shouldLoadMore.value) {
        if (allowMore && shouldLoadMore.value) {
            onLoadMore()
        }
    }
    content(listState)
}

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
    val requestManager = LocalContext.current.let { remember(it) { Glide.with(it) } }
    // The builder is rebuilt only when one of these keys changes. requestTransform runs after the
    // scaling chosen here, so it can replace it. Scales other than Crop, Inside and Fit get no
    // Glide scaling.
    val requestBuilder = remember(model, requestManager, requestTransform, contentScale) {
        var builder = requestManager.load(model)
        // Match Glide's scaling to the content scale
        if (contentScale == ContentScale.Crop) {
            builder = builder.optionalCenterCrop()
        } else if (contentScale == ContentScale.Inside || contentScale == ContentScale.Fit) {
            builder = builder.optionalCenterInside()
        }
        requestTransform(builder)
    }
    val withPlaceholder = loading?.i(
        { resourceId: Int -> requestBuilder.placeholder(resourceId) },
        { drawable: Drawable? -> requestBuilder.placeholder(drawable) }
    ) ?: requestBuilder
    val withError = failure?.i(
        { resourceId: Int -> withPlaceholder.error(resourceId) },
        { drawable: Drawable? -> withPlaceholder.error(drawable) }
    ) ?: withPlaceholder

    // In previews a resource placeholder is drawn directly instead of loading
    if (LocalInspectionMode.current) {
        // Only an X4.w_2 loading value is drawn in preview. Any other value, or none, falls
        // through to the normal path.
        val isResource = loading?.let {
            when (it) {
                is X4.w_2 -> true
                is X4.v_2 -> false
            }
        } == true
        if (isResource) {
            // The !! cannot fail here, because isResource is true only for a non-null loading.
            VectorImage(loading!!, contentDescription, modifier)
            return
        }
    }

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

@Composable
fun ImageWithRequest(
    model: Comparable<*>?,
    modifier: Modifier,
    requestOptionsMutator: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = X4.c_2.y,
    content: @Composable X4.u_2.() -> Unit,
) {
    val requestManager = LocalContext.current.let { remember(it) { Glide.with(it) } }
    val requestBuilder = remember(model, requestManager, requestOptionsMutator) {
        requestOptionsMutator(requestManager.load(model as Any?))
    }
    // Load state, painter and listener share the builder's keys. A new model resets the state to
    // X4.y_2.a and the painter to null together, and a new listener writes into those fresh
    // holders.
    val loadState = remember(model, requestManager, requestOptionsMutator) {
        mutableStateOf<X4.A_2>(X4.y_2.a)
    }
    val painter = remember(model, requestManager, requestOptionsMutator) {
        mutableStateOf<Painter?>(null)
    }
    val listener = remember(model, requestManager, requestOptionsMutator) {
        X4.B_2(loadState, painter)
    }
    // Rebuilt on every composition from the current values, so content always sees the latest
    // painter and state.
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

@Composable
fun ShimmerPlaceholder(
    modifier: Modifier,
    count: Int = 3
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        repeat(count) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Compose scales down corners whose sum exceeds a side. The 78dp radius on a
                // 42dp-tall box therefore yields fully round ends.
                Box(
                    Modifier
                        .size(120.dp, 42.dp)
                        .clip(RoundedCornerShape(78.dp))
                        .shimmer()
                )
                Box(
                    Modifier
                        .size(90.dp, 42.dp)
                        .clip(RoundedCornerShape(78.dp))
                        .shimmer()
                )
                Box(
                    Modifier
                        .size(110.dp, 42.dp)
                        .clip(RoundedCornerShape(78.dp))
                        .shimmer()
                )
            }
        }
    }
}

@Composable
fun VectorImage(
    image: v0_2,
    contentDescription: String?,
    modifier: Modifier
) {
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
    Surface(modifier = a.a_2.v(Modifier.fillMaxSize())) {
        HolderContent(data, focusManager, handler)
    }
}

@Composable
fun BoxWrapper(modifier: Modifier) {
    Layout(modifier = modifier, measurePolicy = X4.e_2.a)
}

@Composable
fun ProgressColumn(modifier: Modifier) {
    Layout(modifier = modifier, measurePolicy = i0.n_2.c)
}

/**
 * Applies all properties from the params to a TextView.
 */
fun applyVectorTextParams(view: TextView, vectorTextViewParams: Fa.a_2) {

    //.. Explicit size first, then the dimension resource, then the shared size resource
    val iconWidth: Int? = vectorTextViewParams.m
        ?: vectorTextViewParams.q?.let { view.context.resources.getDimensionPixelSize(it) }
        ?: vectorTextViewParams.r?.let { view.context.resources.getDimensionPixelSize(it) }
    // Height follows the same order as width. r is the last fallback for both, so it sets the two
    // sides to the same size when no specific source is given.
    val iconHeight: Int? = vectorTextViewParams.l
        ?: vectorTextViewParams.p?.let { view.context.resources.getDimensionPixelSize(it) }
        ?: vectorTextViewParams.r?.let { view.context.resources.getDimensionPixelSize(it) }

    val tint = vectorTextViewParams.o

    // Left icon
    val left = (vectorTextViewParams.e
        ?: vectorTextViewParams.a?.let { getDrawableCompat(view.context, it) })
        ?.let {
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
    // An explicit pixel padding wins over the dimension resource. With neither set, the view keeps
    // the padding it already had.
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

fun createGlide(glide: Glide, manifest: List<OkHttpGlideModule>): Registry {
    val bitmapPool = glide.w
    val glideContext = glide.y
    val applicationContext = glideContext.applicationContext
    val experiments = glideContext.h
    // append adds to the end of the list for a model and data pair, and Glide tries entries in the
    // order they were added. Moving a line can change which loader or decoder wins for the same
    // pair.
    val registry = Registry()
    registry.register(j5.o_2())
    val sdkInt = Build.VERSION.SDK_INT
    registry.register(j5.w_2())
    val resources = applicationContext.resources
    val imageHeaderParsers = registry.imageHeaderParsers
    val arrayPool = glide.z
    val gifDecoder = n5.a_2(applicationContext, imageHeaderParsers, bitmapPool, arrayPool)
    val parcelVideoDecoder = L_2(bitmapPool, j4.o_2(1))
    val downsampler = j5.s_2(registry.imageHeaderParsers, resources.displayMetrics, bitmapPool, arrayPool)
    val byteBufferBitmapDecoder: k
    val streamBitmapDecoder: k
    // Whether this experiment key is present picks the ByteBuffer and stream Bitmap decoders. The
    // Bitmap and BitmapDrawable entries below all use whichever pair is picked.
    if ((experiments.w as Map<*, *>).containsKey(com.bumptech.glide.c_2::class.java)) {
        streamBitmapDecoder = j5.g_2(1)
        byteBufferBitmapDecoder = j5.g_2(0)
    } else {
        byteBufferBitmapDecoder = j5.f_2(downsampler, 0)
        streamBitmapDecoder = j5.a_2(2, downsampler, arrayPool)
    }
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
    // Under Robolectric the build fingerprint is "robolectric", and this decoder and the matching
    // registration further down are left out.
    if ("robolectric" != fingerprint) {
        registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, j5.f_2(downsampler, 1))
    }
    registry.append("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, L_2(bitmapPool, j5.H_2()))
    registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelVideoDecoder)
    val unitLoaderFactory = g5.B_2.b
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
    // Each resource-id loader is registered under both the primitive int class and the boxed
    // Integer class, so a lookup by either finds it.
    registry.append(Int::class.java, InputStream::class.java, streamResourceFactory)
    registry.append(Int::class.javaObjectType, InputStream::class.java, streamResourceFactory)
    registry.append(Int::class.java, AssetFileDescriptor::class.java, assetResourceFactory)
    registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, assetResourceFactory)
    registry.append(Int::class.java, Drawable::class.java, drawableResourceFactory)
    registry.append(Int::class.javaObjectType, Drawable::class.java, drawableResourceFactory)
    registry.append(Uri::class.java, InputStream::class.java, g5.e_2(applicationContext, 5))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, g5.e_2(applicationContext, 4))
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
    registry.register(Bitmap::class.java, BitmapDrawable::class.java, Q3.f_2(resources, 1))
    registry.register(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
    registry.register(Drawable::class.java, ByteArray::class.java, z4.s_2(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 25))
    registry.register(n5.b_2::class.java, ByteArray::class.java, gifBytesTranscoder)
    val byteBufferVideoDecoder = L_2(bitmapPool, hb.u_2())
    registry.append("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferVideoDecoder)
    registry.append("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, j5.a_2(resources, byteBufferVideoDecoder))
    // Modules run after every built-in registration, so anything they append is tried after the
    // entries above. A module without this method raises AbstractMethodError, which is rethrown as
    // IllegalStateException naming the module's class.
    for (module in manifest) {
        try {
            module.a(registry)
        } catch (e: AbstractMethodError) {
            throw IllegalStateException(
                "Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: " +
                    module.javaClass.name,
                e
            )
        }
    }
    return registry
}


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
    // The smallest end-of-central-directory record is 22 bytes, so the scan starts 22 bytes before
    // the end and moves back one byte at a time. The match nearest the end of the file is the one
    // returned.
    var eocLocation = length - 22
    var lowestLocation = 0L
    // Files shorter than 22 bytes cannot hold the record and are rejected before any seek.
    if (eocLocation < 0L) {
        throw ZipException("File too short to be a zip file: " + raf.length())
    }
    // The record can be preceded by a comment of at most 0xFFFF bytes
    val lowestPossible = length - 65558
    // 65558 is 22 plus 65535, the longest possible comment. For a 1,000,000-byte file the scan
    // covers offsets 999,978 down to 934,442. For any file under 65558 bytes it runs down to
    // offset 0.
    if (lowestPossible >= 0L) {
        lowestLocation = lowestPossible
    }
    // End of central directory signature, read little-endian
    val signature = Integer.reverseBytes(101010256)
    do {
        raf.seek(eocLocation)
        if (raf.readInt() == signature) {
            raf.skipBytes(2) // this.numberOfThisDisk
            raf.skipBytes(2) // this.diskWithCentralDir
            raf.skipBytes(2) // this.numEntriesOnThisDisk
            raf.skipBytes(2) // this.numEntriesInTotal
            val eocd = Gf.d_2(2)
            // Each field is a little-endian unsigned 32-bit value. The bytes are reversed, then
            // masked so a set top bit stays positive: bytes FF FF FF FF give 4294967295, not -1.
            eocd.c = Integer.reverseBytes(raf.readInt()).toLong() and 0xFFFFFFFFL // this.centralDirSize
            eocd.b = Integer.reverseBytes(raf.readInt()).toLong() and 0xFFFFFFFFL // this.dirOffset
            return eocd
        }
        eocLocation--
    } while (eocLocation >= lowestLocation)
    throw ZipException("End Of Central Directory signature not found")
}

fun getAnonymousDeviceId(context: Context): String {
    // Double-checked locking. The unlocked read skips the lock once the id exists. The second read
    // inside the lock stops two threads from each generating and storing a different id.
    if (z5.k.a() == null) {
        synchronized(z5.k.c()) {
            if (z5.k.a() == null) {
                // Mode 0 is MODE_PRIVATE. The same file and key are written below, so a stored id
                // survives restarts and is reused.
                val stored = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getString("anonymousAppDeviceGUID", null)
                // Each assignment is skipped when U5.a_2.b returns true for this class. Anything
                // thrown during it goes to U5.a_2.a instead of propagating.
                if (!U5.a_2.b(z5.k::class.java)) {
                    try {
                        z5.k.f = stored
                    } catch (e: Throwable) {
                        U5.a_2.a(e, z5.k::class.java)
                    }
                }
                if (z5.k.a() == null) {
                    // A new id is "XZ" followed by a 36-character UUID string, 38 characters in
                    // all.
                    val generated = "XZ" + UUID.randomUUID()
                    if (!U5.a_2.b(z5.k::class.java)) {
                        try {
                            z5.k.f = generated
                        } catch (e: Throwable) {
                            U5.a_2.a(e, z5.k::class.java)
                        }
                    }
                    // apply writes in the background. The in-memory value is already set, so this
                    // can return before the preference is on disk.
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putString("anonymousAppDeviceGUID", z5.k.a())
                        .apply()
                }
            }
        }
    }
    // Throws IllegalStateException if both assignments were skipped by the U5.a_2.b check and the
    // value is still null.
    return checkNotNull(z5.k.a())
}

@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun parsePublicKey(key: String): PublicKey {
    // Removes the PEM header, footer and line breaks, leaving Base64 of an X.509
    // SubjectPublicKeyInfo. KeyFactory rejects anything else with InvalidKeySpecException.
    // Base64.decode throws IllegalArgumentException on malformed input, which is not declared
    // here.
    val publicKeyBase64 = key.replace("\n", "")
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
    val decoded = Base64.decode(publicKeyBase64, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(decoded)
    val keyFactory = KeyFactory.getInstance("RSA")
    return keyFactory.generatePublic(keySpec)
}

/**
 * Blocks the calling thread for up to 5000 ms while the key list is read on the SDK executor.
 * Returns null on timeout, on any read or parse error, when kid is absent, or when its value is
 * empty.
 */
@Throws(InterruptedException::class, MalformedURLException::class)
fun fetchPublicKey(kid: String): String? {
    val keysUrl = URL(
        "https",
        "www." + FacebookSdk.getFacebookDomain(), "/.well-known/oauth/openid/keys/"
    )
    val signal = ReentrantLock()
    val condition = signal.newCondition()
    var publicKey: String? = null

    FacebookSdk.getExecutor().execute {
        val connection = keysUrl.openConnection() as HttpURLConnection
        try {
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // optString gives an empty string for a missing kid, which takeIf turns into null.
            publicKey = JSONObject(body).optString(kid).takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            // The caller gets null when the keys cannot be read
        } finally {
            connection.disconnect()
            // The signal is sent under the lock inside finally, so the waiting caller is released
            // on both success and failure.
            signal.lock()
            try {
                condition.signal()
            } finally {
                signal.unlock()
            }
        }
    }
    signal.lock()
    try {
        // await returns on the signal or after 5000 ms, whichever comes first. On timeout
        // publicKey is still null unless the worker has already set it. An interrupted caller gets
        // InterruptedException.
        condition.await(5000, TimeUnit.MILLISECONDS)
    } finally {
        signal.unlock()
    }

    return publicKey
}

fun createPostFragment(post: Post?, persistKey: String): PostFragment {
    val fragment = PostFragment()
    // A null post is stored as a null "OBJECT" entry. bundleOf throws IllegalArgumentException for
    // a value type a Bundle cannot hold.
    fragment.arguments = bundleOf("OBJECT" to post, "OBJECT_ID" to persistKey)
    return fragment
}

fun findRootParent(ic: InputConnection?, editorInfo: EditorInfo, nativeView: View): Unit {
    if (ic != null && editorInfo.hintText == null) {
        // Walk up to the root
        var parent = nativeView.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

fun Modifier.withShadow(
    elevation: Float,
    shape: Shape,
    flags: Int
): Modifier {
    // Clipping follows the elevation only when it was left at its default
    val clip = if (flags and 4 != 0) elevation.compareTo(0f) > 0 else false
    val shadowColor = N0.v_2.a
    // clip can only be true when elevation is positive, so the result depends on elevation alone:
    // zero or negative returns this modifier unchanged. Float.compareTo ranks NaN above every
    // value, so a NaN elevation counts as positive.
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

fun getThemeResourceId(i: Int, context: Context): Int {
    // The attribute is looked up in the platform Animation_Activity style. getResourceId returns
    // -1 when that style does not define it.
    val attributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(i))
    val attrValue = attributes.getResourceId(0, -1)
    // Recycled only after reading, since a TypedArray cannot be read once recycled.
    attributes.recycle()
    return attrValue
}

abstract class AppHelpersBase {
    abstract val itemProvider: F0.z_2

    fun getItemKey(index: Int): Any {
        val interval = itemProvider.p(index)
        // interval.a is where the interval starts, so the key function gets an index local to it:
        // for an interval starting at 10, index 13 becomes 3.
        val localIndex = index - interval.a
        val key = (interval.c as k0.w_2).key
        if (key != null) {
            val itemKey = key.invoke(localIndex)
            if (itemKey != null) {
                return itemKey
            }
        }
        // Used when the interval has no key function or it returns null. This fallback wraps the
        // global index, not the local one.
        return k0.d_2(index)
    }
    abstract fun getItemSize(key: Any): Float
    abstract fun setItemSize(size: Float, key: Any?)
}
