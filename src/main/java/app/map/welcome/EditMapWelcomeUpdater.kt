/*
 * Applies one of three unrelated state updates, picked by updateIndex, as a function from old
 * state to new state for a StateViewModel. Each branch casts state, payload and owner to its own
 * screen's types: the welcome editor, the tags editor or the map paywall. An index that does not
 * match the owner therefore fails with a ClassCastException.
 */
package app.map.welcome

import app.sheet2.StateViewModel
import app.tags.ResourceIdHolder
import app.tags.ScreenState
import app.tags.TagsEditViewModel
import app.subscribe.MapPaymentViewModel
import app.subscribe.PaywallState
import app.subscribe.ProvideMap
import app.preferences.LoginStatePreferences
import com.steps.app.steps.v3.ui.model.map.StMap

class EditMapWelcomeUpdater(
    val payload: Any?,
    val owner: StateViewModel<*, *>,
    val updateIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? {
        when (updateIndex) {
            0 -> {
                val current = state as EditMapWelcomeViewModel.State
                val message = payload as String
                val viewModel = owner as EditMapWelcomeViewModel
                // For example, state message "Hi", payload "Hi", a stored flag of false and a view
                // model flag of true give saveEnabled true. A null view model flag also counts as
                // a change.
                return current.copy(saveEnabled = current.mapWelcomeMessage != message || current.mapWelcomeSendAutomatically != viewModel.sendAutomatically)
            }

            1 -> {
                val current = state as ScreenState
                val newItems = payload as List<ResourceIdHolder>
                val emptyTags = newItems.isEmpty()
                val viewModel = owner as TagsEditViewModel
                val iterator = viewModel.tags.iterator()
                var selectedCount = 0
                while (iterator.hasNext()) {
                    val tag = iterator.next()
                    // Counts the selected tags, and the negative check guards against an Int
                    // overflow.
                    if (tag.isSelected) selectedCount++
                    if (selectedCount < 0) throw ArithmeticException("Count overflow has happened.")
                }
                // Mode 0 picks the first empty title and shows the add-category control.
                val isFilter = viewModel.mode == 0
                return current.copy(
                    items = newItems,
                    isEmpty = emptyTags,
                    emptyTitle = if (isFilter) 2131886339 else 2131886789,
                    isAddCategoryVisible = isFilter,
                    selectedCount = selectedCount
                )
            }

            else -> {
                val current = state as PaywallState
                val map = payload as StMap
                val viewModel = owner as MapPaymentViewModel
                return current.copy(mapInfo = ProvideMap(
                    map = map,
                    logined = (viewModel.sharedPreferencesHelper as LoginStatePreferences).hasLoginState()
                ))
            }
        }
    }
}
