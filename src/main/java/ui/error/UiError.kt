package ui.error

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.steps.app.steps.v3.domain.error.AppError

/** Shows an error to the user; UiErrorImpl reports it and shows a snackbar. */
interface UiError {
    suspend fun showError(error: AppError, activity: FragmentActivity, view: View?)

    suspend fun showErrorMessage(message: String?, activity: FragmentActivity, view: View?)
}
