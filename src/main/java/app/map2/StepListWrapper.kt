/*
 * Pairs a list of indexed items with a scroll-to-first flag.
 */
package app.map2

import app.explore.model.IndexedItem

data class StepListWrapper(val list: List<IndexedItem>, val scrollToFirstPosition: Boolean)
