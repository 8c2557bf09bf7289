package app.map2

import com.steps.app.steps.v3.ui.model.map.StMap

/** Asks the map screen to show the rating popup of a Gf map; [showPopup] is false when the screen itself closes. */
data class ShowGfMapRatingPopup(val map: StMap, val showPopup: Boolean) : SubscriptionResult()
