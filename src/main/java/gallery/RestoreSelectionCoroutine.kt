package gallery

import com.steps.app.steps.v3.ui.model.gallery.LocalMedia
import kotlinx.coroutines.withContext

/**
 * Восстановление ранее выбранных изображений.
 */
private suspend fun restoreSelectionCoroutine(viewModel: BubbleConfig, images: ArrayList<LocalMedia>) {
    // Counters follow the order of alreadySelectedImages. An id not found in images is skipped and
    // does not use up a counter.
    viewModel.params.alreadySelectedImages.forEachIndexed { index, imageId ->
        val image = images.find { it.id == imageId }
        if (image != null) {
            image.isSelected = true
            image.selectedCounter = viewModel.selectedMedia.size + 1
            viewModel.selectedMedia.add(image)
        }
    }
    withContext(viewModel.uiContext) {
        val listMeasure = ListMeasure(viewModel, images)
        listMeasure.invoke()
    }
}
