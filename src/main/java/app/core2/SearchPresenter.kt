package app.core2

import android.view.View
import androidx.lifecycle.lifecycleScope
import enterphone.EnterPhoneFragment
import app.binding.EnterPhoneBinding
import app.binding.ImageViewerBinding
import app.deeplink.BranchSessionActivity
import errors.ErrorMapper
import app.imageviewer.ImageViewerFragment
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Bundles several small callbacks in one class; [kind] selects the behaviour where one
 * callback type is shared by several uses.
 */
class SearchPresenter(
    val target: Any?,
    val kind: Int
) : ke.c_2, qf.c_2 {

    override fun b(referringParams: JSONObject?, error: ke.i_2?) {
        val activity = target as BranchSessionActivity
        // The error is reported but linkParams is still updated, possibly with null params.
        if (error != null) {
            ErrorMapper.report(
                activity.errorManager,
                (activity.errorManager as ErrorManagerImpl).createError(AppError.UnknownError::class, error.a)
            )
        }
        activity.linkParams.u(referringParams)
    }

    override fun c(isOpen: Boolean) {
        val fragment = target as EnterPhoneFragment
        val tvPolicy: View = (fragment.binding!! as EnterPhoneBinding).tvPolicy
        // The policy text is visible only while isOpen is false.
        tvPolicy.visibility = if (!isOpen) View.VISIBLE else View.GONE
    }

    fun setPagerInputEnabled(enabled: Boolean, deferred: Boolean) {
        val fragment = target as ImageViewerFragment
        // Nothing happens when the pager already has the requested state.
        if ((fragment.binding!! as ImageViewerBinding).pager.isUserInputEnabled != enabled) {
            if (!deferred) {
                (fragment.binding!! as ImageViewerBinding).pager.isUserInputEnabled = enabled
            } else {
                // The deferred path runs later on lifecycleScope and re-reads binding there. It is
                // cancelled if the lifecycle is destroyed first.
                fragment.lifecycleScope.launch {
                    (fragment.binding!! as ImageViewerBinding).pager.isUserInputEnabled = enabled
                }
            }
        }
    }
}
