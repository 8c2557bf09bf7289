/*
 * Parcelable position, zoom and bearing, so the three values can travel inside a Bundle.
 */
package app.map.screen

import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuParams(
        val position: LatLng,
        val zoom: Double,
        val bearing: Double
): Parcelable
