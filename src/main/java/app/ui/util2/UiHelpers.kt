/*
 * Gathers helpers used across the app: Compose pieces for text fields, gradient buttons and the
 * notification center, a parser that turns vector path-data strings into node arrays, credential
 * error mapping, WorkManager scheduling, and reflection and HTTP header utilities. The abstract
 * members declare atomic updates on AbstractResolvableFuture that a subclass must supply, while
 * everything else sits in the companion and is called statically. Most helpers keep no state; the
 * two shared fields are lazily filled caches, one for the main-thread Handler and one for the
 * performance-logcat flag. Path parsing runs from parsePathData through nextStart, which cuts the
 * string at command letters, and then through getFloats and copyOfFloats, which turn each
 * segment's numbers into an array of exactly the right size.
 */
package app.ui.util2

import actions.NotificationCenterActions
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.logging.AndroidLogger
import com.steps.app.steps.v3.data.worker.SaveLocationWorker
import com.steps.app.steps.v3.ui.model.notification.NotificationContentText
import dates.formatNotificationDate
import dimens.TextFieldDimens
import input.InputContent
import input.InputState
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import app.notifications.NotificationCenterItem as NotificationCenterItemOutUi
import notificationcenter.NotificationCenterList
import notificationcenter.NotificationCenterTopBar
import app.notifications.NotificationsState as NotificationCenterUiState
import textfield.LineLimits
import textfield.SingleLineLimits
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTypography

/**
 * Declares no state of its own. A concrete subclass must implement the five primitive updates on
 * future nodes, listeners, values and waiters, and the compareAndSet variants report through their
 * Boolean whether the swap took place.
 */
abstract class UiHelpers {

    abstract fun setNext(node: C1.f_2, next: C1.f_2?)

    abstract fun setThread(node: C1.f_2, thread: Thread?)

    abstract fun compareAndSetListeners(future: AbstractResolvableFuture<*>, expect: C1.c_2?, update: C1.c_2?): Boolean

    abstract fun compareAndSetValue(future: AbstractResolvableFuture<*>, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: AbstractResolvableFuture<*>, expect: C1.f_2?, update: C1.f_2?): Boolean

