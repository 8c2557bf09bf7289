/*
 * Realm-stored form of an area. toModel rebuilds the AreaInfo model from it and puts a default
 * object in place of any null coordinate or viewport link.
 */
package com.steps.app.steps.v3.domain.model.search

import io.realm.RealmObject

/**
 * Realm needs an open class and a no-argument constructor, which the default values supply.
 */
open class AreaInfoRealm(
    var title: String = "",
    var googlePlaceId: String = "",
    var coordinates: CoordinateRealm? = CoordinateRealm(),
    var viewport: AreaViewPortRealm? = AreaViewPortRealm()
) : RealmObject() {

    /**
     * A null link becomes Coordinate() or AreaViewPort(), so the model never holds null.
     */
    fun toModel(): AreaInfo {
        return AreaInfo(
            title = this.title,
            googlePlaceId = this.googlePlaceId,
            coordinates = this.coordinates?.toModel() ?: Coordinate(),
            viewport = this.viewport?.toModel() ?: AreaViewPort()
        )
    }
}
