/*
 * Sends a tab-click analytics event when the user switches to the explore or map tab. Each logger
 * runs on the default dispatcher of the view model's home-screen events, and the caller suspends
 * until the event call returns.
 */
package app.explore.model

import app.analytics2.ExploreTabClickedLogger
import app.analytics2.MapTabClickedLogger
import app.explore.slider.TabItem
import kotlinx.coroutines.withContext

class ChangeMode(
    private val tab: TabItem,
    private val viewModel: PinViewModel
) {

    suspend operator fun invoke() {
        // Any tab other than EXPLORE or MAP logs nothing and returns at once.
        if (tab == TabItem.EXPLORE)
            withContext(viewModel.homeScreenEvents.defaultDispatcher) {
                ExploreTabClickedLogger(
                    viewModel.homeScreenEvents, null
                ).invokeSuspend(Unit)
            }
        else if (tab == TabItem.MAP) {
            withContext(viewModel.homeScreenEvents.defaultDispatcher) {
                MapTabClickedLogger(
                    viewModel.homeScreenEvents, null
                ).invokeSuspend(Unit)
            }
        }
    }

}
