/*
 * Realm-stored latitude and longitude pair; toModel copies both values into a new Coordinate.
 */
package com.steps.app.steps.v3.domain.model.search

import io.realm.RealmObject

open class CoordinateRealm (var lat: Double = 0.0, var lon: Double = 0.0) : RealmObject(){
    fun toModel() : Coordinate{
        return Coordinate(lat,lon)
    }
}
