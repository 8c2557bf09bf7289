/*
 * Realm-stored form of a geocoded address; toGeocodeAddress copies the four fields back into the
 * parcelable model, mirroring GeocodeAddress.toRealm.
 */
package com.steps.app.steps.v3.domain.model.step

import io.realm.RealmObject

/**
 * Every parameter has a default, which gives the no-argument constructor Realm needs to build
 * instances itself.
 */
open class GeocodeAddressRealm(
    country: String? = null,
    districtOrState: String? = null,
    city: String? = null,
    formattedAddress: String? = null
) : RealmObject() {
    var country: String? = country
    var districtOrState: String? = districtOrState
    var city: String? = city
    var formattedAddress: String? = formattedAddress
    fun toGeocodeAddress(): GeocodeAddress {
        return GeocodeAddress(
            this.country,
            this.districtOrState,
            this.city,
            this.formattedAddress
        )
    }
}
