/*
 * Wraps one TopRecommenders value as a list row, shown as view type 1.
 */
package ui.recommenders

import com.steps.app.steps.v3.ui.model.map.TopRecommenders

data class TopRecommendersItem(val topRecommenders: TopRecommenders) : RecommendersListItem()
