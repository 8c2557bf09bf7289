/*
 * SubscriptionResult case carrying a map and a category mode for search.
 */
package app.map2

import app.search.CategoryMode
import com.steps.app.steps.v3.ui.model.map.StMap

data class OpenSearchScreen(val map: StMap, val mode: CategoryMode) : SubscriptionResult()
