/*
 * Constructs a MapProfilePictureShownLogger for mapName with the view model's analytics, on that
 * analytics object's default dispatcher.
 */
package gallery

import app.analytics2.MapProfilePictureShownLogger
import kotlinx.coroutines.withContext
import map.events.MapName

/**
 * Запуск обработки mapName на диспетчере analytics.
 */
private suspend fun folderLoadCoroutine(viewModel: BubbleConfig, mapName: MapName) {

    withContext(viewModel.analytics.defaultDispatcher) {
        MapProfilePictureShownLogger(
            mapName = mapName,
            analyticsHandler = viewModel.analytics
        )
    }
}
