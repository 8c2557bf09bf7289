/*
 * Carries the data for one place-profile row: the place, optional coordinates and user, the
 * category and tag lists, and the flags that decide which sections show.
 */
package app.feed

import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.user.User

data class PlaceProfileInfo(
    val step: Place,
    val lat: Double?,
    val lon: Double?,
    val user: User?,
    val categories: List<Any>,
    val tags: List<Any>,
    val withTags: Boolean,
    val withCategories:Boolean,
    val isCeliacAwarenessSliderExpanded:Boolean,
    val shouldShowViewSafetyTooltip:Boolean
) : MapItem() {
    /** The names MapUpdateAdapter's place-profile rows read these fields by. */
    val place: Place get() = step
    val showGfInfo: Boolean get() = shouldShowViewSafetyTooltip
    /**
     * Inverts the slider flag, so an expanded slider reads as not collapsed.
     */
    val isCollapsed: Boolean get() = !isCeliacAwarenessSliderExpanded
    val showCategories: Boolean get() = withCategories
}
