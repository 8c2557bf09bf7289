package app.map.style

/**
 * What the category screen sends to CategoriesViewModel.onEvent: back, a category ticked or
 * unticked (CategoryClick), or Continue.
 */
sealed interface CategoriesEvent {
    object Back : CategoriesEvent

    object Continue : CategoriesEvent
}
