/*
 * Copies a state with a new list and flag: mode 0 expects a map list state, any other mode an
 * invite contacts state.
 */
package app.map.screen

import app.invite.InviteContactsState

internal class DataStateReducer(
    private val mode: Int,
    private val data: List<*>,
    private val flag: Boolean,
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(currentState: Any): Any {
        return when (mode) {
            // Here the flag passes through as is, even for an empty list.
            0 -> (currentState as MapListState).copy(
                items = data as List<Nothing>,
                showFab = flag
            )
            else -> {
                val current = currentState as InviteContactsState
                // The flag only applies when there is data
                current.copy(data as List<Nothing>, data.isNotEmpty() && flag)
            }
        }
    }
}
