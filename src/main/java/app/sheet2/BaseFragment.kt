/*
 * Base for fragments. It remembers the status bar's light appearance when its view is first
 * created and restores that appearance on destroy if it changed. It sends errors to the injected
 * UiError. It closes the screen by popping the activity's back stack, or by finishing the activity
 * when that stack is empty.
 */
package app.sheet2

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher as B_2
import com.steps.app.steps.v3.domain.error.AppError
import errorhandling.ErrorManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.error.UiError
import util.CursorUtil

open class BaseFragment : Fragment() {
    @Inject
    lateinit var activityFragment: FragmentTransactions

    @Inject
    lateinit var errorManager: ErrorManager

    @Inject
    lateinit var uiError: UiError
    lateinit var insetsController: B_2
    lateinit var navigationInsetsController: B_2
    /**
     * Null until the first onViewCreated and set only once, so a view recreated after returning
     * from the back stack keeps the original value.
     */
    private var savedLightStatusBar: Boolean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedLightStatusBar == null) {
            savedLightStatusBar = isLightStatusBar()
        }
    }

    override fun onDestroy() {
        // Example: saved true and now false, so true is restored. If no view was ever created, the
        // saved value is null and true is used.
        if (savedLightStatusBar != isLightStatusBar()) {
            CursorUtil.restoreLightStatusBar(this, savedLightStatusBar ?: true)
        }
        super.onDestroy()
    }

    fun isLightStatusBar(): Boolean? {
        val window = activity?.window ?: return null
        val insetsController = WindowInsetsControllerCompat(
            window,
            window.decorView
        )
        return insetsController.isAppearanceLightStatusBars
    }

    /**
     * message is used only when error is null; requireActivity throws if the fragment is detached
     * by the time the coroutine runs.
     */
    fun showError(error: AppError? = null, message: String? = null) {
        lifecycleScope.launch {
            if (error != null) {
                uiError.showError(error, requireActivity(), null)
            } else {
                uiError.showErrorMessage(message, requireActivity(), null)
            }
        }
    }

    fun closeFragment() {

        // The activity's manager is preferred, so the activity-level back stack is popped rather
        // than the parent fragment's.
        val supportFragmentManager = activity?.supportFragmentManager ?: parentFragmentManager

        if (supportFragmentManager.backStackEntryCount > 0) {
            activityFragment.popFragment(supportFragmentManager)
        } else {
            requireActivity().finish()
        }
    }

    /** Closes this screen, as [closeFragment] does; the screens' handlers call it by this name. */
    fun close() = closeFragment()
}
