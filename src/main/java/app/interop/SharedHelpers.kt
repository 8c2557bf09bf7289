@file:Suppress("UNCHECKED_CAST")

package app.interop

import Be.A_2
import N0.B_2
import Xe.F_2
import a1.H_2
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui2.h0_2
import com.google.gson.JsonPrimitive
import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxStyleException
import com.mapbox.maps.TileCacheBudget
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.error.AppError
import d.D
import d.E_2
import d1.t_2
import app.repository.ApiCategoryRepository
import app.repository.LoadCategoriesContinuation
import models.CategoriesRepository
import f0.f0_2
import i0.U_2
import i0.V_2
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import k0.I_2
import k0.J_2
import k0.K_2
import k1.u_2
import app.util6.k0_2
import p1.x_2
import s0.e1
import u0.N_2
import u0.e0_2
import u0.i0_2
import u0.o_2
import u0.p_2
import u0.u0_2
import u0.w_2
import v7.q_2
import v7.r_2
import v7.s_2

abstract class SharedHelpers {

    companion object {
        @JvmField
        var sharedState: SharedState? = null

        @JvmField
        var unityPlayerClass: Class<*>? = null

        @JvmField
        var traceTagApp: Long = 0

        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var traceCounterMethod: Method? = null

        @JvmStatic
        fun scheduleFocusInvalidation(node: L0.c_2) {
            val invalidationManager: G.k = ((c1.f_2.A(node) as t_2).focusOwner as L0.f_2).b
            invalidationManager.b0(node, invalidationManager.X as LinkedHashSet<*>)
        }

        /**
         * True for a field filter, a flat conjunction, or a disjunction (operator 2) whose every
         * child is one of those two. Example: OR(AND(a, b), c) qualifies; AND(a, OR(b, c)) does
         * not.
         */
        @JvmStatic
        fun isDnfForm(filter: s8.j_2): Boolean {
            if (filter is s8.i_2) return true
            if (isFlatConjunction(filter)) return true
            if (filter is s8.d_2 && filter.b == 2) {
                for (subfilter in Collections.unmodifiableList(filter.a)) {
                    val child = subfilter as s8.j_2
                    if (child !is s8.i_2 && !isFlatConjunction(child)) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun isTracingEnabled(): Boolean {
            // From API 29 the check goes through i4.a_2. Below that, Trace is reached by
            // reflection, and the field and method are looked up once and kept in the companion.
            return if (Build.VERSION.SDK_INT >= 29) {
                i4.a_2.a()
            } else {
                try {
                    if (isTagEnabledMethod == null) {
                        traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                        isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                    }
                    isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
                } catch (e: Exception) {
                    logReflectionError("isTagEnabled", e)
                    false
                }
            }
        }

        /** True for a composite filter without nested composites whose [s8.d_2.e] holds. */
        @JvmStatic
        fun isFlatConjunction(filter: s8.j_2): Boolean {
            // Any nested composite disqualifies the filter, whatever its operator.
            if (filter is s8.d_2) {
                for (subfilter in filter.a) {
                    if ((subfilter as s8.j_2) is s8.d_2) return false
                }
                return filter.e()
            }
            return false
        }

        /**
         * The coroutine scope is stored in the slot table once. The semantics modifier is rebuilt
         * on first composition and whenever itemProvider, state, orientation or userScrollEnabled
         * changed.
         */
        @JvmStatic
        fun rememberScrollSemantics(
            modifier: H0.l,
            itemProvider: Ue.g_2,
            state: j0.c_2,
            orientation: f0_2,
            userScrollEnabled: Boolean,
            reverseScrolling: Boolean,
            composer: o_2,
        ): H0.l {
            // Each U opens a group that a later t(false) closes, innermost first. The four opens
            // and four closes must stay paired.
            composer.U(1070136913)
            composer.U(773894976)
            composer.U(-492369756)
            var scopeHolder: Any? = composer.K()
            val empty: N_2 = u0.k.a
            if (scopeHolder === empty) {
                val scope: cf.e_2 = p_2.z(kotlin.coroutines.j_2.w, composer)
                val holder = w_2(scope)
                composer.g0(holder)
                scopeHolder = holder
            }
            composer.t(false)
            val coroutineScope: F_2 = (scopeHolder as w_2).w
            composer.t(false)
            val keys = arrayOf<Any?>(itemProvider, state, orientation, userScrollEnabled)
            composer.U(-568225417)
            var changed = false
            for (i in 0 until 4) {
                // Kotlin's or does not short-circuit, so g runs for every key even after one
                // reports a change.
                changed = changed or composer.g(keys[i])
            }
            var semantics: Any? = composer.K()
            if (changed || semantics === empty) {
                val isVertical = orientation == f0_2.Vertical
                val indexForKey = K_2(itemProvider, 0)
                val scrollAxisRange = i1.h_2(J_2(state, 0), J_2(state, 1), reverseScrolling)
                // When userScrollEnabled is false, scrollBy and scrollToIndex are both null.
                val scrollBy = if (userScrollEnabled) e1(isVertical, coroutineScope as cf.e_2, state) else null
                val scrollToIndex = if (userScrollEnabled) A1.f_2(itemProvider, coroutineScope as cf.e_2, state, 23) else null
                val collectionInfo: i1.b_2 = state.b()
                semantics = i1.k.a(
                    H0.i_2.w,
                    false,
                    I_2(indexForKey, isVertical, scrollAxisRange, scrollBy, scrollToIndex, collectionInfo),
                )
                composer.g0(semantics)
            }
            composer.t(false)
            val result = modifier.k(semantics as H0.l)
            composer.t(false)
            return result
        }

        /**
         * The result is not clamped, so a fraction outside 0 to 1 extrapolates. Example: start 10,
         * stop 20, fraction 0.25 gives 12.5.
         */
        @JvmStatic
        fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        /**
         * The argument order (start, fraction, stop) differs from lerpFloat. The difference is
         * scaled as a Double and passed to Pe.d_2.b before start is added. Example: start 10, stop
         * 20, fraction 0.25 passes 2.5.
         */
        @JvmStatic
        fun lerpInt(start: Int, fraction: Float, stop: Int): Int {
            return Pe.d_2.b((stop - start).toDouble() * fraction) + start
        }

        @JvmStatic
        fun memoize(delegate: q_2): q_2 {
            // A delegate already of type s_2 or r_2 is returned as is, so repeated calls never
            // nest wrappers. Serializable delegates get r_2; others get an s_2 holding the
            // delegate in w.
            if (delegate !is s_2 && delegate !is r_2) {
                val memoized: q_2
                if (delegate is Serializable) {
                    memoized = r_2(delegate)
                } else {
                    val supplier = s_2()
                    memoized = supplier
                    supplier.w = delegate
                }
                return memoized
            }
            return delegate
        }

        @JvmStatic
        fun runInTransaction(repository: CategoriesRepository, continuation: Ee.a_2): Any? {
            // Any repository other than ApiCategoryRepository fails this cast with
            // ClassCastException.
            val apiRepository = repository as ApiCategoryRepository
            return Xe.I_2.A(
                apiRepository.dispatcher,
                LoadCategoriesContinuation(apiRepository, false, null),
                continuation,
            )
        }

        @JvmStatic
        fun openUrl(context: Context, url: String) {
            // Only ActivityNotFoundException, thrown when no app handles the URL, is caught and
            // reported through Mf.a_2.a. Any other startActivity failure reaches the caller.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val additionalInfo = ""
                if (additionalInfo.length > 0) {
                    Mf.a_2.a.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
                } else {
                    Mf.a_2.a.e(e)
                }
            }
        }

        @JvmStatic
        fun openPlayStore(context: Context) {
            val uri = Uri.parse("market://details?id=com.example.app")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store page off the back stack. NEW_DOCUMENT with MULTIPLE_TASK
            // opens it in a task of its own.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
            )

            try {
                context.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // With no app for market: links, the web page is tried instead, and openUrl
                // catches the case where nothing handles that either.
                openUrl(context, "https://play.google.com/store/apps/details?id=com.example.app")
            }
        }

        @JvmStatic
        fun openSubscriptions(context: Context) {
            // The query uses this app's own package name.
            openUrl(context, "https://play.google.com/store/account/subscriptions?package=${context.packageName}")
        }

        @JvmStatic
        fun getPackageInfoCompat(
            pm: PackageManager,
            packageName: String,
            flags: Int,
        ): PackageInfo {
            // The PackageInfoFlags overload exists from API 33, where the Int overload is
            // deprecated; flags are widened to Long.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(packageName, flags)
            }
        }

        /**
         * Walks up from focusTarget through its own chain and then through each ancestor layout
         * node. It stops at the first node other than self that has bit 0x400. Nodes with bit
         * 0x1000 are searched downward, and each L0.c_2 found there receives its state from
         * focusStateOf. Throws when self is not attached (o0 false).
         */
        @JvmStatic
        fun visitAncestors(focusTarget: L0.o_2) {
            val self: H0.k = focusTarget.w
            if (!self.o0) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var layoutNode: androidx.compose.ui.node.a_2? = c1.f_2.y(focusTarget)
            var node: H0.k? = self
            while (layoutNode != null) {
                // The aggregate bits z let a whole layout node be skipped when none of its nodes
                // has 0x1400.
                if (((layoutNode.y0.f as H0.k).z and 0x1400) != 0) {
                    while (node != null) {
                        val kindSet = node.y
                        if ((kindSet and 0x1400) != 0) {
                            if (node !== self && (kindSet and 0x400) != 0) {
                                return
                            }
                            if ((kindSet and 0x1000) != 0) {
                                var item: H0.k? = node
                                var stack: w0.f_2<H0.k>? = null
                                while (item != null) {
                                    if (item is L0.c_2) {
                                        item.k(focusStateOf(item))
                                    } else if ((item.y and 0x1000) != 0 && item is c1.m_2) {
                                        var child: H0.k? = item.q0
                                        var count = 0
                                        while (child != null) {
                                            if ((child.y and 0x1000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    item = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = w0.f_2(arrayOfNulls<H0.k>(16))
                                                    }
                                                    if (item != null) {
                                                        stack.c(item)
                                                        item = null
                                                    }
                                                    stack.c(child)
                                                }
                                            }
                                            child = child.Y
                                        }
                                        if (count == 1) continue
                                    }
                                    item = c1.f_2.f(stack)
                                }
                            }
                        }
                        node = node.X
                    }
                }
                layoutNode = layoutNode.q()
                // The climb resumes from the tail e of the parent layout node's chain.
                node = layoutNode?.y0?.e as h0_2?
            }
        }

