/*
 * Gson-read geocoding result that maps snake_case keys such as district_or_state onto camelCase
 * properties, each null when its key is absent. toRealm passes all four values straight into a
 * GeocodeAddressRealm.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeocodeAddressResponse(
    @Expose
    @SerializedName("country")
    val country: String?,
    @Expose
    @SerializedName("district_or_state")
    val districtOrState: String?,
    @Expose
    @SerializedName("city")
    val city: String?,
    @Expose
    @SerializedName("formatted_address")
    val formattedAddress: String?
) {
    fun toRealm(): GeocodeAddressRealm {
        return GeocodeAddressRealm(this.country, this.districtOrState, this.city, this.formattedAddress)
    }
}
