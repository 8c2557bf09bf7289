/*
 * Runs one map-screen action chosen by actionId each time it is invoked, working on the fragment's
 * views and view model. The cases fade views, start view-model coroutines, attach a sliding-panel
 * touch listener to the step list, or recentre the camera over 200 ms. Two of the cases build and
 * return helper objects.
 */
package app.map2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.swipe.SlidingPanelListener
import app.ui.util.ViewHelpers
import kotlinx.coroutines.launch

/**
 * actionId picks one UI action; cases 2 and 5 return an object, all others return Unit.
 */
class ScreenActionCallback(private val fragment: MapFragment, private val actionId: Int) : () -> Any? {
    override fun invoke(): Any? { when (actionId) {
        0 -> {
            val viewModel = fragment.getViewModel()
            // Runs in viewModelScope, so it outlives view recreation and stops when the view model
            // is cleared.
            viewModel.viewModelScope.launch { RefreshMapOnStart(viewModel)() }
        }
        1 -> {
            // Needs the fragment's view binding to exist, or the !! throws.
            val binding = fragment.binding!!
            ViewHelpers.fadeOut(binding.sheet.root)
            val viewModel = fragment.getViewModel()
            viewModel.viewModelScope.launch { ResetStateAction(viewModel)() }
        }
        2 -> {
            return TagClickListener(fragment)
        }
        3 -> {
            val binding = fragment.binding!!
            // The listener is kept in featureSelector as well as being registered on the step
            // list.
            val listener = SlidingPanelListener(binding.rvStepsList, arrayOf<View>(), app.map2.ActionHandler(fragment))
            fragment.featureSelector = listener
            fragment.binding!!.rvStepsList.addOnItemTouchListener(listener)
        }
        5 -> {
            return app.map2.ScreenHolder(fragment)
        }
        6 -> {
            fragment.moveCamera(fragment.getCenterLatLng(), duration = 200L)
        }
        7 -> {
            val binding = fragment.binding!!
            ViewHelpers.fadeOut(binding.card.root)
            val viewModel = fragment.getViewModel()
            viewModel.viewModelScope.launch(block = mapLoadLambda(viewModel))
        }
        8 -> {
            fragment.clearSelectedSource()
            val viewModel = fragment.getViewModel()
            viewModel.viewModelScope.launch { CheckGfMapRatingAction(viewModel, false)() }
            val binding = fragment.binding!!
            ViewHelpers.fadeOut(binding.rvStepsList, true)
        }
        else -> {
            val binding = fragment.binding!!
            ViewHelpers.fadeIn(binding.rvStepsList)
        }
    }
    // Every case except 2 and 5 ends here.
    return Unit }
}
