/*
 * AdminMenuItem case holding a LatLng, printed as Navigate(latLng=...).
 */
package app.address

import com.steps.app.steps.v3.ui.model.latLng.LatLng

data class NavigateState(val latLng: LatLng) : AdminMenuItem() {
    override fun toString(): String = "Navigate(latLng=$latLng)"
}
