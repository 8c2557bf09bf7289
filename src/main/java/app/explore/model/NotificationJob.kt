/*
 * Schedules a category-based notification when automatic notifications are on and the category has
 * a main map id, then always emits an ApplyFiltration event for that category.
 */
package app.explore.model

import app.ui.util.ViewHelpers
import com.steps.app.steps.v3.data.worker.workerArgs.NotificationWorkerParam
import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.coroutines.flow.first

class NotificationJob(
    private val viewModel: PinViewModel,
    private val categories: Categories
) {
    suspend fun run() {
        // first() reads only the current preference value; a null mainMapId skips scheduling
        // entirely.
        if (viewModel.settingsRepository.autoNotificationsPrefsFlow.first() && categories.mainMapId != null) {
            ViewHelpers.scheduleNotification(
                viewModel.workManager, viewModel.json,
                NotificationWorkerParam(
                    "HIDDEN_GEM_BASED_ON_CATEGORY",
                    categories.mainMapId,
                    categories.name,
                    11113
                )
            )
            // Set to false only on the path that scheduled a notification.
            viewModel.settingsRepository.setShouldShowNotification(false)
        }
        // Runs on both paths, whether or not a notification was scheduled.
        viewModel.eventChannel.value = ApplyFiltration(categories)
    }
}
