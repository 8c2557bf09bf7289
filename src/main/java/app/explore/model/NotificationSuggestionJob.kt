/*
 * Schedules a suggestion notification for the main map of the categories fetched by the query,
 * then saves the notification flag, but only when the stored preference is enabled and both query
 * and title are present.
 */
package app.explore.model

import app.util.ArrayUtils
import com.steps.app.steps.v3.data.worker.workerArgs.NotificationWorkerParam
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.prefs.PreferenceFlow
import app.preferences.SaveNotificationFlagWriter
import app.preferences.SettingsRepository
import app.repository.ApiCategoryRepository
import app.work.scheduleNotification

class NotificationSuggestionJob(
    private val viewModel: MapViewModel,
    private val query: String?,
    private val title: String?,
) {

    suspend fun invoke() {
        // The helper must be a SettingsRepository, or the cast throws.
        val prefs = viewModel.preferencesHelper as SettingsRepository
        val enabled = PreferenceFlow(prefs.dataStore.data, 0).first()
        if (!enabled) return
        val q = query ?: return
        val t = title ?: return

        val repo = viewModel.categoriesRepository as ApiCategoryRepository
        val result = withContext(repo.defaultDispatcher) { repo.fetchCategories(q) }
        // With no main map id, nothing is scheduled and the flag stays unsaved.
        result?.getMainMapId()?.let { id ->
            val wuId = NotificationWorkerParam("SUGGESTION_BASED_ON_SAVE", id, t, 11112)
            viewModel.workManager.scheduleNotification(viewModel.objectId, wuId)
            ArrayUtils.saveNotificationFlag(
                (viewModel.preferencesHelper as SettingsRepository).dataStore,
                SaveNotificationFlagWriter(null)
            )
        }
    }
}
