/*
 * A subscription result carrying a pin card and the id of its map.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

data class ShowFollowingUsers(
    val pinCard: MapPinCard,
    val mapId: String
) : SubscriptionResult()
