/*
 * A subscription result for the rating dialog; its context defaults to map_screen_map.
 */
package app.map2

data class ShowGfRateDialog(
    val showNewPlacesVetted: Boolean,
    val context: String = "map_screen_map"
) : SubscriptionResult()
