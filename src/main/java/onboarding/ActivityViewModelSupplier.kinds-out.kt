// Out of the build. The kinds of ActivityViewModelSupplier that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ActivityViewModelSupplier.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ActivityViewModelSupplier.kt, first commit lines 3-5:
import android.os.Build
import android.os.Handler
import android.os.Looper

// ActivityViewModelSupplier.kt, first commit lines 31-48:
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