        @JvmStatic
        fun convertToPixels(
            size: Long,
            firstValue: Float,
            density: w1.b_2,
        ): Float {
            val unit = w1.n_2.b(size)

            if (w1.o_2.a(unit, 4294967296L)) {
                val fontScale = density.V()
                val pixelsBasedOnScale: Float
                // Above a font scale of 1.05, the pixel size is the ratio of size to
                // density.J(firstValue) times firstValue, instead of density.l0(size). Example:
                // values 16 and 20 with firstValue 40 give 16 / 20 * 40 = 32.
                if (fontScale > 1.05) {
                    val originalPixels = density.J(firstValue)
                    pixelsBasedOnScale = (w1.n_2.c(size) / w1.n_2.c(originalPixels)) * firstValue
                } else {
                    pixelsBasedOnScale = density.l0(size)
                }
                return pixelsBasedOnScale
            }
            // Any unit other than the two handled gives NaN.
            return if (w1.o_2.a(unit, 8589934592L)) {
                w1.n_2.c(size) * firstValue
            } else {
                Float.NaN
            }
        }

        @JvmStatic
        fun sendUnityMessage(methodName: String, parameter: String) {
            // Any failure, including a missing class, is logged and never thrown. The class is
            // cached after the first successful lookup, but the method is looked up on every call.
            try {
                if (unityPlayerClass == null) {
                    unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val sendMessage =
                    unityPlayerClass!!.getMethod(
                        "UnitySendMessage",
                        String::class.java,
                        String::class.java,
                        String::class.java,
                    )
                // UnitySendMessage is static, so the receiver argument is ignored.
                sendMessage.invoke(unityPlayerClass!!, "UnityFacebookSDKPlugin", methodName, parameter)
            } catch (e: Exception) {
                Log.e("l7.b", "Failed to send message to Unity", e)
            }
        }

        @JvmStatic
        fun setBackPressedOwner(view: View, owner: D) {
            // The owner is stored as a view tag under this key, where lookups through this view
            // find it.
            view.setTag(E_2.view_tree_on_back_pressed_dispatcher_owner, owner)
        }

        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // A color equal to N0.q_2.g adds no span.
            if (color != N0.q_2.g) {
                spannable.setSpan(ForegroundColorSpan(B_2.x(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun traceCounter(value: Int, name: String) {
            // The name is cut to 127 characters on both paths.
            if (Build.VERSION.SDK_INT >= 29) {
                i4.a_2.b(value, truncateTraceName(name))
            } else {
                val truncatedName = truncateTraceName(name)
                try {
                    if (traceCounterMethod == null) {
                        traceCounterMethod =
                            Trace::class.java.getMethod(
                                "traceCounter",
                                Long::class.javaPrimitiveType,
                                String::class.java,
                                Integer.TYPE,
                            )
                    }
                    // traceTagApp is assigned only in isTracingEnabled, so this passes whatever
                    // that stored, or 0 if it has not run.
                    traceCounterMethod!!.invoke(null, traceTagApp, truncatedName, value)
                } catch (e: Exception) {
                    logReflectionError("traceCounter", e)
                }
            }
        }

        /**
         * The first unit becomes an absolute span in pixels (dip false), converted by density.l0
         * and made an Int by Pe.d_2.c. The second unit becomes a relative span. Any other unit
         * adds no span.
         */
        @JvmStatic
        fun setTextSizeSpan(
            builder: Spannable,
            size: Long,
            density: w1.b_2,
            start: Int,
            end: Int,
        ) {
            val unit = w1.n_2.b(size)
            if (w1.o_2.a(unit, 4294967296L)) {
                val pixels = density.l0(size)
                val intValue = Pe.d_2.c(pixels)
                val absoluteSizeSpan = AbsoluteSizeSpan(intValue, false)
                builder.setSpan(absoluteSizeSpan, start, end, 33)
            } else if (w1.o_2.a(unit, 8589934592L)) {
                val proportion = w1.n_2.c(size)
                val relativeSizeSpan = RelativeSizeSpan(proportion)
                builder.setSpan(relativeSizeSpan, start, end, 33)
            }
        }

        @JvmStatic
        fun applyVariationSettings(
            typeface: Typeface?,
            variationSettings: x_2,
            context: Context,
        ): Typeface? {
            var actualTypeface = typeface
            // A null typeface gives null, and empty settings return the typeface unchanged.
            if (actualTypeface == null) return null
            if (!variationSettings.a.isEmpty()) {
                val tlPaint = p1.E_2.a
                var paint = tlPaint.get() as Paint?
                if (paint == null) {
                    paint = Paint()
                    tlPaint.set(paint)
                }
                // The Paint is shared through p1.E_2.a and created on first use. The typeface is
                // read back after the variation settings are set, so the returned one carries
                // them.
                paint.typeface = actualTypeface
                z5.i_2.a(context)
                val settings = com.bumptech.glide.d_2.S(variationSettings.a, null, p1.D(1), 31)
                paint.fontVariationSettings = settings
                actualTypeface = paint.typeface
            }
            return actualTypeface
        }

        @JvmStatic
        fun openEula(context: Context) {
            openUrl(context, url = "https://static.app.example/android-eula.html")
        }

        @JvmStatic
        fun openPrivacyPolicy(context: Context) {
            openUrl(context, url = "https://static.company.example/privacy-policy.html")
        }

        @JvmStatic
        fun truncateTraceName(sectionName: String): String {
            // Names longer than 127 characters keep only the first 127; shorter names are returned
            // unchanged.
            return if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName
        }

        @JvmStatic
        fun vibratePattern(context: Context, strong: Boolean) {
            // Timings and amplitudes pair up by index and must have equal length. Strong plays 50
            // ms at amplitude 40, 100 ms off, then 50 ms at 60. Light plays 50 ms at 30. A repeat
            // index of -1 plays the pattern once.
            val pattern = if (strong) longArrayOf(0, 50, 100, 50) else longArrayOf(0, 50)
            val amplitudes = if (strong) intArrayOf(0, 40, 0, 60) else intArrayOf(0, 30)
            // Any running vibration is cancelled first, so the new pattern starts from rest.
            getVibrator(context).cancel()
            getVibrator(context).vibrate(VibrationEffect.createWaveform(pattern, amplitudes, -1))
        }

        /**
         * Converts a value to a Mapbox Value, recursing into arrays, lists and hash maps. Int
         * widens to Long and Float to Double. NaN and infinities are rejected, and unsupported
         * types throw UnsupportedOperationException.
         */
        @JvmStatic
        fun toMapboxValue(value: Any): Value {
            val result: Value
            if (value is Value) {
                result = value
            } else if (value is P9.b_2) {
                result = value as Value
            } else if (value is W9.b_2) {
                val map = HashMap<String, Value>()
                // delay and duration default to 0 and are overwritten only when set.
                map["delay"] = Value(0L)
                map["duration"] = Value(0L)
                val delay = value.b
                if (delay != null) {
                    map["delay"] = Value(delay.toLong())
                }
                val duration = value.a
                if (duration != null) {
                    map["duration"] = Value(duration.toLong())
                }
                result = Value(map)
            } else if (value is T9.b_2) {
                result = Value(value.value)
            } else if (value is TileCacheBudget) {
                val map = HashMap<String, Value>()
                // Exactly one key, megabytes or tiles, is written, depending on the budget type.
                when (value.typeInfo) {
                    TileCacheBudget.Type.TILE_CACHE_BUDGET_IN_MEGABYTES -> {
                        map["megabytes"] = Value(value.tileCacheBudgetInMegabytes.size)
                    }
                    TileCacheBudget.Type.TILE_CACHE_BUDGET_IN_TILES -> {
                        map["tiles"] = Value(value.tileCacheBudgetInTiles.size)
                    }
                    else -> {
                        throw MapboxStyleException("Failed to parse TileCacheBudget: $value")
                    }
                }
                result = Value(map)
            } else if (value is Int) {
                result = Value(value.toLong())
            } else if (value is String) {
                result = Value(value)
            } else if (value is Boolean) {
                result = Value(value)
            } else if (value is Double) {
                if (value.isInfinite() || value.isNaN()) {
                    throw IllegalArgumentException("Value can not be Double.NaN, Double.POSITIVE_INFINITY or Double.NEGATIVE_INFINITY")
                }
                result = Value(value)
            } else if (value is Float) {
                if (value.isInfinite() || value.isNaN()) {
                    throw IllegalArgumentException("Value can not be Float.NaN, Float.POSITIVE_INFINITY or Float.NEGATIVE_INFINITY")
                }
                result = Value(value.toDouble())
            } else if (value is Long) {
                result = Value(value)
            } else if (value is IntArray) {
                val list = ArrayList<Value>(value.size)
                for (item in value) {
                    list.add(toMapboxValue(item.toLong()))
                }
                result = Value(list)
            } else if (value is BooleanArray) {
                val list = ArrayList<Value>(value.size)
                for (item in value) {
                    list.add(toMapboxValue(item))
                }
                result = Value(list)
            } else if (value is DoubleArray) {
                val list = ArrayList<Value>(value.size)
                for (item in value) {
                    list.add(toMapboxValue(item))
                }
                result = Value(list)
            } else if (value is FloatArray) {
                val list = ArrayList<Value>(value.size)
                for (item in value) {
                    list.add(toMapboxValue(item.toDouble()))
                }
                result = Value(list)
            } else if (value is LongArray) {
                val list = ArrayList<Value>(value.size)
                for (item in value) {
                    list.add(toMapboxValue(item))
                }
                result = Value(list)
            } else if (value is Array<*>) {
                val list = ArrayList<Value?>(value.size)
                for (innerValue in value) {
                    // Null elements stay null in the list instead of being converted.
                    list.add(if (innerValue != null) toMapboxValue(innerValue) else null)
                }
                result = Value(list)
            } else if (value is List<*>) {
                val list = ArrayList<Value?>(A_2.m(value, 10))
                for (innerValue in value) {
                    list.add(if (innerValue != null) toMapboxValue(innerValue) else null)
                }
                result = Value(list)
            } else if (value is HashMap<*, *>) {
                val map = HashMap<String, Value>()
                val castedValue = value
                val keys = castedValue.keys as Set<String>
                for (key in keys) {
                    map[key] = toMapboxValue(castedValue[key]!!)
                }
                result = Value(map)
            } else if (value is JsonPrimitive) {
                if (value.isBoolean) {
                    return Value(value.asBoolean)
                }
                if (value.isNumber) {
                    // Every JSON number becomes a Double, integers included.
                    return Value(value.asDouble)
                }
                if (!value.isString) {
                    throw IllegalArgumentException("Failed to parse JsonPrimitive: $value")
                }
                return Value(value.asString)
            } else {
                throw UnsupportedOperationException("Wrapping \"${value.javaClass.simpleName}\" is not supported.")
            }
            return result
        }

        @JvmStatic
        fun placeholderRow(modifier: H0.l, composer: o_2, changed: Int) {
            composer.V(-1283975643)
            // If changed has no bits under mask 0xe for modifier, they are computed as 4 when
            // g(modifier) reports a change and 2 otherwise. A value of 2 under mask 0xb skips the
            // whole body when composer.B() allows it. Example: changed 0 with an unchanged
            // modifier gives 2, so the row is skipped.
            if (((if ((changed and 0xe) == 0) ((if (composer.g(modifier)) 4 else 2) or changed) else changed) and 0xb) == 2 &&
                composer.B()
            ) {
                composer.P()
            } else {
                val rowModifier = androidx.compose.foundation.layout.a_2.h(modifier, 0.0f, 10f, 1)
                val verticalAlignment = H0.a_2.m0
                composer.U(693286680)
                val measurePolicy: H_2 = U_2.a(i0.k.a, verticalAlignment, composer)
                composer.U(-1323940314)
                val compositeKeyHash = composer.P
                val localMap: e0_2 = composer.p()
                val constructor: c1.n_2 = c1.i_2.b
                val skippableUpdate: C0.d_2 = a1.W_2.i(rowModifier)
                if (composer.a !is u0.d_2) {
                    p_2.G()
                    throw NullPointerException()
                }
                composer.X()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.j0()
                }
                p_2.S(measurePolicy, c1.i_2.e, composer)
                p_2.S(localMap, c1.i_2.d, composer)
                val setCompositeKeyHash: c1.h_2 = c1.i_2.f
                // The composite key hash is written only when inserting or when the stored slot
                // differs from it.
                if (composer.O || composer.K() != compositeKeyHash) {
                    P2.d_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                c0.c_2.n(0, skippableUpdate, u0_2(composer), composer, 2058660585)
                val base = H0.i_2.w
                val small = 20f
                X5.a_2.k(androidx.compose.foundation.layout.c_2.i(base, small), composer)
                val large = 24f
                i0.o_2.a(
                    t8.b_2.T(V0.c_2.r(androidx.compose.foundation.layout.c_2.f(base, large), o0.f_2.a(2f))),
                    composer,
                    0,
                )
                X5.a_2.k(androidx.compose.foundation.layout.c_2.i(base, 8f), composer)
                i0.o_2.a(t8.b_2.T(V_2.a(androidx.compose.foundation.layout.c_2.b(base, small))), composer, 0)
                X5.a_2.k(androidx.compose.foundation.layout.c_2.i(base, large), composer)
                i0.o_2.a(
                    t8.b_2.T(
                        androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.b(base, small), 70f),
                    ),
                    composer,
                    0,
                )
                X5.a_2.k(androidx.compose.foundation.layout.c_2.i(base, 16f), composer)
                // These closes must stay matched with the group and node opens above.
                composer.t(false)
                composer.t(true)
                composer.t(false)
                composer.t(false)
            }
            // When composer.v() returns a scope, it gets a Yb.h_2 built from the same modifier and
            // changed bits.
            val scope: i0_2? = composer.v()
            if (scope != null) {
                scope.d = Yb.h_2(modifier, changed, 0)
            }
        }

        @JvmStatic
        fun adjustToBoundaries(layout: p5.p_2, boundary: r0.g_2): r0.m_2 {
            val info = layout.z as C9.a_2
            // g() == 1 marks the selection as crossed, and both ends are computed with the same
            // flag.
            val isCrossed = info.g() == 1
            return r0.m_2(
                boundaryAnchor(info, isCrossed, true, boundary),
                boundaryAnchor(info, isCrossed, false, boundary),
                isCrossed,
            )
        }

        /**
         * Picks the anchor for the handle being moved. A different selectable (anchor.c not 1) or
         * a change of line takes the snapped anchor from r0.o_2, and an unchanged offset keeps
         * previous. On the same line the anchor may snap, depending on direction and word
         * boundaries; otherwise the raw offset is used.
         */
        @JvmStatic
        fun updateSelectionAnchor(layout: p5.p_2, info: C9.a_2, previous: r0.l): r0.l {
            var anchor = previous
            val isStartHandle = layout.x
            val rawEnd = info.c
            val rawStart = info.b
            val currentOffset: Int = if (isStartHandle) rawStart else rawEnd
            val mode = Ae.l.NONE
            val currentLine: Ae.j_2 = Ae.k.a(mode, Fc.i_2(info, currentOffset, 2))
            val otherOffset = if (isStartHandle) rawEnd else rawStart
            val snappedAnchor: Ae.j_2 =
                Ae.k.a(mode, r0.o_2(info, currentOffset, otherOffset, layout, currentLine))
            if (1L != anchor.c) {
                anchor = snappedAnchor.value as r0.l
            } else {
                val previousOffset = info.d
                if (currentOffset != previousOffset) {
                    val textLayout = info.e as u_2
                    val previousLine = textLayout.f(previousOffset)
                    if ((currentLine.value as Number).toInt() != previousLine) {
                        anchor = snappedAnchor.value as r0.l
                    } else {
                        val anchorOffset = anchor.b
                        val wordRange = textLayout.n(anchorOffset)
                        if (previousOffset == -1 ||
                            currentOffset != previousOffset &&
                            (if (isStartHandle xor (info.g() == 1)) currentOffset < previousOffset else currentOffset > previousOffset)
                        ) {
                            // wordRange packs its two ends into the upper and lower 32 bits of the
                            // Long. Snapping happens only when the anchor sits on one of those
                            // ends; an anchor inside the word takes the raw offset.
                            if (anchorOffset != (wordRange shr 32).toInt() &&
                                anchorOffset != (0xffffffffL and wordRange).toInt()
                            ) {
                                anchor = info.a(currentOffset)
                            } else {
                                anchor = snappedAnchor.value as r0.l
                            }
                        } else {
                            anchor = info.a(currentOffset)
                        }
                    }
                }
            }
            return anchor
        }

        @JvmStatic
        fun boundaryAnchor(info: C9.a_2, isCrossed: Boolean, isStart: Boolean, boundary: r0.g_2): r0.l {
            val range = boundary.a(info, if (isStart) info.b else info.c)
            // When isCrossed xor isStart holds, the upper 32 bits of range are used, otherwise the
            // lower 32. Example: an uncrossed start handle takes the upper half.
            val offset: Long = if (isCrossed xor isStart) range shr 32 else 0xffffffffL and range
            return info.a(offset.toInt())
        }

        /** Merges nested composite filters that share the parent's operator. */
        @JvmStatic
        fun flattenFilter(filter: s8.j_2): s8.j_2 {
            validateFilter(filter)
            if (filter is s8.i_2) {
                return filter
            }
            val composite = filter as s8.d_2
            val filters = Collections.unmodifiableList(composite.a)
            // A one-child composite is replaced by its flattened child.
            if (filters.size == 1) {
                return flattenFilter(filters[0] as s8.j_2)
            }
            // Children are rebuilt only when at least one direct child is a composite; otherwise
            // the same instance is returned.
            for (child in composite.a) {
                if ((child as s8.j_2) is s8.d_2) {
                    val flattened = ArrayList<s8.j_2>()
                    for (item in filters) {
                        flattened.add(flattenFilter(item as s8.j_2))
                    }
                    val merged = ArrayList<s8.j_2>()
                    val operator = composite.b
                    // Each child is flattened first. A composite child whose operator matches the
                    // parent's (per y.p_2.b) has its members spliced in; other composites stay
                    // nested. Example: AND(a, AND(b, c), OR(d, e)) becomes AND(a, b, c, OR(d, e)).
                    for (item in flattened) {
                        if (item is s8.i_2) {
                            merged.add(item)
                            continue
                        }
                        if (item is s8.d_2) {
                            if (y.p_2.b(item.b, operator)) {
                                merged.addAll(Collections.unmodifiableList(item.a) as Collection<s8.j_2>)
                                continue
                            }
                            merged.add(item)
                        }
                    }
                    // A merge that leaves a single filter returns that filter, not a one-child
                    // composite.
                    if (merged.size == 1) {
                        return merged[0]
                    }
                    return s8.d_2(merged, operator)
                }
            }
            return composite
        }

        /**
         * If compositeFilter satisfies e(), the field filter is appended as one more member and
         * the operator is kept: AND(a, b) with f gives AND(a, b, f). Otherwise f is ANDed into
         * every child and the results are ORed: OR(a, b) with f gives OR(AND(f, a), AND(f, b)).
         */
        @JvmStatic
        fun distributeFieldFilter(fieldFilter: s8.i_2, compositeFilter: s8.d_2): s8.d_2 {
            val isConjunction = compositeFilter.e()
            val filters = compositeFilter.a
            if (isConjunction) {
                val single = Collections.singletonList(fieldFilter)
                val merged = ArrayList<s8.j_2>(filters as Collection<s8.j_2>)
                merged.addAll(single)
                return s8.d_2(merged, compositeFilter.b)
            }
            val distributed = ArrayList<s8.j_2>()
            val iterator = Collections.unmodifiableList(filters).iterator()
            while (iterator.hasNext()) {
                val child = iterator.next() as s8.j_2
                distributed.add(distributeFilters(fieldFilter, child))
            }
            return s8.d_2(distributed, 2)
        }

        /**
         * Combines two filters as their conjunction and always returns the flattened result. Two
         * field filters give AND(first, second). A field filter and a composite go through
         * distributeFieldFilter. Two composites that both satisfy e() are concatenated under
         * left's operator.
         */
        @JvmStatic
        fun distributeFilters(first: s8.j_2, second: s8.j_2): s8.j_2 {
            validateFilter(first)
            validateFilter(second)
            val firstIsField = first is s8.i_2
            val result: s8.d_2
            if (firstIsField && second is s8.i_2) {
                result = s8.d_2(Arrays.asList<s8.j_2>(first as s8.i_2, second), 1)
            } else if (firstIsField && second is s8.d_2) {
                result = distributeFieldFilter(first as s8.i_2, second)
            } else if (first is s8.d_2 && second is s8.i_2) {
                result = distributeFieldFilter(second, first)
            } else {
                var left = first as s8.d_2
                val right = second as s8.d_2
                // Empty composites are rejected before any distribution is tried.
                com.bumptech.glide.c_2.j0(
                    !(Collections.unmodifiableList(left.a).isEmpty() || Collections.unmodifiableList(right.a).isEmpty()),
                    "Found an empty composite filter",
                )
                val isConjunction = left.e()
                val operator = left.b
                if (isConjunction && right.e()) {
                    val rightFilters = Collections.unmodifiableList(right.a)
                    val merged = ArrayList<s8.j_2>(left.a as Collection<s8.j_2>)
                    merged.addAll(rightFilters as Collection<s8.j_2>)
                    result = s8.d_2(merged, operator)
                } else {
                    // The disjunction (operator 2) is left when left's operator is 2, otherwise
                    // right. The other side is rebound to left and ANDed into each disjunct.
                    // Example: OR(a, b) with AND(c, d) gives OR(AND(a, c, d), AND(b, c, d)) after
                    // flattening.
                    val disjunction = if (operator == 2) left else right
                    if (operator == 2) {
                        left = right
                    }
                    val distributed = ArrayList<s8.j_2>()
                    val iterator = Collections.unmodifiableList(disjunction.a).iterator()
                    while (iterator.hasNext()) {
                        val child = iterator.next() as s8.j_2
                        distributed.add(distributeFilters(child, left))
                    }
                    result = s8.d_2(distributed, 2)
                }
            }
            return flattenFilter(result)
        }

        @JvmStatic
        fun haveSameClass(first: Any, second: Any): Boolean {
            // Compares exact runtime classes, so a subclass and its parent count as different.
            return first.javaClass == second.javaClass
        }

        /**
         * Every filter routine here calls this before casting to s8.i_2 or s8.d_2, so those casts
         * rely on only these two kinds getting through.
         */
        @JvmStatic
        fun validateFilter(filter: s8.j_2) {
            com.bumptech.glide.c_2.j0(
                filter is s8.i_2 || filter is s8.d_2,
                "Only field filters and composite filters are accepted.",
            )
        }

        @JvmStatic
        fun anchorAtOffset(anchor: r0.l, info: C9.a_2, offset: Int): r0.l {
            // Keeps the selectable id and recomputes the direction at the new offset.
            val direction: v1.h_2 = (info.e as u_2).a(offset)
            val selectableId = anchor.c
            return r0.l(direction, offset, selectableId)
        }

        /**
         * Rewrites a filter as an OR of ANDs. Children are normalized first. If the flattened
         * result is already in DNF it is returned; otherwise it must be a conjunction with more
         * than one child, and those children are folded pairwise through distributeFilters.
         * Example: AND(a, OR(b, c)) becomes OR(AND(a, b), AND(a, c)).
         */
        @JvmStatic
        fun toDisjunctiveNormalForm(filter: s8.j_2): s8.j_2 {
            validateFilter(filter)
            if (filter is s8.i_2) {
                return filter
            }
            val composite = filter as s8.d_2
            val size = Collections.unmodifiableList(composite.a).size
            var index = 1
            // A one-child composite adds no operator meaning, so it normalizes to its only child.
            if (size == 1) {
                return toDisjunctiveNormalForm(filter.b().get(0) as s8.j_2)
            }
            val normalized = ArrayList<s8.j_2>()
            val iterator = Collections.unmodifiableList(composite.a).iterator()
            while (iterator.hasNext()) {
                val child = iterator.next() as s8.j_2
                normalized.add(toDisjunctiveNormalForm(child))
            }
            val flattened = flattenFilter(s8.d_2(normalized, composite.b))
            if (isDnfForm(flattened)) {
                return flattened
            }
            // Here isDnfForm has failed on a flattened result. The checks below treat a field
            // filter, a disjunction or a single-child composite as impossible at this point.
            com.bumptech.glide.c_2.j0(flattened is s8.d_2, "field filters are already in DNF form.")
            val conjunction = flattened as s8.d_2
            com.bumptech.glide.c_2.j0(
                conjunction.e(),
                "Disjunction of filters all of which are already in DNF form is itself in DNF form.",
            )
            val filters = conjunction.a
            com.bumptech.glide.c_2.j0(
                Collections.unmodifiableList(filters).size > 1,
                "Single-filter composite filters are already in DNF form.",
            )
            // This is a left fold. result holds the DNF of children 0 to index-1, and each step
            // distributes it over the next child.
            var result = Collections.unmodifiableList(filters)[0] as s8.j_2
            while (index < Collections.unmodifiableList(filters).size) {
                result = distributeFilters(result, Collections.unmodifiableList(filters)[index] as s8.j_2)
                index++
            }
            return result
        }

        /** Replaces each [s8.m_2] filter with a disjunction of EQUAL filters, one per value. */
        @JvmStatic
        fun expandInFilters(filter: s8.j_2): s8.j_2 {
            validateFilter(filter)
            val expanded = ArrayList<s8.j_2>()
            if (filter is s8.i_2) {
                var result: s8.j_2 = filter
                if (filter is s8.m_2) {
                    val inFilter: s8.i_2 = filter
                    for (value in inFilter.b.N().g() as List<k0_2>) {
                        val operator = s8.h_2.EQUAL
                        expanded.add(s8.i_2.e(inFilter.c, operator, value))
                    }
                    // An s8.m_2 with no values yields a composite with an empty list.
                    result = s8.d_2(expanded, 2)
                }
                return result
            }
            // Composites are rebuilt with the same operator around their expanded children. Field
            // filters other than s8.m_2 pass through unchanged.
            val composite = filter as s8.d_2
            val iterator = Collections.unmodifiableList(composite.a).iterator()
            while (iterator.hasNext()) {
                val child = iterator.next() as s8.j_2
                expanded.add(expandInFilters(child))
            }
            return s8.d_2(expanded, composite.b)
        }

        @JvmStatic
        fun copyToClipboard(context: Context, text: String, isSensitive: Boolean) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only sensitive text gets a label; other clips use an empty one.
            val label = if (isSensitive) context.resources.getString(R.string.password_generator_copy_label) else ""
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
        }

        @JvmStatic
        fun encodeNullable(encoder: lf.d_2, serializer: if_.a_2, value: Any?) {
            // When the descriptor's c() holds, the value goes to encoder.t even if it is null.
            // Otherwise null is written through encoder.g().
            if (serializer.descriptor.c()) {
                encoder.t(serializer, value)
                return
            }
            if (value == null) {
                encoder.g()
            } else {
                encoder.t(serializer, value)
            }
        }

        /**
         * Returns the first L0.o_2 state whose ordinal is 0, 1 or 2. Nodes reachable from self.w
         * are searched first, then the subtrees under it in queue order; any other state is
         * skipped. With no match the result is Inactive.
         */
        @JvmStatic
        fun focusStateOf(eventNode: L0.c_2): L0.n_2 {
            val self = eventNode as H0.k
            var node: H0.k? = self.w
            var stack: w0.f_2<H0.k>? = null
            while (true) {
                var count = 0
                if (node == null) {
                    break
                }
                if (node is L0.o_2) {
                    val state: L0.n_2 = node.G0()
                    val ordinal = state.ordinal
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return state
                    }
                } else if ((node.y and 0x400) != 0 && node is c1.m_2) {
                    var child: H0.k? = node.q0
                    while (child != null) {
                        if ((child.y and 0x400) != 0) {
                            if (++count == 1) {
                                node = child
                            } else {
                                if (stack == null) {
                                    stack = w0.f_2(arrayOfNulls<H0.k>(16))
                                }
                                if (node != null) {
                                    stack.c(node)
                                    node = null
                                }
                                stack.c(child)
                            }
                        }
                        child = child.Y
                    }
                    if (count == 1) continue
                }
                node = c1.f_2.f(stack)
            }
            val root: H0.k = self.w
            // The attachment check runs only after the first search has found nothing.
            if (!root.o0) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val queue = w0.f_2(arrayOfNulls<H0.k>(16))
            val firstChild = root.Y
            if (firstChild == null) {
                c1.f_2.b(queue, root)
            } else {
                queue.c(firstChild)
            }
            while (queue.l()) {
                var branch: H0.k? = queue.n(queue.y - 1) as H0.k
                // A branch whose aggregate bits z lack 0x400 is not searched itself; it is handed
                // to c1.f_2.b with the queue instead.
                if ((branch!!.z and 0x400) == 0) {
                    c1.f_2.b(queue, branch)
                    continue
                }
                while (branch != null) {
                    if ((branch.y and 0x400) != 0) {
                        var branchStack: w0.f_2<H0.k>? = null
                        while (branch != null) {
                            if (branch is L0.o_2) {
                                val state: L0.n_2 = branch.G0()
                                val ordinal = state.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state
                                }
                            } else if ((branch.y and 0x400) != 0 && branch is c1.m_2) {
                                var child: H0.k? = branch.q0
                                var count = 0
                                while (child != null) {
                                    if ((child.y and 0x400) != 0) {
                                        if (++count == 1) {
                                            branch = child
                                        } else {
                                            if (branchStack == null) {
                                                branchStack = w0.f_2(arrayOfNulls<H0.k>(16))
                                            }
                                            if (branch != null) {
                                                branchStack.c(branch)
                                                branch = null
                                            }
                                            branchStack.c(child)
                                        }
                                    }
                                    child = child.Y
                                }
                                if (count == 1) continue
                            }
                            branch = c1.f_2.f(branchStack)
                        }
                        break
                    }
                    branch = branch.Y
                }
            }
            return L0.n_2.Inactive
        }

        @JvmStatic
        fun getLayoutInflater(context: Context): LayoutInflater {
            return LayoutInflater.from(context)
        }

        @JvmStatic
        fun getNotificationManager(context: Context): NotificationManager {
            return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        @JvmStatic
        fun getScreenBounds(context: Context): Rect {
            // From API 30 this is the size of the current window, which in multi-window mode can
            // be smaller than the real display size used below 30. The origin is always 0, 0.
            if (Build.VERSION.SDK_INT >= 30) {
                val metrics = context.getSystemService(WindowManager::class.java).currentWindowMetrics
                return Rect(0, 0, metrics.bounds.width(), metrics.bounds.height())
            } else {
                val display = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                display.defaultDisplay.getRealMetrics(metrics)
                return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
            }
        }

        @JvmStatic
        fun buildPerformanceConsoleUrl(projectId: String, appId: String): String {
            // The ids are inserted as given, without URL encoding.
            return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
        }

        @JvmStatic
        fun getVersionCode(context: Context): Long {
            return getPackageInfoCompat(context.packageManager, context.packageName, 0).longVersionCode
        }

        @JvmStatic
        fun getVersionName(context: Context): String {
            // versionName may be null, and an empty string is returned then.
            return getPackageInfoCompat(context.packageManager, context.packageName, 0).versionName
                ?: ""
        }

        @JvmStatic
        fun getVibrator(context: Context): Vibrator {
            // VibratorManager exists from API 31; earlier releases expose the Vibrator service
            // directly.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val manager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                manager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }

        @JvmStatic
        fun logReflectionError(methodName: String, e: Exception) {
            // An InvocationTargetException means the called method itself threw. Its cause is
            // rethrown, wrapped in a RuntimeException unless it already is one. Only lookup and
            // access failures are logged, at verbose level.
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) throw cause
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $methodName via reflection", e)
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            return O1.h_2.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
        }
    }

    abstract fun matches(node: b1.h_2): Boolean

    abstract fun extract(node: b1.h_2): Any?
}
