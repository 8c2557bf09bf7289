/*
 * Runs a callback on a RecyclerView's next global layout and then stops listening; exceptions are
 * logged with Timber, not thrown.
 */
package app.ui.anim

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.steps.app.steps.v3.domain.error.AppError
import timber.log.Timber

class OneShotLayoutListener(
    private val recyclerView: RecyclerView,
    private val callback: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        try {
            // Removal comes first so layout passes triggered by the callback do not run it again.
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        } catch (e: Exception) {
            val additionalInfo = ""
            if (e is AppError)
                Timber.e(e)
            else if (additionalInfo.isNotEmpty())
                Timber.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
            else
                Timber.e(e)
        }
    }
}
