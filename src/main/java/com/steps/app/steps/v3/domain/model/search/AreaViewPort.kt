/*
 * Parcelable viewport given by its northeast and southwest corners. toRealm converts both corners
 * for Realm storage.
 */
package com.steps.app.steps.v3.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaViewPort(
    val northeast: Coordinate = Coordinate(),
    val southwest: Coordinate = Coordinate(),
) : Parcelable {

    /**
     * Order matters here: AreaViewPortRealm takes northeast first, then southwest.
     */
    fun toRealm(): AreaViewPortRealm {
        return AreaViewPortRealm(
            this.northeast.toRealm(),
            this.southwest.toRealm()
        )
    }
}
