package app.address

import com.steps.app.steps.v3.ui.model.latLng.LatLng

/**
 * An address the home map opens in the address flow: where it lies, the visible bounds and zoom,
 * the action that opened it (RECOMMEND or SAVE) and its source screen.
 */
data class AddressData(
    val location: LatLng,
    val northEast: LatLng,
    val southWest: LatLng,
    val zoom: Double,
    val action: String,
    val source: String,
    val address: String,
    val googlePlaceId: String?,
    val stepId: String?
)
