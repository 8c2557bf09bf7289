/*
 * Gson target for a reverse geocoding reply, mapping just the address.
 */
package com.steps.app.steps.v3.domain.model.geocoding

import com.google.gson.annotations.SerializedName

class ReverseGeocodingResponse {
    @SerializedName("address")
    var address: String? = null
        private set
}
