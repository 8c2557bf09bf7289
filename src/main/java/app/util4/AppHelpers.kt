/*
 * Top-level helpers with no state shared between them, each standing on its own. fetchPublicKey,
 * parsePublicKey and verifySignature fit together by type: a key string fetched by kid can be
 * parsed into an RSA PublicKey and then used to check a SHA256withRSA signature. The Compose
 * functions build a bottom-sheet column, a search bar, a profile edit screen, a paging trigger for
 * lazy lists and a shimmer placeholder. The profile screen sends every user action back through
 * onEvent rather than changing state itself. The rest fill a Google ID options bundle, attach post
 * arguments to a fragment and read one theme attribute.
 */
package app.util4

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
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
import inputs.FormTextField
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import media.isUsable
import org.json.JSONObject
import app.createpost.PostProfileFragment as PostFragment
import profile.BioPlaceholder
import profile.EditProfileEvent
import app.onboarding.EditProfileState
import search.SearchPlaceholder
import storage.imageReference
import textlimits.LineLimits
import textlimits.LineRange
import app.theme.LocalAppTheme

fun verifySignature(
    publicKey: PublicKey,
    data: String,
    signature: String
): Boolean {
    // Every failure becomes false: an unknown algorithm, a key that cannot verify, a signature
    // that is not URL-safe Base64 (decode throws IllegalArgumentException) or a mismatch. The
    // caller cannot tell a malformed input from a wrong signature.
    return try {
        val sig = Signature.getInstance("SHA256withRSA")
        sig.initVerify(publicKey)
        // Kotlin's toByteArray encodes as UTF-8, so the signer must have signed the UTF-8 bytes of
        // the same string.
        sig.update(data.toByteArray())
        // The signature is decoded with the URL-safe alphabet ('-' and '_'), not the standard '+'
        // and '/' one used by parsePublicKey.
        sig.verify(Base64.decode(signature, Base64.URL_SAFE))
    } catch (e: Exception) {
        false
    }
}

/**
 * The keys are the option names read by the Google ID library. Only the authorized-accounts filter
 * varies with the argument. The nonce, linked service and token scopes are stored as explicit
 * nulls, and phone-number requests and auto-select are both off.
 */
fun createGoogleLoginBundle(filter: Boolean): Bundle {
    val bundle = Bundle()
    bundle.putString(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID",
        "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    )
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null)

    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", filter)

    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
    bundle.putStringArrayList(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES",
        null
    )
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false)
    return bundle
}

