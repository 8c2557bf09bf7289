/*
 * Static helpers, all in the companion object, that share no state and can be called in any order.
 * The three unwrap functions walk a Mapbox Value tree by the runtime type of its contents: one
 * turns it into plain Serializable data, one into a style Expression, and one into a
 * StyleTransition. Any unsupported content type makes them throw. The rest are standalone
 * utilities: Compose rows and text, pointer-event checks, SQLite argument binding, animator
 * timing, inclusive random ranges, DataStore creation, argument checks and a repository call
 * forwarder.
 */
package app.util6

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.sqlite.db.SupportSQLiteProgram
import app.R
import app.map.screen.ClickableItem
import models.MapPinCardRepositoryContract
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.anim.DrawableClickCallback
import app.ui.anim.DrawableClickListener
import app.ui.anim.SwitchingTextWatcher
import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder
import com.mapbox.maps.extension.style.types.StyleTransition
import com.mapbox.maps.extension.style.utils.TypeUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.max
import kotlin.properties.ReadOnlyProperty
import kotlin.random.Random

/**
 * Shared helpers for Mapbox values, Compose UI, pointer gestures and SQLite binding.
 */
abstract class AppHelpers {

    /**
     * None of the companion helpers call these four abstract members, so subclasses supply them
     * independently of the static code.
     */
    abstract fun isEnabled(): Boolean
    abstract fun setFocusable(focusable: Boolean)
    abstract fun setEnabled(enabled: Boolean)
    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    companion object {

        // Scalars and primitive arrays are returned as they are. Lists and HashMaps are rebuilt
        // recursively, so nested Values at any depth become plain data. Null contents, or a map
        // that is not a HashMap, reach the else branch and throw.
        @JvmStatic
        fun unwrapToSerializable(value: Value): Serializable =
            when (value.contents) {
                is Double, is Long, is Boolean, is String,
                is DoubleArray, is LongArray, is BooleanArray -> value.contents as Serializable

                is List<*> -> {
                    // The cast is unchecked, so an element that is not a Value fails with
                    // ClassCastException only when the recursive call reaches it.
                    val input = value.contents as List<Value>
                    // mapTo keeps the list order and collects into an ArrayList, which is
                    // Serializable where a plain List would not be.
                    input.mapTo(ArrayList()) { unwrapToSerializable(it) }
                }

                is HashMap<*, *> -> {
                    val input = value.contents as HashMap<String, Value>
                    val result = HashMap<String, Serializable>()
                    // Entries without a value are skipped
                    for (key in input.keys) {
                        val entryValue = input[key]
                        if (entryValue != null) {
                            result[key] = unwrapToSerializable(entryValue)
                        }
                    }
                    result
                }

                else -> throw UnsupportedOperationException("unable to unwrap Value of content type: ${value.contents?.javaClass?.simpleName}")
            }

        // Recurses over the Value the way style JSON nests expressions. For example, ["get",
        // "name"] becomes a "get" builder with the argument Expression("name"). An empty list
        // throws NoSuchElementException at first().
        @JvmStatic
        fun unwrapExpression(value: Value): Expression {
            when (value.contents) {
                is Double -> return Expression(value.contents as Double)
                is Long -> return Expression(value.contents as Long)
                is Boolean -> return Expression(value.contents as Boolean).apply {
                    literalValue = value.contents as Boolean
                }
                is String -> {
                    return Expression(value.contents as String)
                }
                is List<*> -> {
                    val input = value.contents as List<Value>
                    // If the first element is not a String, there is no operator, and the whole
                    // list is kept as one array literal expression.
                    val operator = input.first().contents as? String
                        ?: return Expression(input)
                    if ("literal" == operator) {
                        // For ["literal", [1, 2]] the last element is the inner list. If that
                        // element is neither a list nor a HashMap, control falls through to the
                        // generic builder below, which makes "literal" the operator.
                        val literalValue = input.last().contents
                        if (literalValue is List<*>) {
                            val values =
                                (literalValue as List<Value>).map { unwrapExpression(it) }
                            return ExpressionBuilder("literal").apply {
                                addArgument(Expression(values))
                            }.build()
                        } else if (literalValue is HashMap<*, *>) {
                            // Each map value is unwrapped to an Expression and then converted back
                            // to a Value, because this map constructor takes HashMap<String,
                            // Value>.
                            val values =
                                (literalValue as HashMap<String, Value>).mapValues { unwrapExpression(it.value) }
                            val wrapped = HashMap<String, Value>()
                            for ((key, expression) in values) {
                                wrapped[key] = TypeUtils.wrapToValue(expression)
                            }
                            return ExpressionBuilder("literal").apply {
                                addArgument(Expression(wrapped))
                            }.build()
                        }
                    }
                    // Generic case: every element after the operator is unwrapped recursively and
                    // added in order. For example, ["+", 1, ["get", "n"]] yields "+" with
                    // Expression(1) and a nested "get" expression.
                    return ExpressionBuilder(operator).apply {
                        for (v in input.drop(1)) {
                            addArgument(unwrapExpression(v))
                        }
                    }.build()
                }
                is HashMap<*, *> -> {
                    val input = value.contents as HashMap<String, Value>
                    // A bare map outside a list is passed through without recursing into its
                    // values.
                    return Expression(input)
                }
                else -> throw UnsupportedOperationException("unable to unwrap to Expression: $value")
            }
        }

        // Accepts a map with optional "delay" and "duration" keys, where a missing key leaves the
        // builder's default. It also accepts a positional list ordered [duration, delay], which is
        // the reverse of the map's key order. The contents must be Long, or the cast throws.
        @JvmStatic
        fun unwrapStyleTransition(value: Value): StyleTransition = when (value.contents) {
            is HashMap<*, *> -> {
                val input = value.contents as HashMap<String, Value>
                val builder = StyleTransition.Builder()
                input["delay"]?.let {
                    builder.delay(it.contents as Long)
                }
                input["duration"]?.let {
                    builder.duration(it.contents as Long)
                }
                builder.build()
            }
            is List<*> -> {
                val input = value.contents as List<Value>
                // The list needs at least two elements; a shorter one throws
                // IndexOutOfBoundsException before the builder is built.
                StyleTransition.Builder()
                    .duration(input[0].contents as Long)
                    .delay(input[1].contents as Long)
                    .build()
            }
            else -> throw UnsupportedOperationException("unable to unwrap to StyleTransition: $value")
        }

        @JvmStatic
        fun attachTouchListeners(listener: DrawableClickCallback, startListener: DrawableClickCallback, editText: EditText) {
            // A View keeps a single OnTouchListener, so this replaces any touch listener set
            // earlier on editText.
            editText.setOnTouchListener(
                DrawableClickListener(
                    listener, startListener, editText
                )
            )
        }

        @JvmStatic
        fun buildCaseExpression(build: ExpressionBuilder.() -> Unit): Expression {
            // The caller's lambda runs on the "case" builder before build(), so the arguments it
            // adds become the case arguments in the order they were added.
            return ExpressionBuilder("case").apply(build).build()
        }

        /** Exposes the current text of [editText] as a flow that follows later edits. */
        @JvmStatic
        fun bindTextState(editText: EditText): MutableStateFlow<String> {
            // The initial value is read before the watcher is attached, so the flow starts with
            // the current text rather than an empty string.
            val state = MutableStateFlow(editText.text.toString())
            editText.addTextChangedListener(SwitchingTextWatcher(state, 1))
            return state
        }

        @Composable
        @JvmStatic
        fun signUpButton(
            onSignUpClick: () -> Unit,
            modifier: Modifier,
        ) {
            // Renders "no account" and "sign up" as one line. Only the sign-up span carries the
            // "__sign_up" annotation, so taps on the first phrase or the space do nothing.
            val noAccountText = stringResource(R.string.no_account)
            val signUpText = stringResource(R.string.sign_up)
            val bodyStyle = LocalAppTypography.current.body.toSpanStyle()

            val annotated = buildAnnotatedString {
                withStyle(bodyStyle) {
                    append(noAccountText)
                }
                append(" ")
                // The palette accent is converted to ULong and used as a packed Compose color
                // value.
                withStyle(bodyStyle.copy(color = Color(LocalAppColors.current.palette.accent.toULong()))) {
                    pushStringAnnotation(tag = "__sign_up", annotation = signUpText)
                    append(signUpText)
                    // pop() closes the annotation so that it covers exactly signUpText and nothing
                    // appended later.
                    pop()
                }
            }

            // softWrap = false keeps both phrases on a single line even when space is narrow.
            ClickableText(
                text = annotated,
                modifier = modifier,
                style = LocalAppTypography.current.body.copy(textAlign = TextAlign.Center),
                softWrap = false,
                onClick = { offset ->
                    annotated.getStringAnnotations("__sign_up", offset, offset)
                        .firstOrNull()
                        ?.let { onSignUpClick() }
                },
            )
        }

        @Composable
        @JvmStatic
        fun listItemRow(
            item: ClickableItem,
            onClick: (ClickableItem) -> Unit,
            modifier: Modifier
        ) {
            // remember keeps one interaction source across recompositions, so ripple state is not
            // reset while a press is in progress.
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = rememberRipple(),
                        onClick = {
                            onClick(item)
                        }
                    )
                    .padding(
                        start = 20.dp,
                        top = 14.dp,
                        bottom = 14.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(item.iconRes),
                    contentDescription = stringResource(R.string.icon),
                    tint = Color(LocalAppColors.current.palette.content.toULong())
                )

                Spacer(modifier = Modifier.width(12.dp))

                Text(
                    text = stringResource(item.titleRes),
                    style = LocalAppTypography.current.label.copy(color = Color(LocalAppColors.current.palette.content.toULong()))
                )
            }
        }

        /** Waits for the next main-pass event in which every change went down. */
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitIdle(): PointerEvent {
            // Events that contain any change other than a fresh press, such as a move or a
            // release, are dropped and the loop keeps waiting. An event with an empty changes list
            // passes all() and is returned at once.
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                // changedToDownIgnoreConsumed means a press already consumed by another handler
                // still counts.
                if (event.changes.all { it.changedToDownIgnoreConsumed() }) return event
            }
        }

        /** True when every change of the event comes from a mouse. */
        @JvmStatic
        fun PointerEvent.allItemsSatisfyFlag(): Boolean =
            changes.all { it.type == PointerType.Mouse }

        // A null args array binds nothing. Otherwise each element is bound by its runtime type at
        // its position plus one. For example, arrayOf("a", 3, null) binds TEXT "a" at 1, INTEGER 3
        // at 2 and NULL at 3.
        @JvmStatic
        fun bindArguments(statement: SupportSQLiteProgram, args: Array<Any?>?) {
            if (args == null) return
            args.forEachIndexed { index, arg ->
                // SQLite 的參數索引從 1 開始，而 Kotlin 的陣列從 0 開始
                val sqlIndex = index + 1

                // Branches are chosen by runtime type. Char, and any type not listed, throws at
                // the first such element, after the earlier elements are already bound.
                when (arg) {
                    null -> statement.bindNull(sqlIndex)
                    // 1. 二進位資料 (BLOB)
                    is ByteArray -> statement.bindBlob(sqlIndex, arg)

                    // 2. 浮點數 (Float / Double -> REAL)
                    // Float 會轉成 Double 綁定
                    is Float -> statement.bindDouble(sqlIndex, arg.toDouble())

                    // 3. 整數 (Long / Int / Short / Byte -> INTEGER)
                    // Boolean 也存為 0 (false) 或 1 (true)
                    is Long -> statement.bindLong(sqlIndex, arg)
                    is Int  -> statement.bindLong(sqlIndex, arg.toLong())
                    is Short-> statement.bindLong(sqlIndex, arg.toLong())
                    is Byte -> statement.bindLong(sqlIndex, arg.toLong())

                    // 4. 字串 (TEXT)
                    is String -> statement.bindString(sqlIndex, arg)

                    // 5. 其他型別
                    is Double  -> statement.bindDouble(sqlIndex, arg)
                    is Boolean -> statement.bindLong(sqlIndex, if (arg) 1L else 0L)

                    // 拋出錯誤：如果傳入不支援的物件 (例如自訂的 Class)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $sqlIndex " +
                                "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        /** Plays all animators together, led by an empty animator that lasts as long as the longest one. */
        @JvmStatic
        fun playAfterLongest(set: AnimatorSet, animatorList: ArrayList<Animator>) {
            // maxEnd is the latest end time among the animators. For (delay 100, duration 300) and
            // (delay 0, duration 500) the ends are 400 and 500, so maxEnd is 500.
            var maxEnd = 0L
            for (animator in animatorList) {
                maxEnd = max(maxEnd, animator.startDelay + animator.duration)
            }
            // A 0-to-0 animator changes no value; it only occupies maxEnd milliseconds in the set.
            val delay = ValueAnimator.ofInt(0, 0).apply {
                duration = maxEnd
            }
            // The caller's list is mutated: it gains this animator at index 0 on every call.
            animatorList.add(0, delay)
            set.playTogether(animatorList)
        }

        @JvmStatic
        fun nextIntInRange(random: Random, range: IntRange): Int {
            // The range is inclusive, but Random.nextInt(from, until) excludes its upper bound.
            // Because end + 1 would overflow at Int.MAX_VALUE, that case shifts the bounds down by
            // one instead. For 5..Int.MAX_VALUE the call is nextInt(4, Int.MAX_VALUE) + 1, which
            // gives [5, Int.MAX_VALUE]. The full Int range falls back to nextInt().
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val start = range.first
            val end = range.last
            if (end < Int.MAX_VALUE) {
                return random.nextInt(start, end + 1)
            } else if (start > Int.MIN_VALUE) {
                return random.nextInt(start - 1, end) + 1
            } else {
                return random.nextInt()
            }
        }

        @JvmStatic
        fun nextLongInRange(random: Random, range: LongRange): Long {
            // Same scheme as nextIntInRange for Long. For example, 0..Long.MAX_VALUE uses
            // nextLong(-1, Long.MAX_VALUE) + 1.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val start = range.first
            val end = range.last
            if (end < Long.MAX_VALUE) {
                return random.nextLong(start, end + 1)
            } else if (start > Long.MIN_VALUE) {
                return random.nextLong(start - 1, end) + 1
            } else {
                return random.nextLong()
            }
        }

        @JvmStatic
        fun emptyRangeMessage(from: Number, until: Number): String {
            // The bracket shows a half-open interval: emptyRangeMessage(3, 3) gives "Random range
            // is empty: [3, 3).".
            return "Random range is empty: [$from, $until)."
        }

        @JvmStatic
        fun createDataStore(
            name: String,
            corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        ): ReadOnlyProperty<Context, DataStore<Preferences>> {
            // Returns a property delegate on Context with no migrations. Each call creates its own
            // IO scope, and its SupervisorJob keeps one failed child from cancelling the store's
            // other work.
            return preferencesDataStore(
                name = name,
                corruptionHandler = corruptionHandler,
                produceMigrations = { _ -> emptyList() },
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            )
        }

        @JvmStatic
        fun checkZoomLevels(min: Float, medium: Float, max: Float) {
            // Both checks are strict, so equal values are rejected. For example, (1f, 1f, 3f)
            // fails the first check, and only the first failed check is reported.
            if (min >= medium) {
                throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            }
            if (medium >= max) {
                throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }

        @JvmStatic
        fun requireNonNull(obj: Any?, message: String) {
            // Returns nothing on success and declares no contract, so callers do not get a smart
            // cast to non-null afterwards.
            if (obj == null) throw NullPointerException(message)
        }

        @JvmStatic
        fun isPunctuation(char: Int): Boolean {
            // Takes a code point. The seven Unicode punctuation categories count; symbol
            // categories such as '+' or '$' return false.
            val type = Character.getType(char)
            // The category constants are Byte while getType returns Int, hence each toInt()
            // comparison.
            return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                    type == Character.DASH_PUNCTUATION.toInt() ||
                    type == Character.END_PUNCTUATION.toInt() ||
                    type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.OTHER_PUNCTUATION.toInt() ||
                    type == Character.START_PUNCTUATION.toInt()
        }

        @JvmStatic
        fun propertyGetExpression(key: String): Expression {
            // Produces ["get", key]; for example, "name" becomes ["get", "name"].
            val args = arrayOf(Expression(key))
            return ExpressionBuilder("get").apply {
                for (arg in args) {
                    addArgument(arg)
                }
            }.build()
        }

        // Forwards to the repository under its parameter names: placeIds as idList, networkSection
        // as source, problemPlaceId as searchId and recommendationContext as recContext. The
        // return type is whatever the repository returns.
        @JvmStatic
        suspend fun executeQuery(
            repository: MapPinCardRepositoryContract,
            placeIds: List<String>,
            mapId: String?,
            networkSection: String,
            problemPlaceId: String?,
            recommendationContext: String?,
        ) = repository.executeQuery(
            idList = placeIds,
            mapId = mapId,
            source = networkSection,
            searchId = problemPlaceId,
            recContext = recommendationContext,
        )
    }
}
