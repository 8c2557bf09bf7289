/*
 * Shows RateUsDialogScene as Compose content in a transparent dialog theme. Callers close it with
 * an answer through dismissWithResult, which dismisses the dialog and reports a boolean to the
 * parent FragmentManager as a fragment result.
 */
package app.rating.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.sheet2.ScreenName
import app.ui.compose.setComposeContent
import com.steps.app.steps.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@ScreenName(name = "RateUsDialogFragment")
class RateUsDialogFragment() : DialogFragment() {

    override fun getTheme(): Int {
        return R.style.AppTheme_FullTransparent_Dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return setComposeContent {
            RateUsDialogScene()
        }
    }

    companion object {
        fun dismissWithResult(host: RateUsDialogFragment, result: Boolean) {
            val fragment = host
            host.dialog?.dismiss()
            // The result reaches whichever listener is registered on the parent manager for the
            // RATINGS_DIALOG_RESULT key, with the answer stored under BOOLEAN.
            val bundle = bundleOf("BOOLEAN" to result)
            fragment.parentFragmentManager.setFragmentResult("RATINGS_DIALOG_RESULT", bundle)
        }
    }
}
