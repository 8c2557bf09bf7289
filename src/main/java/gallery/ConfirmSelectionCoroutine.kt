/*
 * Toggles the media's selection on the work context, then runs CountSelectedAction with the
 * returned item on the UI context. Any Exception from either step is sent to the screen as an
 * Error event.
 */
package gallery

import com.steps.app.steps.v3.ui.model.gallery.LocalMedia
import kotlinx.coroutines.withContext

/**
 * Переключение выбора изображения в рабочем контексте и обновление экрана.
 */
private suspend fun confirmSelectionCoroutine(viewModel: BubbleConfig, media: LocalMedia) {
    try {
        val select = withContext(viewModel.workContext) {
            return@withContext toggleSelectionCoroutine(
                viewModel,
                media,
            )
        }

        withContext(viewModel.uiContext) {
            CountSelectedAction(null, viewModel, select).invokeSuspend(Unit)
        }

    } catch (exception: Exception) {
        viewModel.sendEvent(
            Error(
                viewModel.errorManager.toAppError("", exception),
            ),
        )
    }
}