    companion object {
        @JvmField
        @Volatile
        var mainHandler: Handler? = null

        /** Pops [icon] (scaled up and back, 150 ms each way) and then runs [onEnd]: the cards' save buttons. */
        @JvmStatic
        fun animateIcon(icon: View, onEnd: () -> Unit) {
            icon.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction {
                // The shrink back to normal scale is started from the grow animation's end action,
                // so onEnd fires only after both 150 ms halves have run, about 300 ms in all.
                // ViewPropertyAnimator skips end actions on cancel, so a cancelled pop never calls
                // onEnd.
                icon.animate().scaleX(1f).scaleY(1f).setDuration(150).withEndAction { onEnd() }.start()
            }.start()
        }

        /**
         * Caches the result of isPerfLogcatEnabled. Null means the manifest has not yet been read
         * successfully, and lookups that fail leave it null so the next call tries again.
         */
        @JvmField
        var perfLogcatEnabled: Boolean? = null

        /**
         * Repeats a step on pending until pendingIndex lies strictly after pending.t and before
         * pending.s, or until pending.t and pendingIndex are both zero. Each step calls F, calls
         * applier.up() when u0.p_2.m matches pending.b against o(t), and then calls i. For
         * example, with t = 3, s = 8 and pendingIndex = 5 it returns at once, while pendingIndex =
         * 2 runs at least one step. The loop relies on those calls moving t, because nothing else
         * here changes it.
         */
        @JvmStatic
        fun flushPending(
            pending: u0.z0_2,
            applier: Applier<*>,
            pendingIndex: Int,
        ) {
            while (true) {
                val tail = pending.t

                // Both ends of the range are exclusive: tail + 1 keeps tail itself out, and ..<
                // keeps s out.
                val justRegular = pendingIndex in (tail + 1)..<pending.s
                val bothZero = tail == 0 && pendingIndex == 0

                if (justRegular || bothZero) return

                pending.F()
                if (u0.p_2.m(pending.b, pending.o(pending.t))) {
                    applier.up()
                }
                pending.i()
            }
        }

        /**
         * Saturates rather than wrapping. For example, 3_000_000_000L gives Int.MAX_VALUE,
         * -3_000_000_000L gives Int.MIN_VALUE, and 42L gives 42.
         */
        @JvmStatic
        fun clampToInt(l: Long): Int {
            return if (l > Int.MAX_VALUE.toLong()) Int.MAX_VALUE else if (l < Int.MIN_VALUE.toLong()) Int.MIN_VALUE else l.toInt()
        }

        /**
         * Suspends until something resumes cont through the e6.a_2 listener that is registered in
         * request.a. On cancellation the listener is removed from that list, so it can no longer
         * act on a dead continuation.
         */
        suspend fun requestPermissions(request: h6.c_2): Any? {
            return suspendCancellableCoroutine { cont ->
                val listener = e6.a_2(request, cont)
                request.a.add(listener)
                cont.invokeOnCancellation { request.a.remove(listener) }
                val fragment = request.c
                val permissions = request.b
                // When isAdded is false, the call to g is stored in y and nothing is requested
                // right away, so the coroutine stays suspended until y is invoked.
                if (fragment.isAdded) {
                    fragment.g(permissions)
                } else {
                    // Request once the fragment is attached
                    fragment.y = { fragment.g(permissions) }
                }
            }
        }

        /**
         * Stores owner under the androidx saved-state view-tree tag, where the savedstate
         * library's view-tree lookups find it. Passing null clears the tag.
         */
        @JvmStatic
        fun setViewTreeSavedStateOwner(view: View, owner: SavedStateRegistryOwner?) {
            view.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, owner)
        }

        /**
         * Keeps the 5 bits that start at shift, so the result is always in 0..31. For example,
         * value 2912 with shift 5 gives 2912 shr 5 = 91, and 91 and 31 = 27.
         */
        @JvmStatic
        fun extractFiveBits(value: Int, shift: Int): Int {
            return (value shr shift) and 0x1F
        }

        @JvmStatic
        fun pairOf(first: Any?, second: Any?): Pair<Any?, Any?> {
            return Pair(first, second)
        }

        /**
         * Maps a platform or androidx credential error type string onto the matching
         * GetCredentialException subclass, passing errorMessage through unchanged. Only exact
         * strings match the first six branches; everything else falls into the prefix check below.
         */
        @JvmStatic
        fun toCredentialException(type: String, errorMessage: String?): GetCredentialException {
            return when (type) {
                "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" -> NoCredentialException(errorMessage)
                "android.credentials.GetCredentialException.TYPE_USER_CANCELED" -> GetCredentialCancellationException(errorMessage)
                "android.credentials.GetCredentialException.TYPE_INTERRUPTED" -> GetCredentialInterruptedException(errorMessage)
                "android.credentials.GetCredentialException.TYPE_UNKNOWN" -> GetCredentialUnknownException(errorMessage)
                "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION" -> GetCredentialUnsupportedException(errorMessage)
                "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION" -> GetCredentialProviderConfigurationException(errorMessage)
                else -> {
                    when {
                        // Any type that begins with this prefix, whatever suffix it carries, is
                        // handed to zf.d_2.i together with the message.
                        type.startsWith("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION") -> {
                            val message = errorMessage?.toString()
                            // The library parses the DOM error (its parsing exception is internal to it)
                            zf.d_2.i(type, message)
                        }

                        else -> GetCredentialCustomException(type, errorMessage)
                    }
                }
            }
        }

