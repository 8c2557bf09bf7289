/*
 * Turns each OneStepAction from the map screen into UI work on one OneStepMapFragment. It hides
 * the shimmer, shows a snackbar or error, opens dialogs and screens, and starts sharing. It holds
 * only the fragment reference. Any action without its own branch changes nothing.
 */
package ui.sensitivity

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.R
import app.binding.OneStepMapBinding
import app.map.scene.Error
import app.map.scene.VectorHelper
import app.map.scene.error
import app.map.scene.Idle
import app.map.scene.OneStepAction
import app.map.scene.OneStepMapFragment
import app.map.scene.OpenFollowers
import app.map.scene.OpenRecommendations
import app.map.scene.OpenStepProfile
import app.map.scene.ShareEvent
import app.map.scene.ShowMessage
import app.place.LogGroup
import app.place.PlaceParams
import app.place.PlaceProfileFragment
import app.recommendation.RecommendBottomSheetDialog
import app.sheet2.FragmentTransactions
import app.ui.dialog.TextItem
import app.ui.util.toBundle
import app.snackbar.SnackbarUtils
import kotlinx.coroutines.launch

/**
 * Implements the function type (OneStepAction) -> Unit, so an instance can be passed directly
 * wherever an action callback is expected.
 */
internal class ActionHandlerAdapter(
    private val receiver: OneStepMapFragment
) : (OneStepAction) -> Unit {
    override fun invoke(action: OneStepAction) {
        when (action) {
            Idle -> {
                with(receiver) {
                    setShimmerVisible(false)

                    val snackbar =
                        TextItem(getString(R.string.happened_while_looking_messages))
                    // The cast throws ClassCastException if the fragment's binding is of another
                    // type; this local then shadows the fragment's binding for the rest of the
                    // block.
                    val binding = binding as OneStepMapBinding
                    binding.let { mainBinding ->
                        SnackbarUtils.show(snackbar, mainBinding.clMain)
                    }
                    binding.spStep.visibility = View.GONE
                }
            }


            is OpenRecommendations -> {
                val mainActivity = receiver.parentFragmentManager
                val recommendationDialog = RecommendBottomSheetDialog().apply {
                    // action.data reaches the dialog under the key ARGS.
                    arguments = toBundle("ARGS" to action.data)
                }

                FragmentTransactions().addFragment(recommendationDialog, mainActivity)
            }


            is ShowMessage -> {
                // lifecycleScope ties the coroutine to the fragment, so it is cancelled when the
                // fragment is destroyed.
                receiver.lifecycleScope.launch {
                    receiver.showMessageOnResumed()
                }
            }

            is Error, is VectorHelper.ErrorState -> {
                // The when lists two types here, so action is smart-cast only to OneStepAction;
                // action.error therefore goes through the imported error extension.
                receiver.setShimmerVisible(false)
                receiver.showError(action.error)
            }


            is ShareEvent -> {
                receiver.setLoading(true)
                // Reading value initialises the lazy view model if needed; updateShareInfo runs
                // first, so shareGeneric starts after the new info is set.
                with(receiver.stepsViewModelDelegate.value) {
                    updateShareInfo(action.info)
                    shareGeneric()
                }

            }

            is OpenStepProfile -> {

                receiver.getActivityFragment().apply {
                    replaceFragment(
                        PlaceProfileFragment.getInstance(
                            PlaceParams(
                                stepId = action.stepId, logGroup = LogGroup.GROUP_MAP
                            )
                        ),
                        receiver.parentFragmentManager
                    )
                }
            }
            // The step as loaded again from the server (StepIdSync) changes nothing the screen shows.
            else -> Unit
        }
    }
}
