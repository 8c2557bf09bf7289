/*
 * Holds one of several unrelated one-argument functions, fixed by caseIndex at construction;
 * invoke casts its argument to that case's type and returns a new state or value.
 */
package app.map2

import app.explore.model.ShimmerItem
import app.syrarix.ItemBase
import app.syrarix.ShimmerItem as InsightShimmerItem
import app.mapedit.MapEditState
import app.mapedit.PopupState
import app.community.State
import app.tags.ScreenState
import app.tags.TagsState
import app.location2.DialogState
import com.steps.app.steps.v3.ui.model.map.TagObject

// Single-argument update functions, chosen by case index.
class StateMutator(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Indices without a branch, such as 1 to 4, reach the else case, which tests whether an
        // ItemBase is an InsightShimmerItem; a wrong argument type throws ClassCastException.
        return when(caseIndex) {
            0 -> {
                val state = p1 as MapScreenState
                // Replaces all cards with a single shimmer placeholder.
                state.copy(cards = listOf(ShimmerItem.instance))
            }
            5 -> { (p1 as MapEditState).copy(popupState = PopupState("", false)) }
            6 -> { (p1 as MapEditState).copy(showImageLoading = true) }
            // Cases 7 and 8 both return Unit; case 7 only checks that the argument is a Boolean.
            7 -> {
                p1 as Boolean
                Unit
            }
            8 -> {
            }
            9 -> { State.copy(p1 as State, false, false, true, 3) }
            10 -> { State.copy(p1 as State, false, false, false, 3) }
            11 -> { (p1 as TagsState).copy() }
            12 -> { (p1 as TagsState).copy() }
            13 -> { (p1 as TagObject).category.isNotEmpty() }
            14 -> { (p1 as TagObject).run { listOf(category, name) } }
            15 -> { (p1 as ScreenState).copy(isDoneLoading = true) }
            16 -> { (p1 as ScreenState).copy(isDoneLoading = false) }
            17 -> { DialogState(2131886147, 2131886589, 2131886147) }
            else -> (p1 as ItemBase) is InsightShimmerItem
        }
    }
}
