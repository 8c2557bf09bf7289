/*
 * Returns one value from the owning activity per call, chosen by the fixed caseIndex. Several
 * indices map to the same accessor, and any index not listed falls back to the creation extras.
 */
package onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateViewModelFactory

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
                // Builds a new factory on each call, using the launching intent's extras, which
                // may be null.
                return SavedStateViewModelFactory(owner.application, owner, owner.intent?.extras)
            }
            10 -> {
                owner.reportFullyDrawn()
                return Unit
            }
            else -> return owner.defaultViewModelCreationExtras
        }
    }
}
