/*
 * Wraps the items to show with a flag for scrolling to the first one.
 */
package app.explore.model

data class StepListWrapper(val list: List<IndexedItem>, val scrollToFirstPosition: Boolean)
