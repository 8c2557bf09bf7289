/*
 * Dispatches on a fixed command code to one header action of the map screen: building the tag list
 * adapter, resetting the profile bottom sheet, going back, copying the map, switching to search
 * mode, showing a share popup, or resetting map state. Every branch except code 0 reaches the
 * owning fragment and its view model through self.listener.owner. Only code 0 returns a real
 * value. The other branches return Unit, and code 5 can also throw.
 */
package app.tasks3

import Xe.I_2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.steps.app.steps.v3.ui.scenes.map.header.MapHeaderView
import app.databinding.MapFragmentBinding
import app.databinding.PopupMenuBinding
import app.map2.ActionHandler
import app.map2.MapSelectionJob
import app.map2.MapWithPayment
import app.map2.ResetEvent
import app.search.CategoryMode as MapMode
import app.tag.adapter.TagListAdapter
import app.util.AppUtils
import ui.dialog.PopupItemClickListener
import androidx.viewbinding.ViewBindings

class MapHeaderActions(
    private val self: MapHeaderView,
    private val command: Int,
) : () -> Any? {

    /**
     * Callers get Any?, so anyone using the code 0 adapter must cast the result.
     */
    override fun invoke(): Any? {
        return when(command) {
            0 -> {
                // Builds a new adapter on each call, wired to the header view's tag click and
                // filter action listeners.
                TagListAdapter(
                    self.onMapTagClickListener,
                    self.onMapFilterActionClickListener,
                )
            }
            1 -> {
                // The !! throws NullPointerException when no listener is attached, and every
                // listener-based branch below has the same precondition.
                val bottomSheetView = self.listener!!
                with(bottomSheetView.owner) {
                    this.binding!!.mapProfileBottomSheetView.apply {
                        // Clears the sheet's own isExpanded flag while asking the behavior for
                        // STATE_EXPANDED. If bottomSheetBehavior is null, that call is skipped.
                        isExpanded = false
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    // Posts ResetEvent before any map selection is started.
                    viewModel.navigationEvents.setValue(ResetEvent)

                    (viewModel.mapDetailLiveData.getValue() as MapWithPayment?)
                        ?.map?.let { map ->
                            I_2.t(viewModel.viewModelScope, null, null, MapSelectionJob(viewModel, map, null), 3)
                        }
                }
                Unit
            }
            2 -> {
                val bottomSheetView = self.listener!!
                // Defers to the activity's back dispatcher, so the result depends on the callbacks
                // registered there.
                bottomSheetView.owner.requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            3 -> {
                val bottomSheetView = self.listener!!
                bottomSheetView.owner.viewModel.copyMap()
                Unit
            }
            4 -> {
                val bottomSheetView = self.listener!!
                // Same effect as code 6.
                bottomSheetView.owner.viewModel.setMapMode(MapMode.SEARCH)
                Unit
            }
            5 -> {
                val bottomSheetView = self.listener!!
                with(bottomSheetView.owner) {
                    val context = requireContext()
                    // Throws if the fragment's binding is absent.
                    val fragmentBinding = _binding!! as MapFragmentBinding
                    val handler = ActionHandler(this)
                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // Inflated with no parent, so the popup's size comes from the PopupWindow
                    // constructor below.
                    val view = inflater.inflate(2131558700, null, false)
                    // Id of the first child view that the popup layout is missing
                    var missingId = 2131362094
                    // Each required child is checked in turn, and missingId moves forward only
                    // after a check passes. The exception then names the first child that was not
                    // found.
                    if (ViewBindings.findChildViewById<View>(view, 2131362094) != null) {
                        missingId = 2131362930
                        val firstOption: TextView? = ViewBindings.findChildViewById(view, 2131362930)
                        if (firstOption != null) {
                            missingId = 2131362990
                            val secondOption: TextView? = ViewBindings.findChildViewById(view, 2131362990)
                            if (secondOption != null) {
                                val layout = view as ConstraintLayout
                                PopupMenuBinding(layout, firstOption, secondOption, 10)
                                // The 240dp width sets both the window size and the horizontal
                                // offset.
                                val width = AppUtils.intDpToPx(240)
                                val window = PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                                secondOption.setOnClickListener(PopupItemClickListener(handler, window, 0))
                                firstOption.setOnClickListener(PopupItemClickListener(handler, window, 1))
                                window.elevation = 15f
                                val headerView = fragmentBinding.mapHeaderView
                                val anchor = headerView.binding.mbShareSmall as ImageView
                                val headerBinding = headerView.binding
                                // Example: a 600px window and a 96px icon give an offset of 504.
                                // The x offset is then -(504 - 24) = -480, which shifts the popup
                                // left of the icon, and it sits 20px below.
                                val offset = width - (headerBinding.mbShareSmall as ImageView).width
                                window.showAsDropDown(
                                    anchor,
                                    (offset - (headerBinding.mbShareSmall as ImageView).width / 4) * -1,
                                    20
                                )
                                // Leaves invoke from inside the with block, so the throw below is
                                // reached only when a child is missing.
                                return Unit
                            }
                        }
                    }
                    // The message uses the resource name of the first missing id.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                    )
                }
            }
            6 -> {
                val bottomSheetView = self.listener!!
                bottomSheetView.owner.viewModel.setMapMode(MapMode.SEARCH)
                Unit
            }
            else -> {
                // The else branch handles every command outside 0 to 6.
                self.listener!!
                    .owner.viewModel.resetMapState()
                Unit
            }
        }
    }

}
