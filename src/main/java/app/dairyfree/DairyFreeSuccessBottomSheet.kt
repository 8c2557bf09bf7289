/*
 * Shows a bottom sheet whose progress bar fills over five seconds, then dismisses itself shortly
 * after. inflateBinding checks that the layout holds four views but keeps only the root and the
 * progress bar. onDialogCreated starts the animation and schedules the dismissal. onDismiss
 * cancels the animator and hands the parent fragment manager a bundle with RESULT set to true,
 * together with REQUEST.
 */
package app.dairyfree

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.sheet2.ScreenName
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.steps.app.steps.R
import app.binding.ProgressBarBinding
import app.interop.SharedHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.viewbinding.ViewBindings

@ScreenName("DairyFreeSuccessBottomSheet")
class DairyFreeSuccessBottomSheet : BalloonPopupWindow<ProgressBarBinding>() {

    override fun getTheme(): Int = R.style.Theme_BottomSheetDialogTheme

    companion object {
        /**
         * This is the bundle key whose value is true when the sheet closes.
         */
        const val RESULT = "DAIRY_FREE_SUCCESS_RESULT"
        const val REQUEST = "DAIRY_FREE_SUCCESS_REQUEST"
    }

    /**
     * This is kept so onDismiss can stop the animation if the sheet closes before it finishes.
     */
    private var progressAnimator: ObjectAnimator? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): ProgressBarBinding {
        val rootView = inflater.inflate(R.layout.dairy_free_successful_bottomsheet, viewGroup, false)
        // Tracks the view that is looked up, so a missing one can be named in the error
        var missingId = R.id.dairy_free_category_back
        val btnBack = ViewBindings.findChildViewById(rootView, missingId) as AppCompatImageView?
        if (btnBack != null) {
            missingId = R.id.dairy_free_category_progress
            val progressBar = ViewBindings.findChildViewById(rootView, missingId) as LinearProgressIndicator?
            if (progressBar != null) {
                missingId = R.id.dairy_free_category_update_updating
                val txtHeading = ViewBindings.findChildViewById(rootView, missingId) as TextView?
                if (txtHeading != null) {
                    missingId = R.id.dairy_free_loadingMsg
                    val txtMsg = ViewBindings.findChildViewById(rootView, missingId) as TextView?
                    if (txtMsg != null) {
                        // The root must be a FrameLayout. The back button, heading and message
                        // lookups only validate the layout.
                        return ProgressBarBinding(rootView as FrameLayout, progressBar)
                    }
                }
            }
        }
        // Each failed lookup ends the chain, so missingId names the first absent view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDialogCreated(dialog: Dialog) {
        dialogInitialized = true
        context?.let { SharedHelpers.setEnabled(it, false) }

        // The bar's maximum matches the animator's 0 to 100 range.
        _binding!!.progressBar.max = 100
        val progressBar = _binding!!.progressBar
        val progressAnimator =
            ObjectAnimator.ofInt(progressBar, "progress", 0, 100).apply {
                duration = 5000L
            }
        progressAnimator.start()
        this.progressAnimator = progressAnimator

        lifecycleScope.launch {
            // The wait is 200 ms longer than the 5000 ms animation, so the bar is seen full.
            // withResumed delays dismiss until the lifecycle is resumed.
            delay(5200L)
            withContext(mainDispatcher) {
                withResumed { dismiss() }
            }
        }
    }

    override fun isExpandedByDefault(): Boolean = true

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelling keeps the animator from driving the progress bar after an early dismissal.
        progressAnimator?.cancel()
        val bundle = bundleOf(Pair(RESULT, true))
        parentFragmentManager.b0(bundle, REQUEST)
        super.onDismiss(dialog)
    }
}
