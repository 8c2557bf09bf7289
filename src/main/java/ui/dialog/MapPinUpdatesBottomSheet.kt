/*
 * Shows a timed loading sheet that closes itself. setupDialog starts a progress bar that runs from
 * 0 to 100 over 5 seconds and a text strip that slides sideways in an endless loop. It also
 * launches a coroutine that waits 5.2 seconds and then dismisses the sheet once it is resumed, so
 * the bar is full before the sheet closes. onDismiss cancels both animators that setupDialog
 * stored.
 */
package ui.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding.MapPinUpdatesBinding
import app.interop.SharedHelpers
import app.sheet2.BaseBindingBottomSheet
import app.sheet2.ScreenName
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.steps.app.steps.R
import kotlinx.coroutines.launch
import views.ViewLookup

@ScreenName(name = "MapPinUpdatesBottomSheet")
class MapPinUpdatesBottomSheet : BaseBindingBottomSheet<MapPinUpdatesBinding>() {
    private var shimmerAnimator: ObjectAnimator? = null
    private var progressAnimator: ObjectAnimator? = null


    /**
     * Looks up the four child views in a fixed order. id always holds the view being looked up, so
     * the first view that is missing is the one named in the exception.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MapPinUpdatesBinding {
        val root = inflater.inflate(R.layout.layout_map_pin_bottomsheet_loading, container, false)
        var id = R.id.horizontalScrollView
        if ((ViewLookup.findChildView(root, id) as HorizontalScrollView?) != null) {
            id = R.id.progressIndicator
            val progressIndicator = ViewLookup.findChildView(root, id) as LinearProgressIndicator?
            if (progressIndicator != null) {
                id = R.id.shimmerView
                val shimmerView = ViewLookup.findChildView(root, id) as TextView?
                if (shimmerView != null) {
                    id = R.id.titleView
                    val titleView = ViewLookup.findChildView(root, id) as TextView?
                    if (titleView != null) {
                        val binding = MapPinUpdatesBinding(root as FrameLayout, progressIndicator, shimmerView, titleView)
                        return binding
                    }
                }
            }
        }
        // For example, if the progress indicator is absent, id is still R.id.progressIndicator
        // here.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun getTheme(): Int {
        return R.style.MapFolderbottomRoundedCorners
    }
    override fun setupDialog(dialog: Dialog) {
        dialogReady = true

        context?.let { SharedHelpers.vibratePattern(it, false) }
        // Runs in lifecycleScope, so the pending auto-dismiss is cancelled if the fragment's
        // lifecycle is destroyed first.
        lifecycleScope.launch {
            delayedMainCoroutine(this@MapPinUpdatesBottomSheet)
        }
        // Needs inflateBinding to have run already; a null binding throws here.
        binding!!.apply {
            progressIndicator?.max = 100
            progressAnimator = ObjectAnimator.ofInt(progressIndicator, "progress", 0, 100).apply {
                duration = 5000
                start()
            }
            // Slides the strip left by twice the screen width, for example from 0 to -2160 px on a
            // screen 1080 px wide. It restarts every 15 seconds until onDismiss cancels it.
            shimmerAnimator = ObjectAnimator.ofFloat(shimmerView, "translationX", 0f,
                -(SharedHelpers.getScreenBounds(requireContext()).width().toFloat() * 2)
            ).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                duration = 15000
                start()
            }
            // Shows an empty title when the TITLE argument or the arguments bundle is absent.
            titleView.text = arguments?.getString("TITLE") ?: ""
        }
    }

    override val isCancelableOnTouchOutside  = true

    /**
     * The shimmer repeats without end, so it keeps running unless it is cancelled here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        progressAnimator?.cancel()
        shimmerAnimator?.cancel()
    }
}
