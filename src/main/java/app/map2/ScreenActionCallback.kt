package app.map2

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.explore.model.PinCardAdapter
import app.map3.BaseMapFragment
import app.swipe.SlidingPanelListener
import app.ui.util.ViewHelpers
import kotlinx.coroutines.launch

/**
 * actionId picks one UI action; cases 2, 4 and 5 return an object, all others return Unit.
 */
class ScreenActionCallback(private val fragment: MapFragment, private val actionId: Int) : () -> Any? {
    override fun invoke(): Any? { when (actionId) {
        0 -> {
            val viewModel = fragment.getViewModel()
            viewModel.viewModelScope.launch(block = RefreshMapOnStart(viewModel))
        }
        1 -> {
            // binding!! throws when the view is gone, so these cases need a live view.
            val binding = fragment.binding!!
            ViewHelpers.fadeOut(binding.sheet.root)
            val viewModel = fragment.getViewModel()
            viewModel.viewModelScope.launch(block = ResetStateAction(viewModel))
        }
        2 -> {
            return (fragment as BaseMapFragment).TagClickListener()
        }
        3 -> {
            val binding = fragment.binding!!
            val listener = SlidingPanelListener(binding.rvStepsList, arrayOf<View>(), app.map2.ActionHandler())
            fragment.featureSelector = listener
            // The same listener is kept as featureSelector and intercepts touches on the steps
            // list.
            fragment.binding!!.rvStepsList.addOnItemTouchListener(listener)
        }
        4 -> {
            val mapEventListener = fragment.mapEventListener
            val measureSystem = fragment.measureSystemRepository.getMeasureSystem()
            val aggregateNode = fragment.aggregateNode
            // PREVENT_WHEN_EMPTY holds back scroll state restore until the adapter has items.
            val adapter = PinCardAdapter(mapEventListener, aggregateNode, measureSystem).apply { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }
            return adapter
        }
        5 -> {
            return app.map2.ScreenHolder()
        }
        6 -> {
            // Recenters on the current center point with a 200 ms camera move.
            fragment.moveCamera(fragment.getCenterLatLng(), duration = 200L)
        }
        7 -> {
            val binding = fragment.binding!!
            ViewHelpers.fadeOut(binding.card.root)
            val viewModel = fragment.getViewModel()
            viewModel.viewModelScope.launch(block = MapLoadLambda(viewModel))
        }
        8 -> {
            fragment.clearSelectedSource()
            val viewModel = fragment.getViewModel()
            // The selected source is cleared before the rating check is launched and the list
            // fades out.
            viewModel.viewModelScope.launch(block = CheckGfMapRatingAction(viewModel, false))
            val binding = fragment.binding!!
            ViewHelpers.fadeOut(binding.rvStepsList, true)
        }
        else -> {
            // Any unlisted id fades the steps list back in.
            val binding = fragment.binding!!
            ViewHelpers.fadeIn(binding.rvStepsList)
        }
    }
    return Unit }
}
