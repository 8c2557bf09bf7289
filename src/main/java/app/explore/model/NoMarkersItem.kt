/*
 * Wraps viewport settings and always passes 2 to IndexedItem.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.map.ViewportSettings

data class NoMarkersItem(val model: ViewportSettings) : IndexedItem(2)
