/*
 * Selects or deselects media in the view model's shared selection list, keeping selectedCounter as
 * each item's 1-based position and moving isInFocus. Selecting beyond params.maximumImages sends
 * ShowLimitError and returns media unchanged. Otherwise the item given focus is returned, or media
 * when none is.
 */
package gallery

import com.steps.app.steps.v3.ui.model.gallery.LocalMedia

/**
 * Переключение выбора изображения и перенос фокуса.
 */
internal suspend fun toggleSelectionCoroutine(viewModel: BubbleConfig, media: LocalMedia): LocalMedia {

    if (!media.isSelected) {
        // выбираем изображение
        if (viewModel.selectedMedia.size < viewModel.params.maximumImages) {
            media.isSelected = true
            viewModel.allMedia.find { it.isInFocus }?.isInFocus = false
            if (!viewModel.selectedMedia.contains(media)) {
                viewModel.selectedMedia.add(media)
            }

            media.selectedCounter = viewModel.selectedMedia.size
            media.isInFocus = true
            return media
        } else {
            viewModel.sendEvent(ShowLimitError.INSTANCE)
        }

    } else {
        // снимаем выбор
        media.isSelected = false
        viewModel.selectedMedia.remove(media)
        media.selectedCounter = 0
        // The remaining items are renumbered from 1. Deselecting B from [A, B, C] leaves A=1 and
        // C=2, and focus then goes to C, the last selected item. When no items are left, the first
        // item of allMedia gets focus.
        viewModel.selectedMedia
            .forEachIndexed { index, image ->
                image.selectedCounter = index + 1
            }

        var newFocused = viewModel.selectedMedia.lastOrNull()
        if (newFocused != null) {
            val currentFocused = viewModel.allMedia
                .find { it == newFocused }

            currentFocused?.isInFocus = true
        } else {
            newFocused = viewModel.allMedia.firstOrNull()
            newFocused?.isInFocus = true
        }

        media.isInFocus = false
        return newFocused ?: media
    }

    return media
}
