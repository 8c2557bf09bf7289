/*
 * Static-style helpers for the app: a tracing check that falls back to reflection on older Android
 * versions, number interpolation, launching view intents for store pages, subscriptions and web
 * pages, package and version lookups, vibration, clipboard and system-service access, screen
 * bounds, and a placeholder row composable. Every helper lives in the companion with @JvmStatic,
 * so Java callers reach them as static methods. The URL helpers all funnel into openUrl, and the
 * version helpers go through getPackageInfoCompat. The only shared mutable state is the reflection
 * cache that isTracingEnabled fills on its first call below API 29.
 */
@file:Suppress("UNCHECKED_CAST")

package app.interop

import androidx.compose.ui.layout.MeasurePolicy
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt
import timber.log.Timber
import android.os.Trace
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.DisplayMetrics
import android.util.Log
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.view.WindowManager
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.error.AppError
import app.repository.ApiCategoryRepository
import models.CategoriesRepository
import i0.U_2
import i0.V_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import androidx.compose.runtime.CompositionLocalMap
import u0.i0_2
import u0.o_2
import u0.p_2
import u0.u0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.draw.clip
import components.shimmer

/**
 * Holds no instance members; every helper is reached through the companion.
 */
abstract class SharedHelpers {

    companion object {
        /**
         * Value of the Trace class's TRACE_TAG_APP field, read by reflection together with
         * isTagEnabledMethod and passed to it on every pre-29 tracing check.
         */
        @JvmField
        var traceTagApp: Long = 0

        /**
         * Cached reflective handle for Trace.isTagEnabled(long); while it is null, the next pre-29
         * call of isTracingEnabled repeats the lookup.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var traceCounterMethod: Method? = null

        @JvmStatic
        fun isTracingEnabled(): Boolean {
            // From API 29 the check goes through Trace.isEnabled. Below that, Trace is reached by
            // reflection, and the field and method are looked up once and kept in the companion.
            return if (Build.VERSION.SDK_INT >= 29) {
                Trace.isEnabled()
            } else {
                try {
                    // The cache is keyed on the method alone, so if getField succeeds and
                    // getMethod throws, both lookups run again on the next call.
                    if (isTagEnabledMethod == null) {
                        traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                        isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                    }
                    isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
                } catch (e: Exception) {
                    // logReflectionError rethrows when the invoked method itself threw, so false
                    // comes back only when the lookup or the call failed at the reflection level.
                    logReflectionError("isTagEnabled", e)
                    false
                }
            }
        }

        /**
         * Weighted blend of start and stop: fraction 0 gives start, 1 gives stop, and start 10,
         * stop 20, fraction 0.25 gives 12.5. Fraction is not clamped, so values outside 0..1
         * extrapolate.
         */
        @JvmStatic
        fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        /**
         * The argument order (start, fraction, stop) differs from lerpFloat. The difference is
         * scaled as a Double and rounded before start is added. Example: start 10, stop
         * 20, fraction 0.25 passes 2.5.
         */
        @JvmStatic
        fun lerpInt(start: Int, fraction: Float, stop: Int): Int {
            // roundToInt rounds halves upward, so the example's 2.5 becomes 3 and the result is
            // 13. With start 20, stop 10 and fraction 0.25 the scaled value is -2.5, which rounds
            // to -2 and gives 18.
            return ((stop - start).toDouble() * fraction).roundToInt() + start
        }

        /**
         * Lets a caller holding an explicit Continuation run the suspend runInTransaction. A
         * repository that is not an ApiCategoryRepository fails the cast with ClassCastException.
         */
        @JvmStatic
        fun runInTransaction(repository: CategoriesRepository, continuation: Continuation<Any?>): Any? {
            val apiRepository = repository as ApiCategoryRepository
            // Returns either the finished result or the coroutine-suspended marker, in which case
            // the result is later delivered to continuation.
            return suspend { apiRepository.runInTransaction() }.startCoroutineUninterceptedOrReturn(continuation)
        }

        @JvmStatic
        fun openUrl(context: Context, url: String) {
            // Only ActivityNotFoundException, thrown when no app handles the URL, is caught and
            // reported through Timber. Any other startActivity failure reaches the caller.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val additionalInfo = ""
                if (additionalInfo.length > 0) {
                    Timber.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
                } else {
                    Timber.e(e)
                }
            }
        }

