/*
 * Shared base for activities. On creation it calls FeatureUtils.setLightStatusBar with isLight
 * false and registers a back callback. handleBackPress pops the support back stack through the
 * injected FragmentTransactions, or finishes the activity when that stack is empty. showError
 * hands an AppError, or else a null message, to the injected UiError. requestInAppReview starts
 * the Play review flow. The injected lateinit fields must be set before these methods run.
 */
package app.sheet2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.analytics2.RateUsTracker
import app.dispatch2.EventBackCallback
import com.google.android.play.core.review.ReviewManagerFactory
import com.steps.app.steps.v3.domain.error.AppError
import errorhandling.ErrorManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import review.ReviewCompleteListener
import ui.error.UiError
import util.FeatureUtils

abstract class BaseActivity : AppCompatActivity() {
    lateinit var errorManager: ErrorManager

    @Inject
    lateinit var activityFragment: FragmentTransactions

    @Inject
    lateinit var promptEvents: RateUsTracker

    @Inject
    lateinit var uiError: UiError

    /**
     * Registered in onCreate with this activity as lifecycle owner, so the dispatcher removes it
     * when the activity is destroyed.
     */
    private val backPressedCallback = EventBackCallback(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FeatureUtils.setLightStatusBar(window, isLight = false)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }


    fun requestInAppReview(context: String, popupVersion: String) {
        val manager = ReviewManagerFactory.create(this)
        manager.requestReviewFlow().addOnCompleteListener(
            ReviewCompleteListener(manager, this, context, popupVersion)
        )
    }

    /**
     * Example: with one entry on the back stack, the first call pops it and the next call finishes
     * the activity.
     */
    open fun handleBackPress() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            activityFragment.popFragment(supportFragmentManager)
        } else {
            finish()
        }
    }

    fun showError(error: AppError? = null) {
        // Runs in lifecycleScope, so a pending error display is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            if (error != null) {
                uiError.showError(error, this@BaseActivity, null)
            } else {
                uiError.showErrorMessage(null, this@BaseActivity, null)
            }
        }
    }
}
