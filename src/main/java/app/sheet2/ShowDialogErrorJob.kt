package app.sheet2

import android.view.View
import com.steps.app.steps.v3.domain.error.AppError
import ui.error.UiError

/**
 * Convenience util that shows a dialog error with optional view anchor.
 *
 * If [error] is non-null, delegates to [UiError.showError]; otherwise
 * shows a human-readable message using [UiError.showErrorMessage].
 */
suspend fun BaseBindingBottomSheet<*>.showDialogError(
    error: AppError? = null,
    view: View? = null,
    message: String? = null
) {
    // If error is set, message is ignored. requireActivity throws if the sheet is detached when
    // this runs.
    if (error != null) {
        errorHandler.showError(error, requireActivity(), view)
    } else {
        errorHandler.showErrorMessage(
            message = message,
            activity = requireActivity(),
            view = view
        )
    }
}
