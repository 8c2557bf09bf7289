/*
 * Holds one snapshot of a screen's display state.
 */
package app.tags

data class ScreenState(
    val items: List<ResourceIdHolder>,
    val isEmpty: Boolean,
    val isEmptyButtonVisible: Boolean,
    val emptyTitle: Int?,
    val isDoneLoading: Boolean,
    val isAddCategoryVisible: Boolean,
    val selectedCount: Int
)
