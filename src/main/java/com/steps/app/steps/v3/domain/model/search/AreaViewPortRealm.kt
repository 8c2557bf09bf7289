/*
 * Realm-stored viewport whose corner links may be null. toModel puts a default Coordinate in place
 * of any null corner when it rebuilds AreaViewPort.
 */
package com.steps.app.steps.v3.domain.model.search

import io.realm.RealmObject

/**
 * The open class with defaulted fields gives Realm the subclassable, no-argument constructor it
 * needs.
 */
open class AreaViewPortRealm(
    var northeast: CoordinateRealm? = CoordinateRealm(),
    var southwest: CoordinateRealm? = CoordinateRealm(),
) : RealmObject() {

    fun toModel(): AreaViewPort {
        return AreaViewPort(
            northeast = this.northeast?.toModel() ?: Coordinate(),
            southwest = this.southwest?.toModel() ?: Coordinate(),
        )
    }

}
