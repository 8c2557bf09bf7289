package app.search

import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.parcelize.Parcelize

/**
 * Initial camera state and optional map id for [SearchFragment].
 */
@Parcelize
data class SearchFragmentParam(
    val initialPosition: LatLng,
    val zoom: Double,
    val bearing: Double,
    val northeastLat: Double,
    val northeastLon: Double,
    val southwestLat: Double,
    val southwestLon: Double,
    val mapId: String?,
) : Parcelable
