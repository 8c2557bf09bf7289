/*
 * Parcelable geocoded address whose four parts are each optional text; toRealm copies them, in the
 * same order, into a GeocodeAddressRealm for storage.
 */
package com.steps.app.steps.v3.domain.model.step

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class GeocodeAddress(
    var country: String? = null,
    var districtOrState: String? = null,
    var city: String? = null,
    var formattedAddress: String? = null
) : Parcelable {
    fun toRealm(): GeocodeAddressRealm {
        return GeocodeAddressRealm(
            this.country,
            this.districtOrState,
            this.city,
            this.formattedAddress
        )
    }
}
