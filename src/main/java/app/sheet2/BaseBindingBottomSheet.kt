/*
 * Base for bottom sheet fragments that inflate a view binding. onCreateView stores what the
 * subclass's inflateBinding returns, and onDestroyView clears it together with dialogReady, so
 * both describe only the current view. onCreateDialog runs before onCreateView and attaches a show
 * listener to the BottomSheetDialog. onViewCreated then calls setupDialog once per view, provided
 * bottomSheetBehavior is already set.
 */
package app.sheet2

import kotlinx.coroutines.CoroutineDispatcher as B_2
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.rating.ui.DismissListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.error.AppError
import errorhandling.ErrorManager
import gallery.GalleryBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.error.UiErrorHandler

abstract class BaseBindingBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {

    var binding: VB? = null
    /**
     * Set by setupDialog and cleared in onDestroyView; onViewCreated checks it so setupDialog is
     * not called twice for the same view.
     */
    var dialogReady = false

    lateinit var errorManager: ErrorManager

    @Inject
    lateinit var errorHandler: UiErrorHandler

    @Inject
    lateinit var appCoroutineDispatchers: B_2

    @Inject
    lateinit var fragmentTransactions: FragmentTransactions

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    var callback: SheetCallback = SheetCallback { }

    /** Whether a touch outside the sheet closes it (BottomSheetDialog's default). */
    open val isCancelableOnTouchOutside = true

    /**
     * True for a GalleryBottomSheet or for any subclass whose isFullScreen returns true; isGallery
     * computes the same value.
     */
    open val isGalleryMode: Boolean
        get() = this is GalleryBottomSheet || isFullScreen()

    override fun getTheme() = R.style.DialogTheme

    /** Shows [error] from a coroutine in this fragment's lifecycle scope. */
    protected fun showDialogError(error: AppError) {
        // The coroutine is tied to lifecycleScope, so it is cancelled if the fragment is destroyed
        // before it runs; it calls the overload that also takes a view, passing null.
        lifecycleScope.launch { this@BaseBindingBottomSheet.showDialogError(error = error, view = null) }
    }

    open fun isGallery(): Boolean = this is GalleryBottomSheet || isFullScreen()

    /** A full-screen sheet (the camera) takes the screen's height, expanded, like the gallery. */
    open fun isFullScreen(): Boolean = false

    /** Whether the screen stays on while the sheet's view shows (the camera). */
    open fun keepsScreenOn(): Boolean = false

    protected abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VB

    open fun setupDialog(dialog: Dialog) {
        dialogReady = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The cast holds because the BottomSheetDialogFragment superclass builds a
            // BottomSheetDialog.
            setOnShowListener(SheetDialogShowListener(this@BaseBindingBottomSheet, this as BottomSheetDialog))
            setCanceledOnTouchOutside(isCancelableOnTouchOutside)
        }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = inflateBinding(inflater, container)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment lives
        // on; resetting dialogReady lets the next view run setupDialog again.
        binding = null
        dialogReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let { d ->
            binding?.let {
                if (!dialogReady && bottomSheetBehavior != null) {
                    setupDialog(d)
                }
            }
        }
        // A Dialog keeps a single dismiss listener, so this replaces any listener set before it.
        dialog?.setOnDismissListener(DismissListener(this, 1))
        view.keepScreenOn = keepsScreenOn()
    }
}
