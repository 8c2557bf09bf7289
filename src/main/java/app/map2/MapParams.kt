/*
 * Parcelable launch options built around a StMap, where flags default to false, optional ids and
 * camera values default to null, and initialDelay defaults to 0, so callers pass only what
 * differs.
 */
package app.map2

import android.os.Parcelable
import app.createpost.PostParams
import app.place.PlaceParams
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapParams(
    var map: StMap,
    val alternativeNameSupport: Boolean = false,
    val openShareScreen: Boolean = false,
    val stepId: String? = null,
    val localPostToFeedCreationId: String? = null,
    val isFromInvite: Boolean = false,
    val justCreated: Boolean = false,
    var postParams: PostParams? = null,
    var placeParams: PlaceParams? = null,
    var centerPosition: LatLng? = null,
    val zoom: Double? = null,
    val bearing: Double? = null,
    val initialDelay: Long = 0L,
) : Parcelable
