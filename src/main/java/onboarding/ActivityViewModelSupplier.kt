package onboarding

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory

/**
 * Each caseIndex picks one supplier; unknown indices fall back to creation extras, like 2, 5, 8,
 * 15.
 */
class ActivityViewModelSupplier(
    private val owner: ComponentActivity,
    private val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0, 3, 6, 13, 16 -> return owner.defaultViewModelProviderFactory
            1, 4, 7, 14, 17 -> return owner.viewModelStore
            2, 5, 8, 15 -> return owner.defaultViewModelCreationExtras
            9 -> {
                return SavedStateViewModelFactory(owner.application, owner, owner.intent?.extras)
            }
            10 -> {
                owner.reportFullyDrawn()
                return Unit
            }
            11 -> {
                // Case 11 wraps case 10, so the reporter calls reportFullyDrawn on the owner.
                @Suppress("UNCHECKED_CAST")
                return FullyDrawnReporter(owner.reportFullyDrawnExecutor, ActivityViewModelSupplier(owner, 10) as () -> Unit)
            }
            12 -> {
                val callback = OnBackPressedDispatcher({ owner.finish() })
                // Below API 33 the dispatcher is returned without a back-invoker observer.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Off the main thread, registration is posted to the main looper instead.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post({ owner.addObserverForBackInvoker(callback) })
                    } else {
                        owner.addObserverForBackInvoker(callback)
                    }
                }
                return callback
            }
            else -> return owner.defaultViewModelCreationExtras
        }
    }
}
