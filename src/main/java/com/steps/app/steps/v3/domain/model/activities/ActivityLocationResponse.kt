/*
 * Turns a Gson-read location into a Realm storage object, copying its plain fields as they are and
 * converting each place photo with that photo's own toRealm.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.google.gson.annotations.SerializedName

import io.realm.RealmList

class ActivityLocationResponse(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("place_id")
    val placeId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lon")
    val lon: Double?,
    @SerializedName("google_place_photos")
    val googlePlacePhotos: List<GooglePlacePhotoResponse>?
) {
    fun toRealm(): ActivityLocationRealm{
        val realmList = RealmList<GooglePlacePhotoRealm>()
        // A null photo list gives an empty RealmList, not a null one.
        this.googlePlacePhotos?.forEach {
            realmList.add(it.toRealm())
        }

        return ActivityLocationRealm(this.id, this.placeId, this.title, this.lat, this.lon, realmList)
    }
}