        /**
         * Builds a Material-looking text field on top of BasicTextField, using Material's
         * TextFieldDecorationBox for the label, placeholder and icons. Background, text and
         * indicator colors are read from colors for the current enabled state, while the cursor
         * color depends on isError instead.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        fun EditableTextField(
            value: String,
            onValueChange: (String) -> Unit,
            modifier: Modifier,
            enabled: Boolean = true,
            readOnly: Boolean = false,
            textStyle: TextStyle,
            label: @Composable (() -> Unit)? = null,
            placeholder: @Composable (() -> Unit)? = null,
            leadingIcon: @Composable (() -> Unit)? = null,
            trailingIcon: @Composable (() -> Unit)? = null,
            isError: Boolean = false,
            visualTransformation: VisualTransformation = VisualTransformation.None,
            keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
            keyboardActions: KeyboardActions = KeyboardActions(),
            lineLimits: LineLimits = SingleLineLimits,
            interactionSource: MutableInteractionSource = androidx.compose.runtime.remember { MutableInteractionSource() },
            shape: Shape = MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
            colors: TextFieldColors,
            contentPadding: PaddingValues = PaddingValues(0.dp),
        ) {
            // The style's own color wins; otherwise the colors' text color for the enabled state
            val textColor = textStyle.color.takeOrElse {
                // .value reads the State returned by TextFieldColors, so a change of colors
                // recomposes the field.
                colors.textColor(enabled).value
            }
            // Merging after the color is resolved makes sure the field never draws with an
            // unspecified color, even when the caller's style leaves color unset.
            val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = with(TextFieldDefaults) {
                    // with(TextFieldDefaults) brings MinWidth and the indicatorLine modifier into
                    // scope. The minimum height comes from the app's TextFieldDimens instead.
                    modifier
                        .background(colors.backgroundColor(enabled).value, shape)
                        .indicatorLine(enabled, isError, interactionSource, colors)
                        .defaultMinSize(minWidth = MinWidth, minHeight = TextFieldDimens.MinHeight)
                },
                enabled = enabled,
                readOnly = readOnly,
                textStyle = mergedTextStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = lineLimits is SingleLineLimits,
                maxLines = lineLimits.maxLines,
                minLines = lineLimits.minLines,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(colors.cursorColor(isError).value),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = value,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = lineLimits is SingleLineLimits,
                        visualTransformation = visualTransformation,
                        interactionSource = interactionSource,
                        isError = isError,
                        label = label,
                        placeholder = placeholder,
                        leadingIcon = leadingIcon,
                        trailingIcon = trailingIcon,
                        colors = colors,
                        contentPadding = contentPadding,
                    )
                },
            )
        }

        /**
         * Draws a full-width gradient button whose visible label is the string resource
         * contentDescriptionId. The Button itself is transparent with zero content padding, so the
         * gradient Box fills its whole shape.
         */
        @Composable
        fun ClickableCard(
            @StringRes contentDescriptionId: Int,
            onClick: () -> Unit,
            modifier: Modifier,
            brush: Brush = Brush.horizontalGradient(LocalAppColors.current.gradient.colors),
            enabled: Boolean = true,
            elevation: ButtonElevation = ButtonDefaults.elevation(),
            cornerRadius: Dp = LocalAppDimens.current.cornerRadius,
            textStyle: TextStyle = LocalAppTypography.current.button,
        ) {
            // Read once so that all four button colors come from the same theme snapshot.
            val appColors = LocalAppColors.current

            Button(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                elevation = elevation,
                shape = RoundedCornerShape(cornerRadius),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = appColors.base.surface,
                    disabledBackgroundColor = appColors.base.disabledContainer,
                    disabledContentColor = appColors.base.disabledContent,
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                // Clips the background to the same RoundedCornerShape(cornerRadius) as the Button,
                // so the gradient's corners match the button's outline and elevation shadow.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(brush, RoundedCornerShape(cornerRadius)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(contentDescriptionId),
                        style = textStyle
                    )
                }
            }

        }

        @OptIn(ExperimentalGlideComposeApi::class)
        @Composable
        fun NotificationItem(
            item: NotificationCenterItemOutUi,
            onItemClick: (NotificationCenterItemOutUi) -> Unit
        ) {
            // Every later read goes through notificationData, which may be null. Null data shows
            // as unread, with no badge and no text.
            val notification = item.notificationCenter
            val notificationData = notification.notification
            // == true turns a null anywhere in the chain into false, so an item without a read
            // state is styled as unread.
            val isRead = notificationData?.readState?.isRead == true

            // Colores según estado
            val containerColor = if (isRead) {
                LocalAppColors.current.base.surface
            } else {
                LocalAppColors.current.accent.highlight
            }
            // Remembered so that ripple and press state survive recomposition of this row.
            val interactionSource = remember { MutableInteractionSource() }

            // One row per notification: a 54 dp round avatar with an optional type badge, then the
            // combined text and the formatted creation date. A tap anywhere in the padded row
            // passes the whole item back through onItemClick.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(containerColor, RectangleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = rememberRipple(bounded = true),
                        onClick = { onItemClick(item) }
                    )
                    .padding(horizontal = 24.dp, vertical = 16.dp)
            ) {
                // The Box lets the badge be drawn over the avatar's bottom-end corner.
                Box {
                    // Imagen en círculo
                    GlideImage(
                        model = String.format(
                            "https://api.app.example/v1/userthumbnail/%s?reason=%s",
                            notificationData?.bigIcon?.imageId,
                            "showing_change_map_in_step_profile"
                        ),
                        contentDescription = stringResource(2131887055),
                        modifier = Modifier
                            .size(54.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )

                    // Obtener icono
                    val smallIcon = notificationData?.smallIcon ?: ""

                    // Maps the notification's smallIcon key to a drawable resource. "like" and
                    // "heart" share one drawable, and any other key, including the empty default,
                    // gives null and no badge.
                    val icon = when (smallIcon) {
                        "clap" -> 2131232906
                        "edit" -> 2131232908
                        "comment" -> 2131232907
                        "invite" -> 2131232909
                        "like" -> 2131232910
                        "heart" -> 2131232910
                        "map" -> 2131232911
                        "picture" -> 2131232912
                        "report" -> 2131232913
                        "star" -> 2131232914
                        "step" -> 2131232915
                        "trash_bin" -> 2131232916
                        else -> null
                    }

                    // Nudged 4 dp left and 4 dp down, so the badge overhangs the avatar's bottom
                    // edge.
                    if (icon != null) {
                        Image(
                            painter = painterResource(icon),
                            contentDescription = stringResource(2131886803),
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .offset(x = (-4).dp, y = 4.dp)
                        )
                    }
                }

                // Contenido textual
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 12.dp)
                ) {
                    // Construir texto con title-type
                    val texts = ArrayList<NotificationContentText>(
                        notificationData?.content?.title ?: ArrayList()
                    )
                    // Title entries come first and body entries follow, and they are joined with
                    // no separator, so any spacing must already be in the entries' text.
                    texts.addAll(notificationData?.content?.body ?: ArrayList())
                    // Each entry keeps its own weight, so parts of the title and body can be bold
                    // within a single Text.
                    val titleText = buildTextForType(texts)

                    Text(
                        text = titleText,
                        style = LocalAppTypography.current.body
                    )
                    // createdAt is passed to Date(Long), so it is taken as epoch milliseconds.
                    Text(
                        text = Date(notification.createdAt).formatNotificationDate(),
                        color = LocalAppColors.current.base.secondaryText,
                        style = LocalAppTypography.current.body
                    )
                }
            }
        }

        /**
         * Lays out the full-screen notification center: a top bar and a list, both driven by the
         * same state and NotificationCenterActions. The system back gesture is routed to
         * onBackClick.
         */
        @Composable
        fun FullScreenContent(
            state: NotificationCenterUiState,
            onEvent: NotificationCenterActions,
        ) {
            // Keyed on onEvent so the back lambda stays the same object until the actions object
            // itself changes, which keeps BackHandler from re-registering on every recomposition.
            val onBack = remember(onEvent) { { onEvent.onBackClick() } }
            BackHandler(enabled = true, onBack = onBack)
            // The background is applied before systemBarsPadding, so the surface color extends
            // under the system bars while the content is inset from them.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.base.surface, RectangleShape)
                    .systemBarsPadding(),
                topBar = {
                    NotificationCenterTopBar(state, onEvent)
                },
            ) { paddingValues ->
                NotificationCenterList(state, onEvent, paddingValues)
            }
        }

        /**
         * Shows InputContent inside a plain Box. The FocusRequester is remembered, so InputContent
         * gets the same instance on every recomposition.
         */
        @Composable
        fun ScaffoldContainer(
            state: InputState,
            onEvent: (Any?) -> Unit,
        ) {
            // Created once per composition, so focus requests made through it keep working across
            // recompositions.
            val focusRequester = remember { FocusRequester() }
            Box {
                InputContent(state, focusRequester, onEvent)
            }
        }

        /**
         * Returns a new array two longer, with t1 and t2 placed at index and index + 1. For
         * example, [a, b, c] with index 1 gives [a, t1, t2, b, c]. Index must be in 0..ts.size.
         */
        inline fun <reified T> insertPair(
            ts: Array<T>,
            index: Int,
            t1: T,
            t2: T,
        ): Array<T> = Array(ts.size + 2) { if (it < index) ts[it] else if (it == index) t1 else if (it == index + 1) t2 else ts[it - 2] }

        /**
         * Returns a new array without the two entries at index and index + 1. For example, [a, x,
         * y, b] with index 1 gives [a, b]. Index + 2 must not exceed ts.size, or the read at it +
         * 2 goes out of bounds.
         */
        inline fun <reified T> removePair(
            index: Int,
            ts: Array<T>,
        ): Array<T> = Array(ts.size - 2) { if (it < index) ts[it] else ts[it + 2] }

        /**
         * Returns a new array without the entry at index. For example, [a, b, c] with index 1
         * gives [a, c]. Index must be below ts.size.
         */
        inline fun <reified T> removeAt(
            index: Int,
            ts: Array<T>,
        ): Array<T> = Array(ts.size - 1) { if (it < index) ts[it] else ts[it + 1] }

        /**
         * Turns a completed or pending Task into a suspending result: a task failure is rethrown,
         * a cancelled task becomes a CancellationException, and otherwise its result is returned.
         */
        suspend fun Task<*>.awaitTask(): Any? {
            // Fast path: an already finished task is settled without suspending or registering a
            // listener.
            if (isComplete) {
                val e = exception
                return when {
                    e != null -> throw e
                    isCanceled -> throw CancellationException("Task $this was cancelled normally.")
                    else -> result
                }
            }
            // The completion listener runs on the executor in hf.a_2.w and settles the
            // continuation from there.
            return suspendCancellableCoroutine { cont ->
                addOnCompleteListener(hf.a_2.w) {
                    val e = it.exception
                    when {
                        e != null -> cont.resumeWithException(e)
                        // A cancelled task cancels the waiting coroutine instead of resuming it
                        // with a value.
                        it.isCanceled -> cont.cancel()
                        else -> cont.resume(it.result)
                    }
                }
            }
        }

        /**
         * Suspends the producer until its channel is closed, and then runs block. Because block
         * sits in finally, it also runs when the waiting coroutine is cancelled.
         */
        suspend fun ProducerScope<*>.awaitClose2(block: () -> Any) {
            // Only the producer's own coroutine may wait here. Calling it from a child or from
            // another coroutine fails this check with IllegalStateException.
            check(currentCoroutineContext()[Job] === this) {
                "awaitClose() can only be invoked from the producer context"
            }
            try {
                // kotlinx channels accept only one invokeOnClose handler, so a second registration
                // on the same channel throws.
                suspendCancellableCoroutine<Unit> { cont ->
                    invokeOnClose { cont.resume(Unit) }
                }
            } finally {
                block()
            }
        }

        /**
         * Copies original into a new array of newLen. A longer length pads with zeros and a
         * shorter one truncates. For example, [1, 2, 3] with newLen 5 gives [1, 2, 3, 0, 0], and
         * with newLen 2 gives [1, 2]. A negative newLen throws IllegalArgumentException.
         */
        @JvmStatic
        fun copyOfFloats(original: FloatArray, newLen: Int): FloatArray {
            if (newLen < 0) {
                throw IllegalArgumentException()
            }
            val length = original.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val copy = FloatArray(newLen)
            System.arraycopy(
                original, 0, copy, 0,
                Math.min(newLen, length),
            )
            return copy
        }

        /**
         * Splits SVG-style path data into one node per command letter, each node holding that
         * letter and its numbers. For example, "M1,2L3 4z" gives M [1, 2], then L [3, 4], then z
         * with no numbers. Badly formed numbers are rethrown as a RuntimeException that names the
         * failing segment.
         */
        @JvmStatic
        fun parsePathData(pathData: String): Array<R1.i_2> {
            var start = 0
            // Starting end at 1 lets the first command letter, at index 0, begin the first segment
            // instead of ending an empty one.
            var end = 1

            val list = ArrayList<R1.i_2>()
            while (end < pathData.length) {
                // end becomes the index of the next command letter, or the string length.
                // start..end is therefore one command together with its numbers: for "M1,2L3 4z"
                // the first pass cuts "M1,2" at end 4.
                end = nextStart(pathData, end)
                val s = pathData.substring(start, end).trim { it <= ' ' }
                if (s.isNotEmpty()) {
                    // Close-path commands take no numbers, so any characters after z or Z are not
                    // parsed.
                    val values = if (s[0] == 'z' || s[0] == 'Z') {
                        FloatArray(0)
                    } else {
                        try {
                            // A segment of length n cannot hold more than n numbers, so this
                            // buffer is always large enough. copyOfFloats then trims it to count.
                            val results = FloatArray(s.length)
                            val count = getFloats(results, s)
                            copyOfFloats(results, count)
                        } catch (e: NumberFormatException) {
                            throw RuntimeException("error in parsing \"$s\"", e)
                        }
                    }
                    list.add(R1.i_2(s[0], values))
                }
                start = end
                // The next search starts one past the command letter, so that letter stays in the
                // next segment instead of ending it at once.
                end++
            }
            // Catches a command letter left alone at the very end: in "M1,2L3 4z", the loop stops
            // with start 8 and end 9, so z is added here with no numbers.
            if ((end - start) == 1 && start < pathData.length) {
                list.add(R1.i_2(pathData[start], FloatArray(0)))
            }
            return list.toTypedArray()
        }

        @JvmStatic
        fun copyPathNodes(source: Array<R1.i_2>) = Array(source.size) {
            R1.i_2(source[it])
        }

        /**
         * Parses the numbers that follow the command character of [s] into [results]
         * and returns how many were found.
         */
        private fun getFloats(results: FloatArray, s: String): Int {
            // Parsing starts at index 1 because index 0 holds the command letter.
            val endPosition = s.length
            var numberCount = 0

            var currentStartPosition = 1

            while (currentStartPosition < endPosition) {
                var isPrevExponential = false
                var sawDecimal = false
                var endOfNumber = false
                // A '-' or a second '.' ends this number and also starts the next one
                var nextStartsHere = false

                var position = currentStartPosition
                while (position < s.length) {
                    when (s[position]) {
                        ' ', ',' -> {
                            isPrevExponential = false
                            endOfNumber = true
                        }

                        'E', 'e' -> isPrevExponential = true

                        '-' -> {
                            // A minus sign at the start of a token, or right after e or E, belongs
                            // to the number. Anywhere else it begins the next number, which is how
                            // "1-2" splits into 1 and -2.
                            if (position != currentStartPosition && !isPrevExponential) {
                                endOfNumber = true
                                nextStartsHere = true
                            }
                            isPrevExponential = false
                        }

                        '.' -> {
                            // A second decimal point starts a new number, so ".5.5" splits into
                            // 0.5 and 0.5.
                            if (!sawDecimal) {
                                sawDecimal = true
                            } else {
                                endOfNumber = true
                                nextStartsHere = true
                            }
                            isPrevExponential = false
                        }

                        else -> isPrevExponential = false
                    }
                    if (endOfNumber) break
                    position++
                }

                // Consecutive separators give an empty token, which is skipped here, so "1, 2"
                // still gives two numbers. For example, "L-1.5.5e-2,3" gives -1.5, 0.05 and 3, a
                // count of 3.
                if (currentStartPosition < position) {
                    results[numberCount++] = s.substring(currentStartPosition, position).toFloat()
                }
                // When the terminator is a minus sign or a point, it is kept as the first
                // character of the next number. A space or comma is stepped over instead.
                currentStartPosition = if (nextStartsHere) position else position + 1
            }
            return numberCount
        }

        /**
         * Returns the index of the first ASCII letter at or after end, or s.length when there is
         * none.
         */
        private fun nextStart(s: String, end: Int): Int {
            var next = end
            while (next < s.length) {
                val c = s[next]
                // Note that 'e' or 'E' are not valid path commands, but could be
                // used for floating point numbers' scientific notation.
                // Therefore, when searching for next command, we should ignore 'e'
                // and 'E'.
                if (((c - 'A') * (c - 'Z') <= 0 || (c - 'a') * (c - 'z') <= 0) && c != 'e' && c != 'E') {
                    return next
                }
                next++
            }
            return next
        }

        /**
         * Appends each entry's text in list order, bold when titleType is "bold" and normal weight
         * for any other value, null included.
         */
        @Composable
        private fun buildTextForType(content: List<NotificationContentText>): AnnotatedString = buildAnnotatedString {
            content.forEach {
                val style = if (it.titleType == "bold") {
                    SpanStyle(fontWeight = FontWeight.Bold)
                } else {
                    SpanStyle(fontWeight = FontWeight.Normal)
                }
                withStyle(style) {
                    append(it.text)
                }
            }
        }

        /**
         * Schedules SaveLocationWorker to save or remove a location once the device has a network
         * connection, and returns the request so the caller can follow it by id. Nullable
         * arguments are passed into the input Data as they are.
         */
        @JvmStatic
        fun enqueueSaveLocation(
            workManager: WorkManager,
            locationId: String,
            mapId: String?,
            isSave: Boolean,
            contextId: String?,
            contextType: String?
        ): OneTimeWorkRequest {
            val inputData = hashMapOf<String, Any?>(
                "LOCATION_ID" to locationId,
                "map_id" to mapId,
                "IS_SAVE" to isSave,
                "CONTEXT_ID" to contextId,
                "CONTEXT_TYPE" to contextType
            )

            // Only a connected network is required. The charging, idle, battery and storage flags
            // are all false, and there are no content-URI triggers.
            val constraints = Constraints(
                NetworkType.CONNECTED, false, false, false, false, -1L, -1L, emptySet()
            )

            // The location id is part of the name, so each location has its own queue of unique
            // work, while different locations run independently.
            val uniqueWorkName = "save_location_tag$locationId"

            val saveOrRemoveWork = OneTimeWorkRequest.Builder(SaveLocationWorker::class.java)
                .setConstraints(constraints)
                .setInputData(Data.Builder().putAll(inputData).build())
                .addTag(uniqueWorkName)
                .build()

            // REPLACE cancels any pending or running request for the same location before this one
            // is enqueued, so a quick save followed by a remove leaves only the remove.
            workManager.enqueueUniqueWork(
                uniqueWorkName,
                androidx.work.ExistingWorkPolicy.REPLACE,
                saveOrRemoveWork
            )
            return saveOrRemoveWork
        }

        /**
         * Returns one shared Handler on the main looper, created on first use. The double-checked
         * lock means concurrent first callers still end up sharing a single instance.
         */
        @JvmStatic
        fun mainThreadHandler(): Handler {
            mainHandler?.let { return it }
            synchronized(UiHelpers::class.java) {
                if (mainHandler == null) {
                    // createAsync makes a Handler whose messages are not held back by the looper's
                    // synchronization barriers.
                    mainHandler = Handler.createAsync(Looper.getMainLooper())
                }
            }
            // Non-null here, because the block above filled the field if it was still empty.
            return mainHandler!!
        }

        /**
         * Throws ClassCastException for any KClass implementation that does not extend
         * ClassBasedDeclarationContainer.
         */
        @JvmStatic
        fun javaClassOf(kClass: KClass<*>): Class<*> {
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        /**
         * Returns the boxed Java class for a primitive KClass and the class itself otherwise. For
         * example, Int::class resolves to the primitive int, and so to java.lang.Integer.
         */
        @JvmStatic
        fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass
            }
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
        }

        @JvmStatic
        fun kotlinClassOf(jClass: Class<*>): KClass<*> {
            return Reflection.getOrCreateKotlinClass(jClass)
        }

        /**
         * Lists the methods that this code requires to carry a request body. DELETE and MOVE are
         * among them.
         */
        @JvmStatic
        fun methodRequiresBody(method: String): Boolean {
            return method == "POST" || method == "PATCH" || method == "PUT" ||
                method == "DELETE" || method == "MOVE"
        }

        /**
         * Reads the firebase_performance_logcat_enabled flag from the app's manifest meta-data and
         * treats it as false when absent. Only a successful read is cached, so a failed lookup is
         * tried again on the next call.
         */
        @JvmStatic
        fun isPerfLogcatEnabled(context: Context): Boolean {
            perfLogcatEnabled?.let { return it }
            return try {
                val enabled = context.packageManager
                    .getApplicationInfo(context.packageName, 128).metaData!!
                    .getBoolean("firebase_performance_logcat_enabled", false)
                perfLogcatEnabled = enabled
                enabled
            } catch (e: PackageManager.NameNotFoundException) {
                AndroidLogger.getInstance().debug("No perf logcat meta data found " + e.message)
                false
            } catch (e: NullPointerException) {
                AndroidLogger.getInstance().debug("No perf logcat meta data found " + e.message)
                false
            }
        }

        /**
         * Builds rf.C_2 from alternating header names and values. Every entry must be non-null and
         * is trimmed, so for example ("A", " b ") is stored as ["A", "b"]. An odd count throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun headersOf(vararg namesAndValues: String): rf.C_2 {
            // The vararg is copied, so trimming below never writes into the caller's array.
            val inputNamesAndValues: Array<out String?> = Arrays.copyOf(namesAndValues, namesAndValues.size)
            require(inputNamesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
            val trimmed = arrayOf(*inputNamesAndValues)
            for (i in trimmed.indices) {
                require(trimmed[i] != null) { "Headers cannot be null" }
                trimmed[i] = inputNamesAndValues[i]!!.trim()
            }
            // Steps two at a time, so trimmed[i] is always a name and trimmed[i + 1] its value.
            // The even-size check above keeps i + 1 in range.
            for (i in 0 until trimmed.size step 2) {
                val name = trimmed[i]
                val value = trimmed[i + 1]
                // Each name is passed to a8.v0_2.y, and each value goes to a8.v0_2.z along with
                // its name, before the header set is built.
                a8.v0_2.y(name)
                a8.v0_2.z(value, name)
            }
            @Suppress("UNCHECKED_CAST")
            return rf.C_2(trimmed as Array<String>)
        }

        /**
         * Every method except GET and HEAD may carry a body. Some methods, such as OPTIONS, pass
         * this check but are not listed in methodRequiresBody.
         */
        @JvmStatic
        fun methodPermitsBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

    }
}
