/*
 * Maps a screen state to a copy marked as loading, other fields kept.
 */
package app.alrevia

internal object ResetStateMapper : (State) -> State {
    override fun invoke(state: State): State = state.copy(isLoading = true)
}
