package app.pinlocation

import com.steps.app.steps.v3.ui.model.latLng.LatLng

/** A pin dropped on the home map while its address is being resolved. */
data class PendingLocation(val location: LatLng, var state: PendingLocationState, var address: String? = null)

enum class PendingLocationState { STARTED, CANCELLED, FINISHED }
