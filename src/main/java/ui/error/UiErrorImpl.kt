/*
 * Reports an AppError to the error tracker and then shows its message as a snackbar. showError
 * picks a view to anchor on and works out a screen name from the topmost fragment or the activity.
 * It reports on the tracker's dispatcher and then shows the snackbar, so the snackbar appears only
 * after the report returns. showErrorMessage wraps a plain string in a UiError and sends it down
 * the same path.
 */
package ui.error

import app.resources.StringResourceProvider
import app.snackbar.SnackbarUtils
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics2.ErrorEventTracker
import app.analytics2.report
import app.sheet2.ScreenName
import app.ui.dialog.TextItem
import app.util.AppUtils
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import errorhandling.ErrorManager
import kotlinx.coroutines.withContext

data class UiErrorImpl(
		val resourceProvider: StringResourceProvider,
		val errorEvent: ErrorEventTracker,
		val errorManager: ErrorManager,
) : UiErrorHandler {

	override suspend fun showError(error: AppError, activity: FragmentActivity, view: View?) {
		// Falls back from the given view to the window's decor view, and last to a new View that
		// is not attached to any window.
		val rootView = view ?: activity.window?.decorView ?: View(activity)

		// The last fragment in the manager wins, else the activity. Its ScreenName annotation name
		// is used when present, else the class's simple name.
		val screenName = activity.supportFragmentManager.fragments.let { fragments ->
			fragments.lastOrNull()?.javaClass
					?: activity.javaClass
		}.let { screenClass -> screenClass.getAnnotation(ScreenName::class.java)?.name ?: screenClass.simpleName }

		val message = error.message ?: ""
		val urlInfo = (error as? AppError.ApiCallError)?.urlInfo
		val stacktrace = error.stackTraceToString()

		withContext(errorEvent.dispatcher) {
			errorEvent.report(screenName, message, stacktrace, urlInfo)
		}

		// A null message is reported as an empty string but shown as the generic error string.
		val displayError = TextItem(
				error.message ?: resourceProvider.getString(R.string.error_occurred),
				errorPadding,
				1,
		)

		SnackbarUtils.show(displayError, rootView)
	}

	override suspend fun showErrorMessage(message: String?, activity: FragmentActivity, view: View?) {
		// Throws ClassCastException if the injected errorManager is not an ErrorManagerImpl.
		val error = (errorManager as ErrorManagerImpl).createError(AppError.UiError::class, message)
		showError(error, activity, view)
	}

	companion object {
		/**
		 * 16dp on the left and right and 48dp at the bottom, converted to pixels once when the
		 * companion is first loaded.
		 */
		val errorPadding = Rect(AppUtils.intDpToPx(16), 0, AppUtils.intDpToPx(16), AppUtils.intDpToPx(48))
	}

}
