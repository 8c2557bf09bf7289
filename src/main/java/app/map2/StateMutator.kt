package app.map2

import app.explore.model.ShimmerItem
import app.syrarix.SyraRixState
import app.syrarix.ItemBase
import app.syrarix.ShimmerItem as InsightShimmerItem
import app.mapedit.MapEditState
import app.mapedit.PopupState
import app.community.State
import app.tags.ScreenState
import app.tags.TagsState
import app.location2.DialogState
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.plugin.LocationPuck2D
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.map.TagObject

// Single-argument update functions, chosen by case index.
class StateMutator(private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * caseIndex picks the update. p1 must have the type that case casts to, or a
     * ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any? {
        return when(caseIndex) {
            0 -> {
                val state = p1 as MapScreenState
                // Replaces all cards with one shimmer placeholder.
                state.copy(cards = listOf(ShimmerItem.instance))
            }
            1 -> {
                val settings = p1 as pa.a_2
                settings.a = false
                Unit
            }
            2 -> {
                val settings = p1 as da.b_2
                settings.a = false
                Unit
            }
            // Cases 3 and 4 make the same change to the settings object in place and return Unit.
            3 -> {
                val settings = p1 as na.b_2
                settings.b = true
                settings.a = LocationPuck2D(
                    bearingImage = ImageHolder.from(R.drawable.ic_default_location_indicator)
                )
                Unit
            }
            4 -> {
                p1 as na.b_2
                p1.b = true
                p1.a =
                    LocationPuck2D(bearingImage = ImageHolder.from(R.drawable.ic_default_location_indicator))
                Unit
            }
            5 -> { (p1 as MapEditState).copy(popupState = PopupState("", false)) }
            6 -> { (p1 as MapEditState).copy(showImageLoading = true) }
            7 -> {
                p1 as Boolean
                Unit
            }
            8 -> {
            }
            9 -> { (p1 as State).copy(saveEnabled = true) }
            10 -> { (p1 as State).copy(saveEnabled = false) }
            11 -> { (p1 as TagsState).copy() }
            12 -> { (p1 as TagsState).copy() }
            // Returns a Boolean that is true when the tag has a non-empty category.
            13 -> { (p1 as TagObject).category.isNotEmpty() }
            // Category comes first, then name.
            14 -> { (p1 as TagObject).run { listOf(category, name) } }
            15 -> { (p1 as ScreenState).copy(isDoneLoading = true) }
            16 -> { (p1 as ScreenState).copy(isDoneLoading = false) }
            // Ignores p1 and builds a new DialogState.
            17 -> { DialogState(2131886147, 2131886589, 2131886147) }
            18 -> { (p1 as SyraRixState).copy(isLoading = true) }
            19 -> { (p1 as SyraRixState).copy(isLoading = false) }
            else -> (p1 as ItemBase) is InsightShimmerItem
        }
    }
}
