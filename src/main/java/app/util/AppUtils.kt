/*
 * Static helpers in the companion cover several areas: theme attribute lookup, formatting of
 * distances and counts, scheduling a network-bound follow job and checking the content-URI-trigger
 * limit for WorkManager, arithmetic on ranges packed into a Long, two composables, unit-square
 * matrix transforms, sRGB-aware colour blending and kotlinx.serialization descriptor builders.
 * Most helpers stand alone, but some call others: requireThemeValue and resolveBooleanAttr both go
 * through resolveThemeValue, blendColors uses the two sRGB conversions, and the Int overloads
 * forward to their Long or Float versions. The two volatile holder fields are the only mutable
 * state. No helper needs to be called before another.
 */
package app.util

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import N0.q_2
import kotlinx.coroutines.Deferred as M_2
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.opengl.Matrix
import android.os.Build
import android.util.TypedValue
import android.widget.EdgeEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.datastore.preferences.core.Preferences
import androidx.room.RoomSQLiteQuery
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import app.mapedit.SwitchableContent as ScreenLambda
import app.mapdescription.EditMapDescriptionState as OverlayState
import app.getstarted.AggregateNode as ScreenContent
import app.screens.ScreenRestartLambda
import app.theme.LocalAppTheme
import app.ui.util.ViewHelpers
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.steps.app.steps.v3.data.worker.FollowUserWorker
import com.steps.app.steps.v3.data.worker.workerArgs.FollowUserParams
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import k1.v_2
import kotlin.math.max
import kotlin.math.pow
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import mf.b0_2
import s0.O0_2
import u0.o_2
import z5.g_2

/**
 * Subclasses supply getTask and cancelPending, but the companion helpers below need no instance.
 */
abstract class AppUtils {
    abstract fun getTask(): Task<Any?>?
    abstract fun cancelPending()

