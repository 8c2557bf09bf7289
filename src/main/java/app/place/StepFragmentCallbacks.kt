/*
 * Serves three fragment hooks for the place profile. Picking a post opens a delete-review
 * confirmation carrying the post id. A bottom-sheet state change updates the status bar, logs a
 * tap and stores the state in the view model. A fragment result enqueues a network-constrained
 * background deletion of the current place and emits the work request as a navigation event.
 * StepResultListener registers this class for the confirmation-dialog result key, and
 * onFragmentResult never reads the result bundle.
 */
package app.place

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.steps.app.steps.v3.data.worker.DeleteStepWorker
import com.steps.app.steps.v3.ui.model.post.Post
import app.binding.CollageBinding
import app.ui.anim.SheetStateListener
import app.ui.effects.fadeOut
import app.ui.fragment.PostListener
import app.ui.statusbar.updateStatusBar
import app.place.ArchiveStep as MapLoadedState

class StepFragmentCallbacks(val fragment: PlaceProfileFragment) :
    PostListener, FragmentResultListener, SheetStateListener {
    override fun onPostSelected(post: Post) {
        val w = fragment
        val parentFragmentManager = w.parentFragmentManager
        val dialog = DeleteReviewConfirmationDialog()
        dialog.arguments = bundleOf("OBJECT_ID" to post.id)
        dialog.show(parentFragmentManager, DeleteReviewConfirmationDialog::class.simpleName)
    }

    fun onSheetStateChanged(newState: Int) {
        val w = fragment
        w.updateStatusBar(newState == BottomSheetBehavior.STATE_EXPANDED)
        val viewModel = w.viewModel
        // Any state other than expanded or collapsed, such as dragging or settling, is logged as
        // half expanded.
        val string = if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            "Slider expanded"
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            "Slider collapsed"
        } else "Slider half expanded"
        viewModel.logTap(string, null)
        // The raw state is stored after logging, so the view model keeps the exact
        // BottomSheetBehavior constant and not the three-way label.
        viewModel.sheetState = newState
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val w = fragment
        val viewModel = w.viewModel
        // Returns without enqueuing anything when there is no current place or the place has no
        // id.
        val place = viewModel.currentPlace() ?: return
        val placeId: String = place.id ?: return
        val workManager = viewModel.workManager
        val dataInput = Data.Builder()
            .putString("OBJECT_ID", placeId)
            .build()
        // The worker runs only once a connected network is available, and it receives the place id
        // under OBJECT_ID.
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(DeleteStepWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(dataInput)
            .build()
        workManager.enqueue(oneTimeWorkRequest)
        // The same request object is wrapped into the navigation event, so the receiver can follow
        // the work that was just enqueued.
        val status = MapLoadedState(oneTimeWorkRequest)
        viewModel.navigationEvents.k(status)
    }

    /**
     * binding must be set and be a CollageBinding when this runs, since the non-null assertion and
     * the cast throw otherwise.
     */
    override fun refreshBinding() {
        (fragment.binding!! as CollageBinding).tvTempClosed.fadeOut()
    }
}