@Composable
fun ScaffoldSection(
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    showHandle: Boolean = true,
    backgroundColor: Color = Color(LocalAppTheme.current.colors.sheetBackground.toULong()),
    shape: RoundedCornerShape = RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    ),
    content: @Composable ColumnScope.() -> Unit
) {
    // The background and its rounded top corners are drawn before systemBarsPadding, so the sheet
    // colour reaches under the system bars while the content is inset. The bottom 32dp of padding
    // lies inside the scrollable area.
    Column(
        modifier = (
            Modifier
                .fillMaxWidth()
                .background(backgroundColor, shape)
        ).systemBarsPadding()
            .padding(bottom = 32.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        // A 16dp-high ProgressColumn sits above the handle. With showHandle false, it still keeps
        // the content 16dp below the sheet's top edge.
        ProgressColumn(Modifier.height(16.dp))
        if (showHandle) {
            // Drag handle at the top of the sheet
            Box(
                modifier = Modifier
                    .size(36.dp, 4.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(Color(LocalAppTheme.current.colors.handle.toULong()), RoundedCornerShape(4.dp))
            )
        }
        // The content runs in the Column's ColumnScope, so callers can use align and weight
        // against the sheet's own arrangement and alignment.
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
    // The local query is what the field shows and edits. The caller only sees it when Done is
    // pressed.
    var query by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // The field is seeded from searchQuery only while the local text is empty. If the user clears
    // the field and searchQuery is non-null, the next recomposition puts searchQuery back. For
    // example, with searchQuery "cats", deleting every character shows "cats" again.
    if (searchQuery != null && query.isEmpty()) {
        query = searchQuery
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    Row(
        modifier = Modifier
            .background(Color(LocalAppTheme.current.colors.searchBackground.toULong()))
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
        // Clicking the label only calls onCloseSearch. It does not clear the local query or hide
        // the keyboard.
        Text(
            text = stringResource(2131886215),
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically)
                .clickable { onCloseSearch() }
        )
    }
    // The divider is drawn outside the Row, under the whole bar rather than under the text field.
    BottomDivider()
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun StatusScreen(
    state: EditProfileState,
    onEvent: (EditProfileEvent) -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = (
            Modifier
                .fillMaxSize()
                .background(appColors().background)
                .verticalScroll(scrollState)
        ).systemBarsPadding()
    ) {
        // Save stays visible but drops to 30% alpha while isDoneEnabled is false. actionEnabled is what
        // blocks the click.
        val actionColor = if (state.isDoneEnabled) {
            accentColors().primary
        } else {
            accentColors().primary.copy(alpha = 0.3f)
        }
        // Back and Save both go to the caller as events. actionEnabled carries the same
        // isDoneEnabled flag that chose the colour above.
        AppTopBar(
            onBack = { onEvent(EditProfileEvent.Back) },
            title = stringResource(2131886366),
            titleStyle = appTypography().title,
            onAction = { onEvent(EditProfileEvent.Save) },
            actionLabel = 2131886355,
            actionColor = actionColor,
            actionEnabled = state.isDoneEnabled
        )
        ProgressColumn(Modifier.height(32.dp))

        // A freshly picked photo wins over the stored one
        val photo: Any? = state.userImageUri.takeIf { isUsable(it) }
            ?: state.image?.let { imageReference(it) }
        // If neither source gives a photo, the model is null and GlideImage has nothing to load
        // into the 104dp circle.
        GlideImage(
            model = photo,
            contentDescription = stringResource(2131887055),
            modifier = Modifier
                .size(104.dp)
                .clip(CircleShape)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Crop
        )
        // Tapping the label only emits ChangePhoto. A newly chosen image reaches this screen as
        // userImageUri in a later state.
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
            // The field shows state.firstName and reports each edit as NameChanged. The text only
            // changes once the caller sends a new state back.
            FormTextField(
                state.firstName,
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
            // The field shows state.lastName and reports each edit as UsernameChanged.
            FormTextField(
                state.lastName,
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
            // The counter is plain text made from the two state values, for example 12 and 150
            // give "12/150". It does not limit input itself.
            Text(text = "${state.bioCount}/${state.bioMaxCount}", style = appTypography().body)
        }

        // The bio is controlled the same way as the name fields: the value comes from state and
        // edits go out as BioChanged. LineRange(4, 100) sets its lines from 4 to 100 inside the
        // fixed 150dp height.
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
    // derivedStateOf reads layoutInfo, so the check runs again on each layout pass but only
    // notifies readers when the boolean flips.
    val shouldLoadMore = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With 20 items and threshold 1, this becomes true once the item at index 19 is
            // visible. With an empty list, the index falls back to 0 and 0 >= -1 holds, so an
            // empty list counts as needing more.
            lastVisibleIndex >= layoutInfo.totalItemsCount - threshold
        }
    }
    // The effect is keyed on the boolean alone, so onLoadMore runs once per change to true
    // (including the first composition). Staying at the bottom does not call it again. Changing
    // allowMore without the boolean flipping does not restart the effect.
    LaunchedEffect(shouldLoadMore.value) {
        if (allowMore && shouldLoadMore.value) {
            onLoadMore()
        }
    }
    // The same listState must be passed to the caller's lazy list, or layoutInfo describes no list
    // and the check never sees its items.
    content(listState)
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
        // Each row holds three 42dp-high pills of 120, 90 and 110dp, 336dp wide with the two 8dp
        // gaps. The 78dp corner radius is more than half the height, so the ends come out fully
        // round.
        repeat(count) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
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
fun ProgressColumn(modifier: Modifier) {
    // The size and placement come from the given modifier and the i0.n_2.c measure policy. Callers
    // here pass only a fixed height.
    Layout(modifier = modifier, measurePolicy = i0.n_2.c)
}

@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun parsePublicKey(key: String): PublicKey {
    // Removes the PEM header, footer and line breaks so only the Base64 body is decoded. Other
    // whitespace, such as carriage returns, is left in place.
    val publicKeyBase64 = key.replace("\n", "")
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
    // Invalid Base64 throws IllegalArgumentException, which is not among the declared exceptions.
    // Bytes that are not an X.509 SubjectPublicKeyInfo fail in generatePublic with
    // InvalidKeySpecException.
    val decoded = Base64.decode(publicKeyBase64, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(decoded)
    val keyFactory = KeyFactory.getInstance("RSA")
    return keyFactory.generatePublic(keySpec)
}

@Throws(InterruptedException::class, MalformedURLException::class)
fun fetchPublicKey(kid: String): String? {
    val keysUrl = URL(
        "https",
        "www." + FacebookSdk.getFacebookDomain(), "/.well-known/oauth/openid/keys/"
    )
    val signal = ReentrantLock()
    val condition = signal.newCondition()
    var publicKey: String? = null
    var done = false

    // The request runs on the SDK's executor while this thread blocks below. The two threads meet
    // through the lock, the condition and the done flag.
    FacebookSdk.getExecutor().execute {
        val connection = keysUrl.openConnection() as HttpURLConnection
        try {
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // The response is read as a JSON object keyed by kid. optString returns an empty
            // string for a missing kid, and takeIf turns that into null.
            publicKey = JSONObject(body).optString(kid).takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            // The caller gets null when the keys cannot be read
        } finally {
            connection.disconnect()
            // The flag is set and the signal sent under the lock, in the finally block. The waiter
            // is released after success and failure alike.
            signal.lock()
            try {
                done = true
                condition.signal()
            } finally {
                signal.unlock()
            }
        }
    }
    signal.lock()
    try {
        // Checking done first covers the worker finishing before this thread takes the lock, where
        // the signal would already have been sent. Otherwise the wait is capped at 5000 ms, and on
        // timeout the function returns whatever publicKey holds then, normally null.
        if (!done) condition.await(5000, TimeUnit.MILLISECONDS)
    } finally {
        signal.unlock()
    }

    return publicKey
}

fun createPostFragment(post: Post?, persistKey: String): PostFragment {
    val fragment = PostFragment()
    // bundleOf accepts a null post. A non-null Post has to be a type a Bundle can store, or
    // bundleOf throws IllegalArgumentException.
    fragment.arguments = bundleOf("OBJECT" to post, "OBJECT_ID" to persistKey)
    return fragment
}

fun findRootParent(ic: InputConnection?, editorInfo: EditorInfo, nativeView: View): Unit {
    // The walk happens only when there is an input connection and the editor has no hint text.
    if (ic != null && editorInfo.hintText == null) {
        // Walk up to the root
        var parent = nativeView.parent
        // Stops at the first parent that is null or a ViewParent that is not a View. The last
        // value is held in a local variable and the function returns Unit.
        while (parent is View) {
            parent = parent.parent
        }
    }
}

fun getThemeResourceId(i: Int, context: Context): Int {
    // Reads the single attribute i from the platform style Animation_Activity, not from the
    // context's current theme.
    val attributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(i))
    // Returns -1 when the style does not define the attribute or its value is not a resource
    // reference.
    val attrValue = attributes.getResourceId(0, -1)
    // The TypedArray is recycled after the value is copied out, so returning attrValue does not
    // depend on it afterwards.
    attributes.recycle()
    return attrValue
}
