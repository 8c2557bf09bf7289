/*
 * Realm-stored photo reference, converted to a plain GooglePlacePhoto by toGooglePlacePhoto.
 */
package com.steps.app.steps.v3.domain.model.activities

import io.realm.RealmObject

open class GooglePlacePhotoRealm(
    var photoReference: String? = null
) : RealmObject() {

    fun toGooglePlacePhoto() = GooglePlacePhoto(photoReference = photoReference)
}
