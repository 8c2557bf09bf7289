/*
 * Stores the same five location fields as a Realm object, and can tell whether any of them is set
 * or turn them back into a LocationParameters.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import io.realm.RealmObject

open class LocationParametersRealm(
    var placeId: String? = null,

    var title: String? = null,

    var lat: Double? = null,

    var lon: Double? = null,

    var chosenAddress: String? = null,
) : RealmObject() {

    /**
     * True only when all five fields are unset. An empty string counts as unset for the text
     * fields, but a coordinate of 0.0 counts as set.
     */
    fun isEmpty(): Boolean = (placeId.isNullOrEmpty() &&
            title.isNullOrEmpty() &&
            lat == null &&
            lon == null &&
            chosenAddress.isNullOrEmpty())

    fun toObject(): LocationParameters =
        LocationParameters(
            placeId = placeId,
            title = title,
            lat = lat,
            lon = lon,
            chosenAddress = chosenAddress,
        )
}
