/*
 * SubscriptionResult carrying tags, a map and context for the filter screen.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.map.StMap
import map.events.FilterInfo

data class OpenFilterScreen(
        val allTags: List<String>,
        val map: StMap,
        val method: FilterInfo = FilterInfo.FILTER_BUTTON,
        val context: String
) : SubscriptionResult() {
    /**
     * Lets positional callers omit method, which then defaults to FILTER_BUTTON.
     */
    constructor(allTags: List<String>, map: StMap, context: String) :
            this(allTags, map, FilterInfo.FILTER_BUTTON, context)
}
