/*
 * Parcelable area model with a title, place id, centre coordinate and viewport. toRealm converts
 * each nested part to its Realm counterpart for storage.
 */
package com.steps.app.steps.v3.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaInfo(
    val title: String = "",
    val googlePlaceId: String = "",
    val coordinates: Coordinate = Coordinate(),
    val viewport: AreaViewPort = AreaViewPort()
) : Parcelable {

    /**
     * Positional arguments must match AreaInfoRealm's constructor order: title, place id,
     * coordinates, then viewport.
     */
    fun toRealm(): AreaInfoRealm {
        return AreaInfoRealm(
            this.title,
            this.googlePlaceId,
            this.coordinates.toRealm(),
            this.viewport.toRealm()
        )
    }
}
