/*
 * Realm-persisted location with a nullable photo list; toActivityLocation converts each photo back
 * and substitutes an empty list when the RealmList is null.
 */
package com.steps.app.steps.v3.domain.model.activities

import io.realm.RealmList
import io.realm.RealmObject

open class ActivityLocationRealm(
    var id: String? = null,
    var placeId: String? = null,
    var title: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    var googlePlacePhotoRealm: RealmList<GooglePlacePhotoRealm>? = null
) : RealmObject() {
    fun toActivityLocation() =
        ActivityLocation(id, placeId, title, lat, lon, googlePlacePhotoRealm?.map { it.toGooglePlacePhoto() }?.toList()
            ?: listOf())
}