        /**
         * Tries the store app first through a market URI and falls back to the web listing when no
         * app handles it.
         */
        @JvmStatic
        fun openPlayStore(context: Context) {
            val uri = Uri.parse("market://details?id=com.example.app")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store screen out of the back stack; NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
            )

            try {
                context.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // openUrl catches its own ActivityNotFoundException, so a device with neither the
                // store app nor a browser only logs.
                openUrl(context, "https://play.google.com/store/apps/details?id=com.example.app")
            }
        }

        @JvmStatic
        fun openSubscriptions(context: Context) {
            // The account's subscription page is opened for this app's own package name.
            openUrl(context, "https://play.google.com/store/account/subscriptions?package=${context.packageName}")
        }

        @JvmStatic
        fun getPackageInfoCompat(
            pm: PackageManager,
            packageName: String,
            flags: Int,
        ): PackageInfo {
            // From API 33 the int flags must be wrapped in PackageInfoFlags; older versions take
            // the int directly.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(packageName, flags)
            }
        }

        @JvmStatic
        fun openEula(context: Context) {
            openUrl(context, url = "https://static.app.example/android-eula.html")
        }

        @JvmStatic
        fun openPrivacyPolicy(context: Context) {
            openUrl(context, url = "https://static.company.example/privacy-policy.html")
        }

        /**
         * Trace section names longer than 127 characters are rejected by Trace, so longer names
         * are cut: a 200-character name keeps its first 127, and a name of exactly 127 is returned
         * unchanged.
         */
        @JvmStatic
        fun truncateTraceName(sectionName: String): String {
            return if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName
        }

        @JvmStatic
        fun vibratePattern(context: Context, strong: Boolean) {
            // Timings and amplitudes pair by index. The strong pattern is 0 ms off, 50 ms at
            // amplitude 40, 100 ms off, then 50 ms at 60, 200 ms in all; the light one is a single
            // 50 ms pulse at 30.
            val pattern = if (strong) longArrayOf(0, 50, 100, 50) else longArrayOf(0, 50)
            val amplitudes = if (strong) intArrayOf(0, 40, 0, 60) else intArrayOf(0, 30)
            // Any vibration already running is cancelled first, and repeat index -1 plays the
            // waveform once.
            getVibrator(context).cancel()
            getVibrator(context).vibrate(VibrationEffect.createWaveform(pattern, amplitudes, -1))
        }

        @JvmStatic
        fun placeholderRow(modifier: Modifier, composer: o_2, changed: Int) {
            composer.V(-1283975643)
            // If the low bits (changed and 0xe) are zero, 4 or 2 is ORed in depending on
            // composer.g(modifier). The body is skipped through composer.P() only when the result
            // masked with 0xb is 2 and composer.B() is true. Example: changed 0 with g false gives
            // 2, which can skip; with g true it gives 4, masked 0, so the row is built.
            if (((if ((changed and 0xe) == 0) ((if (composer.g(modifier)) 4 else 2) or changed) else changed) and 0xb) == 2 &&
                composer.B()
            ) {
                composer.P()
            } else {
                val rowModifier = androidx.compose.foundation.layout.a_2.h(modifier, 0.0f, 10f, 1)
                val verticalAlignment = Alignment.CenterVertically
                composer.U(693286680)
                val measurePolicy: MeasurePolicy = U_2.a(Arrangement.Start, verticalAlignment, composer)
                composer.U(-1323940314)
                val compositeKeyHash = composer.P
                val localMap: CompositionLocalMap = composer.p()
                val constructor: c1.n_2 = c1.i_2.b
                val skippableUpdate: C0.d_2 = a1.W_2.i(rowModifier)
                // p_2.G() runs and a NullPointerException is thrown unless composer.a is a u0.d_2,
                // so the steps below run only in that case.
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
                // P2.d_2.s runs when composer.O is set or composer.K() no longer matches the hash
                // read before the node was started.
                if (composer.O || composer.K() != compositeKeyHash) {
                    P2.d_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                c0.c_2.n(0, skippableUpdate, u0_2(composer), composer, 2058660585)
                val base = Modifier
                val small = 20f
                // Children alternate between X5.a_2.k and i0.o_2.a calls, sized from 20, 24, 8 and
                // 16; only the three i0.o_2.a modifiers carry shimmer, and the first of those is
                // also clipped with a 2f argument.
                X5.a_2.k(androidx.compose.foundation.layout.c_2.i(base, small), composer)
                val large = 24f
                i0.o_2.a(
                    androidx.compose.foundation.layout.c_2.f(base, large).clip(o0.f_2.a(2f)).shimmer(),
                    composer,
                    0,
                )
                X5.a_2.k(androidx.compose.foundation.layout.c_2.i(base, 8f), composer)
                i0.o_2.a(V_2.a(androidx.compose.foundation.layout.c_2.b(base, small)).shimmer(), composer, 0)
                X5.a_2.k(androidx.compose.foundation.layout.c_2.i(base, large), composer)
                i0.o_2.a(
                    androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.b(base, small), 70f).shimmer(),
                    composer,
                    0,
                )
                X5.a_2.k(androidx.compose.foundation.layout.c_2.i(base, 16f), composer)
                composer.t(false)
                composer.t(true)
                composer.t(false)
                composer.t(false)
            }
            // Runs after either branch, so the scope from composer.v(), when present, gets the
            // same modifier and changed values whether or not the body was skipped.
            val scope: i0_2? = composer.v()
            if (scope != null) {
                scope.d = Yb.h_2(modifier, changed, 0)
            }
        }

        /**
         * Compares exact runtime classes, so an instance and an instance of its subclass give
         * false, as do an ArrayList and a LinkedList.
         */
        @JvmStatic
        fun haveSameClass(first: Any, second: Any): Boolean {
            return first.javaClass == second.javaClass
        }

        @JvmStatic
        fun copyToClipboard(context: Context, text: String, isSensitive: Boolean) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only a sensitive clip gets the password-generator label from resources; other clips
            // get no descriptive label.
            val label = if (isSensitive) context.resources.getString(R.string.password_generator_copy_label) else ""
            val clip = ClipData.newPlainText(label, text)
            // A sensitive clip is flagged so that the system hides it in its clipboard preview.
            if (isSensitive) clip.description.extras = PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
            clipboard.setPrimaryClip(clip)
        }

        @JvmStatic
        fun getLayoutInflater(context: Context): LayoutInflater {
            return LayoutInflater.from(context)
        }

        @JvmStatic
        fun getNotificationManager(context: Context): NotificationManager {
            return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        /** The status bar's height over [view], from its window insets, else the system dimension. */
        @JvmStatic
        fun getTopInsets(view: View, resources: Resources): Int =
            ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
                ?: resources.getIdentifier("status_bar_height", "dimen", "android").let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }

        @JvmStatic
        fun getScreenBounds(context: Context): Rect {
            // From API 30 the size comes from the current window metrics of this context. Below
            // that it comes from the default display's real metrics, read through the application
            // context.
            if (Build.VERSION.SDK_INT >= 30) {
                val metrics = context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics
                // The Rect always starts at 0,0 and carries only width and height, not the
                // window's position.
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
            // The ids are inserted as given, without escaping: projectId p and appId a give a URL
            // ending in project/p/performance/app/android:a.
            return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
        }

        @JvmStatic
        fun getVersionCode(context: Context): Long {
            // Flags 0 request only the basic package fields; a missing package surfaces as
            // PackageManager.NameNotFoundException from getPackageInfo.
            return getPackageInfoCompat(context.packageManager, context.packageName, 0).longVersionCode
        }

        @JvmStatic
        fun getVersionName(context: Context): String {
            // versionName can be null in PackageInfo, and that case yields an empty string.
            return getPackageInfoCompat(context.packageManager, context.packageName, 0).versionName
                ?: ""
        }

        @JvmStatic
        fun getVibrator(context: Context): Vibrator {
            // From API 31 the default vibrator comes from VibratorManager; earlier versions read
            // the vibrator service directly.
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
            // When the reflected method itself threw, its cause is rethrown unchanged if it is a
            // RuntimeException and wrapped in one otherwise, so the tracing check does not swallow
            // it.
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) throw cause
                throw RuntimeException(cause)
            }
            // Every other reflection failure is only logged at verbose level under the tag Trace.
            Log.v("Trace", "Unable to call $methodName via reflection", e)
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            // Any result other than PERMISSION_GRANTED, including PERMISSION_DENIED, gives false.
            return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
        }
    }
}

/** This context's window bounds (see SharedHelpers.getScreenBounds). */
fun Context.getScreenBounds(): Rect = SharedHelpers.getScreenBounds(this)
