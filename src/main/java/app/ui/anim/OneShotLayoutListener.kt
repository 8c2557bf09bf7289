package app.ui.anim

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.steps.app.steps.v3.domain.error.AppError

class OneShotLayoutListener(
    private val recyclerView: RecyclerView,
    private val callback: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        try {
            // Removed before the callback, so it runs at most once, even if the callback throws or
            // causes another layout.
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        } catch (e: Exception) {
            val additionalInfo = ""
            if (e is AppError)
                Mf.a_2.a.e(e)
            else if (additionalInfo.isNotEmpty())
                Mf.a_2.a.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
            else
                Mf.a_2.a.e(e)
        }
    }
}