    companion object {
        // @Volatile makes a write from one thread visible to readers on other threads; nothing
        // here reads or writes either holder.
        @JvmField
        @Volatile
        var primaryHolder: N4.d_2? = null
        @JvmField
        @Volatile
        var secondaryHolder: N4.c_2? = null

        // The theme lookup resolves references (the true flag), so a theme attribute that points
        // to another resource yields the final value. A null context fails with a
        // NullPointerException at the !! rather than returning null.
        @JvmStatic
        fun resolveThemeValue(i: Int, context: Context?): TypedValue? {
            val value = TypedValue()
            return if (context!!.getTheme().resolveAttribute(i, value, true)) {
                value
            } else null
        }

        @JvmStatic
        fun requireThemeValue(context: Context, i: Int, str: String?): TypedValue {
            val value = resolveThemeValue(i, context)
            // A null value means the attribute is absent from the theme. The message names both
            // the caller's label str and the attribute's resource name, so the failing component
            // and attribute can be found.
            if (value == null) {
                throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        str, context.resources.getResourceName(i)
                    )
                )
            }
            return value
        }

        @JvmStatic
        fun resolveBooleanAttr(
            context: Context,
            attrResId: Int,
            z: Boolean
        ): Boolean {
            val typedValue = resolveThemeValue(attrResId, context)
            // Type 18 is TypedValue.TYPE_INT_BOOLEAN. Any other type, such as an integer or a
            // reference, falls back to z instead of reading data as a boolean, so a missing
            // attribute and an attribute of the wrong type both give the default.
            return if (typedValue == null || typedValue.type != 18) {
                z
            } else typedValue.data != 0
        }

        @JvmStatic
        fun formatDistance(d: Double, isMetric: Boolean): String {
            var format: String
            // Input is in metres, as the divisors show: 1000 for km, 1609.34 for miles, and
            // 3.28084 for feet. For example, 12345.6 gives "12.3 km". Exactly 1000.0 is not
            // greater than 1000, so it gives "1000 m". Any value below 1 shows as the fixed
            // minimum "1 m".
            if (isMetric) {
                format = if (d > 1000.0) {
                    java.lang.String.format(
                        Locale.getDefault(),
                        "%s km",
                        DecimalFormat("#,###,###.#").format(d / 1000.0)
                    )
                } else if (d < 1.0) {
                    java.lang.String.format(Locale.getDefault(), "%d m", 1)
                } else {
                    java.lang.String.format(Locale.getDefault(), "%.0f m", d)
                }
            } else {
                // The threshold is still checked in metres, so the imperial branch switches to
                // miles above 1000 m, not above 1000 ft. For example, 999 m gives "3278 ft".
                format = if (d > 1000.0) {
                    java.lang.String.format(
                        Locale.getDefault(),
                        "%s mi",
                        DecimalFormat("#,###,###.#").format(d / 1609.34)
                    )
                } else if (d < 1.0) {
                    java.lang.String.format(Locale.getDefault(), "%d ft", 1)
                } else {
                    java.lang.String.format(Locale.getDefault(), "%.0f ft", d * 3.28084)
                }
            }
            return format
        }

        /**
         * Replaces any pending follow request for the user in [params] with a new one
         * that runs once a network connection is available.
         *
         * @return The enqueued work request
         */
        @JvmStatic
        fun enqueueFollowUser(
            worker: WorkManager, json: Json,
            params: FollowUserParams
        ): OneTimeWorkRequest {
            // The tag includes the user id. Requests for different users therefore never cancel
            // each other, while a repeat for the same user replaces the earlier one.
            val tag = "follow_user_tag" + params.userId
            // cancelAllWorkByTag runs first, then enqueueUniqueWork with REPLACE under the same
            // name. Both clear earlier work for this user, by tag and by unique name.
            worker.cancelAllWorkByTag(tag)
            val dataObject = HashMap<String, Any?>()
            // The whole params object travels as one JSON string under the key "OBJECT". The
            // worker must decode it with the same Json configuration and serializer.
            dataObject["OBJECT"] = json.encodeToString(FollowUserParams.serializer(), params)
            val inputData: Data = Data.Builder().putAll(dataObject).build()
            val builder = OneTimeWorkRequest.Builder(FollowUserWorker::class.java)
            val contentUriTriggers = LinkedHashSet<Nothing>()
            val networkType = NetworkType.CONNECTED
            // The only requirement is a connected network. The four false flags and the -1 delays
            // set no charging, idle, battery or storage requirement, and the empty set gives no
            // content URI triggers.
            val constraints = Constraints(
                networkType, false, false, false,
                false, -1L, -1L,
                contentUriTriggers.toSet()
            )
            val request: OneTimeWorkRequest = builder.setConstraints(constraints).addTag(tag).setInputData(inputData).build()
            worker.enqueueUniqueWork(tag, androidx.work.ExistingWorkPolicy.REPLACE, request)
            return request
        }

        // All four key factories have identical bodies and pass name straight through, so they
        // differ only in name at the call site.
        @JvmStatic
        fun <T> createId(name: String): Preferences.Key<T> {
            return u2.preferencesKey<T>(name)
        }

        @JvmStatic
        fun <T> createLabel(name: String): Preferences.Key<T> {
            return u2.preferencesKey<T>(name)
        }

        @JvmStatic
        fun <T> createKey(name: String): Preferences.Key<T> {
            return u2.preferencesKey<T>(name)
        }

        @JvmStatic
        fun <T> createTag(name: String): Preferences.Key<T> {
            return u2.preferencesKey<T>(name)
        }

        /**
         * Splits a packed Long into its upper and lower 32-bit Int halves
         * and passes them on to [ViewHelpers.o].
         */
        @JvmStatic
        fun mergePackedHalves(value: Long): Long {
            // The arithmetic shift keeps the sign of the upper half. The low half is masked and
            // then narrowed, so 0x00000001FFFFFFFF gives high 1 and low -1.
            val high: Int = (value shr 32).toInt()
            val low: Int = (value and 0xFFFFFFFFL).toInt()
            return ViewHelpers.o(high, low)
        }

        @JvmStatic
        fun formatRounded(
            number: Float,
        ): String {
            // max(1, 0) is always 1, so factor is 10 and one decimal place is kept.
            val roundingDigits = max(1, 0)
            val factor = 10.0.pow(roundingDigits.toDouble()).toFloat()
            val rawRounded = number * factor
            // toInt truncates toward zero, and the fraction decides the round-up. For example,
            // 52.34 becomes 523.4, which rounds to 523 and returns "52.3". For a negative number
            // the fraction is negative, so -1.26 becomes -12.6, stays at -12 and returns "-1.2".
            val truncated = rawRounded.toInt()
            val fraction = rawRounded - truncated
            val roundedIfNeeded: Float = if (fraction >= 0.5f) (truncated + 1).toFloat() else truncated.toFloat()
            val roundedNumber = roundedIfNeeded / factor

            return if (roundingDigits > 0) {
                roundedNumber.toString() // e.g., 52.3
            } else {
                roundedNumber.toInt().toString() // e.g., 52
            }
        }

        // Shifts or shrinks the packed range [range] after the packed range [removed] has been deleted.
        @JvmStatic
        fun adjustRangeAfterRemoval(range: Long, removed: Long): Long {
            // start and end come from v_2.e and v_2.d, and the removed range is read the same way.
            // The result is repacked through g_2.d at the end.
            var start = v_2.e(range)
            var end = v_2.d(range)
            // The ranges overlap when each one starts before the other ends. Ranges that only
            // touch, such as 2..5 and 5..8, do not count as overlapping and fall through to the
            // shift branch.
            if (v_2.e(removed) < v_2.d(range) && v_2.e(range) < v_2.d(removed)) {
                // If the removed range covers this whole range, the range collapses to an empty
                // one at the removed range's start.
                if (v_2.e(removed) <= v_2.e(range) && v_2.d(range) <= v_2.d(removed)) {
                    start = v_2.e(removed)
                    end = start
                } else if (v_2.e(range) <= v_2.e(removed) && v_2.d(removed) <= v_2.d(range)) {
                    end -= v_2.c(removed)
                } else {
                    val removedStart = v_2.e(removed)
                    // This branch handles partial overlap. If the removal starts inside the range,
                    // the range is cut off at the removal's start. Otherwise the removal covers
                    // the range's beginning, so start moves to the removal's start and end moves
                    // back by v_2.c(removed).
                    if (start >= v_2.d(removed) || removedStart > start) {
                        end = v_2.e(removed)
                    } else {
                        start = v_2.e(removed)
                        end -= v_2.c(removed)
                    }
                }
            } else if (end > v_2.e(removed)) {
                start -= v_2.c(removed)
                end -= v_2.c(removed)
            }
            return g_2.d(start, end)
        }

        // Spacer whose modifier draws with [onDraw].
        @JvmStatic
        fun drawingSpacer(modifier: Modifier, onDraw: Function1<*, *>, composer: o_2, key: Int) {
            composer.V(-932836462)
            // The flag value combines key with 4 or 2 depending on composer.g(modifier). This
            // happens only when the low bits of key, masked by 0xe, are zero.
            val changed: Int = if ((key and 0xe) == 0) {
                (if (composer.g(modifier)) 4 else 2) or key
            } else {
                key
            }
            // Only when the masked flags equal 18 and composer.B() returns true does the method
            // call composer.P() instead of building the drawing modifier. In every other case,
            // X5.a_2.k is called with the modifier from androidx.compose.ui.draw.a_2.a(modifier,
            // onDraw).
            if (((if ((key and 0x70) == 0) changed or (if (composer.i(onDraw)) 32 else 16) else changed) and 0x5b) == 18 && composer.B()) {
                composer.P()
            } else {
                X5.a_2.k(androidx.compose.ui.draw.a_2.a(modifier, onDraw), composer)
            }
            // If composer.v() returns a scope, its d field receives an A1.a_2 built from the same
            // modifier, onDraw and key. A null scope leaves nothing stored.
            val recomposeScope = composer.v()
            if (recomposeScope != null) {
                recomposeScope.d = A1.a_2(modifier, onDraw, key, 1)
            }
        }

        /**
         * Packs two Int values into a single Long.
         * Upper 32 bits = high, lower 32 bits = low.
         * Returns: (high 32 bits) or (low 32 bits)
         */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // The mask on low stops sign extension. Without it, packInts(1, -1) would fill the
            // upper half with ones instead of keeping 1.
            return ((high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL))
        }

        /** The same for an Int count (a recommender's recommendedCount). */
        @JvmStatic
        fun formatCompactCount(count: Int): String = formatCompactCount(count.toLong())

        @JvmStatic
        fun formatCompactCount(
            count: Long,
        ): String {
            // Zero and negative counts skip abbreviation entirely, so -1500 returns "-1500"
            // unchanged.
            return if (count > 0) {
                when {
                    // RoundingMode.DOWN never rounds up a suffix. For example, 1_999 gives "1.9K",
                    // not "2K", and 999_999 stays at "999.9K" instead of jumping to "1000K".
                    count >= 1_000_000_000L -> {
                        val formatterB = DecimalFormat("#0.0").apply {
                            roundingMode = RoundingMode.DOWN
                        }
                        String.format(
                            "%sB",
                            formatterB.format(count.toDouble() / 1_000_000_000).replace("${formatterB.decimalFormatSymbols.decimalSeparator}0", "")
                        )
                    }

                    count >= 1_000_000L -> {
                        val formatterM = DecimalFormat("#0.0").apply {
                            roundingMode = RoundingMode.DOWN
                        }
                        String.format(
                            "%sM",
                            formatterM.format(count.toDouble() / 1_000_000).replace("${formatterM.decimalFormatSymbols.decimalSeparator}0", "")
                        )
                    }

                    count >= 1_000L -> {
                        val formatterK = DecimalFormat("#0.0").apply {
                            roundingMode = RoundingMode.DOWN
                        }
                        String.format(
                            "%sK",
                            formatterK.format(count.toDouble() / 1_000).replace("${formatterK.decimalFormatSymbols.decimalSeparator}0", "")
                        )
                    }

                    else -> DecimalFormat("#,###,###").format(count)
                }
            } else {
                count.toString()
            }
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // A null uri gives false. Otherwise both the content scheme and the exact authority
            // "media" must match.
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.getScheme() && "media" == uri.getAuthority()
        }

        // The edit-map-description screen: full size on the theme's background colour, its top bar's
        // accent colour dimmed to 30% while [state] cannot be saved.
        @JvmStatic
        fun surfaceOverlay(state: OverlayState, onDismiss: Function1<*, *>, composer: o_2, key: Int) {
            composer.V(922624998)
            // The flags are built the same way as in drawingSpacer, here from state and onDismiss.
            val changed: Int = if ((key and 0xe) == 0) {
                (if (composer.g(state)) 4 else 2) or key
            } else {
                key
            }
            if (((if ((key and 0x70) == 0) changed or (if (composer.i(onDismiss)) 32 else 16) else changed) and 0x5b) == 18 && composer.B()) {
                composer.P()
            } else {
                val containerColor: Long
                // Both branches open groups with composer.U and close each one with
                // composer.t(false). Only the first group key and the colour differ between them.
                // Each U must keep its matching t, or the group nesting breaks.
                if (state.isSaveEnabled) {
                    composer.U(1981068773)
                    composer.U(404081784)
                    val colors = composer.m(LocalAppTheme).colors
                    composer.t(false)
                    containerColor = colors.accent
                    composer.t(false)
                } else {
                    composer.U(1981123922)
                    composer.U(404081784)
                    val colors = composer.m(LocalAppTheme).colors
                    composer.t(false)
                    containerColor = q_2.b(colors.accent, 0.3f)
                    composer.t(false)
                }
                // The full-size modifier gets surfaces.background and RectangleShape before
                // systemBarsPadding is chained. It is then passed to O0_2.b together with two
                // C0.i_2.b-wrapped pieces, one built from onDismiss, containerColor and state, and
                // one from state and onDismiss.
                val fill: Modifier = Modifier.fillMaxSize()
                composer.U(-37029815)
                val surfaces = composer.m(LocalAppTheme).surfaces
                composer.t(false)
                O0_2.b(
                    androidx.compose.foundation.a_2.b(fill, surfaces.background, RectangleShape).systemBarsPadding(),
                    null, C0.i_2.b(
                        composer, 1256529067,
                        ScreenLambda(onDismiss, containerColor, state, 1)
                    ),
                    null,
                    null,
                    null,
                    0,
                    false,
                    null,
                    false,
                    null,
                    0.0f,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L, C0.i_2.b(
                        composer, -1799848796,
                        ScreenContent(4, state, onDismiss)
                    ), composer, 384, 12582912, 131066
                )
            }
            // As in drawingSpacer, a non-null scope from composer.v() stores a ScreenRestartLambda
            // built from the same state, onDismiss and key.
            val recomposeScope = composer.v()
            if (recomposeScope != null) {
                recomposeScope.d = ScreenRestartLambda(state, onDismiss, key, 18)
            }
        }

        @JvmStatic
        fun checkContentUriWorkerLimit(
            workDatabase: WorkDatabase,
            configuration: q4.c_2,
            continuation: WorkContinuationImpl
        ) {
            // Count the work with content URI triggers in this continuation and all of its parents.
            val pending = mutableListOf(continuation)
            var newContentUriTriggerWorkersCount = 0
            while (pending.isNotEmpty()) {
                val current = pending.removeLast()
                newContentUriTriggerWorkersCount += current.work.count { it.workSpec.constraints.contentUriTriggers.isNotEmpty() }
                val parents = current.parents
                if (parents != null) {
                    pending.addAll(parents)
                }
            }
            // If nothing new uses content URI triggers, the method returns without touching the
            // database.
            if (newContentUriTriggerWorkersCount == 0) {
                return
            }
            // Number of unfinished workers with content URI triggers already stored.
            val workSpecDao = workDatabase.workSpecDao()
            val query = RoomSQLiteQuery.acquire(
                "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)",
                0
            )
            val db = workDatabase
            // assertNotSuspendingTransaction runs before the blocking query, so misuse inside a
            // suspending transaction fails early.
            db.assertNotSuspendingTransaction()
            var contentUriTriggerWorkersCount = 0
            val cursor: Cursor = androidx.room.util.query(db, query, false)
            // The finally block closes the cursor and releases the pooled query even if reading
            // fails. An empty cursor leaves the stored count at 0.
            try {
                if (cursor.moveToFirst()) {
                    contentUriTriggerWorkersCount = cursor.getInt(0)
                }
            } finally {
                cursor.close()
                query.release()
            }
            val contentUriTriggerWorkersLimit: Int = configuration.i
            // The limit is the value in configuration.i, and reaching it exactly is allowed. With
            // 3 stored, 2 new and a limit of 4, the total of 5 fails the check, and require throws
            // IllegalArgumentException.
            require(contentUriTriggerWorkersCount + newContentUriTriggerWorkersCount <= contentUriTriggerWorkersLimit) {
                "Too many workers with contentUriTriggers are enqueued:\n" +
                        "contentUriTrigger workers limit: $contentUriTriggerWorkersLimit;\n" +
                        "already enqueued count: $contentUriTriggerWorkersCount;\n" +
                        "current enqueue operation count: $newContentUriTriggerWorkersCount.\n" +
                        "To address this issue you can: \n" +
                        "1. enqueue less workers or batch some of workers with content uri triggers together;\n" +
                        "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                        "Please beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
            }
        }

        @JvmStatic
        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            // EdgeEffect.getDistance exists only from API 31 (S). Older releases report 0, as if
            // nothing were stretched.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                edgeEffect.distance
            } else 0f
        }

        @JvmStatic
        fun onPullDistance(edgeEffect: EdgeEffect, f: Float, y: Float): Float {
            // Before S, onPull returns nothing, so f is returned unchanged, as if the whole pull
            // were consumed.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                edgeEffect.onPullDistance(f, y)
            } else {
                edgeEffect.onPull(f, y)
                f
            }
        }

        @JvmStatic
        fun dpToPx(value: Float): Int {
            // The density comes from the system Resources, not an Activity, so per-context display
            // overrides are ignored. toInt truncates, so 10 dp at density 2.625 gives 26 px.
            val density = Resources.getSystem().displayMetrics.density
            return (value * density).toInt()
        }

        @JvmStatic
        fun dpToPx(value: Int): Int = dpToPx(value.toFloat())

        @JvmStatic
        fun intDpToPx(value: Int): Int {
            // This performs the same computation as dpToPx(Int), which widens to Float first.
            val density = Resources.getSystem().displayMetrics.density
            return (value * density).toInt()
        }

        @JvmStatic
        fun intOrZero(value: Int?): Int {
            return value ?: 0
        }

        @JvmStatic
        fun longOrZero(value: Long?): Long {
            return value ?: 0L
        }

        // Rotates [matrix] by [degrees] around the centre of the unit square.
        @JvmStatic
        fun rotateAroundCenter(degrees: Float, matrix: FloatArray) {
            // Matrix.translateM and rotateM post-multiply, so points are moved by the last call
            // first: centre to origin, rotate about z, then back. For example, (1, 0.5) rotated 90
            // degrees becomes (0.5, 1).
            Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
            Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
            Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
        }

        // Mirrors [matrix] vertically around the middle of the unit square.
        @JvmStatic
        fun flipVertically(matrix: FloatArray) {
            // The same post-multiply order gives y' = 1 - y while x is unchanged. For example, 0.2
            // maps to 0.8.
            Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
            Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
            Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
        }

        @JvmStatic
        fun srgbToLinear(number: Float): Float {
            // This is the sRGB decoding curve, linear below 0.04045 and a 2.4 power above it. For
            // example, 0.5 becomes about 0.214.
            return if (number <= 0.04045f) number / 12.92f else ((number + 0.055f) / 1.055f).pow(2.4f)
        }

        @JvmStatic
        fun linearToSrgb(number: Float): Float {
            // This is the inverse curve, so srgbToLinear and linearToSrgb round-trip within float
            // precision. For example, 0.214 returns to about 0.5.
            return if (number <= 0.0031308f) number * 12.92f
            else (number.toDouble().pow((1f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
        }

        /**
         * Interpolates from [backgroundColor] to [foregroundColor] by [alpha].
         * The RGB channels are interpolated in linear space, the alpha channel directly.
         */
        @JvmStatic
        fun blendColors(backgroundColor: Int, alpha: Float, foregroundColor: Int): Int {
            // Equal colours return immediately, which skips the conversions and avoids rounding
            // drift.
            if (backgroundColor == foregroundColor) return backgroundColor

            // Channels are read as ARGB bytes scaled to 0..1. Alpha stays linear while RGB is
            // decoded from sRGB.
            val bgA = (backgroundColor shr 24 and 0xFF) / 255f
            val bgR = srgbToLinear(((backgroundColor shr 16) and 0xFF) / 255f)
            val bgG = srgbToLinear(((backgroundColor shr 8) and 0xFF) / 255f)
            val bgB = srgbToLinear(((backgroundColor and 0xFF)) / 255f)

            val fgA = (foregroundColor shr 24 and 0xFF) / 255f
            val fgR = srgbToLinear(((foregroundColor shr 16) and 0xFF) / 255f)
            val fgG = srgbToLinear(((foregroundColor shr 8) and 0xFF) / 255f)
            val fgB = srgbToLinear(((foregroundColor and 0xFF)) / 255f)

            // alpha 0 gives the background and alpha 1 gives the foreground, up to rounding.
            // Opaque black and white at 0.5 give linear 0.5, which re-encodes to channel 188
            // instead of the 128 a plain sRGB average gives.
            val resultA = bgA + alpha * (fgA - bgA)
            val resultR = bgR + alpha * (fgR - bgR)
            val resultG = bgG + alpha * (fgG - bgG)
            val resultB = bgB + alpha * (fgB - bgB)

            val r = Math.round(linearToSrgb(resultR) * 255f)
            val g = Math.round(linearToSrgb(resultG) * 255f)
            val b = Math.round(linearToSrgb(resultB) * 255f)
            val a = Math.round(resultA * 255f)

            // a is at most 255, so shifting it into the top byte sets the sign bit for opaque
            // colours. That is the normal Int form of ARGB.
            return (a shl 24) or (r shl 16) or (g shl 8) or b
        }

        @JvmStatic
        fun <T> asListenableFuture(deferred: M_2<T>): ListenableFuture<T> {
            // The deferred is wrapped in C5.d_2 along with the number 13 and the label
            // "Deferred.asListenableFuture", and I5.g_2.A returns the future.
            return I5.g_2.A(C5.d_2(13, deferred, "Deferred.asListenableFuture"))
        }

        /**
         * Builds a class descriptor named [serialName], configured by [builderAction].
         */
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            vararg typeParameters: SerialDescriptor,
            builderAction: Function1<kf.a_2, Unit>
        ): kf.h_2 {
            // The name check runs before builderAction, so a blank name throws
            // IllegalArgumentException without running caller code.
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            val sdBuilder: kf.a_2 = kf.a_2(serialName)
            builderAction.invoke(sdBuilder)
            // The element count is the size of sdBuilder.c read after builderAction has run, so
            // elements the action adds are counted. The kind here is always StructureKind.CLASS.
            return kf.h_2(
                serialName,
                StructureKind.CLASS,
                sdBuilder.c.size,
                typeParameters.toList(),
                sdBuilder
            )
        }

        @JvmStatic
        fun buildSerialDescriptorWithKind(
            serialName: String,
            kind: SerialKind,
            vararg typeParameters: SerialDescriptor,
            builder: Function1<kf.a_2, Unit>
        ): kf.h_2 {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // CLASS is rejected here and points to a separate builder, so this overload only
            // handles the other kinds.
            require(!kind.equals(StructureKind.CLASS)) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val sdBuilder: kf.a_2 = kf.a_2(serialName)
            builder.invoke(sdBuilder)
            return kf.h_2(
                serialName,
                kind,
                sdBuilder.c.size, typeParameters.toList(), sdBuilder
            )
        }

        /**
         * Constructor for the primitive descriptors.
         */
        @JvmStatic
        fun buildPrimitiveDescriptor(serialName: String): SerialDescriptor {
            // The kind is always STRING, whatever serialName is.
            val kind = PrimitiveKind.STRING
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // Each key of b0_2.a gives a simple name, which b0_2.a(simpleName) turns into
            // baseName. The serial name may not equal baseName or "kotlin." + baseName, ignoring
            // case. Any clash throws IllegalArgumentException before a descriptor is created.
            for (primitive in b0_2.a.keys) {
                val simpleName: String = (primitive as kotlin.jvm.internal.ClassReference).simpleName!!
                val baseName: String = b0_2.a(simpleName)
                require(!(serialName.equals("kotlin.$baseName", true) || serialName.equals(baseName, true))) {
                    """
                        The name of serial descriptor should uniquely identify associated serializer.
                        For serial name $serialName there already exist ${b0_2.a(baseName)}Serializer.
                        Please refer to SerialDescriptor documentation for additional information.
                    """.trimIndent()
                }
            }
            return PrimitiveSerialDescriptor(serialName, kind)
        }

    }
}
