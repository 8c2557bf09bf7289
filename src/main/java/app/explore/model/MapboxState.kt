/*
 * Position, zoom and rotation, made Parcelable by @Parcelize so they can be saved in a Bundle.
 */
package app.explore.model

import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapboxState(
    val position: LatLng, val zoom: Double, val rotation: Double
): Parcelable
