/*
 * A suspend action that records the follow-friends tooltip as shown.
 */
package app.map2

class ResetStateAction(
    private val viewModel: MapViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.preferencesHelper.writeFollowFriendsTooltipShown()
    }
}
