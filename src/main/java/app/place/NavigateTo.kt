package app.place

import com.steps.app.steps.v3.ui.model.latLng.LatLng

/** Event asking the screen to open the way to these coordinates. */
data class NavigateTo(val latLng: LatLng) : PlaceProfileEvent
